/*
 * Stand-in for the map SDK's overlay item (the SDK can't be had here).
 */
package com.baidu.mapapi;

public class OverlayItem {
	private final GeoPoint point;
	private final String snippet;

	/**
	 * The title is dropped in this stub, unlike the SDK's OverlayItem, which keeps it for
	 * getTitle.
	 */
	public OverlayItem(GeoPoint point, String title, String snippet) {
		this.point = point;
		this.snippet = snippet;
	}

	public GeoPoint getPoint() {
		return point;
	}

	public String getSnippet() {
		return snippet;
	}
}
