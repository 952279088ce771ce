/*
 * Click handler that, when its view is tapped, passes the link string it was built with to the
 * owner's openLink method.
 */
package com.mivorio.dev136619.app224259;

import android.view.View;

final class AboutLinkClickListener2 implements View.OnClickListener {
    final About19043 owner;
    final String link;

    AboutLinkClickListener2(About19043 owner, String link) {
        this.owner = owner;
        this.link = link;
    }

    @Override
    public final void onClick(View v) {
        owner.openLink(link);
    }
}
