/*
 * Maps string names to fixed int values as public static final constants, with no methods and no
 * mutable state, so reading any field needs no setup and no particular order. Every initializer is
 * a constant expression, so the values are copied into reading classes at compile time and can be
 * used as switch case labels. Values rise strictly in declaration order from 2131820545 to
 * 2131821046 and never repeat. The whole range lies above the highest layout value, 2131493387, by
 * at least 327158, so an int from either class can be told apart by a simple comparison.
 */
package app.resource.ids;

/**
 * Description: 资源文件的id
 */
public final class StringRes {
    /**
     * Lowest value in the class; this run of 27 fields steps by one from 2131820545 to 2131820571
     * with no gaps.
     */
    public static final int abc_action_bar_home_description = 2131820545;
    public static final int abc_action_bar_up_description = 2131820546;
    public static final int abc_action_menu_overflow_description = 2131820547;
    public static final int abc_action_mode_done = 2131820548;
    public static final int abc_activity_chooser_view_see_all = 2131820549;
    public static final int abc_activitychooserview_choose_application = 2131820550;
    public static final int abc_capital_off = 2131820551;
    public static final int abc_capital_on = 2131820552;
    public static final int abc_menu_alt_shortcut_label = 2131820553;
    public static final int abc_menu_ctrl_shortcut_label = 2131820554;
    public static final int abc_menu_delete_shortcut_label = 2131820555;
    public static final int abc_menu_enter_shortcut_label = 2131820556;
    public static final int abc_menu_function_shortcut_label = 2131820557;
    public static final int abc_menu_meta_shortcut_label = 2131820558;
    public static final int abc_menu_shift_shortcut_label = 2131820559;
    public static final int abc_menu_space_shortcut_label = 2131820560;
    public static final int abc_menu_sym_shortcut_label = 2131820561;
    public static final int abc_prepend_shortcut_label = 2131820562;
    public static final int abc_search_hint = 2131820563;
    public static final int abc_searchview_description_clear = 2131820564;
    public static final int abc_searchview_description_query = 2131820565;
    public static final int abc_searchview_description_search = 2131820566;
    public static final int abc_searchview_description_submit = 2131820567;
    public static final int abc_searchview_description_voice = 2131820568;
    public static final int abc_shareactionprovider_share_with = 2131820569;
    public static final int abc_shareactionprovider_share_with_application = 2131820570;
    public static final int abc_toolbar_collapse_description = 2131820571;
    /**
     * Jumps by eight from 2131820571 to 2131820579, so the values between the two runs are
     * unassigned here.
     */
    public static final int all_img_folder_name = 2131820579;
    public static final int all_pictures = 2131820580;
    public static final int app_name = 2131820585;
    public static final int appbar_scrolling_view_behavior = 2131820588;
    /**
     * Eleven prefixed fields run contiguously from 2131820596 to 2131820606, each name one above
     * the last.
     */
    public static final int bga_pp_all_image = 2131820596;
    public static final int bga_pp_choose = 2131820597;
    public static final int bga_pp_confirm = 2131820598;
    public static final int bga_pp_crop_not_support = 2131820599;
    public static final int bga_pp_download_img_failure = 2131820600;
    public static final int bga_pp_photo_not_support = 2131820601;
    public static final int bga_pp_save_img_failure = 2131820602;
    public static final int bga_pp_save_img_success_folder = 2131820603;
    public static final int bga_pp_take_picture = 2131820604;
    public static final int bga_pp_toast_photo_picker_max = 2131820605;
    public static final int bga_pp_view_photo = 2131820606;
    public static final int bottom_sheet_behavior = 2131820608;
    /**
     * Two apart from the next field, 2131820655 and 2131820657; nothing in between is declared, so
     * a lookup by arithmetic from this value would land on an unassigned number.
     */
    public static final int character_counter_content_description = 2131820655;
    public static final int character_counter_pattern = 2131820657;
    public static final int complete = 2131820665;
    /**
     * The false and true variants here, and the preview pair further down, each differ by exactly
     * one, but nothing in the class ties a pair together beyond declaration order, so code should
     * name the field it wants rather than add one to the other.
     */
    public static final int complete_button_enable_false = 2131820666;
    public static final int complete_button_enable_true = 2131820667;
    public static final int crop_picture = 2131820679;
    public static final int fab_transformation_scrim_behavior = 2131820700;
    public static final int fab_transformation_sheet_behavior = 2131820701;
    public static final int folder_picture_count = 2131820707;
    public static final int hide_bottom_view_on_scroll_behavior = 2131820720;
    public static final int img_preview_count = 2131820736;
    public static final int loading = 2131820747;
    /**
     * Eight fields run contiguously from 2131820759 to 2131820766.
     */
    public static final int md_back_label = 2131820759;
    public static final int md_cancel_label = 2131820760;
    public static final int md_choose_label = 2131820761;
    public static final int md_custom_label = 2131820762;
    public static final int md_done_label = 2131820763;
    public static final int md_error_label = 2131820764;
    public static final int md_presets_label = 2131820765;
    public static final int md_storage_perm_error = 2131820766;
    public static final int mtrl_chip_close_icon_content_description = 2131820804;
    public static final int new_folder = 2131820849;
    public static final int no_url = 2131820855;
    public static final int password_toggle_content_description = 2131820861;
    public static final int path_password_eye = 2131820862;
    public static final int path_password_eye_mask_strike_through = 2131820863;
    public static final int path_password_eye_mask_visible = 2131820864;
    public static final int path_password_strike_through = 2131820865;
    /**
     * From pick through picker_year the values run without a hole, 2131820868 to 2131820877, ten
     * fields.
     */
    public static final int pick = 2131820868;
    public static final int pick_picture = 2131820869;
    public static final int picker_cancel = 2131820870;
    public static final int picker_day = 2131820871;
    public static final int picker_hour = 2131820872;
    public static final int picker_minute = 2131820873;
    public static final int picker_month = 2131820874;
    public static final int picker_sure = 2131820875;
    public static final int picker_title = 2131820876;
    public static final int picker_year = 2131820877;
    public static final int preview = 2131820934;
    public static final int preview_button_enable_false = 2131820935;
    public static final int preview_button_enable_true = 2131820936;
    /**
     * These camelCase names are valid Java identifiers used as they stand; their values continue
     * the ascending order, 2131820938 to 2131820942, two above preview_button_enable_true.
     */
    public static final int progressActivityEmptyContentPlaceholder = 2131820938;
    public static final int progressActivityEmptyTitlePlaceholder = 2131820939;
    public static final int progressActivityErrorButton = 2131820940;
    public static final int progressActivityErrorContentPlaceholder = 2131820941;
    public static final int progressActivityErrorTitlePlaceholder = 2131820942;
    /**
     * Fourteen recovery fields form one contiguous run from 2131820953 to 2131820966, the longest
     * unbroken run after the first.
     */
    public static final int recovery_class_name = 2131820953;
    public static final int recovery_crash_tips_msg = 2131820954;
    public static final int recovery_dialog_cancel = 2131820955;
    public static final int recovery_dialog_sure = 2131820956;
    public static final int recovery_dialog_tips = 2131820957;
    public static final int recovery_dialog_tips_msg = 2131820958;
    public static final int recovery_exception_type = 2131820959;
    public static final int recovery_line_number = 2131820960;
    public static final int recovery_menu_debug = 2131820961;
    public static final int recovery_menu_save = 2131820962;
    public static final int recovery_method_name = 2131820963;
    public static final int recovery_recover = 2131820964;
    public static final int recovery_restart = 2131820965;
    public static final int recovery_restart_clear = 2131820966;
    public static final int search_menu_title = 2131820989;
    public static final int select_limit_tips = 2131820991;
    public static final int status_bar_notification_info_overflow = 2131821009;
    public static final int tips_not_wifi = 2131821017;
    public static final int tips_not_wifi_cancel = 2131821018;
    public static final int tips_not_wifi_confirm = 2131821019;
    /**
     * Highest value in the class, 2131821046, 27 above tips_not_wifi_confirm. Together with
     * 2131820545 it bounds every value in the class inclusively.
     */
    public static final int upload = 2131821046;
}
