/*
 * Stand-in for the map SDK's ride on one line within a transit plan (the SDK and its search server can't be had here).
 */
package com.baidu.mapapi;

public class MKLine {
	private final String title;
	private final int numViaStops;
	private final MKPoiInfo getOnStop;
	private final MKPoiInfo getOffStop;

	MKLine(String title, int numViaStops, MKPoiInfo getOnStop, MKPoiInfo getOffStop) {
		this.title = title;
		this.numViaStops = numViaStops;
		this.getOnStop = getOnStop;
		this.getOffStop = getOffStop;
	}

	public String getTitle() {
		return title;
	}

	public int getNumViaStops() {
		return numViaStops;
	}

	public MKPoiInfo getGetOnStop() {
		return getOnStop;
	}

	public MKPoiInfo getGetOffStop() {
		return getOffStop;
	}
}
