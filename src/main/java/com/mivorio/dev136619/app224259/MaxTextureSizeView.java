/*
 * On each draw, records the canvas's largest bitmap width and height into MaxTextureSizeHelper's
 * static fields. Nothing is recorded until the view has drawn at least once.
 */
package com.mivorio.dev136619.app224259;

import android.content.Context;
import android.graphics.Canvas;
import android.view.View;

/**
 * An invisible view that records the largest bitmap its canvas can draw in MaxTextureSizeHelper.
 */
final class MaxTextureSizeView extends View {

	MaxTextureSizeView(Context context) {
		super(context);
	}

	@Override
	protected final void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		MaxTextureSizeHelper.maxWidth = canvas.getMaximumBitmapWidth();
		MaxTextureSizeHelper.maxHeight = canvas.getMaximumBitmapHeight();
	}
}
