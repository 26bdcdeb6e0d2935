/*
 * Handles a tap on one transit plan in HcResult. It shows the plan's name and its number counted
 * from 1 in the title, rebuilds the step list for that plan with a new adapter, and collapses the
 * plan list.
 */
package com.cyverix.bus;

import android.view.View;
import android.widget.AdapterView;

import com.cyverix.bus.adapter.PlanContentAdapter;

import java.util.HashMap;

final class PlanItemClickListener implements AdapterView.OnItemClickListener {
	final HcResult activity;

	PlanItemClickListener(HcResult hcresult) {
		activity = hcresult;
	}

	@Override
	public final void onItemClick(AdapterView listview, View view, int pos,
			long l) {
		// Each item is a map whose tvPlanName key holds the plan's name; pos indexes
		// activity.items.
		HashMap hashmap = (HashMap) activity.items.get(pos);
		String routeName = (String) hashmap.get("tvPlanName");
		// Position 0 is shown as route 1, position 1 as route 2.
		activity.titleView.setText("(线路" + (pos + 1) + ":"
				+ routeName + ")");
		// A new adapter is built over the fresh steps rather than updating the old one.
		activity.routeSteps = activity.buildRouteSteps(pos);
		activity.stepAdapter = new PlanContentAdapter(
				activity, activity.routeSteps);
		activity.lineList.setAdapter(activity.stepAdapter);
		// The plan list collapses after a choice and shows the same icon the toggle uses for GONE.
		activity.routeList.setVisibility(View.GONE);
		activity.imageView.setImageDrawable(activity
				.getResources().getDrawable(R.drawable.shangjt));
	}
}
