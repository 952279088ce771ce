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
    public final boolean onZoom(float v, float v1, float v2) {
        // Mark the view as scaled by the user
        this.imageView.userScaled = true;
        // v multiplies the stored scale: 2.0 * 1.1 = 2.2, then clamped to [0.9, maxZoom]. v1 and
        // v2 are the zoom centre.
        float targetZoom = this.imageView.scaleFactor * v;

        targetZoom = Math.min(this.imageView.getMaxZoom(), Math.max(targetZoom, 0.9f));

        this.imageView.zoomTo(targetZoom, v1, v2);
        this.imageView.scaleFactor = targetZoom;
        this.imageView.touchState = 1;
        this.imageView.invalidate();
        return true;
    }}
