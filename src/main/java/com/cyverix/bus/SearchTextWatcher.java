/*
 * Starts a point search in the view's city as the user types, skipping the one change caused by
 * picking a result.
 */
package com.cyverix.bus;

import android.text.Editable;
import android.text.TextWatcher;

final class SearchTextWatcher implements TextWatcher {
	final BusLineSearchView view;

	SearchTextWatcher(BusLineSearchView busLineSearchView) {
		view = busLineSearchView;
	}

	@Override
	public final void afterTextChanged(Editable editable) {
		// text set by picking a result must not trigger a new search
		if (view.lineSelected) {
			view.lineSelected = false;
		} else {
			// At least two characters are needed. Length is counted before trimming, so an input
			// of "a " passes.
			if (editable.length() > 1) {
				view.search.poiSearchInCity(view.city, editable
						.toString().trim());
			}

		}

	}

	@Override
	public final void beforeTextChanged(CharSequence charsequence, int i, int j,
			int k) {
	}

	@Override
	public final void onTextChanged(CharSequence charsequence, int i, int j, int k) {
	}
}
