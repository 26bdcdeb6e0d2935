/*
 * Covers CityActivity. It tries every way to open it from the main screen. A found city is saved
 * with its point and shown on both the new and the resumed main screen, and the failing inputs
 * save nothing.
 */
package com.cyverix.bus;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.SharedPreferences;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

/** The city change, through the geocode of the search stand-in. */
public class CityChangeTest extends AppTest {

	private static String text(android.app.Activity activity, int id) {
		return ((TextView) activity.findViewById(id)).getText().toString();
	}

	@Test
	public void titleNameAndMenuOpenCityScreenWhichSavesAFoundCity() {
		ActivityController<IndexActivity> main = Robolectric.buildActivity(IndexActivity.class).setup();
		IndexActivity activity = main.get();
		activity.findViewById(R.id.layout).performClick();
		// Each next consumes one started intent, so each of the three taps must have started the
		// city screen.
		next(activity, CityActivity.class);
		activity.findViewById(R.id.bt).performClick();
		next(activity, CityActivity.class);
		activity.findViewById(R.id.city).performClick();
		CityActivity city = next(activity, CityActivity.class);
		// The city screen shows the current saved city, 厦门 by default.
		assertEquals("厦门", text(city, R.id.current));

		city.cityInput.setText("福州");
		city.findViewById(R.id.btnSave).performClick();
		idle();
		assertEquals("保存成功", ShadowToast.getTextOfLatestToast());
		SharedPreferences prefs = city.getSharedPreferences("data", Context.MODE_PRIVATE);
		assertEquals("福州", prefs.getString("city", null));
		// The point saved with the city is the one the geocode reply gave, stored as E6 integers.
		assertEquals(26074508, prefs.getInt("lat", 0));
		assertEquals(119296494, prefs.getInt("lng", 0));
		assertEquals("福州", text(next(city, IndexActivity.class), R.id.city));
		// Pausing and resuming the first main screen makes it show the new city too.
		main.pause().resume();
		assertEquals("福州", text(activity, R.id.city));
	}

	@Test
	public void blankOrUnknownCitySavesNothingAndBackCloses() {
		IndexActivity activity = start();
		activity.findViewById(R.id.city).performClick();
		CityActivity city = next(activity, CityActivity.class);
		SharedPreferences prefs = city.getSharedPreferences("data", Context.MODE_PRIVATE);

		// Spaces alone count as blank.
		city.cityInput.setText("  ");
		city.findViewById(R.id.btnSave).performClick();
		idle();
		assertEquals("请输入城市名称", ShadowToast.getTextOfLatestToast());

		city.cityInput.setText("火星");
		city.findViewById(R.id.btnSave).performClick();
		idle();
		assertEquals("城市未找到", ShadowToast.getTextOfLatestToast());
		// After either failure, no key was written and no screen started.
		assertFalse(prefs.contains("city"));
		assertNull(shadowOf(city).getNextStartedActivity());

		city.findViewById(R.id.btnBack).performClick();
		// Back just closes the city screen.
		assertTrue(city.isFinishing());
	}
}
