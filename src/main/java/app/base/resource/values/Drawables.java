package app.base.resource.values;

import com.brideza.mydagong.mywork.R;

/**
 * Drawables of the easy dialog.
 */
public final class Drawables {
    public static final int press_rect_selector = R.drawable.press_rect_selector;

    private Drawables() {
    }
}
