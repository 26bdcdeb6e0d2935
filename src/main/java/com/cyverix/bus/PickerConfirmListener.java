/*
 * Click handler that returns the picked map point to whoever started MMapActivity. It reads a
 * GeoPoint from the clicked view's tag, sends the coordinates back with result code 1, then
 * finishes the picker.
 */
package com.cyverix.bus;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.baidu.mapapi.GeoPoint;

final class PickerConfirmListener
    implements View.OnClickListener
{

    PickerConfirmListener(MMapActivity mmapactivity)
    {
    	activity = mmapactivity;
    }

    @Override
    public final void onClick(View view)
    {
		// The view's tag must hold a GeoPoint; any other tag fails this cast.
		GeoPoint geopoint = (GeoPoint) view.getTag();
	    Bundle bundle = new Bundle();
		    // The title marks which end is being picked: start gives 0, end gives 1, and any other
		    // title leaves startOrEnd out of the bundle.
		    if (activity.title.equals("起点")) {
		    	bundle.putInt("startOrEnd", 0);
			} else if (activity.title.equals("终点")) {
				bundle.putInt("startOrEnd", 1);
			}
		    bundle.putInt("lat", geopoint.getLatitudeE6());
		    bundle.putInt("lng", geopoint.getLongitudeE6());
		    Intent intent = new Intent();
		    intent.putExtras(bundle);
		    activity.setResult(1, intent);
		activity.finish();
     
    }

    final MMapActivity activity;
}
