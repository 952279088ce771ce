/*
 * Drives the gallery grid end to end. Three thumbnails are decoded, a click opens the photo viewer
 * at that index, and a long click sets the wallpaper. A single toast follows only when the
 * wallpaper-changed broadcast arrives.
 */
package com.mivorio.dev136619.app224259;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.WallpaperManager;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ImageView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class GalleryTest {

	@Test
	public void showsThumbnailsOpensPhotosAndSetsTheWallpaper() throws Exception {
		Gallery14502 gallery = Robolectric.buildActivity(Gallery14502.class).setup().get();
		GridView grid = (GridView) ((ViewGroup) gallery.findViewById(android.R.id.content)).getChildAt(0);
		assertEquals(3, grid.getChildCount());
		// Thumbnails come from a worker; waiting on the last cell lets the main looper deliver
		// them before the size check.
		TestSupport.waitFor(() -> ((ImageView) grid.getChildAt(2).findViewById(R.id.thumbnail)).getDrawable() != null);
		Bitmap thumbnail = ((BitmapDrawable) ((ImageView) grid.getChildAt(1).findViewById(R.id.thumbnail)).getDrawable()).getBitmap();
		assertEquals(120, thumbnail.getWidth());
		// Each thumbnail must come out at exactly 120 by 90 pixels.
		assertEquals(90, thumbnail.getHeight());

		grid.performItemClick(grid.getChildAt(1), 1, 1);
		Intent intent = shadowOf(gallery).getNextStartedActivity();
		assertEquals(Gallery14502_Content.class.getName(), intent.getComponent().getClassName());
		// The viewer learns which photo to show from the index_position extra, here 1.
		assertEquals(1, intent.getIntExtra("index_position", -1));

		grid.getOnItemLongClickListener().onItemLongClick(grid, grid.getChildAt(0), 0, 0);
		// The flag stays set after the wallpaper call; it clears only when a wallpaper-changed
		// broadcast is received.
		assertTrue(gallery.wallpaperPending);
		Bitmap wallpaper = shadowOf(WallpaperManager.getInstance(gallery)).getBitmap(WallpaperManager.FLAG_SYSTEM);
		// The wallpaper is the full-size photo, 1600 wide, not the thumbnail.
		assertEquals(1600, wallpaper.getWidth());
		RuntimeEnvironment.getApplication().sendBroadcast(new Intent(Intent.ACTION_WALLPAPER_CHANGED));
		// The second broadcast arrives when nothing is pending, so the toast count must stay at 1.
		RuntimeEnvironment.getApplication().sendBroadcast(new Intent(Intent.ACTION_WALLPAPER_CHANGED));
		// Broadcast receivers run on the main looper, so it is idled before the toast is checked.
		shadowOf(android.os.Looper.getMainLooper()).idle();
		assertEquals(1, ShadowToast.shownToastCount());
		assertEquals(gallery.getString(R.string.wallpaper_set_successfully), ShadowToast.getTextOfLatestToast());
		assertFalse(gallery.wallpaperPending);
	}
}
