package com.mivorio.dev136619.app224259;

import android.graphics.Bitmap;

/**
 * Bitmaps keyed by asset path. contains may be true while get yields null.
 */
public abstract interface BitmapCache {
	public abstract Bitmap get(String path);
	public abstract void put(String path, Bitmap bmp);
	public abstract boolean contains(String path);
}
