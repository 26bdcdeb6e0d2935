/*
 * Click handler that closes the city screen by finishing the CityActivity it was built with.
 */
package com.cyverix.bus;

import android.view.View;

final class CityBackListener implements View.OnClickListener {
	final CityActivity activity;

	CityBackListener(CityActivity cityActivity) {
		this.activity = cityActivity;
	}

	@Override
	public final void onClick(View view) {
		activity.finish();
	}
}
