/*
 * Handles BusLineSearchView's two kinds of reply. A place search fills items and the result list,
 * always with at least one row. A line detail search closes the progress dialog. It then either
 * toasts a miss, or stores the route on the application and opens LineResultActivity with the
 * line's name, times and stops.
 */
package com.cyverix.bus;

import android.content.Intent;
import android.widget.Toast;

import com.baidu.mapapi.MKBusLineResult;
import com.baidu.mapapi.MKPoiInfo;
import com.baidu.mapapi.MKPoiResult;
import com.cyverix.bus.adapter.PoiAdapter;
import com.cyverix.bus.listener.EmptySearchListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * Search callback for a BusLineSearchView: matching lines fill the page's list, and a line's
 * detail opens LineResultActivity.
 */
final class SearchResultListener extends EmptySearchListener {
	final BusLineSearchView view;

	SearchResultListener(BusLineSearchView busLineSearchView) {
		this.view = busLineSearchView;
	}

	@Override
	public final void onGetPoiResult(MKPoiResult result, int type, int error) {
		// A fresh list for each reply, so earlier matches never linger.
		view.items = new ArrayList();
		// Only bus lines (2) and subway lines (4) are listed.
		for (int i = 0; error == 0 && result != null && i < result.getCurrentNumPois(); i++) {
			MKPoiInfo info = result.getPoi(i);
			if (info.ePoiType == 2 || info.ePoiType == 4) {
				view.items.add(info);
			}
		}
		// The placeholder's empty uid makes SearchItemClickListener ignore it.
		if (view.items.size() == 0) {
			MKPoiInfo info = new MKPoiInfo();
			info.name = "未找到";
			info.address = "";
			info.uid = "";
			view.items.add(info);
		}
		view.adapter = new PoiAdapter(view.context, view.items);
		view.resultList.setAdapter(view.adapter);
	}

	@Override
	public final void onGetBusDetailResult(MKBusLineResult result, int error) {
		// Dismissed before the error check, so a miss also closes the dialog.
		view.progressDialog.dismiss();
		if (error != 0 || result == null) {
			Toast.makeText(view.context, "未找到该线路", Toast.LENGTH_SHORT).show();
			return;
		}
		// LineResultMap draws the application's route.
		((BMapApiApp) view.context.getApplicationContext()).route = result.getBusRoute();
		ArrayList stations = new ArrayList();
		for (int i = 0; i < result.getBusRoute().getNumSteps(); i++) {
			// Each stop becomes a map under the key "content", which is the shape the line
			// screen's list reads.
			Map map = new HashMap();
			map.put("content", result.getBusRoute().getStep(i).getContent());
			stations.add(map);
		}
		Intent intent = new Intent(view.context, LineResultActivity.class);
		intent.putExtra("title", result.getBusName());
		intent.putExtra("startTime", result.getStartTime());
		intent.putExtra("endTime", result.getEndTime());
		// An ArrayList of HashMaps is Serializable, so the whole list travels as one extra.
		intent.putExtra("arrayList", stations);
		view.context.startActivity(intent);
	}
}
