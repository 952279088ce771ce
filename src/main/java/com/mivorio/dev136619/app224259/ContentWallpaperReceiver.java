/*
 * Broadcast receiver that shows the wallpaper-set toast only while Gallery14502_Content has
 * wallpaperPending set, then asks that content to unregister the receiver.
 */
package com.mivorio.dev136619.app224259;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

/**
 * Receiver that shows the wallpaper-set Toast message for the gallery content.
 */
final class ContentWallpaperReceiver extends BroadcastReceiver {

	final Gallery14502_Content content;
	
	ContentWallpaperReceiver(Gallery14502_Content content) {
		super();
		this.content = content;
	}

	@Override
	public final void onReceive(Context context, Intent intent) {
		if (this.content.wallpaperPending) {
			Toast.makeText(context, R.string.wallpaper_set_successfully, Toast.LENGTH_LONG).show();    	            
			
			// Unregistering right after the toast keeps it from showing again.
			content.unregisterWallpaperReceiver();
		}
	}
}
