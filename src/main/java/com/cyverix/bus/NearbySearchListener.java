/*
 * Turns a nearby search reply into the NearbyPage's station list.
 */
package com.cyverix.bus;

import android.widget.Toast;

import com.baidu.mapapi.MKPoiResult;
import com.cyverix.bus.adapter.PoiListAdapter;
import com.cyverix.bus.listener.EmptySearchListener;

import java.util.ArrayList;

/**
 * Search callback for a NearbyPage: the stations found fill its list; none near shows a toast and
 * empties the list.
 */
final class NearbySearchListener extends EmptySearchListener {
	final NearbyPage page;

	NearbySearchListener(NearbyPage nearbyPage) {
		page = nearbyPage;
	}

	@Override
	public final void onGetPoiResult(MKPoiResult result, int type, int error) {
		page.stations = new ArrayList();
		// An error or a null result runs the loop zero times, so the reply falls through to the
		// empty case with a fresh empty list.
		for (int i = 0; error == 0 && result != null && i < result.getCurrentNumPois(); i++) {
			page.stations.add(result.getPoi(i));
		}
		// The adapter is set even when the list is empty, so stations from an earlier reply
		// disappear.
		page.adapter = new PoiListAdapter(page.context, page.stations);
		page.stationList.setAdapter(page.adapter);
		if (page.stations.size() == 0) {
			Toast.makeText(page.context, "附近没有公交站", Toast.LENGTH_SHORT).show();
		}
	}
}
