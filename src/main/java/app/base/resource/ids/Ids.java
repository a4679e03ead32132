/*
 * Mirrors the generated R.id values of the easy dialog's views, so dialog code in this package can
 * look them up from here: the title, the content and its scroll view, the list and its row text,
 * the custom frame, the progress labels and the three buttons.
 */
package app.base.resource.ids;

import com.brideza.mydagong.mywork.R;

/**
 * View ids of the easy dialog layouts.
 */
public final class Ids {
    public static final int ed_title = R.id.ed_title;
    public static final int ed_title_sp = R.id.ed_title_sp;
    public static final int ed_content = R.id.ed_content;
    public static final int ed_content_scroll = R.id.ed_content_scroll;
    public static final int ed_list = R.id.ed_list;
    public static final int ed_item_text = R.id.ed_item_text;
    public static final int ed_custom_frame = R.id.ed_custom_frame;
    public static final int ed_progress_label = R.id.ed_progress_label;
    public static final int ed_progress_min_max = R.id.ed_progress_min_max;
    public static final int ed_bottom_sp = R.id.ed_bottom_sp;
    public static final int ed_btn_layout = R.id.ed_btn_layout;
    public static final int ed_btn_positive = R.id.ed_btn_positive;
    public static final int ed_btn_negative = R.id.ed_btn_negative;
    public static final int ed_btn_neutral = R.id.ed_btn_neutral;
    public static final int ed_btn_sp_negative = R.id.ed_btn_sp_negative;
    public static final int ed_btn_sp_neutral = R.id.ed_btn_sp_neutral;

    /**
     * Private and empty, because the class only holds constants.
     */
    private Ids() {
    }
}
