package com.mivorio.dev136619.app224259;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Handler;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

public class BitmapLoader {
	final Handler mainHandler;
	private final BitmapDecodeTask loaderTask;
	final BitmapCache cache;
	WeakReference contextRef;
	private Thread loaderThread;
	final ArrayList queue;
	// Guarded by queue: true from a worker's start until it finds the queue empty.
	boolean workerRunning;
	
	public static BitmapLoader create(Context context) {
		return new BitmapLoader(new HashMapBitmapCache(), context);
	}
	
	private BitmapLoader(BitmapCache cache, Context context) {
		mainHandler = new Handler();
		loaderTask = new BitmapDecodeTask(this);
		loaderThread = new Thread(loaderTask);
		this.cache = cache;
		queue = new ArrayList();
		contextRef = new WeakReference(context);
	}
	
	/**
	 * Returns a drawable at once on a usable cache hit. Otherwise it queues the request and
	 * returns null, and the callback receives the result later.
	 */
	public final BitmapDrawable load(String path, BitmapCallback callback) {
		if(cache.contains(path)) {
			Bitmap bitmap = cache.get(path);
			if(bitmap != null) {
				return new BitmapDrawable(bitmap);
			}
		}
		BitmapRequest request = new BitmapRequest(this);
		request.path = path;
		request.callback = callback;
		// Under the queue's lock a worker either takes this request before it ends or has
		// already ended, and then a new one starts. A Thread can be started only once.
		synchronized(queue) {
			queue.add(request);
			if(!workerRunning) {
				if(loaderThread.getState() != Thread.State.NEW) {
					loaderThread = new Thread(loaderTask);
				}
				workerRunning = true;
				loaderThread.start();
			}
		}
		return null;
	}
}
