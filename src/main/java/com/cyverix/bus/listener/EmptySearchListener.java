/*
 * Implements each search callback of MKSearchListener as a no-op, so a subclass overrides only the
 * results it needs and ignores the rest.
 */
package com.cyverix.bus.listener;

import com.baidu.mapapi.MKAddrInfo;
import com.baidu.mapapi.MKBusLineResult;
import com.baidu.mapapi.MKDrivingRouteResult;
import com.baidu.mapapi.MKPoiResult;
import com.baidu.mapapi.MKSearchListener;
import com.baidu.mapapi.MKSuggestionResult;
import com.baidu.mapapi.MKTransitRouteResult;
import com.baidu.mapapi.MKWalkingRouteResult;

/**
 * 实现搜索接口的空类，主要实现部分接口
 *
 */
public class EmptySearchListener implements MKSearchListener {

	/**
	 * Each callback gets a result and an error code; here both are dropped, leaving any error
	 * handling to overrides.
	 */
	@Override
	public void onGetAddrResult(MKAddrInfo result, int error) {}

	@Override
	public void onGetBusDetailResult(MKBusLineResult result, int error) {}

	@Override
	public void onGetDrivingRouteResult(MKDrivingRouteResult result, int error) {}

	@Override
	public void onGetPoiDetailSearchResult(int type, int error) {}

	/**
	 * This one also carries a type argument besides the result and error.
	 */
	@Override
	public void onGetPoiResult(MKPoiResult result, int type, int error) {}

	@Override
	public void onGetRGCShareUrlResult(String url, int error) {}

	@Override
	public void onGetSuggestionResult(MKSuggestionResult result, int error) {}

	@Override
	public void onGetTransitRouteResult(MKTransitRouteResult result, int error) {}

	@Override
	public void onGetWalkingRouteResult(MKWalkingRouteResult result, int error) {}
	
}
