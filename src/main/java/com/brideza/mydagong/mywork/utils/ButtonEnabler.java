/*
 * Sets up a button's enabled state from the inputs it watches. Calls can be chained to set the
 * button, the inputs, the minimum length and the backgrounds. build then attaches one shared
 * watcher to every input and applies the state right away. After that, each text change runs
 * update again.
 */
package com.brideza.mydagong.mywork.utils;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * Enables a button only while every input it watches holds at least minLength characters, and
 * gives it the enabled or disabled background.
 */
public class ButtonEnabler {
    private final List<TextView> inputs = new ArrayList<>();
    private View button;
    /**
     * The default of 1 enables the button only when every input holds some text after trimming.
     */
    private int minLength = 1;
    /**
     * A background of 0 means this state leaves the button's background unchanged.
     */
    private int enabledBackground;
    private int disabledBackground;

    public static ButtonEnabler create() {
        return new ButtonEnabler();
    }

    public ButtonEnabler bindButton(View button) {
        this.button = button;
        return this;
    }

    public ButtonEnabler addInput(TextView input) {
        inputs.add(input);
        return this;
    }

    public ButtonEnabler minLength(int minLength) {
        this.minLength = minLength;
        return this;
    }

    public ButtonEnabler enabledBackground(int res) {
        enabledBackground = res;
        return this;
    }

    public ButtonEnabler disabledBackground(int res) {
        disabledBackground = res;
        return this;
    }

    /**
     * The button and inputs must be bound before build. Inputs added afterwards are not watched,
     * and update needs a bound button.
     */
    public void build() {
        TextWatcher watcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                update();
            }
        };
        for (TextView input : inputs) {
            input.addTextChangedListener(watcher);
        }
        // Applies the state right away, so the button starts correct before anyone types.
        update();
    }

    private void update() {
        boolean filled = true;
        for (TextView input : inputs) {
            // Trimmed length is compared. With minLength 6, "  abc  " counts as 3 characters and
            // keeps the button disabled. With no inputs at all, the button stays enabled.
            filled &= input.getText().toString().trim().length() >= minLength;
        }
        button.setEnabled(filled);
        int background = filled ? enabledBackground : disabledBackground;
        if (background != 0) {
            button.setBackgroundResource(background);
        }
    }
}
