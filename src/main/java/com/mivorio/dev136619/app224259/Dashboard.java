/*
 * Lists the app's sections and starts the activity of the tapped row. The adapter is released when
 * the screen goes away.
 */
package com.mivorio.dev136619.app224259;

import android.app.ListActivity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;

/**
 * The app's start: one row for each section, in the order of R.array.activity_titles.
 */
public final class Dashboard extends ListActivity {

	/**
	 * The list position indexes this array, so it must hold one class per row, in the same order
	 * as the rows.
	 */
	static final Class<?>[] SECTIONS = { Gallery14502.class, RSSClassicActivity.class, About19043.class };

	private HighlightListAdapter adapter;

	@Override
	protected final void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		adapter = new HighlightListAdapter(this);
		setListAdapter(adapter);
	}

	@Override
	protected final void onListItemClick(ListView listView, View view, int position, long id) {
		// For example, position 0 opens Gallery14502 and position 2 opens About19043.
		startActivity(new Intent(this, SECTIONS[position]));
	}

	@Override
	protected final void onDestroy() {
		adapter.recycle();
		super.onDestroy();
	}
}
