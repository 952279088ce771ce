package com.mivorio.dev136619.app224259;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.WallpaperManager;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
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
		assertEquals(1, pager.getCurrentItem());
		PhotoPagerImageView photo = TestSupport.photoOnPage(pager, "Green disc");
		TestSupport.waitFor(() -> photo.getDrawable() != null);
		Bitmap bitmap = ((BitmapDrawable) photo.getDrawable()).getBitmap();
		assertEquals(800, bitmap.getWidth());
		assertEquals(600, bitmap.getHeight());

		pager.setCurrentItem(2, false);
		PhotoPagerImageView next = TestSupport.photoOnPage(pager, "Blue tower");
		TestSupport.waitFor(() -> next.getDrawable() != null);
		assertEquals(900, ((BitmapDrawable) next.getDrawable()).getBitmap().getHeight());
		ViewGroup overlay = (ViewGroup) ((ViewGroup) next.getParent()).getChildAt(1);
		assertEquals("A tall blue block.", ((TextView) overlay.getChildAt(1)).getText().toString());

		// A tap hides the overlay, a second shows it again.
		float x = pager.getWidth() / 2f, y = pager.getHeight() / 2f;
		TestSupport.tap(pager, x, y);
		TestSupport.idle(400);
		assertEquals(View.GONE, overlay.getVisibility());
		assertFalse(content.overlayVisible);
		TestSupport.tap(pager, x, y);
		TestSupport.idle(400);
		assertEquals(View.VISIBLE, overlay.getVisibility());

		// A long press sets the wallpaper; the broadcast then shows the toast once.
		TestSupport.longPress(pager, x, y);
		assertTrue(content.wallpaperPending);
		assertEquals(600, shadowOf(WallpaperManager.getInstance(content)).getBitmap(WallpaperManager.FLAG_SYSTEM).getWidth());
		RuntimeEnvironment.getApplication().sendBroadcast(new Intent(Intent.ACTION_WALLPAPER_CHANGED));
		RuntimeEnvironment.getApplication().sendBroadcast(new Intent(Intent.ACTION_WALLPAPER_CHANGED));
		TestSupport.idle(10);
		assertEquals(1, ShadowToast.shownToastCount());
		assertFalse(content.wallpaperPending);

		// A double tap zooms in, a second zooms back out.
		TestSupport.tap(pager, x, y);
		TestSupport.tap(pager, x, y);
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
		assertEquals(before - 150, TestSupport.translateX(next), 1f);
		assertEquals(2, pager.getCurrentItem());
	}
}
