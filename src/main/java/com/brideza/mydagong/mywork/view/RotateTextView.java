package com.brideza.mydagong.mywork.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * A text drawn at a slant (the preview's "provided by" badge).
 */
public class RotateTextView extends TextView {
    private static final float DEGREES = -45f;

    public RotateTextView(Context context) {
        super(context);
        setRotation(DEGREES);
    }

    public RotateTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setRotation(DEGREES);
    }
}
