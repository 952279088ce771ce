/*
 * Fills the items table from the stub feed file, then opens the article pager at position 1. It
 * checks each page's title, author, date and web view, and how the web view client handles tel:
 * and link URLs. A second test pins DateFormatter's parsing of RFC 822-style dates and its
 * relative formatting.
 */
package com.mivorio.dev136619.app224259;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowWebView;

import java.io.FileInputStream;
import java.util.Date;

@RunWith(RobolectricTestRunner.class)
public class RSSContentTest {

	@Test
	public void pagesThroughTheStoredArticles() throws Exception {
		RSSDatabase database = new RSSDatabase(RuntimeEnvironment.getApplication());
		// Writing straight to the database lets the activity read stored items with no network.
		database.replaceItems(RSSFeedLoader.parse(new FileInputStream("stubs/feed.xml")));
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), RSSClassicContentActivity.class).putExtra("position", 1);
		RSSClassicContentActivity activity = Robolectric.buildActivity(RSSClassicContentActivity.class, intent).setup().get();
		ViewPager pager = (ViewPager) activity.findViewById(R.id.rss_pager);
		ViewGroup page = page(pager, "Pull down to refresh");
		// A page's children run title, author, date, then the web view at index 4.
		assertEquals("Ben Writer", ((TextView) page.getChildAt(1)).getText().toString());
		assertFalse(((TextView) page.getChildAt(2)).getText().toString().isEmpty());
		WebView webView = (WebView) page.getChildAt(4);
		// The web view loads the item's link rather than rendering text from the feed.
		assertEquals("http://localhost:8765/articles/refresh.html", shadowOf(webView).getLastLoadedUrl());

		pager.setCurrentItem(2, false);
		TestSupport.idle(10);
		ViewGroup next = page(pager, "An undated note");
		// An item without author or pubdate shows empty texts rather than null.
		assertEquals("", ((TextView) next.getChildAt(1)).getText().toString());
		assertEquals("", ((TextView) next.getChildAt(2)).getText().toString());

		// A tel: link is handed to the dialer instead of loading in the web view.
		shadowOf(webView).getWebViewClient().shouldOverrideUrlLoading(webView, "tel:5550100");
		assertEquals(Intent.ACTION_DIAL, shadowOf(activity).getNextStartedActivity().getAction());
		// A tapped anchor is simulated first, and such a link must leave as an ACTION_VIEW intent
		// for that URL.
		shadowOf(webView).setHitTestResult(ShadowWebView.createHitTestResult(WebView.HitTestResult.SRC_ANCHOR_TYPE, "http://localhost:8765/other.html"));
		shadowOf(webView).getWebViewClient().shouldOverrideUrlLoading(webView, "http://localhost:8765/other.html");
		Intent browser = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, browser.getAction());
		assertEquals("http://localhost:8765/other.html", browser.getDataString());
	}

	@Test
	public void parsesFeedDatesAndFormatsThemRelativeToNow() {
		Date gmt = DateFormatter.parseDate("Mon, 07 Dec 2026 09:30:00 GMT");
		assertEquals(1796635800000L, gmt.getTime());
		// Surrounding spaces, a missing weekday and a +0200 offset are all accepted. 10:30 at
		// +0200 is 08:30 GMT, one hour before 09:30 GMT, hence minus 3600000 ms.
		assertEquals(gmt.getTime() - 3600000L, DateFormatter.parseDate(" 07 Dec 2026 10:30:00 +0200 ").getTime());
		// ISO 8601 text and the empty string give null rather than throwing.
		assertNull(DateFormatter.parseDate("2026-12-07T09:30:00Z"));
		assertNull(DateFormatter.parseDate(""));
		// 300000 ms before the reference time is five minutes, written as "5 minutes ago".
		assertEquals("5 minutes ago", DateFormatter.formatDate(new Date(gmt.getTime() - 300000L), gmt));
	}

	/**
	 * Descends through first children until one is a TextView, whose text is taken as the page
	 * title.
	 */
	private static ViewGroup page(ViewGroup pager, String title) {
		for (int i = 0; i < pager.getChildCount(); i++) {
			ViewGroup page = (ViewGroup) pager.getChildAt(i);
			while (!(page.getChildAt(0) instanceof TextView)) {
				page = (ViewGroup) page.getChildAt(0);
			}
			if (((TextView) page.getChildAt(0)).getText().toString().equals(title)) {
				return page;
			}
		}
		throw new AssertionError("no page " + title);
	}
}
