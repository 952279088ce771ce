/*
 * Shows a bitmap through two matrices: baseMatrix fits and rotates it into the view, and
 * suppMatrix holds zoom and pan. Their product is set as the image matrix after each change. A
 * bitmap set before layout is deferred to onLayout through layoutRunnable. zoomTo and panBy keep
 * the bitmap inside the view through getCenter, and animations run as runnables posted on handler.
 */
package com.mivorio.dev136619.app224259;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.os.Handler;
import android.widget.ImageView;

/**
 * An ImageView drawn through two matrices: the base matrix fits the bitmap into the view, the
 * second one holds the user's zoom and pan on top of it.
 */
public class ImageViewTouchBase extends ImageView {

	/**
	 * Above this scale the bitmap counts as zoomed in; below it float steps count as the fitted size.
	 */
	static final float ZOOMED_SCALE = 1.01f;

	/**
	 * Runs the zoom and scroll animations on the thread that created the view.
	 */
	final Handler handler = new Handler();
	private final Matrix baseMatrix = new Matrix();
	private final Matrix suppMatrix = new Matrix();
	private final Matrix displayMatrix = new Matrix();
	private final float[] matrixValues = new float[9];
	private Bitmap bitmap = null;
	private Runnable layoutRunnable = null;
	private float maxZoom = 1.0f;

	public ImageViewTouchBase(Context context) {
		super(context);
		setScaleType(ImageView.ScaleType.MATRIX);
	}

	@Override
	protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
		super.onLayout(changed, left, top, right, bottom);
		// A bitmap set before the view had a size is applied now.
		Runnable runnable = layoutRunnable;
		if (runnable != null) {
			// Cleared before running, because the run may store a new deferred call if the view
			// still has no width.
			layoutRunnable = null;
			runnable.run();
		}
	}

	/**
	 * Shows the bitmap fitted to the view, with the zoom and pan undone.
	 */
	public final void setImageBitmapReset(Bitmap bitmap) {
		applyBitmap(bitmap, 0, true);
	}

	/**
	 * Shows the bitmap turned by rotation degrees and fitted to the view; reset also undoes the
	 * user's zoom and pan. Before the view has a size, this waits for its first layout.
	 */
	void applyBitmap(Bitmap bitmap, int rotation, boolean reset) {
		// Only the last call made before layout survives; earlier deferred bitmaps are replaced.
		if (getWidth() <= 0) {
			layoutRunnable = new SetBitmapRunnable(this, new ImageState(bitmap, rotation), reset);
			return;
		}
		this.bitmap = bitmap;
		setImageBitmap(bitmap);
		baseMatrix.reset();
		if (bitmap != null) {
			float width = bitmap.getWidth();
			float height = bitmap.getHeight();
			boolean turned = rotation % 180 != 0;
			// Example: a 1000x500 bitmap in a 500x800 view gives fit 0.5 and maxZoom 4. Turned 90
			// degrees, fit is min(500/500, 800/1000) = 0.8 and maxZoom is 3.
			float fit = Math.min(getWidth() / (turned ? height : width), getHeight() / (turned ? width : height));
			// Centring the bitmap on the origin makes the rotation turn it in place; it is then
			// scaled and moved to the view's centre.
			baseMatrix.postTranslate(-width / 2, -height / 2);
			baseMatrix.postRotate(rotation);
			baseMatrix.postScale(fit, fit);
			baseMatrix.postTranslate(getWidth() / 2.0f, getHeight() / 2.0f);
			// At least 3x, and up to twice the bitmap's own pixels for a large photo.
			maxZoom = Math.max(3.0f, 2.0f / fit);
		}
		// Without reset, the user's zoom and pan stay on the new bitmap.
		if (reset) {
			suppMatrix.reset();
		}
		setImageMatrix(getImageViewMatrix());
	}

	/**
	 * Returns the same matrix object each time, and the next call overwrites it.
	 */
	final Matrix getImageViewMatrix() {
		displayMatrix.set(baseMatrix);
		displayMatrix.postConcat(suppMatrix);
		return displayMatrix;
	}

	/**
	 * The user's zoom: 1 is the fitted size.
	 */
	public final float getScale() {
		suppMatrix.getValues(matrixValues);
		// suppMatrix only ever receives scaling and translation, so its x scale is the zoom.
		return matrixValues[Matrix.MSCALE_X];
	}

	public final float getMaxZoom() {
		return maxZoom;
	}

	final boolean isZoomed() {
		return getScale() > ZOOMED_SCALE;
	}

	/**
	 * Zooms to scale, at most getMaxZoom(), about the point, then brings the bitmap back inside.
	 */
	void zoomTo(float scale, float centerX, float centerY) {
		// For example, at scale 2, asking for 5 with maxZoom 4 gives delta 2, ending at scale 4.
		float delta = Math.min(scale, maxZoom) / getScale();
		suppMatrix.postScale(delta, delta, centerX, centerY);
		panBy(0, 0);
	}

	final void zoomToAnimated(float scale, float centerX, float centerY, float durationMs) {
		float startScale = getScale();
		// Passes the start scale and the change per millisecond: going from 0.8 to 1 over 200 ms
		// is 0.001 per ms.
		handler.post(new AnimatedZoomRunnable(this, durationMs, System.currentTimeMillis(), startScale, (scale - startScale) / durationMs, centerX, centerY));
	}

	/**
	 * Moves the bitmap by the distance, past its edges too.
	 */
	final void scrollBy(float distanceX, float distanceY) {
		suppMatrix.postTranslate(distanceX, distanceY);
		setImageMatrix(getImageViewMatrix());
	}

	/**
	 * Moves the bitmap by the distance, then back inside the view.
	 */
	final void panBy(float distanceX, float distanceY) {
		scrollBy(distanceX, distanceY);
		RectF offset = getCenter();
		if (offset.left != 0 || offset.top != 0) {
			scrollBy(offset.left, offset.top);
		}
	}

	/**
	 * A glide of the zoomed bitmap: half the velocity's distance over AnimatedScrollRunnable's
	 * 500 ms ease-out, which starts at the velocity's speed three times over.
	 */
	final void fling(float velocityX, float velocityY) {
		if (isZoomed()) {
			handler.post(new AnimatedScrollRunnable(this, System.currentTimeMillis(), velocityX / 2, velocityY / 2));
		}
	}

	/**
	 * The move (left, top) that brings the bitmap back inside the view: centred on an axis where
	 * it is smaller than the view, else with no gap at either edge.
	 */
	final RectF getCenter() {
		RectF offset = new RectF();
		if (bitmap != null) {
			RectF rect = new RectF(0, 0, bitmap.getWidth(), bitmap.getHeight());
			getImageViewMatrix().mapRect(rect);
			offset.left = centerOffset(rect.left, rect.right, getWidth());
			offset.top = centerOffset(rect.top, rect.bottom, getHeight());
		}
		return offset;
	}

	private static float centerOffset(float start, float end, int size) {
		// Example, for a view 500 wide: a bitmap 300 wide at 100..400 gets 0, since it is already
		// centred; one 1000 wide at 20..1020 gets -20; and one at -600..400 gets 100.
		if (end - start < size) {
			return (size - (end - start)) / 2 - start;
		} else if (start > 0) {
			return -start;
		} else if (end < size) {
			return size - end;
		}
		return 0;
	}
}
