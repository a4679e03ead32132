package com.brideza.mydagong.mywork.utils;

import android.graphics.Color;
import android.text.InputFilter;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.widget.EditText;

/**
 * Input checks and filters of version C's forms.
 */
public class InputUtils {

    /** Drops every character the regex matches, e.g. "[^0-9]" keeps digits only. */
    public static void setRegexFilter(EditText editText, String regex) {
        InputFilter filter = (source, start, end, dest, dstart, dend) -> {
            String text = source.subSequence(start, end).toString();
            String kept = text.replaceAll(regex, "");
            return kept.equals(text) ? null : kept;
        };
        add(editText, filter);
    }

    /** A name field: at most 20 characters. */
    public static void init(EditText editText) {
        add(editText, new InputFilter.LengthFilter(20));
    }

    private static void add(EditText editText, InputFilter filter) {
        InputFilter[] old = editText.getFilters();
        InputFilter[] filters = new InputFilter[old.length + 1];
        System.arraycopy(old, 0, filters, 0, old.length);
        filters[old.length] = filter;
        editText.setFilters(filters);
    }

    /** 1 when the text is an amount (digits with at most two decimals), else 0. */
    public static int checkNumber(String text) {
        return text != null && text.matches("\\d+(\\.\\d{1,2})?") ? 1 : 0;
    }

    /** 1 when the text is a phone number, else 0. */
    public static int checkPhone(String phone) {
        return PhoneUtils.isPhoneNumber(phone) ? 1 : 0;
    }

    /** 1 when the text is all digits (a phone number search), else 0 (a name). */
    public static int getInputType(String text) {
        return text != null && text.matches("\\d+") ? 1 : 0;
    }

    public static SpannableStringBuilder getColoredText(String text, String color) {
        SpannableStringBuilder builder = new SpannableStringBuilder(text);
        builder.setSpan(new ForegroundColorSpan(Color.parseColor(color)), 0, text.length(),
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return builder;
    }
}
