/*
 * Stand-in for the map SDK's location manager (the SDK and its location service can't be had
 * here). It passes on the positions of Android's own LocationManager (GPS provider).
 */
package com.baidu.mapapi;

import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;

import java.util.HashMap;
import java.util.Map;

public class MKLocationManager {
	private final Context context;
	private final Map<LocationListener, android.location.LocationListener> registered = new HashMap<>();

	MKLocationManager(Context context) {
		this.context = context;
	}

	/** Positions are passed on as Android delivers them, so the interval is not used. */
	public boolean setNotifyInternal(int maxSeconds, int minSeconds) {
		return true;
	}

	public void requestLocationUpdates(LocationListener listener) {
		android.location.LocationListener relay = (Location location) -> listener.onLocationChanged(location);
		removeUpdates(listener);
		registered.put(listener, relay);
		systemManager().requestLocationUpdates(LocationManager.GPS_PROVIDER, 0, 0, relay,
				Looper.getMainLooper());
	}

	public void removeUpdates(LocationListener listener) {
		android.location.LocationListener relay = registered.remove(listener);
		if (relay != null) {
			systemManager().removeUpdates(relay);
		}
	}

	private LocationManager systemManager() {
		return (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
	}
}
