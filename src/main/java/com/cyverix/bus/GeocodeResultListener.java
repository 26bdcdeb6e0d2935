/*
 * Receives the geocode answer for the city typed in CityActivity. On success it stores the city
 * name and its coordinates in the activity's preferences and opens IndexActivity. Otherwise it
 * shows a not-found toast.
 */
package com.cyverix.bus;

import android.content.Intent;
import android.widget.Toast;

import com.baidu.mapapi.MKAddrInfo;
import com.cyverix.bus.listener.EmptySearchListener;

final class GeocodeResultListener extends EmptySearchListener {
	final CityActivity activity;
	GeocodeResultListener(CityActivity cityActivity){
		this.activity = cityActivity;
	}
	@Override
	public final void onGetAddrResult(MKAddrInfo info, int i) {

		// A non-zero error code or a missing result counts as city not found.
		if (i != 0 || info == null) {
			Toast.makeText(activity, "城市未找到", Toast.LENGTH_SHORT)
					.show();

			return;
		}
		System.out.println("地址名称：" + info.strAddr + "坐标:"
				+ info.geoPt.getLatitudeE6() + ","
				+ info.geoPt.getLongitudeE6());

		// Coordinates are integers in millionths of a degree, so 24.48 degrees is stored as
		// 24480000.
		int latitude = info.geoPt.getLatitudeE6();
		int longitude = info.geoPt.getLongitudeE6();

		// A zero latitude or longitude counts as a failed match, not as a real point.
		if ((latitude != 0) && (longitude != 0)) {


			// Each of the three commits writes synchronously before IndexActivity is started.
			activity.prefs.edit().putString("city",
					activity.cityInput.getText().toString().trim())
					.commit();
			activity.prefs.edit().putInt("lat", latitude).commit();
			activity.prefs.edit().putInt("lng", longitude).commit();
			Toast.makeText(activity, "保存成功", Toast.LENGTH_SHORT)
					.show();
			activity.startActivity(new Intent(activity, IndexActivity.class));
		} else {
			Toast.makeText(activity, "城市未找到", Toast.LENGTH_SHORT)
					.show();

		}
	}

}
