/*
 * Draws the single route stored in the application's route field with a RouteOverlay and pans to
 * its start. It first creates and initialises the shared engine if an earlier screen cleared it,
 * starts it, and binds it to this activity before the MapView is used.
 */
package com.cyverix.bus;

import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.Button;

import com.baidu.mapapi.BMapManager;
import com.baidu.mapapi.MapActivity;
import com.baidu.mapapi.MapView;
import com.baidu.mapapi.RouteOverlay;
import com.cyverix.bus.model.ExitApplication;

public class LineResultMap extends MapActivity {
	MapView mapView;
	BMapApiApp app;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		ExitApplication.getInstance().addActivity(this);
		this.setContentView(R.layout.map);
		app = (BMapApiApp)this.getApplication();
		// The engine is null after IndexActivity.onDestroy, so it is rebuilt here before being
		// started.
		if (app.mapManager == null){
			app.mapManager = new BMapManager(getApplication());
			app.mapManager.init(app.apiKey, new MapInitListener());
		}
		app.mapManager.start();
		
        super.initMapActivity(app.mapManager);
        mapView = (MapView)findViewById(R.id.bmapView);
        mapView.setBuiltInZoomControls(true);
        mapView.setDrawOverlayWhenZooming(true);
        mapView.getController().setZoom(14);
        
        RouteOverlay routeOverlay = new RouteOverlay(this, mapView);
        // app.route must already be set by the screen that opened this one. It is read here
        // without a check.
        routeOverlay.setData(app.route);
        // Clearing first leaves this route as the only overlay.
        mapView.getOverlays().clear();
        mapView.getOverlays().add(routeOverlay);
        mapView.invalidate();
        mapView.getController().animateTo(app.route.getStart());
        
        ViewGroup layout = (ViewGroup)this.findViewById(R.id.layout);
		Button btnBack = (Button) this.findViewById(R.id.btnBack);
        layout.setVisibility(ViewGroup.GONE);
		btnBack.setOnClickListener(new LineMapBackListener(this));
	}

	@Override
	protected boolean isRouteDisplayed() {
		return false;
	}

}
