/*
 * Shared helpers for the end-to-end tests: starting the main screen, running posted work,
 * following started screens, and laying out or tapping list rows the way a real screen would.
 */
package com.cyverix.bus;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;

import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Helpers for the tests that drive the app from its start, as a person would. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {

	static IndexActivity start() {
		// setup runs create, start and resume, so the screen is fully shown.
		return Robolectric.buildActivity(IndexActivity.class).setup().get();
	}

	/** Lets the posted search replies arrive. */
	static void idle() {
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** Starts the screen that from asked for last, checking that it is of the given class. */
	static <T extends Activity> T next(Activity from, Class<T> type) {
		// Takes the intent off the queue, so the next call sees the one after it; the same intent
		// starts the new screen, extras included.
		Intent intent = shadowOf(from).getNextStartedActivity();
		assertEquals(type.getName(), intent.getComponent().getClassName());
		return Robolectric.buildActivity(type, intent).setup().get();
	}

	/** Lays a list out, so that its rows are made. */
	static void layOut(ListView list) {
		// Exactly 480 by 800 pixels, so the rows are made and placed.
		list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
				View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
		list.layout(0, 0, 480, 800);
	}

	/**
	 * Lays a list out one row high and scrolls it down until its first row has left and been made
	 * over into row 2, as rows are on a small screen; returns that row.
	 */
	static View scrollToRecycledRow(ListView list) {
		layOut(list);
		View row = list.getChildAt(0);
		int height = row.getHeight();
		list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
				View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
		list.layout(0, 0, 480, height);
		// Two steps of height − 1 move 2·height − 2 pixels in all: row 0 is wholly off the top and
		// row 2 has come in, so row 0's view is reused for position 2.
		list.scrollListBy(height - 1);
		list.scrollListBy(height - 1);
		assertSame(row, list.getChildAt(2 - list.getFirstVisiblePosition()));
		return row;
	}

	/** Taps row i of a list as a person would. */
	static void tapRow(ListView list, int i) {
		layOut(list);
		// The child index is the position minus the first visible position; the real row view goes
		// to the click, where listeners read its tag.
		View row = list.getChildAt(i - list.getFirstVisiblePosition());
		list.performItemClick(row, i, list.getItemIdAtPosition(i));
	}
}
