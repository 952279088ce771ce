package com.mivorio.dev136619.app224259;

/**
 * A mutable queue entry. resourceId is an index into the icon TypedArray.
 */
final class IconLoadRequest {
	final ActivityIconLoader loader;
	public int resourceId;
	public DrawableCallback target;
	
	IconLoadRequest(ActivityIconLoader activityIconLoader) {
		loader = activityIconLoader;
	}
}
