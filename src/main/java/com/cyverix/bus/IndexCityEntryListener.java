/*
 * Click handler that opens CityActivity from the IndexActivity it was built with, so the user can
 * enter a city.
 */
package com.cyverix.bus;

import android.content.Intent;
import android.view.View;

final class IndexCityEntryListener
    implements View.OnClickListener
{

    IndexCityEntryListener(IndexActivity indexactivity)
    {
    	activity = indexactivity;
    }

    @Override
    public final void onClick(View view)
    {
        activity.startActivity(new Intent(activity, CityActivity.class));
    }

    final IndexActivity activity;
}
