/*
 * A single method, so a lambda or inner class can supply the zoom handling.
 */
package com.mivorio.dev136619.app224259;

/**
 * Receives each step of a zoom gesture: the step's scale factor and its focus point.
 */
interface ZoomCallback {
	boolean onZoom(float scale, float focusX, float focusY);
}
