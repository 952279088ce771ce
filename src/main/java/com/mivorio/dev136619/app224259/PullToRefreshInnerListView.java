package com.mivorio.dev136619.app224259;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ContextMenu;
import android.view.View;
import android.widget.ListView;

/**
 * A ListView whose setEmptyView is routed to the owning PullToRefreshListView.
 */
final class PullToRefreshInnerListView extends ListView implements EmptyViewMethodAccessor {
    // Sets the empty view directly on the list itself.
    @Override
    public final void setEmptyViewInternal(View view) {
        super.setEmptyView(view);
    }

    @Override
    public final ContextMenu.ContextMenuInfo getContextMenuInfo() {
        return super.getContextMenuInfo();
    }

    /**
     * Delegates to the PullToRefreshListView method.
     */
    @Override
    public final void setEmptyView(View view) {
        // Calling super here would bypass the owner; setEmptyViewInternal is the path to
        // ListView's own setEmptyView.
        owner.setEmptyView(view);
    }

    public PullToRefreshInnerListView(PullToRefreshListView owner, Context context, AttributeSet attributeset) {
        super(context, attributeset);
        this.owner = owner;
    }

    private final PullToRefreshListView owner;
}
