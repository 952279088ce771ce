/*
 * Worker body for BitmapLoader: it takes requests one at a time from the shared queue under the
 * queue's lock, decodes each missing asset path into the cache, and posts the drawable to the main
 * Handler. Decoding reads only the image bounds first, then picks a sample size from
 * MaxTextureSizeHelper for a 1024 by 1024 limit and decodes the pixels. Paths that already hold a
 * live cached bitmap get a CachedBitmapDelivery instead.
 */
package com.mivorio.dev136619.app224259;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;

import java.io.IOException;
import java.io.InputStream;

final class BitmapDecodeTask implements Runnable {
	final BitmapLoader loader;
	
	BitmapDecodeTask(BitmapLoader bitmapLoader) {
		loader = bitmapLoader;
	}
	
	@Override
	public final void run() {
		synchronized(this) {
			while(true) {
				BitmapRequest request;
				// The worker ends under the queue's lock, so that the loader starts another.
				synchronized(loader.queue) {
					if(loader.queue.size() == 0) {
						loader.workerRunning = false;
						return;
					}
					request = (BitmapRequest)loader.queue.remove(0);
				}
				// A path whose key is present but whose soft reference was cleared counts as a
				// miss and is decoded again.
				if(!loader.cache.contains(request.path) || loader.cache.get(request.path) == null) {
					Context context;
					if(loader.contextRef != null) {
						context = (Context)loader.contextRef.get();
					} else {
						context = null;
					}
					// With the context gone, the request is dropped and its callback is never
					// called.
					if(context != null) {
						try {
							InputStream inputStream = context.getResources().getAssets().open(request.path);
							BitmapFactory.Options options = new BitmapFactory.Options();
							// inJustDecodeBounds fills outWidth and outHeight without allocating
							// pixels, so the sample size can be chosen before the real decode.
							options.inJustDecodeBounds = true;
							BitmapFactory.decodeStream(inputStream, null, options);
							inputStream.close();
							options.inSampleSize = MaxTextureSizeHelper.calculateSampleSize(options, 1024, 1024);
							options.inJustDecodeBounds = false;
							// The first pass consumed its stream, so the second reads a fresh one.
							inputStream = context.getResources().getAssets().open(request.path);
							Bitmap bitmap = BitmapFactory.decodeStream(inputStream, null, options);
							inputStream.close();
							// A null decode or an IOException ends the request silently, with no
							// callback.
							if(bitmap != null) {
								loader.cache.put(request.path, bitmap);
								BitmapDrawable drawable = new BitmapDrawable(context.getResources(), bitmap);
								loader.mainHandler.post(new BitmapDrawableDelivery(this, request, drawable));
							}
						} catch(IOException ignored) { }
					}
				} else {
					loader.mainHandler.post(new CachedBitmapDelivery(this, request));
				}
			}
		}
	}
}
