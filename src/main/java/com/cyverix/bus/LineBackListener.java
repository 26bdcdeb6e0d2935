/*
 * Click handler that closes the line result screen by finishing its LineResultActivity.
 */
package com.cyverix.bus;

import android.view.View;

final class LineBackListener implements View.OnClickListener {
	final LineResultActivity activity;

	LineBackListener(LineResultActivity lineResultActivity) {
		activity = lineResultActivity;
	}

	@Override
	public final void onClick(View view) {
		activity.finish();
	}
}
