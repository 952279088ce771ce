/*
 * BitmapCache backed by a HashMap of soft references, so the collector may drop bitmaps under
 * memory pressure while their keys stay in the map.
 */
package com.mivorio.dev136619.app224259;

import android.graphics.Bitmap;

import java.lang.ref.SoftReference;
import java.util.HashMap;

public final class HashMapBitmapCache implements BitmapCache {
	private final HashMap map;
	
	public HashMapBitmapCache() {
		map = new HashMap();
	}
	
	@Override
	public final Bitmap get(String path) {
		// Expects the key to be present, as both loaders check with contains first; the result is
		// null once the reference has been cleared.
		return (Bitmap)((SoftReference)map.get(path)).get();
	}
	
	@Override
	public final void put(String path, Bitmap bmp) {
		map.put(path, new SoftReference(bmp));
	}
	
	@Override
	public final boolean contains(String path) {
		return map.containsKey(path);
	}
}
