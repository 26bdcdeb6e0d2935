/*
 * Stand-in for the map SDK's place search answer (the SDK and its search server can't be had here).
 */
package com.baidu.mapapi;

import java.util.List;

public class MKPoiResult {
	private final List<MKPoiInfo> pois;

	MKPoiResult(List<MKPoiInfo> pois) {
		this.pois = pois;
	}

	/**
	 * Every match comes back in this one result, with no paging. The SDK's search server returns
	 * its matches a page at a time.
	 */
	public int getCurrentNumPois() {
		return pois.size();
	}

	public MKPoiInfo getPoi(int i) {
		return pois.get(i);
	}
}
