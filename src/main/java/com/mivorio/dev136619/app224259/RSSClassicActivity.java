/*
 * Shows the stored feed items from RSSDatabase in a pull-to-refresh list. A refresh runs
 * RSSFeedLoader on a new thread, and onFeedLoaded re-queries the items and ends the refresh. A
 * tapped row opens RSSClassicContentActivity at that position.
 */
package com.mivorio.dev136619.app224259;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

/**
 * The feed's stored items; pulling the list down downloads the feed again.
 */
public final class RSSClassicActivity extends Activity implements PullToRefreshBase.OnRefreshListener, AdapterView.OnItemClickListener {

	private RSSDatabase database;
	private PullToRefreshListView listView;
	private RSSListAdapter adapter;

	@Override
	protected final void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		database = new RSSDatabase(this);
		listView = new PullToRefreshListView(this);
		TextView emptyView = new TextView(this);
		emptyView.setGravity(Gravity.CENTER);
		emptyView.setText(R.string.rss_empty);
		listView.setEmptyView(emptyView);
		adapter = new RSSListAdapter(this, database.queryItems());
		ListView list = listView.getRefreshableView();
		list.setAdapter(adapter);
		list.setOnItemClickListener(this);
		listView.setOnRefreshListener(this);
		setContentView(listView);
		if (adapter.getCount() == 0) {
			// With nothing stored, a download starts at once; setRefreshing does not call the
			// listener, so onRefresh is called here.
			listView.setRefreshing();
			onRefresh();
		}
	}

	@Override
	public final void onRefresh() {
		new Thread(new RSSFeedLoader(this, getString(R.string.rss_feed_url), database)).start();
	}

	final void onFeedLoaded() {
		adapter.changeCursor(database.queryItems());
		listView.onRefreshComplete();
	}

	@Override
	public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		Intent intent = new Intent(this, RSSClassicContentActivity.class);
		// The position is read against a fresh query there, so both screens rely on queryItems
		// returning items in the same order.
		intent.putExtra("position", position);
		startActivity(intent);
	}

	@Override
	protected final void onDestroy() {
		// The adapter lets go of its cursor before the database closes.
		adapter.changeCursor(null);
		database.close();
		super.onDestroy();
	}
}
