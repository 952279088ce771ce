/*
 * Pull-to-refresh header that inflates its layout into itself and switches between pull, release,
 * refreshing and reset looks. Each state method sets the label text and then either animates the
 * arrow image or swaps it for the progress bar. Label setters only store text, which appears the
 * next time a state method runs. Text colour, by contrast, is applied at once.
 */
package com.mivorio.dev136619.app224259;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.Interpolator;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

public final class PullToRefreshHeader extends FrameLayout {
    /**
     * Applies at once, unlike the label setters below.
     */
    public final void setTextColor(int color) {
        headerText.setTextColor(color);
    }

    public final void setPullLabel(String pullLabel) {
        this.pullLabel = pullLabel;
    }

    public final void setRefreshingLabel(String refreshingLabel) {
        this.refreshingLabel = refreshingLabel;
    }

    public final void setReleaseLabel(String releaseLabel) {
        this.releaseLabel = releaseLabel;
    }

    /**
     * A mode of 2 selects the up-arrow drawable; any other value gets the down arrow.
     */
    public PullToRefreshHeader(Context context, int mode, String releaseLabel, String pullLabel, String refreshingLabel) {
        super(context);
        LayoutInflater inflater = LayoutInflater.from(context);
        View header = inflater.inflate(R.layout.pull_to_refresh_header, this);
        headerText = (TextView) header.findViewById(R.id.pull_to_refresh_text);
        arrowImage = (ImageView) header.findViewById(R.id.pull_to_refresh_image);
        progressBar = (ProgressBar) header.findViewById(R.id.pull_to_refresh_progress);

        // Load all of the animations we need in code
        final Interpolator interpolator = new LinearInterpolator();
        // Rotates the arrow half a turn about its own centre, from its drawn direction to the
        // reverse.
        flipUpAnimation = new RotateAnimation(0, -180, RotateAnimation.RELATIVE_TO_SELF, 0.5f, RotateAnimation.RELATIVE_TO_SELF, 0.5f);
        flipUpAnimation.setInterpolator(interpolator);
        flipUpAnimation.setDuration(FLIP_ANIMATION_DURATION);
        // Fill-after holds the arrow at the final angle when the 150 ms flip ends instead of
        // letting it snap back.
        flipUpAnimation.setFillAfter(true);
        flipDownAnimation = new RotateAnimation(-180, 0, RotateAnimation.RELATIVE_TO_SELF, 0.5f, RotateAnimation.RELATIVE_TO_SELF, 0.5f);
        flipDownAnimation.setInterpolator(interpolator);
        flipDownAnimation.setDuration(FLIP_ANIMATION_DURATION);
        flipDownAnimation.setFillAfter(true);

        this.releaseLabel = releaseLabel;
        this.pullLabel = pullLabel;
        this.refreshingLabel = refreshingLabel;

        // Only mode 2 is special-cased; other values, including unknown ones, fall to the default.
        switch (mode) {
            case 2:
                arrowImage.setImageResource(R.drawable.pulltorefresh_up_arrow);
                break;
            default:
                arrowImage.setImageResource(R.drawable.pulltorefresh_down_arrow);
                break;
        }
    }

    /**
     * Shows the arrow again and hides the progress bar, undoing showRefreshingState; it does not
     * clear any rotation left by an earlier flip.
     */
    public final void showPullState() {
        headerText.setText(pullLabel);

        arrowImage.setVisibility(View.VISIBLE);
        progressBar.setVisibility(View.GONE);
    }

    /**
     * Visibility is left alone, so after showRefreshingState the arrow stays invisible while it
     * flips.
     */
    public final void showReleaseState() {
        headerText.setText(releaseLabel);
        // Flip the arrow up
        arrowImage.clearAnimation();
        arrowImage.startAnimation(flipUpAnimation);
    }

    /**
     * clearAnimation drops any held flip, so the arrow is unrotated when a later state makes it
     * visible.
     */
    public final void showRefreshingState() {
        headerText.setText(refreshingLabel);
        arrowImage.clearAnimation();
        arrowImage.setVisibility(View.INVISIBLE);
        progressBar.setVisibility(View.VISIBLE);
    }

    /**
     * Shows the pull label again and runs the reverse flip from -180 back to 0 degrees.
     */
    public final void showResetState() {
        headerText.setText(pullLabel);
        // Flip the arrow back down
        arrowImage.clearAnimation();
        arrowImage.startAnimation(flipDownAnimation);
    }

    /**
     * Length of each arrow flip, in milliseconds.
     */
    private static final int FLIP_ANIMATION_DURATION = 150;
    private final ProgressBar progressBar;
    private final ImageView arrowImage;
    private final TextView headerText;
    private final Animation flipUpAnimation;
    private final Animation flipDownAnimation;
    private String releaseLabel;
    private String pullLabel;
    private String refreshingLabel;
}
