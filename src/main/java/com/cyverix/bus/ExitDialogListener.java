/*
 * Dialog button handler that ends the app by calling finishAll on the ExitApplication singleton,
 * whichever button index it receives.
 */
package com.cyverix.bus;

import android.content.DialogInterface;

import com.cyverix.bus.model.ExitApplication;

final class ExitDialogListener implements DialogInterface.OnClickListener {
    final IndexActivity activity;

    ExitDialogListener(IndexActivity indexactivity) {
        activity = indexactivity;
    }

    @Override
    public final void onClick(DialogInterface dialoginterface, int i) {
        ExitApplication.getInstance().finishAll();
    }
}
