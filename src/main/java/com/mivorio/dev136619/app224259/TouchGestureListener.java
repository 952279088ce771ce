package com.mivorio.dev136619.app224259;

import android.view.GestureDetector;
import android.view.MotionEvent;

/**
 * A simple touch gesture listener which allows panning of the displayed image. Also provides for double
 * tap zoom as well as inertial scrolling. This listener handles single finger motion events only.
 */
final class TouchGestureListener extends GestureDetector.SimpleOnGestureListener {
	
	/**
	 * Image view for which taps and gestures apply.
	 */
	final ImageViewTouch imageView;

	/**
	 * Constructor for the TouchGestureListener.
	 * 
	 * @param imageView The imageView object used by the activity.
	 */
	TouchGestureListener(ImageViewTouch imageView) {
		super();
		this.imageView = imageView;
	}

	/**
	 * Detect a single-tap event. For images, this results in the action one would associate with a 
	 * click event.
	 * 
	 * @param e The motion event which is the single tap.
	 * @return Whether the event was handled.
	 */
	@Override
	public boolean onSingleTapConfirmed(MotionEvent e) {
		if (this.imageView.performClick()) {
			return true;
		}				
		return super.onSingleTapConfirmed(e);
	}
	
	@Override
	public boolean onDoubleTap(MotionEvent e) {
		float scale = this.imageView.getScale();
		float targetScale = this.imageView.nextDoubleTapScale(scale, this.imageView.getMaxZoom());
		// Clamped to [0.9, maxZoom]. With maxZoom 3, a next scale of 4 becomes 3.
		targetScale = Math.min(this.imageView.getMaxZoom(), Math.max(targetScale, 0.9f));
		this.imageView.scaleFactor = targetScale;

		// Scale to that size, centered about the touchpoint.
		this.imageView.zoomToAnimated(this.imageView.scaleFactor, e.getX(), e.getY(), 200.0f);
		this.imageView.invalidate();
	    return super.onDoubleTap(e);
	}
	
	@Override
	public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
		// A fling without its down event, or with several pointers, is not flung.
		if (e1 == null || e1.getPointerCount() > 1 || e2.getPointerCount() > 1) return false;
		// No fling while a pinch is in progress.
		if (this.imageView.scaleDetector.isInProgress()) return false;
		
		// Velocity is cut to a third: 900 px/s flings at 300.
		this.imageView.fling(velocityX / 3, velocityY / 3);
		this.imageView.invalidate();

		return super.onFling(e1, e2, velocityX, velocityY);
	}

	@Override
	public void onLongPress(MotionEvent e) {
		super.onLongPress(e);
		
		// A long press acts only while the user has not zoomed.
		if (!this.imageView.userScaled)
		{	
			this.imageView.performLongClick();
			ImageViewTouch.afterLongClick();
		}
	}

	@Override
	public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
		// Either event may be null; nothing scrolls then.
		if (e1 == null || e2 == null) return false;
		if (e1.getPointerCount() > 1 || e2.getPointerCount() > 1) return false;
		if (this.imageView.scaleDetector.isInProgress()) return false;
		
		// Scrolling only applies when the image is zoomed.
	    if (this.imageView.getScale() == 1.0f) return false;
	    this.imageView.panBy(-distanceX, -distanceY);
		this.imageView.invalidate();
		return super.onScroll(e1, e2, distanceX, distanceY);
	}
}
