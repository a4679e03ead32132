/*
 * Builds a loading dialog. The Builder collects a message and two cancel flags. create() inflates
 * the dialog_ie layout, puts the message into tipTextView and applies the flags to a new
 * LoadingDialog styled with MyDialogStyle. Setters change only the builder, so they must be called
 * before create(), and each create() call returns a fresh dialog.
 */
package com.brideza.mydagong.mywork.widget;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.brideza.mydagong.mywork.R;

public class LoadingDialog extends Dialog {
    public LoadingDialog(Context context, int theme) {
        super(context, theme);
    }

    public static class Builder {
        private Context context;
        private boolean showMessage = true;
        private String message;
        /**
         * With these defaults, neither the back key nor a tap outside closes the dialog until the
         * caller changes them.
         */
        private boolean cancelable = false;
        private boolean cancelOutside = false;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setMessage(String message) {
            this.message = message;
            return this;
        }

        public Builder setCancelable(boolean cancelable) {
            this.cancelable = cancelable;
            return this;
        }

        public Builder setCanceledOnTouchOutside(boolean cancelOutside) {
            this.cancelOutside = cancelOutside;
            return this;
        }

        /**
         * If setMessage was never called, message is still null when it reaches setText.
         */
        public LoadingDialog create() {
            LayoutInflater inflater = LayoutInflater
                    .from(context);
            View layout = inflater.inflate(R.layout.dialog_ie, null);
            LoadingDialog loadingDailog = new LoadingDialog(context, R.style.MyDialogStyle);
            TextView msgText = (TextView) layout.findViewById(R.id.tipTextView);
            if (showMessage) {
                msgText.setText(message);
            } else {
                msgText.setVisibility(View.GONE);
            }
            loadingDailog.setContentView(layout);
            loadingDailog.setCancelable(cancelable);
            loadingDailog.setCanceledOnTouchOutside(cancelOutside);
            return loadingDailog;
        }


    }
}
