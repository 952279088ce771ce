/*
 * Stops page turns while a zoomed photo owns the drags, or just after a long click.
 */
package com.mivorio.dev136619.app224259;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.view.MotionEvent;
import android.widget.ImageView;

/**
 * A ViewPager that does not turn the page while its enabled image view takes the drags.
 */
public final class PhotoViewPager extends ViewPager {
	private ImageView enabledImageView = null;

	public PhotoViewPager(Context context) {
		super(context);
	}

	final void setImageViewEnabled(ImageView imageView, boolean enabled) {
		if (enabled) {
			enabledImageView = imageView;
		} else if (enabledImageView == imageView) {
			enabledImageView = null;
		}
	}

	@Override
	public final boolean onInterceptTouchEvent(MotionEvent event) {
		// Returning false leaves the whole gesture to the child view.
		if (enabledImageView != null || ImageViewTouch.longClicked) {
			return false;
		}
		return super.onInterceptTouchEvent(event);
	}
}
