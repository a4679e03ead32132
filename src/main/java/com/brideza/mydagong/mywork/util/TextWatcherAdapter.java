package com.brideza.mydagong.mywork.util;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * A TextWatcher whose subclasses only hear about the text after each change.
 */
public abstract class TextWatcherAdapter implements TextWatcher {

    public abstract void afterChanged(Editable s);

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        afterChanged(s);
    }
}
