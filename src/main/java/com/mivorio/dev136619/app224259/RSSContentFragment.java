/*
 * Builds one feed item's page in code: the title, author and date from the arguments, then a
 * progress bar and a WebView loading the item's URL. RSSContentWebViewClient receives this
 * fragment. onLoadStarted and onLoadFinished show and hide the bar, and loading sets the bar's
 * state when the view is built.
 */
package com.mivorio.dev136619.app224259;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * One feed item: its title, author and date, and its link's page below them.
 */
public final class RSSContentFragment extends Fragment {

	boolean loading = false;
	private ProgressBar progressBar;

	static RSSContentFragment newInstance(String title, String url, String author, String formattedDate, boolean contentSettings) {
		// The values are kept in the arguments, which the framework restores when it recreates the
		// fragment.
		Bundle args = new Bundle();
		args.putString("title", title);
		args.putString("url", url);
		args.putString("author", author);
		args.putString("formattedDate", formattedDate);
		args.putBoolean("contentSettings", contentSettings);
		RSSContentFragment fragment = new RSSContentFragment();
		fragment.setArguments(args);
		return fragment;
	}

	@Override
	public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		Bundle args = getArguments();
		Context context = getActivity();
		LinearLayout layout = new LinearLayout(context);
		layout.setOrientation(LinearLayout.VERTICAL);
		TextView title = new TextView(context);
		title.setTextAppearance(context, android.R.style.TextAppearance_Large);
		title.setText(args.getString("title"));
		layout.addView(title);
		TextView author = new TextView(context);
		author.setText(args.getString("author"));
		layout.addView(author);
		TextView date = new TextView(context);
		date.setText(args.getString("formattedDate"));
		layout.addView(date);
		progressBar = new ProgressBar(context, null, android.R.attr.progressBarStyleHorizontal);
		progressBar.setIndeterminate(true);
		// A load already marked as running shows its bar on a rebuilt view.
		progressBar.setVisibility(loading ? View.VISIBLE : View.GONE);
		layout.addView(progressBar);
		WebView webView = new WebView(context);
		// Whether JavaScript runs follows the caller's contentSettings flag.
		webView.getSettings().setJavaScriptEnabled(args.getBoolean("contentSettings"));
		webView.setWebViewClient(new RSSContentWebViewClient(this));
		// Height 0 with weight 1 gives the page all the space under the text.
		layout.addView(webView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1.0f));
		webView.loadUrl(args.getString("url"));
		return layout;
	}

	/**
	 * progressBar exists only after onCreateView, so these calls need the view to be built.
	 */
	final void onLoadStarted() {
		progressBar.setVisibility(View.VISIBLE);
	}

	final void onLoadFinished() {
		progressBar.setVisibility(View.GONE);
	}
}
