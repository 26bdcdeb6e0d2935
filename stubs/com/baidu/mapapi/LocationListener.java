/*
 * Stand-in for the map SDK's location listener (the SDK can't be had here; the device's
 * positions come through MKLocationManager).
 */
package com.baidu.mapapi;

import android.location.Location;

public interface LocationListener {
	void onLocationChanged(Location location);
}
