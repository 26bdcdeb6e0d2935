/*
 * Click handler that leaves the point picker by finishing MMapActivity without setting a result.
 */
package com.cyverix.bus;

import android.view.View;

final class PickerBackListener
    implements View.OnClickListener
{

    PickerBackListener(MMapActivity mmapactivity)
    {
    	activity = mmapactivity;
    }

    @Override
    public final void onClick(View view)
    {
        activity.finish();
    }

    final MMapActivity activity;
}
