/*
 * A plain centered spinner dialog used as the picker's wait indicator.
 */
package com.brideza.mydagong.mywork.home.mine.selectimg;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

/**
 * The wait indicator PictureSelector shows while it loads or compresses.
 */
public class CustomLoadingDialog extends Dialog {

    public CustomLoadingDialog(Context context) {
        super(context);
        LinearLayout box = new LinearLayout(context);
        box.setGravity(Gravity.CENTER);
        box.addView(new ProgressBar(context));
        setContentView(box);
        // The back key can dismiss it, but a touch outside cannot.
        setCancelable(true);
        setCanceledOnTouchOutside(false);
    }
}
