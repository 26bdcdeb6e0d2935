/*
 * Opens the station screen for the tapped row of the nearby list and passes the station's name, E6
 * coordinates and line text as extras.
 */
package com.cyverix.bus;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.baidu.mapapi.MKPoiInfo;

/**
 * A tapped station opens StationResultActivity with its name, point and the lines that stop
 * there (the station's address, separated by ";").
 */
final class NearbyItemClickListener implements AdapterView.OnItemClickListener {
	final NearbyPage page;

	NearbyItemClickListener(NearbyPage nearbyPage) {
		page = nearbyPage;
	}

	@Override
	public final void onItemClick(AdapterView listview, View view, int pos, long l) {
		// pos indexes page.stations, the list the adapter was built from, so the row and the
		// station match.
		MKPoiInfo station = (MKPoiInfo) page.stations.get(pos);
		Intent intent = new Intent(page.context, StationResultActivity.class);
		intent.putExtra("title", station.name);
		// E6 integers, read back with getInt by StationResultActivity.
		intent.putExtra("lat", station.pt.getLatitudeE6());
		intent.putExtra("lng", station.pt.getLongitudeE6());
		intent.putExtra("lines", station.address);
		page.context.startActivity(intent);
	}
}
