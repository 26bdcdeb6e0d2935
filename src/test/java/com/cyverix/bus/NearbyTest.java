/*
 * Tests the nearby-stations tab, from the station list to a station's lines, its map marker, and
 * position updates. nearby() switches to the third tab and returns that page. report() feeds a GPS
 * fix through the shadow LocationManager, which MKLocationManager passes on to the app. The first
 * test follows one station through its result screen and map screen and back. The second test
 * moves the position three times, checking the list after each move. It then pauses the screen and
 * checks that a later fix no longer changes the app's stored point.
 */
package com.cyverix.bus;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.graphics.Point;
import android.location.Location;
import android.location.LocationManager;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.baidu.mapapi.GeoPoint;
import com.baidu.mapapi.MKPoiInfo;
import com.baidu.mapapi.MapView;
import com.cyverix.bus.adapter.PoiViewHolder;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

/** The nearby stations, the station screens and the position updates. */
public class NearbyTest extends AppTest {

	/**
	 * Tab1 is clicked before tab3, so each call leaves the page and comes back to it. The second
	 * test relies on each call showing stations for the latest reported position.
	 */
	private static NearbyPage nearby(IndexActivity activity) {
		activity.tab1Text.performClick();
		activity.tab3Text.performClick();
		idle();
		return activity.thirdPage;
	}

	/**
	 * Reads the adapter item at row i as an MKPoiInfo, so this only works while the list holds
	 * place records.
	 */
	private static String station(NearbyPage page, int i) {
		return ((MKPoiInfo) page.stationList.getItemAtPosition(i)).name;
	}

	@Test
	public void nearestStationShowsItsLinesAndItsMarker() {
		IndexActivity activity = start();
		NearbyPage page = nearby(activity);
		// At the position start() leaves, two stations are expected, nearest first. The MKSearch
		// stub sorts nearby places by their distance in metres from the centre.
		assertEquals(2, page.stationList.getCount());
		assertEquals("湖滨南路", station(page, 0));
		assertEquals("莲坂", station(page, 1));

		tapRow(page.stationList, 0);
		StationResultActivity result = next(activity, StationResultActivity.class);
		assertEquals("湖滨南路", result.titleView.getText().toString());
		assertEquals("站点查询", ((TextView) result.findViewById(R.id.tvSysName)).getText().toString());
		assertEquals(1, result.lineList.getCount());
		assertEquals("2路", ((Map) result.lineList.getItemAtPosition(0)).get("content"));

		result.mapButton.performClick();
		StationResultMap map = next(result, StationResultMap.class);
		MapView mapView = map.mapView;
		// The station map is expected to centre on the station's point, so that point projects to
		// the view's middle pixel.
		Point marker = mapView.getProjection().toPixels(new GeoPoint(24491000, 118105000));
		assertEquals(mapView.getWidth() / 2, marker.x);
		assertEquals(mapView.getHeight() / 2, marker.y);
		long time = SystemClock.uptimeMillis();
		// The tap lands 10 px above the point. A marker bounded with boundCenterBottom spans
		// -height to 0 on y, so ItemizedOverlay.onTap finds the item there, and its onTap(index)
		// is expected to show the station's name as a toast.
		mapView.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, marker.x, marker.y - 10, 0));
		mapView.dispatchTouchEvent(MotionEvent.obtain(time, time + 50, MotionEvent.ACTION_UP, marker.x, marker.y - 10, 0));
		assertEquals("湖滨南路", ShadowToast.getTextOfLatestToast());

		// Each back button is expected to finish only its own screen, map first and then the
		// station result.
		map.findViewById(R.id.btnBack).performClick();
		assertTrue(map.isFinishing());
		result.findViewById(R.id.btnBack).performClick();
		assertTrue(result.isFinishing());
	}

	/**
	 * Uses the GPS provider because the MKLocationManager relay registers on GPS_PROVIDER only; a
	 * fix from any other provider would never reach the app.
	 */
	private static void report(IndexActivity activity, double latitude, double longitude) {
		Location location = new Location(LocationManager.GPS_PROVIDER);
		location.setLatitude(latitude);
		location.setLongitude(longitude);
		location.setTime(System.currentTimeMillis());
		LocationManager manager = (LocationManager) activity.getSystemService(Context.LOCATION_SERVICE);
		shadowOf(manager).simulateLocation(location);
		idle();
	}

	@Test
	public void positionsMoveTheSearchUntilTheScreenPauses() {
		// Built through a controller rather than start(), so the test can pause the activity
		// later.
		ActivityController<IndexActivity> controller = Robolectric.buildActivity(IndexActivity.class).setup();
		IndexActivity activity = controller.get();
		// From this position only one station, 火车站, is expected within the nearby search radius.
		report(activity, 24.468, 118.116);
		NearbyPage page = nearby(activity);
		assertEquals(1, page.stationList.getCount());
		assertEquals("火车站", station(page, 0));
		report(activity, 24.4525, 118.082);
		nearby(activity);
		// Reads the row's text through the PoiViewHolder kept in its tag, so the row's view itself
		// must show the new list's 镇海路地铁站.
		View row = scrollToRecycledRow(page.stationList);
		assertEquals("镇海路地铁站", ((PoiViewHolder) row.getTag()).nameView.getText().toString());

		// A position far from every station is expected to give a toast and an emptied list, not
		// the previous stations.
		report(activity, 24.6, 118.3);
		nearby(activity);
		assertEquals("附近没有公交站", ShadowToast.getTextOfLatestToast());
		assertEquals(0, page.stationList.getCount());

		// After pause, a new fix must not reach the app. geoPoint keeps the last fix, 24.6 and
		// 118.3, which in E6 units are 24.6 × 1,000,000 = 24600000 and 118300000.
		controller.pause();
		report(activity, 24.468, 118.116);
		assertEquals(24600000, activity.app.geoPoint.getLatitudeE6());
		assertEquals(118300000, activity.app.geoPoint.getLongitudeE6());
	}
}
