/*
 * Dialog button handler that dismisses the dialog, saves the trimmed city input under the "city"
 * preference, shows a confirmation toast and opens IndexActivity.
 */
package com.cyverix.bus;

import android.content.DialogInterface;
import android.content.Intent;
import android.widget.Toast;

final class CitySaveListener implements DialogInterface.OnClickListener {
	final CityActivity activity;

	CitySaveListener(CityActivity cityactivity) {
		activity = cityactivity;
	}

	@Override
	public final void onClick(DialogInterface dialoginterface, int i) {
		dialoginterface.dismiss();
		// commit() writes synchronously, so the value is stored before the next screen starts.
		activity.prefs.edit().putString("city",
				activity.cityInput.getText().toString().trim()).commit();
		Toast.makeText(activity, "保存成功", Toast.LENGTH_SHORT).show();
		activity.startActivity(new Intent(activity, IndexActivity.class));
	}
}
