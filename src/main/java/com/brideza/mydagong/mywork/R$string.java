/*
 * Maps each string-resource name to a fixed int id, so code can name a string while the text
 * itself stays in the resource tables and is fetched at run time by calls such as
 * Context.getString(int) or TextView.setText(int). The class holds only static final int constants
 * and a private constructor, so it has no instance state and no call order to respect. Down the
 * list each value is exactly one more than the one before, from 0x7f110000 to 0x7f110207, which
 * gives 520 ids that share the upper half 0x7f11. An id here names a string but is not the string,
 * so printing or concatenating one yields the number, not the text.
 */
package com.brideza.mydagong.mywork;

/**
 * Being final with a private constructor, the class can be neither subclassed nor instantiated and
 * serves only as a namespace for the constants. Every field is a compile-time constant, so Java
 * copies its numeric value into each class that reads it. A class compiled against an older value
 * keeps using that older number until it is recompiled itself, so these values and the resource
 * tables they index must change together.
 */
public final class R$string {
  /**
   * __picker_cancel sorts first because the underscore comes before lowercase letters in
   * code-point order, so it takes the base value 0x7f110000 with a low half of zero. Even this
   * lowest id is far from 0, which Android APIs treat as meaning no resource. It is a separate id
   * from picker_cancel, pickerview_cancel and mtrl_picker_cancel further down, so changing the
   * text behind one leaves the others as they are.
   */
  public static final int __picker_cancel = 0x7f110000;

  /**
   * The abc_ block runs from here to abc_toolbar_collapse_description and takes ids 0x7f110001
   * through 0x7f11001b, 27 consecutive values. Because every field is a plain int, the compiler
   * does not check that a value from this class is passed only where a string id is expected.
   */
  public static final int abc_action_bar_home_description = 0x7f110001;

  public static final int abc_action_bar_up_description = 0x7f110002;

  public static final int abc_action_menu_overflow_description = 0x7f110003;

  public static final int abc_action_mode_done = 0x7f110004;

  public static final int abc_activity_chooser_view_see_all = 0x7f110005;

  public static final int abc_activitychooserview_choose_application = 0x7f110006;

  public static final int abc_capital_off = 0x7f110007;

  public static final int abc_capital_on = 0x7f110008;

  public static final int abc_menu_alt_shortcut_label = 0x7f110009;

  public static final int abc_menu_ctrl_shortcut_label = 0x7f11000a;

  public static final int abc_menu_delete_shortcut_label = 0x7f11000b;

  public static final int abc_menu_enter_shortcut_label = 0x7f11000c;

  public static final int abc_menu_function_shortcut_label = 0x7f11000d;

  public static final int abc_menu_meta_shortcut_label = 0x7f11000e;

  public static final int abc_menu_shift_shortcut_label = 0x7f11000f;

  public static final int abc_menu_space_shortcut_label = 0x7f110010;

  public static final int abc_menu_sym_shortcut_label = 0x7f110011;

  public static final int abc_prepend_shortcut_label = 0x7f110012;

  public static final int abc_search_hint = 0x7f110013;

  public static final int abc_searchview_description_clear = 0x7f110014;

  public static final int abc_searchview_description_query = 0x7f110015;

  public static final int abc_searchview_description_search = 0x7f110016;

  public static final int abc_searchview_description_submit = 0x7f110017;

  public static final int abc_searchview_description_voice = 0x7f110018;

  public static final int abc_shareactionprovider_share_with = 0x7f110019;

  public static final int abc_shareactionprovider_share_with_application = 0x7f11001a;

  public static final int abc_toolbar_collapse_description = 0x7f11001b;

  /**
   * The low half of each value is its zero-based position in this list. about_us is the 29th
   * constant, so its low half is 28, written 0x001c, which gives 0x7f11001c.
   */
  public static final int about_us = 0x7f11001c;

  public static final int account_detail = 0x7f11001d;

  public static final int account_no_money = 0x7f11001e;

  public static final int activities = 0x7f11001f;

  public static final int add_bank_card = 0x7f110020;

  public static final int add_job_exp = 0x7f110021;

  public static final int all = 0x7f110022;

  public static final int all_img_folder_name = 0x7f110023;

  public static final int all_pictures = 0x7f110024;

  public static final int already_exist = 0x7f110025;

  public static final int already_exist_one = 0x7f110026;

  public static final int already_offer = 0x7f110027;

  public static final int amendByMe = 0x7f110028;

  public static final int app_name = 0x7f110029;

  public static final int app_need_this_permission = 0x7f11002a;

  public static final int app_picker_name = 0x7f11002b;

