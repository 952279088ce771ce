/*
 * Base for interstitial ads that limits display through a time window stored in private
 * SharedPreferences. Subclasses supply readiness, loading and showing. shouldShowInterstitial
 * checks readiness and then compares the saved expiration with the current time. Once the
 * expiration has passed, it asks for a new ad, moves the expiration ten minutes ahead and stores a
 * random event count.
 */
package com.mivorio.dev136619.app224259;

import android.app.Activity;
import android.content.SharedPreferences;

import java.util.Random;

public abstract class InterstitialAd {
    /**
     * A null activity or an ad that is not ready yields false without touching the stored values.
     */
    public final boolean shouldShowInterstitial(Activity activity) {
        boolean enable;

        if (activity == null) {
            enable = false;
        } else if (!isAdReady()) {
            enable = false;
        } else {
            // A missing expiration reads as -1, so the first check after install always counts as
            // expired.
            final long expiration = activity.getSharedPreferences("com.mivorio.dev136619.app224259.interstitial", Activity.MODE_PRIVATE).getLong("interstitialAdExpiration", -1);
            final boolean expired = System.currentTimeMillis() > expiration;
            if (expired) {
                // The result of loadAd is not checked, so the window and count are rewritten
                // whether or not loading starts.
                loadAd(activity);
                // Every 10 mins, new expiration time.
                SharedPreferences.Editor editor = activity.getSharedPreferences("com.mivorio.dev136619.app224259.interstitial", Activity.MODE_PRIVATE).edit();
                editor.putLong("interstitialAdExpiration", System.currentTimeMillis() + 600000L);
                editor.commit();

                // Store a random event count between 2 and 4.
                final int count = 2 + new Random().nextInt(3);
                editor = activity.getSharedPreferences("com.mivorio.dev136619.app224259.interstitial", Activity.MODE_PRIVATE).edit();
                editor.putInt("interstitialAdEventCount", count);
                editor.commit();
            }
            // Returns true only on the call that finds the window expired; later calls within the
            // next ten minutes return false.
            enable = expired;
        }

        return enable;
    }

    boolean enabled = true;

    protected abstract boolean isAdReady();

    protected abstract boolean loadAd(Activity activity);

    protected abstract void showAd();
}
