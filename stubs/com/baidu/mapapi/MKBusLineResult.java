/*
 * Stand-in for the map SDK's bus line detail (the SDK and its search server can't be had here).
 */
package com.baidu.mapapi;

public class MKBusLineResult {
	private final String busName;
	private final String startTime;
	private final String endTime;
	private final MKRoute busRoute;

	MKBusLineResult(String busName, String startTime, String endTime, MKRoute busRoute) {
		this.busName = busName;
		this.startTime = startTime;
		this.endTime = endTime;
		this.busRoute = busRoute;
	}

	public String getBusName() {
		return busName;
	}

	public String getStartTime() {
		return startTime;
	}

	public String getEndTime() {
		return endTime;
	}

	public MKRoute getBusRoute() {
		return busRoute;
	}
}
