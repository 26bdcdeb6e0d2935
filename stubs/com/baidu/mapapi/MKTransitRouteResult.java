/*
 * Stand-in for the map SDK's transit query answer (the SDK and its search server can't be had here).
 */
package com.baidu.mapapi;

import java.util.List;

public class MKTransitRouteResult {
	private final List<MKTransitRoutePlan> plans;

	MKTransitRouteResult(List<MKTransitRoutePlan> plans) {
		this.plans = plans;
	}

	public int getNumPlan() {
		return plans.size();
	}

	public MKTransitRoutePlan getPlan(int i) {
		return plans.get(i);
	}
}
