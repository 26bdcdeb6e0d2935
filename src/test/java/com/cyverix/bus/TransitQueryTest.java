/*
 * Tests the transit query from typed or map-picked end points to the plan screens. pick() types
 * into a from or to field, waits for the posted MKSearch answer, and taps the suggestion with that
 * exact name. search() presses search, expects a progress dialog until the answer runs, and
 * returns the HcResult screen. The plans come from the MKSearch stub: rides on one line or two
 * lines with one change, with walks of at most 1000 m. Map picking goes through MMapActivity,
 * whose result is handed back to the query page by hand.
 */
package com.cyverix.bus;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.baidu.mapapi.GeoPoint;
import com.baidu.mapapi.MKPoiInfo;
import com.baidu.mapapi.MapView;
import com.baidu.mapapi.TransitOverlay;
import com.cyverix.bus.adapter.PoiViewHolder;

import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/** The transit query, the map point picker and the plan screens. */
public class TransitQueryTest extends AppTest {

	/**
	 * Works only for views that are TextViews; any other id fails with a ClassCastException.
	 */
	private static String text(Activity activity, int id) {
		return ((TextView) activity.findViewById(id)).getText().toString();
	}

	/** Types into a field, then picks the suggestion with that exact name. */
	private static void pick(BusQueryPage page, TextView field, String name) {
		field.setText(name);
		idle();
		// Suggestions include every name that contains the typed text, so the loop looks for an
		// exact match. If no row matches, the test fails naming the missing suggestion.
		for (int i = 0; i < page.poiListView.getCount(); i++) {
			if (name.equals(((MKPoiInfo) page.poiListView.getItemAtPosition(i)).name)) {
				tapRow(page.poiListView, i);
				return;
			}
		}
		throw new AssertionError("no suggestion " + name);
	}

	/**
	 * The dialog must be showing right after the click and gone after idle(), since MKSearch posts
	 * its reply to the main looper rather than answering during the call.
	 */
	private static HcResult search(IndexActivity activity) {
		activity.findViewById(R.id.btnSearch).performClick();
		Dialog progress = ShadowDialog.getLatestDialog();
		assertTrue(progress.isShowing());
		idle();
		assertFalse(progress.isShowing());
		return next(activity, HcResult.class);
	}

	/**
	 * Each call starts a fresh IndexActivity, so queries in one test don't share field contents.
	 */
	private static HcResult query(String from, String to) {
		IndexActivity activity = start();
		pick(activity.firstPage, activity.firstPage.fromInput, from);
		pick(activity.firstPage, activity.firstPage.toInput, to);
		return search(activity);
	}

	/**
	 * Each routeSteps entry is a map whose "value" holds the step's sentence.
	 */
	private static List<String> steps(HcResult result) {
		List<String> steps = new ArrayList<>();
		for (Object step : result.routeSteps) {
			steps.add((String) ((Map) step).get("value"));
		}
		return steps;
	}

	/**
	 * The plan's title is read from the row data under the key "tvPlanName", not from a view.
	 */
	private static String planName(HcResult result, int i) {
		return (String) ((Map) result.items.get(i)).get("tvPlanName");
	}

