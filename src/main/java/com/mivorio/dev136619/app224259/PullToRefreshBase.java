/*
 * Implements pull-to-refresh as a vertical LinearLayout whose top padding hides the header;
 * dragging down scrolls the layout to a negative y, which brings the header into view. state moves
 * from PULL_TO_REFRESH to RELEASE_TO_REFRESH once the pull passes headerHeight. A release then
 * enters REFRESHING and calls the listener, and onRefreshComplete scrolls the header back.
 * Subclasses report through isReadyForPull when their content is at its top.
 */
package com.mivorio.dev136619.app224259;

import android.content.Context;
import android.os.Handler;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.widget.LinearLayout;

/**
 * A header above a refreshable view. Pulling the view down from its top brings the header in;
 * releasing it past the header's height starts a refresh.
 */
public abstract class PullToRefreshBase extends LinearLayout {

	public interface OnRefreshListener {
		void onRefresh();
	}

	static final int PULL_TO_REFRESH = 0;
	static final int RELEASE_TO_REFRESH = 1;
	static final int REFRESHING = 2;
	/**
	 * The header moves half the finger's distance.
	 */
	private static final float FRICTION = 2.0f;

	final PullToRefreshHeader header;
	final int headerHeight;
	/**
	 * Holds one of the three constants above; only pullTo, setRefreshing, onRefreshComplete and a
	 * release change it.
	 */
	int state = PULL_TO_REFRESH;
	private final Handler handler = new Handler();
	private final int touchSlop;
	private OnRefreshListener refreshListener = null;
	private HeaderScrollAnimator scrollAnimator = null;
	private float initialY;
	private boolean dragging = false;

	PullToRefreshBase(Context context) {
		super(context);
		setOrientation(LinearLayout.VERTICAL);
		touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
		header = new PullToRefreshHeader(context, 1, context.getString(R.string.pull_to_refresh_release_label),
				context.getString(R.string.pull_to_refresh_pull_label), context.getString(R.string.pull_to_refresh_refreshing_label));
		addView(header, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
		// Measured now so that its height is known before any layout, for the padding and the
		// thresholds.
		header.measure(MeasureSpec.UNSPECIFIED, MeasureSpec.UNSPECIFIED);
		headerHeight = header.getMeasuredHeight();
		// The header waits above the top edge until a pull scrolls it in.
		setPadding(0, -headerHeight, 0, 0);
	}

	/**
	 * True when the refreshable view is at its top, so that a drag down pulls the header.
	 */
	abstract boolean isReadyForPull();

	public final void setOnRefreshListener(OnRefreshListener listener) {
		refreshListener = listener;
	}

	/**
	 * Shows the header in its refreshing state, as after a released pull.
	 */
	public final void setRefreshing() {
		state = REFRESHING;
		header.showRefreshingState();
		// A scroll of -headerHeight shows exactly the whole header.
		smoothScrollTo(-headerHeight);
	}

	/**
	 * Ends a refresh: the header goes back to its pull state and scrolls away.
	 */
	public final void onRefreshComplete() {
		state = PULL_TO_REFRESH;
		header.showPullState();
		smoothScrollTo(0);
	}

	final void setHeaderScroll(int y) {
		scrollTo(0, y);
	}

	private void smoothScrollTo(int y) {
		// Stops any running animation, so two never move the layout at once.
		if (scrollAnimator != null) {
			scrollAnimator.stop();
		}
		if (getScrollY() != y) {
			scrollAnimator = new HeaderScrollAnimator(this, handler, getScrollY(), y);
			handler.post(scrollAnimator);
		}
	}

	@Override
	public final boolean onInterceptTouchEvent(MotionEvent event) {
		// No new drag is detected during a refresh.
		if (state != REFRESHING) {
			if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
				initialY = event.getY();
				dragging = false;
			} else if (event.getActionMasked() == MotionEvent.ACTION_MOVE && event.getY() - initialY > touchSlop && isReadyForPull()) {
				dragging = true;
			}
		}
		return dragging;
	}

	@Override
	public final boolean onTouchEvent(MotionEvent event) {
		if (state == REFRESHING) {
			return false;
		}
		switch (event.getActionMasked()) {
		case MotionEvent.ACTION_DOWN:
			initialY = event.getY();
			// Takes the rest of the gesture only when a pull could start.
			return isReadyForPull();
		case MotionEvent.ACTION_MOVE:
			if (dragging || isReadyForPull()) {
				dragging = true;
				pullTo(event.getY());
				return true;
			}
			return false;
		case MotionEvent.ACTION_UP:
		case MotionEvent.ACTION_CANCEL:
			if (dragging) {
				dragging = false;
				// A release past the header's height starts a refresh; any shorter release just
				// scrolls the header away.
				if (state == RELEASE_TO_REFRESH) {
					setRefreshing();
					if (refreshListener != null) {
						refreshListener.onRefresh();
					}
				} else {
					smoothScrollTo(0);
				}
			}
			return true;
		}
		return false;
	}

	private void pullTo(float y) {
		// Moves half the downward distance, and upward moves clamp to 0. Example: a finger 150 px
		// below its start gives a scroll of -75; with a 60 px header this passes the threshold and
		// shows the release state.
		int scroll = Math.round(Math.min(initialY - y, 0) / FRICTION);
		setHeaderScroll(scroll);
		if (state == PULL_TO_REFRESH && -scroll > headerHeight) {
			state = RELEASE_TO_REFRESH;
			header.showReleaseState();
		} else if (state == RELEASE_TO_REFRESH && -scroll <= headerHeight) {
			state = PULL_TO_REFRESH;
			header.showResetState();
		}
	}
}
