/*
 * Holds 605 public static final int constants, one per layout name, whose values are Android
 * layout resource IDs of the kind that Activity.setContentView and LayoutInflater.inflate take.
 * The class keeps no state and computes nothing at run time; callers read a constant by name and
 * pass the int on. Every value has the same high half, 0x7f0c, and the values run without gaps
 * from 0x7f0c0000 to 0x7f0c025c. They rise in the order of the field names sorted by character
 * code, so each low half equals the number of names that sort before that field. Because the
 * values step by exactly one, no two fields share an ID.
 */
package com.brideza.mydagong.mywork;

/**
 * The class is final and its only constructor is private, so it can't be subclassed or
 * instantiated, and all access goes through the class name. Each field is a static final int set
 * from a literal, which makes it a Java compile-time constant. Java copies such a value into every
 * class that reads it, so a changed number reaches other classes only when they are recompiled.
 */
public final class R$layout {
  /**
   * The low half 0x0000 is 0, so this name sorts first. Names that start with an underscore come
   * before every lowercase name because '_' is character 0x5F and 'a' is 0x61. That is why the
   * sixteen _xpopup_ fields take 0 through 15, ahead of everything that begins with a letter.
   */
  public static final int _xpopup_adapter_text = 0x7f0c0000;

  public static final int _xpopup_adapter_text_match = 0x7f0c0001;

  public static final int _xpopup_attach_impl_list = 0x7f0c0002;

  public static final int _xpopup_attach_popup_view = 0x7f0c0003;

  public static final int _xpopup_bottom_impl_list = 0x7f0c0004;

  public static final int _xpopup_bottom_popup_view = 0x7f0c0005;

  public static final int _xpopup_center_impl_confirm = 0x7f0c0006;

  public static final int _xpopup_center_impl_list = 0x7f0c0007;

  public static final int _xpopup_center_impl_loading = 0x7f0c0008;

  public static final int _xpopup_center_popup_view = 0x7f0c0009;

  public static final int _xpopup_divider = 0x7f0c000a;

  public static final int _xpopup_drawer_popup_view = 0x7f0c000b;

  public static final int _xpopup_fullscreen_popup_view = 0x7f0c000c;

  public static final int _xpopup_image_viewer_popup_view = 0x7f0c000d;

  /**
   * This name and the next one match up to "part" and then differ: '_' (0x5F) here against 's'
   * (0x73) there. So this field gets low half 0x0e, which is 14, and _xpopup_partshadow_popup_view
   * gets 0x0f, which is 15. They are separate IDs, and a caller that drops or adds the underscore
   * picks the other layout.
   */
  public static final int _xpopup_part_shadow_popup_view = 0x7f0c000e;

  public static final int _xpopup_partshadow_popup_view = 0x7f0c000f;

  /**
   * The low half 0x0010 is 16, the first value after the sixteen underscore-prefixed names. The
   * abc_ run goes from here to abc_tooltip at 0x002b, which is 43, so it holds 43 - 16 + 1 = 28
   * names.
   */
  public static final int abc_action_bar_title_item = 0x7f0c0010;

  public static final int abc_action_bar_up_container = 0x7f0c0011;

  public static final int abc_action_menu_item_layout = 0x7f0c0012;

  public static final int abc_action_menu_layout = 0x7f0c0013;

  public static final int abc_action_mode_bar = 0x7f0c0014;

  public static final int abc_action_mode_close_item_material = 0x7f0c0015;

  public static final int abc_activity_chooser_view = 0x7f0c0016;

  public static final int abc_activity_chooser_view_list_item = 0x7f0c0017;

  public static final int abc_alert_dialog_button_bar_material = 0x7f0c0018;

  public static final int abc_alert_dialog_material = 0x7f0c0019;

  public static final int abc_alert_dialog_title_material = 0x7f0c001a;

  public static final int abc_cascading_menu_item_layout = 0x7f0c001b;

  public static final int abc_dialog_title_material = 0x7f0c001c;

  public static final int abc_expanded_menu_layout = 0x7f0c001d;

  public static final int abc_list_menu_item_checkbox = 0x7f0c001e;

  public static final int abc_list_menu_item_icon = 0x7f0c001f;

  public static final int abc_list_menu_item_layout = 0x7f0c0020;

  public static final int abc_list_menu_item_radio = 0x7f0c0021;

  public static final int abc_popup_menu_header_item_layout = 0x7f0c0022;

  public static final int abc_popup_menu_item_layout = 0x7f0c0023;

  public static final int abc_screen_content_include = 0x7f0c0024;

  public static final int abc_screen_simple = 0x7f0c0025;

  public static final int abc_screen_simple_overlay_action_mode = 0x7f0c0026;

  public static final int abc_screen_toolbar = 0x7f0c0027;

  public static final int abc_search_dropdown_item_icons_2line = 0x7f0c0028;

  public static final int abc_search_view = 0x7f0c0029;

  public static final int abc_select_dialog_material = 0x7f0c002a;

  public static final int abc_tooltip = 0x7f0c002b;

  /**
   * The low half 0x002c is 44, one past abc_tooltip at 43. The two names share "ab" and then
   * compare 'c' against 'o'. Since 'c' comes first, every abc_ name precedes this one.
   */
  public static final int about_wd_detail_fragment = 0x7f0c002c;

  public static final int about_wd_fragment = 0x7f0c002d;

  public static final int account_detail_fragment = 0x7f0c002e;

  public static final int account_detail_item = 0x7f0c002f;

  public static final int account_title = 0x7f0c0030;

  public static final int account_title_new = 0x7f0c0031;

  public static final int actionbar_layout_jobdetail = 0x7f0c0032;

  /**
   * The low half 0x0033 is 51. After the shared "activi", this name has 'e' where the activity_
   * names have 't'. Since 'e' sorts first, this field comes before every activity_ field and sits
   * just after actionbar_layout_jobdetail at 50.
   */
  public static final int activies_fragment = 0x7f0c0033;

