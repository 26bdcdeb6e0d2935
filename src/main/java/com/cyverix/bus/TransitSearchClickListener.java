/*
 * Turns the query page's two fields and its checked plan kind into a transit search.
 */
package com.cyverix.bus;

import android.view.View;
import android.widget.RadioButton;
import android.widget.Toast;

import com.baidu.mapapi.GeoPoint;
import com.baidu.mapapi.MKPlanNode;
import com.baidu.mapapi.MKSearch;

/**
 * Search button of BusQueryPage. Both fields must be filled; the checked kind of plan gives
 * transportType and the transit policy.
 */
final class TransitSearchClickListener implements View.OnClickListener {
	/** The policies of the three kinds of plan, in the order of their buttons. */
	static final int[] POLICIES = { MKSearch.EBUS_TIME_FIRST,
			MKSearch.EBUS_TRANSFER_FIRST, MKSearch.EBUS_WALK_FIRST };
	/**
	 * The text a field shows after a map pick; QueryTextWatcher skips it, and node swaps it for
	 * the picked point.
	 */
	static final String MAP_POINT = "地图上的点";
	final BusQueryPage page;

	TransitSearchClickListener(BusQueryPage busQueryPage) {
		page = busQueryPage;
	}

	/** A node carries the map point while its field reads 地图上的点, else the text as its name. */
	static MKPlanNode node(String text, GeoPoint point) {
		MKPlanNode node = new MKPlanNode();
		if (text.equals(MAP_POINT)) {
			node.pt = point;
		} else {
			node.name = text;
		}
		return node;
	}

	@Override
	public final void onClick(View view) {
		String from = page.fromInput.getText().toString().trim();
		String to = page.toInput.getText().toString().trim();
		// Trimmed first, so a field holding only spaces counts as empty.
		if (from.equals("") || to.equals("")) {
			Toast.makeText(page.context, "请输入起点和终点", Toast.LENGTH_SHORT).show();
			return;
		}
		RadioButton choice = (RadioButton) page.findViewById(page.typeGroup.getCheckedRadioButtonId());
		page.transportType = choice.getText().toString();
		// indexOfChild gives the button's position, so the second button picks
		// EBUS_TRANSFER_FIRST; the group must hold just the three buttons, in POLICIES order.
		page.search.setTransitPolicy(POLICIES[page.typeGroup.indexOfChild(choice)]);

		page.progressDialog = BusLineSearchView.showProgressDialog(page.context);
		// The policy is set before transitSearch, so this search uses it.
		page.search.transitSearch(page.city, node(from, page.startPoint), node(to, page.endPoint));
	}
}
