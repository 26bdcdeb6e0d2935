/*
 * Turns each position fix into integer microdegrees on the shared application, where
 * NearbyPage.initSearch picks it up.
 */
package com.cyverix.bus;

import android.location.Location;

import com.baidu.mapapi.GeoPoint;
import com.baidu.mapapi.LocationListener;

/**
 * Position updates for the main screen. Each position becomes the application's geoPoint (E6
 * integers), which the nearby page searches around.
 */
final class IndexLocationListener implements LocationListener {
	final IndexActivity activity;

	IndexLocationListener(IndexActivity indexactivity) {
		activity = indexactivity;
	}

	@Override
	public final void onLocationChanged(Location location) {
		// Rounding before the cast keeps the nearest unit: 24.4999996 × 1E6 = 24499999.6 becomes
		// 24500000, not 24499999.
		activity.app.geoPoint = new GeoPoint((int) Math.round(location.getLatitude() * 1E6),
				(int) Math.round(location.getLongitude() * 1E6));
	}
}
