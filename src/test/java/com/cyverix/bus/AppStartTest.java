/*
 * Drives the main screen from a cold start. It checks what the screen shows and starts, and how
 * swipes and tab taps move the pager and recolour the labels. It also checks that back asks before
 * exiting, then finishes every registered screen and ends the process. Search replies arrive only
 * when idle is called.
 */
package com.cyverix.bus;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.location.LocationManager;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.baidu.mapapi.BMapManager;
import com.cyverix.bus.model.ExitApplication;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

import java.lang.reflect.Field;
import java.security.Permission;
import java.util.List;

/** The start, the tabs and the exit. */
public class AppStartTest extends AppTest {

	@Test
	public void startShowsSavedCityThreePagesAndStartsEngine() {
		IndexActivity activity = start();
		assertEquals("厦门", ((TextView) activity.findViewById(R.id.city)).getText().toString());
		assertEquals(3, activity.viewPager.getAdapter().getCount());
		assertEquals(0, activity.viewPager.getCurrentItem());
		assertEquals(View.VISIBLE, activity.findViewById(R.id.etStart).getVisibility());
		LocationManager locationManager = (LocationManager) activity.getSystemService(Context.LOCATION_SERVICE);
		// Exactly one location listener is registered at start.
		assertEquals(1, shadowOf(locationManager).getLocationUpdateListeners().size());

		// The main screen made again, as when the screen turns, starts a new engine.
		ActivityController<IndexActivity> controller = Robolectric.buildActivity(IndexActivity.class).setup();
		BMapManager engine = activity.app.mapManager;
		controller.recreate();
		// After recreate the engine is a different object and is not null, so recreating builds a
		// fresh engine rather than leaving none.
		assertNotSame(engine, activity.app.mapManager);
		assertNotNull(activity.app.mapManager);
	}

	/**
	 * A page counts as shown only if the pager, currentIndex and the label colours all agree: the
	 * current tab's label uses tab_press and the other two use tab_default.
	 */
	private static void assertPage(IndexActivity activity, int page) {
		assertEquals(page, activity.viewPager.getCurrentItem());
		assertEquals(page, activity.currentIndex);
		TextView[] labels = { activity.tab1Text, activity.tab2Text, activity.tab3Text };
		for (int i = 0; i < 3; i++) {
			int colour = activity.getResources().getColor(i == page ? R.color.tab_press : R.color.tab_default);
			assertEquals(colour, labels[i].getCurrentTextColor());
		}
	}

	/**
	 * Sends a down, four moves and an up along the middle row, 10 ms apart; with width 480, a
	 * swipe from 432 to 48 puts the moves at 336, 240, 144 and 48.
	 */
	private static void swipe(View view, int fromX, int toX) {
		long time = SystemClock.uptimeMillis();
		int y = view.getHeight() / 2;
		view.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, fromX, y, 0));
		for (int step = 1; step <= 4; step++) {
			view.dispatchTouchEvent(MotionEvent.obtain(time, time + step * 10, MotionEvent.ACTION_MOVE,
					fromX + (toX - fromX) * step / 4, y, 0));
		}
		view.dispatchTouchEvent(MotionEvent.obtain(time, time + 50, MotionEvent.ACTION_UP, toX, y, 0));
	}

	@Test
	public void tabsChangePageRecolourLabelsAndBindSearch() {
		IndexActivity activity = start();
		// Swipes first: a tab's smooth scroll never moves the pages under Robolectric.
		int width = activity.viewPager.getWidth();
		// Swiping right to left over 80% of the width moves to the next page.
		swipe(activity.viewPager, width * 9 / 10, width / 10);
		assertPage(activity, 1);
		swipe(activity.viewPager, width / 10, width * 9 / 10);
		assertPage(activity, 0);

		activity.tab3Text.performClick();
		assertPage(activity, 2);
		idle();
		// Opening the nearby tab binds and runs its search; after idle, at least one station row
		// shows.
		assertTrue(activity.thirdPage.stationList.getCount() > 0);

		// The tab containers switch pages as well as the labels do.
		activity.findViewById(R.id.linearLayout3).performClick();
		assertPage(activity, 1);
		activity.tab1Text.performClick();
		assertPage(activity, 0);
		activity.findViewById(R.id.linearLayout4).performClick();
		assertPage(activity, 2);
		activity.findViewById(R.id.linearLayout2).performClick();
		assertPage(activity, 0);
		activity.tab2Text.performClick();
		assertPage(activity, 1);
		// Typing on the line tab is answered there, with one row for 1路.
		activity.secondPage.searchInput.setText("1路");
		idle();
		assertEquals(1, activity.secondPage.resultList.getCount());
	}

	private static AlertDialog pressBack(IndexActivity activity) {
		// The back key is consumed, and a confirm dialog asking about exit appears.
		assertTrue(activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
		AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
		assertTrue(dialog.isShowing());
		assertEquals("确定退出？", shadowOf(dialog).getMessage().toString());
		return dialog;
	}

	@Test
	public void backAsksBeforeExitCancelStaysConfirmFinishesAllAndEndsProcess() throws Exception {
		IndexActivity activity = start();
		// Opens and then closes a city screen, then opens a second one.
		activity.findViewById(R.id.bt).performClick();
		ActivityController<CityActivity> closed = Robolectric.buildActivity(CityActivity.class,
				shadowOf(activity).getNextStartedActivity()).setup();
		closed.get().findViewById(R.id.btnBack).performClick();
		closed.pause().stop().destroy();
		activity.findViewById(R.id.bt).performClick();
		CityActivity city = next(activity, CityActivity.class);
		Field held = ExitApplication.class.getDeclaredField("activities");
		held.setAccessible(true);
		// Read by reflection: the destroyed city screen is no longer in ExitApplication's list.
		assertFalse(((List) held.get(ExitApplication.getInstance())).contains(closed.get()));

		pressBack(activity).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		idle();
		// The negative button only closes the dialog.
		assertFalse(activity.isFinishing());

		AlertDialog dialog = pressBack(activity);
		SecurityManager old = System.getSecurityManager();
		// Turns the exit call into an exception the test can catch; checkPermission allows
		// everything else, including putting the old manager back.
		System.setSecurityManager(new SecurityManager() {
			@Override
			public void checkPermission(Permission permission) {
			}

			@Override
			public void checkExit(int status) {
				throw new SecurityException("exit " + status);
			}
		});
		try {
			dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
			idle();
			fail("the process did not end");
		} catch (SecurityException e) {
			// The process asked to exit with status 0.
			assertEquals("exit 0", e.getMessage());
		} finally {
			System.setSecurityManager(old);
		}
		// Both the main screen and the open city screen were finished.
		assertTrue(activity.isFinishing());
		assertTrue(city.isFinishing());
	}
}
