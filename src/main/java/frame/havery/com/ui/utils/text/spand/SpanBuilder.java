/*
 * Accumulates text in one SpannableStringBuilder. Each styled piece is appended and then given
 * spans over exactly its own range. build returns that same builder, so later appends still change
 * it.
 */
package frame.havery.com.ui.utils.text.spand;

import android.content.Context;
import android.graphics.Typeface;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.util.TypedValue;
import android.widget.TextView;

import frame.havery.com.ui.utils.text.spand.style.SpanText;

/**
 * Builds a text for a TextView from plain pieces and styled {@link SpanText} pieces.
 */
public class SpanBuilder {
    private final SpannableStringBuilder builder = new SpannableStringBuilder();
    private final Context context;

    public SpanBuilder(Context context, TextView textView) {
        this.context = context;
    }

    public SpanBuilder append(String text) {
        builder.append(text == null ? "" : text);
        return this;
    }

    public SpanBuilder append(SpanText span) {
        // Recording start and end around the append ties each span to just this piece.
        int start = builder.length();
        builder.append(span.text);
        int end = builder.length();
        // EXCLUSIVE_EXCLUSIVE keeps text appended later from taking on this piece's colour, size
        // or weight.
        builder.setSpan(new ForegroundColorSpan(span.color), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        if (span.textSize > 0) {
            // The size is given in sp and scaled for the display: 14 sp at a scaled density of 3
            // becomes 42 px. A size of zero or less keeps the TextView's own size.
            int sizePx = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, span.textSize,
                    context.getResources().getDisplayMetrics());
            builder.setSpan(new AbsoluteSizeSpan(sizePx, false), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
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
