/*
 * Stores icon drawables as bitmaps in a Picasso LruCache under the decimal string of their id. get
 * rebuilds a BitmapDrawable with the current context's resources on each call. put rasterizes
 * drawables that are not bitmap-backed at their intrinsic size.
 */
package com.mivorio.dev136619.app224259;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import com.squareup.picasso.LruCache;

import java.lang.ref.WeakReference;

public final class LruDrawableCache implements DrawableCache {
	private final LruCache lruCache;
	private WeakReference contextRef;
	
	public LruDrawableCache(Context context) {
		lruCache = new LruCache(context);
		contextRef = new WeakReference(context);
	}
	
	@Override
	public final Drawable get(int id) {
		Resources resources;
		// Even a cached bitmap yields null once the context has been collected.
		Bitmap cached = lruCache.get(Integer.toString(id));
		if(contextRef != null) {
			Context context = (Context)contextRef.get();
			if(context != null) {
				resources = context.getResources();
			} else {
				resources = null;
			}
		} else {
			resources = null;
		}
		if(cached != null && resources != null) {
			return new BitmapDrawable(resources, cached);
		} else {
			return null;
		}
	}
	
	@Override
	public final void put(int id, Drawable drawable) {
		Bitmap bitmap;
		if(drawable instanceof BitmapDrawable) {
			bitmap = ((BitmapDrawable)drawable).getBitmap();
		} else {
			// Non-positive intrinsic sizes, such as -1 for a plain color, become 1, because
			// createBitmap rejects zero sizes.
			bitmap = Bitmap.createBitmap(
					(drawable.getIntrinsicWidth() > 0) ? drawable.getIntrinsicWidth() : 1,
					(drawable.getIntrinsicHeight() > 0) ? drawable.getIntrinsicHeight() : 1,
					Bitmap.Config.ARGB_8888);
			Canvas canvas = new Canvas(bitmap);
			// The bounds must cover the canvas before draw, or the drawable would paint into its
			// old or empty bounds.
			drawable.setBounds(0, 0, canvas.getWidth(),  canvas.getHeight());
			drawable.draw(canvas);
		}
		if(bitmap != null) {
			lruCache.set(Integer.toString(id), bitmap);
		}
	}
	
	@Override
	public final boolean contains(int id) {
		// Does a full get, which in LruCache counts as a hit and refreshes the entry's recency.
		return lruCache.get(Integer.toString(id)) != null;
	}
}
