/*
 * Builds its child views in code: an EditText that takes the spare width and a "×" mark after it.
 * A watcher on the field shows the mark when the field has text and hides it when the field is
 * empty, and tapping the mark empties the field.
 */
package com.brideza.mydagong.mywork.widget;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * A one-line text field with a clear mark at its end that shows while there is text.
 */
public class EditTextClearView extends LinearLayout {
    private final EditText editText;

    public EditTextClearView(Context context) {
        this(context, null);
    }

    public EditTextClearView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        editText = new EditText(context);
        editText.setSingleLine(true);
        editText.setBackground(null);
        editText.setTextSize(14);
        // Width 0 with weight 1 gives the field all the width the mark does not use.
        addView(editText, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        final TextView clear = new TextView(context);
        clear.setText("×");
        clear.setTextSize(18);
        clear.setPadding(16, 0, 16, 0);
        // Hidden at first, because the field starts empty.
        clear.setVisibility(GONE);
        // Emptying the text fires afterTextChanged, which hides the mark again.
        clear.setOnClickListener(v -> editText.setText(""));
        addView(clear, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                clear.setVisibility(s.length() > 0 ? VISIBLE : GONE);
            }
        });
    }

    /**
     * Text set through this field also goes through the watcher, so the mark stays in step.
     */
    public EditText getEditText() {
        return editText;
    }
}