  /**
   * The activity_ run starts here at 0x0034, which is 52, and ends at activity_zhouxinxin at
   * 0x007c, which is 124. That gives 124 - 52 + 1 = 73 consecutive names. Any other activity_ name
   * would have to fall inside this range because of the name ordering.
   */
  public static final int activity_about_and_update = 0x7f0c0034;

  public static final int activity_abouts_us = 0x7f0c0035;

  /**
   * When one name is a prefix of another, the shorter one sorts first. So this field takes 0x0036,
   * which is 54, and activity_add_fee_alert2 directly below takes 0x0037, which is 55. The pair
   * differs by exactly one because no other name sorts between them.
   */
  public static final int activity_add_fee_alert = 0x7f0c0036;

  public static final int activity_add_fee_alert2 = 0x7f0c0037;

  public static final int activity_bar_code = 0x7f0c0038;

  public static final int activity_base = 0x7f0c0039;

  public static final int activity_broker_manager = 0x7f0c003a;

  public static final int activity_business_cooperate = 0x7f0c003b;

  public static final int activity_camera_scan = 0x7f0c003c;

  public static final int activity_city_choose = 0x7f0c003d;

  public static final int activity_ctcc_privacy_protocol = 0x7f0c003e;

  public static final int activity_error_corr_record = 0x7f0c003f;

  public static final int activity_error_correct = 0x7f0c0040;

  public static final int activity_factory_detail = 0x7f0c0041;

  public static final int activity_factory_list = 0x7f0c0042;

  public static final int activity_fee_authorize = 0x7f0c0043;

  public static final int activity_fee_history = 0x7f0c0044;

  public static final int activity_feed_his = 0x7f0c0045;

  public static final int activity_guide = 0x7f0c0046;

  public static final int activity_image_preview_photo = 0x7f0c0047;

  public static final int activity_img_detail = 0x7f0c0048;

  public static final int activity_img_detail_list = 0x7f0c0049;

  public static final int activity_info_detail = 0x7f0c004a;

  public static final int activity_inter_web_detail = 0x7f0c004b;

  public static final int activity_intermediary_detail = 0x7f0c004c;

  public static final int activity_intermediary_list = 0x7f0c004d;

  public static final int activity_job_new_detail = 0x7f0c004e;

  public static final int activity_know_all_qa = 0x7f0c004f;

  public static final int activity_login = 0x7f0c0050;

  /**
   * The low half 0x0051 is 81, directly after activity_login at 80. Again the shorter name is a
   * prefix of the longer, and nothing else sorts between "activity_login" and "activity_login_v2".
   */
  public static final int activity_login_v2 = 0x7f0c0051;

  public static final int activity_logout = 0x7f0c0052;

  public static final int activity_logout_result = 0x7f0c0053;

  public static final int activity_logout_select_reason = 0x7f0c0054;

  public static final int activity_logout_sure_sec = 0x7f0c0055;

  /**
   * The low half 0x0056 is 86. Tracing the rule, 86 names sort before activity_main, which makes
   * it the 87th field in the class. Its full value is 0x7f0c0000 + 86 = 0x7f0c0056.
   */
  public static final int activity_main = 0x7f0c0056;

  public static final int activity_mod_fee = 0x7f0c0057;

  public static final int activity_more_comment = 0x7f0c0058;

  public static final int activity_oauth = 0x7f0c0059;

  public static final int activity_offline_store = 0x7f0c005a;

  public static final int activity_op_list = 0x7f0c005b;

  public static final int activity_opinion_feed_new = 0x7f0c005c;

  public static final int activity_personnel_settting = 0x7f0c005d;

  public static final int activity_phone_code_test = 0x7f0c005e;

  public static final int activity_picker = 0x7f0c005f;

  public static final int activity_picture_crop = 0x7f0c0060;

  public static final int activity_picture_grid = 0x7f0c0061;

  public static final int activity_picture_preview = 0x7f0c0062;

  public static final int activity_quit = 0x7f0c0063;

  public static final int activity_recommend = 0x7f0c0064;

  public static final int activity_recovery = 0x7f0c0065;

  public static final int activity_scanner = 0x7f0c0066;

  public static final int activity_search = 0x7f0c0067;

  /**
   * The low half 0x0068 is 104, one above activity_search at 0x0067, which is 103. The extra
   * "_old" suffix only places this name after its shorter prefix. It carries no other meaning in
   * the number.
   */
  public static final int activity_search_old = 0x7f0c0068;

  public static final int activity_security_verification = 0x7f0c0069;

  public static final int activity_send_question = 0x7f0c006a;

  public static final int activity_sift_recruit = 0x7f0c006b;

  public static final int activity_splash = 0x7f0c006c;

  public static final int activity_store_map_detail = 0x7f0c006d;

  public static final int activity_subsidy_remind = 0x7f0c006e;

  public static final int activity_tes = 0x7f0c006f;

  public static final int activity_test_login = 0x7f0c0070;

  public static final int activity_ugc_amend = 0x7f0c0071;

  public static final int activity_ugc_history = 0x7f0c0072;

  public static final int activity_ugc_photo_view = 0x7f0c0073;

  public static final int activity_ugc_pic_upload = 0x7f0c0074;

  public static final int activity_ugc_upload_result = 0x7f0c0075;

  public static final int activity_video = 0x7f0c0076;

  public static final int activity_video_play = 0x7f0c0077;

  public static final int activity_vip_card = 0x7f0c0078;

  public static final int activity_web_view = 0x7f0c0079;

  public static final int activity_welcome = 0x7f0c007a;

  public static final int activity_withdraw_cash = 0x7f0c007b;

  public static final int activity_zhouxinxin = 0x7f0c007c;

  /**
   * The low half 0x007d is 125, which closes the gap after the last activity_ field at 124. "add"
   * sorts after "act…" because 'd' (0x64) is greater than 'c' (0x63) at the third character.
   */
  public static final int add_bankcard_fragment = 0x7f0c007d;

  public static final int add_career_fragment = 0x7f0c007e;

  public static final int add_id_fragment = 0x7f0c007f;

  public static final int agreement = 0x7f0c0080;

  public static final int agreement2 = 0x7f0c0081;

