/*
 * Builds the About screen in code as a vertical stack of the app name, the about text and a
 * coloured link. It then opens the link's URL in a browser through BrowserLauncher, and openLink
 * swallows the case where no app can show it.
 */
package com.mivorio.dev136619.app224259;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * The About screen: the app's name, its text and a link that opens in the browser.
 */
public final class About19043 extends Activity {

	@Override
	protected final void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		LinearLayout layout = new LinearLayout(this);
		layout.setOrientation(LinearLayout.VERTICAL);
		layout.setPadding(24, 24, 24, 24);
		TextView name = new TextView(this);
		name.setTextAppearance(this, android.R.style.TextAppearance_Large);
		name.setText(R.string.app_name);
		layout.addView(name);
		TextView text = new TextView(this);
		text.setText(R.string.about_text);
		layout.addView(text);
		String url = getString(R.string.about_link);
		TextView link = new TextView(this);
		link.setTextColor(getResources().getColor(R.color.secondary_color));
		link.setText(url);
		// The listener gets the activity and the same url string that the link shows, so the
		// visible text and the target always match.
		link.setOnClickListener(new AboutLinkClickListener(this, url));
		layout.addView(link);
		setContentView(layout);
	}

	final void openLink(String url) {
		try {
			BrowserLauncher.openInBrowser(this, url);
		} catch (ActivityNotFoundException e) {
			// No browser: the link stays on screen as text.
		}
	}
}
