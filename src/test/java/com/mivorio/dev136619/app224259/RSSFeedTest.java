/*
 * Serves the stub feed from a local HttpServer on the port of rss_feed_url, so the app's real
 * loader downloads it. The end-to-end test covers the first load and a pull that fetches an edited
 * feed with one more item. It also covers a pull after the server stops, which keeps the old rows,
 * and a row click that opens the content activity at that position. The second test checks parse
 * on an inline feed.
 */
package com.mivorio.dev136619.app224259;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContentValues;
import android.content.Intent;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.ByteArrayInputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class RSSFeedTest {

	private HttpServer server;
	/**
	 * volatile because the server's handler thread reads it while the test thread replaces it
	 * between pulls.
	 */
	private volatile String feed;

	@Before
	public void serveFeed() throws Exception {
		feed = new String(Files.readAllBytes(Paths.get("stubs/feed.xml")), StandardCharsets.UTF_8);
		URL url = new URL(org.robolectric.RuntimeEnvironment.getApplication().getString(R.string.rss_feed_url));
		server = HttpServer.create(new InetSocketAddress("127.0.0.1", url.getPort()), 0);
		server.createContext("/feed.xml", exchange -> {
			// The body is rebuilt from feed on each request, so an edit takes effect on the next
			// pull.
			byte[] body = feed.getBytes(StandardCharsets.UTF_8);
			exchange.sendResponseHeaders(200, body.length);
			try (OutputStream out = exchange.getResponseBody()) {
				out.write(body);
			}
		});
		server.start();
	}

	@After
	public void stopServer() {
		server.stop(0);
	}

	@Test
	public void downloadsListsRefreshesAndOpensArticles() throws Exception {
		RSSClassicActivity activity = Robolectric.buildActivity(RSSClassicActivity.class).setup().get();
		PullToRefreshListView pullView = (PullToRefreshListView) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
		ListView list = pullView.getRefreshableView();
		// The stub has three items; waitFor lets the loader thread finish and the main looper run
		// the posted callback.
		TestSupport.waitFor(() -> list.getChildCount() == 3);
		assertEquals("Opening the gallery", text(list, 0, android.R.id.text1));
		assertFalse(text(list, 1, android.R.id.text2).isEmpty());
		assertEquals("An undated note", text(list, 2, android.R.id.text1));
		// The undated item leaves its date line empty.
		assertEquals("", text(list, 2, android.R.id.text2));
		assertEquals(PullToRefreshBase.PULL_TO_REFRESH, pullView.state);

		// The new item is inserted before the first one, so after the refresh it is row 0 of four.
		feed = feed.replaceFirst("<item>", "<item><title>Fresh news</title><link>http://localhost:8765/fresh.html</link></item><item>");
		pull(pullView, pullView.headerHeight * 2 + 40);
		TestSupport.waitFor(() -> list.getChildCount() == 4);
		assertEquals("Fresh news", text(list, 0, android.R.id.text1));
		TestSupport.animate(20);
		assertEquals(0, pullView.getScrollY());

		// With the server stopped the download fails. The pull must still end in PULL_TO_REFRESH,
		// and the four stored rows remain.
		server.stop(0);
		pull(pullView, pullView.headerHeight * 2 + 40);
		TestSupport.waitFor(() -> pullView.state == PullToRefreshBase.PULL_TO_REFRESH);
		assertEquals(4, list.getChildCount());

		list.performItemClick(list.getChildAt(2), 2, 2);
		Intent intent = shadowOf(activity).getNextStartedActivity();
		assertEquals(RSSClassicContentActivity.class.getName(), intent.getComponent().getClassName());
		// The clicked row's list position travels as the position extra.
		assertEquals(2, intent.getIntExtra("position", -1));
	}

	@Test
	public void parsesTheItemsOfAFeed() throws Exception {
		String xml = "<rss xmlns:dc=\"http://purl.org/dc/elements/1.1/\"><channel><title>Channel</title><link>http://c/</link>"
				+ "<item><title> A </title><link>http://a/</link><pubDate>Mon, 07 Dec 2026 09:30:00 GMT</pubDate><author>ann</author>"
				+ "<category>x</category></item>"
				+ "<item><title><![CDATA[B & b]]></title><dc:creator>bob</dc:creator></item></channel></rss>";
		List<ContentValues> items = RSSFeedLoader.parse(new ByteArrayInputStream(xml.getBytes(StandardCharsets.UTF_8)));
		assertEquals(2, items.size());
		assertEquals("A", items.get(0).getAsString("title"));
		assertEquals("http://a/", items.get(0).getAsString("link"));
		assertEquals("Mon, 07 Dec 2026 09:30:00 GMT", items.get(0).getAsString("pubdate"));
		assertEquals("ann", items.get(0).getAsString("author"));
		// Exactly four keys, so category was dropped.
		assertEquals(4, items.get(0).size());
		assertEquals("B & b", items.get(1).getAsString("title"));
		assertEquals("bob", items.get(1).getAsString("author"));
		assertFalse(items.get(1).containsKey("pubdate"));
	}

	private static String text(ListView list, int row, int id) {
		return ((TextView) list.getChildAt(row).findViewById(id)).getText().toString();
	}

	/**
	 * Drags the view down by distance from its top, then releases.
	 */
	static void pull(ViewGroup view, float distance) {
		// Ten equal moves from y 10 to 10 + distance, sharing one down time, form one gesture; for
		// example, distance 100 moves 10 px per step.
		long down = android.os.SystemClock.uptimeMillis();
		TestSupport.touch(view, down, MotionEvent.ACTION_DOWN, 100, 10);
		for (int step = 1; step <= 10; step++) {
			TestSupport.touch(view, down, MotionEvent.ACTION_MOVE, 100, 10 + distance * step / 10);
		}
		TestSupport.touch(view, down, MotionEvent.ACTION_UP, 100, 10 + distance);
	}
}
