/*
 * Click handler bound to one plan position that opens HcResultMap and passes that position as the
 * "position" extra.
 */
package com.cyverix.bus;

import android.content.Intent;
import android.view.View;

final class PlanMapClickListener implements View.OnClickListener {
	final HcResult activity;
	/**
	 * Fixed when the listener is created, so each plan's button carries its own index.
	 */
	private final int position;

	PlanMapClickListener(HcResult hcresult, int pos) {
		activity = hcresult;
		position = pos;
	}

	@Override
	public final void onClick(View view) {
		Intent intent = new Intent(activity, HcResultMap.class);
		intent.putExtra("position", position);
		activity.startActivity(intent);
	}
}
