/*
 * Click handler that opens LineResultMap from LineResultActivity, using an intent that carries no
 * extras.
 */
package com.cyverix.bus;

import android.content.Intent;
import android.view.View;

final class LineMapClickListener implements View.OnClickListener {
	final LineResultActivity activity;

	LineMapClickListener(LineResultActivity lineResultActivity) {
		activity = lineResultActivity;
	}

	@Override
	public final void onClick(View view) {
		Intent intent = new Intent(activity, LineResultMap.class);
		activity.startActivity(intent);
	}
}
