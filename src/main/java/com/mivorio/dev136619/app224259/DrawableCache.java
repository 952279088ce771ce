/*
 * Cache of icon drawables keyed by their integer position in the icon array; ActivityIconLoader's
 * worker fills it.
 */
package com.mivorio.dev136619.app224259;

import android.graphics.drawable.Drawable;

public interface DrawableCache {
	public Drawable get(int id);
	public void put(int id, Drawable drawable);
	public boolean contains(int id);
}