  public static final int appbar_scrolling_view_behavior = 0x7f11002c;

  public static final int area = 0x7f11002d;

  public static final int ask_question = 0x7f11002e;

  public static final int att_text = 0x7f11002f;

  public static final int attention = 0x7f110030;

  public static final int attention_empty = 0x7f110031;

  public static final int bank_card_no = 0x7f110032;

  public static final int bankcard_check = 0x7f110033;

  /**
   * The bga_pp_ entries take eleven adjacent ids, 0x7f110034 to 0x7f11003e. While the list stays
   * consecutive and in name order, inserting a name earlier in the order moves every later value
   * up by one, so code should refer to these by name and never by number.
   */
  public static final int bga_pp_all_image = 0x7f110034;

  public static final int bga_pp_choose = 0x7f110035;

  public static final int bga_pp_confirm = 0x7f110036;

  public static final int bga_pp_crop_not_support = 0x7f110037;

  public static final int bga_pp_download_img_failure = 0x7f110038;

  public static final int bga_pp_photo_not_support = 0x7f110039;

  public static final int bga_pp_save_img_failure = 0x7f11003a;

  public static final int bga_pp_save_img_success_folder = 0x7f11003b;

  public static final int bga_pp_take_picture = 0x7f11003c;

  public static final int bga_pp_toast_photo_picker_max = 0x7f11003d;

  public static final int bga_pp_view_photo = 0x7f11003e;

  public static final int bookmark_picker_name = 0x7f11003f;

  public static final int bottom_sheet_behavior = 0x7f110040;

  public static final int broker_add_wechat = 0x7f110041;

  public static final int broker_change_last_warn_final = 0x7f110042;

  public static final int broker_change_success = 0x7f110043;

  public static final int broker_change_warn = 0x7f110044;

  public static final int broker_error = 0x7f110045;

  public static final int broker_rest_two = 0x7f110046;

  public static final int broker_wire_back = 0x7f110047;

  /**
   * The four brvah_ ids, 0x7f110048 to 0x7f11004b, are unrelated to the unprefixed loading and
   * loadDown entries further down. Each id resolves only to its own entry, even where the names
   * look alike.
   */
  public static final int brvah_load_complete = 0x7f110048;

  public static final int brvah_load_end = 0x7f110049;

  public static final int brvah_load_failed = 0x7f11004a;

  public static final int brvah_loading = 0x7f11004b;

  /**
   * The button_ group runs 23 ids, 0x7f11004c to 0x7f110062. button_cancel and button_ok are
   * distinct from the unprefixed cancel and confirm entries, so each one can carry its own text.
   */
  public static final int button_add_calendar = 0x7f11004c;

  public static final int button_add_contact = 0x7f11004d;

  public static final int button_book_search = 0x7f11004e;

  public static final int button_cancel = 0x7f11004f;

  public static final int button_custom_product_search = 0x7f110050;

  public static final int button_dial = 0x7f110051;

  public static final int button_email = 0x7f110052;

  public static final int button_get_directions = 0x7f110053;

  public static final int button_mms = 0x7f110054;

  public static final int button_ok = 0x7f110055;

  public static final int button_open_browser = 0x7f110056;

  public static final int button_product_search = 0x7f110057;

  public static final int button_search_book_contents = 0x7f110058;

  public static final int button_share_app = 0x7f110059;

  public static final int button_share_bookmark = 0x7f11005a;

  public static final int button_share_by_email = 0x7f11005b;

  public static final int button_share_by_sms = 0x7f11005c;

  public static final int button_share_clipboard = 0x7f11005d;

  public static final int button_share_contact = 0x7f11005e;

  public static final int button_show_map = 0x7f11005f;

  public static final int button_sms = 0x7f110060;

  public static final int button_web_search = 0x7f110061;

  public static final int button_wifi = 0x7f110062;

  /**
   * cancel and the next field, cancle, are two separate constants, 0x7f110063 and 0x7f110064. Code
   * that names one reaches only that entry, and removing either field breaks compilation of every
   * class that refers to it by that spelling.
   */
  public static final int cancel = 0x7f110063;

  public static final int cancle = 0x7f110064;

  public static final int card_checking = 0x7f110065;

  public static final int card_coupons = 0x7f110066;

  public static final int cd_down_one = 0x7f110067;

  public static final int cd_down_two = 0x7f110068;

  public static final int cf_code = 0x7f110069;

  public static final int change_name = 0x7f11006a;

  public static final int change_phone_call = 0x7f11006b;

  public static final int change_phone_notice = 0x7f11006c;

  public static final int change_phone_notice_one = 0x7f11006d;

