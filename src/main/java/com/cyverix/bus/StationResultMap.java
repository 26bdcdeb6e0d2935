/*
 * Shows one station on the map. It makes sure the shared engine exists and is running, and binds
 * this activity to it. It then adds a single StationOverlay at the point taken from the extras and
 * centres the view there.
 */
package com.cyverix.bus;

import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.Button;

import com.baidu.mapapi.BMapManager;
import com.baidu.mapapi.GeoPoint;
import com.baidu.mapapi.MapActivity;
import com.baidu.mapapi.MapView;
import com.cyverix.bus.model.ExitApplication;

/**
 * Shows a station's marker at the "lat" and "lng" extras; tapping the marker shows its "title".
 */
public class StationResultMap extends MapActivity {
	MapView mapView;
	BMapApiApp app;
	GeoPoint point;
	String snippet;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		ExitApplication.getInstance().addActivity(this);
		this.setContentView(R.layout.map);
		app = (BMapApiApp)this.getApplication();
		// Rebuilt if an earlier destroy left the shared engine null.
		if (app.mapManager == null){
			app.mapManager = new BMapManager(getApplication());
			app.mapManager.init(app.apiKey, new MapInitListener());
		}
		// Started on every create, whether the engine was just made or reused.
		app.mapManager.start();

        super.initMapActivity(app.mapManager);
        mapView = (MapView)findViewById(R.id.bmapView);
        mapView.setBuiltInZoomControls(true);
        mapView.setDrawOverlayWhenZooming(true);
        // Zoom level 16 is set before the marker is added.
        mapView.getController().setZoom(16);

        // StationOverlay reads point and snippet while it is built.
        point = new GeoPoint(getIntent().getIntExtra("lat", 0), getIntent().getIntExtra("lng", 0));
        snippet = getIntent().getStringExtra("title");
        // Cleared first, so the station marker is the only overlay.
        mapView.getOverlays().clear();
        mapView.getOverlays().add(new StationOverlay(this,
                getResources().getDrawable(R.drawable.marker), this));
        mapView.invalidate();
        // Centring uses the same point the overlay reads, so the marker starts in the middle of
        // the view.
        mapView.getController().setCenter(point);

        ViewGroup layout = (ViewGroup)this.findViewById(R.id.layout);
		Button btnBack = (Button) this.findViewById(R.id.btnBack);
        layout.setVisibility(ViewGroup.GONE);
		btnBack.setOnClickListener(new StationMapBackListener(this));
	}

	@Override
	protected boolean isRouteDisplayed() {
		// No route is drawn on this map.
		return false;
	}
}
