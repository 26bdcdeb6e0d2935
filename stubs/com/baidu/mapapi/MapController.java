/*
 * Stand-in for the map SDK's map controller (the SDK can't be had here): it moves the centre
 * and zoom of its MapView at once, with no animation.
 */
package com.baidu.mapapi;

public class MapController {
	private final MapView mapView;

	MapController(MapView mapView) {
		this.mapView = mapView;
	}

	public int setZoom(int zoom) {
		mapView.zoom = zoom;
		mapView.requestLayout();
		return zoom;
	}

	public void setCenter(GeoPoint point) {
		mapView.center = point;
		mapView.requestLayout();
	}

	public void animateTo(GeoPoint point) {
		setCenter(point);
	}
}
