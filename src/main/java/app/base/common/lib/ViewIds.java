package app.base.common.lib;

import com.brideza.mydagong.mywork.R;

/**
 * View ids the common widgets look up in their layouts.
 */
public final class ViewIds {
    public static final int default_footer_title = R.id.default_footer_title;
    public static final int default_footer_progressbar = R.id.default_footer_progressbar;

    private ViewIds() {
    }
}