  public static final int audio_video_list = 0x7f0c0082;

  public static final int audio_video_list2 = 0x7f0c0083;

  public static final int banner_view = 0x7f0c0084;

  public static final int base_list = 0x7f0c0085;

  /**
   * The bga_pp_ run goes from 0x0086, which is 134, through bga_pp_toolbar_viewstub at 0x0092,
   * which is 146. That is 13 names, bounded by base_list at 133 and bind_bank_card_detail at 147.
   */
  public static final int bga_pp_activity_photo_picker = 0x7f0c0086;

  public static final int bga_pp_activity_photo_picker_preview = 0x7f0c0087;

  public static final int bga_pp_activity_photo_preview = 0x7f0c0088;

  public static final int bga_pp_al_photo_picker = 0x7f0c0089;

  public static final int bga_pp_al_photo_picker_preview = 0x7f0c008a;

  public static final int bga_pp_al_photo_preview = 0x7f0c008b;

  public static final int bga_pp_dialog_loading = 0x7f0c008c;

  public static final int bga_pp_item_nine_photo = 0x7f0c008d;

  public static final int bga_pp_item_photo_camera = 0x7f0c008e;

  public static final int bga_pp_item_photo_folder = 0x7f0c008f;

  public static final int bga_pp_item_photo_picker = 0x7f0c0090;

  public static final int bga_pp_pw_photo_folder = 0x7f0c0091;

  public static final int bga_pp_toolbar_viewstub = 0x7f0c0092;

  public static final int bind_bank_card_detail = 0x7f0c0093;

  public static final int broker_feed = 0x7f0c0094;

  public static final int brvah_quick_view_load_more = 0x7f0c0095;

  public static final int cancel_bank_card_item = 0x7f0c0096;

  public static final int capture = 0x7f0c0097;

  public static final int card_coupons_fragment = 0x7f0c0098;

  public static final int career_fragment_item = 0x7f0c0099;

  public static final int carrer_fragment = 0x7f0c009a;

  public static final int center_dialog = 0x7f0c009b;

  public static final int change_id_fragment = 0x7f0c009c;

  public static final int change_name_fragment = 0x7f0c009d;

  public static final int change_phone_fragment = 0x7f0c009e;

  public static final int comp_fee = 0x7f0c009f;

  public static final int concerned_work_fragment = 0x7f0c00a0;

  public static final int concerned_work_item = 0x7f0c00a1;

  public static final int custom_banner = 0x7f0c00a2;

  public static final int custom_dialog = 0x7f0c00a3;

  public static final int custom_popup = 0x7f0c00a4;

  public static final int custom_toast = 0x7f0c00a5;

  public static final int custum_pop_content = 0x7f0c00a6;

  public static final int def_loading = 0x7f0c00a7;

  public static final int default_footer = 0x7f0c00a8;

  public static final int default_header = 0x7f0c00a9;

  /**
   * The design_ run goes from 0x00aa, which is 170, to design_text_input_start_icon at 0x00b8,
   * which is 184, so it holds 15 names. It follows default_header at 169 because "des" sorts after
   * "def".
   */
  public static final int design_bottom_navigation_item = 0x7f0c00aa;

  public static final int design_bottom_sheet_dialog = 0x7f0c00ab;

  public static final int design_layout_snackbar = 0x7f0c00ac;

  public static final int design_layout_snackbar_include = 0x7f0c00ad;

  public static final int design_layout_tab_icon = 0x7f0c00ae;

  public static final int design_layout_tab_text = 0x7f0c00af;

  public static final int design_menu_item_action_area = 0x7f0c00b0;

  public static final int design_navigation_item = 0x7f0c00b1;

  public static final int design_navigation_item_header = 0x7f0c00b2;

  public static final int design_navigation_item_separator = 0x7f0c00b3;

  public static final int design_navigation_item_subheader = 0x7f0c00b4;

  public static final int design_navigation_menu = 0x7f0c00b5;

  public static final int design_navigation_menu_item = 0x7f0c00b6;

  public static final int design_text_input_end_icon = 0x7f0c00b7;

  public static final int design_text_input_start_icon = 0x7f0c00b8;

  /**
   * The dialog_ run goes from 0x00b9, which is 185, to dialog_record_fee3 at 0x00c7, which is 199,
   * so it holds 15 names. dkplayer_layout_center_window comes right after at 200 because 'k' sorts
   * after 'i'.
   */
  public static final int dialog_all_input_id_num = 0x7f0c00b9;

  public static final int dialog_content_circle = 0x7f0c00ba;

  public static final int dialog_content_circle_xcx = 0x7f0c00bb;

  public static final int dialog_del_fee = 0x7f0c00bc;

  public static final int dialog_has_fee = 0x7f0c00bd;

  public static final int dialog_i_know = 0x7f0c00be;

  public static final int dialog_input_id_num = 0x7f0c00bf;

  public static final int dialog_keybord = 0x7f0c00c0;

  public static final int dialog_loading = 0x7f0c00c1;

  public static final int dialog_loading2 = 0x7f0c00c2;

  public static final int dialog_map_picker = 0x7f0c00c3;

  public static final int dialog_menu = 0x7f0c00c4;

  /**
   * dialog_record_fee, dialog_record_fee2 and dialog_record_fee3 take 197, 198 and 199 in that
   * order. The bare name is a prefix of the other two, so it comes first. The digits '2' and '3'
   * then order the rest by character code.
   */
  public static final int dialog_record_fee = 0x7f0c00c5;

  public static final int dialog_record_fee2 = 0x7f0c00c6;

  public static final int dialog_record_fee3 = 0x7f0c00c7;

  public static final int dkplayer_layout_center_window = 0x7f0c00c8;

  public static final int dkplayer_layout_standard_controller = 0x7f0c00c9;

  public static final int dkplayer_layout_status_view = 0x7f0c00ca;

  public static final int easy_dialog_basic = 0x7f0c00cb;

  public static final int easy_dialog_custom = 0x7f0c00cc;

  public static final int easy_dialog_list = 0x7f0c00cd;

