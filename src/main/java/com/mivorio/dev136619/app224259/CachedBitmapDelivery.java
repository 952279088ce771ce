/*
 * Main-thread runnable for a path that was already cached when the worker reached it. It reads the
 * bitmap again at delivery time, so if the soft reference was cleared in between, no callback is
 * made.
 */
package com.mivorio.dev136619.app224259;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;

final class CachedBitmapDelivery implements Runnable {
	final BitmapDecodeTask task;
	final BitmapRequest request;
	
	CachedBitmapDelivery(BitmapDecodeTask bitmapDecodeTask, BitmapRequest bitmapRequest) {
		task = bitmapDecodeTask;
		request = bitmapRequest;
	}
	
	@Override
	public final void run() {
		if(request.callback != null) {
			Bitmap bitmap = task.loader.cache.get(request.path);
			if(bitmap != null) {
				request.callback.onBitmapLoaded(new BitmapDrawable(bitmap));
			}
		}
	}
}
