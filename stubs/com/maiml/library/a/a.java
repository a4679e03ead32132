// Stand-in for the obfuscated size helper com.maiml.library.a.a (a view library with no served
// artifact): a(context, dp) turns density-independent pixels into pixels.
package com.maiml.library.a;

import android.content.Context;

public class a {
    public static int a(Context context, float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
