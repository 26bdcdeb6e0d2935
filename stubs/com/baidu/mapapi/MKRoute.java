/*
 * Stand-in for the map SDK's route: a walk, or a line's stations as its steps (the SDK and its search server can't be had here).
 */
package com.baidu.mapapi;

import java.util.ArrayList;

public class MKRoute {
	public static final int ROUTE_TYPE_WALKING = 2;
	public static final int ROUTE_TYPE_BUS_LINE = 3;

	int routeType = ROUTE_TYPE_WALKING;
	int distance;
	GeoPoint start;
	GeoPoint end;
	final ArrayList<MKStep> steps = new ArrayList<>();

	/** One list of points: the steps' points in order. */
	public ArrayList getArrayPoints() {
		ArrayList<GeoPoint> points = new ArrayList<>();
		for (MKStep step : steps) {
			points.add(step.getPoint());
		}
		ArrayList<ArrayList<GeoPoint>> lists = new ArrayList<>();
		lists.add(points);
		return lists;
	}

	public int getDistance() {
		return distance;
	}

	public GeoPoint getEnd() {
		return end;
	}

	public int getIndex() {
		return 0;
	}

	public int getNumSteps() {
		return steps.size();
	}

	public int getRouteType() {
		return routeType;
	}

	public GeoPoint getStart() {
		return start;
	}

	public MKStep getStep(int index) {
		return steps.get(index);
	}
}
