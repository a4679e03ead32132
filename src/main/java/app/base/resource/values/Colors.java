/*
 * Mirrors four generated R.color ids. These are resource ids, to be resolved to colours through a
 * Context.
 */
package app.base.resource.values;

import com.brideza.mydagong.mywork.R;

/**
 * Colours of the easy dialog.
 */
public final class Colors {
    public static final int font_blue = R.color.font_blue;
    public static final int font_normal = R.color.font_normal;
    public static final int font_black = R.color.font_black;
    public static final int pers10_black = R.color.pers10_black;

    private Colors() {
    }
}
