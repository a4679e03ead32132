/*
 * A span that sets the spanned characters to one fixed text size, given in sp and converted to
 * pixels once with the display metrics at construction.
 */
package com.brideza.mydagong.mywork.utils;

import android.content.Context;
import android.text.TextPaint;
import android.text.style.MetricAffectingSpan;
import android.util.TypedValue;

/**
 * The currency unit after an amount, smaller than the amount (size in sp).
 */
public class RmbUnitSpan extends MetricAffectingSpan {
    private final float sizePx;

    public RmbUnitSpan(Context context, int sizeSp) {
        // The pixel size follows the font scale current at construction; a later change of font
        // scale does not reach an existing span.
        sizePx = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sizeSp, context.getResources().getDisplayMetrics());
    }

    @Override
    public void updateMeasureState(TextPaint paint) {
        // Measuring and drawing set the same size, so the measured width matches what is drawn.
        paint.setTextSize(sizePx);
    }

    @Override
    public void updateDrawState(TextPaint paint) {
        paint.setTextSize(sizePx);
    }
}
