/*
 * Fills the field the suggestions were for with the tapped row's name, then hides the suggestion
 * list.
 */
package com.cyverix.bus;

import android.view.View;
import android.widget.AdapterView;

import com.cyverix.bus.adapter.PoiViewHolder;

/**
 * A picked suggestion fills the pointType field with its name; the 未找到 row, which has no
 * location, does nothing.
 */
final class QueryItemClickListener implements AdapterView.OnItemClickListener {
	final BusQueryPage page;

	QueryItemClickListener(BusQueryPage busQueryPage) {
		page = busQueryPage;
	}

	@Override
	public final void onItemClick(AdapterView listview, View view, int i, long l) {
		// The row's tag is the holder the adapter made, so the name read is the one shown on that
		// row.
		PoiViewHolder holder = (PoiViewHolder) view.getTag();
		if (holder.location != null) {
			// Set before setText, so QueryTextWatcher skips the search that setText would trigger.
			page.pointSelected = true;
			page.pointType.setText(holder.nameView.getText().toString());
			// A null adapter empties the list view.
			page.poiAdapter = null;
			page.poiListView.setAdapter(page.poiAdapter);
		}
	}
}
