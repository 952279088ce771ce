package com.mivorio.dev136619.app224259;

/**
 * A mutable queue entry. position is the row's index into the icon TypedArray.
 */
final class IconLoadRequest {
	final ActivityIconLoader loader;
	public int position;
	public DrawableCallback target;
	
	IconLoadRequest(ActivityIconLoader activityIconLoader) {
		loader = activityIconLoader;
	}
}
