/*
 * Broadcast receiver that shows the wallpaper-set toast only while Gallery14502 has
 * wallpaperPending set, then asks the gallery to unregister the receiver.
 */
package com.mivorio.dev136619.app224259;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

/**
 * Receiver that shows the wallpaper-set Toast message for the gallery.
 */
final class GalleryWallpaperReceiver extends BroadcastReceiver {

	final Gallery14502 gallery;
	
	GalleryWallpaperReceiver(Gallery14502 gallery) {
		super();
		this.gallery = gallery;
	}
	
	@Override
	public final void onReceive(Context context, Intent intent) {
		if (this.gallery.wallpaperPending)
		{
			Toast.makeText(context, R.string.wallpaper_set_successfully, Toast.LENGTH_LONG).show();    	            
			
			// Unregistering right after the toast keeps it from showing again.
			gallery.unregisterWallpaperReceiver();
		}
	}
}
