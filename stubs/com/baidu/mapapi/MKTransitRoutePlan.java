/*
 * Stand-in for the map SDK's transit plan: route i is the walk before line i, the last route the walk to the end (the SDK and its search server can't be had here).
 */
package com.baidu.mapapi;

import java.util.List;

public class MKTransitRoutePlan {
	private final List<MKLine> lines;
	private final List<MKRoute> routes;
	private final GeoPoint start;
	private final GeoPoint end;

	MKTransitRoutePlan(List<MKLine> lines, List<MKRoute> routes, GeoPoint start, GeoPoint end) {
		this.lines = lines;
		this.routes = routes;
		this.start = start;
		this.end = end;
	}

	public int getNumLines() {
		return lines.size();
	}

	public MKLine getLine(int i) {
		return lines.get(i);
	}

	public int getNumRoute() {
		return routes.size();
	}

	public MKRoute getRoute(int i) {
		return routes.get(i);
	}

	public GeoPoint getStart() {
		return start;
	}

	public GeoPoint getEnd() {
		return end;
	}
}
