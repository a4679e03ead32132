package com.brideza.mydagong.mywork.util.span.click;

import android.text.TextPaint;
import android.text.style.ClickableSpan;

/**
 * A clickable span that SpecialClickMovement marks as pressed while a finger is on it; a pressed
 * span is drawn on a light background.
 */
public abstract class PressableSpan extends ClickableSpan {
    private boolean pressed;

    public void setPressed(boolean pressed) {
        this.pressed = pressed;
    }

    @Override
    public void updateDrawState(TextPaint ds) {
        super.updateDrawState(ds);
        ds.bgColor = pressed ? 0x33000000 : 0;
    }
}
