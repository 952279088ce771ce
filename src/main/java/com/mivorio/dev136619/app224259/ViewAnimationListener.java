/*
 * An Animation.AnimationListener bound to one view: only the end callback acts, and start and
 * repeat do nothing.
 */
package com.mivorio.dev136619.app224259;

import android.view.View;
import android.view.animation.Animation;

/**
 * Hides the view once its slide has ended.
 */
final class ViewAnimationListener implements Animation.AnimationListener {
	private final View view;

	ViewAnimationListener(View view) {
		this.view = view;
	}

	@Override
	public final void onAnimationEnd(Animation animation) {
		// GONE, unlike INVISIBLE, also frees the view's layout space.
		view.setVisibility(View.GONE);
	}

	@Override
	public final void onAnimationStart(Animation animation) { }

	@Override
	public final void onAnimationRepeat(Animation animation) { }
}
