package com.brideza.mydagong.mywork.view;

import android.content.Context;

import com.flyco.dialog.d.b_2;
import com.flyco.dialog.listener.OnBtnClickL;

/**
 * A question with buttons (the flyco normal dialog), with the setters under readable names too.
 */
public class ConfirmDialog extends b_2 {

    public ConfirmDialog(Context context) {
        super(context);
    }

    public ConfirmDialog setContent(String content) {
        b(content);
        return this;
    }

    public ConfirmDialog setButtonNum(int num) {
        c(num);
        return this;
    }

    public ConfirmDialog setCornerRadius(float radius) {
        e(radius);
        return this;
    }

    public ConfirmDialog setButtonTexts(String[] texts) {
        a(texts);
        return this;
    }

    public ConfirmDialog setContentGravity(int gravity) {
        b(gravity);
        return this;
    }

    public ConfirmDialog setButtonTextColors(int[] colors) {
        a(colors);
        return this;
    }

    public ConfirmDialog setButtonListeners(OnBtnClickL[] listeners) {
        a(listeners);
        return this;
    }

    public ConfirmDialog setTitleVisible(boolean visible) {
        a(visible);
        return this;
    }

    public ConfirmDialog setContentTextSize(float size) {
        b(size);
        return this;
    }
}
