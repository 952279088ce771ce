/*
 * Runnable that applies the bitmap and rotation read from the ImageState at run time to the view,
 * passing animate on unchanged.
 */
package com.mivorio.dev136619.app224259;

final class SetBitmapRunnable implements Runnable {
	
	final ImageViewTouchBase base;
	final ImageState bitmapInfo;
	final boolean animate;
	
	SetBitmapRunnable(ImageViewTouchBase base, ImageState bitmapInfo, boolean animate) {
		this.base = base;
		this.bitmapInfo = bitmapInfo;
		this.animate = animate;
	}

    @Override
    public final void run() {
        this.base.applyBitmap(this.bitmapInfo.bitmap, this.bitmapInfo.getRotation(), this.animate);
    }
}