	@Test
	public void suggestionsFillTheFieldsAndSearchShowsThePlans() {
		IndexActivity activity = start();
		BusQueryPage page = activity.firstPage;
		// A trailing space is trimmed off after the length check, so every 站 is suggested.
		page.fromInput.setText("站 ");
		idle();
		// Clicks position 2 using the row view scrolled into recycling, so the third suggestion,
		// 火车站广场, must be bound to that view.
		page.poiListView.performItemClick(scrollToRecycledRow(page.poiListView), 2, 2);
		assertEquals("火车站广场", page.fromInput.getText().toString());
		page.fromInput.setText("火车");
		idle();
		// "火车" is expected to match two suggestions, with 火车站 first.
		assertEquals(2, page.poiListView.getCount());
		tapRow(page.poiListView, 0);
		assertEquals("火车站", page.fromInput.getText().toString());
		idle();
		// After a suggestion is picked, the suggestion list is expected to be cleared. Putting the
		// chosen name into the field must not bring the suggestions back.
		assertNull(page.poiListView.getAdapter());
		pick(page, page.toInput, "轮渡");

		HcResult result = search(activity);
		assertEquals("火车站", text(result, R.id.from));
		assertEquals("轮渡", text(result, R.id.to));
		// The plan screen is expected to label its order as (较快捷) without any policy being chosen
		// in this test.
		assertEquals("(较快捷)", text(result, R.id.tvType));
		assertEquals(1, result.routeList.getCount());
		assertEquals("1路", planName(result, 0));
		// 经过3站 is the ride's stop count, which MKSearch sets as Math.abs(off - on). The ride is
		// expected to span three stops between 火车站 and 轮渡.
		assertEquals(List.of("乘坐1路(火车站-轮渡),经过3站,到达终点"), steps(result));
	}

	@Test
	public void suggestionsLeaveLinesOutAndNoMatchReplacesThemWithAnInertRow() {
		IndexActivity activity = start();
		BusQueryPage page = activity.firstPage;
		page.toInput.setText("地铁");
		idle();
		// poiSearchInCity also returns lines whose names contain the key. Only the station is
		// expected here, so any matching line must be left out of the suggestions.
		assertEquals(1, page.poiListView.getCount());
		assertEquals("镇海路地铁站", ((MKPoiInfo) page.poiListView.getItemAtPosition(0)).name);

		page.toInput.setText("火星");
		idle();
		// With no match, the list is expected to hold one row reading 未找到. Tapping that row must
		// leave the typed text in the field.
		assertEquals(1, page.poiListView.getCount());
		tapRow(page.poiListView, 0);
		assertEquals("未找到", ((PoiViewHolder) page.poiListView.getChildAt(0).getTag()).nameView.getText());
		assertEquals("火星", page.toInput.getText().toString());
	}

