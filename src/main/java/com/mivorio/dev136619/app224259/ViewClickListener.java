package com.mivorio.dev136619.app224259;

import android.view.View;

/**
 * Callback interface used when a view is clicked. The clicked view is passed back in onViewClicked.
 */
public interface ViewClickListener {
	/**
	 * The clicked view is passed in, so one listener can serve several views.
	 */
	void onViewClicked(View inView);
}
