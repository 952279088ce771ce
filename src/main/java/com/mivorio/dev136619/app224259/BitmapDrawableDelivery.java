/*
 * Main-thread runnable that hands a freshly decoded drawable to the request's callback, and skips
 * requests that have none.
 */
package com.mivorio.dev136619.app224259;

import android.graphics.drawable.BitmapDrawable;

final class BitmapDrawableDelivery implements Runnable {
	final BitmapDecodeTask task;
	final BitmapRequest request;
	final BitmapDrawable drawable;
	
	BitmapDrawableDelivery(BitmapDecodeTask bitmapDecodeTask, BitmapRequest bitmapRequest, BitmapDrawable bitmapDrawable) {
		task = bitmapDecodeTask;
		request = bitmapRequest;
		drawable = bitmapDrawable;
	}
	
	@Override
	public final void run() {
		if(request.callback != null) {
			request.callback.onBitmapLoaded(drawable);
		}
	}
}
