// Stand-in for the screen-size helper of com.maiml.library (not served), under its obfuscated
// name: dp to pixels at the screen's density.
package com.maiml.library.a;

import android.content.Context;

public class a {
    /** dp2px */
    public static int a(Context context, float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5F);
    }
}
