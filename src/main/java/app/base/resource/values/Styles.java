package app.base.resource.values;

import com.brideza.mydagong.mywork.R;

/**
 * Styles of the easy dialog.
 */
public final class Styles {
    public static final int ED_Light = R.style.ED_Light;

    private Styles() {
    }
}