  public static final int change_phone_num = 0x7f11006e;

  public static final int character_counter_content_description = 0x7f11006f;

  public static final int character_counter_overflowed_content_description = 0x7f110070;

  public static final int character_counter_pattern = 0x7f110071;

  public static final int chip_text = 0x7f110072;

  public static final int chose_bank_card = 0x7f110073;

  public static final int chose_to_input = 0x7f110074;

  public static final int clear_text_end_icon_content_description = 0x7f110075;

  public static final int click_feed_back = 0x7f110076;

  public static final int code_text = 0x7f110077;

  public static final int company_name = 0x7f110078;

  public static final int complete = 0x7f110079;

  public static final int complete_button_enable_false = 0x7f11007a;

  public static final int complete_button_enable_true = 0x7f11007b;

  public static final int confirm = 0x7f11007c;

  public static final int confirm_id_card = 0x7f11007d;

  public static final int connect_jinjiren = 0x7f11007e;

  public static final int consultation_number = 0x7f11007f;

  public static final int contact_bussiness = 0x7f110080;

  public static final int contents_contact = 0x7f110081;

  public static final int contents_email = 0x7f110082;

  public static final int contents_location = 0x7f110083;

  public static final int contents_phone = 0x7f110084;

  public static final int contents_sms = 0x7f110085;

  public static final int contents_text = 0x7f110086;

  public static final int crop_picture = 0x7f110087;

  public static final int current_date = 0x7f110088;

  public static final int cz = 0x7f110089;

  public static final int default_phone = 0x7f11008a;

  public static final int dencode_qrcode = 0x7f11008b;

  public static final int didi_coming = 0x7f11008c;

  /**
   * The eight dkplayer_ ids, 0x7f11008d to 0x7f110094, sit between didi_coming and
   * down_img_url_public only because of name order. The numbers form no group of their own beyond
   * that adjacency.
   */
  public static final int dkplayer_continue_play = 0x7f11008d;

  public static final int dkplayer_error_message = 0x7f11008e;

  public static final int dkplayer_lock_tip = 0x7f11008f;

  public static final int dkplayer_locked = 0x7f110090;

  public static final int dkplayer_replay = 0x7f110091;

  public static final int dkplayer_retry = 0x7f110092;

  public static final int dkplayer_unlocked = 0x7f110093;

  public static final int dkplayer_wifi_tip = 0x7f110094;

  public static final int down_img_url_public = 0x7f110095;

  public static final int encode_qrcode = 0x7f110096;

  public static final int enter_app = 0x7f110097;

  public static final int enterprise_description = 0x7f110098;

  public static final int error_icon_content_description = 0x7f110099;

  public static final int expectedReceivedAmount = 0x7f11009a;

  public static final int exposed_dropdown_menu_content_description = 0x7f11009b;

  public static final int fab_transformation_scrim_behavior = 0x7f11009c;

  public static final int fab_transformation_sheet_behavior = 0x7f11009d;

  public static final int factor_all_know = 0x7f11009e;

  public static final int famous_company = 0x7f11009f;

  public static final int feed_back = 0x7f1100a0;

  public static final int find_friends = 0x7f1100a1;

  public static final int find_job = 0x7f1100a2;

  public static final int folder_picture_count = 0x7f1100a3;

  public static final int free_registration = 0x7f1100a4;

  public static final int frozen_account = 0x7f1100a5;

  public static final int get_cash = 0x7f1100a6;

  public static final int get_cf_code = 0x7f1100a7;

  public static final int get_money = 0x7f1100a8;

  public static final int give_chance = 0x7f1100a9;

  public static final int go_recommend = 0x7f1100aa;

  public static final int go_there = 0x7f1100ab;

  public static final int has_attention = 0x7f1100ac;

  public static final int head = 0x7f1100ad;

  public static final int hello_blank_fragment = 0x7f1100ae;

  public static final int help_broker_dec = 0x7f1100af;

  public static final int hide_bottom_view_on_scroll_behavior = 0x7f1100b0;

  public static final int hint_search = 0x7f1100b1;

  public static final int history_clear_one_history_text = 0x7f1100b2;

  public static final int history_clear_text = 0x7f1100b3;

  public static final int history_email_title = 0x7f1100b4;

  public static final int history_empty = 0x7f1100b5;

  public static final int history_empty_detail = 0x7f1100b6;

  public static final int history_send = 0x7f1100b7;

  public static final int history_title = 0x7f1100b8;

  public static final int hot_search_recommend = 0x7f1100b9;

  public static final int i_know = 0x7f1100ba;

  public static final int icon_content_description = 0x7f1100bb;