  public static final int easy_dialog_progress = 0x7f0c00ce;

  public static final int easy_dialog_progress_indeterminate = 0x7f0c00cf;

  public static final int ed_list_item = 0x7f0c00d0;

  public static final int ed_stub_bottom = 0x7f0c00d1;

  public static final int ed_stub_head = 0x7f0c00d2;

  public static final int empty_holder = 0x7f0c00d3;

  /**
   * The low half 0x00d4 is 212. enhance_tab_layoutfalse below takes 213 because this name is its
   * prefix. The prefix rule holds even when the extra characters are letters rather than a digit
   * or an underscore.
   */
  public static final int enhance_tab_layout = 0x7f0c00d4;

  public static final int enhance_tab_layoutfalse = 0x7f0c00d5;

  public static final int factory_change_list = 0x7f0c00d6;

  public static final int factory_top_list = 0x7f0c00d7;

  public static final int factory_video = 0x7f0c00d8;

  public static final int find_job_contain_banner = 0x7f0c00d9;

  public static final int first = 0x7f0c00da;

  public static final int fm_one = 0x7f0c00db;

  public static final int footer_layout = 0x7f0c00dc;

  /**
   * The fragment_ run goes from 0x00dd, which is 221, to fragment_withdraw_cash at 0x0100, which
   * is 256, so it holds 36 names. It follows footer_layout at 220 because "fr" sorts after "fo".
   */
  public static final int fragment_attention = 0x7f0c00dd;

  public static final int fragment_broker_info = 0x7f0c00de;

  public static final int fragment_change_info = 0x7f0c00df;

  public static final int fragment_check_id_num = 0x7f0c00e0;

  public static final int fragment_desc_detail = 0x7f0c00e1;

  public static final int fragment_dialog_yellow = 0x7f0c00e2;

  public static final int fragment_error_img = 0x7f0c00e3;

  public static final int fragment_factlist_new = 0x7f0c00e4;

  public static final int fragment_fee = 0x7f0c00e5;

  public static final int fragment_feed_back = 0x7f0c00e6;

  public static final int fragment_friend_list = 0x7f0c00e7;

  public static final int fragment_hub_new = 0x7f0c00e8;

  public static final int fragment_image = 0x7f0c00e9;

  public static final int fragment_image_detail = 0x7f0c00ea;

  public static final int fragment_map = 0x7f0c00eb;

  public static final int fragment_mbr_attention = 0x7f0c00ec;

  public static final int fragment_me = 0x7f0c00ed;

  public static final int fragment_money_helper_final = 0x7f0c00ee;

  public static final int fragment_money_helper_final_no = 0x7f0c00ef;

  public static final int fragment_new_find_job = 0x7f0c00f0;

  public static final int fragment_offline_store_detail = 0x7f0c00f1;

  public static final int fragment_offline_store_list = 0x7f0c00f2;

  public static final int fragment_privacy = 0x7f0c00f3;

  public static final int fragment_qa_recyclerview_list = 0x7f0c00f4;

  public static final int fragment_re_input_name = 0x7f0c00f5;

  public static final int fragment_recommend = 0x7f0c00f6;

  public static final int fragment_recommend_friend = 0x7f0c00f7;

  public static final int fragment_select_card = 0x7f0c00f8;

  public static final int fragment_select_verification = 0x7f0c00f9;

  public static final int fragment_sub_attention = 0x7f0c00fa;

  public static final int fragment_sub_attention_2 = 0x7f0c00fb;

  public static final int fragment_version_description = 0x7f0c00fc;

  public static final int fragment_web_loading = 0x7f0c00fd;

  public static final int fragment_web_loading2 = 0x7f0c00fe;

  /**
   * The low half 0x00ff is 255, the last value whose low half fits in one byte. The next field,
   * fragment_withdraw_cash, is 0x7f0c00ff + 1 = 0x7f0c0100. The carry moves into the third hex
   * digit, while the 0x7f0c high half stays the same.
   */
  public static final int fragment_web_loading3 = 0x7f0c00ff;

  public static final int fragment_withdraw_cash = 0x7f0c0100;

  public static final int identity_authen_fragment = 0x7f0c0101;

  /**
   * The include_ run goes from 0x0102, which is 258, to include_pickerview_topbar at 0x010c, which
   * is 268, so it holds 11 names. It sits between identity_authen_fragment at 257 and
   * inter_list_title at 269.
   */
  public static final int include_attention_title_bar = 0x7f0c0102;

  public static final int include_common_listview_layout = 0x7f0c0103;

  public static final int include_common_listview_layout_old = 0x7f0c0104;

  public static final int include_common_recyclerview_layout = 0x7f0c0105;

  public static final int include_common_recyclerview_layout2 = 0x7f0c0106;

  public static final int include_common_toolbar = 0x7f0c0107;

  public static final int include_common_toolbar_white = 0x7f0c0108;

  public static final int include_intermediay_detail_list = 0x7f0c0109;

  public static final int include_line_bg = 0x7f0c010a;

  public static final int include_line_dark = 0x7f0c010b;

  public static final int include_pickerview_topbar = 0x7f0c010c;

  public static final int inter_list_title = 0x7f0c010d;

  /**
   * The item_ run goes from 0x010e, which is 270, to item_view_error at 0x0130, which is 304, so
   * it holds 35 names. inter_list_title comes just before at 269 because, after "i", 'n' sorts
   * ahead of 't'.
   */
  public static final int item_audio = 0x7f0c010e;

  /**
   * The low half 0x010f is 271, one above item_audio at 270, by the prefix rule.
   * fragment_sub_attention_2 and view_feed_back_dialog_2 elsewhere follow their shorter names in
   * the same way.
   */
  public static final int item_audio_2 = 0x7f0c010f;

  public static final int item_base_label = 0x7f0c0110;

  public static final int item_broker_label = 0x7f0c0111;

  public static final int item_card = 0x7f0c0112;

  public static final int item_chose_phone = 0x7f0c0113;

  public static final int item_city = 0x7f0c0114;

  public static final int item_city_parent = 0x7f0c0115;

