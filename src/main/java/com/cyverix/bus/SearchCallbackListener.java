/*
 * Receives Baidu search results for a BusQueryPage. Point results replace the page's suggestion
 * list, shown through a new PoiDetailAdapter, with a not-found entry when nothing usable comes
 * back. Transit results are stored on the application object and HcResult is opened with the
 * page's transport type and from/to text. Every transit outcome dismisses the page's progress
 * dialog.
 */
package com.cyverix.bus;

import android.content.Intent;
import android.widget.Toast;

import com.baidu.mapapi.MKPoiInfo;
import com.baidu.mapapi.MKPoiResult;
import com.baidu.mapapi.MKTransitRouteResult;
import com.cyverix.bus.adapter.PoiDetailAdapter;
import com.cyverix.bus.listener.EmptySearchListener;

import java.util.ArrayList;

final class SearchCallbackListener extends EmptySearchListener {
	final BusQueryPage page;
	
	SearchCallbackListener(BusQueryPage busQueryPage) {
		this.page = busQueryPage;
	}

	@Override
	public final void onGetPoiResult(MKPoiResult result, int type, int error) {
		// A new list on every result, so older suggestions are dropped.
		page.poiList = new ArrayList();
		// On failure one placeholder is added here and the loop below runs zero times. The list is
		// then already non-empty at the later check, so only one placeholder appears.
		if (error != 0 || result == null) {
			MKPoiInfo info = new MKPoiInfo();
			info.pt = null;
			info.name = "未找到";
			info.address = "";
			info.ePoiType = 0;
			page.poiList.add(info);
		}
		// only the first six results are shown
		int size = (error != 0 || result == null) ? 0 : result.getCurrentNumPois();
		if (size > 6) {
			size = 6;
		}
		for (int i = 0; i < size; i++) {
			MKPoiInfo info = result.getPoi(i);
			System.out.println(info.name);
			// Types 2 and 4 are skipped. If all six kept results have those types, the list ends
			// empty and gets the placeholder.
			if (info.ePoiType != 2 && info.ePoiType != 4) {
				page.poiList.add(info);
			}
		}
		// placeholder entry when nothing usable was found
		if (page.poiList.size() == 0) {
			MKPoiInfo info = new MKPoiInfo();
			info.pt = null;
			info.name = "未找到";
			info.address = "";
			info.ePoiType = 0;
			page.poiList.add(info);
		}
		page.poiAdapter = new PoiDetailAdapter(page.context,
				page.poiList);
		page.poiListView.setAdapter(page.poiAdapter);
	}

	@Override
	public final void onGetTransitRouteResult(MKTransitRouteResult result,
			int iError) {
		if (iError != 0 || result == null) {
			System.out.println(iError + "");
			page.progressDialog.dismiss();
			Toast.makeText(page.context, "未找到换乘方案", Toast.LENGTH_SHORT).show();
			return;
		}

		BMapApiApp app = (BMapApiApp) page.context.getApplicationContext();
		// Replaces any earlier plans. Only the type and the two place names travel in the intent.
		app.routePlans = new ArrayList();
		int i = 0;
		int numPlans = 0;
		// at most four plans are kept
		if (result.getNumPlan() >= 4) {
			numPlans = 4;
		} else if (result.getNumPlan() < 4) {
			numPlans = result.getNumPlan();
		}
		// With 7 plans, plans 0 to 3 are copied; with 2, both are copied.
		while (i < numPlans) {
			app.routePlans.add(result.getPlan(i));
			i++;
		}
		Intent intent = new Intent(page.context, HcResult.class);
		intent.putExtra("type", page.transportType);
		intent.putExtra("from", page.fromInput.getText().toString().trim());
		intent.putExtra("to", page.toInput.getText().toString().trim());
		page.context.startActivity(intent);

		// Dismissed after startActivity, on the success path as well as on failure.
		page.progressDialog.dismiss();
	}

}
