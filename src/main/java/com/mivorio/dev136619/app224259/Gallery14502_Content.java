/*
 * Pages through the gallery's photos, one PhotoViewerFragment each, and holds the state those
 * pages share: overlay visibility, background colour, the photo loader and the wallpaper
 * receiver's registration. That registration is managed the same way as in Gallery14502.
 */
package com.mivorio.dev136619.app224259;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;

/**
 * The photo viewer: the gallery's photos one page each, opening at "index_position".
 */
public final class Gallery14502_Content extends FragmentActivity {

	/**
	 * Whether the title and caption show; a tap on a photo switches it for every page.
	 */
	boolean overlayVisible = true;
	/**
	 * The colour behind each photo.
	 */
	int displayOptions = Color.BLACK;
	boolean wallpaperPending = false;
	BitmapLoader photoLoader;
	private PhotoPagerAdapter adapter;
	private final ContentWallpaperReceiver wallpaperReceiver = new ContentWallpaperReceiver(this);

	@Override
	protected final void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		photoLoader = BitmapLoader.create(this);
		PhotoViewPager pager = new PhotoViewPager(this);
		// The fragment adapter needs the pager to carry an id in order to attach its pages.
		pager.setId(R.id.photo_pager);
		adapter = new PhotoPagerAdapter(this, getSupportFragmentManager());
		pager.setAdapter(adapter);
		pager.setCurrentItem(getIntent().getIntExtra("index_position", 0));
		setContentView(pager);
		MaxTextureSizeHelper.checkMaxTextureSize(this);
	}

	final void toggleOverlay() {
		overlayVisible = !overlayVisible;
		// Positions without a live fragment come back null and are skipped.
		for (int position = 0; position < adapter.getCount(); position++) {
			PhotoViewerFragment fragment = (PhotoViewerFragment) adapter.getExistingFragment(position);
			if (fragment != null) {
				fragment.showOverlay(overlayVisible);
			}
		}
	}

	final void setWallpaper(String path) {
		// Unregisters the receiver from an earlier press first, so a second long press never
		// registers it twice.
		unregisterWallpaperReceiver();
		wallpaperPending = Gallery14502.setWallpaper(this, path, wallpaperReceiver);
	}

	final void unregisterWallpaperReceiver() {
		if (wallpaperPending) {
			wallpaperPending = false;
			unregisterReceiver(wallpaperReceiver);
		}
	}

	@Override
	protected final void onDestroy() {
		// The receiver must not outlive the activity.
		unregisterWallpaperReceiver();
		super.onDestroy();
	}
}
