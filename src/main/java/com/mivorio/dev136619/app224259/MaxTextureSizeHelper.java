package com.mivorio.dev136619.app224259;

import android.app.Activity;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.view.ViewGroup;

/**
 * Static helper class for handling the maximum texture size for devices running API >= 14.
 */
public final class MaxTextureSizeHelper {

	/**
	 * The maximum image width for the device.
	 */
	static int maxWidth;
	
	/**
	 * The maximum image height for the device.
	 */
	static int maxHeight;
	
	/**
	 * Calculate sample size to reduce the size of the image read into memory.
	 * 
	 * @param options The options associated with the decoded Bitmap.
	 * @param reqWidth The maximum requested width.
	 * @param reqHeight The maximum requested height.
	 * @return The power-of-two divisor to apply to each dimension to scale the decoded image.
	 */
	static int calculateSampleSize(BitmapFactory.Options options, int reqWidth, int reqHeight) {
		// Raw height and width of image
	    final int height = options.outHeight;
	    final int width = options.outWidth;
	    
	    // A maximum of 0 or less means unknown and falls back to 1024.
	    int myMaxWidth = maxWidth > 0 ? maxWidth : 1024;
		int myMaxHeight = maxHeight > 0 ? maxHeight : 1024;
		
		// The requested size is lowered only when the texture maximum is below 1024. Otherwise the
		// caller's values pass through unchanged.
		if (1024 > myMaxWidth) {
			reqWidth = myMaxWidth;
		}
		if (1024 > myMaxHeight) {
			reqHeight = myMaxHeight;
		}

		// Double the sample size until both dimensions fit.
		int inSampleSize;
		// Uses integer division. With a 3000 x 2000 image and 1024 x 1024 requested, the steps are
		// 1 and 2, then 4 fits (750 x 500).
		for (inSampleSize = 1; height / inSampleSize > reqHeight || width / inSampleSize > reqWidth; inSampleSize *= 2) {
		}

	    return inSampleSize;
	}
	
	/**
	 * Add invisible view at top of activity layout to check max texture size.
	 * 
	 * @param activity The activity for which the layout should include a view to
	 * check the maximum texture size.
	 */
	public static void checkMaxTextureSize(Activity activity) {

		// Only API 14 and above support max bitmap width.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
			
			// Add the guide view only if the size is not known yet.
			boolean hasMax = maxWidth > 0 && maxHeight > 0;
			// Once both maxima are positive, no further guide view is added.
			if (!hasMax)
			{
			    ViewGroup contentView = (ViewGroup) activity.findViewById(android.R.id.content);
			    
			    if (contentView != null) {
				    contentView.addView(new MaxTextureSizeView(activity));
				}
			}
		}
		else {
			// Fall back to 1024 x 1024
			// Below API 14, 1024 x 1024 is assumed.
			maxWidth = 1024;
			maxHeight = 1024;
		}
	}
}
