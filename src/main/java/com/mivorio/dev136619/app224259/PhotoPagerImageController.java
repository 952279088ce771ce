/*
 * Keeps a weak reference to one ImageView and turns it on or off through the owning
 * PhotoViewPager. Both toggles do nothing once the view has been collected or if the pager is
 * null.
 */
package com.mivorio.dev136619.app224259;

import android.widget.ImageView;

import java.lang.ref.WeakReference;

public final class PhotoPagerImageController {
    public PhotoPagerImageController(PhotoViewPager pager) {
        this.pager = pager;
        // Starts with a reference to null, so enable and disable do nothing until setImageView
        // supplies a view.
        setImageView(null);
    }

    public final void disable() {
        ImageView iv = getImageView();
        if (iv != null && pager != null) {
            pager.setImageViewEnabled(iv, false);
        }
    }

    public final void enable() {
        ImageView iv = getImageView();
        if (iv != null && pager != null) {
            pager.setImageViewEnabled(iv, true);
        }
    }

    private ImageView getImageView() {
        ImageView iv = null;
        if (imageRef != null) {
            iv = (ImageView) imageRef.get();
        }
        return iv;
    }

    /**
     * Replaces any earlier reference; passing null clears it.
     */
    public final void setImageView(ImageView imageView) {
        imageRef = new WeakReference<ImageView>(imageView);
    }

    private WeakReference imageRef = null;
    PhotoViewPager pager = null;
}
