package com.brideza.mydagong.mywork.view;

import android.content.Context;
import com.flyco.dialog.widget.NormalDialog;


/**
 * A message with a button (the flyco normal dialog).
 */
public class MessageDialog extends NormalDialog {

    public MessageDialog(Context context) {
        super(context);
    }
}
