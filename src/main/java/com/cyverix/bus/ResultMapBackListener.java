/*
 * Click handler that closes the route map screen by finishing the HcResultMap it was built with.
 */
package com.cyverix.bus;

import android.view.View;

final class ResultMapBackListener
    implements View.OnClickListener
{

    ResultMapBackListener(HcResultMap hcresultmap)
    {
    	activity = hcresultmap;
    }

    @Override
    public final void onClick(View view)
    {
        activity.finish();
    }

    final HcResultMap activity;
}
