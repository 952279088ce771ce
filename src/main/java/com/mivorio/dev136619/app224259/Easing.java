/*
 * Cubic ease-out: at time t of duration d it returns a value rising from 0 to c; for example, t =
 * d/2 gives 0.875c.
 */
package com.mivorio.dev136619.app224259;

public final class Easing {
	
	public static float easeOutCubic(float t, float c, float d) {
		t = t / d - 1.0f;
		return c * (t*t*t + 1.0f) + 0.0f;
	}
}
