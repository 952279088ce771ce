/*
 * Starts the dashboard list and checks its three rows against the title and subtitle string
 * arrays. It then checks that every thumbnail loads and that clicking row i opens the activity
 * class Dashboard.SECTIONS[i].
 */
package com.mivorio.dev136619.app224259;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DashboardTest {

	@Test
	public void listsTheSectionsWithIconsAndOpensEach() throws Exception {
		Dashboard dashboard = Robolectric.buildActivity(Dashboard.class).setup().get();
		ListView list = dashboard.getListView();
		String[] titles = dashboard.getResources().getStringArray(R.array.activity_titles);
		String[] subtitles = dashboard.getResources().getStringArray(R.array.activity_subtitles);
		// The loops index rows by the titles array, so that array must also have three entries.
		assertEquals(3, list.getChildCount());
		for (int i = 0; i < titles.length; i++) {
			View row = list.getChildAt(i);
			assertEquals(titles[i], ((TextView) row.findViewById(R.id.dashboard_title)).getText().toString());
			TextView subtitle = (TextView) row.findViewById(R.id.dashboard_subtitle);
			assertEquals(subtitles[i], subtitle.getText().toString());
			// A row with an empty subtitle must hide it with GONE, leaving only the title.
			assertEquals(subtitles[i].isEmpty() ? View.GONE : View.VISIBLE, subtitle.getVisibility());
		}
		// Thumbnails load off the main thread. The test waits for the last row's image and then
		// expects the others to be set too, which the next loop asserts.
		TestSupport.waitFor(() -> ((ImageView) list.getChildAt(2).findViewById(R.id.dashboard_thumbnail)).getDrawable() != null);
		for (int i = 0; i < titles.length; i++) {
			assertNotNull(((ImageView) list.getChildAt(i).findViewById(R.id.dashboard_thumbnail)).getDrawable());
			// Position and id are both i. Each started intent is read back at once, so the intents
			// are matched to rows in order.
			list.performItemClick(list.getChildAt(i), i, i);
			assertEquals(Dashboard.SECTIONS[i].getName(), shadowOf(dashboard).getNextStartedActivity().getComponent().getClassName());
		}
	}
}