  public static final int id_card = 0x7f1100bc;

  public static final int id_check = 0x7f1100bd;

  public static final int id_check_has_card = 0x7f1100be;

  public static final int id_num_last_four = 0x7f1100bf;

  public static final int img_preview_count = 0x7f1100c0;

  public static final int immediate_experience = 0x7f1100c1;

  public static final int input_all_card = 0x7f1100c2;

  public static final int is_me = 0x7f1100c3;

  public static final int item_view_role_description = 0x7f1100c4;

  public static final int just_see_week = 0x7f1100c5;

  public static final int ks = 0x7f1100c6;

  public static final int lab = 0x7f1100c7;

  public static final int last_momth_recommend_rank = 0x7f1100c8;

  public static final int little_assistant = 0x7f1100c9;

  /**
   * loadDown comes before loading because uppercase D has a lower code point than lowercase i.
   * This shows that the order is case-sensitive and follows the first character where two names
   * differ.
   */
  public static final int loadDown = 0x7f1100ca;

  public static final int loading = 0x7f1100cb;

  public static final int location_def = 0x7f1100cc;

  public static final int location_fail = 0x7f1100cd;

  public static final int location_getting = 0x7f1100ce;

  public static final int logout_go = 0x7f1100cf;

  public static final int logout_item_one = 0x7f1100d0;

  public static final int logout_item_two = 0x7f1100d1;

  public static final int logout_sure = 0x7f1100d2;

  public static final int logout_think = 0x7f1100d3;

  public static final int manger_mobile = 0x7f1100d4;

  public static final int material_slider_range_end = 0x7f1100d5;

  public static final int material_slider_range_start = 0x7f1100d6;

  /**
   * The md_ labels occupy eight ids, 0x7f1100d7 to 0x7f1100de. md_cancel_label and md_done_label
   * are independent of the other cancel and done style entries in this class.
   */
  public static final int md_back_label = 0x7f1100d7;

  public static final int md_cancel_label = 0x7f1100d8;

  public static final int md_choose_label = 0x7f1100d9;

  public static final int md_custom_label = 0x7f1100da;

  public static final int md_done_label = 0x7f1100db;

  public static final int md_error_label = 0x7f1100dc;

  public static final int md_presets_label = 0x7f1100dd;

  public static final int md_storage_perm_error = 0x7f1100de;

  public static final int menu_encode_mecard = 0x7f1100df;

  public static final int menu_encode_vcard = 0x7f1100e0;

  public static final int menu_help = 0x7f1100e1;

  public static final int menu_history = 0x7f1100e2;

  public static final int menu_settings = 0x7f1100e3;

  public static final int menu_share = 0x7f1100e4;

  public static final int money_zero = 0x7f1100e5;

  public static final int more_comments = 0x7f1100e6;

  public static final int move_fingure_cancel_luzhi = 0x7f1100e7;

  public static final int move_up_cancel = 0x7f1100e8;

  /**
   * The msg_ run holds 26 ids, from 0x7f1100e9 to msg_unmount_usb at 0x7f110102. msg_sure, at
   * 0x7f110101, falls inside this run only because of its spelling.
   */
  public static final int msg_bulk_mode_scanned = 0x7f1100e9;

  public static final int msg_camera_framework_bug = 0x7f1100ea;

  public static final int msg_default_format = 0x7f1100eb;

  public static final int msg_default_meta = 0x7f1100ec;

  public static final int msg_default_mms_subject = 0x7f1100ed;

  public static final int msg_default_status = 0x7f1100ee;

  public static final int msg_default_time = 0x7f1100ef;

  public static final int msg_default_type = 0x7f1100f0;

  public static final int msg_encode_contents_failed = 0x7f1100f1;

  public static final int msg_error = 0x7f1100f2;

  public static final int msg_google_books = 0x7f1100f3;

  public static final int msg_google_product = 0x7f1100f4;

  public static final int msg_intent_failed = 0x7f1100f5;

  public static final int msg_invalid_value = 0x7f1100f6;

  public static final int msg_redirect = 0x7f1100f7;

  public static final int msg_sbc_book_not_searchable = 0x7f1100f8;

  public static final int msg_sbc_failed = 0x7f1100f9;

  public static final int msg_sbc_no_page_returned = 0x7f1100fa;

  public static final int msg_sbc_page = 0x7f1100fb;

  public static final int msg_sbc_results = 0x7f1100fc;

  public static final int msg_sbc_searching_book = 0x7f1100fd;

  public static final int msg_sbc_snippet_unavailable = 0x7f1100fe;

  public static final int msg_share_explanation = 0x7f1100ff;

