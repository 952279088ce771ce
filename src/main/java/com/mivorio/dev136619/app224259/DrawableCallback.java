/*
 * Receives a loaded icon drawable, called on the icon loader's main Handler thread.
 */
package com.mivorio.dev136619.app224259;

import android.graphics.drawable.Drawable;

public interface DrawableCallback {
	public void onDrawableLoaded(Drawable drawable);
}
