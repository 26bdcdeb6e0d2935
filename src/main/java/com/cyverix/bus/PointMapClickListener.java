/*
 * Starts a map pick for one of the page's two fields.
 */
package com.cyverix.bus;

import android.view.View;
import android.widget.EditText;

/**
 * Map button of the start or end field: makes that field the pointType and hands the page to
 * the ResultCallback, which opens the map picker.
 */
final class PointMapClickListener implements View.OnClickListener {
	final BusQueryPage page;
	final EditText field;

	PointMapClickListener(BusQueryPage busQueryPage, EditText input) {
		page = busQueryPage;
		field = input;
	}

	@Override
	public final void onClick(View view) {
		// pointType is set first, so whoever handles the callback knows which field and point the
		// pick is for.
		page.pointType = field;
		page.resultCallback.onResult(page);
	}
}
