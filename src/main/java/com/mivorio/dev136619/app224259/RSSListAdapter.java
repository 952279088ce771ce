/*
 * Binds each row of the items cursor to the platform two-line item. The title goes on the first
 * line; the second line shows the pubdate, parsed and then formatted relative to the current time
 * by DateFormatter.
 */
package com.mivorio.dev136619.app224259;

import android.content.Context;
import android.database.Cursor;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CursorAdapter;
import android.widget.TextView;

import java.util.Date;

/**
 * Rows of the stored feed items: the title, and the date relative to now (empty when the item
 * has none).
 */
final class RSSListAdapter extends CursorAdapter {

	RSSListAdapter(Context context, Cursor cursor) {
		// Flags 0 sets neither auto-requery nor a content observer, so the owner must change or
		// swap the cursor to show new items.
		super(context, cursor, 0);
	}

	@Override
	public final View newView(Context context, Cursor cursor, ViewGroup parent) {
		return LayoutInflater.from(context).inflate(android.R.layout.simple_list_item_2, parent, false);
	}

	@Override
	public final void bindView(View view, Context context, Cursor cursor) {
		((TextView) view.findViewById(android.R.id.text1)).setText(cursor.getString(cursor.getColumnIndexOrThrow("title")));
		String pubDate = cursor.getString(cursor.getColumnIndexOrThrow("pubdate"));
		// A null column and an unparseable date, for which parseDate returns null, both leave the
		// second line empty.
		Date date = pubDate == null ? null : DateFormatter.parseDate(pubDate);
		((TextView) view.findViewById(android.R.id.text2)).setText(date == null ? "" : DateFormatter.formatDate(date, new Date()));
	}
}
