/*
 * Cache of decoded bitmaps keyed by asset path, used by BitmapLoader and its worker.
 */
package com.mivorio.dev136619.app224259;

import android.graphics.Bitmap;

public interface BitmapCache {
	public Bitmap get(String path);
	public void put(String path, Bitmap bmp);
	public boolean contains(String path);
}
