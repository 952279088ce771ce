/*
 * Exercises the photo viewer's pager and zoomable image views with synthetic touch events from
 * TestSupport. The first test covers paging, the overlay toggle, long-press wallpaper, double-tap
 * zoom, pinch zoom and panning. The second covers the zoom limits and the spring-back below fit.
 * It also checks that an unzoomed drag turns the page and that pan and fling keep a zoomed photo
 * covering the view.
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
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class PhotoViewerTest {

	@Test
	public void pagesZoomsPansAndSetsTheWallpaper() throws Exception {
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), Gallery14502_Content.class).putExtra("index_position", 1);
		Gallery14502_Content content = Robolectric.buildActivity(Gallery14502_Content.class, intent).setup().get();
		PhotoViewPager pager = (PhotoViewPager) content.findViewById(R.id.photo_pager);
		// The index_position extra of 1 selects the second page at start.
		assertEquals(1, pager.getCurrentItem());
		// Pages are found by their overlay title, not by child index.
		PhotoPagerImageView photo = TestSupport.photoOnPage(pager, "Green disc");
		TestSupport.waitFor(() -> photo.getDrawable() != null);
		Bitmap bitmap = ((BitmapDrawable) photo.getDrawable()).getBitmap();
		assertEquals(800, bitmap.getWidth());
		assertEquals(600, bitmap.getHeight());

		// A fling whose down event never reached the photo is ignored.
		long down = SystemClock.uptimeMillis();
		// Only MOVE and UP are sent, with no ACTION_DOWN first, so the scale must stay at the
		// fitted 1.0.
		TestSupport.touch(photo, down, MotionEvent.ACTION_MOVE, 400, 300);
		SystemClock.sleep(20);
		TestSupport.touch(photo, down, MotionEvent.ACTION_MOVE, 200, 300);
		TestSupport.touch(photo, down, MotionEvent.ACTION_UP, 100, 300);
		assertEquals(1.0f, photo.getScale(), 0.01f);

		pager.setCurrentItem(2, false);
		PhotoPagerImageView next = TestSupport.photoOnPage(pager, "Blue tower");
		TestSupport.waitFor(() -> next.getDrawable() != null);
		// The height of 900 tells this photo apart from the 600-high one on page 1.
		assertEquals(900, ((BitmapDrawable) next.getDrawable()).getBitmap().getHeight());
		// The overlay is the photo's sibling at index 1, and the overlay's child 1 is the caption.
		ViewGroup overlay = (ViewGroup) ((ViewGroup) next.getParent()).getChildAt(1);
		assertEquals("A tall blue block.", ((TextView) overlay.getChildAt(1)).getText().toString());

		// A tap hides the overlay, a second shows it again.
		float x = pager.getWidth() / 2f, y = pager.getHeight() / 2f;
		TestSupport.tap(pager, x, y);
		// 400 ms of looper time outlasts the double-tap timeout, so the tap counts as single and
		// the overlay's change completes.
		TestSupport.idle(400);
		assertEquals(View.GONE, overlay.getVisibility());
		assertFalse(content.overlayVisible);
		TestSupport.tap(pager, x, y);
		TestSupport.idle(400);
		assertEquals(View.VISIBLE, overlay.getVisibility());

		// A long press sets the wallpaper; the broadcast then shows the toast once.
		TestSupport.longPress(pager, x, y);
		assertTrue(content.wallpaperPending);
		// The wallpaper is the current page's photo, 600 wide, not the 800-wide one from page 1.
		assertEquals(600, shadowOf(WallpaperManager.getInstance(content)).getBitmap(WallpaperManager.FLAG_SYSTEM).getWidth());
		RuntimeEnvironment.getApplication().sendBroadcast(new Intent(Intent.ACTION_WALLPAPER_CHANGED));
		RuntimeEnvironment.getApplication().sendBroadcast(new Intent(Intent.ACTION_WALLPAPER_CHANGED));
		TestSupport.idle(10);
		assertEquals(1, ShadowToast.shownToastCount());
		assertFalse(content.wallpaperPending);

		// A double tap zooms in, a second zooms back out.
		TestSupport.tap(pager, x, y);
		TestSupport.tap(pager, x, y);
		// Two taps in quick succession make a double tap. animate advances both the real clock and
		// the looper clock, so the zoom animation reaches 2.0.
		TestSupport.animate(30);
		assertEquals(2.0f, next.getScale(), 0.01f);
		assertTrue(next.getScale() <= next.getMaxZoom());
		TestSupport.tap(pager, x, y);
		TestSupport.tap(pager, x, y);
		TestSupport.animate(30);
		assertEquals(1.0f, next.getScale(), 0.01f);

		// A two-finger spread to twice the span zooms to twice the size.
		TestSupport.pinch(pager, x, y, 50, 100);
		assertEquals(2.0f, next.getScale(), 0.01f);

		// A drag on the zoomed photo moves it, and the page stays.
		float before = TestSupport.translateX(next);
		TestSupport.drag(pager, x, y, x - 150, y);
		// The 1 px tolerance absorbs rounding across the ten 15 px steps of the 150 px drag.
		assertEquals(before - 150, TestSupport.translateX(next), 1f);
		assertEquals(2, pager.getCurrentItem());
	}

	@Test
	public void zoomStaysWithinItsLimitsAndPanKeepsThePhotoOnScreen() throws Exception {
		// Built without an extra, so the viewer opens on page 0.
		Gallery14502_Content content = Robolectric.buildActivity(Gallery14502_Content.class).setup().get();
		PhotoViewPager pager = (PhotoViewPager) content.findViewById(R.id.photo_pager);
		PhotoPagerImageView photo = TestSupport.photoOnPage(pager, "Red field");
		TestSupport.waitFor(() -> photo.getDrawable() != null);
		float x = pager.getWidth() / 2f, y = pager.getHeight() / 2f;

		// Pinching in stops at 0.9, and on release the photo springs back to its fitted size.
		TestSupport.pinch(pager, x, y, 200, 20);
		assertEquals(0.9f, photo.getScale(), 0.001f);
		TestSupport.animate(30);
		assertEquals(1.0f, photo.getScale(), 0.01f);

		// Unzoomed, a drag turns the page.
		TestSupport.drag(pager, x + 100, y, x - 200, y);
		TestSupport.animate(40);
		assertEquals(1, pager.getCurrentItem());
		// Returning to page 0 makes the photo variable refer to the visible page again.
		pager.setCurrentItem(0, false);

		// Spreading far stops at the maximum zoom.
		TestSupport.pinch(pager, x, y, 20, 300);
		assertEquals(photo.getMaxZoom(), photo.getScale(), 0.001f);

		// A long drag right leaves no gap at the photo's left edge; a fling glides and stays inside.
		TestSupport.drag(pager, x, y, x + 2000, y);
		// A translation of 0 puts the image's left edge on the view's left edge despite 2000 px of
		// drag.
		assertEquals(0f, TestSupport.translateX(photo), 0.5f);
		photo.fling(-3000, 0);
		TestSupport.animate(40);
		float left = TestSupport.translateX(photo);
		// mapRadius(1) returns the matrix's uniform scale, so this is the drawn width. The right
		// edge, left plus width, must still reach the view's width.
		float width = ((BitmapDrawable) photo.getDrawable()).getBitmap().getWidth() * photo.getImageMatrix().mapRadius(1f);
		assertTrue(left < 0 && left + width >= photo.getWidth() - 0.5f);
		// Pan and fling at maximum zoom are consumed by the photo, so the pager stays on page 0.
		assertEquals(0, pager.getCurrentItem());
	}
}
