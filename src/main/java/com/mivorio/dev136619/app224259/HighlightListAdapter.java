/*
 * List adapter that takes each row view from the parent ActivityListAdapter and gives it the
 * dash_list_selector_holo_light background drawable.
 */
package com.mivorio.dev136619.app224259;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

public final class HighlightListAdapter extends ActivityListAdapter {
    public HighlightListAdapter(Context context) {
        super(context);
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        View view = super.getView(position, convertView, parent);
        // A null row from the parent is returned unchanged, without styling.
        if (view != null) {
            view.setBackgroundResource(R.drawable.dash_list_selector_holo_light);
        }
        return view;
    }
}
