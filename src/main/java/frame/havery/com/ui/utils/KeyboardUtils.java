/*
 * Hides the soft keyboard for a view, or toggles it through the input method service.
 */
package frame.havery.com.ui.utils;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.brideza.mydagong.mywork.util.CommonUtils;

/**
 * Soft keyboard helpers (hiding is the app's {@link CommonUtils#hideKeyboard}).
 */
public class KeyboardUtils {

    public static void hideSoftInput(View view) {
        CommonUtils.hideKeyboard(view.getContext(), view);
    }

    public static void toggleSoftInput(View view) {
        InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        // toggleSoftInput shows the keyboard when hidden and hides it when shown, so the result
        // depends on its current state; the view only supplies the context.
        imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0);
    }
}
