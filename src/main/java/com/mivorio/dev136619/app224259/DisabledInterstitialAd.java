/*
 * Interstitial ad that never loads, never reports itself ready and shows nothing, so
 * shouldShowInterstitial on it always returns false.
 */
package com.mivorio.dev136619.app224259;

import android.app.Activity;

public final class DisabledInterstitialAd extends InterstitialAd {
    @Override
    protected final boolean loadAd(Activity activity) {
        return false;
    }

    @Override
    protected final boolean isAdReady() {
        return false;
    }

    @Override
    protected final void showAd() {
    }
}
