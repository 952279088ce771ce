/*
 * Main-thread runnable for an icon position that was already cached. It re-reads the cache on
 * delivery and calls the target only if a drawable is still there.
 */
package com.mivorio.dev136619.app224259;

import android.graphics.drawable.Drawable;

final class CachedIconDelivery implements Runnable {
	final IconLoaderTask task;
	final IconLoadRequest request;
	
	CachedIconDelivery(IconLoaderTask iconLoaderTask, IconLoadRequest iconLoadRequest) {
		task = iconLoaderTask;
		request = iconLoadRequest;
	}
	
	@Override
	public final void run() {
		Drawable cachedDrawable;
		if(request.target != null && (cachedDrawable = task.loader.cache.get(request.position)) != null) {
			request.target.onDrawableLoaded(cachedDrawable);
		}
	}
}
