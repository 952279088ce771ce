/*
 * Tells whether the app should animate, from the system animator duration scale.
 */
package com.mivorio.dev136619.app224259;

import android.app.Activity;
import android.provider.Settings;

final class AnimationHelper {

	/**
	 * False when the system's animations are switched off (animator duration scale 0).
	 */
	static boolean shouldAnimate(Activity activity) {
		// A missing setting counts as 1, so the app animates.
		return Settings.Global.getFloat(activity.getContentResolver(), Settings.Global.ANIMATOR_DURATION_SCALE, 1.0f) != 0.0f;
	}
}
