/*
 * Follows a line search end to end on the second tab. Typed text lists lines, and a tapped row
 * fills the input and selectedLine. The search button opens the line screen with its times and
 * stops, and that screen's map shows the stored route. The second test covers inputs that leave
 * nothing to search.
 */
package com.cyverix.bus;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.widget.TextView;

import com.baidu.mapapi.GeoPoint;
import com.baidu.mapapi.MKPoiInfo;
import com.baidu.mapapi.RouteOverlay;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

/** The line search on the second tab and the line screens. */
public class LineSearchTest extends AppTest {

	private static BusLineSearchView linePage(IndexActivity activity) {
		activity.tab2Text.performClick();
		return activity.secondPage;
	}

	private static MKPoiInfo row(BusLineSearchView page, int i) {
		return (MKPoiInfo) page.resultList.getItemAtPosition(i);
	}

	@Test
	public void pickedLineShowsItsTimesStationsAndMap() {
		IndexActivity activity = start();
		BusLineSearchView page = linePage(activity);
		// A trailing space is trimmed off after the length check, so every 路 line is listed.
		page.searchInput.setText("路 ");
		idle();
		// The row view was made for row 0 and now shows row 2, so the pick must come from position
		// 2, giving 3路 and selectedLine X3.
		page.resultList.performItemClick(scrollToRecycledRow(page.resultList), 2, 2);
		assertEquals("3路", page.searchInput.getText().toString());
		assertEquals("X3", page.selectedLine);
		page.searchInput.setText("1路");
		idle();
		// One match, so the tap below picks 1路.
		assertEquals(1, page.resultList.getCount());
		assertEquals("火车站-轮渡", row(page, 0).address);
		tapRow(page.resultList, 0);
		assertEquals("1路", page.searchInput.getText().toString());
		idle();
		// The text set by the pick did not start another search, so the list stays cleared.
		assertNull(page.resultList.getAdapter());

		page.searchButton.performClick();
		Dialog progress = ShadowDialog.getLatestDialog();
		assertTrue(progress.isShowing());
		idle();
		// The detail reply closed the dialog.
		assertFalse(progress.isShowing());
		LineResultActivity line = next(activity, LineResultActivity.class);
		assertEquals("线路查询", ((TextView) line.findViewById(R.id.tvSysName)).getText().toString());
		// The title is the line name that the detail reply gave.
		assertEquals("1路(火车站-轮渡)", line.titleView.getText().toString());
		assertEquals("06:00", line.startView.getText().toString());
		assertEquals("22:30", line.endView.getText().toString());
		String[] stations = { "火车站", "文灶", "中山公园", "轮渡" };
		assertEquals(stations.length, line.stationList.getCount());
		for (int i = 0; i < stations.length; i++) {
			// Stops come in route order, one row each.
			assertEquals(stations[i], ((Map) line.stationList.getItemAtPosition(i)).get("content"));
		}

		line.mapButton.performClick();
		LineResultMap map = next(line, LineResultMap.class);
		// The overlay draws the very route object that SearchResultListener stored on the
		// application.
		assertSame(((BMapApiApp) line.getApplication()).route,
				((RouteOverlay) map.mapView.getOverlays().get(0)).route);
		// The pixel at the view's centre maps back to the expected point.
		GeoPoint centre = map.mapView.getProjection().fromPixels(map.mapView.getWidth() / 2,
				map.mapView.getHeight() / 2);
		assertEquals(24468000, centre.getLatitudeE6());
		assertEquals(118116000, centre.getLongitudeE6());
		map.findViewById(R.id.btnBack).performClick();
		assertTrue(map.isFinishing());
		line.findViewById(R.id.btnBack).performClick();
		assertTrue(line.isFinishing());
	}

	@Test
	public void oneCharacterStationsAndNoMatchGiveNoLineToSearch() {
		IndexActivity activity = start();
		BusLineSearchView page = linePage(activity);
		page.searchInput.setText("1");
		idle();
		// One character starts no search, so no adapter is set.
		assertNull(page.resultList.getAdapter());

		page.searchInput.setText("地铁");
		idle();
		assertEquals(1, page.resultList.getCount());
		// Results other than bus or subway lines are dropped, leaving one row.
		assertEquals("地铁1号线", row(page, 0).name);

		page.searchInput.setText("99路");
		idle();
		assertEquals("未找到", row(page, 0).name);
		tapRow(page.resultList, 0);
		assertEquals("99路", page.searchInput.getText().toString());
		// Tapping the 未找到 row changes neither the input nor selectedLine.
		assertEquals("", page.selectedLine);

		page.searchButton.performClick();
		assertEquals("请先选择线路", ShadowToast.getTextOfLatestToast());
		// No progress dialog was shown for the blank line.
		assertTrue(ShadowDialog.getShownDialogs().isEmpty());

		page.selectedLine = "X9";
		page.searchButton.performClick();
		idle();
		assertEquals("未找到该线路", ShadowToast.getTextOfLatestToast());
		// A failed detail reply still closes the dialog.
		assertFalse(ShadowDialog.getLatestDialog().isShowing());
	}
}
