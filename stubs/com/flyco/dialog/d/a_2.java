// Stand-in for FlycoDialog (not served): the action sheet under its obfuscated name, with the
// obfuscated setters its callers use.
package com.flyco.dialog.d;

import android.content.Context;
import android.view.View;

import com.flyco.dialog.listener.OnOperItemClickL;
import com.flyco.dialog.widget.ActionSheetDialog;

public class a_2 extends ActionSheetDialog {

    public a_2(Context context, String[] items, View animateView) {
        super(context, items, animateView);
    }

    /** Title. */
    public a_2 a(String title) {
        title(title);
        return this;
    }

    /** Whether the title shows. */
    public a_2 a(boolean show) {
        isTitleShow(show);
        return this;
    }

    /** Title text size. */
    public a_2 a(float size) {
        titleTextSize_SP(size);
        return this;
    }

    /** Corner radius in dp. */
    public a_2 b(float radius) {
        cornerRadiusDp = radius;
        return this;
    }

    /** Item click listener. */
    public void a(OnOperItemClickL l) {
        setOnOperItemClickL(l);
    }
}
