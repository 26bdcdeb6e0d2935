/*
 * Click handler that closes the transit result screen by finishing its HcResult activity.
 */
package com.cyverix.bus;

import android.view.View;

final class ResultBackListener
    implements View.OnClickListener
{

    ResultBackListener(HcResult hcresult)
    {
    	activity = hcresult;
    }

    @Override
    public final void onClick(View view)
    {
        activity.finish();
    }

    final HcResult activity;
}
