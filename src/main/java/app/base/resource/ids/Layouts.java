/*
 * Mirrors the generated layout ids of the easy dialog's variants (basic, custom, list, and
 * determinate and indeterminate progress) and of one list row.
 */
package app.base.resource.ids;

import com.brideza.mydagong.mywork.R;

/**
 * Layouts of the easy dialog.
 */
public final class Layouts {
    public static final int easy_dialog_basic = R.layout.easy_dialog_basic;
    public static final int easy_dialog_custom = R.layout.easy_dialog_custom;
    public static final int easy_dialog_list = R.layout.easy_dialog_list;
    public static final int easy_dialog_progress = R.layout.easy_dialog_progress;
    public static final int easy_dialog_progress_indeterminate = R.layout.easy_dialog_progress_indeterminate;
    public static final int ed_list_item = R.layout.ed_list_item;

    /**
     * No instances, since the class holds constants only.
     */
    private Layouts() {
    }
}
