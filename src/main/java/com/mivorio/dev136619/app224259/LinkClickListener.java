/*
 * Click listener bound to one URL that forwards each click to its owner's openLink.
 */
package com.mivorio.dev136619.app224259;

import android.view.View;

final class LinkClickListener implements View.OnClickListener {
	final About19043 owner;
	final String url;
		
	LinkClickListener(About19043 owner, String url) {
		this.owner = owner;
		this.url = url;
	}
		
	@Override
	public final void onClick(View view) {
		owner.openLink(url);
	}
}
