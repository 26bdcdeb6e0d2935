/*
 * Callback that opens the MMapActivity point picker for a BusQueryPage field. It titles the picker
 * by which input asked and waits for the result under request code 0.
 */
package com.cyverix.bus;

import android.content.Intent;

import com.cyverix.bus.listener.ResultCallback;

final class RoutePointPickerListener
    implements ResultCallback
{

    RoutePointPickerListener(IndexActivity indexactivity)
    {
    	activity = indexactivity;
    }

    @Override
    public final void onResult(BusQueryPage querypage)
    {
        Intent intent = new Intent(activity, MMapActivity.class);
        // pointType is compared by reference with the page's from and to inputs; if it matches
        // neither, the picker starts with no title extra.
        if(querypage.pointType == querypage.fromInput)
            intent.putExtra("title", "起点");
        else
        if(querypage.pointType == querypage.toInput)
            intent.putExtra("title", "终点");
        activity.startActivityForResult(intent, 0);
    }

    final IndexActivity activity;
}
