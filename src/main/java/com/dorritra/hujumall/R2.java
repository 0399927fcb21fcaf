package com.dorritra.hujumall;

import android.support.annotation.DrawableRes;

/**
 * Holds drawable IDs as static final ints, so they can be used wherever Java needs a constant
 * expression, such as annotation arguments or switch case labels. Because javac copies such
 * constants into every class that reads them, a changed value reaches those classes only after
 * they are recompiled.
 */
public final class R2 {

    /**
     * Every value here must equal the ID the build gives the drawable of the same name. If one
     * drifts, a lookup shows a different image, or Resources throws NotFoundException when no
     * resource has that ID.
     */
    public static final class drawable {
        @DrawableRes
        public static final int abc_ic_go_search_api_material = 0x7f08001d;
        @DrawableRes
        public static final int abc_ic_menu_copy_mtrl_am_alpha = 0x7f08001e;
        @DrawableRes
        public static final int abc_ic_menu_cut_mtrl_alpha = 0x7f08001f;
        @DrawableRes
        public static final int abc_ic_menu_overflow_material = 0x7f080020;
        @DrawableRes
        public static final int abc_ic_menu_paste_mtrl_am_alpha = 0x7f080021;
        @DrawableRes
        public static final int abc_ic_menu_selectall_mtrl_alpha = 0x7f080022;
        @DrawableRes
        public static final int abc_ic_menu_share_mtrl_alpha = 0x7f080023;
        @DrawableRes
        public static final int abc_ic_search_api_material = 0x7f080024;
        @DrawableRes
        public static final int abc_ic_star_black_16dp = 0x7f080025;
        @DrawableRes
        public static final int abc_ic_star_black_36dp = 0x7f080026;
        @DrawableRes
        public static final int abc_ic_star_black_48dp = 0x7f080027;
        @DrawableRes
        public static final int abc_ic_star_half_black_16dp = 0x7f080028;
        @DrawableRes
        public static final int abc_ic_star_half_black_36dp = 0x7f080029;
        @DrawableRes
        public static final int abc_ic_star_half_black_48dp = 0x7f08002a;
        @DrawableRes
        public static final int abc_ic_voice_search_api_material = 0x7f08002b;
        @DrawableRes
        public static final int abc_item_background_holo_dark = 0x7f08002c;
        @DrawableRes
        public static final int abc_item_background_holo_light = 0x7f08002d;
        @DrawableRes
        public static final int abc_list_divider_mtrl_alpha = 0x7f08002e;
        @DrawableRes
        public static final int abc_list_focused_holo = 0x7f08002f;
        @DrawableRes
        public static final int abc_list_longpressed_holo = 0x7f080030;
        @DrawableRes
        public static final int abc_list_pressed_holo_dark = 0x7f080031;
        @DrawableRes
        public static final int abc_list_pressed_holo_light = 0x7f080032;
        @DrawableRes
        public static final int abc_list_selector_background_transition_holo_dark = 0x7f080033;
        @DrawableRes
        public static final int abc_list_selector_background_transition_holo_light = 0x7f080034;
        @DrawableRes
        public static final int abc_list_selector_disabled_holo_dark = 0x7f080035;
        @DrawableRes
        public static final int abc_list_selector_disabled_holo_light = 0x7f080036;
        @DrawableRes
        public static final int abc_list_selector_holo_dark = 0x7f080037;
        @DrawableRes
        public static final int abc_list_selector_holo_light = 0x7f080038;
        @DrawableRes
        public static final int abc_menu_hardkey_panel_mtrl_mult = 0x7f080039;
        @DrawableRes
        public static final int abc_popup_background_mtrl_mult = 0x7f08003a;
        @DrawableRes
        public static final int abc_ratingbar_indicator_material = 0x7f08003b;
        @DrawableRes
        public static final int abc_ratingbar_material = 0x7f08003c;
        @DrawableRes
        public static final int abc_ratingbar_small_material = 0x7f08003d;
        @DrawableRes
        public static final int abc_scrubber_control_off_mtrl_alpha = 0x7f08003e;
        @DrawableRes
        public static final int abc_scrubber_control_to_pressed_mtrl_000 = 0x7f08003f;
        @DrawableRes
        public static final int abc_scrubber_control_to_pressed_mtrl_005 = 0x7f080040;
        @DrawableRes
        public static final int abc_scrubber_primary_mtrl_alpha = 0x7f080041;
        @DrawableRes
        public static final int abc_scrubber_track_mtrl_alpha = 0x7f080042;
        @DrawableRes
        public static final int abc_seekbar_thumb_material = 0x7f080043;
        @DrawableRes
        public static final int abc_seekbar_tick_mark_material = 0x7f080044;
        @DrawableRes
        public static final int abc_seekbar_track_material = 0x7f080045;
        @DrawableRes
        public static final int abc_spinner_mtrl_am_alpha = 0x7f080046;
        @DrawableRes
        public static final int abc_spinner_textfield_background_material = 0x7f080047;
        @DrawableRes
        public static final int abc_switch_thumb_material = 0x7f080048;
        @DrawableRes
        public static final int abc_switch_track_mtrl_alpha = 0x7f080049;
        @DrawableRes
        public static final int abc_tab_indicator_material = 0x7f08004a;
        @DrawableRes
        public static final int abc_tab_indicator_mtrl_alpha = 0x7f08004b;
        @DrawableRes
        public static final int abc_text_cursor_material = 0x7f08004c;
        @DrawableRes
        public static final int abc_text_select_handle_left_mtrl_dark = 0x7f08004d;
        @DrawableRes
        public static final int abc_text_select_handle_left_mtrl_light = 0x7f08004e;
        @DrawableRes
        public static final int abc_text_select_handle_middle_mtrl_dark = 0x7f08004f;
        @DrawableRes
        public static final int abc_text_select_handle_middle_mtrl_light = 0x7f080050;
        @DrawableRes
        public static final int abc_text_select_handle_right_mtrl_dark = 0x7f080051;
        @DrawableRes
        public static final int abc_text_select_handle_right_mtrl_light = 0x7f080052;
        @DrawableRes
        public static final int abc_textfield_activated_mtrl_alpha = 0x7f080053;
        @DrawableRes
        public static final int abc_textfield_default_mtrl_alpha = 0x7f080054;
        @DrawableRes
        public static final int abc_textfield_search_activated_mtrl_alpha = 0x7f080055;
        @DrawableRes
        public static final int abc_textfield_search_default_mtrl_alpha = 0x7f080056;
        @DrawableRes
        public static final int abc_textfield_search_material = 0x7f080057;
        /**
         * In this table each entry number is one higher than the one before, in name order. For
         * example, abc_vector_test is 0x7f080058 and the next name, act_lab_bg_shape, is
         * 0x7f080059. Adding or removing a drawable can therefore shift every number after it, so
         * refresh the constants as a set rather than editing one by hand.
         */
        @DrawableRes
        public static final int abc_vector_test = 0x7f080058;
        @DrawableRes
        public static final int act_lab_bg_shape = 0x7f080059;
        @DrawableRes
        public static final int activate_dialog_bg_shape = 0x7f08005a;
        @DrawableRes
        public static final int activate_edit_bg_shape = 0x7f08005b;
        @DrawableRes
        public static final int address_chkbox_selector = 0x7f08005c;
        @DrawableRes
        public static final int after_sale_btn_selector = 0x7f08005d;
        @DrawableRes
        public static final int agreement_chkbox_selector = 0x7f08005e;
        @DrawableRes
        public static final int album_abc_spinner_white = 0x7f08005f;
        @DrawableRes
        public static final int album_ic_add_photo_white = 0x7f080060;
        @DrawableRes
        public static final int album_ic_back_white = 0x7f080061;
        @DrawableRes
        public static final int album_ic_done_white = 0x7f080062;
        @DrawableRes
        public static final int album_ic_eye_white = 0x7f080063;
        @DrawableRes
        public static final int album_ic_image_camera_white = 0x7f080064;
        @DrawableRes
        public static final int album_ic_video_camera_white = 0x7f080065;
        @DrawableRes
        public static final int album_tag_video_white = 0x7f080066;
        @DrawableRes
        public static final int attention_btn_bg_shape = 0x7f080067;
        @DrawableRes
        public static final int avd_hide_password = 0x7f080068;
        @DrawableRes
        public static final int avd_show_password = 0x7f080069;
        @DrawableRes
        public static final int bargain_person_item_shape = 0x7f08006a;
        @DrawableRes
        public static final int bg_shadow = 0x7f08006b;
        @DrawableRes
        public static final int black_background = 0x7f08006c;
        @DrawableRes
        public static final int car_discount_bg = 0x7f08006d;
        @DrawableRes
        public static final int car_product_bg_both_layer = 0x7f08006e;
        @DrawableRes
        public static final int car_product_bg_bottom_layer = 0x7f08006f;
        @DrawableRes
        public static final int car_product_bg_top_layer = 0x7f080070;
        @DrawableRes
        public static final int category_menu_item_bg_selector = 0x7f080071;
        @DrawableRes
        public static final int choose_pic_btn_bg_shape = 0x7f080072;
        @DrawableRes
        public static final int common_layout_press_selector = 0x7f080073;
        @DrawableRes
        public static final int common_progressdialog_background = 0x7f080074;
        @DrawableRes
        public static final int concern_chkbox_selector = 0x7f080075;
        @DrawableRes
        public static final int countdown_time_item_black_shape = 0x7f080076;
        @DrawableRes
        public static final int countdown_time_item_red_shape = 0x7f080077;
        @DrawableRes
        public static final int countdown_time_item_yellow_shape = 0x7f080078;
        @DrawableRes
        public static final int cp_grid_item_bg = 0x7f080079;
        @DrawableRes
        public static final int cp_overlay_bg = 0x7f08007a;
        @DrawableRes
        public static final int cursor_color_shape = 0x7f08007b;
        @DrawableRes
        public static final int custom_grid_scan_line = 0x7f08007c;
        @DrawableRes
        public static final int cuxiao_price_lab_shape = 0x7f08007d;
        @DrawableRes
        public static final int delete_btn_bg_shape = 0x7f08007e;
        @DrawableRes
        public static final int design_bottom_navigation_item_background = 0x7f08007f;
        @DrawableRes
        public static final int design_fab_background = 0x7f080080;
        @DrawableRes
        public static final int design_ic_visibility = 0x7f080081;
        @DrawableRes
        public static final int design_ic_visibility_off = 0x7f080082;
        @DrawableRes
        public static final int design_password_eye = 0x7f080083;
        @DrawableRes
        public static final int design_snackbar_background = 0x7f080084;
        @DrawableRes
        public static final int dialog_change_number_bg_shape = 0x7f080085;
        @DrawableRes
        public static final int dialog_chkbox_selector = 0x7f080086;
        @DrawableRes
        public static final int dialog_menu_right_bg_selector = 0x7f080087;
        @DrawableRes
        public static final int dialog_number_leftbtn_shape = 0x7f080088;
        @DrawableRes
        public static final int dialog_number_rightbtn_shape = 0x7f080089;
        @DrawableRes
        public static final int dialog_progress2 = 0x7f08008a;
        @DrawableRes
        public static final int dialog_progress3 = 0x7f08008b;
        @DrawableRes
        public static final int edit_txt_bg_shape = 0x7f08008c;
        @DrawableRes
        public static final int f_code_lab_shape = 0x7f08008d;
        @DrawableRes
        public static final int f_code_member_tag_bg = 0x7f08008e;
        @DrawableRes
        public static final int f_code_product_lab_shape = 0x7f08008f;
        @DrawableRes
        public static final int f_code_task_btn_bg = 0x7f080090;
        @DrawableRes
        public static final int f_interest_bg_shape = 0x7f080091;
        @DrawableRes
        public static final int give_comment_likes_selector = 0x7f080092;
        @DrawableRes
        public static final int gray_circle = 0x7f080093;
        @DrawableRes
        public static final int gray_radius = 0x7f080094;
        @DrawableRes
        public static final int grey_btn_bg_shape = 0x7f080095;
        @DrawableRes
        public static final int ic_launcher_background = 0x7f080096;
        @DrawableRes
        public static final int invalid_pro_bg_shape = 0x7f080097;
        @DrawableRes
        public static final int label_bg = 0x7f080098;
        @DrawableRes
        public static final int label_screen_item_selector = 0x7f080099;
        @DrawableRes
        public static final int label_search_history_bg = 0x7f08009a;
        @DrawableRes
        public static final int label_store_bg = 0x7f08009b;
        /**
         * The name ends in "color", but the type byte is 0x08 like every other entry, so it is
         * listed as a drawable and belongs with drawable lookups. The same holds for
         * radiobtn_text_color below.
         */
        @DrawableRes
        public static final int label_text_color = 0x7f08009c;
        @DrawableRes
        public static final int layout_bg_grey_shape = 0x7f08009d;
        @DrawableRes
        public static final int line = 0x7f08009e;
        @DrawableRes
        public static final int login_btn_small_bg_shape = 0x7f08009f;
        @DrawableRes
        public static final int login_edit_bg_shape = 0x7f0800a0;
        @DrawableRes
        public static final int long_btn_bg_shape = 0x7f0800a1;
        @DrawableRes
        public static final int md_btn_selected = 0x7f0800a2;
        @DrawableRes
        public static final int md_btn_selected_dark = 0x7f0800a3;
        @DrawableRes
        public static final int md_btn_selector = 0x7f0800a4;
        @DrawableRes
        public static final int md_btn_selector_dark = 0x7f0800a5;
        @DrawableRes
        public static final int md_btn_selector_ripple = 0x7f0800a6;
        @DrawableRes
        public static final int md_btn_selector_ripple_dark = 0x7f0800a7;
        @DrawableRes
        public static final int md_btn_shape = 0x7f0800a8;
        @DrawableRes
        public static final int md_item_selected = 0x7f0800a9;
        @DrawableRes
        public static final int md_item_selected_dark = 0x7f0800aa;
        @DrawableRes
        public static final int md_nav_back = 0x7f0800ab;
        @DrawableRes
        public static final int md_selector = 0x7f0800ac;
        @DrawableRes
        public static final int md_selector_dark = 0x7f0800ad;
        @DrawableRes
        public static final int md_transparent = 0x7f0800ae;
        @DrawableRes
        public static final int navigation_empty_icon = 0x7f0800af;
        @DrawableRes
        public static final int nearby_store_item_bg_layer = 0x7f0800b0;
        @DrawableRes
        public static final int news_lab_shape = 0x7f0800b1;
        @DrawableRes
        public static final int no_banner = 0x7f0800b2;
        @DrawableRes
        public static final int notification_action_background = 0x7f0800b3;
        @DrawableRes
        public static final int notification_bg = 0x7f0800b4;
        @DrawableRes
        public static final int notification_bg_low = 0x7f0800b5;
        @DrawableRes
        public static final int notification_bg_low_normal = 0x7f0800b6;
        @DrawableRes
        public static final int notification_bg_low_pressed = 0x7f0800b7;
        @DrawableRes
        public static final int notification_bg_normal = 0x7f0800b8;
        @DrawableRes
        public static final int notification_bg_normal_pressed = 0x7f0800b9;
        @DrawableRes
        public static final int notification_icon_background = 0x7f0800ba;
        @DrawableRes
        public static final int notification_template_icon_bg = 0x7f0800bb;
        @DrawableRes
        public static final int notification_template_icon_low_bg = 0x7f0800bc;
        @DrawableRes
        public static final int notification_tile_bg = 0x7f0800bd;
        @DrawableRes
        public static final int notify_panel_notification_icon_bg = 0x7f0800be;
        @DrawableRes
        public static final int orange_point_shape = 0x7f0800bf;
        @DrawableRes
        public static final int pindan_person_lab_shape = 0x7f0800c0;
        @DrawableRes
        public static final int radiobtn_text_color = 0x7f0800c1;
        @DrawableRes
        public static final int red_bag_item_shape = 0x7f0800c2;
        @DrawableRes
        public static final int sample_footer_loading = 0x7f0800c3;
        @DrawableRes
        public static final int sample_footer_loading_progress = 0x7f0800c4;
        @DrawableRes
        public static final int scan_grid = 0x7f0800c5;
        @DrawableRes
        public static final int search_edit_bg_shape = 0x7f0800c6;
        @DrawableRes
        public static final int search_edit_grey_bg_shape = 0x7f0800c7;
        @DrawableRes
        public static final int search_edit_white_bg_shape = 0x7f0800c8;
        @DrawableRes
        public static final int see_order_btn_bg_shape = 0x7f0800c9;
        @DrawableRes
        public static final int sel_button_click_round = 0x7f0800ca;
        @DrawableRes
        public static final int sel_button_click_round_5 = 0x7f0800cb;
        @DrawableRes
        public static final int sel_card_white_bg = 0x7f0800cc;
        @DrawableRes
        public static final int sel_extend_member_tag_bg = 0x7f0800cd;
        @DrawableRes
        public static final int sel_item_press_default = 0x7f0800ce;
        @DrawableRes
        public static final int sex_check_selector = 0x7f0800cf;
        @DrawableRes
        public static final int shangjiahuifu = 0x7f0800d0;
        @DrawableRes
        public static final int shape_message_time_bg = 0x7f0800d1;
        @DrawableRes
        public static final int shape_red_dot_white_stoken = 0x7f0800d2;
        @DrawableRes
        public static final int shape_stroke_bg = 0x7f0800d3;
        @DrawableRes
        public static final int shape_tag_bg = 0x7f0800d4;
        @DrawableRes
        public static final int short_btn_grey_bg_shape = 0x7f0800d5;
        @DrawableRes
        public static final int short_btn_yellow_bg_shape = 0x7f0800d6;
        @DrawableRes
        public static final int show_password_chkbox_selector = 0x7f0800d7;
        @DrawableRes
        public static final int sign_bg = 0x7f0800d8;
        @DrawableRes
        public static final int sign_in_btn_press_selector = 0x7f0800d9;
        @DrawableRes
        public static final int single_choice_chk2_selector = 0x7f0800da;
        @DrawableRes
        public static final int single_choice_chk_selector = 0x7f0800db;
        @DrawableRes
        public static final int sku_attr_bg_selector = 0x7f0800dc;
        @DrawableRes
        public static final int ssdk_auth_title_back = 0x7f0800dd;
        @DrawableRes
        public static final int ssdk_back_arr = 0x7f0800de;
        @DrawableRes
        public static final int ssdk_checkboxed = 0x7f0800df;
        @DrawableRes
        public static final int ssdk_country_back_arrow = 0x7f0800e0;
        @DrawableRes
        public static final int ssdk_country_cl_divider = 0x7f0800e1;
        @DrawableRes
        public static final int ssdk_country_clear_search = 0x7f0800e2;
        @DrawableRes
        public static final int ssdk_country_search_icon = 0x7f0800e3;
        @DrawableRes
        public static final int ssdk_country_sharesdk_icon = 0x7f0800e4;
        @DrawableRes
        public static final int ssdk_exception_icon = 0x7f0800e5;
        @DrawableRes
        public static final int ssdk_identify_icon = 0x7f0800e6;
        @DrawableRes
        public static final int ssdk_input_bg_focus = 0x7f0800e7;
        @DrawableRes
        public static final int ssdk_left_back = 0x7f0800e8;
        @DrawableRes
        public static final int ssdk_load_dot_white = 0x7f0800e9;
        @DrawableRes
        public static final int ssdk_loading = 0x7f0800ea;
        @DrawableRes
        public static final int ssdk_logo = 0x7f0800eb;
        @DrawableRes
        public static final int ssdk_mobile_logo = 0x7f0800ec;
        @DrawableRes
        public static final int ssdk_oks_classic_accountkit = 0x7f0800ed;
        @DrawableRes
        public static final int ssdk_oks_classic_alipay = 0x7f0800ee;
        @DrawableRes
        public static final int ssdk_oks_classic_alipaymoments = 0x7f0800ef;
        @DrawableRes
        public static final int ssdk_oks_classic_bluetooth = 0x7f0800f0;
        @DrawableRes
        public static final int ssdk_oks_classic_check_checked = 0x7f0800f1;
        @DrawableRes
        public static final int ssdk_oks_classic_check_default = 0x7f0800f2;
        @DrawableRes
        public static final int ssdk_oks_classic_cmcc = 0x7f0800f3;
        @DrawableRes
        public static final int ssdk_oks_classic_dingding = 0x7f0800f4;
        @DrawableRes
        public static final int ssdk_oks_classic_douban = 0x7f0800f5;
        @DrawableRes
        public static final int ssdk_oks_classic_douyin = 0x7f0800f6;
        @DrawableRes
        public static final int ssdk_oks_classic_dropbox = 0x7f0800f7;
        @DrawableRes
        public static final int ssdk_oks_classic_email = 0x7f0800f8;
        @DrawableRes
        public static final int ssdk_oks_classic_evernote = 0x7f0800f9;
        @DrawableRes
        public static final int ssdk_oks_classic_facebook = 0x7f0800fa;
        @DrawableRes
        public static final int ssdk_oks_classic_facebookmessenger = 0x7f0800fb;
        @DrawableRes
        public static final int ssdk_oks_classic_flickr = 0x7f0800fc;
        @DrawableRes
        public static final int ssdk_oks_classic_foursquare = 0x7f0800fd;
        @DrawableRes
        public static final int ssdk_oks_classic_googleplus = 0x7f0800fe;
        @DrawableRes
        public static final int ssdk_oks_classic_instagram = 0x7f0800ff;
        @DrawableRes
        public static final int ssdk_oks_classic_instapaper = 0x7f080100;
        @DrawableRes
        public static final int ssdk_oks_classic_kaixin = 0x7f080101;
        @DrawableRes
        public static final int ssdk_oks_classic_kakaostory = 0x7f080102;
        @DrawableRes
        public static final int ssdk_oks_classic_kakaotalk = 0x7f080103;
        @DrawableRes
        public static final int ssdk_oks_classic_laiwang = 0x7f080104;
        @DrawableRes
        public static final int ssdk_oks_classic_laiwangmoments = 0x7f080105;
        @DrawableRes
        public static final int ssdk_oks_classic_line = 0x7f080106;
        @DrawableRes
        public static final int ssdk_oks_classic_linkedin = 0x7f080107;
        @DrawableRes
        public static final int ssdk_oks_classic_meipai = 0x7f080108;
        @DrawableRes
        public static final int ssdk_oks_classic_mingdao = 0x7f080109;
        @DrawableRes
        public static final int ssdk_oks_classic_pinterest = 0x7f08010a;
        @DrawableRes
        public static final int ssdk_oks_classic_platform_cell_back = 0x7f08010b;
        @DrawableRes
        public static final int ssdk_oks_classic_platfrom_cell_back_nor = 0x7f08010c;
        @DrawableRes
        public static final int ssdk_oks_classic_platfrom_cell_back_sel = 0x7f08010d;
        @DrawableRes
        public static final int ssdk_oks_classic_pocket = 0x7f08010e;
        @DrawableRes
        public static final int ssdk_oks_classic_progressbar = 0x7f08010f;
        @DrawableRes
        public static final int ssdk_oks_classic_qq = 0x7f080110;
        @DrawableRes
        public static final int ssdk_oks_classic_qzone = 0x7f080111;
        @DrawableRes
        public static final int ssdk_oks_classic_reddit = 0x7f080112;
        @DrawableRes
        public static final int ssdk_oks_classic_renren = 0x7f080113;
        @DrawableRes
        public static final int ssdk_oks_classic_shortmessage = 0x7f080114;
        @DrawableRes
        public static final int ssdk_oks_classic_sinaweibo = 0x7f080115;
        @DrawableRes
        public static final int ssdk_oks_classic_telecom = 0x7f080116;
        @DrawableRes
        public static final int ssdk_oks_classic_telegram = 0x7f080117;
        @DrawableRes
        public static final int ssdk_oks_classic_tencentweibo = 0x7f080118;
        @DrawableRes
        public static final int ssdk_oks_classic_tumblr = 0x7f080119;
        @DrawableRes
        public static final int ssdk_oks_classic_twitter = 0x7f08011a;
        @DrawableRes
        public static final int ssdk_oks_classic_vkontakte = 0x7f08011b;
        @DrawableRes
        public static final int ssdk_oks_classic_wechat = 0x7f08011c;
        @DrawableRes
        public static final int ssdk_oks_classic_wechatfavorite = 0x7f08011d;
        @DrawableRes
        public static final int ssdk_oks_classic_wechatmoments = 0x7f08011e;
        @DrawableRes
        public static final int ssdk_oks_classic_whatsapp = 0x7f08011f;
        @DrawableRes
        public static final int ssdk_oks_classic_yixin = 0x7f080120;
        @DrawableRes
        public static final int ssdk_oks_classic_yixinmoments = 0x7f080121;
        @DrawableRes
        public static final int ssdk_oks_classic_youdao = 0x7f080122;
        @DrawableRes
        public static final int ssdk_oks_classic_youtube = 0x7f080123;
        @DrawableRes
        public static final int ssdk_oks_ptr_ptr = 0x7f080124;
        @DrawableRes
        public static final int ssdk_title_div = 0x7f080125;
        /**
         * This is the last and highest entry, 0x7f080126. Entries run without gaps from 0x001d to
         * 0x0126, which makes 0x126 - 0x1d + 1 = 266 constants. Entry numbers 0x0000 to 0x001c
         * have no constant in this class, so it does not cover every drawable ID of type 0x08.
         */
        @DrawableRes
        public static final int ssdk_weibo_common_shadow_top = 0x7f080126;
    }
}
