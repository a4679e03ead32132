package app.base.resource.ids;

import com.brideza.mydagong.mywork.R;

/**
 * Dimensions of the easy dialog.
 */
public final class Dimens {
    public static final int ed_dialog_content_padding = R.dimen.ed_dialog_content_padding;

    private Dimens() {
    }
}