  public static final int item_databinding_dummy = 0x7f0c0116;

  public static final int item_depart_img = 0x7f0c0117;

  public static final int item_depart_img2 = 0x7f0c0118;

  public static final int item_dialog_yellow = 0x7f0c0119;

  public static final int item_enterprise_question = 0x7f0c011a;

  public static final int item_factory_detail_tag = 0x7f0c011b;

  public static final int item_folder_list = 0x7f0c011c;

  public static final int item_for_blue_title = 0x7f0c011d;

  public static final int item_for_search = 0x7f0c011e;

  public static final int item_for_zxx_title = 0x7f0c011f;

  public static final int item_has_cd = 0x7f0c0120;

  public static final int item_job_detail_show = 0x7f0c0121;

  public static final int item_label = 0x7f0c0122;

  public static final int item_my_recommend = 0x7f0c0123;

  public static final int item_nime_image = 0x7f0c0124;

  public static final int item_op_img = 0x7f0c0125;

  public static final int item_op_img2 = 0x7f0c0126;

  public static final int item_op_list = 0x7f0c0127;

  public static final int item_picture_grid = 0x7f0c0128;

  public static final int item_recommend_last_month = 0x7f0c0129;

  public static final int item_replie = 0x7f0c012a;

  public static final int item_sub_city = 0x7f0c012b;

  public static final int item_timeline_horizontal = 0x7f0c012c;

  /**
   * The low half 0x012d is 301. item_user_complain takes 302 because the names share "item_u" and
   * then compare 'g' against 's'. It has nothing to do with how long either name is.
   */
  public static final int item_ug_photo = 0x7f0c012d;

  public static final int item_user_complain = 0x7f0c012e;

  public static final int item_view_enroll = 0x7f0c012f;

  public static final int item_view_error = 0x7f0c0130;

  public static final int job_detail_activity = 0x7f0c0131;

  public static final int job_detail_new = 0x7f0c0132;

  public static final int job_search_fragment = 0x7f0c0133;

  public static final int jpush_popwin_layout = 0x7f0c0134;

  public static final int jpush_webview_layout = 0x7f0c0135;

  public static final int kanner_layout = 0x7f0c0136;

  /**
   * The layout_ run goes from 0x0137, which is 311, to layout_work_card_check_failed at 0x0163,
   * which is 355, so it holds 45 names. kanner_layout sits just before at 310.
   */
  public static final int layout_add_fac = 0x7f0c0137;

  public static final int layout_add_fac2 = 0x7f0c0138;

  public static final int layout_add_feedback = 0x7f0c0139;

  public static final int layout_add_hub = 0x7f0c013a;

  public static final int layout_add_hub2 = 0x7f0c013b;

  public static final int layout_add_service = 0x7f0c013c;

  public static final int layout_basepickerview = 0x7f0c013d;

  public static final int layout_broker_help = 0x7f0c013e;

  public static final int layout_car_help = 0x7f0c013f;

  public static final int layout_card_failed = 0x7f0c0140;

  public static final int layout_cd_type_0 = 0x7f0c0141;

  public static final int layout_cd_type_1 = 0x7f0c0142;

  public static final int layout_cd_type_2 = 0x7f0c0143;

  public static final int layout_click_recommend = 0x7f0c0144;

  public static final int layout_enroll_status_zero = 0x7f0c0145;

  public static final int layout_enrolled_information = 0x7f0c0146;

  public static final int layout_ent_address = 0x7f0c0147;

  public static final int layout_ent_base = 0x7f0c0148;

  public static final int layout_ent_contract = 0x7f0c0149;

  public static final int layout_ent_eat = 0x7f0c014a;

  public static final int layout_ent_hire = 0x7f0c014b;

  public static final int layout_ent_leave = 0x7f0c014c;

  public static final int layout_ent_post = 0x7f0c014d;

  public static final int layout_interview_reuslt = 0x7f0c014e;

  public static final int layout_labor_help = 0x7f0c014f;

  public static final int layout_login_feed = 0x7f0c0150;

  public static final int layout_logout_feed = 0x7f0c0151;

  public static final int layout_one_coming = 0x7f0c0152;

  public static final int layout_recovery_debug = 0x7f0c0153;

  public static final int layout_report_info = 0x7f0c0154;

  public static final int layout_report_info_advance = 0x7f0c0155;

  public static final int layout_seamless_controller = 0x7f0c0156;

  public static final int layout_search_all = 0x7f0c0157;

  public static final int layout_search_one = 0x7f0c0158;

  public static final int layout_shuttle_info = 0x7f0c0159;

  public static final int layout_shuttle_person = 0x7f0c015a;

  public static final int layout_store_talk_broker_func = 0x7f0c015b;

  public static final int layout_sub_empty = 0x7f0c015c;

  public static final int layout_sub_near = 0x7f0c015d;

  public static final int layout_time_to_go = 0x7f0c015e;

  public static final int layout_video_audio_pic = 0x7f0c015f;

  public static final int layout_video_audio_pic2 = 0x7f0c0160;

  public static final int layout_word_checking = 0x7f0c0161;

  public static final int layout_word_operate = 0x7f0c0162;

  public static final int layout_work_card_check_failed = 0x7f0c0163;

  /**
   * The list_item_ run goes from 0x0164, which is 356, to list_item_yellow_recruit at 0x017a,
   * which is 378, so it holds 23 names. It follows the layout_ run because, after "l", 'a' sorts
   * ahead of 'i'.
   */
  public static final int list_item_city = 0x7f0c0164;

  public static final int list_item_factory = 0x7f0c0165;

  public static final int list_item_factory2 = 0x7f0c0166;

  public static final int list_item_factory_hot = 0x7f0c0167;

  public static final int list_item_factory_in_detail = 0x7f0c0168;

  public static final int list_item_fee_history = 0x7f0c0169;

  public static final int list_item_hot_city = 0x7f0c016a;

  public static final int list_item_intemediary = 0x7f0c016b;

  public static final int list_item_intemediary2 = 0x7f0c016c;

  public static final int list_item_intermediary_in_detail = 0x7f0c016d;

