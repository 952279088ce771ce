/*
 * Delayed runnable that starts an animation on a weakly held view, so a pending post does not keep
 * the view alive. It does nothing if the view has been collected or is GONE when it runs.
 */
package com.mivorio.dev136619.app224259;

import android.view.View;
import android.view.animation.Animation;

import java.lang.ref.WeakReference;

final class AnimationStarter implements Runnable {
	private final WeakReference viewRef;
	private final Animation animation;
	
	public AnimationStarter(View view, Animation animation) {
		viewRef = new WeakReference(view);
		this.animation = animation;
	}
	
	@Override
	public final void run() {
		View view = (View) viewRef.get();
		Animation animation = this.animation;
		if(view != null && animation != null) {
			if(view.getVisibility() != View.GONE) {
				view.startAnimation(animation);
			}
		}
	}
}
