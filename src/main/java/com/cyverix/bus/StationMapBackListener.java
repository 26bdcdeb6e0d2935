/*
 * Click handler that closes the station map screen by finishing its StationResultMap.
 */
package com.cyverix.bus;

import android.view.View;

final class StationMapBackListener
    implements View.OnClickListener
{

    StationMapBackListener(StationResultMap stationresultmap)
    {
    	map = stationresultmap;
    }

    @Override
    public final void onClick(View view)
    {
        map.finish();
    }

    final StationResultMap map;
}