  public static final int list_item_intermediary_in_detail2 = 0x7f0c016e;

  public static final int list_item_new_hub = 0x7f0c016f;

  /**
   * The low half 0x0170 is 368, directly after list_item_new_hub at 367. No list_item_new_hub2
   * field exists, so the values stay consecutive. A number in a name therefore says nothing about
   * a gap in the IDs.
   */
  public static final int list_item_new_hub3 = 0x7f0c0170;

  public static final int list_item_search_history = 0x7f0c0171;

  public static final int list_item_search_match = 0x7f0c0172;

  public static final int list_item_search_match2 = 0x7f0c0173;

  public static final int list_item_simple_co_intermediary = 0x7f0c0174;

  public static final int list_item_tag = 0x7f0c0175;

  public static final int list_item_text = 0x7f0c0176;

  public static final int list_item_textview_tag = 0x7f0c0177;

  public static final int list_item_ugc_history = 0x7f0c0178;

  public static final int list_item_vip = 0x7f0c0179;

  public static final int list_item_yellow_recruit = 0x7f0c017a;

  public static final int login_button_layout = 0x7f0c017b;

  public static final int map_bottom_popup = 0x7f0c017c;

  /**
   * The md_ run goes from 0x017d, which is 381, to md_stub_titleframe_lesspadding at 0x0195, which
   * is 405, so it holds 25 names. map_bottom_popup comes before at 380 because 'a' sorts ahead of
   * 'd'.
   */
  public static final int md_dialog_basic = 0x7f0c017d;

  public static final int md_dialog_basic_check = 0x7f0c017e;

  public static final int md_dialog_colorchooser = 0x7f0c017f;

  public static final int md_dialog_custom = 0x7f0c0180;

  public static final int md_dialog_input = 0x7f0c0181;

  public static final int md_dialog_input_check = 0x7f0c0182;

  public static final int md_dialog_list = 0x7f0c0183;

  public static final int md_dialog_list_check = 0x7f0c0184;

  public static final int md_dialog_progress = 0x7f0c0185;

  public static final int md_dialog_progress_indeterminate = 0x7f0c0186;

  public static final int md_dialog_progress_indeterminate_horizontal = 0x7f0c0187;

  public static final int md_listitem = 0x7f0c0188;

  public static final int md_listitem_multichoice = 0x7f0c0189;

  public static final int md_listitem_singlechoice = 0x7f0c018a;

  public static final int md_preference_custom = 0x7f0c018b;

  public static final int md_simplelist_item = 0x7f0c018c;

  public static final int md_stub_actionbuttons = 0x7f0c018d;

  public static final int md_stub_colorchooser_custom = 0x7f0c018e;

  public static final int md_stub_colorchooser_grid = 0x7f0c018f;

  public static final int md_stub_inputpref = 0x7f0c0190;

  public static final int md_stub_progress = 0x7f0c0191;

  public static final int md_stub_progress_indeterminate = 0x7f0c0192;

  public static final int md_stub_progress_indeterminate_horizontal = 0x7f0c0193;

  public static final int md_stub_titleframe = 0x7f0c0194;

  public static final int md_stub_titleframe_lesspadding = 0x7f0c0195;

  public static final int message_center_activity = 0x7f0c0196;

  public static final int message_center_item = 0x7f0c0197;

  public static final int modify_phone_vercode_fragment = 0x7f0c0198;

  public static final int money_helper_fragment = 0x7f0c0199;

  public static final int mqdc_one = 0x7f0c019a;

  /**
   * The mtrl_ run goes from 0x019b, which is 411, to mtrl_picker_text_input_date_range at 0x01b6,
   * which is 438, so it holds 28 names. mqdc_one takes 410 before it because 'q' sorts ahead of
   * 't', and my_agent takes 439 after it because 't' sorts ahead of 'y'.
   */
  public static final int mtrl_alert_dialog = 0x7f0c019b;

  public static final int mtrl_alert_dialog_actions = 0x7f0c019c;

  public static final int mtrl_alert_dialog_title = 0x7f0c019d;

  public static final int mtrl_alert_select_dialog_item = 0x7f0c019e;

  public static final int mtrl_alert_select_dialog_multichoice = 0x7f0c019f;

  public static final int mtrl_alert_select_dialog_singlechoice = 0x7f0c01a0;

  public static final int mtrl_calendar_day = 0x7f0c01a1;

  public static final int mtrl_calendar_day_of_week = 0x7f0c01a2;

  public static final int mtrl_calendar_days_of_week = 0x7f0c01a3;

  public static final int mtrl_calendar_horizontal = 0x7f0c01a4;

  public static final int mtrl_calendar_month = 0x7f0c01a5;

  public static final int mtrl_calendar_month_labeled = 0x7f0c01a6;

  public static final int mtrl_calendar_month_navigation = 0x7f0c01a7;

  public static final int mtrl_calendar_months = 0x7f0c01a8;

  public static final int mtrl_calendar_vertical = 0x7f0c01a9;

  public static final int mtrl_calendar_year = 0x7f0c01aa;

  public static final int mtrl_layout_snackbar = 0x7f0c01ab;

  public static final int mtrl_layout_snackbar_include = 0x7f0c01ac;

  public static final int mtrl_picker_actions = 0x7f0c01ad;

  public static final int mtrl_picker_dialog = 0x7f0c01ae;

  public static final int mtrl_picker_fullscreen = 0x7f0c01af;

  public static final int mtrl_picker_header_dialog = 0x7f0c01b0;

  public static final int mtrl_picker_header_fullscreen = 0x7f0c01b1;

  public static final int mtrl_picker_header_selection_text = 0x7f0c01b2;

  public static final int mtrl_picker_header_title_text = 0x7f0c01b3;

  public static final int mtrl_picker_header_toggle = 0x7f0c01b4;

  public static final int mtrl_picker_text_input_date = 0x7f0c01b5;

  public static final int mtrl_picker_text_input_date_range = 0x7f0c01b6;

  public static final int my_agent = 0x7f0c01b7;

