package com.brideza.mydagong.mywork.view;

import android.content.Context;

import com.flyco.dialog.d.b_2;

/**
 * A message with a button (the flyco normal dialog).
 */
public class MessageDialog extends b_2 {

    public MessageDialog(Context context) {
        super(context);
    }
}
