/*
 * Maps layout names to fixed int values as public static final constants, one value per name, with
 * no methods and no mutable state, so nothing has to be set up or called before a constant is
 * read. Each initializer is a constant expression, so javac copies the value into every class that
 * reads the field, and a value changed here reaches callers only after they are recompiled. Values
 * rise strictly in declaration order from 2131492880 to 2131493387, so no two fields share a value
 * and all of them can serve together as case labels in one switch.
 */
package app.resource.ids;

/**
 * Description: 布局文件
 */
public final class LayoutRes {

    /**
     * Lowest value in the class; from here through abc_tooltip the values step by exactly one per
     * field, 2131492880 up to 2131492907, which gives 28 fields with no holes.
     */
    public static final int abc_action_bar_title_item = 2131492880;
    public static final int abc_action_bar_up_container = 2131492881;
    public static final int abc_action_menu_item_layout = 2131492882;
    public static final int abc_action_menu_layout = 2131492883;
    public static final int abc_action_mode_bar = 2131492884;
    public static final int abc_action_mode_close_item_material = 2131492885;
    public static final int abc_activity_chooser_view = 2131492886;
    public static final int abc_activity_chooser_view_list_item = 2131492887;
    public static final int abc_alert_dialog_button_bar_material = 2131492888;
    public static final int abc_alert_dialog_material = 2131492889;
    public static final int abc_alert_dialog_title_material = 2131492890;
    public static final int abc_cascading_menu_item_layout = 2131492891;
    public static final int abc_dialog_title_material = 2131492892;
    public static final int abc_expanded_menu_layout = 2131492893;
    public static final int abc_list_menu_item_checkbox = 2131492894;
    public static final int abc_list_menu_item_icon = 2131492895;
    public static final int abc_list_menu_item_layout = 2131492896;
    public static final int abc_list_menu_item_radio = 2131492897;
    public static final int abc_popup_menu_header_item_layout = 2131492898;
    public static final int abc_popup_menu_item_layout = 2131492899;
    public static final int abc_screen_content_include = 2131492900;
    public static final int abc_screen_simple = 2131492901;
    public static final int abc_screen_simple_overlay_action_mode = 2131492902;
    public static final int abc_screen_toolbar = 2131492903;
    public static final int abc_search_dropdown_item_icons_2line = 2131492904;
    public static final int abc_search_view = 2131492905;
    public static final int abc_select_dialog_material = 2131492906;
    public static final int abc_tooltip = 2131492907;
    /**
     * The sequence jumps here from 2131492907 to 2131492921, a gap of 14, so values are not
     * contiguous across the class and code must not find one constant by adding an offset to
     * another.
     */
    public static final int activity_base = 2131492921;
    public static final int activity_picture_crop = 2131492960;
    public static final int activity_picture_grid = 2131492961;
    public static final int activity_picture_preview = 2131492962;
    /**
     * Skips from 2131492962 to 2131492965; the two values in between belong to no field here, so a
     * switch over these constants sends them to its default branch.
     */
    public static final int activity_recovery = 2131492965;
    /**
     * This prefixed group runs contiguously from 2131492998 to 2131493010, thirteen fields. A
     * range test such as value >= 2131492998 && value <= 2131493010 matches exactly these thirteen
     * fields as long as no field is inserted or renumbered inside the run.
     */
    public static final int bga_pp_activity_photo_picker = 2131492998;
    public static final int bga_pp_activity_photo_picker_preview = 2131492999;
    public static final int bga_pp_activity_photo_preview = 2131493000;
    public static final int bga_pp_al_photo_picker = 2131493001;
    public static final int bga_pp_al_photo_picker_preview = 2131493002;
    public static final int bga_pp_al_photo_preview = 2131493003;
    public static final int bga_pp_dialog_loading = 2131493004;
    public static final int bga_pp_item_nine_photo = 2131493005;
    public static final int bga_pp_item_photo_camera = 2131493006;
    public static final int bga_pp_item_photo_folder = 2131493007;
    public static final int bga_pp_item_photo_picker = 2131493008;
    public static final int bga_pp_pw_photo_folder = 2131493009;
    public static final int bga_pp_toolbar_viewstub = 2131493010;
    /**
     * custom_dialog and custom_toast are two apart, 2131493027 and 2131493029, and def_loading
     * skips one more to 2131493031. From there the values run without a hole through
     * design_navigation_menu_item at 2131493046, sixteen fields.
     */
    public static final int custom_dialog = 2131493027;
    public static final int custom_toast = 2131493029;
    public static final int def_loading = 2131493031;
    public static final int default_footer = 2131493032;
    public static final int default_header = 2131493033;
    public static final int design_bottom_navigation_item = 2131493034;
    public static final int design_bottom_sheet_dialog = 2131493035;
    public static final int design_layout_snackbar = 2131493036;
    public static final int design_layout_snackbar_include = 2131493037;
    public static final int design_layout_tab_icon = 2131493038;
    public static final int design_layout_tab_text = 2131493039;
    public static final int design_menu_item_action_area = 2131493040;
    public static final int design_navigation_item = 2131493041;
    public static final int design_navigation_item_header = 2131493042;
    public static final int design_navigation_item_separator = 2131493043;
    public static final int design_navigation_item_subheader = 2131493044;
    public static final int design_navigation_menu = 2131493045;
    public static final int design_navigation_menu_item = 2131493046;
    /**
     * The easy_dialog and ed_ fields form one contiguous run of eight, 2131493067 to 2131493074,
     * after a gap of 21 from the previous group.
     */
    public static final int easy_dialog_basic = 2131493067;
    public static final int easy_dialog_custom = 2131493068;
    public static final int easy_dialog_list = 2131493069;
    public static final int easy_dialog_progress = 2131493070;
    public static final int easy_dialog_progress_indeterminate = 2131493071;
    public static final int ed_list_item = 2131493072;
    public static final int ed_stub_bottom = 2131493073;
    public static final int ed_stub_head = 2131493074;
    /**
     * The largest jump in the class, 68, lands here at 2131493142 from 2131493074. The item_
     * fields that follow are spaced 6, 12 and 14 apart, so neighbouring names do not imply
     * neighbouring values.
     */
    public static final int item_databinding_dummy = 2131493142;
    public static final int item_folder_list = 2131493148;
    public static final int item_picture_grid = 2131493160;
    public static final int kanner_layout = 2131493174;
    public static final int layout_recovery_debug = 2131493203;
    /**
     * Longest unbroken run in the class: 25 fields from 2131493245 to 2131493269. Order inside the
     * run follows the names alphabetically, so any new field placed by name would shift later
     * values only if they were renumbered as well.
     */
    public static final int md_dialog_basic = 2131493245;
    public static final int md_dialog_basic_check = 2131493246;
    public static final int md_dialog_colorchooser = 2131493247;
    public static final int md_dialog_custom = 2131493248;
    public static final int md_dialog_input = 2131493249;
    public static final int md_dialog_input_check = 2131493250;
    public static final int md_dialog_list = 2131493251;
    public static final int md_dialog_list_check = 2131493252;
    public static final int md_dialog_progress = 2131493253;
    public static final int md_dialog_progress_indeterminate = 2131493254;
    public static final int md_dialog_progress_indeterminate_horizontal = 2131493255;
    public static final int md_listitem = 2131493256;
    public static final int md_listitem_multichoice = 2131493257;
    public static final int md_listitem_singlechoice = 2131493258;
    public static final int md_preference_custom = 2131493259;
    public static final int md_simplelist_item = 2131493260;
    public static final int md_stub_actionbuttons = 2131493261;
    public static final int md_stub_colorchooser_custom = 2131493262;
    public static final int md_stub_colorchooser_grid = 2131493263;
    public static final int md_stub_inputpref = 2131493264;
    public static final int md_stub_progress = 2131493265;
    public static final int md_stub_progress_indeterminate = 2131493266;
    public static final int md_stub_progress_indeterminate_horizontal = 2131493267;
    public static final int md_stub_titleframe = 2131493268;
    public static final int md_stub_titleframe_lesspadding = 2131493269;
    public static final int mtrl_layout_snackbar = 2131493291;
    public static final int mtrl_layout_snackbar_include = 2131493292;
    /**
     * Fifteen notification fields run contiguously from 2131493310 to 2131493324.
     */
    public static final int notification_action = 2131493310;
    public static final int notification_action_tombstone = 2131493311;
    public static final int notification_media_action = 2131493312;
    public static final int notification_media_cancel_action = 2131493313;
    public static final int notification_template_big_media = 2131493314;
    public static final int notification_template_big_media_custom = 2131493315;
    public static final int notification_template_big_media_narrow = 2131493316;
    public static final int notification_template_big_media_narrow_custom = 2131493317;
    public static final int notification_template_custom_big = 2131493318;
    public static final int notification_template_icon_group = 2131493319;
    public static final int notification_template_lines_media = 2131493320;
    public static final int notification_template_media = 2131493321;
    public static final int notification_template_media_custom = 2131493322;
    public static final int notification_template_part_chronometer = 2131493323;
    public static final int notification_template_part_time = 2131493324;
    /**
     * The three progress layouts sit at 2131493341 to 2131493343, then the select_dialog fields
     * resume after a gap of eight.
     */
    public static final int progress_empty_view = 2131493341;
    public static final int progress_error_view = 2131493342;
    public static final int progress_loading_view = 2131493343;
    public static final int select_dialog_item_material = 2131493351;
    public static final int select_dialog_multichoice_material = 2131493352;
    public static final int select_dialog_singlechoice_material = 2131493353;
    public static final int support_simple_spinner_dropdown_item = 2131493360;
    public static final int timepicker_layout = 2131493380;
    public static final int timepicker_line = 2131493381;
    public static final int timepicker_toolbar = 2131493382;
    public static final int title_bar = 2131493383;
    /**
     * Highest value in the class, 2131493387, four above title_bar. Code that range-checks
     * whole-class membership can use 2131492880 and this value as inclusive bounds.
     */
    public static final int update_app_dialog2 = 2131493387;

}
