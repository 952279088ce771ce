package com.mivorio.dev136619.app224259;

/**
 * Zoom callback that updates the image view when it's being scaled.
  */
final class ZoomScaleListener implements ZoomCallback {
	final ImageViewTouch imageView;

    /**
     * Constructor for the ZoomScaleListener.
     * 
     * @param imageView The imageView object used by the activity.
	 */
    ZoomScaleListener(ImageViewTouch imageView) {
        this.imageView = imageView;
    }

	@Override
    public final boolean onZoom(float scale, float focusX, float focusY) {
        // Mark the view as scaled by the user
        this.imageView.userScaled = true;
        // scale multiplies the stored scale: 2.0 * 1.1 = 2.2, then clamped to [0.9, maxZoom].
        float targetZoom = this.imageView.scaleFactor * scale;

        targetZoom = Math.min(this.imageView.getMaxZoom(), Math.max(targetZoom, 0.9f));

        this.imageView.zoomTo(targetZoom, focusX, focusY);
        this.imageView.scaleFactor = targetZoom;
        this.imageView.touchState = 1;
        this.imageView.invalidate();
        return true;
    }}
