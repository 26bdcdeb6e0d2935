/*
 * Click handler that closes the station result screen by finishing the StationResultActivity it
 * was built with.
 */
package com.cyverix.bus;

import android.view.View;

final class StationBackListener
    implements View.OnClickListener
{

    StationBackListener(StationResultActivity stationresultactivity)
    {
    	activity = stationresultactivity;
    }

    @Override
    public final void onClick(View view)
    {
        activity.finish();
    }

    final StationResultActivity activity;
}
