/*
 * Stand-in for the map SDK's route end point in a transit query (the SDK and its search server can't be had here).
 */
package com.baidu.mapapi;

public class MKPlanNode {
	public String name;
	public GeoPoint pt;
}
