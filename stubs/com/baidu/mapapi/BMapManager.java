/*
 * Stand-in for the map SDK's engine (the SDK can't be had here). It needs no key or network:
 * init always succeeds and reports no error. Location comes from MKLocationManager.
 */
package com.baidu.mapapi;

import android.content.Context;

public class BMapManager {
	private final MKLocationManager locationManager;

	public BMapManager(Context context) {
		locationManager = new MKLocationManager(context);
	}

	public boolean init(String key, MKGeneralListener listener) {
		return true;
	}

	public boolean start() {
		return true;
	}

	public boolean stop() {
		return true;
	}

	public void destroy() {
	}

	public MKLocationManager getLocationManager() {
		return locationManager;
	}
}
