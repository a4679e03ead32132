package frame.havery.com.ui.utils;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

/**
 * Opens and closes the soft keyboard for a view.
 */
public class KeyBoardUtil {

    /** "open" shows the keyboard for the field, anything else hides it. */
    public static void KeyBoard(final EditText editText, final String status) {
        editText.postDelayed(new Runnable() {
            @Override
            public void run() {
                InputMethodManager imm = (InputMethodManager) editText.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                if ("open".equals(status)) {
                    imm.showSoftInput(editText, InputMethodManager.SHOW_FORCED);
                } else {
                    imm.hideSoftInputFromWindow(editText.getWindowToken(), 0);
                }
            }
        }, 300);
    }

    public static void HideKeyboard(View v) {
        InputMethodManager imm = (InputMethodManager) v.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(v.getApplicationWindowToken(), 0);
    }

    /** Hides the keyboard a moment later (after the tap that asked for it). */
    public static void TimerHideKeyboard(final View v) {
        v.postDelayed(new Runnable() {
            @Override
            public void run() {
                HideKeyboard(v);
            }
        }, 10);
    }
}
