/*
 * Stand-in for the map SDK's projection (the SDK can't be had here). A plain linear projection
 * around the map's centre: 256 << zoom pixels span 360 degrees in both directions.
 */
package com.baidu.mapapi;

import android.graphics.Point;

public class Projection {
	private final MapView mapView;

	Projection(MapView mapView) {
		this.mapView = mapView;
	}

	private double e6PerPixel() {
		return 360e6 / (256L << mapView.zoom);
	}

	public GeoPoint fromPixels(int x, int y) {
		GeoPoint center = mapView.center;
		return new GeoPoint(
				(int) Math.round(center.getLatitudeE6() - (y - mapView.getHeight() / 2) * e6PerPixel()),
				(int) Math.round(center.getLongitudeE6() + (x - mapView.getWidth() / 2) * e6PerPixel()));
	}

	public Point toPixels(GeoPoint point) {
		GeoPoint center = mapView.center;
		return new Point(
				mapView.getWidth() / 2 + (int) Math.round((point.getLongitudeE6() - center.getLongitudeE6()) / e6PerPixel()),
				mapView.getHeight() / 2 - (int) Math.round((point.getLatitudeE6() - center.getLatitudeE6()) / e6PerPixel()));
	}
}
