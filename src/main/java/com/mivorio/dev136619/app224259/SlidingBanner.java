/*
 * Base for a banner that subclasses describe by a layout, a show condition and a validity check.
 * show inflates the banner, adds it to the given ViewGroup and, when AnimationHelper allows,
 * schedules a 500 ms slide by its own height 20 seconds later. UP moves it by -1 of its height and
 * DOWN by +1. The lifecycle hooks do nothing by default.
 */
package com.mivorio.dev136619.app224259;

import android.app.Activity;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.TranslateAnimation;

public abstract class SlidingBanner {
	boolean attached;
	BannerCallback callback;
	
	public SlidingBanner() {
		attached = false;
	}
	
	protected abstract boolean shouldShow();
	protected abstract int getLayoutId();
	protected abstract boolean isValid(View view);
	
	/**
	 * Returns null when shouldShow is false, the inflater is null or isValid rejects the view;
	 * getLayoutId is called in every case.
	 */
	public View createView(LayoutInflater inflater) {
		View attachView = null;
		int layoutId = getLayoutId();
		if(shouldShow() && inflater != null) {
			// With a null parent, the root's layout_ attributes are not applied, and addView later
			// gives the view the group's default layout params.
			attachView = inflater.inflate(layoutId, null);
			// A view that the subclass finds invalid is not shown.
			if(attachView != null && !isValid(attachView)) {
				attachView = null;
			}
		}
		return attachView;
	}
	
	public boolean show(Activity activity, ViewGroup viewGroup, SlideDirection slideDirection) {
		boolean shown = false;
		if(activity != null && viewGroup != null) {
			View attachedView = createView(activity.getLayoutInflater());
			if(attachedView != null) {
				viewGroup.addView(attachedView);
				switch(slideDirection) {
				case UP: {
					if(AnimationHelper.shouldAnimate(activity)) {
						// new Handler() needs a Looper on the calling thread, so show must run on
						// a thread that has one, such as the main thread.
						Handler handler = new Handler();
						TranslateAnimation animation = new TranslateAnimation(TranslateAnimation.RELATIVE_TO_SELF, 0.0f, TranslateAnimation.RELATIVE_TO_SELF, 0.0f,
								TranslateAnimation.RELATIVE_TO_SELF, 0.0f, TranslateAnimation.RELATIVE_TO_SELF, -1.0f);
						animation.setDuration(500L);
						animation.setInterpolator(new AccelerateInterpolator(1.0f));
						animation.setAnimationListener(new ViewAnimationListener(attachedView));
						// After the 20000 ms delay, AnimationStarter skips a view that was
						// collected or set to GONE in the meantime.
						handler.postDelayed(new AnimationStarter(attachedView, animation), 20000L);
					}
					break;
				}
				case DOWN: {
					if(AnimationHelper.shouldAnimate(activity)) {
						Handler handler = new Handler();
						TranslateAnimation animation = new TranslateAnimation(TranslateAnimation.RELATIVE_TO_SELF, 0.0f, TranslateAnimation.RELATIVE_TO_SELF, 0.0f,
								TranslateAnimation.RELATIVE_TO_SELF, 0.0f, TranslateAnimation.RELATIVE_TO_SELF, 1.0f);
						animation.setDuration(500L);
						animation.setInterpolator(new AccelerateInterpolator(1.0f));
						animation.setAnimationListener(new ViewAnimationListener(attachedView));
						handler.postDelayed(new AnimationStarter(attachedView, animation), 20000L);
					}
					break;
				}
				// Other directions add the view with no animation.
				default: {
					break;
				}
				}
				// Reports true whenever the view was added, whether or not an animation was
				// scheduled.
				shown = true;
			}
		}
		return shown;
	}	
	
	protected void onAttach(Activity activity) { }
	protected void onResume(Activity activity) { }
	protected void onPause(Activity activity) { }
}
