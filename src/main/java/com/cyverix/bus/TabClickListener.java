package com.cyverix.bus;

import android.view.View;

/**
 * Tab header click. It passes its fixed index to activity.viewPager.setCurrentItem.
 */
final class TabClickListener implements View.OnClickListener {
	final IndexActivity activity;
	int tabIndex;

	public TabClickListener(IndexActivity indexactivity, int index) {
		activity = indexactivity;
		tabIndex = index;
	}

	@Override
	public final void onClick(View view) {
		activity.viewPager.setCurrentItem(tabIndex);
	}
}
