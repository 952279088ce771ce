/*
 * Queue entry that pairs an asset path with the callback to notify. The worker reads both after
 * taking it from the queue.
 */
package com.mivorio.dev136619.app224259;

final class BitmapRequest {
	final BitmapLoader loader;
	public String path;
	public BitmapCallback callback;
	
	BitmapRequest(BitmapLoader bitmapLoader) {
		loader = bitmapLoader;
	}
}
