/*
 * A dialog built in code that shows a progress spinner beside a text label in a centred horizontal
 * row. The Builder only holds the context, and create() constructs the dialog.
 */
package com.evrozo.ocr.scanner;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/** "识别中" over the scanner while a taken picture is read. */
public class CameraDialog extends Dialog {

    CameraDialog(Context context) {
        super(context);
        LinearLayout root = new LinearLayout(context);
        root.setGravity(Gravity.CENTER);
        root.setPadding(48, 32, 48, 32);
        root.addView(new ProgressBar(context));
        TextView text = new TextView(context);
        text.setText("识别中...");
        text.setPadding(24, 0, 0, 0);
        root.addView(text);
        setContentView(root);
        // Back presses cannot dismiss the dialog, so the code that shows it must also dismiss it.
        setCancelable(false);
    }

    public static class Builder {
        private final Context context;

        public Builder(Context context) {
            this.context = context;
        }

        public CameraDialog create() {
            return new CameraDialog(context);
        }
    }
}
