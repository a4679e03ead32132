package e.f.a;

import android.content.Context;

import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.LoadingPopupView;

/**
 * Stand-in for XPopup's entry point under its shrunk name: the builder e_2.a with a(boolean)
 * for dismissOnTouchOutside and a(title) for asLoading.
 */
public class e_2 {

    public static class a extends XPopup.Builder {

        public a(Context context) {
            super(context);
        }

        public a a(boolean dismissOnTouchOutside) {
            dismissOnTouchOutside(dismissOnTouchOutside);
            return this;
        }

        public LoadingPopupView a(CharSequence title) {
            return asLoading(title);
        }
    }
}
