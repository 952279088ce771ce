package com.mivorio.dev136619.app224259;

import android.graphics.drawable.BitmapDrawable;
import android.widget.ImageView;

import java.lang.ref.SoftReference;

/**
 * Callback used by BitmapLoader to set a loaded thumbnail on its ImageView.
 */
public final class ThumbnailLoadCallback implements BitmapCallback {
	
	private final SoftReference viewRef;
	private final String tag;

	/**
	 * Constructor for the callback.
	 * 
	 * @param imageView The ImageView which should have its image set when loading completes. It is held
	 * by a SoftReference.
	 * @param identifier A String identifier for the image being fetched, compared with the view's tag.
	 */
	public ThumbnailLoadCallback(ImageView imageView, String identifier){
		// The soft reference keeps a pending load from holding the view. If the view is cleared,
		// the result is dropped.
		this.viewRef = new SoftReference(imageView);
		this.tag = identifier;
	}
	
	@Override
	public final void onBitmapLoaded(BitmapDrawable drawable) {
		ImageView imgView = (ImageView) viewRef.get();
		if (imgView != null) {
			// Check that the tag of the view still matches this callback.
			Object tagObj = imgView.getTag();
			if (tagObj instanceof String) {
				String tagStr = (String) tagObj;
				// The match ignores case. A view reused for another path has a different tag and
				// is left alone.
				if (tagStr.equalsIgnoreCase(tag)) {
					imgView.setImageDrawable(drawable);
					// Clearing the tag stops a later callback for the same path from setting the
					// image again.
					imgView.setTag(null);
				}
			}
		}
	}	
}
