/*
 * Draws one transit plan on a map. It makes sure the shared engine exists, starts it and binds it
 * to this map activity. It then adds a TransitOverlay for the plan at the intent's "position"
 * index in the application's routePlans, defaulting to 0, and pans to the plan's start.
 */
package com.cyverix.bus;

import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.Button;

import com.baidu.mapapi.BMapManager;
import com.baidu.mapapi.MKTransitRoutePlan;
import com.baidu.mapapi.MapActivity;
import com.baidu.mapapi.MapView;
import com.baidu.mapapi.TransitOverlay;
import com.cyverix.bus.model.ExitApplication;

public class HcResultMap extends MapActivity {
	MapView mapView;
	BMapApiApp app;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		ExitApplication.getInstance().addActivity(this);
		this.setContentView(R.layout.map);
		app = (BMapApiApp)this.getApplication();
		// IndexActivity.onDestroy nulls the engine, so a screen opened afterwards rebuilds and
		// initialises it here before starting it.
		if (app.mapManager == null){
			app.mapManager = new BMapManager(getApplication());
			app.mapManager.init(app.apiKey, new MapInitListener());
		}
		app.mapManager.start();
		
        // Binds the started engine to this activity before the MapView is looked up and used.
        super.initMapActivity(app.mapManager);
        mapView = (MapView)findViewById(R.id.bmapView);
        mapView.setBuiltInZoomControls(true);
        mapView.setDrawOverlayWhenZooming(true);
        mapView.getController().setZoom(14);
        
        TransitOverlay transitOverlay = new TransitOverlay(this, mapView);
        // The index must be within routePlans. With no "position" extra, plan 0 is drawn.
        MKTransitRoutePlan data = (MKTransitRoutePlan) app.routePlans.get(this.getIntent().getIntExtra("position", 0));
        transitOverlay.setData(data);
        // Clearing first leaves the new plan as the only overlay.
        mapView.getOverlays().clear();
        mapView.getOverlays().add(transitOverlay);
        mapView.invalidate();
        mapView.getController().animateTo(data.getStart());
        
        ViewGroup layout = (ViewGroup)this.findViewById(R.id.layout);
		Button btnBack = (Button) this.findViewById(R.id.btnBack);
        layout.setVisibility(ViewGroup.GONE);
		btnBack.setOnClickListener(new ResultMapBackListener(this));
	}

	@Override
	protected boolean isRouteDisplayed() {
		return false;
	}

}
