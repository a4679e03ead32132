/*
 * Joins text pieces into one SpannableStringBuilder, styling each piece as it is appended. A piece
 * can have its own colour, size in sp, bold or italic style and underline. Calls can be chained,
 * and build returns the text.
 */
package com.brideza.mydagong.mywork.util.span;

import android.content.Context;
import android.graphics.Typeface;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.text.style.UnderlineSpan;
import android.util.TypedValue;
import android.widget.TextView;

import com.brideza.mydagong.mywork.util.span.model.TextSpecialItem;

/**
 * Joins text pieces, each in its own colour and size (sp), into one styled text for a TextView.
 */
public class SpanTextBuilder {
    private final SpannableStringBuilder text = new SpannableStringBuilder();
    private final Context context;

    public SpanTextBuilder(Context context, TextView textView) {
        this.context = context;
    }

    /**
     * start and end cover only the piece just appended, so each span styles that piece alone.
     * EXCLUSIVE_EXCLUSIVE keeps text appended later from taking on its style.
     */
    public SpanTextBuilder append(TextSpecialItem item) {
        String piece = item.getText() == null ? "" : item.getText();
        int start = text.length();
        text.append(piece);
        int end = text.length();
        // A colour of 0 means no colour span, so a fully transparent colour cannot be set this
        // way.
        if (item.getTextColor() != 0) {
            text.setSpan(new ForegroundColorSpan(item.getTextColor()), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        if (item.getTextSize() > 0) {
            // Converts sp to pixels using the display's scaled density. For example, 14 sp at a
            // scale of 2.0 gives 28 px, which is why the span's dip flag is false.
            int sizePx = Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, item.getTextSize(), context.getResources().getDisplayMetrics()));
            text.setSpan(new AbsoluteSizeSpan(sizePx, false), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        if (item.isBold() || item.isItalic()) {
            // Both flags together make BOLD | ITALIC, which equals Typeface.BOLD_ITALIC.
            int style = (item.isBold() ? Typeface.BOLD : 0) | (item.isItalic() ? Typeface.ITALIC : 0);
            text.setSpan(new StyleSpan(style), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        if (item.isUnderline()) {
            text.setSpan(new UnderlineSpan(), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return this;
    }

    /**
     * Returns the live builder, not a copy, so a later append also changes text already handed
     * out.
     */
    public SpannableStringBuilder build() {
        return text;
    }
}
