package com.mivorio.dev136619.app224259;

import android.graphics.drawable.Drawable;

/**
 * Drawables keyed by an int index. get may return null even when contains is true.
 */
public abstract interface DrawableCache {
	public abstract Drawable get(int id);
	public abstract void put(int id, Drawable drawable);
	public abstract boolean contains(int id);
}
