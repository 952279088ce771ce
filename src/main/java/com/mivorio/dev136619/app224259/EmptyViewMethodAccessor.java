package com.mivorio.dev136619.app224259;

import android.view.View;

/**
 * Reaches a list's own setEmptyView, where the list's setEmptyView is routed to its owner.
 */
public interface EmptyViewMethodAccessor {
	/**
	 * Sets the empty view on the list itself.
	 */
	void setEmptyViewInternal(View emptyView);
}
