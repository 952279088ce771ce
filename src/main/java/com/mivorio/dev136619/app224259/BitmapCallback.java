/*
 * Receives a decoded bitmap as a drawable, called on the loader's main Handler thread.
 */
package com.mivorio.dev136619.app224259;

import android.graphics.drawable.BitmapDrawable;

public interface BitmapCallback {
	public void onBitmapLoaded(BitmapDrawable drawable);
}
