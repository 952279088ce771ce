/*
 * Bitmap callback that gives a loaded image to a PhotoPagerImageView only if the view is still
 * reachable and its tag still matches the expected tag, ignoring case. The view is held through a
 * soft reference, which the garbage collector may clear before the load finishes.
 */
package com.mivorio.dev136619.app224259;

import android.graphics.drawable.BitmapDrawable;

import java.lang.ref.SoftReference;

public final class PhotoLoadCallback implements BitmapCallback {
    @Override
    public final void onBitmapLoaded(BitmapDrawable drawable) {
        PhotoPagerImageView imageView = (PhotoPagerImageView) viewRef.get();
        if (imageView != null) {
            Object tag = imageView.getTag();
            if (tag instanceof String) {
                String viewTag = (String) tag;
                // A view whose tag no longer matches, such as one retagged with another string, is
                // left unchanged.
                if (viewTag.equalsIgnoreCase(expectedTag)) {
                    imageView.setImageBitmapReset(drawable.getBitmap());
                    // Clearing the tag means a later callback with the same expected tag no longer
                    // matches.
                    imageView.setTag(null);
                } 
            }
        }
    }

    public PhotoLoadCallback(PhotoPagerImageView view, String expectedTag)
    {
        this.viewRef = new SoftReference(view);
        this.expectedTag = expectedTag;
    }

    private final String expectedTag;
    private final SoftReference viewRef;
}
