/*
 * Click handler that opens CityActivity over the IndexActivity it holds, letting the user enter a
 * city to save.
 */
package com.cyverix.bus;

import android.content.Intent;
import android.view.View;

final class IndexCityTitleListener
    implements View.OnClickListener
{

    IndexCityTitleListener(IndexActivity indexactivity)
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
