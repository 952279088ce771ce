/*
 * Sets a drawable on an ImageView only if the view's tag still equals the integer given at
 * creation, so a view that was re-tagged for other content ignores a stale result. On a match it
 * clears the tag, so a second delivery with the same tag is ignored. The view is held softly and a
 * cleared reference drops the result.
 */
package com.mivorio.dev136619.app224259;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import java.lang.ref.SoftReference;

public final class TagCheckedImageTarget implements DrawableCallback {
	private final SoftReference viewRef;
	private final int tag;
	
	public TagCheckedImageTarget(ImageView view, int tag) {
		viewRef = new SoftReference(view);
		this.tag = tag;
	}
	
	@Override
	public final void onDrawableLoaded(Drawable drawable) {
		ImageView imageView = (ImageView)viewRef.get();
		if(imageView != null) {
			Object loadedTag = imageView.getTag();
			if(loadedTag instanceof Integer) {
				Integer loadedIntegerTag = (Integer)loadedTag;
				if(loadedIntegerTag.intValue() == tag) {
					imageView.setTag(null);
					imageView.setImageDrawable(drawable);
				}
			}
		}
	}
}