  public static final int my_bank_card = 0x7f0c01b8;

  public static final int my_bank_card_item = 0x7f0c01b9;

  public static final int my_detail_activity = 0x7f0c01ba;

  public static final int my_info_fragment = 0x7f0c01bb;

  public static final int no_receive = 0x7f0c01bc;

  /**
   * The low half 0x01bd is 445. It comes before notification_action at 446 because the names share
   * "not" and then compare '_' (0x5F) against 'i' (0x69).
   */
  public static final int not_net_view = 0x7f0c01bd;

  /**
   * The notification_ run goes from 0x01be, which is 446, to notification_template_part_time at
   * 0x01cc, which is 460, so it holds 15 names. oauth_loading_dialog follows at 461.
   */
  public static final int notification_action = 0x7f0c01be;

  public static final int notification_action_tombstone = 0x7f0c01bf;

  public static final int notification_media_action = 0x7f0c01c0;

  public static final int notification_media_cancel_action = 0x7f0c01c1;

  public static final int notification_template_big_media = 0x7f0c01c2;

  public static final int notification_template_big_media_custom = 0x7f0c01c3;

  public static final int notification_template_big_media_narrow = 0x7f0c01c4;

  public static final int notification_template_big_media_narrow_custom = 0x7f0c01c5;

  public static final int notification_template_custom_big = 0x7f0c01c6;

  public static final int notification_template_icon_group = 0x7f0c01c7;

  public static final int notification_template_lines_media = 0x7f0c01c8;

  public static final int notification_template_media = 0x7f0c01c9;

  public static final int notification_template_media_custom = 0x7f0c01ca;

  public static final int notification_template_part_chronometer = 0x7f0c01cb;

  public static final int notification_template_part_time = 0x7f0c01cc;

  public static final int oauth_loading_dialog = 0x7f0c01cd;

  public static final int old_subsidy_status = 0x7f0c01ce;

  public static final int old_subsidy_void = 0x7f0c01cf;

  public static final int old_view_has_countdown = 0x7f0c01d0;

  public static final int opinion_feedback = 0x7f0c01d1;

  public static final int personal_info_fragment = 0x7f0c01d2;

  public static final int pickerview_options = 0x7f0c01d3;

  public static final int pickerview_time = 0x7f0c01d4;

  public static final int pop_window_login = 0x7f0c01d5;

  public static final int pop_window_logout = 0x7f0c01d6;

  public static final int popup_base = 0x7f0c01d7;

  public static final int popup_bubble = 0x7f0c01d8;

  public static final int popupwindow_share = 0x7f0c01d9;

  public static final int position_list_item = 0x7f0c01da;

  public static final int privacy = 0x7f0c01db;

  public static final int privacy2 = 0x7f0c01dc;

  public static final int progress_empty_view = 0x7f0c01dd;

  public static final int progress_error_view = 0x7f0c01de;

  public static final int progress_loading_view = 0x7f0c01df;

  public static final int qa_common_recyclerview_list = 0x7f0c01e0;

  public static final int qa_loading = 0x7f0c01e1;

  public static final int qa_message = 0x7f0c01e2;

  public static final int recommend_banner = 0x7f0c01e3;

  public static final int recommend_no_data = 0x7f0c01e4;

  public static final int registration_dialog = 0x7f0c01e5;

  public static final int scanner_toolbar = 0x7f0c01e6;

  public static final int select_dialog_item_material = 0x7f0c01e7;

  public static final int select_dialog_multichoice_material = 0x7f0c01e8;

  public static final int select_dialog_singlechoice_material = 0x7f0c01e9;

  public static final int setting_fragment = 0x7f0c01ea;

  public static final int show_anim = 0x7f0c01eb;

  public static final int store_list = 0x7f0c01ec;

  public static final int sub_store_item = 0x7f0c01ed;

  public static final int subsidy_title = 0x7f0c01ee;

  public static final int subsidy_title_wd = 0x7f0c01ef;

  public static final int support_simple_spinner_dropdown_item = 0x7f0c01f0;

  public static final int sysdk_activity_onekey_login = 0x7f0c01f1;

  public static final int tab_item_layout = 0x7f0c01f2;

  public static final int tab_rb = 0x7f0c01f3;

  /**
   * The test_ run goes from 0x01f4, which is 500, to test_toolbar_surface at 0x01fd, which is 509,
   * so it holds 10 names. Within it, test_toolbar at 506 precedes the three longer test_toolbar_
   * names by the prefix rule.
   */
  public static final int test_action_chip = 0x7f0c01f4;

  public static final int test_chip_zero_corner_radius = 0x7f0c01f5;

  public static final int test_design_checkbox = 0x7f0c01f6;

  public static final int test_design_radiobutton = 0x7f0c01f7;

  public static final int test_op = 0x7f0c01f8;

  public static final int test_reflow_chipgroup = 0x7f0c01f9;

  public static final int test_toolbar = 0x7f0c01fa;

  public static final int test_toolbar_custom_background = 0x7f0c01fb;

  public static final int test_toolbar_elevation = 0x7f0c01fc;

  public static final int test_toolbar_surface = 0x7f0c01fd;

  public static final int text_view_with_line_height_from_appearance = 0x7f0c01fe;

  public static final int text_view_with_line_height_from_layout = 0x7f0c01ff;

  public static final int text_view_with_line_height_from_style = 0x7f0c0200;

  public static final int text_view_with_theme_line_height = 0x7f0c0201;

  /**
   * The low half 0x0202 is 514. The four text_view_with_ names take 509 + 1 through 513 because
   * "with_" sorts before "witho": '_' is 0x5F and 'o' is 0x6F.
   */
  public static final int text_view_without_line_height = 0x7f0c0202;

  public static final int thr_rank = 0x7f0c0203;

  public static final int timepicker_layout = 0x7f0c0204;

  public static final int timepicker_line = 0x7f0c0205;

  public static final int timepicker_toolbar = 0x7f0c0206;

  public static final int title_bar = 0x7f0c0207;

  public static final int toolbar = 0x7f0c0208;

  public static final int two = 0x7f0c0209;

