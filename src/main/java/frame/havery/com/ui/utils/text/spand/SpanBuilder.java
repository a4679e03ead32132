package frame.havery.com.ui.utils.text.spand;

import android.content.Context;
import android.graphics.Typeface;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.widget.TextView;

import frame.havery.com.ui.utils.text.spand.style.SpanText;

/**
 * Builds a text for a TextView from plain pieces and styled {@link SpanText} pieces.
 */
public class SpanBuilder {
    private final SpannableStringBuilder builder = new SpannableStringBuilder();

    public SpanBuilder(Context context, TextView textView) {
    }

    public SpanBuilder append(String text) {
        builder.append(text == null ? "" : text);
        return this;
    }

    public SpanBuilder append(SpanText span) {
        int start = builder.length();
        builder.append(span.text);
        int end = builder.length();
        builder.setSpan(new ForegroundColorSpan(span.color), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        if (span.textSize > 0) {
            builder.setSpan(new AbsoluteSizeSpan((int) span.textSize, true), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        if (span.bold) {
            builder.setSpan(new StyleSpan(Typeface.BOLD), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return this;
    }

    public SpannableStringBuilder build() {
        return builder;
    }
}
