/*
 * Wraps the flyco dialog's setters under readable names. Each forwards its argument to the
 * matching NormalDialog method and returns this as ConfirmDialog, so a chain keeps the subclass
 * type and can mix these with any later ConfirmDialog call.
 */
package com.brideza.mydagong.mywork.view;

import android.content.Context;

import com.flyco.dialog.listener.OnBtnClickL;
import com.flyco.dialog.widget.NormalDialog;

/**
 * A question with buttons (the flyco normal dialog), with the setters under readable names too.
 */
public class ConfirmDialog extends NormalDialog {

    public ConfirmDialog(Context context) {
        super(context);
    }

    public ConfirmDialog setContent(String content) {
        content(content);
        return this;
    }

    /**
     * The number of buttons is passed straight to btnNum; the texts, colours and listeners set
     * below are passed as arrays, and their lengths are not checked here against this number.
     */
    public ConfirmDialog setButtonNum(int num) {
        btnNum(num);
        return this;
    }

    public ConfirmDialog setCornerRadius(float radius) {
        cornerRadius(radius);
        return this;
    }

    public ConfirmDialog setButtonTexts(String[] texts) {
        btnText(texts);
        return this;
    }

    public ConfirmDialog setContentGravity(int gravity) {
        contentGravity(gravity);
        return this;
    }

    public ConfirmDialog setButtonTextColors(int[] colors) {
        btnTextColor(colors);
        return this;
    }

    /**
     * The listener array is handed to setOnBtnClickL exactly as given.
     */
    public ConfirmDialog setButtonListeners(OnBtnClickL[] listeners) {
        setOnBtnClickL(listeners);
        return this;
    }

    public ConfirmDialog setTitleVisible(boolean visible) {
        // Passing false hides the title.
        isTitleShow(visible);
        return this;
    }

    public ConfirmDialog setContentTextSize(float size) {
        contentTextSize(size);
        return this;
    }
}
