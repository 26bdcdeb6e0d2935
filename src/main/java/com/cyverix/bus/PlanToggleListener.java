/*
 * Click handler that flips the plan list between shown and gone and swaps the arrow icon to match:
 * xiajt while shown, shangjt while gone.
 */
package com.cyverix.bus;

import android.view.View;

final class PlanToggleListener implements View.OnClickListener {
	final HcResult activity;

	PlanToggleListener(HcResult hcresult) {
		activity = hcresult;
	}

	@Override
	public final void onClick(View view) {
		if (activity.routeList.getVisibility() == View.GONE) {
			activity.routeList.setVisibility(View.VISIBLE);
			activity.imageView.setImageDrawable(activity.getResources()
					.getDrawable(R.drawable.xiajt));
		} else if (activity.routeList.getVisibility() == View.VISIBLE) {
			activity.routeList.setVisibility(View.GONE);
			activity.imageView.setImageDrawable(activity.getResources()
					.getDrawable(R.drawable.shangjt));
		}
	}
}
