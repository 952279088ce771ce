/*
 * Places a list below PullToRefreshBase's header and reports a pull as possible only when the list
 * is scrolled to its very top.
 */
package com.mivorio.dev136619.app224259;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;

/**
 * A list that is refreshed by pulling it down.
 */
public final class PullToRefreshListView extends PullToRefreshBase {
	private final PullToRefreshInnerListView list;

	public PullToRefreshListView(Context context) {
		super(context);
		list = new PullToRefreshInnerListView(this, context, null);
		// Height 0 with weight 1 lets the list fill all the space under the header.
		addView(list, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1.0f));
	}

	public final ListView getRefreshableView() {
		return list;
	}

	/**
	 * The view shows in the list's place while the list is empty, and can be pulled as well.
	 */
	public final void setEmptyView(View emptyView) {
		addView(emptyView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1.0f));
		list.setEmptyViewInternal(emptyView);
	}

	@Override
	final boolean isReadyForPull() {
		View first = list.getChildAt(0);
		// No child means the list is empty or not yet laid out. A first row scrolled up by even 1
		// px is not ready.
		return first == null || (list.getFirstVisiblePosition() == 0 && first.getTop() >= 0);
	}
}
