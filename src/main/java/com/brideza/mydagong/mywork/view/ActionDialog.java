package com.brideza.mydagong.mywork.view;

import android.content.Context;

import com.flyco.dialog.d.b_2;

/**
 * A notice with one to three buttons (the flyco normal dialog).
 */
public class ActionDialog extends b_2 {

    public ActionDialog(Context context) {
        super(context);
    }
}
