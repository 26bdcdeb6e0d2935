/*
 * Click handler that opens StationResultMap for the station shown in StationResultActivity. The
 * station's title text and its latitude and longitude go along as extras.
 */
package com.cyverix.bus;

import android.content.Intent;
import android.view.View;

final class StationMapClickListener implements View.OnClickListener {
    final StationResultActivity activity;

    StationMapClickListener(StationResultActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        Intent intent = new Intent(activity, StationResultMap.class);
        intent.putExtra("title", activity.titleView.getText().toString());
        intent.putExtra("lat", activity.latitude);
        intent.putExtra("lng", activity.longitude);
        activity.startActivity(intent);
    }
}