  public static final int msg_share_text = 0x7f110100;

  public static final int msg_sure = 0x7f110101;

  public static final int msg_unmount_usb = 0x7f110102;

  /**
   * The mtrl_ block spans 35 ids, 0x7f110103 to 0x7f110125. Within it, mtrl_picker_a11y_next_month
   * precedes mtrl_picker_a11y_prev_month because n sorts before p.
   */
  public static final int mtrl_badge_numberless_content_description = 0x7f110103;

  public static final int mtrl_chip_close_icon_content_description = 0x7f110104;

  public static final int mtrl_exceed_max_badge_number_content_description = 0x7f110105;

  public static final int mtrl_exceed_max_badge_number_suffix = 0x7f110106;

  public static final int mtrl_picker_a11y_next_month = 0x7f110107;

  public static final int mtrl_picker_a11y_prev_month = 0x7f110108;

  public static final int mtrl_picker_announce_current_selection = 0x7f110109;

  public static final int mtrl_picker_cancel = 0x7f11010a;

  public static final int mtrl_picker_confirm = 0x7f11010b;

  public static final int mtrl_picker_date_header_selected = 0x7f11010c;

  public static final int mtrl_picker_date_header_title = 0x7f11010d;

  public static final int mtrl_picker_date_header_unselected = 0x7f11010e;

  public static final int mtrl_picker_day_of_week_column_header = 0x7f11010f;

  public static final int mtrl_picker_invalid_format = 0x7f110110;

  public static final int mtrl_picker_invalid_format_example = 0x7f110111;

  public static final int mtrl_picker_invalid_format_use = 0x7f110112;

  public static final int mtrl_picker_invalid_range = 0x7f110113;

  public static final int mtrl_picker_navigate_to_year_description = 0x7f110114;

  public static final int mtrl_picker_out_of_range = 0x7f110115;

  public static final int mtrl_picker_range_header_only_end_selected = 0x7f110116;

  public static final int mtrl_picker_range_header_only_start_selected = 0x7f110117;

  public static final int mtrl_picker_range_header_selected = 0x7f110118;

  public static final int mtrl_picker_range_header_title = 0x7f110119;

  public static final int mtrl_picker_range_header_unselected = 0x7f11011a;

  public static final int mtrl_picker_save = 0x7f11011b;

  public static final int mtrl_picker_text_input_date_hint = 0x7f11011c;

  public static final int mtrl_picker_text_input_date_range_end_hint = 0x7f11011d;

  public static final int mtrl_picker_text_input_date_range_start_hint = 0x7f11011e;

  public static final int mtrl_picker_text_input_day_abbr = 0x7f11011f;

  public static final int mtrl_picker_text_input_month_abbr = 0x7f110120;

  public static final int mtrl_picker_text_input_year_abbr = 0x7f110121;

  public static final int mtrl_picker_toggle_to_calendar_input_mode = 0x7f110122;

  public static final int mtrl_picker_toggle_to_day_selection = 0x7f110123;

  public static final int mtrl_picker_toggle_to_text_input_mode = 0x7f110124;

  public static final int mtrl_picker_toggle_to_year_selection = 0x7f110125;

  public static final int mty_recommend = 0x7f110126;

  /**
   * my sorts before my_QA because a name that is a prefix of another comes first. my_QA then
   * precedes my_bank_card because uppercase Q is below lowercase b.
   */
  public static final int my = 0x7f110127;

  public static final int my_QA = 0x7f110128;

  public static final int my_bank_card = 0x7f110129;

  public static final int my_business_man = 0x7f11012a;

  public static final int my_follow = 0x7f11012b;

  public static final int my_new_message = 0x7f11012c;

  public static final int my_position = 0x7f11012d;

  public static final int name = 0x7f11012e;

  public static final int net_work_error = 0x7f11012f;

  public static final int network_error_tip = 0x7f110130;

  public static final int new_folder = 0x7f110131;

  public static final int new_phone_call = 0x7f110132;

  public static final int next_page = 0x7f110133;

  public static final int no_data_now = 0x7f110134;

  public static final int no_gps_distance_will_wrong = 0x7f110135;

  public static final int no_more_page = 0x7f110136;

  public static final int no_url = 0x7f110137;

  public static final int no_work_time = 0x7f110138;

  public static final int offline_detail = 0x7f110139;

  public static final int offline_store = 0x7f11013a;

  public static final int offline_store_long = 0x7f11013b;

  public static final int once_withdraw = 0x7f11013c;

  public static final int password_toggle_content_description = 0x7f11013d;

  public static final int path_password_eye = 0x7f11013e;

