package com.brideza.mydagong.mywork.view;

import android.content.Context;
import com.flyco.dialog.widget.NormalDialog;


/**
 * A notice with one to three buttons (the flyco normal dialog).
 */
public class ActionDialog extends NormalDialog {

    public ActionDialog(Context context) {
        super(context);
    }
}
