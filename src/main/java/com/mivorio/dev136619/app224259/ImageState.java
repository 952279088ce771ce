/*
 * Holds a bitmap and its rotation in degrees, carried by SetBitmapRunnable until a deferred bitmap
 * is applied.
 */
package com.mivorio.dev136619.app224259;

import android.graphics.Bitmap;

/**
 * A bitmap and the rotation, in degrees, that it is shown with.
 */
final class ImageState {
	final Bitmap bitmap;
	private final int rotation;

	ImageState(Bitmap bitmap, int rotation) {
		this.bitmap = bitmap;
		this.rotation = rotation;
	}

	final int getRotation() {
		return rotation;
	}
}
