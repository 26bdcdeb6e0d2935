/*
 * Click handler that starts CityActivity from its IndexActivity, where the user can type and save
 * a city.
 */
package com.cyverix.bus;

import android.content.Intent;
import android.view.View;

final class IndexCityMenuListener
    implements View.OnClickListener
{

    IndexCityMenuListener(IndexActivity indexactivity)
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
