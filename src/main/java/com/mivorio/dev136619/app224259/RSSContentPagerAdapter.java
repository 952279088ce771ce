/*
 * Pager adapter that builds one content fragment for each cursor row. createFragment reads the
 * title, link and pubdate columns, asks the owning activity for the author and its content
 * settings, and formats the publication date before creating the fragment.
 */
package com.mivorio.dev136619.app224259;

import android.content.Context;
import android.database.Cursor;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

import java.util.Date;

public final class RSSContentPagerAdapter extends CursorPagerAdapter {
    final RSSClassicContentActivity activity;

    @Override
    public final Fragment createFragment(final Cursor cursor) {
        // getColumnIndexOrThrow throws when a column is absent, so the cursor must include title,
        // link and pubdate.
        final String title = cursor.getString(cursor.getColumnIndexOrThrow("title"));
        final String url = cursor.getString(cursor.getColumnIndexOrThrow("link"));
        final String author = activity.getAuthor(cursor);
        final String pubDate = cursor.getString(cursor.getColumnIndexOrThrow("pubdate"));
        String formattedDate = "";
        // A null or empty pubdate leaves the date as an empty string, and so does a value for
        // which parseDate returns null.
        if (pubDate != null && !pubDate.equals("")) {
            final Date date = DateFormatter.parseDate(pubDate);
            // The current time is passed to formatDate together with the parsed date.
            final Date currentDate = new Date();
            formattedDate = date == null ? "" : DateFormatter.formatDate(date, currentDate);
        }
        // The fragment receives the activity's shared contentSettings object as it is at creation
        // time.
        return RSSContentFragment.newInstance(title, url, author, formattedDate, activity.contentSettings);
    }

    public RSSContentPagerAdapter(RSSClassicContentActivity owner, Context context, FragmentManager fragmentManager, Cursor cursor) {
        super(context, fragmentManager, cursor);
        activity = owner;
    }
}
