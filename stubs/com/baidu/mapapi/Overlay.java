/*
 * Stand-in for the map SDK's overlay base (the SDK can't be had here).
 */
package com.baidu.mapapi;

import android.graphics.Canvas;

public abstract class Overlay {
	public void draw(Canvas canvas, MapView mapView, boolean shadow) {
	}

	public boolean onTap(GeoPoint point, MapView mapView) {
		return false;
	}
}
