/*
 * Fetches the feed over HTTP on whichever thread runs it and parses each item element into a
 * ContentValues row. It then hands the whole list to RSSDatabase.replaceItems. Whether or not that
 * worked, it posts onFeedLoaded through a handler, so the activity always hears back and rereads
 * the table.
 */
package com.mivorio.dev136619.app224259;

import android.content.ContentValues;
import android.os.Handler;
import android.util.Xml;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;

/**
 * Downloads the feed on its own thread and stores its items; then, on the main thread, tells the
 * list. When the download fails, the stored items stay.
 */
final class RSSFeedLoader implements Runnable {
	final RSSClassicActivity activity;
	private final String url;
	private final RSSDatabase database;
	/**
	 * A no-argument Handler binds to the looper of the constructing thread, so the loader must be
	 * built on the main thread for onFeedLoaded to run there.
	 */
	private final Handler mainHandler = new Handler();

	RSSFeedLoader(RSSClassicActivity activity, String url, RSSDatabase database) {
		this.activity = activity;
		this.url = url;
		this.database = database;
	}

	@Override
	public final void run() {
		try {
			HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
			connection.setConnectTimeout(10000);
			connection.setReadTimeout(10000);
			try {
				// parse finishes before replaceItems is called, so a network or XML error throws
				// first and leaves the stored items untouched.
				database.replaceItems(parse(connection.getInputStream()));
			} finally {
				connection.disconnect();
			}
		} catch (IOException e) {
		} catch (XmlPullParserException e) {
		}
		mainHandler.post(new Runnable() {
			@Override
			public void run() {
				activity.onFeedLoaded();
			}
		});
	}

	/**
	 * The items of an RSS 2.0 feed: title, link, pubdate and author (or dc:creator), as columns.
	 */
	static ArrayList<ContentValues> parse(InputStream inputStream) throws XmlPullParserException, IOException {
		ArrayList<ContentValues> items = new ArrayList<ContentValues>();
		XmlPullParser parser = Xml.newPullParser();
		parser.setInput(inputStream, null);
		ContentValues item = null;
		// item is non-null only between an item's start and end tags, so the channel's own title
		// and link are skipped.
		for (int event = parser.getEventType(); event != XmlPullParser.END_DOCUMENT; event = parser.next()) {
			if (event == XmlPullParser.START_TAG) {
				String name = parser.getName();
				if (name.equals("item")) {
					item = new ContentValues();
				} else if (item != null) {
					// The parser reports dc:creator by its local name creator, which maps to
					// author, and pubDate maps to the pubdate column. Other tags such as category
					// fail the next check and are dropped.
					String column = name.equals("pubDate") ? "pubdate" : name.equals("creator") ? "author" : name;
					if (column.equals("title") || column.equals("link") || column.equals("pubdate") || column.equals("author")) {
						// nextText reads the element's text, CDATA included, and trim turns " A "
						// into "A". A repeated tag overwrites the earlier value.
						item.put(column, parser.nextText().trim());
					}
				}
			} else if (event == XmlPullParser.END_TAG && parser.getName().equals("item")) {
				items.add(item);
				item = null;
			}
		}
		return items;
	}
}
