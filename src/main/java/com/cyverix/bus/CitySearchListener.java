/*
 * Click handler that checks the city input and, when it holds text, starts a geocode lookup for
 * that city through the Baidu map search. The answer goes to GeocodeResultListener, which saves
 * it.
 */
package com.cyverix.bus;

import android.view.View;
import android.widget.Toast;

import com.baidu.mapapi.BMapManager;
import com.baidu.mapapi.MKSearch;

final class CitySearchListener implements View.OnClickListener {
	final CityActivity activity;

	CitySearchListener(CityActivity cityactivity) {
		activity = cityactivity;
	}

	@Override
	public final void onClick(View view) {
		// Empty or whitespace-only input stops here with a prompt toast and no search.
		if (activity.cityInput.getText() == null
				|| activity.cityInput.getText().toString().trim().equals("")) {
			Toast.makeText(activity, "请输入城市名称", Toast.LENGTH_SHORT).show();
		} else {
			// The map manager is created and initialised lazily on the application object, then
			// reused by later searches.
			if (activity.app.mapManager == null) {
				activity.app.mapManager = new BMapManager(
						activity.getApplication());
				activity.app.mapManager.init(activity.app.apiKey,
						new MapInitListener());
			}
			activity.app.mapManager.start();
			MKSearch mksearch = new MKSearch();
			mksearch.init(activity.app.mapManager, new GeocodeResultListener(
					activity));
			// The same trimmed name is passed as both arguments.
			mksearch.geocode(activity.cityInput.getText().toString()
					.trim(), activity.cityInput.getText().toString().trim());
		}
	}
}