  public static final int path_password_eye_mask_strike_through = 0x7f11013f;

  public static final int path_password_eye_mask_visible = 0x7f110140;

  public static final int path_password_strike_through = 0x7f110141;

  public static final int personal_info = 0x7f110142;

  public static final int pic_local = 0x7f110143;

  public static final int pick = 0x7f110144;

  public static final int pick_picture = 0x7f110145;

  /**
   * The picker_ and pickerview_ families hold eight ids each. picker_cancel at 0x7f110146 and
   * pickerview_cancel at 0x7f11014e differ by exactly 8, because the other seven picker_ names
   * fill the values between them.
   */
  public static final int picker_cancel = 0x7f110146;

  public static final int picker_day = 0x7f110147;

  public static final int picker_hour = 0x7f110148;

  public static final int picker_minute = 0x7f110149;

  public static final int picker_month = 0x7f11014a;

  public static final int picker_sure = 0x7f11014b;

  public static final int picker_title = 0x7f11014c;

  public static final int picker_year = 0x7f11014d;

  public static final int pickerview_cancel = 0x7f11014e;

  public static final int pickerview_day = 0x7f11014f;

  public static final int pickerview_hours = 0x7f110150;

  public static final int pickerview_minutes = 0x7f110151;

  public static final int pickerview_month = 0x7f110152;

  public static final int pickerview_seconds = 0x7f110153;

  public static final int pickerview_submit = 0x7f110154;

  public static final int pickerview_year = 0x7f110155;

  public static final int please_chose = 0x7f110156;

  public static final int please_inpout_cf_code = 0x7f110157;

  public static final int please_input_by_hand = 0x7f110158;

  public static final int please_input_company_name = 0x7f110159;

  public static final int please_input_id_num_last_four = 0x7f11015a;

  public static final int please_input_service_business = 0x7f11015b;

  public static final int post_description = 0x7f11015c;

  /**
   * The preferences_ prefix is the longest single run in the class, 41 ids from 0x7f11015d to
   * 0x7f110185.
   */
  public static final int preferences_actions_title = 0x7f11015d;

  public static final int preferences_auto_focus_title = 0x7f11015e;

  public static final int preferences_auto_open_web_title = 0x7f11015f;

  public static final int preferences_bulk_mode_summary = 0x7f110160;

  public static final int preferences_bulk_mode_title = 0x7f110161;

  public static final int preferences_copy_to_clipboard_title = 0x7f110162;

  public static final int preferences_custom_product_search_summary = 0x7f110163;

  public static final int preferences_custom_product_search_title = 0x7f110164;

  /**
   * Digits sort before uppercase letters, which sort before lowercase, so the decode_1D entries
   * come ahead of decode_Aztec, decode_Data_Matrix, decode_PDF417 and decode_QR, in that order.
   */
  public static final int preferences_decode_1D_industrial_title = 0x7f110165;

  public static final int preferences_decode_1D_product_title = 0x7f110166;

  public static final int preferences_decode_Aztec_title = 0x7f110167;

  public static final int preferences_decode_Data_Matrix_title = 0x7f110168;

  public static final int preferences_decode_PDF417_title = 0x7f110169;

  public static final int preferences_decode_QR_title = 0x7f11016a;

  public static final int preferences_device_bug_workarounds_title = 0x7f11016b;

  public static final int preferences_disable_barcode_scene_mode_title = 0x7f11016c;

  public static final int preferences_disable_continuous_focus_summary = 0x7f11016d;

  public static final int preferences_disable_continuous_focus_title = 0x7f11016e;

  public static final int preferences_disable_exposure_title = 0x7f11016f;

  public static final int preferences_disable_metering_title = 0x7f110170;

  public static final int preferences_front_light_auto = 0x7f110171;

  public static final int preferences_front_light_off = 0x7f110172;

  public static final int preferences_front_light_on = 0x7f110173;

  public static final int preferences_front_light_summary = 0x7f110174;

  public static final int preferences_front_light_title = 0x7f110175;

  public static final int preferences_general_title = 0x7f110176;

  public static final int preferences_history_summary = 0x7f110177;

  public static final int preferences_history_title = 0x7f110178;

  public static final int preferences_invert_scan_summary = 0x7f110179;

  public static final int preferences_invert_scan_title = 0x7f11017a;

  public static final int preferences_name = 0x7f11017b;

  public static final int preferences_orientation_title = 0x7f11017c;

  public static final int preferences_play_beep_title = 0x7f11017d;

  public static final int preferences_remember_duplicates_summary = 0x7f11017e;

  public static final int preferences_remember_duplicates_title = 0x7f11017f;

