/*
 * Holds the shared state that IconLoaderTask's worker reads: a queue of IconLoadRequest entries, a
 * drawable cache keyed by icon position, a main-thread Handler for results, and weak references to
 * the Context and to a TypedArray from R.array.activity_icons. When the worker finds the array
 * reference cleared, it rebuilds it through reloadTypedArray. workerRunning is guarded by the
 * queue's lock.
 */
package com.mivorio.dev136619.app224259;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.os.Handler;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

public final class ActivityIconLoader {
	/**
	 * Handler() binds to the Looper of the thread that runs the constructor, so results posted
	 * through it run on that thread.
	 */
	final Handler mainHandler;
	final IconLoaderTask loaderTask;
	final DrawableCache cache;
	final ArrayList queue;
	WeakReference contextRef;
	/**
	 * May be cleared at any time; readers must check for null and rebuild it.
	 */
	WeakReference iconArrayRef;
	private int iconArrayId;
	Thread loaderThread;
	// Guarded by queue: true from a worker's start until it finds the queue empty.
	boolean workerRunning;
	
	ActivityIconLoader(DrawableCache drawableCache, Context context) {
		mainHandler = new Handler();
		loaderTask = new IconLoaderTask(this);
		loaderThread = new Thread(loaderTask);
		cache = drawableCache;
		queue = new ArrayList();
		iconArrayId = R.array.activity_icons;
		contextRef = new WeakReference(context);
		Resources resources = context.getResources();
		if(resources != null) {
			iconArrayRef = new WeakReference(resources.obtainTypedArray(R.array.activity_icons));
		}
	}
	
	public final void recycleTypedArray() {
		if(iconArrayRef != null) {
			TypedArray iconArray = (TypedArray)iconArrayRef.get();
			if(iconArray != null) {
				iconArray.recycle();
			}
		}
	}
	
	/**
	 * Recycles the current array before obtaining a fresh one from iconArrayId; with null
	 * resources only the recycle happens.
	 */
	public final void reloadTypedArray(Resources resources) {
		recycleTypedArray();
		if(resources != null) {
			iconArrayRef = new WeakReference(resources.obtainTypedArray(iconArrayId));
		}
	}
}
