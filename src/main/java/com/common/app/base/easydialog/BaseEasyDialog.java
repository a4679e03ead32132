/*
 * Dialog base that looks views up inside rootLayout and relays onShow to userShowListener once
 * bindShowListener has made the dialog its own show listener.
 */
package com.common.app.base.easydialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;

import androidx.annotation.StyleRes;

public class BaseEasyDialog extends Dialog implements DialogInterface.OnShowListener {

    protected EasyRootLayout rootLayout;
    private OnShowListener userShowListener;


    public BaseEasyDialog(Context context,@StyleRes int resId) {
        super(context, resId);
    }

    @Override
    public View findViewById(int id) {
        // Searches rootLayout rather than the window, so rootLayout must be assigned before any
        // lookup; a null rootLayout throws.
        return rootLayout.findViewById(id);
    }

    @Override
    public void onShow(DialogInterface dialog) {
        if (userShowListener!=null){
            userShowListener.onShow(dialog);
        }

    }

    protected final void bindShowListener(){
        // Dialog holds a single show listener, so this replaces any registered earlier.
        super.setOnShowListener(this);
    }

    protected final void setDialogContent(View contentView){
        super.setContentView(contentView);
    }
}
