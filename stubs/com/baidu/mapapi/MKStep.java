/*
 * Stand-in for the map SDK's route step (the SDK and its search server can't be had here).
 */
package com.baidu.mapapi;

public class MKStep {
	private final String content;
	private final GeoPoint point;

	MKStep(String content, GeoPoint point) {
		this.content = content;
		this.point = point;
	}

	public String getContent() {
		return content;
	}

	public GeoPoint getPoint() {
		return point;
	}
}
