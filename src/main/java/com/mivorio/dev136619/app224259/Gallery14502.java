/*
 * Shows the gallery as a three-column grid of thumbnails and sets a photo as the wallpaper on a
 * long press. The static setWallpaper is shared with Gallery14502_Content: it copies an asset into
 * the WallpaperManager and registers the caller's receiver. wallpaperPending records that
 * registration, so unregisterWallpaperReceiver and onDestroy unregister it exactly once.
 */
package com.mivorio.dev136619.app224259;

import android.app.Activity;
import android.app.WallpaperManager;
import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;

import java.io.IOException;
import java.io.InputStream;

/**
 * The image gallery: a grid of thumbnails. A click opens the photo in Gallery14502_Content, a
 * long press sets it as the wallpaper.
 */
public final class Gallery14502 extends Activity implements AdapterView.OnItemLongClickListener {

	static final String PHOTO_FOLDER = "Gallery14502/gallery_224259_136619_14502/";
	private static final int COLUMNS = 3;

	/**
	 * The side of a square grid cell, in pixels.
	 */
	int thumbnailSize;
	boolean wallpaperPending = false;
	private final GalleryWallpaperReceiver wallpaperReceiver = new GalleryWallpaperReceiver(this);

	@Override
	protected final void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Three equal columns fill the screen width: a display 1080 px wide gives cells of 360 px.
		thumbnailSize = getResources().getDisplayMetrics().widthPixels / COLUMNS;
		GridView grid = new GridView(this);
		grid.setNumColumns(COLUMNS);
		grid.setAdapter(new GalleryGridAdapter(this, this));
		grid.setOnItemClickListener(new GalleryItemClickListener(this));
		grid.setOnItemLongClickListener(this);
		setContentView(grid);
	}

	@Override
	public final boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
		// Drops the registration left by an earlier press first, so the receiver is never
		// registered twice.
		unregisterWallpaperReceiver();
		// The array's order must follow the grid's, because the position picks the file name.
		String[] photoFiles = getResources().getStringArray(R.array.Gallery14502_photo_files);
		wallpaperPending = setWallpaper(this, PHOTO_FOLDER + photoFiles[position], wallpaperReceiver);
		// Consumes the press, so no item click follows it.
		return true;
	}

	/**
	 * Sets the asset at path as the wallpaper, then registers the receiver for the
	 * wallpaper-changed broadcast. Returns false, registering nothing, when it could not be set.
	 */
	static boolean setWallpaper(Activity activity, String path, BroadcastReceiver receiver) {
		try {
			// The stream closes in finally even when setStream fails. An IOException from either
			// step returns false before anything is registered.
			InputStream inputStream = activity.getAssets().open(path);
			try {
				WallpaperManager.getInstance(activity).setStream(inputStream);
			} finally {
				inputStream.close();
			}
		} catch (IOException e) {
			return false;
		}
		activity.registerReceiver(receiver, new IntentFilter(Intent.ACTION_WALLPAPER_CHANGED));
		return true;
	}

	final void unregisterWallpaperReceiver() {
		if (wallpaperPending) {
			wallpaperPending = false;
			unregisterReceiver(wallpaperReceiver);
		}
	}

	@Override
	protected final void onDestroy() {
		unregisterWallpaperReceiver();
		super.onDestroy();
	}
}
