/*
 * Rebinds BusLineSearchView's search whenever its input gains focus.
 */
package com.cyverix.bus;

import android.view.View;

/**
 * Input focus of BusLineSearchView: gaining focus binds the page's search, so that what is typed
 * is answered on this page.
 */
final class SearchFocusListener implements View.OnFocusChangeListener {
	final BusLineSearchView view;

	SearchFocusListener(BusLineSearchView busLineSearchView) {
		view = busLineSearchView;
	}

	@Override
	public final void onFocusChange(View v, boolean hasFocus) {
		// Losing focus changes nothing; the last binding stays.
		if (hasFocus) {
			view.initSearch();
		}
	}
}
