/*
 * Stand-in for the map SDK's place record (the SDK and its search server can't be had here).
 */
package com.baidu.mapapi;

public class MKPoiInfo {
	public String name;
	public String address;
	public String uid;
	public GeoPoint pt;
	/** 0 a place, 1 a bus station, 2 a bus line, 4 a subway line. */
	public int ePoiType;
}
