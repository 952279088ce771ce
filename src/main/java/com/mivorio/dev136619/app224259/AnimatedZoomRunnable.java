/*
 * Animates a zoom with a linear scale change, calling zoomTo about a fixed centre on each run and
 * re-posting itself on the view's handler until duration has passed.
 */
package com.mivorio.dev136619.app224259;

final class AnimatedZoomRunnable implements Runnable {
	
	final ImageViewTouchBase imageView;
	final float duration;
	final long startTime;
	final float scaleDelta;
    final float startScale;
    final float centerX;
    final float centerY;

    AnimatedZoomRunnable(ImageViewTouchBase imageView, float duration, long startTime, 
    		float startScale, float scaleDelta, float centerX, float centerY) {
		this.imageView = imageView;
		this.duration = duration;
		this.startTime = startTime;
		this.startScale = startScale;
		this.scaleDelta = scaleDelta;
		this.centerX = centerX;
		this.centerY = centerY;
	}
	
	@Override
	public final void run() {
		
        long now = System.currentTimeMillis();

        float currentMs = Math.min(this.duration, now - this.startTime);

        // scaleDelta is a change per millisecond, for example start 1.0, delta 0.005 and duration
        // 200 give 1.5 at 100 ms and 2.0 at the end.
        float target = this.startScale + (this.scaleDelta * currentMs);

		this.imageView.zoomTo(target, this.centerX, this.centerY);

		// We haven't hit our target scale yet, so post ourselves again.
		if (currentMs < this.duration) {
			this.imageView.handler.post(this);
		} 
	}	
}
