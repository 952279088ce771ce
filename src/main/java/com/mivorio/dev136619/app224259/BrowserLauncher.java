/*
 * Opens a URL with a view intent, from an activity or from any other context.
 */
package com.mivorio.dev136619.app224259;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

final class BrowserLauncher {

	/**
	 * Opens the url in the browser. ActivityNotFoundException reaches the caller.
	 */
	static void openInBrowser(Context context, String url) {
		Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
		// Outside an activity, Android needs a new task for startActivity.
		if (!(context instanceof Activity)) {
			intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		}
		context.startActivity(intent);
	}
}
