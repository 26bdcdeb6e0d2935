/*
 * Starts the line detail search for the line picked in BusLineSearchView.
 */
package com.cyverix.bus;

import android.view.View;
import android.widget.Toast;

/**
 * Search button of BusLineSearchView: asks for the picked line's detail, or prompts when no line
 * was picked.
 */
final class SearchClickListener implements View.OnClickListener {
	final BusLineSearchView view;

	SearchClickListener(BusLineSearchView busLineSearchView) {
		view = busLineSearchView;
	}

	@Override
	public final void onClick(View v) {
		// An empty selectedLine means no line was picked, as after tapping the 未找到 row.
		if (view.selectedLine.equals("")) {
			Toast.makeText(view.context, "请先选择线路", Toast.LENGTH_SHORT).show();
			return;
		}
		// SearchResultListener.onGetBusDetailResult dismisses the dialog on both a hit and a miss.
		BusLineSearchView.showProgressDialog(view);
		view.search.busLineSearch(view.city, view.selectedLine);
	}
}
