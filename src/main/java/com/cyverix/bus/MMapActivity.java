/*
 * Lets the user pick a point on a map. It centres on a lat and lng pair saved in preferences. A
 * single tap turns the touched pixel into a GeoPoint, moves a pop-up view there and pans to it.
 * The pop-up keeps the point as its tag and passes its click to PickerConfirmListener. onTouch
 * feeds every touch to the gesture detector and returns false, so the map still handles panning
 * and zoom. onPause stops the shared engine and onResume starts it again.
 */
package com.cyverix.bus;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.baidu.mapapi.BMapManager;
import com.baidu.mapapi.GeoPoint;
import com.baidu.mapapi.MapActivity;
import com.baidu.mapapi.MapController;
import com.baidu.mapapi.MapView;
import com.cyverix.bus.model.ExitApplication;

public class MMapActivity extends MapActivity implements
		GestureDetector.OnGestureListener, View.OnTouchListener {
	MapView mapView = null;
	GestureDetector gestureDetector;
	MapController mapController;
	View popView;
	/**
	 * Word for the point being picked, from the intent's "title" extra. It is shown in the pop-up
	 * text.
	 */
	String title;

	@Override
	protected boolean isRouteDisplayed() {
		// 返回false
		return false;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		ExitApplication.getInstance().addActivity(this);
		this.setContentView(R.layout.map);

		title = this.getIntent().getStringExtra("title");

		((ViewGroup) this.findViewById(R.id.layout))
				.setVisibility(ViewGroup.GONE);
		
		((TextView)this.findViewById(R.id.tvSysName)).setText("地图选点");
		
		((Button) this.findViewById(R.id.btnBack)).setOnClickListener(new PickerBackListener(this));

		BMapApiApp app = (BMapApiApp) this.getApplication();

		// The engine may have been nulled by IndexActivity.onDestroy, so it is rebuilt and
		// initialised before start.
		if (app.mapManager == null) {
			app.mapManager = new BMapManager(getApplication());
			// 如果BMapManager没有初始化则初始化BMapManager
			app.mapManager.init(app.apiKey, new MapInitListener());
		}

		app.mapManager.start();
		// 如果使用地图SDK，请初始化地图Activity
		super.initMapActivity(app.mapManager);

		mapView = (MapView) findViewById(R.id.bmapView);
		// 设置启用内置的缩放控件
		mapView.setBuiltInZoomControls(true);
		mapView.setDrawOverlayWhenZooming(true);
		mapController = mapView.getController();
		mapController.setZoom(14);

		SharedPreferences prefs = this.getSharedPreferences("data",
				MODE_PRIVATE);
		// 取得地理位置中心
		int lat = prefs.getInt("lat", 24489228);
		int lng = prefs.getInt("lng", 118103881);
		GeoPoint geoPoint = new GeoPoint(lat, lng);
		mapController.setCenter(geoPoint);

		popView = super.getLayoutInflater().inflate(R.layout.popview, null);
		((TextView) popView.findViewById(R.id.tv1)).setText("点击选为" + title);
		mapView.setOnTouchListener(this);
		// This activity is passed as the gesture listener, so taps arrive at onSingleTapUp below.
		gestureDetector = new GestureDetector(this);
		popView.setOnClickListener(new PickerConfirmListener(this));
	}

	@Override
	protected void onPause() {
		BMapApiApp app = (BMapApiApp) this.getApplication();
		app.mapManager.stop();
		super.onPause();
	}

	@Override
	protected void onResume() {
		BMapApiApp app = (BMapApiApp) this.getApplication();
		app.mapManager.start();
		super.onResume();
	}

	@Override
	public boolean onSingleTapUp(MotionEvent e) {
		float x = e.getX();
		float y = e.getY();
		GeoPoint point = mapView.getProjection().fromPixels((int) x, (int) y);
		popView.setTag(point);
		// Removing before adding lets the same pop-up move to each new tap instead of being added
		// twice.
		mapView.removeView(popView);
		mapView.addView(popView,
				new MapView.LayoutParams(MapView.LayoutParams.WRAP_CONTENT,
						MapView.LayoutParams.WRAP_CONTENT, point,
						MapView.LayoutParams.BOTTOM_CENTER));
		mapController.animateTo(point);
		// Returns false so the tap is not reported as consumed.
		return false;
	}

	@Override
	public boolean onDown(MotionEvent e) {
		return false;
	}

	@Override
	public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX,
			float velocityY) {
		return false;
	}

	@Override
	public void onLongPress(MotionEvent e) {

	}

	@Override
	public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX,
			float distanceY) {
		return false;
	}

	@Override
	public void onShowPress(MotionEvent e) {

	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		// Returns false so the MapView still receives the event after the detector has seen it.
		gestureDetector.onTouchEvent(event);
		return false;
	}
}
