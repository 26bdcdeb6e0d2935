/*
 * Stand-in for the map SDK's map screen base (the SDK can't be had here): a plain Activity.
 */
package com.baidu.mapapi;

import android.app.Activity;

public abstract class MapActivity extends Activity {
	/**
	 * Ignores manager and always returns true, unlike the SDK, which sets up the map screen with
	 * the manager.
	 */
	public boolean initMapActivity(BMapManager manager) {
		return true;
	}

	protected abstract boolean isRouteDisplayed();
}