	/**
	 * Sends a down and an up at the same pixel, 50 ms apart, so the map sees a tap rather than a
	 * drag.
	 */
	private static void tap(View view, int x, int y) {
		long time = SystemClock.uptimeMillis();
		view.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, x, y, 0));
		view.dispatchTouchEvent(MotionEvent.obtain(time, time + 50, MotionEvent.ACTION_UP, x, y, 0));
	}

	@Test
	public void mapPickFillsTheStartAndBackChangesNothing() {
		IndexActivity activity = start();
		BusQueryPage page = activity.firstPage;
		activity.findViewById(R.id.btnStartMap).performClick();
		// The request is kept so the picker's result can be handed back with receiveResult.
		// Robolectric doesn't deliver a started activity's result to its caller on its own.
		ShadowActivity.IntentForResult request = shadowOf(activity).peekNextStartedActivityForResult();
		MMapActivity picker = next(activity, MMapActivity.class);
		MapView map = picker.mapView;
		int x = map.getWidth() / 2;
		int y = map.getHeight() / 2;
		GeoPoint centre = map.getProjection().fromPixels(x, y);
		// The picker is expected to open centred on 24489228 and 118103881 in E6 units.
		assertEquals(24489228, centre.getLatitudeE6());
		assertEquals(118103881, centre.getLongitudeE6());

		// The point is computed before the tap so it can be compared with the one the picker
		// stores. Screen y grows downward, so 40 px right and 30 px up is north-east of the
		// centre, and both E6 values must be larger.
		GeoPoint point = map.getProjection().fromPixels(x + 40, y - 30);
		tap(map, x + 40, y - 30);
		// The prompt view is expected to be added to the MapView, pinned with MapView.LayoutParams
		// at the tapped point.
		assertSame(map, picker.popView.getParent());
		assertEquals("点击选为起点", ((TextView) picker.popView).getText().toString());
		GeoPoint tapped = ((MapView.LayoutParams) picker.popView.getLayoutParams()).point;
		assertEquals(point.getLatitudeE6(), tapped.getLatitudeE6());
		assertEquals(point.getLongitudeE6(), tapped.getLongitudeE6());
		assertTrue(tapped.getLatitudeE6() > 24489228 && tapped.getLongitudeE6() > 118103881);
		picker.popView.performClick();
		assertTrue(picker.isFinishing());
		shadowOf(activity).receiveResult(request.intent, shadowOf(picker).getResultCode(),
				shadowOf(picker).getResultIntent());
		// After the picker's result arrives, the start field reads 地图上的点, no suggestions are
		// shown, and startPoint holds the tapped point.
		assertEquals("地图上的点", page.fromInput.getText().toString());
		idle();
		assertNull(page.poiListView.getAdapter());
		assertEquals(tapped.getLatitudeE6(), page.startPoint.getLatitudeE6());
		assertEquals(tapped.getLongitudeE6(), page.startPoint.getLongitudeE6());

		activity.findViewById(R.id.btnEndMap).performClick();
		request = shadowOf(activity).peekNextStartedActivityForResult();
		picker = next(activity, MMapActivity.class);
		assertEquals("点击选为终点", ((TextView) picker.popView).getText().toString());
		// Leaving the end picker with back is expected to change nothing: the to field stays empty
		// and endPoint stays null.
		picker.findViewById(R.id.btnBack).performClick();
		assertTrue(picker.isFinishing());
		shadowOf(activity).receiveResult(request.intent, shadowOf(picker).getResultCode(),
				shadowOf(picker).getResultIntent());
		assertEquals("", page.toInput.getText().toString());
		assertNull(page.endPoint);

		// The map point is the start: the plan begins with the walk to the nearest station.
		pick(page, page.toInput, "轮渡");
		HcResult result = search(activity);
		assertEquals("地图上的点", text(result, R.id.from));
		List<String> steps = steps(result);
		// The first walk's length depends on the picked pixel, so only its form is checked.
		// MKSearch only boards at stations within 1000 m, so the number stays bounded.
		assertTrue(steps.get(0), steps.get(0).matches("步行\\d+米,到达湖滨南路站"));
		assertEquals(List.of("乘坐2路(吕厝-厦大),经过1站,到达文灶", "乘坐1路(火车站-轮渡),经过2站,到达终点"),
				steps.subList(1, 3));
		View step = scrollToRecycledRow(result.lineList);
		assertEquals(steps.get(2), ((TextView) step.findViewById(R.id.tv)).getText().toString());
		// The recycled row is expected to show the third step's text with the bus icon.
		assertEquals(R.drawable.bus, shadowOf(((ImageView) step.findViewById(R.id.iv)).getDrawable()).getCreatedFromResId());
	}

	@Test
	public void planScreensListPlansShowStepsToggleAndOpenTheMap() {
		HcResult result = query("文灶", "中山公园");
		// Three plans are expected for 文灶 to 中山公园, quickest first. They are one bus, one subway
		// line, and the two-ride trip whose name joins its lines with " -> ".
		assertEquals(3, result.routeList.getCount());
		assertEquals("1路", planName(result, 0));
		assertEquals("地铁1号线", planName(result, 1));
		assertEquals("2路 -> 地铁1号线", planName(result, 2));
		// The first plan is expected to be selected when the screen opens, with the title showing
		// its one-based number and its name.
		assertEquals("(线路1:1路)", text(result, R.id.tvtitle));
		View plan = scrollToRecycledRow(result.routeList);
		// The row view is expected to be rebound to the third plan, so its number must read "3".
		assertEquals("3", ((TextView) plan.findViewById(R.id.tvNum)).getText().toString());
		assertEquals("2路 -> 地铁1号线", ((TextView) plan.findViewById(R.id.tvPlanName)).getText().toString());

		// Tapping the second plan is expected to show its steps and hide the plan list. viewGroup
		// then toggles the list's visibility on each click.
		tapRow(result.routeList, 1);
		assertEquals("(线路2:地铁1号线)", text(result, R.id.tvtitle));
		assertEquals(List.of("乘坐地铁1号线(吕厝-镇海路地铁站),经过1站,到达终点"), steps(result));
		assertEquals(View.GONE, result.routeList.getVisibility());
		result.findViewById(R.id.viewGroup).performClick();
		assertEquals(View.VISIBLE, result.routeList.getVisibility());
		result.findViewById(R.id.viewGroup).performClick();
		assertEquals(View.GONE, result.routeList.getVisibility());

		result.findViewById(R.id.btnView).performClick();
		HcResultMap map = next(result, HcResultMap.class);
		BMapApiApp app = (BMapApiApp) result.getApplication();
		// The map screen must draw the plan object the app stores at index 1, the row that was
		// tapped, not a copy. The map is expected to centre on 24472000 and 118095000.
		assertSame(app.routePlans.get(1), ((TransitOverlay) map.mapView.getOverlays().get(0)).plan);
		GeoPoint centre = map.mapView.getProjection().fromPixels(map.mapView.getWidth() / 2,
				map.mapView.getHeight() / 2);
		assertEquals(24472000, centre.getLatitudeE6());
		assertEquals(118095000, centre.getLongitudeE6());
		map.findViewById(R.id.btnBack).performClick();
		assertTrue(map.isFinishing());
		result.findViewById(R.id.btnBack).performClick();
		assertTrue(result.isFinishing());
	}

	private static int icon(ListView list, int row) {
		// Lays out the list first so getChildAt(row) has a view, then returns the resource id the
		// row's icon was made from.
		layOut(list);
		ImageView image = (ImageView) list.getChildAt(row).findViewById(R.id.iv);
		return shadowOf(image.getDrawable()).getCreatedFromResId();
	}

	@Test
	public void stepsTellWalksRidesChangesAndTheArrival() {
		// A plan with a change is expected to list both rides. The first ride ends at the change
		// station 文灶, and only the last ride ends "到达终点".
		HcResult change = query("湖滨南路", "轮渡");
		assertEquals("2路 -> 1路", planName(change, 0));
		assertEquals(List.of("乘坐2路(吕厝-厦大),经过1站,到达文灶", "乘坐1路(火车站-轮渡),经过2站,到达终点"),
				steps(change));

		HcResult walkAtEnd = query("文灶", "厦门大学");
		// The trip is expected to end with a 231 m walk from 厦大, within MKSearch's 1000 m limit on
		// the last walk. That walk step must carry the walk icon and the ride the bus icon.
		assertEquals(List.of("乘坐2路(吕厝-厦大),经过1站,到达厦大", "步行231米,到达终点"), steps(walkAtEnd));
		assertEquals(R.drawable.bus, icon(walkAtEnd.lineList, 0));
		assertEquals(R.drawable.walk, icon(walkAtEnd.lineList, 1));
	}

	@Test
	public void noJoiningLineOrABlankEndSaysSo() {
		IndexActivity activity = start();
		BusQueryPage page = activity.firstPage;
		// No line joins 火车站 to 机场, so MKSearch replies with a null result and NOT_FOUND. The
		// dialog must close, a toast appears, and no plan screen starts.
		pick(page, page.fromInput, "火车站");
		pick(page, page.toInput, "机场");
		activity.findViewById(R.id.btnSearch).performClick();
		idle();
		assertFalse(ShadowDialog.getLatestDialog().isShowing());
		assertEquals("未找到换乘方案", ShadowToast.getTextOfLatestToast());
		assertNull(shadowOf(activity).getNextStartedActivity());

		// A blank end field is expected to give a toast without starting a search. The count of
		// shown dialogs therefore stays at the one from the first search.
		page.toInput.setText(" ");
		activity.findViewById(R.id.btnSearch).performClick();
		assertEquals("请输入起点和终点", ShadowToast.getTextOfLatestToast());
		assertEquals(1, ShadowDialog.getShownDialogs().size());
	}
}