  public static final int preferences_result_title = 0x7f110180;

  public static final int preferences_scanning_title = 0x7f110181;

  public static final int preferences_search_country = 0x7f110182;

  public static final int preferences_supplemental_summary = 0x7f110183;

  public static final int preferences_supplemental_title = 0x7f110184;

  public static final int preferences_vibrate_title = 0x7f110185;

  public static final int preview = 0x7f110186;

  public static final int preview_button_enable_false = 0x7f110187;

  public static final int preview_button_enable_true = 0x7f110188;

  public static final int privacy = 0x7f110189;

  /**
   * The five progressActivity names keep their internal capitals and sort after privacy because
   * the third characters o and i decide between them.
   */
  public static final int progressActivityEmptyContentPlaceholder = 0x7f11018a;

  public static final int progressActivityEmptyTitlePlaceholder = 0x7f11018b;

  public static final int progressActivityErrorButton = 0x7f11018c;

  public static final int progressActivityErrorContentPlaceholder = 0x7f11018d;

  public static final int progressActivityErrorTitlePlaceholder = 0x7f11018e;

  public static final int qa_empty = 0x7f11018f;

  public static final int qa_error = 0x7f110190;

  public static final int qrcodetext = 0x7f110191;

  public static final int rationale_ask = 0x7f110192;

  public static final int rationale_ask_again = 0x7f110193;

  public static final int realReceivedAmount = 0x7f110194;

  public static final int receive_subsidy_success = 0x7f110195;

  public static final int recommend_friend = 0x7f110196;

  public static final int recommend_friend_can_get_money = 0x7f110197;

  public static final int recommenrd_now = 0x7f110198;

  /**
   * The recovery_ run holds 14 ids, 0x7f110199 to 0x7f1101a6. recovery_dialog_cancel and
   * recovery_dialog_sure are separate from the general cancel and confirm ids.
   */
  public static final int recovery_class_name = 0x7f110199;

  public static final int recovery_crash_tips_msg = 0x7f11019a;

  public static final int recovery_dialog_cancel = 0x7f11019b;

  public static final int recovery_dialog_sure = 0x7f11019c;

  public static final int recovery_dialog_tips = 0x7f11019d;

  public static final int recovery_dialog_tips_msg = 0x7f11019e;

  public static final int recovery_exception_type = 0x7f11019f;

  public static final int recovery_line_number = 0x7f1101a0;

  public static final int recovery_menu_debug = 0x7f1101a1;

  public static final int recovery_menu_save = 0x7f1101a2;

  public static final int recovery_method_name = 0x7f1101a3;

  public static final int recovery_recover = 0x7f1101a4;

  public static final int recovery_restart = 0x7f1101a5;

  public static final int recovery_restart_clear = 0x7f1101a6;

  public static final int registration_success = 0x7f1101a7;

  public static final int request_empty = 0x7f1101a8;

  public static final int request_error = 0x7f1101a9;

  public static final int request_try_again = 0x7f1101aa;

  public static final int reset = 0x7f1101ab;

  public static final int result_address_book = 0x7f1101ac;

  public static final int result_calendar = 0x7f1101ad;

  public static final int result_email_address = 0x7f1101ae;

  public static final int result_geo = 0x7f1101af;

  public static final int result_isbn = 0x7f1101b0;

  public static final int result_product = 0x7f1101b1;

  public static final int result_sms = 0x7f1101b2;

  public static final int result_tel = 0x7f1101b3;

  public static final int result_text = 0x7f1101b4;

  public static final int result_uri = 0x7f1101b5;

  public static final int result_wifi = 0x7f1101b6;

  public static final int salary_description = 0x7f1101b7;

  public static final int save = 0x7f1101b8;

  public static final int sbc_name = 0x7f1101b9;

  public static final int search = 0x7f1101ba;

  public static final int search_empty_notice = 0x7f1101bb;

  public static final int search_history = 0x7f1101bc;

  public static final int search_menu_title = 0x7f1101bd;

  public static final int search_notice = 0x7f1101be;

  public static final int select_limit_tips = 0x7f1101bf;

  public static final int select_reason = 0x7f1101c0;

  public static final int send_money_high_to_low = 0x7f1101c1;

  public static final int send_money_notice = 0x7f1101c2;

  public static final int send_money_num = 0x7f1101c3;

  public static final int server_error = 0x7f1101c4;

  public static final int service_business = 0x7f1101c5;

  public static final int set_out_today = 0x7f1101c6;

  public static final int setting = 0x7f1101c7;

  public static final int sex = 0x7f1101c8;

  public static final int sh = 0x7f1101c9;

  public static final int sift = 0x7f1101ca;

