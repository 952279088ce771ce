/*
 * Adds touch gestures to ImageViewTouchBase. Each event goes first to the two-finger scale
 * detector, whose pinches feed ZoomScaleListener through zoomCallback, then to a GestureDetector
 * driven by TouchGestureListener. The static longClicked flag is shared with PhotoViewPager.
 */
package com.mivorio.dev136619.app224259;

import android.content.Context;
import android.view.GestureDetector;
import android.view.MotionEvent;

/**
 * A zoomable image view: double tap and pinch zoom, drag pans, fling glides, tap clicks and long
 * press long-clicks.
 */
public class ImageViewTouch extends ImageViewTouchBase {

	/**
	 * Set after a long click until the next touch goes down; PhotoViewPager leaves that touch's
	 * drag to the photo.
	 */
	static boolean longClicked = false;

	/**
	 * The scale that the gestures aim at.
	 */
	float scaleFactor = 1.0f;
	boolean userScaled = false;
	/**
	 * 1 while a pinch has zoomed since the last touch up.
	 */
	int touchState = 0;
	final TwoFingerGestureDetector scaleDetector;
	private final GestureDetector gestureDetector;

	public ImageViewTouch(Context context) {
		super(context);
		final ZoomCallback zoomCallback = new ZoomScaleListener(this);
		scaleDetector = new TwoFingerGestureDetector(context, new DefaultScaleListener() {
			@Override
			public boolean onScale(TwoFingerGestureDetector detector) {
				// The pinch's step factor and focus point go to the zoom callback, and its result
				// is returned to the detector.
				return zoomCallback.onZoom(detector.getScaleFactor(), detector.mFocusX, detector.mFocusY);
			}
		});
		gestureDetector = new GestureDetector(context, new TouchGestureListener(this));
	}

	static void afterLongClick() {
		longClicked = true;
	}

	/**
	 * A double tap zooms the fitted bitmap in to 2x (at most maxZoom), and a zoomed one back out.
	 */
	final float nextDoubleTapScale(float scale, float maxZoom) {
		// For example, at scale 1 with maxZoom 3 this gives 2, and at scale 2 it gives 1.
		return scale > ZOOMED_SCALE ? 1.0f : Math.min(2.0f, maxZoom);
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
			// A new touch clears the flag, so the pager may take drags again.
			longClicked = false;
		}
		scaleDetector.onTouchEvent(event);
		// A pinch belongs to the photo: no parent, such as the pager, may take it over.
		if (scaleDetector.isInProgress()) {
			getParent().requestDisallowInterceptTouchEvent(true);
		}
		gestureDetector.onTouchEvent(event);
		// A pinch that ends below the fitted size springs back to it.
		if (event.getActionMasked() == MotionEvent.ACTION_UP && touchState == 1) {
			touchState = 0;
			// For example, a pinch released at scale 0.7 animates back to 1 about the view's
			// centre over 200 ms.
			if (getScale() < 1.0f) {
				scaleFactor = 1.0f;
				zoomToAnimated(1.0f, getWidth() / 2.0f, getHeight() / 2.0f, 200.0f);
			}
		}
		return true;
	}
}
