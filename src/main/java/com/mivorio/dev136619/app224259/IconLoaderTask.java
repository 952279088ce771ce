/*
 * Worker body for ActivityIconLoader: it takes icon requests from the shared queue under the
 * queue's lock. For each position not already live in the cache, it loads the drawable from the
 * icon TypedArray, caches it and posts it to the main Handler. Positions already cached get a
 * CachedIconDelivery. A cleared array reference is rebuilt from the context's resources before
 * use.
 */
package com.mivorio.dev136619.app224259;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;

final class IconLoaderTask implements Runnable {
	final ActivityIconLoader loader;
	
	IconLoaderTask(ActivityIconLoader activityIconLoader) {
		loader = activityIconLoader;
	}
	
	@Override
	public final void run() {
		synchronized(this) {
			// Drains the queue until it is empty, after which the thread ends under the queue's
			// lock, so that the adapter starts another for a later request.
			while(true) {
				IconLoadRequest request;
				synchronized(loader.queue) {
					if(loader.queue.size() == 0) {
						loader.workerRunning = false;
						return;
					}
					request = (IconLoadRequest)loader.queue.remove(0);
				}
				if(request != null) {
					// A key that is present but maps to null counts as a miss and is loaded again.
					if(!loader.cache.contains(request.position) || loader.cache.get(request.position) == null) {
						Context context;
						if(loader.contextRef != null) {
							context = (Context)loader.contextRef.get();
						} else {
							context = null;
						}
						TypedArray iconArray;
						if(loader.iconArrayRef != null) {
							iconArray = (TypedArray)loader.iconArrayRef.get();
						} else {
							iconArray = null;
						}
						if(iconArray == null && context != null) {
							loader.reloadTypedArray(context.getResources());
							if(loader.iconArrayRef != null) {
								iconArray = (TypedArray)loader.iconArrayRef.get();
							}
						}
						// Requests with a collected context, an unavailable array or a position
						// outside the array are dropped with no callback.
						if(context != null && iconArray != null && request.position >= 0 && request.position < 16777215 && request.position < iconArray.length()) {
							try {
								// getDrawable throws NotFoundException for an entry that is not a
								// drawable; that request is dropped silently.
								Drawable iconDrawable = iconArray.getDrawable(request.position);
								if(iconDrawable != null) {
									// The drawable is cached before posting, so later requests for
									// the same position take the cached path.
									loader.cache.put(request.position, iconDrawable);
									loader.mainHandler.post(new IconDeliveryTask(this, request, iconDrawable));
								}
							} catch(Resources.NotFoundException ignored) { }
						}
					} else {
						loader.mainHandler.post(new CachedIconDelivery(this, request));
					}
				}
			}
		}
	}
}
