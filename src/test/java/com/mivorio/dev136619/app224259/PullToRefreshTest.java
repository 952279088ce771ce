/*
 * Wraps a plain ArrayAdapter in a PullToRefreshListView inside a bare activity and counts calls to
 * the refresh listener. Synthetic drags check three cases. An empty list's empty view can be
 * pulled to refresh, while a pull shorter than the header, or one taken back before release, does
 * not refresh. Once the list is scrolled away from its top, a downward drag scrolls it instead of
 * pulling.
 */
package com.mivorio.dev136619.app224259;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicInteger;

@RunWith(RobolectricTestRunner.class)
public class PullToRefreshTest {

	@Test
	public void onlyAPullReleasedPastTheHeaderAtTheListsTopRefreshes() throws Exception {
		Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
		PullToRefreshListView view = new PullToRefreshListView(activity);
		AtomicInteger refreshes = new AtomicInteger();
		view.setOnRefreshListener(refreshes::incrementAndGet);
		TextView empty = new TextView(activity);
		view.setEmptyView(empty);
		ArrayList<String> rows = new ArrayList<String>();
		ArrayAdapter<String> adapter = new ArrayAdapter<String>(activity, android.R.layout.simple_list_item_1, rows);
		view.getRefreshableView().setAdapter(adapter);
		activity.setContentView(view);
		// Idling lets layout run, so headerHeight is measured before it is read.
		TestSupport.idle(10);
		int header = view.headerHeight;

		// While the list is empty, its empty view shows and can be pulled.
		assertEquals(View.VISIBLE, empty.getVisibility());
		assertEquals(View.GONE, view.getRefreshableView().getVisibility());
		// header * 2 + 40 is the long pull used throughout; it reaches RELEASE_TO_REFRESH, while a
		// pull of one header height does not.
		RSSFeedTest.pull(view, header * 2 + 40);
		assertEquals(1, refreshes.get());
		assertEquals(PullToRefreshBase.REFRESHING, view.state);
		// The view stays REFRESHING until onRefreshComplete, after which the header scrolls back
		// out to scrollY 0.
		view.onRefreshComplete();
		TestSupport.animate(20);
		assertEquals(0, view.getScrollY());

		for (int i = 0; i < 100; i++) {
			rows.add("row " + i);
		}
		// Filling the list hides the empty view and shows the ListView, so the later pulls act on
		// the list itself.
		adapter.notifyDataSetChanged();
		TestSupport.idle(10);
		assertEquals(View.GONE, empty.getVisibility());

		// A pull short of the header's height springs back without a refresh.
		RSSFeedTest.pull(view, header);
		assertEquals(PullToRefreshBase.PULL_TO_REFRESH, view.state);
		TestSupport.animate(20);
		assertEquals(0, view.getScrollY());

		// Past the header and back again, release no longer refreshes.
		long down = SystemClock.uptimeMillis();
		TestSupport.touch(view, down, MotionEvent.ACTION_DOWN, 100, 10);
		TestSupport.touch(view, down, MotionEvent.ACTION_MOVE, 100, 40);
		// Moving 40 + header * 2 px below the start enters RELEASE_TO_REFRESH. Returning to y 40
		// before the up drops back to PULL_TO_REFRESH, so the release does not refresh.
		TestSupport.touch(view, down, MotionEvent.ACTION_MOVE, 100, 10 + header * 2 + 40);
		assertEquals(PullToRefreshBase.RELEASE_TO_REFRESH, view.state);
		TestSupport.touch(view, down, MotionEvent.ACTION_MOVE, 100, 40);
		TestSupport.touch(view, down, MotionEvent.ACTION_UP, 100, 40);
		assertEquals(PullToRefreshBase.PULL_TO_REFRESH, view.state);

		// Scrolled down, a drag down scrolls the list instead of pulling.
		view.getRefreshableView().setSelection(50);
		TestSupport.idle(100);
		RSSFeedTest.pull(view, header * 2 + 40);
		assertEquals(1, refreshes.get());
	}
}
