/*
 * Keeps the downloaded feed items in one SQLite table. The autoincrement _id follows insertion
 * order, so rows read back by _id come in the order the loader wrote them. replaceItems swaps the
 * whole set at once, and queryItems gives the list and pager a cursor over it.
 */
package com.mivorio.dev136619.app224259;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.List;

/**
 * The stored items of the feed, in feed order.
 */
final class RSSDatabase extends SQLiteOpenHelper {

	RSSDatabase(Context context) {
		super(context, "rss.db", null, 1);
	}

	@Override
	public final void onCreate(SQLiteDatabase db) {
		// No column is NOT NULL, so an item with no pubdate or author stores null in that column.
		db.execSQL("CREATE TABLE items (_id INTEGER PRIMARY KEY AUTOINCREMENT, title TEXT, link TEXT, pubdate TEXT, author TEXT)");
	}

	@Override
	public final void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		db.execSQL("DROP TABLE IF EXISTS items");
		onCreate(db);
	}

	final Cursor queryItems() {
		return getReadableDatabase().query("items", null, null, null, null, null, "_id");
	}

	/**
	 * Replaces all stored items with these, in one transaction.
	 */
	final void replaceItems(List<ContentValues> items) {
		SQLiteDatabase db = getWritableDatabase();
		db.beginTransaction();
		try {
			// The delete and the inserts share one transaction: if an exception escapes before
			// setTransactionSuccessful, endTransaction rolls back and the earlier items remain.
			db.delete("items", null, null);
			for (ContentValues item : items) {
				db.insert("items", null, item);
			}
			db.setTransactionSuccessful();
		} finally {
			db.endTransaction();
		}
	}
}
