/*
 * Main-thread runnable that delivers a freshly loaded icon drawable to the request's target, if
 * the request has one.
 */
package com.mivorio.dev136619.app224259;

import android.graphics.drawable.Drawable;

final class IconDeliveryTask implements Runnable {
	final IconLoaderTask task;
	final IconLoadRequest request;
	final Drawable drawable;
	
	IconDeliveryTask(IconLoaderTask iconLoaderTask, IconLoadRequest iconLoadRequest, Drawable iconDrawable) {
		task = iconLoaderTask;
		request = iconLoadRequest;
		drawable = iconDrawable;
	}
	
	@Override
	public final void run() {
		if(request.target != null) {
			request.target.onDrawableLoaded(drawable);
		}
	}
}
