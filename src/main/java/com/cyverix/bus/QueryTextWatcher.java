/*
 * Turns typing in a BusQueryPage field into place suggestions for that field, and skips text that
 * the code writes itself.
 */
package com.cyverix.bus;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

/**
 * Start or end field of BusQueryPage: typing two or more characters makes it the page's
 * pointType and asks for the places in the city that match.
 */
final class QueryTextWatcher implements TextWatcher {
	final BusQueryPage page;
	final EditText field;

	QueryTextWatcher(BusQueryPage busQueryPage, EditText input) {
		page = busQueryPage;
		field = input;
	}

	@Override
	public final void afterTextChanged(Editable editable) {
		// text set by picking a suggestion, or the label of a map pick, must not trigger a search
		if (page.pointSelected) {
			page.pointSelected = false;
		} else if (editable.length() > 1
				&& !editable.toString().equals(TransitSearchClickListener.MAP_POINT)) {
			// Set here so that a tapped suggestion goes to the field being typed in.
			page.pointType = field;
			page.search.poiSearchInCity(page.city, editable.toString().trim());
		}
	}

	@Override
	public final void beforeTextChanged(CharSequence charsequence, int i, int j, int k) {
	}

	@Override
	public final void onTextChanged(CharSequence charsequence, int i, int j, int k) {
	}
}