  public static final int update_app_dialog = 0x7f0c020a;

  public static final int update_app_dialog2 = 0x7f0c020b;

  public static final int upload_subsidy_edv = 0x7f0c020c;

  public static final int user_agreement = 0x7f0c020d;

  public static final int user_dialog_share = 0x7f0c020e;

  public static final int user_fragment_take_picture = 0x7f0c020f;

  public static final int video_activity_detail = 0x7f0c0210;

  public static final int video_item = 0x7f0c0211;

  /**
   * The view_ run goes from 0x0212, which is 530, to view_yellow_title at 0x0254, which is 596, so
   * it holds 67 names. video_activity_detail and video_item take 528 and 529 first because "vid"
   * sorts before "vie".
   */
  public static final int view_actionsheet = 0x7f0c0212;

  public static final int view_apply_send = 0x7f0c0213;

  public static final int view_bottom = 0x7f0c0214;

  public static final int view_broker_call = 0x7f0c0215;

  public static final int view_broker_desc = 0x7f0c0216;

  public static final int view_broker_select = 0x7f0c0217;

  public static final int view_check_id_dialog = 0x7f0c0218;

  public static final int view_decide_driver = 0x7f0c0219;

  public static final int view_distribute = 0x7f0c021a;

  public static final int view_edit_clear = 0x7f0c021b;

  public static final int view_empty_attention_layout = 0x7f0c021c;

  public static final int view_empty_state = 0x7f0c021d;

  public static final int view_empty_state2 = 0x7f0c021e;

  public static final int view_error_desc = 0x7f0c021f;

  public static final int view_feed_back_dialog = 0x7f0c0220;

  public static final int view_feed_back_dialog_2 = 0x7f0c0221;

  public static final int view_feed_his = 0x7f0c0222;

  public static final int view_feed_mode = 0x7f0c0223;

  public static final int view_for_search_chose_area = 0x7f0c0224;

  public static final int view_for_search_first_rela = 0x7f0c0225;

  public static final int view_for_search_lab = 0x7f0c0226;

  public static final int view_has_countdown = 0x7f0c0227;

  public static final int view_has_countdown_wd = 0x7f0c0228;

  /**
   * The low half 0x0229 is 553. The digits in a name compare as characters, not as a number, so
   * this name comes before view_head_test at 554 simply because 'n' sorts ahead of 't'.
   */
  public static final int view_head_new_ver_4210 = 0x7f0c0229;

  public static final int view_head_test = 0x7f0c022a;

  public static final int view_head_test_void = 0x7f0c022b;

  public static final int view_hotcity = 0x7f0c022c;

  public static final int view_input_id = 0x7f0c022d;

  public static final int view_input_name_dialog = 0x7f0c022e;

  public static final int view_input_num = 0x7f0c022f;

  public static final int view_item_att = 0x7f0c0230;

  public static final int view_item_att2 = 0x7f0c0231;

  public static final int view_item_fac_detail = 0x7f0c0232;

  public static final int view_item_gongzh_detail = 0x7f0c0233;

  public static final int view_label = 0x7f0c0234;

  public static final int view_limit_dialog = 0x7f0c0235;

  public static final int view_loading_state = 0x7f0c0236;

  public static final int view_location_dialog = 0x7f0c0237;

  public static final int view_love = 0x7f0c0238;

  public static final int view_network_error_state = 0x7f0c0239;

  public static final int view_receive_dialog = 0x7f0c023a;

  public static final int view_recruit_thumb = 0x7f0c023b;

  public static final int view_salary_clause = 0x7f0c023c;

  public static final int view_select_card = 0x7f0c023d;

  public static final int view_select_item = 0x7f0c023e;

  public static final int view_sign_tomorrow = 0x7f0c023f;

  public static final int view_sign_up_info = 0x7f0c0240;

  public static final int view_sign_up_success = 0x7f0c0241;

  public static final int view_stop_countdown = 0x7f0c0242;

  public static final int view_stop_countdown_test = 0x7f0c0243;

  public static final int view_stop_countdown_wd = 0x7f0c0244;

  public static final int view_subsidy_apply = 0x7f0c0245;

  public static final int view_subsidy_dialog = 0x7f0c0246;

  public static final int view_subsidy_in_acc = 0x7f0c0247;

  public static final int view_subsidy_in_acc_wd = 0x7f0c0248;

  public static final int view_subsidy_void = 0x7f0c0249;

  public static final int view_subsidy_void_wd = 0x7f0c024a;

  public static final int view_ugc_register_dialog = 0x7f0c024b;

  public static final int view_upload_edv_new = 0x7f0c024c;

  public static final int view_upload_edv_new_wd = 0x7f0c024d;

  public static final int view_wait_bee = 0x7f0c024e;

  public static final int view_wait_interview = 0x7f0c024f;

  public static final int view_withdraw_success = 0x7f0c0250;

  public static final int view_work_check_fail = 0x7f0c0251;

  public static final int view_work_checking = 0x7f0c0252;

  public static final int view_yellow_container = 0x7f0c0253;

  public static final int view_yellow_title = 0x7f0c0254;

  /**
   * The low half 0x0255 is 597, one past the last view_ name at 596. "wi" sorts after "vi" because
   * 'w' follows 'v'.
   */
  public static final int widget_progress_bar = 0x7f0c0255;

  public static final int withdraw_title = 0x7f0c0256;

  public static final int withdraw_title_new = 0x7f0c0257;

  public static final int withdraw_title_title = 0x7f0c0258;

  public static final int withdraw_title_title_no = 0x7f0c0259;

  public static final int work_detail_title = 0x7f0c025a;

  public static final int xsg_one = 0x7f0c025b;

  /**
   * The low half 0x025c is 604, the largest value in the class. Counting from 0 gives 604 + 1 =
   * 605 fields, which matches one field for every two-line step in the class body.
   */
  public static final int zxx_one = 0x7f0c025c;

  /**
   * This is the only constructor. Being private, it lets no code outside the class create an
   * instance, and an instance would add nothing because every member is static.
   */
  private R$layout() {}
}
