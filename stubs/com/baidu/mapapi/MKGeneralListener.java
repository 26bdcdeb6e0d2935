/*
 * Stand-in for the map SDK's engine listener (the SDK can't be had here). The stand-in engine
 * needs no network or key, so it never calls these.
 */
package com.baidu.mapapi;

public interface MKGeneralListener {
	void onGetNetworkState(int error);

	void onGetPermissionState(int error);
}
