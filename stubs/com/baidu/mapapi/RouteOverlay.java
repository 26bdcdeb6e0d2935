/*
 * Stand-in for the map SDK's route overlay (the SDK and its renderer can't be had here): it
 * keeps the route it is given and draws nothing.
 */
package com.baidu.mapapi;

import android.app.Activity;

public class RouteOverlay extends Overlay {
	public MKRoute route;

	public RouteOverlay(Activity activity, MapView mapView) {
	}

	public void setData(MKRoute route) {
		this.route = route;
	}
}