  public static final int sign_up_today = 0x7f1101cb;

  public static final int sign_up_today_2 = 0x7f1101cc;

  public static final int sign_up_tomorrow = 0x7f1101cd;

  public static final int sign_up_tomorrow_2 = 0x7f1101ce;

  public static final int start_work_time = 0x7f1101cf;

  public static final int station_set_out = 0x7f1101d0;

  public static final int status_bar_notification_info_overflow = 0x7f1101d1;

  public static final int store_list = 0x7f1101d2;

  public static final int store_map_pos = 0x7f1101d3;

  public static final int sz = 0x7f1101d4;

  public static final int tag_key_translation_z = 0x7f1101d5;

  public static final int thanks_for_feedback_we_will_do_better = 0x7f1101d6;

  public static final int tip = 0x7f1101d7;

  public static final int tip_risk = 0x7f1101d8;

  public static final int tips_not_wifi = 0x7f1101d9;

  public static final int tips_not_wifi_cancel = 0x7f1101da;

  public static final int tips_not_wifi_confirm = 0x7f1101db;

  /**
   * The title_ family spans 15 ids, 0x7f1101dc to 0x7f1101ea. Like every field here they are
   * constant expressions, so they can serve directly as case labels in a switch on an int id.
   */
  public static final int title_activity_main = 0x7f1101dc;

  public static final int title_add_factory = 0x7f1101dd;

  public static final int title_add_fee_alert = 0x7f1101de;

  public static final int title_add_intermediary = 0x7f1101df;

  public static final int title_attention = 0x7f1101e0;

  public static final int title_city_choose = 0x7f1101e1;

  public static final int title_dashboard = 0x7f1101e2;

  public static final int title_fee_authorize = 0x7f1101e3;

  public static final int title_fee_history = 0x7f1101e4;

  public static final int title_home = 0x7f1101e5;

  public static final int title_login = 0x7f1101e6;

  public static final int title_me = 0x7f1101e7;

  public static final int title_notifications = 0x7f1101e8;

  public static final int title_personnel_info = 0x7f1101e9;

  public static final int title_settings_dialog = 0x7f1101ea;

  public static final int too_short = 0x7f1101eb;

  public static final int transition_iv = 0x7f1101ec;

  public static final int tuijian = 0x7f1101ed;

  public static final int un_attention = 0x7f1101ee;

  public static final int un_offer = 0x7f1101ef;

  public static final int up_aliyun_failed = 0x7f1101f0;

  public static final int up_img_url_private = 0x7f1101f1;

  public static final int up_load_failed = 0x7f1101f2;

  public static final int up_load_success = 0x7f1101f3;

  public static final int up_load_url = 0x7f1101f4;

  public static final int upimg = 0x7f1101f5;

  public static final int upload = 0x7f1101f6;

  public static final int upload_work_num = 0x7f1101f7;

  public static final int useragreement = 0x7f1101f8;

  public static final int version_description = 0x7f1101f9;

  public static final int waring = 0x7f1101fa;

  public static final int week_job = 0x7f1101fb;

  public static final int week_job_value = 0x7f1101fc;

  public static final int wifi_changing_network = 0x7f1101fd;

  public static final int wj = 0x7f1101fe;

  /**
   * The digits in words_100_or_second_60 are part of the identifier only. The field's value is the
   * id 0x7f1101ff like any other, and no number in the name is available to code at run time.
   */
  public static final int words_100_or_second_60 = 0x7f1101ff;

  /**
   * Here the low half steps from 0x01ff to 0x0200, that is from 511 to 512. This shows that the
   * position count simply carries into the next hex digit and the upper half 0x7f11 stays the
   * same.
   */
  public static final int work_card_check_failed = 0x7f110200;

  public static final int work_card_checking = 0x7f110201;

  public static final int wx = 0x7f110202;

  /**
   * The three xpopup_ ids, 0x7f110203 to 0x7f110205, are distinct from the unprefixed cancel,
   * confirm and save entries, so their texts can differ.
   */
  public static final int xpopup_cancel = 0x7f110203;

  public static final int xpopup_ok = 0x7f110204;

  public static final int xpopup_save = 0x7f110205;

  public static final int you_wrong = 0x7f110206;

  /**
   * yuan is the last and highest id, 0x7f110207. The low half therefore ranges over 0 to 519, and
   * the list holds 520 constants.
   */
  public static final int yuan = 0x7f110207;

  /**
   * The empty private constructor blocks instantiation from outside, and nothing inside the class
   * calls it. No instance is ever created, so the fields are reached only through the class name.
   */
  private R$string() {}
}
