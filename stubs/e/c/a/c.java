// Stand-in for the one-key login SDK's auth-screen configuration (obfuscated name e.c.a.c): the
// views and click handlers a screen would carry; see e.c.a.a.
package e.c.a;

import android.view.View;

public class c {
    private final View customView;
    private final View.OnClickListener otherLoginListener;

    public c(View customView, View.OnClickListener otherLoginListener) {
        this.customView = customView;
        this.otherLoginListener = otherLoginListener;
    }

    public View getCustomView() {
        return customView;
    }

    public View.OnClickListener getOtherLoginListener() {
        return otherLoginListener;
    }
}
