/*
 * Shows a modal loading dialog built from a custom layout that holds a progress spinner. The
 * constructor applies the dialog style, inflates the layout and keeps touches outside the dialog
 * from closing it. On newer Android versions it also swaps in a rotating spinner drawable.
 */
package com.brideza.mydagong.mywork.view;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ProgressBar;

import com.brideza.mydagong.mywork.R;

public class LoadingDialog extends Dialog {
    private View contentView;
    private Context context;

    public LoadingDialog(Context context) {
        super(context, R.style.MyDialog); // 第二个参数是对话框的style
        new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                // KeyEvent.KEYCODE_BACK 该键为后退键
                if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
                    boolean isActivity = LoadingDialog.this.context instanceof Activity;
                }
                return true;
            }
        };
        this.context = context;
        // initView has to run before setContentView, because contentView stays null until the
        // layout is inflated.
        initView(context);
        setContentView(contentView);
        setCanceledOnTouchOutside(false);
    }

    /**
     * 初始化对话框的自定义布局
     *
     * @param context
     */
    private void initView(Context context) {
        contentView = LayoutInflater.from(context).inflate(R.layout.dialog_view, null);
        // This only runs on API 23 and above; on API 22 and below the spinner keeps the
        // indeterminate drawable from the layout.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP_MR1) {
            Drawable drawable = context.getApplicationContext().getResources().getDrawable(R.drawable.progress_bar_rotate);
            ProgressBar progressBar = (ProgressBar) contentView.findViewById(R.id.progress);
            progressBar.setIndeterminateDrawable(drawable);
        }
    }

}
