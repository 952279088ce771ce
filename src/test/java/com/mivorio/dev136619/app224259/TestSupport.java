/*
 * Shared helpers for driving Robolectric's paused main looper and for synthesising touch gestures.
 * The waiting helpers mix real sleeps with looper idling, because worker threads and animations
 * run on real time while handlers run on looper time. Each gesture helper builds MotionEvents that
 * share one down time, dispatches them to the view and recycles them.
 */
package com.mivorio.dev136619.app224259;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Matrix;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import java.time.Duration;
import java.util.function.BooleanSupplier;

final class TestSupport {

	/**
	 * Runs the main looper until the condition holds, while worker threads do their part.
	 */
	static void waitFor(BooleanSupplier condition) throws InterruptedException {
		// Up to 200 rounds of 25 ms, about five seconds, before the final assert fails with "timed
		// out".
		for (int i = 0; i < 200 && !condition.getAsBoolean(); i++) {
			Thread.sleep(25);
			// Idling runs callbacks that workers posted to the main handler.
			shadowOf(Looper.getMainLooper()).idle();
		}
		assertTrue("timed out", condition.getAsBoolean());
	}

	static void idle(long millis) {
		// Advances the paused looper's clock and runs whatever falls due, with no real waiting.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
	}

	/**
	 * Runs animation frames: the app's animations read the real clock, its handlers the looper's.
	 */
	static void animate(int frames) throws InterruptedException {
		// Each frame sleeps 16 ms of real time and advances the looper 16 ms, so 30 frames cover
		// about 480 ms on both clocks.
		for (int i = 0; i < frames; i++) {
			Thread.sleep(16);
			idle(16);
		}
	}

	/**
	 * The photo view of the page whose title is that text.
	 */
	static PhotoPagerImageView photoOnPage(ViewGroup pager, String title) {
		for (int i = 0; i < pager.getChildCount(); i++) {
			ViewGroup page = (ViewGroup) pager.getChildAt(i);
			// Descends through first children to the container whose child 0 is the photo; its
			// child 1 is the overlay, whose first child is the title.
			while (!(page.getChildAt(0) instanceof PhotoPagerImageView)) {
				page = (ViewGroup) page.getChildAt(0);
			}
			TextView titleView = (TextView) ((ViewGroup) page.getChildAt(1)).getChildAt(0);
			if (titleView.getText().toString().equals(title)) {
				return (PhotoPagerImageView) page.getChildAt(0);
			}
		}
		throw new AssertionError("no page " + title);
	}

	static float translateX(ImageView view) {
		float[] values = new float[9];
		view.getImageMatrix().getValues(values);
		// MTRANS_X is the horizontal translation, the x of the image's left edge in view
		// coordinates.
		return values[Matrix.MTRANS_X];
	}

	static void touch(View view, long downTime, int action, float x, float y) {
		// The event time is now, while downTime ties the event to its gesture; meta state is 0.
		MotionEvent event = MotionEvent.obtain(downTime, SystemClock.uptimeMillis(), action, x, y, 0);
		view.dispatchTouchEvent(event);
		event.recycle();
	}

	static void tap(View view, float x, float y) {
		long down = SystemClock.uptimeMillis();
		touch(view, down, MotionEvent.ACTION_DOWN, x, y);
		SystemClock.sleep(20);
		touch(view, down, MotionEvent.ACTION_UP, x, y);
		// The pause after the up keeps successive taps apart, while two calls still come close
		// enough together to form a double tap.
		SystemClock.sleep(60);
	}

	static void longPress(View view, float x, float y) {
		long down = SystemClock.uptimeMillis();
		touch(view, down, MotionEvent.ACTION_DOWN, x, y);
		// 1000 ms of looper time with the finger down outlasts the long-press timeout.
		idle(1000);
		touch(view, down, MotionEvent.ACTION_UP, x, y);
	}

	static void drag(View view, float fromX, float fromY, float toX, float toY) {
		long down = SystemClock.uptimeMillis();
		touch(view, down, MotionEvent.ACTION_DOWN, fromX, fromY);
		for (int step = 1; step <= 10; step++) {
			// Real 20 ms gaps give velocity tracking a plausible speed; a 300 px drag moves 30 px
			// per step.
			SystemClock.sleep(20);
			touch(view, down, MotionEvent.ACTION_MOVE, fromX + (toX - fromX) * step / 10, fromY + (toY - fromY) * step / 10);
		}
		touch(view, down, MotionEvent.ACTION_UP, toX, toY);
	}

	/**
	 * Two fingers about (x, y), from span apart to toSpan apart, then lifted.
	 */
	static void pinch(View view, float x, float y, float span, float toSpan) {
		long down = SystemClock.uptimeMillis();
		touches(view, down, MotionEvent.ACTION_DOWN, x, y, 0);
		// The second finger goes down as pointer index 1, packed into the action with
		// ACTION_POINTER_INDEX_SHIFT.
		touches(view, down, MotionEvent.ACTION_POINTER_DOWN | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT), x, y, span);
		for (int step = 1; step <= 10; step++) {
			SystemClock.sleep(20);
			// The span changes evenly over ten steps; from 50 to 100 it grows by 5 px each step.
			touches(view, down, MotionEvent.ACTION_MOVE, x, y, span + (toSpan - span) * step / 10);
		}
		// Pointer 1 lifts first, then the last finger with ACTION_UP, which ends the gesture as a
		// real two-finger release would.
		touches(view, down, MotionEvent.ACTION_POINTER_UP | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT), x, y, toSpan);
		touches(view, down, MotionEvent.ACTION_UP, x, y, 0);
	}

	private static void touches(View view, long downTime, int action, float x, float y, float span) {
		// A span of 0 means one finger at (x, y). Otherwise there are two fingers at x minus and
		// plus half the span: span 100 gives x - 50 and x + 50.
		int count = span == 0 ? 1 : 2;
		MotionEvent.PointerProperties[] properties = new MotionEvent.PointerProperties[count];
		MotionEvent.PointerCoords[] coords = new MotionEvent.PointerCoords[count];
		for (int i = 0; i < count; i++) {
			properties[i] = new MotionEvent.PointerProperties();
			properties[i].id = i;
			coords[i] = new MotionEvent.PointerCoords();
			coords[i].x = count == 1 ? x : x + (i == 0 ? -span / 2 : span / 2);
			coords[i].y = y;
			coords[i].pressure = 1;
			coords[i].size = 1;
		}
		// Pointer ids are 0 and 1, with precision 1 and zero for the meta state, buttons, device,
		// edge flags, source and flags.
		MotionEvent event = MotionEvent.obtain(downTime, SystemClock.uptimeMillis(), action, count, properties, coords, 0, 0, 1, 1, 0, 0, 0, 0);
		view.dispatchTouchEvent(event);
		event.recycle();
	}
}
