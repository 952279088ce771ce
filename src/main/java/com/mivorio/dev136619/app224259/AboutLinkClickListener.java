/*
 * Click listener that passes its fixed url to About19043.openLink on every click of the view.
 */
package com.mivorio.dev136619.app224259;

import android.view.View;

final class AboutLinkClickListener implements View.OnClickListener {

	final About19043 about;
	final String url;

	AboutLinkClickListener(About19043 about, String url) {
		this.about = about;
		this.url = url;
	}

	@Override
	public final void onClick(View view) {
		about.openLink(url);
	}
}
