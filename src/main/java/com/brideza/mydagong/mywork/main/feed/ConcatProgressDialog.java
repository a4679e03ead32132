package com.brideza.mydagong.mywork.main.feed;

import android.app.ProgressDialog;
import android.content.Context;

/** Shown while the recorded sections are joined into one video (percent). */
class ConcatProgressDialog extends ProgressDialog {
    ConcatProgressDialog(Context context) {
        super(context);
        setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
        setMax(100);
        setMessage("视频合成中...");
        setCancelable(true);
        setCanceledOnTouchOutside(false);
    }
}
