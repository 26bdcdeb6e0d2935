/*
 * Handles a tap on a search result row. If the row has a uid, it records the pick, copies the
 * row's name into the input and clears the result list.
 */
package com.cyverix.bus;

import android.util.Log;
import android.view.View;
import android.widget.AdapterView;

import com.cyverix.bus.adapter.PoiViewHolder;

final class SearchItemClickListener implements AdapterView.OnItemClickListener {
	final BusLineSearchView view;

	SearchItemClickListener(BusLineSearchView busLineSearchView) {
		view = busLineSearchView;
	}

	@Override
	public final void onItemClick(AdapterView listview, View view,
			int i, long l) {

		// Each row's tag must be a PoiViewHolder; a row with an empty uid is ignored.
		PoiViewHolder holder = (PoiViewHolder) view.getTag();
		if (!holder.uid.equals("")) {
			// Set before setText so the text watcher skips the search this text change would
			// start.
			this.view.lineSelected = true;
			this.view.selectedLine = holder.uid;
			this.view.searchInput.setText(holder.nameView.getText().toString());

			Log.i("V==", "etLine");
			this.view.adapter = null;
			this.view.resultList.setAdapter(this.view.adapter);
		}

	}
}
