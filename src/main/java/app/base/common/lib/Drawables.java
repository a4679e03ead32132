package app.base.common.lib;

import com.brideza.mydagong.mywork.R;

/**
 * Drawable ids the common widgets use.
 */
public final class Drawables {
    public static final int progress_small = R.drawable.progress_small;

    private Drawables() {
    }
}
