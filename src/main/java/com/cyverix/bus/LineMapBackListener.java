/*
 * Click handler that closes the line map screen by finishing the LineResultMap it holds.
 */
package com.cyverix.bus;

import android.view.View;

final class LineMapBackListener
    implements View.OnClickListener
{

    LineMapBackListener(LineResultMap lineResultMap)
    {
    	map = lineResultMap;
    }

    @Override
    public final void onClick(View view)
    {
        map.finish();
    }

    final LineResultMap map;
}
