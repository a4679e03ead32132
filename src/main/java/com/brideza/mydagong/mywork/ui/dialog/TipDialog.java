/*
 * A two-button dialog whose four texts are fixed at construction and put into dialog_tip in
 * onCreate. Both buttons go to onClick, which calls confirm for btn_agree and cancle for the other
 * button. With no listener set, clicks do nothing and the dialog stays open.
 * setOnDialogClickListener returns this so it can be chained after the constructor.
 */
package com.brideza.mydagong.mywork.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.brideza.mydagong.mywork.R;

/**
 * A question with two answers: cancel (left) and confirm (right). Neither button closes the
 * dialog by itself; the listener decides.
 */
public class TipDialog extends Dialog implements View.OnClickListener {
    private final String title;
    private final String content;
    private final String cancelText;
    private final String confirmText;
    private OnDialogClickListener onDialogClickListener;

    public TipDialog(Context context, String title, String content) {
        // Defaults to 取消 on the left and 确定 on the right.
        this(context, title, content, "取消", "确定");
    }

    public TipDialog(Context context, String title, String content, String cancelText, String confirmText) {
        super(context);
        this.title = title;
        this.content = content;
        this.cancelText = cancelText;
        this.confirmText = confirmText;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_tip);
        ((TextView) findViewById(R.id.tv_tip_title)).setText(title);
        ((TextView) findViewById(R.id.tv_tip_content)).setText(content);
        TextView cancel = findViewById(R.id.btn_cancel);
        TextView confirm = findViewById(R.id.btn_agree);
        cancel.setText(cancelText);
        confirm.setText(confirmText);
        cancel.setOnClickListener(this);
        confirm.setOnClickListener(this);
    }

    public TipDialog setOnDialogClickListener(OnDialogClickListener onDialogClickListener) {
        this.onDialogClickListener = onDialogClickListener;
        return this;
    }

    @Override
    public void onClick(View view) {
        // Without a listener a click neither closes the dialog nor reports anything.
        if (onDialogClickListener == null) {
            return;
        }
        if (view.getId() == R.id.btn_agree) {
            onDialogClickListener.confirm(this);
        } else {
            onDialogClickListener.cancle(this);
        }
    }

    public interface OnDialogClickListener {
        void confirm(TipDialog dialog);

        void cancle(TipDialog dialog);
    }
}
