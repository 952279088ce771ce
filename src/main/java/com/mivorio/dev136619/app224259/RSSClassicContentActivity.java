/*
 * Pages through the stored feed items using its own database connection and cursor. The pager
 * adapter reads the cursor, and both stay open until onDestroy closes them, cursor first.
 */
package com.mivorio.dev136619.app224259;

import android.database.Cursor;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;

/**
 * The stored feed items one page each, opening at the item at "position".
 */
public final class RSSClassicContentActivity extends FragmentActivity {

	/**
	 * Whether the article's page may run JavaScript.
	 */
	boolean contentSettings = true;
	private RSSDatabase database;
	private Cursor cursor;

	@Override
	protected final void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		database = new RSSDatabase(this);
		cursor = database.queryItems();
		ViewPager pager = new ViewPager(this);
		// The fragment adapter needs the pager to carry an id.
		pager.setId(R.id.rss_pager);
		pager.setAdapter(new RSSContentPagerAdapter(this, this, getSupportFragmentManager(), cursor));
		pager.setCurrentItem(getIntent().getIntExtra("position", 0));
		setContentView(pager);
	}

	/**
	 * The item's author, empty when it has none.
	 */
	final String getAuthor(Cursor cursor) {
		// Throws if the cursor has no author column; a null value becomes the empty string.
		String author = cursor.getString(cursor.getColumnIndexOrThrow("author"));
		return author == null ? "" : author;
	}

	@Override
	protected final void onDestroy() {
		cursor.close();
		database.close();
		super.onDestroy();
	}
}
