/*
 * Scrolls the image view over 500 ms, with each run scrolling by the eased step since the last run
 * and re-posting itself on the view's handler until time is up, then panning by any centre offset.
 */
package com.mivorio.dev136619.app224259;

import android.graphics.RectF;

final class AnimatedScrollRunnable implements Runnable {
	
	final ImageViewTouchBase imageView;
	final float duration;
	final long startTime;
	final float startX;
	final float startY;
	float lastX;
	float lastY;

	AnimatedScrollRunnable(ImageViewTouchBase imageView, long startTime, float startX, float startY) {
		this.imageView = imageView;
		this.duration = 500.0f;
		this.startTime = startTime;
		this.startX = startX;
		this.startY = startY;
		this.lastX = 0;
		this.lastY = 0;
	}
	
	@Override
	public final void run() {
		
        long now = System.currentTimeMillis();

        // Clamped to duration so the last run lands exactly on the full eased offset.
        float currentMs = Math.min(this.duration, now - this.startTime);

        float targetX = Easing.easeOutCubic(currentMs, this.startX, this.duration);
        float targetY = Easing.easeOutCubic(currentMs, this.startY, this.duration);

		// Scrolling by the difference from lastX/lastY keeps the summed steps equal to the eased
		// total.
		this.imageView.scrollBy(targetX - this.lastX, targetY - this.lastY);
		this.lastX = targetX;
		this.lastY = targetY;
		
	
		// We haven't reached the end of the animation yet, so post ourselves again.
		if (currentMs < this.duration) {
			this.imageView.handler.post(this);
		} 
		else {
			RectF centerRect = this.imageView.getCenter();
			if (centerRect.left != 0 || centerRect.top != 0) {
				this.imageView.panBy(centerRect.left, centerRect.top);
			}
		}
	}	
}
