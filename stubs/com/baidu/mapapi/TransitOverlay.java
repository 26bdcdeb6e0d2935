/*
 * Stand-in for the map SDK's transit plan overlay (the SDK and its renderer can't be had here):
 * it keeps the plan it is given and draws nothing.
 */
package com.baidu.mapapi;

import android.app.Activity;

public class TransitOverlay extends Overlay {
	public MKTransitRoutePlan plan;

	public TransitOverlay(Activity activity, MapView mapView) {
	}

	public void setData(MKTransitRoutePlan plan) {
		this.plan = plan;
	}
}
