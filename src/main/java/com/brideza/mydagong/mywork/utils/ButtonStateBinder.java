/*
 * Sets up a form's submit button: its enabled state, background and text colour all follow the
 * bound inputs and lists. build attaches one shared watcher to the inputs and calls refresh. Each
 * text change calls refresh again. The pages call refresh themselves when a list changes, and can
 * pass new lists that replace the bound ones from then on.
 */
package com.brideza.mydagong.mywork.utils;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.Button;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * A form's submit button: enabled when every bound input holds text, or when a bound list
 * (pictures, recordings, videos) holds an item; the lists are checked again on refresh.
 */
public class ButtonStateBinder {
    private final List<TextView> inputs = new ArrayList<>();
    /**
     * Not final, because refresh replaces it whenever it is given lists.
     */
    private List<List<?>> lists = new ArrayList<>();
    private Button button;
    private int enabledBackground;
    private int disabledBackground;
    /**
     * These hold colour resource ids, resolved in refresh; 0 leaves the text colour unchanged.
     */
    private int enabledTextColor;
    private int disabledTextColor;

    public static ButtonStateBinder create() {
        return new ButtonStateBinder();
    }

    public ButtonStateBinder bindInput(TextView input) {
        inputs.add(input);
        return this;
    }

    public ButtonStateBinder bindList(List<?> list) {
        lists.add(list);
        return this;
    }

    public ButtonStateBinder bindButton(Button button) {
        this.button = button;
        return this;
    }

    public ButtonStateBinder enabledBackground(int res) {
        enabledBackground = res;
        return this;
    }

    public ButtonStateBinder disabledBackground(int res) {
        disabledBackground = res;
        return this;
    }

    public ButtonStateBinder enabledTextColor(int colorRes) {
        enabledTextColor = colorRes;
        return this;
    }

    public ButtonStateBinder disabledTextColor(int colorRes) {
        disabledTextColor = colorRes;
        return this;
    }

    /**
     * Inputs and the button must be bound first. Inputs bound later are not watched, and refresh
     * needs the button.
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
                refresh();
            }
        };
        for (TextView input : inputs) {
            input.addTextChangedListener(watcher);
        }
        refresh();
    }

    /** Checks the state again, with these lists in place of the bound ones when given. */
    public void refresh(List<?>... current) {
        if (current.length > 0) {
            // The given lists replace all the bound ones and stay in place for later calls with no
            // arguments.
            lists = new ArrayList<>(Arrays.asList(current));
        }
        // With no inputs, this starts as false, so the lists alone decide.
        boolean filled = !inputs.isEmpty();
        for (TextView input : inputs) {
            // Any bound input that is blank after trimming makes this false.
            filled &= input.getText().toString().trim().length() > 0;
        }
        for (List<?> list : lists) {
            // This is OR, so one non-empty list enables the button even when inputs are blank. For
            // example, an empty description with one picture added still enables it. A null list
            // counts as empty.
            filled |= list != null && !list.isEmpty();
        }
        button.setEnabled(filled);
        int background = filled ? enabledBackground : disabledBackground;
        if (background != 0) {
            button.setBackgroundResource(background);
        }
        int color = filled ? enabledTextColor : disabledTextColor;
        if (color != 0) {
            // The resource id is turned into a colour value through the button's own context.
            button.setTextColor(ContextCompat.getColor(button.getContext(), color));
        }
    }
}
