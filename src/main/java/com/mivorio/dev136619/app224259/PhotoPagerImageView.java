/*
 * Lets zooming switch the pager: after each zoom the controller is enabled while the photo is
 * above ZOOMED_SCALE, and disabled otherwise.
 */
package com.mivorio.dev136619.app224259;

import android.content.Context;

/**
 * The viewer's photo: while it is zoomed in, its pager leaves drags to it.
 */
public final class PhotoPagerImageView extends ImageViewTouch {
	private final PhotoPagerImageController controller;

	public PhotoPagerImageView(Context context, PhotoPagerImageController controller) {
		super(context);
		this.controller = controller;
		// Registers this view with the controller before any zoom can reach it.
		controller.setImageView(this);
	}

	@Override
	final void zoomTo(float scale, float centerX, float centerY) {
		super.zoomTo(scale, centerX, centerY);
		if (isZoomed()) {
			controller.enable();
		} else {
			controller.disable();
		}
	}
}
