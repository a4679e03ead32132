package com.brideza.mydagong.mywork.utils;

import android.text.InputFilter;
import android.widget.EditText;

/**
 * Keeps emoji and other symbols out of a field: letters, digits and CJK characters only.
 */
public class InputFilterUtils {

    public static void addFilter(EditText editText) {
        InputUtils.setRegexFilter(editText, "[^a-zA-Z0-9\u4E00-\u9FA5]");
    }
}
