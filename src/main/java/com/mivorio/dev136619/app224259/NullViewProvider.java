/*
 * SlidingBanner stub whose show call reports that nothing was displayed, with no view, no layout
 * and every check returning false.
 */
package com.mivorio.dev136619.app224259;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public final class NullViewProvider extends SlidingBanner {
    @Override
    protected final boolean shouldShow() {
        return false;
    }

    @Override
    public final View createView(LayoutInflater layoutInflater) {
        return null;
    }

    @Override
    protected final int getLayoutId() {
        // Zero stands for "no resource" on Android, consistent with createView returning null.
        return 0;
    }

    @Override
    protected final boolean isValid(View view) {
        return false;
    }

    @Override
    public final boolean show(Activity activity, ViewGroup viewGroup, SlideDirection slideDirection) {
        return false;
    }
}
