/*
 * A single listener for the dialog's buttons and its cancel: any button press or cancel finishes
 * the given activity.
 */
package com.evrozo.ocr.scanner;

import android.app.Activity;
import android.content.DialogInterface;

/** Closes the scanner when its error dialog is confirmed or cancelled. */
final class ErrorDialogListener implements DialogInterface.OnClickListener, DialogInterface.OnCancelListener {
    private final Activity activity;

    ErrorDialogListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        activity.finish();
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        activity.finish();
    }
}
