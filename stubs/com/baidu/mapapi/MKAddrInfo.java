/*
 * Stand-in for the map SDK's geocode answer (the SDK and its search server can't be had here).
 */
package com.baidu.mapapi;

public class MKAddrInfo {
	public String strAddr;
	public GeoPoint geoPt;
}
