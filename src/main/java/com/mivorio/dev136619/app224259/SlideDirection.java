/*
 * Callers of SlidingBanner.show pass one of these to pick the banner's motion.
 */
package com.mivorio.dev136619.app224259;

/**
 * How SlidingBanner.show adds its view: UP and DOWN slide it out later, STATIC adds it without
 * animating.
 */
public enum SlideDirection {
	UP,
	DOWN,
	STATIC
}
