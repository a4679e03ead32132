package com.brideza.mydagong.mywork.view;

import android.content.Context;
import android.view.View;
import android.widget.EditText;
import com.flyco.dialog.widget.NormalDialog;


/**
 * A question with a text field for the answer (the flyco normal dialog).
 */
public class InputDialog extends NormalDialog {
    private EditText input;

    public InputDialog(Context context) {
        super(context);
    }

    @Override
    protected View createExtraView(Context context) {
        input = new EditText(context);
        input.setMinLines(2);
        return input;
    }

    /** The text typed, trimmed ("" before the dialog shows). */
    public String getInputText() {
        return input == null ? "" : input.getText().toString().trim();
    }
}
