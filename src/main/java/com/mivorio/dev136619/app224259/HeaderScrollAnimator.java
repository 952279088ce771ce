/*
 * Runnable that moves a PullToRefreshBase header from startY to endY over about 190 ms, reposting
 * itself on the given Handler every 16 ms. The first run only records the start time, and later
 * runs compute eased progress and pass the offset to setHeaderScroll. Calling stop clears the
 * running flag and removes pending posts, which ends the loop.
 */
package com.mivorio.dev136619.app224259;

import android.os.Handler;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.Interpolator;

final class HeaderScrollAnimator implements Runnable {
    private boolean running;
    final PullToRefreshBase target;
    private long startTime;
    private final Interpolator interpolator;
    private int currentOffset;
    private final int startY;
    private final Handler handler;
    private final int endY;

    public HeaderScrollAnimator(PullToRefreshBase target, Handler handler, int startY, int endY) {
        this.target = target;
        running = true;
        startTime = -1L;
        currentOffset = -1;
        this.handler = handler;
        this.startY = startY;
        this.endY = endY;
        interpolator = new AccelerateDecelerateInterpolator();
    }

    @Override
    public final void run() {
        // The -1 sentinel marks the first frame, which only stamps the clock, so the header does
        // not move until the next post.
        if (startTime == -1L) {
            startTime = System.currentTimeMillis();
        } else {
            // Progress scaled to 0..1000 over a 190 ms animation
            long normalizedTime = (1000L * (System.currentTimeMillis() - startTime)) / 190L;
            // The clamp keeps progress within 0..1000 even when a post runs late or the clock
            // steps backwards.
            normalizedTime = Math.max(Math.min(normalizedTime, 1000L), 0L);
            // Example: with startY 0 and endY -100, at progress 500 the accelerate-decelerate
            // curve gives 0.5, so deltaY is 50 and the offset is -50.
            int deltaY = Math.round((startY - endY) * interpolator.getInterpolation(normalizedTime / 1000f));
            currentOffset = startY - deltaY;
            target.setHeaderScroll(currentOffset);
        }
        // Reposts until stop is called or the offset equals endY; at progress 1000 rounding puts
        // the offset on endY, which ends the loop.
        if (running && endY != currentOffset) {
            handler.postDelayed(this, 16);
        }
    }

    public final void stop() {
        running = false;
        handler.removeCallbacks(this);
    }
}
