package com.brideza.mydagong.mywork.view.receivedialog;

import android.app.Activity;
import android.app.Dialog;

import com.brideza.mydagong.mywork.R;

/**
 * A dialog over the page holding one of the receive views; type 1 asks for the real name (the
 * confirm listener gets it).
 */
public class ReceiveDialog extends Dialog {
    public static final int TYPE_REAL_NAME = 1;

    private final int type;
    private OnConfirmListener confirmListener;

    public ReceiveDialog(Activity activity, int type) {
        super(activity, R.style.MyDialogStyle);
        this.type = type;
    }

    /** Sets the view of the dialog's type. */
    public void init() {
        if (type == TYPE_REAL_NAME) {
            WDInputRealNameDialog view = new WDInputRealNameDialog(getContext());
            view.setCallback(new WDInputRealNameDialog.RealNameCallback() {
                @Override
                public void onClose() {
                    dismiss();
                }

                @Override
                public void onConfirm(String nameString) {
                    if (confirmListener != null) {
                        confirmListener.onConfirm(nameString);
                    }
                }
            });
            setContentView(view);
        }
    }

    public void setOnConfirmListener(OnConfirmListener listener) {
        this.confirmListener = listener;
    }

    public interface OnConfirmListener {
        void onConfirm(String text);
    }
}
