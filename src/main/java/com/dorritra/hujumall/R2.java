/*
 * Holds compile-time int constants that identify the app's Android resources, split into nested
 * classes by resource type: drawable, dimen, color, bool, attr and array. Each field carries the
 * support annotation for its type, so lint can flag an ID passed where another kind of resource is
 * expected. Every value uses the standard 0xPPTTEEEE resource ID layout: package byte 0x7f, a type
 * byte shared by all fields of one nested class, and a 16-bit entry index that rises by one per
 * field, with no gaps, in declaration order. Nothing here runs; callers hand these ints to
 * Resources, Context, View or Theme lookups, which resolve them against the resource table
 * packaged with the app.
 */
package com.dorritra.hujumall;

import android.support.annotation.ArrayRes;
import android.support.annotation.AttrRes;
import android.support.annotation.BoolRes;
import android.support.annotation.ColorRes;
import android.support.annotation.DimenRes;
import android.support.annotation.DrawableRes;

/**
 * Holds only static nested classes of static final int fields, with no methods and no mutable
 * state. Because each field has a constant initializer, the Java compiler copies its value into
 * every class that reads it. Callers compiled against one set of values therefore keep those
 * numbers until they are recompiled, even if this file changes. All fields are plain ints, so
 * passing an ID from the wrong nested class still compiles. Only the annotations let lint catch
 * that mistake, and a lookup with an int absent from the resource table throws
 * Resources.NotFoundException at run time.
 */
public final class R2 {

    /**
     * Type byte 0x08. Fields run from 0x7f08001d to 0x7f080140 with no gaps, 292 entries in all.
     * Names go in case-sensitive ASCII order, so entries that share a prefix form one contiguous
     * block of indices. Load them with ContextCompat.getDrawable, AppCompatResources.getDrawable
     * or View.setBackgroundResource. Drawables loaded from the same ID can share constant state,
     * so call mutate() before changing tint, alpha or bounds on one of them if the others must
     * stay as they were.
     */
    public static final class drawable {
        /**
         * The abc_ prefix covers entries 0x1d through 0x58, 60 fields in a row. Worked example for
         * this first field: 0x7f08001d splits into package 0x7f, type 0x08 and entry 0x001d, which
         * is 29. In decimal, as logs and debuggers often print it, the value is 2130706432 +
         * 524288 + 29 = 2131230749. Resources.getResourceName on that int returns the
         * package:type/entry name, which helps match a logged number back to this field.
         */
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
        /**
         * The sort is by characters, not by the size in the name. The 16dp, 36dp and 48dp star
         * variants sit at 0x25, 0x26 and 0x27 because '1' < '3' < '4'. The half-star set follows
         * at 0x28 to 0x2a because "half" sorts after "black".
         */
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
        /**
         * Two names that differ only after a shared prefix stay next to each other. Here the dark
         * variant 0x33 precedes the light variant 0x34 because 'd' sorts before 'l'. The same
         * dark-before-light order recurs through the abc_ block.
         */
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
        /**
         * These two entries, 0x3f and 0x40, differ only in their final digits, and the digits
         * alone decide their order. No other meaning of those digits can be read from the IDs.
         */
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
         * This is the last abc_ entry, at 0x58. act_lab_bg_shape takes 0x59 next because "act"
         * sorts after "abc": 'c' comes after 'b' in the second position.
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
        /**
         * The eight album_ drawables occupy 0x5f to 0x66. Indices follow name order, so a new
         * drawable sorting inside this block would, under the same numbering, push every later
         * drawable up by one. For example, attention_btn_bg_shape would move from 0x67 to 0x68.
         * Callers compiled against the old values would then point at the wrong resource until
         * rebuilt.
         */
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
        /**
         * bargain_person_item_shape (0x6a) precedes bg_shadow (0x6b) because 'a' sorts before 'g'
         * in the second character. Order among the b-names depends only on characters, not on what
         * the drawables are.
         */
        @DrawableRes
        public static final int bargain_person_item_shape = 0x7f08006a;
        @DrawableRes
        public static final int bg_shadow = 0x7f08006b;
        @DrawableRes
        public static final int black_background = 0x7f08006c;
        /**
         * car_discount_bg (0x6d) comes before the three car_product_bg_ entries because 'd' sorts
         * before 'p'. Those three then run both, bottom, top at 0x6e to 0x70 purely
         * alphabetically. Their indices say nothing about how the layers are stacked when drawn.
         */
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
        /**
         * The three countdown_time_item_ shapes take 0x76, 0x77 and 0x78 in the alphabetical order
         * black, red, yellow.
         */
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
        /**
         * design_ entries run from 0x7f to 0x84, six in a row. Their indices stay contiguous only
         * while no other drawable name sorts between design_bottom_navigation_item_background and
         * design_snackbar_background.
         */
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
        /**
         * dialog_ entries fill 0x85 to 0x8b. dialog_progress2 and dialog_progress3 end the block
         * at 0x8a and 0x8b because '2' sorts before '3'.
         */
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
        /**
         * The f_code_ group is 0x8d to 0x90, and f_interest_bg_shape follows at 0x91. f_code and
         * f_interest share the "f_" prefix, so they sit next to each other rather than among other
         * f-names.
         */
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
        /**
         * ic_launcher_background is entry 0x96, which is 150 in decimal. Its position comes only
         * from the sort: "ic" falls after "grey" and before "invalid".
         */
        @DrawableRes
        public static final int ic_launcher_background = 0x7f080096;
        @DrawableRes
        public static final int invalid_pro_bg_shape = 0x7f080097;
        /**
         * The five label_ drawables take 0x98 to 0x9c. label_text_color is a drawable ID here; it
         * is a different int from any color or attr field with a similar name.
         */
        @DrawableRes
        public static final int label_bg = 0x7f080098;
        @DrawableRes
        public static final int label_screen_item_selector = 0x7f080099;
        @DrawableRes
        public static final int label_search_history_bg = 0x7f08009a;
        @DrawableRes
        public static final int label_store_bg = 0x7f08009b;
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
        /**
         * The md_ drawables run from 0xa2 to 0xae, 13 entries. md_btn_selected and
         * md_btn_selected_dark also appear in the color class as 0x7f060072 and 0x7f060073, so
         * R2.drawable.md_btn_selected and R2.color.md_btn_selected are different ints. Statically
         * importing both classes' members makes the simple name ambiguous, and the compiler
         * rejects the unqualified use.
         */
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
        /**
         * md_nav_back at 0xab sorts between md_item_selected_dark and md_selector because 'n'
         * falls between 'i' and 's'. Each of these is a separate resource entry.
         */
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
        /**
         * notification_ entries and notify_panel_notification_icon_bg span 0xb3 to 0xbe, 12
         * fields. "notify" sorts after every "notification" name because 'y' comes after 'i' at
         * the point where the two words differ.
         */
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
        /**
         * sample_footer_loading (0xc3) and sample_footer_loading_progress (0xc4) are distinct
         * resources. The shorter name sorts first because it is a prefix of the longer one.
         */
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
        /**
         * The sel_ drawables occupy 0xca to 0xce. sel_button_click_round precedes
         * sel_button_click_round_5 because it is that name's prefix.
         */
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
        /**
         * The shape_ group runs from 0xd1 to 0xd4. The four names are ordered by the word after
         * shape_: message, red, stroke, tag.
         */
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
        /**
         * single_choice_chk2_selector (0xda) sorts before single_choice_chk_selector (0xdb)
         * because '2' (0x32) is lower than '_' (0x5f). A suffix digit is not placed after the
         * unsuffixed name here.
         */
        @DrawableRes
        public static final int single_choice_chk2_selector = 0x7f0800da;
        @DrawableRes
        public static final int single_choice_chk_selector = 0x7f0800db;
        @DrawableRes
        public static final int sku_attr_bg_selector = 0x7f0800dc;
        /**
         * The ssdk_ prefix spans 0xdd to 0x127, 75 entries, the largest contiguous group among the
         * drawables. Any new drawable whose name sorts inside ssdk_ would shift every entry from
         * that point on by one.
         */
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
        /**
         * The ssdk_oks_classic_ subgroup is 0xed to 0x123, 55 entries. 0x123 - 0xed = 0x36 = 54,
         * plus one for the first entry.
         */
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
        /**
         * platform_cell_back (0x10b) and the two platfrom_cell_back_ names (0x10c, 0x10d) are
         * separate names that sort by their letters. 'o' is lower than 'r' in the sixth letter, so
         * the platform spelling comes first.
         */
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
        /**
         * ssdk_oks_ptr_ptr (0x124) follows the whole classic subgroup because 'p' sorts after 'c'
         * once both names share "ssdk_oks_".
         */
        @DrawableRes
        public static final int ssdk_oks_ptr_ptr = 0x7f080124;
        @DrawableRes
        public static final int ssdk_title_div = 0x7f080125;
        @DrawableRes
        public static final int ssdk_weibo_common_shadow_top = 0x7f080126;
        @DrawableRes
        public static final int ssdk_weibo_empty_failed = 0x7f080127;
        @DrawableRes
        public static final int store_category_item_bg_selector = 0x7f080128;
        @DrawableRes
        public static final int store_type_lab_shape = 0x7f080129;
        /**
         * The text_ selectors run from 0x12a to 0x12c, ordered by the word after text_: grey,
         * white, yellow.
         */
        @DrawableRes
        public static final int text_grey_white_selector = 0x7f08012a;
        @DrawableRes
        public static final int text_white_press_selector = 0x7f08012b;
        @DrawableRes
        public static final int text_yellow_press_selector = 0x7f08012c;
        @DrawableRes
        public static final int toggle_chkbox_selector = 0x7f08012d;
        /**
         * tooltip_frame_dark and tooltip_frame_light take 0x12e and 0x12f. There are tooltip_
         * dimens too, but those have type byte 0x07 and different values.
         */
        @DrawableRes
        public static final int tooltip_frame_dark = 0x7f08012e;
        @DrawableRes
        public static final int tooltip_frame_light = 0x7f08012f;
        @DrawableRes
        public static final int update_dbg = 0x7f080130;
        @DrawableRes
        public static final int vector_password_et_bg = 0x7f080131;
        @DrawableRes
        public static final int view_all_expstore_btn_bg_shape = 0x7f080132;
        @DrawableRes
        public static final int web_progress_bar_drawable = 0x7f080133;
        @DrawableRes
        public static final int white_btn_bg_shape = 0x7f080134;
        /**
         * white_btn_round_bg_shape (0x135) follows white_btn_bg_shape (0x134) because "bg" sorts
         * before "round".
         */
        @DrawableRes
        public static final int white_btn_round_bg_shape = 0x7f080135;
        @DrawableRes
        public static final int white_layout_round_bg_shape = 0x7f080136;
        @DrawableRes
        public static final int white_radius = 0x7f080137;
        /**
         * The eight yellow_ drawables occupy 0x138 to 0x13f. yellow_btn_hollow_shape, its 2 and
         * its 3 sit at 0x139 to 0x13b, the unsuffixed name first as the common prefix.
         */
        @DrawableRes
        public static final int yellow_btn_bg_shape = 0x7f080138;
        @DrawableRes
        public static final int yellow_btn_hollow_shape = 0x7f080139;
        @DrawableRes
        public static final int yellow_btn_hollow_shape2 = 0x7f08013a;
        @DrawableRes
        public static final int yellow_btn_hollow_shape3 = 0x7f08013b;
        @DrawableRes
        public static final int yellow_btn_lab_shape = 0x7f08013c;
        @DrawableRes
        public static final int yellow_long_btn_selector = 0x7f08013d;
        @DrawableRes
        public static final int yellow_point_bg_shape = 0x7f08013e;
        @DrawableRes
        public static final int yellow_point_selector = 0x7f08013f;
        /**
         * This last drawable is entry 0x140, which is 320 in decimal. 320 - 29 + 1 = 292 fields in
         * this class.
         */
        @DrawableRes
        public static final int yugao_txt_bg_shape = 0x7f080140;
    }

    /**
     * Type byte 0x07. Fields run from 0x7f070000 to 0x7f0700fd with no gaps, 254 entries.
     * Resources.getDimension returns a float in pixels. getDimensionPixelSize rounds that value to
     * an int and keeps a nonzero size at least one pixel. getDimensionPixelOffset truncates toward
     * zero instead. For example, a dimension that is 10.6px on a given screen becomes 11 from the
     * first int call and 10 from the second.
     */
    public static final class dimen {
        /**
         * content padding of actionbar (material)
         */
        @DimenRes
        public static final int abc_action_bar_content_inset_material = 0x7f070000;
        /**
         * content padding of actionbar with a navigation button (material)
         */
        @DimenRes
        public static final int abc_action_bar_content_inset_with_nav = 0x7f070001;
        /**
         * default height of actionbar (material)
         */
        @DimenRes
        public static final int abc_action_bar_default_height_material = 0x7f070002;
        /**
         * default padding end of actionbar (material)
         */
        @DimenRes
        public static final int abc_action_bar_default_padding_end_material = 0x7f070003;
        /**
         * default padding start of actionbar (material)
         */
        @DimenRes
        public static final int abc_action_bar_default_padding_start_material = 0x7f070004;
        /**
         * The five Javadoc-tagged entries above hold 0x00 to 0x04, so this field is entry 5. The
         * abc_ dimen block continues to abc_text_size_title_material_toolbar at 0x49, 74 entries
         * in all.
         */
        @DimenRes
        public static final int abc_action_bar_elevation_material = 0x7f070005;
        @DimenRes
        public static final int abc_action_bar_icon_vertical_padding_material = 0x7f070006;
        @DimenRes
        public static final int abc_action_bar_overflow_padding_end_material = 0x7f070007;
        @DimenRes
        public static final int abc_action_bar_overflow_padding_start_material = 0x7f070008;
        @DimenRes
        public static final int abc_action_bar_progress_bar_size = 0x7f070009;
        @DimenRes
        public static final int abc_action_bar_stacked_max_height = 0x7f07000a;
        @DimenRes
        public static final int abc_action_bar_stacked_tab_max_width = 0x7f07000b;
        @DimenRes
        public static final int abc_action_bar_subtitle_bottom_margin_material = 0x7f07000c;
        @DimenRes
        public static final int abc_action_bar_subtitle_top_margin_material = 0x7f07000d;
        @DimenRes
        public static final int abc_action_button_min_height_material = 0x7f07000e;
        @DimenRes
        public static final int abc_action_button_min_width_material = 0x7f07000f;
        @DimenRes
        public static final int abc_action_button_min_width_overflow_material = 0x7f070010;
        @DimenRes
        public static final int abc_alert_dialog_button_bar_height = 0x7f070011;
        @DimenRes
        public static final int abc_button_inset_horizontal_material = 0x7f070012;
        @DimenRes
        public static final int abc_button_inset_vertical_material = 0x7f070013;
        @DimenRes
        public static final int abc_button_padding_horizontal_material = 0x7f070014;
        @DimenRes
        public static final int abc_button_padding_vertical_material = 0x7f070015;
        @DimenRes
        public static final int abc_cascading_menus_min_smallest_width = 0x7f070016;
        @DimenRes
        public static final int abc_config_prefDialogWidth = 0x7f070017;
        @DimenRes
        public static final int abc_control_corner_material = 0x7f070018;
        @DimenRes
        public static final int abc_control_inset_material = 0x7f070019;
        @DimenRes
        public static final int abc_control_padding_material = 0x7f07001a;
        @DimenRes
        public static final int abc_dialog_fixed_height_major = 0x7f07001b;
        @DimenRes
        public static final int abc_dialog_fixed_height_minor = 0x7f07001c;
        @DimenRes
        public static final int abc_dialog_fixed_width_major = 0x7f07001d;
        @DimenRes
        public static final int abc_dialog_fixed_width_minor = 0x7f07001e;
        @DimenRes
        public static final int abc_dialog_list_padding_bottom_no_buttons = 0x7f07001f;
        @DimenRes
        public static final int abc_dialog_list_padding_top_no_title = 0x7f070020;
        @DimenRes
        public static final int abc_dialog_min_width_major = 0x7f070021;
        @DimenRes
        public static final int abc_dialog_min_width_minor = 0x7f070022;
        @DimenRes
        public static final int abc_dialog_padding_material = 0x7f070023;
        @DimenRes
        public static final int abc_dialog_padding_top_material = 0x7f070024;
        @DimenRes
        public static final int abc_dialog_title_divider_material = 0x7f070025;
        /**
         * An entry in the dimen class may hold a value that is not a length. Check how the
         * resource is defined before choosing a getter, because getDimension and getFloat treat
         * the stored value differently.
         */
        @DimenRes
        public static final int abc_disabled_alpha_material_dark = 0x7f070026;
        @DimenRes
        public static final int abc_disabled_alpha_material_light = 0x7f070027;
        @DimenRes
        public static final int abc_dropdownitem_icon_width = 0x7f070028;
        @DimenRes
        public static final int abc_dropdownitem_text_padding_left = 0x7f070029;
        @DimenRes
        public static final int abc_dropdownitem_text_padding_right = 0x7f07002a;
        @DimenRes
        public static final int abc_edit_text_inset_bottom_material = 0x7f07002b;
        @DimenRes
        public static final int abc_edit_text_inset_horizontal_material = 0x7f07002c;
        @DimenRes
        public static final int abc_edit_text_inset_top_material = 0x7f07002d;
        @DimenRes
        public static final int abc_floating_window_z = 0x7f07002e;
        @DimenRes
        public static final int abc_list_item_padding_horizontal_material = 0x7f07002f;
        @DimenRes
        public static final int abc_panel_menu_list_width = 0x7f070030;
        @DimenRes
        public static final int abc_progress_bar_height_material = 0x7f070031;
        @DimenRes
        public static final int abc_search_view_preferred_height = 0x7f070032;
        @DimenRes
        public static final int abc_search_view_preferred_width = 0x7f070033;
        @DimenRes
        public static final int abc_seekbar_track_background_height_material = 0x7f070034;
        @DimenRes
        public static final int abc_seekbar_track_progress_height_material = 0x7f070035;
        @DimenRes
        public static final int abc_select_dialog_padding_start_material = 0x7f070036;
        @DimenRes
        public static final int abc_switch_padding = 0x7f070037;
        /**
         * If a text size is defined in sp, getDimension already applies the user's font scale.
         * Passing that result to TextView.setTextSize without TypedValue.COMPLEX_UNIT_PX applies
         * the scale a second time.
         */
        @DimenRes
        public static final int abc_text_size_body_1_material = 0x7f070038;
        @DimenRes
        public static final int abc_text_size_body_2_material = 0x7f070039;
        @DimenRes
        public static final int abc_text_size_button_material = 0x7f07003a;
        @DimenRes
        public static final int abc_text_size_caption_material = 0x7f07003b;
        @DimenRes
        public static final int abc_text_size_display_1_material = 0x7f07003c;
        @DimenRes
        public static final int abc_text_size_display_2_material = 0x7f07003d;
        @DimenRes
        public static final int abc_text_size_display_3_material = 0x7f07003e;
        @DimenRes
        public static final int abc_text_size_display_4_material = 0x7f07003f;
        @DimenRes
        public static final int abc_text_size_headline_material = 0x7f070040;
        @DimenRes
        public static final int abc_text_size_large_material = 0x7f070041;
        @DimenRes
        public static final int abc_text_size_medium_material = 0x7f070042;
        @DimenRes
        public static final int abc_text_size_menu_header_material = 0x7f070043;
        @DimenRes
        public static final int abc_text_size_menu_material = 0x7f070044;
        @DimenRes
        public static final int abc_text_size_small_material = 0x7f070045;
        @DimenRes
        public static final int abc_text_size_subhead_material = 0x7f070046;
        @DimenRes
        public static final int abc_text_size_subtitle_material_toolbar = 0x7f070047;
        @DimenRes
        public static final int abc_text_size_title_material = 0x7f070048;
        @DimenRes
        public static final int abc_text_size_title_material_toolbar = 0x7f070049;
        @DimenRes
        public static final int activity_horizontal_margin = 0x7f07004a;
        @DimenRes
        public static final int activity_vertical_margin = 0x7f07004b;
        /**
         * The album_dp_ names sort as text, not by their numbers. album_dp_10 (0x4e) and
         * album_dp_100 (0x4f) come before album_dp_15 (0x50) and album_dp_2 (0x51), so an entry's
         * position does not follow the number in its name.
         */
        @DimenRes
        public static final int album_dp_0 = 0x7f07004c;
        @DimenRes
        public static final int album_dp_1 = 0x7f07004d;
        @DimenRes
        public static final int album_dp_10 = 0x7f07004e;
        @DimenRes
        public static final int album_dp_100 = 0x7f07004f;
        @DimenRes
        public static final int album_dp_15 = 0x7f070050;
        @DimenRes
        public static final int album_dp_2 = 0x7f070051;
        @DimenRes
        public static final int album_dp_20 = 0x7f070052;
        @DimenRes
        public static final int album_dp_200 = 0x7f070053;
        @DimenRes
        public static final int album_dp_30 = 0x7f070054;
        @DimenRes
        public static final int album_dp_35 = 0x7f070055;
        @DimenRes
        public static final int album_dp_4 = 0x7f070056;
        @DimenRes
        public static final int album_dp_40 = 0x7f070057;
        @DimenRes
        public static final int album_dp_45 = 0x7f070058;
        @DimenRes
        public static final int album_dp_50 = 0x7f070059;
        @DimenRes
        public static final int album_dp_6 = 0x7f07005a;
        @DimenRes
        public static final int album_dp_80 = 0x7f07005b;
        /**
         * The four album_sp_ entries take 0x5c to 0x5f. Their two-digit suffixes happen to sort
         * the same way as the numbers, unlike the album_dp_ block above.
         */
        @DimenRes
        public static final int album_sp_14 = 0x7f07005c;
        @DimenRes
        public static final int album_sp_16 = 0x7f07005d;
        @DimenRes
        public static final int album_sp_18 = 0x7f07005e;
        @DimenRes
        public static final int album_sp_20 = 0x7f07005f;
        @DimenRes
        public static final int both_side_divide = 0x7f070060;
        /**
         * cardview_ entries are 0x61 to 0x63. circular_progress_border at 0x64 sits between them
         * and the compat_ block at 0x65 because "ci" sorts between "ca" and "co".
         */
        @DimenRes
        public static final int cardview_compat_inset_shadow = 0x7f070061;
        @DimenRes
        public static final int cardview_default_elevation = 0x7f070062;
        @DimenRes
        public static final int cardview_default_radius = 0x7f070063;
        @DimenRes
        public static final int circular_progress_border = 0x7f070064;
        @DimenRes
        public static final int compat_button_inset_horizontal_material = 0x7f070065;
        @DimenRes
        public static final int compat_button_inset_vertical_material = 0x7f070066;
        @DimenRes
        public static final int compat_button_padding_horizontal_material = 0x7f070067;
        @DimenRes
        public static final int compat_button_padding_vertical_material = 0x7f070068;
        @DimenRes
        public static final int compat_control_corner_material = 0x7f070069;
        /**
         * The cp_ dimens cover 0x6a to 0x7a, 17 entries. A cp_ drawable and several cp_ colors use
         * the same prefix under type bytes 0x08 and 0x06, so the shared prefix says nothing about
         * shared values.
         */
        @DimenRes
        public static final int cp_cancel_text_size = 0x7f07006a;
        @DimenRes
        public static final int cp_default_padding = 0x7f07006b;
        @DimenRes
        public static final int cp_empty_icon_height = 0x7f07006c;
        @DimenRes
        public static final int cp_empty_icon_width = 0x7f07006d;
        @DimenRes
        public static final int cp_empty_text_size = 0x7f07006e;
        @DimenRes
        public static final int cp_grid_item_padding = 0x7f07006f;
        @DimenRes
        public static final int cp_grid_item_space = 0x7f070070;
        @DimenRes
        public static final int cp_index_bar_text_size = 0x7f070071;
        @DimenRes
        public static final int cp_index_bar_width = 0x7f070072;
        @DimenRes
        public static final int cp_list_item_height = 0x7f070073;
        @DimenRes
        public static final int cp_list_item_text_size = 0x7f070074;
        @DimenRes
        public static final int cp_overlay_height = 0x7f070075;
        @DimenRes
        public static final int cp_overlay_text_size = 0x7f070076;
        @DimenRes
        public static final int cp_overlay_width = 0x7f070077;
        @DimenRes
        public static final int cp_search_text_size = 0x7f070078;
        @DimenRes
        public static final int cp_section_height = 0x7f070079;
        @DimenRes
        public static final int cp_section_text_size = 0x7f07007a;
        @DimenRes
        public static final int def_height = 0x7f07007b;
        /**
         * design_ dimens run from 0x7c to 0xa1, 38 entries. design_tab_text_size_2line (0xa1)
         * follows design_tab_text_size (0xa0) because it extends that name.
         */
        @DimenRes
        public static final int design_appbar_elevation = 0x7f07007c;
        @DimenRes
        public static final int design_bottom_navigation_active_item_max_width = 0x7f07007d;
        @DimenRes
        public static final int design_bottom_navigation_active_text_size = 0x7f07007e;
        @DimenRes
        public static final int design_bottom_navigation_elevation = 0x7f07007f;
        @DimenRes
        public static final int design_bottom_navigation_height = 0x7f070080;
        @DimenRes
        public static final int design_bottom_navigation_item_max_width = 0x7f070081;
        @DimenRes
        public static final int design_bottom_navigation_item_min_width = 0x7f070082;
        @DimenRes
        public static final int design_bottom_navigation_margin = 0x7f070083;
        @DimenRes
        public static final int design_bottom_navigation_shadow_height = 0x7f070084;
        @DimenRes
        public static final int design_bottom_navigation_text_size = 0x7f070085;
        @DimenRes
        public static final int design_bottom_sheet_modal_elevation = 0x7f070086;
        @DimenRes
        public static final int design_bottom_sheet_peek_height_min = 0x7f070087;
        @DimenRes
        public static final int design_fab_border_width = 0x7f070088;
        @DimenRes
        public static final int design_fab_elevation = 0x7f070089;
        @DimenRes
        public static final int design_fab_image_size = 0x7f07008a;
        @DimenRes
        public static final int design_fab_size_mini = 0x7f07008b;
        @DimenRes
        public static final int design_fab_size_normal = 0x7f07008c;
        @DimenRes
        public static final int design_fab_translation_z_pressed = 0x7f07008d;
        @DimenRes
        public static final int design_navigation_elevation = 0x7f07008e;
        @DimenRes
        public static final int design_navigation_icon_padding = 0x7f07008f;
        @DimenRes
        public static final int design_navigation_icon_size = 0x7f070090;
        @DimenRes
        public static final int design_navigation_max_width = 0x7f070091;
        @DimenRes
        public static final int design_navigation_padding_bottom = 0x7f070092;
        @DimenRes
        public static final int design_navigation_separator_vertical_padding = 0x7f070093;
        @DimenRes
        public static final int design_snackbar_action_inline_max_width = 0x7f070094;
        @DimenRes
        public static final int design_snackbar_background_corner_radius = 0x7f070095;
        @DimenRes
        public static final int design_snackbar_elevation = 0x7f070096;
        @DimenRes
        public static final int design_snackbar_extra_spacing_horizontal = 0x7f070097;
        @DimenRes
        public static final int design_snackbar_max_width = 0x7f070098;
        @DimenRes
        public static final int design_snackbar_min_width = 0x7f070099;
        @DimenRes
        public static final int design_snackbar_padding_horizontal = 0x7f07009a;
        @DimenRes
        public static final int design_snackbar_padding_vertical = 0x7f07009b;
        @DimenRes
        public static final int design_snackbar_padding_vertical_2lines = 0x7f07009c;
        @DimenRes
        public static final int design_snackbar_text_size = 0x7f07009d;
        @DimenRes
        public static final int design_tab_max_width = 0x7f07009e;
        @DimenRes
        public static final int design_tab_scrollable_min_width = 0x7f07009f;
        @DimenRes
        public static final int design_tab_text_size = 0x7f0700a0;
        @DimenRes
        public static final int design_tab_text_size_2line = 0x7f0700a1;
        @DimenRes
        public static final int disabled_alpha_material_dark = 0x7f0700a2;
        @DimenRes
        public static final int disabled_alpha_material_light = 0x7f0700a3;
        /**
         * The dp_ entries take 0xa4 to 0xa7 in the text order dp_10, dp_4, dp_40, dp_72. Their
         * index order is not their numeric order.
         */
        @DimenRes
        public static final int dp_10 = 0x7f0700a4;
        @DimenRes
        public static final int dp_4 = 0x7f0700a5;
        @DimenRes
        public static final int dp_40 = 0x7f0700a6;
        @DimenRes
        public static final int dp_72 = 0x7f0700a7;
        @DimenRes
        public static final int fastscroll_default_thickness = 0x7f0700a8;
        @DimenRes
        public static final int fastscroll_margin = 0x7f0700a9;
        @DimenRes
        public static final int fastscroll_minimum_range = 0x7f0700aa;
        @DimenRes
        public static final int highlight_alpha_material_colored = 0x7f0700ab;
        @DimenRes
        public static final int highlight_alpha_material_dark = 0x7f0700ac;
        @DimenRes
        public static final int highlight_alpha_material_light = 0x7f0700ad;
        @DimenRes
        public static final int hint_alpha_material_dark = 0x7f0700ae;
        @DimenRes
        public static final int hint_alpha_material_light = 0x7f0700af;
        @DimenRes
        public static final int hint_pressed_alpha_material_dark = 0x7f0700b0;
        @DimenRes
        public static final int hint_pressed_alpha_material_light = 0x7f0700b1;
        /**
         * The three item_touch_helper_ entries take 0xb2 to 0xb4. Within them,
         * swipe_escape_max_velocity sorts before swipe_escape_velocity because 'm' is lower than
         * 'v'.
         */
        @DimenRes
        public static final int item_touch_helper_max_drag_scroll_per_frame = 0x7f0700b2;
        @DimenRes
        public static final int item_touch_helper_swipe_escape_max_velocity = 0x7f0700b3;
        @DimenRes
        public static final int item_touch_helper_swipe_escape_velocity = 0x7f0700b4;
        @DimenRes
        public static final int login_edit_height = 0x7f0700b5;
        /**
         * login_side_divide is 0xb6. The two Javadoc-tagged long_btn_ entries after it take 0xb7
         * and 0xb8, so md_action_corner_radius begins the next numbered run at 0xb9.
         */
        @DimenRes
        public static final int login_side_divide = 0x7f0700b6;
        /**
         * 长按钮的高度
         */
        @DimenRes
        public static final int long_btn_height = 0x7f0700b7;
        /**
         * 长按钮的文字大小
         */
        @DimenRes
        public static final int long_btn_text_size = 0x7f0700b8;
        /**
         * md_ dimens fill 0xb9 to 0xe2, 42 entries, the largest dimen group after abc_. Type byte
         * 0x07 keeps them apart from the md_ attrs (0x04), colors (0x06) and drawables (0x08),
         * even where the names overlap.
         */
        @DimenRes
        public static final int md_action_corner_radius = 0x7f0700b9;
        @DimenRes
        public static final int md_bg_corner_radius = 0x7f0700ba;
        @DimenRes
        public static final int md_button_frame_vertical_padding = 0x7f0700bb;
        @DimenRes
        public static final int md_button_height = 0x7f0700bc;
        @DimenRes
        public static final int md_button_inset_horizontal = 0x7f0700bd;
        @DimenRes
        public static final int md_button_inset_vertical = 0x7f0700be;
        @DimenRes
        public static final int md_button_min_width = 0x7f0700bf;
        @DimenRes
        public static final int md_button_padding_frame_side = 0x7f0700c0;
        @DimenRes
        public static final int md_button_padding_horizontal = 0x7f0700c1;
        @DimenRes
        public static final int md_button_padding_horizontal_internalexternal = 0x7f0700c2;
        @DimenRes
        public static final int md_button_padding_vertical = 0x7f0700c3;
        @DimenRes
        public static final int md_button_textpadding_horizontal = 0x7f0700c4;
        @DimenRes
        public static final int md_button_textsize = 0x7f0700c5;
        @DimenRes
        public static final int md_colorchooser_circlesize = 0x7f0700c6;
        @DimenRes
        public static final int md_content_padding_bottom = 0x7f0700c7;
        @DimenRes
        public static final int md_content_padding_top = 0x7f0700c8;
        @DimenRes
        public static final int md_content_textsize = 0x7f0700c9;
        @DimenRes
        public static final int md_dialog_frame_margin = 0x7f0700ca;
        @DimenRes
        public static final int md_dialog_horizontal_margin = 0x7f0700cb;
        @DimenRes
        public static final int md_dialog_max_width = 0x7f0700cc;
        @DimenRes
        public static final int md_dialog_vertical_margin = 0x7f0700cd;
        @DimenRes
        public static final int md_divider_height = 0x7f0700ce;
        @DimenRes
        public static final int md_icon_margin = 0x7f0700cf;
        /**
         * md_icon_max_size here is 0x7f0700d0, a dimen. The attr class has a field with the same
         * name at 0x7f040152. Pass this one to a dimension lookup; pass the attr one to a theme
         * lookup such as Theme.resolveAttribute.
         */
        @DimenRes
        public static final int md_icon_max_size = 0x7f0700d0;
        @DimenRes
        public static final int md_listitem_control_margin = 0x7f0700d1;
        @DimenRes
        public static final int md_listitem_height = 0x7f0700d2;
        @DimenRes
        public static final int md_listitem_margin_left = 0x7f0700d3;
        @DimenRes
        public static final int md_listitem_textsize = 0x7f0700d4;
        @DimenRes
        public static final int md_listitem_vertical_margin = 0x7f0700d5;
        @DimenRes
        public static final int md_listitem_vertical_margin_choice = 0x7f0700d6;
        @DimenRes
        public static final int md_neutral_button_margin = 0x7f0700d7;
        @DimenRes
        public static final int md_notitle_vertical_padding = 0x7f0700d8;
        @DimenRes
        public static final int md_notitle_vertical_padding_more = 0x7f0700d9;
        @DimenRes
        public static final int md_preference_content_inset = 0x7f0700da;
        @DimenRes
        public static final int md_simpleitem_height = 0x7f0700db;
        @DimenRes
        public static final int md_simplelist_icon = 0x7f0700dc;
        @DimenRes
        public static final int md_simplelist_icon_margin = 0x7f0700dd;
        @DimenRes
        public static final int md_simplelist_textsize = 0x7f0700de;
        @DimenRes
        public static final int md_simplelistitem_padding_top = 0x7f0700df;
        @DimenRes
        public static final int md_title_frame_margin_bottom = 0x7f0700e0;
        @DimenRes
        public static final int md_title_frame_margin_bottom_less = 0x7f0700e1;
        @DimenRes
        public static final int md_title_textsize = 0x7f0700e2;
        /**
         * notification_ dimens span 0xe3 to 0xf1, 15 entries. notification_top_pad_large_text ends
         * the block because it extends notification_top_pad.
         */
        @DimenRes
        public static final int notification_action_icon_size = 0x7f0700e3;
        @DimenRes
        public static final int notification_action_text_size = 0x7f0700e4;
        @DimenRes
        public static final int notification_big_circle_margin = 0x7f0700e5;
        @DimenRes
        public static final int notification_content_margin_start = 0x7f0700e6;
        @DimenRes
        public static final int notification_large_icon_height = 0x7f0700e7;
        @DimenRes
        public static final int notification_large_icon_width = 0x7f0700e8;
        @DimenRes
        public static final int notification_main_column_padding_top = 0x7f0700e9;
        @DimenRes
        public static final int notification_media_narrow_margin = 0x7f0700ea;
        @DimenRes
        public static final int notification_right_icon_size = 0x7f0700eb;
        @DimenRes
        public static final int notification_right_side_padding_top = 0x7f0700ec;
        @DimenRes
        public static final int notification_small_icon_background_padding = 0x7f0700ed;
        @DimenRes
        public static final int notification_small_icon_size_as_large = 0x7f0700ee;
        @DimenRes
        public static final int notification_subtext_size = 0x7f0700ef;
        @DimenRes
        public static final int notification_top_pad = 0x7f0700f0;
        @DimenRes
        public static final int notification_top_pad_large_text = 0x7f0700f1;
        /**
         * 下拉刷新的头部高度
         */
        @DimenRes
        public static final int refresh_header_height = 0x7f0700f2;
        /**
         * refresh_header_height, Javadoc-tagged above, holds 0xf2, so sp_12 is 0xf3. sp_14 and
         * sp_16 follow at 0xf4 and 0xf5.
         */
        @DimenRes
        public static final int sp_12 = 0x7f0700f3;
        @DimenRes
        public static final int sp_14 = 0x7f0700f4;
        @DimenRes
        public static final int sp_16 = 0x7f0700f5;
        /**
         * The tooltip_ dimens take 0xf6 to 0xfd. tooltip_y_offset_touch at 0xfd is entry 253, the
         * last dimen, which confirms 254 fields.
         */
        @DimenRes
        public static final int tooltip_corner_radius = 0x7f0700f6;
        @DimenRes
        public static final int tooltip_horizontal_padding = 0x7f0700f7;
        @DimenRes
        public static final int tooltip_margin = 0x7f0700f8;
        @DimenRes
        public static final int tooltip_precise_anchor_extra_offset = 0x7f0700f9;
        @DimenRes
        public static final int tooltip_precise_anchor_threshold = 0x7f0700fa;
        @DimenRes
        public static final int tooltip_vertical_padding = 0x7f0700fb;
        @DimenRes
        public static final int tooltip_y_offset_non_touch = 0x7f0700fc;
        @DimenRes
        public static final int tooltip_y_offset_touch = 0x7f0700fd;
    }

    /**
     * Type byte 0x06. Fields run from 0x7f060000 to 0x7f060097 with no gaps, 152 entries.
     * ContextCompat.getColor returns an ARGB int, and ContextCompat.getColorStateList returns a
     * ColorStateList. The ID does not show whether a single color or a state list backs it.
     * Calling getColor on a state-list resource yields only that list's default color.
     */
    public static final class color {
        /**
         * This int is a resource ID, not a color. Handed straight to setColor or
         * setTextColor(int), 0x7f060000 is read as ARGB: alpha 0x7f (about half opacity), red
         * 0x06, green and blue 0, which is wrong. Resolve it through a color lookup first. The
         * leading underscore (0x5f) sorts before lowercase letters, which is why this field and
         * _ffffff take entries 0 and 1 ahead of every abc_ name.
         */
        @ColorRes public static final int _4a4a4a = 0x7f060000;
        @ColorRes public static final int _ffffff = 0x7f060001;
        /**
         * The abc_ colors cover 0x02 to 0x19, 24 entries. abc_search_url_text precedes its
         * _normal, _pressed and _selected extensions because it is their common prefix.
         */
        @ColorRes public static final int abc_background_cache_hint_selector_material_dark = 0x7f060002;
        @ColorRes public static final int abc_background_cache_hint_selector_material_light = 0x7f060003;
        @ColorRes public static final int abc_btn_colored_borderless_text_material = 0x7f060004;
        @ColorRes public static final int abc_btn_colored_text_material = 0x7f060005;
        @ColorRes public static final int abc_color_highlight_material = 0x7f060006;
        @ColorRes public static final int abc_hint_foreground_material_dark = 0x7f060007;
        @ColorRes public static final int abc_hint_foreground_material_light = 0x7f060008;
        @ColorRes public static final int abc_input_method_navigation_guard = 0x7f060009;
        @ColorRes public static final int abc_primary_text_disable_only_material_dark = 0x7f06000a;
        @ColorRes public static final int abc_primary_text_disable_only_material_light = 0x7f06000b;
        @ColorRes public static final int abc_primary_text_material_dark = 0x7f06000c;
        @ColorRes public static final int abc_primary_text_material_light = 0x7f06000d;
        @ColorRes public static final int abc_search_url_text = 0x7f06000e;
        @ColorRes public static final int abc_search_url_text_normal = 0x7f06000f;
        @ColorRes public static final int abc_search_url_text_pressed = 0x7f060010;
        @ColorRes public static final int abc_search_url_text_selected = 0x7f060011;
        @ColorRes public static final int abc_secondary_text_material_dark = 0x7f060012;
        @ColorRes public static final int abc_secondary_text_material_light = 0x7f060013;
        @ColorRes public static final int abc_tint_btn_checkable = 0x7f060014;
        @ColorRes public static final int abc_tint_default = 0x7f060015;
        @ColorRes public static final int abc_tint_edittext = 0x7f060016;
        @ColorRes public static final int abc_tint_seek_thumb = 0x7f060017;
        @ColorRes public static final int abc_tint_spinner = 0x7f060018;
        @ColorRes public static final int abc_tint_switch_track = 0x7f060019;
        @ColorRes public static final int accent_material_dark = 0x7f06001a;
        @ColorRes public static final int accent_material_light = 0x7f06001b;
        /**
         * The album color names in camel case take 0x1c to 0x28, 13 entries. They follow
         * accent_material_light because "al" sorts after "ac", and the capital letters inside them
         * affect only their order among themselves.
         */
        @ColorRes public static final int albumColorPrimary = 0x7f06001c;
        @ColorRes public static final int albumColorPrimaryBlack = 0x7f06001d;
        @ColorRes public static final int albumColorPrimaryDark = 0x7f06001e;
        @ColorRes public static final int albumFontDark = 0x7f06001f;
        @ColorRes public static final int albumFontHint = 0x7f060020;
        @ColorRes public static final int albumFontLight = 0x7f060021;
        @ColorRes public static final int albumIconDark = 0x7f060022;
        @ColorRes public static final int albumLoadingDark = 0x7f060023;
        @ColorRes public static final int albumPageLight = 0x7f060024;
        @ColorRes public static final int albumSelectorNormal = 0x7f060025;
        @ColorRes public static final int albumSheetBottom = 0x7f060026;
        @ColorRes public static final int albumSheetLayer = 0x7f060027;
        @ColorRes public static final int albumTransparent = 0x7f060028;
        @ColorRes public static final int backgroundColor = 0x7f060029;
        @ColorRes public static final int background_floating_material_dark = 0x7f06002a;
        @ColorRes public static final int background_floating_material_light = 0x7f06002b;
        @ColorRes public static final int background_material_dark = 0x7f06002c;
        @ColorRes public static final int background_material_light = 0x7f06002d;
        /**
         * bg_f357 (0x2e) comes before bg_f5 (0x2f). At the fourth character '3' is lower than '5';
         * the shorter name does not sort first here.
         */
        @ColorRes public static final int bg_f357 = 0x7f06002e;
        @ColorRes public static final int bg_f5 = 0x7f06002f;
        @ColorRes public static final int black_333 = 0x7f060030;
        @ColorRes public static final int bright_foreground_disabled_material_dark = 0x7f060031;
        @ColorRes public static final int bright_foreground_disabled_material_light = 0x7f060032;
        @ColorRes public static final int bright_foreground_inverse_material_dark = 0x7f060033;
        @ColorRes public static final int bright_foreground_inverse_material_light = 0x7f060034;
        @ColorRes public static final int bright_foreground_material_dark = 0x7f060035;
        @ColorRes public static final int bright_foreground_material_light = 0x7f060036;
        @ColorRes public static final int button_material_dark = 0x7f060037;
        @ColorRes public static final int button_material_light = 0x7f060038;
        @ColorRes public static final int c_e3 = 0x7f060039;
        @ColorRes public static final int cardview_dark_background = 0x7f06003a;
        @ColorRes public static final int cardview_light_background = 0x7f06003b;
        @ColorRes public static final int cardview_shadow_end_color = 0x7f06003c;
        @ColorRes public static final int cardview_shadow_start_color = 0x7f06003d;
        /**
         * The attr class has its own colorAccent, colorPrimary and colorPrimaryDark, at
         * 0x7f04006b, 0x7f040072 and 0x7f040073. The three color fields here hold 0x3e to 0x40.
         * Keep R2.color and R2.attr apart: the attr IDs must be resolved through a theme, these
         * through a color lookup.
         */
        @ColorRes public static final int colorAccent = 0x7f06003e;
        @ColorRes public static final int colorPrimary = 0x7f06003f;
        @ColorRes public static final int colorPrimaryDark = 0x7f060040;
        /**
         * The cp_ colors take 0x41 to 0x49. cp_colorAccent through cp_colorPrimaryDark come first
         * because 'A' and 'P' are lower than '_', which begins the cp_color_gray names.
         */
        @ColorRes public static final int cp_colorAccent = 0x7f060041;
        @ColorRes public static final int cp_colorPrimary = 0x7f060042;
        @ColorRes public static final int cp_colorPrimaryDark = 0x7f060043;
        @ColorRes public static final int cp_color_gray = 0x7f060044;
        @ColorRes public static final int cp_color_gray_dark = 0x7f060045;
        @ColorRes public static final int cp_color_gray_deep = 0x7f060046;
        @ColorRes public static final int cp_color_gray_light = 0x7f060047;
        @ColorRes public static final int cp_color_grid_item_bg = 0x7f060048;
        @ColorRes public static final int cp_color_section_bg = 0x7f060049;
        /**
         * design_ colors run from 0x4a to 0x54, 11 entries. They are separate from the design_
         * drawables and dimens, which use the same prefix under other type bytes.
         */
        @ColorRes public static final int design_bottom_navigation_shadow_color = 0x7f06004a;
        @ColorRes public static final int design_error = 0x7f06004b;
        @ColorRes public static final int design_fab_shadow_end_color = 0x7f06004c;
        @ColorRes public static final int design_fab_shadow_mid_color = 0x7f06004d;
        @ColorRes public static final int design_fab_shadow_start_color = 0x7f06004e;
        @ColorRes public static final int design_fab_stroke_end_inner_color = 0x7f06004f;
        @ColorRes public static final int design_fab_stroke_end_outer_color = 0x7f060050;
        @ColorRes public static final int design_fab_stroke_top_inner_color = 0x7f060051;
        @ColorRes public static final int design_fab_stroke_top_outer_color = 0x7f060052;
        @ColorRes public static final int design_snackbar_background_color = 0x7f060053;
        @ColorRes public static final int design_tint_password_toggle = 0x7f060054;
        @ColorRes public static final int dim_foreground_disabled_material_dark = 0x7f060055;
        @ColorRes public static final int dim_foreground_disabled_material_light = 0x7f060056;
        @ColorRes public static final int dim_foreground_material_dark = 0x7f060057;
        @ColorRes public static final int dim_foreground_material_light = 0x7f060058;
        /**
         * The divide_ colors sit at 0x59 to 0x5b in the order bb, dd, e5. Uppercase-free hex-like
         * suffixes still sort as characters, so digits come before letters.
         */
        @ColorRes public static final int divide_bb = 0x7f060059;
        @ColorRes public static final int divide_dd = 0x7f06005a;
        @ColorRes public static final int divide_e5 = 0x7f06005b;
        @ColorRes public static final int error_color_material = 0x7f06005c;
        @ColorRes public static final int foreground_material_dark = 0x7f06005d;
        @ColorRes public static final int foreground_material_light = 0x7f06005e;
        @ColorRes public static final int golden_stars = 0x7f06005f;
        @ColorRes public static final int grey_666 = 0x7f060060;
        @ColorRes public static final int grey_999 = 0x7f060061;
        @ColorRes public static final int grey_cc = 0x7f060062;
        @ColorRes public static final int highlighted_text_material_dark = 0x7f060063;
        @ColorRes public static final int highlighted_text_material_light = 0x7f060064;
        @ColorRes public static final int hint_bbb = 0x7f060065;
        /**
         * material_ colors run from 0x66 to 0x71, 12 entries. material_grey_50 sits at 0x6d, after
         * material_grey_300 and before material_grey_600, because '5' falls between '3' and '6'.
         */
        @ColorRes public static final int material_blue_grey_800 = 0x7f060066;
        @ColorRes public static final int material_blue_grey_900 = 0x7f060067;
        @ColorRes public static final int material_blue_grey_950 = 0x7f060068;
        @ColorRes public static final int material_deep_teal_200 = 0x7f060069;
        @ColorRes public static final int material_deep_teal_500 = 0x7f06006a;
        @ColorRes public static final int material_grey_100 = 0x7f06006b;
        @ColorRes public static final int material_grey_300 = 0x7f06006c;
        @ColorRes public static final int material_grey_50 = 0x7f06006d;
        @ColorRes public static final int material_grey_600 = 0x7f06006e;
        @ColorRes public static final int material_grey_800 = 0x7f06006f;
        @ColorRes public static final int material_grey_850 = 0x7f060070;
        @ColorRes public static final int material_grey_900 = 0x7f060071;
        /**
         * These md_btn_selected colors (0x72, 0x73) share names with drawables at 0x7f0800a2 and
         * 0x7f0800a3. Qualify them with the nested class whenever both are in scope.
         */
        @ColorRes public static final int md_btn_selected = 0x7f060072;
        @ColorRes public static final int md_btn_selected_dark = 0x7f060073;
        @ColorRes public static final int md_divider_black = 0x7f060074;
        @ColorRes public static final int md_divider_white = 0x7f060075;
        @ColorRes public static final int md_edittext_error = 0x7f060076;
        @ColorRes public static final int md_material_blue_600 = 0x7f060077;
        @ColorRes public static final int md_material_blue_800 = 0x7f060078;
        @ColorRes public static final int notification_action_color_filter = 0x7f060079;
        @ColorRes public static final int notification_icon_bg_color = 0x7f06007a;
        @ColorRes public static final int notification_material_background_media_default_color = 0x7f06007b;
        @ColorRes public static final int primary_dark_material_dark = 0x7f06007c;
        @ColorRes public static final int primary_dark_material_light = 0x7f06007d;
        @ColorRes public static final int primary_material_dark = 0x7f06007e;
        @ColorRes public static final int primary_material_light = 0x7f06007f;
        @ColorRes public static final int primary_text_default_material_dark = 0x7f060080;
        @ColorRes public static final int primary_text_default_material_light = 0x7f060081;
        @ColorRes public static final int primary_text_disabled_material_dark = 0x7f060082;
        @ColorRes public static final int primary_text_disabled_material_light = 0x7f060083;
        /**
         * red_FF4800 (0x84) precedes red_ff3f3f (0x85) because uppercase 'F' is 0x46 and lowercase
         * 'f' is 0x66. The sort is case-sensitive.
         */
        @ColorRes public static final int red_FF4800 = 0x7f060084;
        @ColorRes public static final int red_ff3f3f = 0x7f060085;
        @ColorRes public static final int ripple_material_dark = 0x7f060086;
        @ColorRes public static final int ripple_material_light = 0x7f060087;
        @ColorRes public static final int secondary_text_default_material_dark = 0x7f060088;
        @ColorRes public static final int secondary_text_default_material_light = 0x7f060089;
        @ColorRes public static final int secondary_text_disabled_material_dark = 0x7f06008a;
        @ColorRes public static final int secondary_text_disabled_material_light = 0x7f06008b;
        @ColorRes public static final int sel_color_333_2_white = 0x7f06008c;
        @ColorRes public static final int sku_attr_txt_selector = 0x7f06008d;
        /**
         * The switch_thumb_ colors take 0x8e to 0x93, six entries in the order disabled, plain,
         * normal, each dark before light.
         */
        @ColorRes public static final int switch_thumb_disabled_material_dark = 0x7f06008e;
        @ColorRes public static final int switch_thumb_disabled_material_light = 0x7f06008f;
        @ColorRes public static final int switch_thumb_material_dark = 0x7f060090;
        @ColorRes public static final int switch_thumb_material_light = 0x7f060091;
        @ColorRes public static final int switch_thumb_normal_material_dark = 0x7f060092;
        @ColorRes public static final int switch_thumb_normal_material_light = 0x7f060093;
        @ColorRes public static final int tooltip_background_dark = 0x7f060094;
        @ColorRes public static final int tooltip_background_light = 0x7f060095;
        @ColorRes public static final int white = 0x7f060096;
        /**
         * This last color is entry 0x97, which is 151 in decimal. 152 fields counting entry 0.
         */
        @ColorRes public static final int yellow_f9860a = 0x7f060097;
    }

    /**
     * Type byte 0x05, six entries at 0x7f050000 to 0x7f050005. Read them with
     * Resources.getBoolean. The ID stays fixed while the value it resolves to can change with
     * device configuration, so read it at the point of use rather than once for the lifetime of
     * the process.
     */
    public static final class bool {
        @BoolRes public static final int abc_action_bar_embed_tabs = 0x7f050000;
        @BoolRes public static final int abc_allow_stacked_button_bar = 0x7f050001;
        @BoolRes public static final int abc_config_actionMenuItemAllCaps = 0x7f050002;
        @BoolRes public static final int abc_config_closeDialogWhenTouchOutside = 0x7f050003;
        @BoolRes public static final int abc_config_showMenuShortcutsWhenKeyboardPresent = 0x7f050004;
        /**
         * md_is_tablet is the last bool entry, 0x05. "md" sorts after every "abc" name, so it
         * follows the five abc_ entries.
         */
        @BoolRes public static final int md_is_tablet = 0x7f050005;
    }

    /**
     * Type byte 0x04. Fields run from 0x7f040000 to 0x7f04029f with no gaps, 672 entries. An attr
     * ID names a theme or style attribute, not a value. Resolve it with Theme.resolveAttribute
     * into a TypedValue, or look it up in the array from obtainStyledAttributes. Passing it
     * straight to a getColor or getDrawable call does not go through the theme.
     */
    public static final class attr {
        /**
         * Names beginning "action" cover 0x00 to 0x20, 33 entries. activityChooserViewStyle at
         * 0x21 follows them because "acti" then 'v' sorts after "actio".
         */
        @AttrRes public static final int actionBarDivider = 0x7f040000;
        @AttrRes public static final int actionBarItemBackground = 0x7f040001;
        @AttrRes public static final int actionBarPopupTheme = 0x7f040002;
        @AttrRes public static final int actionBarSize = 0x7f040003;
        @AttrRes public static final int actionBarSplitStyle = 0x7f040004;
        @AttrRes public static final int actionBarStyle = 0x7f040005;
        @AttrRes public static final int actionBarTabBarStyle = 0x7f040006;
        @AttrRes public static final int actionBarTabStyle = 0x7f040007;
        @AttrRes public static final int actionBarTabTextStyle = 0x7f040008;
        @AttrRes public static final int actionBarTheme = 0x7f040009;
        @AttrRes public static final int actionBarWidgetTheme = 0x7f04000a;
        @AttrRes public static final int actionButtonStyle = 0x7f04000b;
        @AttrRes public static final int actionDropDownStyle = 0x7f04000c;
        @AttrRes public static final int actionLayout = 0x7f04000d;
        @AttrRes public static final int actionMenuTextAppearance = 0x7f04000e;
        @AttrRes public static final int actionMenuTextColor = 0x7f04000f;
        @AttrRes public static final int actionModeBackground = 0x7f040010;
        @AttrRes public static final int actionModeCloseButtonStyle = 0x7f040011;
        @AttrRes public static final int actionModeCloseDrawable = 0x7f040012;
        @AttrRes public static final int actionModeCopyDrawable = 0x7f040013;
        @AttrRes public static final int actionModeCutDrawable = 0x7f040014;
        @AttrRes public static final int actionModeFindDrawable = 0x7f040015;
        @AttrRes public static final int actionModePasteDrawable = 0x7f040016;
        @AttrRes public static final int actionModePopupWindowStyle = 0x7f040017;
        @AttrRes public static final int actionModeSelectAllDrawable = 0x7f040018;
        @AttrRes public static final int actionModeShareDrawable = 0x7f040019;
        @AttrRes public static final int actionModeSplitBackground = 0x7f04001a;
        @AttrRes public static final int actionModeStyle = 0x7f04001b;
        @AttrRes public static final int actionModeWebSearchDrawable = 0x7f04001c;
        @AttrRes public static final int actionOverflowButtonStyle = 0x7f04001d;
        @AttrRes public static final int actionOverflowMenuStyle = 0x7f04001e;
        @AttrRes public static final int actionProviderClass = 0x7f04001f;
        @AttrRes public static final int actionViewClass = 0x7f040020;
        @AttrRes public static final int activityChooserViewStyle = 0x7f040021;
        @AttrRes public static final int alertDialogButtonGroupStyle = 0x7f040022;
        @AttrRes public static final int alertDialogCenterButtons = 0x7f040023;
        @AttrRes public static final int alertDialogStyle = 0x7f040024;
        @AttrRes public static final int alertDialogTheme = 0x7f040025;
        /**
         * allowStacking (0x26) precedes alpha (0x27) because "all" sorts before "alp".
         */
        @AttrRes public static final int allowStacking = 0x7f040026;
        @AttrRes public static final int alpha = 0x7f040027;
        @AttrRes public static final int alphabeticModifiers = 0x7f040028;
        @AttrRes public static final int arrowHeadLength = 0x7f040029;
        @AttrRes public static final int arrowShaftLength = 0x7f04002a;
        @AttrRes public static final int autoCompleteTextViewStyle = 0x7f04002b;
        @AttrRes public static final int autoSizeMaxTextSize = 0x7f04002c;
        @AttrRes public static final int autoSizeMinTextSize = 0x7f04002d;
        @AttrRes public static final int autoSizePresetSizes = 0x7f04002e;
        @AttrRes public static final int autoSizeStepGranularity = 0x7f04002f;
        @AttrRes public static final int autoSizeTextType = 0x7f040030;
        @AttrRes public static final int autoscroll = 0x7f040031;
        /**
         * background is 0x32. The four names that extend it, Split, Stacked, Tint and TintMode,
         * follow at 0x33 to 0x36 in that alphabetical order.
         */
        @AttrRes public static final int background = 0x7f040032;
        @AttrRes public static final int backgroundSplit = 0x7f040033;
        @AttrRes public static final int backgroundStacked = 0x7f040034;
        @AttrRes public static final int backgroundTint = 0x7f040035;
        @AttrRes public static final int backgroundTintMode = 0x7f040036;
        /**
         * The banner_ attrs are 0x37 and 0x38. They come after backgroundTintMode because "bac"
         * sorts before "ban".
         */
        @AttrRes public static final int banner_default_image = 0x7f040037;
        @AttrRes public static final int banner_layout = 0x7f040038;
        @AttrRes public static final int barBgColor = 0x7f040039;
        @AttrRes public static final int barLength = 0x7f04003a;
        @AttrRes public static final int barProgressColor = 0x7f04003b;
        @AttrRes public static final int barTextSize = 0x7f04003c;
        @AttrRes public static final int barWidth = 0x7f04003d;
        /**
         * The five behavior_ attrs take 0x3e to 0x42. behavior_autoHide is first because 'a' is
         * lowest among the words after the underscore.
         */
        @AttrRes public static final int behavior_autoHide = 0x7f04003e;
        @AttrRes public static final int behavior_hideable = 0x7f04003f;
        @AttrRes public static final int behavior_overlapTop = 0x7f040040;
        @AttrRes public static final int behavior_peekHeight = 0x7f040041;
        @AttrRes public static final int behavior_skipCollapsed = 0x7f040042;
        @AttrRes public static final int borderWidth = 0x7f040043;
        @AttrRes public static final int borderlessButtonStyle = 0x7f040044;
        @AttrRes public static final int bottomSheetDialogTheme = 0x7f040045;
        @AttrRes public static final int bottomSheetStyle = 0x7f040046;
        @AttrRes public static final int bound_line_color = 0x7f040047;
        @AttrRes public static final int buttonBarButtonStyle = 0x7f040048;
        @AttrRes public static final int buttonBarNegativeButtonStyle = 0x7f040049;
        @AttrRes public static final int buttonBarNeutralButtonStyle = 0x7f04004a;
        @AttrRes public static final int buttonBarPositiveButtonStyle = 0x7f04004b;
        @AttrRes public static final int buttonBarStyle = 0x7f04004c;
        @AttrRes public static final int buttonGravity = 0x7f04004d;
        @AttrRes public static final int buttonPanelSideLayout = 0x7f04004e;
        @AttrRes public static final int buttonStyle = 0x7f04004f;
        @AttrRes public static final int buttonStyleSmall = 0x7f040050;
        @AttrRes public static final int buttonTint = 0x7f040051;
        @AttrRes public static final int buttonTintMode = 0x7f040052;
        /**
         * canLeftSwipe (0x53) and canRightSwipe (0x54) are next to each other. The card attrs
         * follow from 0x55 because "canR" sorts before "card".
         */
        @AttrRes public static final int canLeftSwipe = 0x7f040053;
        @AttrRes public static final int canRightSwipe = 0x7f040054;
        @AttrRes public static final int cardBackgroundColor = 0x7f040055;
        @AttrRes public static final int cardCornerRadius = 0x7f040056;
        @AttrRes public static final int cardElevation = 0x7f040057;
        @AttrRes public static final int cardMaxElevation = 0x7f040058;
        @AttrRes public static final int cardPreventCornerOverlap = 0x7f040059;
        @AttrRes public static final int cardUseCompatPadding = 0x7f04005a;
        @AttrRes public static final int checkboxStyle = 0x7f04005b;
        @AttrRes public static final int checkedTextViewStyle = 0x7f04005c;
        @AttrRes public static final int childSpacing = 0x7f04005d;
        @AttrRes public static final int childSpacingForLastRow = 0x7f04005e;
        /**
         * The civ_ attrs take 0x5f to 0x63 and come after the childSpacing pair because "ci" sorts
         * after "ch".
         */
        @AttrRes public static final int civ_border_color = 0x7f04005f;
        @AttrRes public static final int civ_border_overlay = 0x7f040060;
        @AttrRes public static final int civ_border_width = 0x7f040061;
        @AttrRes public static final int civ_circle_background_color = 0x7f040062;
        @AttrRes public static final int civ_fill_color = 0x7f040063;
        @AttrRes public static final int closeIcon = 0x7f040064;
        @AttrRes public static final int closeItemLayout = 0x7f040065;
        @AttrRes public static final int collapseContentDescription = 0x7f040066;
        @AttrRes public static final int collapseIcon = 0x7f040067;
        @AttrRes public static final int collapsedTitleGravity = 0x7f040068;
        @AttrRes public static final int collapsedTitleTextAppearance = 0x7f040069;
        /**
         * R2.attr.color is an int with value 0x7f04006a, while R2.color is the nested class of
         * color IDs. Only the qualified attr form names this attribute.
         */
        @AttrRes public static final int color = 0x7f04006a;
        @AttrRes public static final int colorAccent = 0x7f04006b;
        @AttrRes public static final int colorBackgroundFloating = 0x7f04006c;
        @AttrRes public static final int colorButtonNormal = 0x7f04006d;
        @AttrRes public static final int colorControlActivated = 0x7f04006e;
        @AttrRes public static final int colorControlHighlight = 0x7f04006f;
        @AttrRes public static final int colorControlNormal = 0x7f040070;
        @AttrRes public static final int colorError = 0x7f040071;
        @AttrRes public static final int colorPrimary = 0x7f040072;
        @AttrRes public static final int colorPrimaryDark = 0x7f040073;
        @AttrRes public static final int colorSwitchThumbNormal = 0x7f040074;
        @AttrRes public static final int commitIcon = 0x7f040075;
        /**
         * constraintSet is 0x76. It sorts before contentDescription because "cons" is lower than
         * "cont".
         */
        @AttrRes public static final int constraintSet = 0x7f040076;
        @AttrRes public static final int contentDescription = 0x7f040077;
        @AttrRes public static final int contentInsetEnd = 0x7f040078;
        @AttrRes public static final int contentInsetEndWithActions = 0x7f040079;
        @AttrRes public static final int contentInsetLeft = 0x7f04007a;
        @AttrRes public static final int contentInsetRight = 0x7f04007b;
        @AttrRes public static final int contentInsetStart = 0x7f04007c;
        @AttrRes public static final int contentInsetStartWithNavigation = 0x7f04007d;
        @AttrRes public static final int contentPadding = 0x7f04007e;
        @AttrRes public static final int contentPaddingBottom = 0x7f04007f;
        @AttrRes public static final int contentPaddingLeft = 0x7f040080;
        @AttrRes public static final int contentPaddingRight = 0x7f040081;
        @AttrRes public static final int contentPaddingTop = 0x7f040082;
        @AttrRes public static final int contentScrim = 0x7f040083;
        @AttrRes public static final int contentView = 0x7f040084;
        @AttrRes public static final int controlBackground = 0x7f040085;
        @AttrRes public static final int counterEnabled = 0x7f040086;
        @AttrRes public static final int counterMaxLength = 0x7f040087;
        @AttrRes public static final int counterOverflowTextAppearance = 0x7f040088;
        @AttrRes public static final int counterTextAppearance = 0x7f040089;
        /**
         * The cpIndexBar attrs take 0x8a to 0x8c. They precede customNavigationLayout at 0x8d
         * because 'p' sorts before 'u'.
         */
        @AttrRes public static final int cpIndexBarNormalTextColor = 0x7f04008a;
        @AttrRes public static final int cpIndexBarSelectedTextColor = 0x7f04008b;
        @AttrRes public static final int cpIndexBarTextSize = 0x7f04008c;
        @AttrRes
        public static final int customNavigationLayout = 0x7f04008d;
        @AttrRes
        public static final int cutPriceTextColor = 0x7f04008e;
        @AttrRes
        public static final int defaultQueryHint = 0x7f04008f;
        @AttrRes
        public static final int default_panel = 0x7f040090;
        @AttrRes
        public static final int delay_time = 0x7f040091;
        /**
         * dhDrawable1, 2 and 3 take 0x92 to 0x94, in the order of their final digits.
         */
        @AttrRes
        public static final int dhDrawable1 = 0x7f040092;
        @AttrRes
        public static final int dhDrawable2 = 0x7f040093;
        @AttrRes
        public static final int dhDrawable3 = 0x7f040094;
        @AttrRes
        public static final int dialogPreferredPadding = 0x7f040095;
        @AttrRes
        public static final int dialogTheme = 0x7f040096;
        @AttrRes
        public static final int displayOptions = 0x7f040097;
        @AttrRes
        public static final int divider = 0x7f040098;
        @AttrRes
        public static final int dividerHorizontal = 0x7f040099;
        @AttrRes
        public static final int dividerPadding = 0x7f04009a;
        @AttrRes
        public static final int dividerVertical = 0x7f04009b;
        @AttrRes
        public static final int drawableSize = 0x7f04009c;
        @AttrRes
        public static final int drawerArrowStyle = 0x7f04009d;
        @AttrRes
        public static final int dropDownListViewStyle = 0x7f04009e;
        @AttrRes
        public static final int dropdownListPreferredItemHeight = 0x7f04009f;
        @AttrRes
        public static final int duration = 0x7f0400a0;
        @AttrRes
        public static final int editTextBackground = 0x7f0400a1;
        @AttrRes
        public static final int editTextColor = 0x7f0400a2;
        @AttrRes
        public static final int editTextStyle = 0x7f0400a3;
        @AttrRes
        public static final int elevation = 0x7f0400a4;
        @AttrRes
        public static final int errorEnabled = 0x7f0400a5;
        @AttrRes
        public static final int errorTextAppearance = 0x7f0400a6;
        @AttrRes
        public static final int expandActivityOverflowButtonDrawable = 0x7f0400a7;
        @AttrRes
        public static final int expanded = 0x7f0400a8;
        @AttrRes
        public static final int expandedTitleGravity = 0x7f0400a9;
        @AttrRes
        public static final int expandedTitleMargin = 0x7f0400aa;
        @AttrRes
        public static final int expandedTitleMarginBottom = 0x7f0400ab;
        @AttrRes
        public static final int expandedTitleMarginEnd = 0x7f0400ac;
        @AttrRes
        public static final int expandedTitleMarginStart = 0x7f0400ad;
        @AttrRes
        public static final int expandedTitleMarginTop = 0x7f0400ae;
        @AttrRes
        public static final int expandedTitleTextAppearance = 0x7f0400af;
        @AttrRes
        public static final int fabSize = 0x7f0400b0;
        /**
         * The fastScroll attrs run from 0xb1 to 0xb5. fastScrollEnabled is first because 'E' is
         * lower than 'H' and 'V'.
         */
        @AttrRes
        public static final int fastScrollEnabled = 0x7f0400b1;
        @AttrRes
        public static final int fastScrollHorizontalThumbDrawable = 0x7f0400b2;
        @AttrRes
        public static final int fastScrollHorizontalTrackDrawable = 0x7f0400b3;
        @AttrRes
        public static final int fastScrollVerticalThumbDrawable = 0x7f0400b4;
        @AttrRes
        public static final int fastScrollVerticalTrackDrawable = 0x7f0400b5;
        /**
         * The fgv attrs cover 0xb6 to 0xc2, 13 entries. Among them capital letters order the
         * words: BackColor, BallSpeed, BlockHorizontalNum, BottomTextSize, then LeftColor.
         */
        @AttrRes
        public static final int fgvBackColor = 0x7f0400b6;
        @AttrRes
        public static final int fgvBallSpeed = 0x7f0400b7;
        @AttrRes
        public static final int fgvBlockHorizontalNum = 0x7f0400b8;
        @AttrRes
        public static final int fgvBottomTextSize = 0x7f0400b9;
        @AttrRes
        public static final int fgvLeftColor = 0x7f0400ba;
        @AttrRes
        public static final int fgvMaskBottomText = 0x7f0400bb;
        @AttrRes
        public static final int fgvMaskTopText = 0x7f0400bc;
        @AttrRes
        public static final int fgvMiddleColor = 0x7f0400bd;
        @AttrRes
        public static final int fgvRightColor = 0x7f0400be;
        @AttrRes
        public static final int fgvTextGameOver = 0x7f0400bf;
        @AttrRes
        public static final int fgvTextLoading = 0x7f0400c0;
        @AttrRes
        public static final int fgvTextLoadingFinished = 0x7f0400c1;
        @AttrRes
        public static final int fgvTopTextSize = 0x7f0400c2;
        @AttrRes
        public static final int flow = 0x7f0400c3;
        @AttrRes
        public static final int font = 0x7f0400c4;
        @AttrRes
        public static final int fontFamily = 0x7f0400c5;
        /**
         * The six fontProvider attrs take 0xc6 to 0xcb, between fontFamily at 0xc5 and fontStyle
         * at 0xcc.
         */
        @AttrRes
        public static final int fontProviderAuthority = 0x7f0400c6;
        @AttrRes
        public static final int fontProviderCerts = 0x7f0400c7;
        @AttrRes
        public static final int fontProviderFetchStrategy = 0x7f0400c8;
        @AttrRes
        public static final int fontProviderFetchTimeout = 0x7f0400c9;
        @AttrRes
        public static final int fontProviderPackage = 0x7f0400ca;
        @AttrRes
        public static final int fontProviderQuery = 0x7f0400cb;
        @AttrRes
        public static final int fontStyle = 0x7f0400cc;
        @AttrRes
        public static final int fontWeight = 0x7f0400cd;
        @AttrRes
        public static final int foregroundInsidePadding = 0x7f0400ce;
        @AttrRes
        public static final int fraction = 0x7f0400cf;
        @AttrRes
        public static final int gapBetweenBars = 0x7f0400d0;
        @AttrRes
        public static final int goIcon = 0x7f0400d1;
        @AttrRes
        public static final int headerLayout = 0x7f0400d2;
        @AttrRes
        public static final int height = 0x7f0400d3;
        @AttrRes
        public static final int hideOnContentScroll = 0x7f0400d4;
        @AttrRes
        public static final int hintAnimationEnabled = 0x7f0400d5;
        @AttrRes
        public static final int hintEnabled = 0x7f0400d6;
        @AttrRes
        public static final int hintTextAppearance = 0x7f0400d7;
        @AttrRes
        public static final int homeAsUpIndicator = 0x7f0400d8;
        @AttrRes
        public static final int homeLayout = 0x7f0400d9;
        @AttrRes
        public static final int icon = 0x7f0400da;
        @AttrRes
        public static final int iconTint = 0x7f0400db;
        @AttrRes
        public static final int iconTintMode = 0x7f0400dc;
        @AttrRes
        public static final int iconifiedByDefault = 0x7f0400dd;
        @AttrRes
        public static final int imageButtonStyle = 0x7f0400de;
        @AttrRes
        public static final int image_scale_type = 0x7f0400df;
        @AttrRes
        public static final int indeterminateProgressStyle = 0x7f0400e0;
        /**
         * The indicator_ attrs run from 0xe1 to 0xe5. indicator_drawable_selected sorts before
         * indicator_drawable_unselected because 's' is lower than 'u'.
         */
        @AttrRes
        public static final int indicator_drawable_selected = 0x7f0400e1;
        @AttrRes
        public static final int indicator_drawable_unselected = 0x7f0400e2;
        @AttrRes
        public static final int indicator_height = 0x7f0400e3;
        @AttrRes
        public static final int indicator_margin = 0x7f0400e4;
        @AttrRes
        public static final int indicator_width = 0x7f0400e5;
        @AttrRes
        public static final int initialActivityCount = 0x7f0400e6;
        @AttrRes
        public static final int insetForeground = 0x7f0400e7;
        @AttrRes
        public static final int isLightTheme = 0x7f0400e8;
        /**
         * is_auto_play (0xe9) follows isLightTheme (0xe8) because uppercase 'L' is 0x4c and '_' is
         * 0x5f. Mixed-case names and underscores interleave by these codes.
         */
        @AttrRes
        public static final int is_auto_play = 0x7f0400e9;
        @AttrRes
        public static final int itemBackground = 0x7f0400ea;
        @AttrRes
        public static final int itemIconTint = 0x7f0400eb;
        @AttrRes
        public static final int itemPadding = 0x7f0400ec;
        @AttrRes
        public static final int itemTextAppearance = 0x7f0400ed;
        @AttrRes
        public static final int itemTextColor = 0x7f0400ee;
        @AttrRes
        public static final int keylines = 0x7f0400ef;
        /**
         * The label attrs cover 0xf0 to 0xf6. labelTextPadding Bottom, Left, Right and Top run
         * alphabetically at 0xf2 to 0xf5.
         */
        @AttrRes
        public static final int labelBackground = 0x7f0400f0;
        @AttrRes
        public static final int labelTextColor = 0x7f0400f1;
        @AttrRes
        public static final int labelTextPaddingBottom = 0x7f0400f2;
        @AttrRes
        public static final int labelTextPaddingLeft = 0x7f0400f3;
        @AttrRes
        public static final int labelTextPaddingRight = 0x7f0400f4;
        @AttrRes
        public static final int labelTextPaddingTop = 0x7f0400f5;
        @AttrRes
        public static final int labelTextSize = 0x7f0400f6;
        /**
         * layout is 0xf7 and layoutManager 0xf8. Every layout_ name comes after both because 'M'
         * (0x4d) is lower than '_' (0x5f).
         */
        @AttrRes
        public static final int layout = 0x7f0400f7;
        @AttrRes
        public static final int layoutManager = 0x7f0400f8;
        @AttrRes
        public static final int layout_anchor = 0x7f0400f9;
        @AttrRes
        public static final int layout_anchorGravity = 0x7f0400fa;
        @AttrRes
        public static final int layout_behavior = 0x7f0400fb;
        @AttrRes
        public static final int layout_collapseMode = 0x7f0400fc;
        @AttrRes
        public static final int layout_collapseParallaxMultiplier = 0x7f0400fd;
        /**
         * layout_constraint names fill 0xfe to 0x11f, 34 entries. Baseline, Bottom, Dimension,
         * End, Guide, Height, Horizontal, Left, Right, Start, Top, Vertical and Width follow each
         * other by their first capital letter.
         */
        @AttrRes
        public static final int layout_constraintBaseline_creator = 0x7f0400fe;
        @AttrRes
        public static final int layout_constraintBaseline_toBaselineOf = 0x7f0400ff;
        @AttrRes
        public static final int layout_constraintBottom_creator = 0x7f040100;
        @AttrRes
        public static final int layout_constraintBottom_toBottomOf = 0x7f040101;
        @AttrRes
        public static final int layout_constraintBottom_toTopOf = 0x7f040102;
        @AttrRes
        public static final int layout_constraintDimensionRatio = 0x7f040103;
        @AttrRes
        public static final int layout_constraintEnd_toEndOf = 0x7f040104;
        @AttrRes
        public static final int layout_constraintEnd_toStartOf = 0x7f040105;
        @AttrRes
        public static final int layout_constraintGuide_begin = 0x7f040106;
        @AttrRes
        public static final int layout_constraintGuide_end = 0x7f040107;
        @AttrRes
        public static final int layout_constraintGuide_percent = 0x7f040108;
        @AttrRes
        public static final int layout_constraintHeight_default = 0x7f040109;
        @AttrRes
        public static final int layout_constraintHeight_max = 0x7f04010a;
        @AttrRes
        public static final int layout_constraintHeight_min = 0x7f04010b;
        @AttrRes
        public static final int layout_constraintHorizontal_bias = 0x7f04010c;
        @AttrRes
        public static final int layout_constraintHorizontal_chainStyle = 0x7f04010d;
        @AttrRes
        public static final int layout_constraintHorizontal_weight = 0x7f04010e;
        @AttrRes
        public static final int layout_constraintLeft_creator = 0x7f04010f;
        @AttrRes
        public static final int layout_constraintLeft_toLeftOf = 0x7f040110;
        @AttrRes
        public static final int layout_constraintLeft_toRightOf = 0x7f040111;
        @AttrRes
        public static final int layout_constraintRight_creator = 0x7f040112;
        @AttrRes
        public static final int layout_constraintRight_toLeftOf = 0x7f040113;
        @AttrRes
        public static final int layout_constraintRight_toRightOf = 0x7f040114;
        @AttrRes
        public static final int layout_constraintStart_toEndOf = 0x7f040115;
        @AttrRes
        public static final int layout_constraintStart_toStartOf = 0x7f040116;
        @AttrRes
        public static final int layout_constraintTop_creator = 0x7f040117;
        @AttrRes
        public static final int layout_constraintTop_toBottomOf = 0x7f040118;
        @AttrRes
        public static final int layout_constraintTop_toTopOf = 0x7f040119;
        @AttrRes
        public static final int layout_constraintVertical_bias = 0x7f04011a;
        @AttrRes
        public static final int layout_constraintVertical_chainStyle = 0x7f04011b;
        @AttrRes
        public static final int layout_constraintVertical_weight = 0x7f04011c;
        @AttrRes
        public static final int layout_constraintWidth_default = 0x7f04011d;
        @AttrRes
        public static final int layout_constraintWidth_max = 0x7f04011e;
        @AttrRes
        public static final int layout_constraintWidth_min = 0x7f04011f;
        @AttrRes
        public static final int layout_dodgeInsetEdges = 0x7f040120;
        @AttrRes
        public static final int layout_editor_absoluteX = 0x7f040121;
        @AttrRes
        public static final int layout_editor_absoluteY = 0x7f040122;
        @AttrRes
        public static final int layout_goneMarginBottom = 0x7f040123;
        @AttrRes
        public static final int layout_goneMarginEnd = 0x7f040124;
        @AttrRes
        public static final int layout_goneMarginLeft = 0x7f040125;
        @AttrRes
        public static final int layout_goneMarginRight = 0x7f040126;
        @AttrRes
        public static final int layout_goneMarginStart = 0x7f040127;
        @AttrRes
        public static final int layout_goneMarginTop = 0x7f040128;
        @AttrRes
        public static final int layout_insetEdge = 0x7f040129;
        @AttrRes
        public static final int layout_keyline = 0x7f04012a;
        @AttrRes
        public static final int layout_optimizationLevel = 0x7f04012b;
        @AttrRes
        public static final int layout_scrollFlags = 0x7f04012c;
        @AttrRes
        public static final int layout_scrollInterpolator = 0x7f04012d;
        /**
         * layout_srlBackgroundColor (0x12e) and layout_srlSpinnerStyle (0x12f) sit inside the
         * layout_ block, far from the srl attrs that start at 0x1ea. A shared prefix deep inside a
         * name does not group them.
         */
        @AttrRes
        public static final int layout_srlBackgroundColor = 0x7f04012e;
        @AttrRes
        public static final int layout_srlSpinnerStyle = 0x7f04012f;
        @AttrRes
        public static final int leftMenuView = 0x7f040130;
        @AttrRes
        public static final int lineMargin = 0x7f040131;
        @AttrRes
        public static final int listChoiceBackgroundIndicator = 0x7f040132;
        @AttrRes
        public static final int listDividerAlertDialog = 0x7f040133;
        @AttrRes
        public static final int listItemLayout = 0x7f040134;
        @AttrRes
        public static final int listLayout = 0x7f040135;
        @AttrRes
        public static final int listMenuViewStyle = 0x7f040136;
        @AttrRes
        public static final int listPopupWindowStyle = 0x7f040137;
        @AttrRes
        public static final int listPreferredItemHeight = 0x7f040138;
        @AttrRes
        public static final int listPreferredItemHeightLarge = 0x7f040139;
        @AttrRes
        public static final int listPreferredItemHeightSmall = 0x7f04013a;
        @AttrRes
        public static final int listPreferredItemPaddingLeft = 0x7f04013b;
        @AttrRes
        public static final int listPreferredItemPaddingRight = 0x7f04013c;
        @AttrRes
        public static final int logo = 0x7f04013d;
        @AttrRes
        public static final int logoDescription = 0x7f04013e;
        @AttrRes
        public static final int maxActionInlineWidth = 0x7f04013f;
        @AttrRes
        public static final int maxButtonHeight = 0x7f040140;
        @AttrRes
        public static final int maxRows = 0x7f040141;
        @AttrRes
        public static final int maxSelect = 0x7f040142;
        /**
         * The md_ attrs span 0x143 to 0x15f, 29 entries. The attr and dimen classes both contain
         * md_icon_max_size: here it is 0x7f040152, in the dimen class 0x7f0700d0.
         */
        @AttrRes
        public static final int md_background_color = 0x7f040143;
        @AttrRes
        public static final int md_btn_negative_selector = 0x7f040144;
        @AttrRes
        public static final int md_btn_neutral_selector = 0x7f040145;
        @AttrRes
        public static final int md_btn_positive_selector = 0x7f040146;
        @AttrRes
        public static final int md_btn_ripple_color = 0x7f040147;
        @AttrRes
        public static final int md_btn_stacked_selector = 0x7f040148;
        @AttrRes
        public static final int md_btnstacked_gravity = 0x7f040149;
        @AttrRes
        public static final int md_buttons_gravity = 0x7f04014a;
        @AttrRes
        public static final int md_content_color = 0x7f04014b;
        @AttrRes
        public static final int md_content_gravity = 0x7f04014c;
        @AttrRes
        public static final int md_dark_theme = 0x7f04014d;
        @AttrRes
        public static final int md_divider = 0x7f04014e;
        @AttrRes
        public static final int md_divider_color = 0x7f04014f;
        @AttrRes
        public static final int md_icon = 0x7f040150;
        @AttrRes
        public static final int md_icon_limit_icon_to_default_size = 0x7f040151;
        @AttrRes
        public static final int md_icon_max_size = 0x7f040152;
        @AttrRes
        public static final int md_item_color = 0x7f040153;
        @AttrRes
        public static final int md_items_gravity = 0x7f040154;
        @AttrRes
        public static final int md_link_color = 0x7f040155;
        @AttrRes
        public static final int md_list_selector = 0x7f040156;
        @AttrRes
        public static final int md_medium_font = 0x7f040157;
        @AttrRes
        public static final int md_negative_color = 0x7f040158;
        @AttrRes
        public static final int md_neutral_color = 0x7f040159;
        @AttrRes
        public static final int md_positive_color = 0x7f04015a;
        @AttrRes
        public static final int md_reduce_padding_no_title_no_buttons = 0x7f04015b;
        @AttrRes
        public static final int md_regular_font = 0x7f04015c;
        @AttrRes
        public static final int md_title_color = 0x7f04015d;
        @AttrRes
        public static final int md_title_gravity = 0x7f04015e;
        @AttrRes
        public static final int md_widget_color = 0x7f04015f;
        @AttrRes
        public static final int measureWithLargestChild = 0x7f040160;
        @AttrRes
        public static final int menu = 0x7f040161;
        /**
         * The four mh attrs take 0x162 to 0x165. They come before the mpb_ block because "mh"
         * sorts before "mp".
         */
        @AttrRes
        public static final int mhPrimaryColor = 0x7f040162;
        @AttrRes
        public static final int mhShadowColor = 0x7f040163;
        @AttrRes
        public static final int mhShadowRadius = 0x7f040164;
        @AttrRes
        public static final int mhShowBezierWave = 0x7f040165;
        /**
         * The mpb_ attrs fill 0x166 to 0x172, 13 entries. mpb_determinateCircularProgressStyle
         * comes first because 'd' is lowest among the words after the underscore.
         */
        @AttrRes
        public static final int mpb_determinateCircularProgressStyle = 0x7f040166;
        @AttrRes
        public static final int mpb_indeterminateTint = 0x7f040167;
        @AttrRes
        public static final int mpb_indeterminateTintMode = 0x7f040168;
        @AttrRes
        public static final int mpb_progressBackgroundTint = 0x7f040169;
        @AttrRes
        public static final int mpb_progressBackgroundTintMode = 0x7f04016a;
        @AttrRes
        public static final int mpb_progressStyle = 0x7f04016b;
        @AttrRes
        public static final int mpb_progressTint = 0x7f04016c;
        @AttrRes
        public static final int mpb_progressTintMode = 0x7f04016d;
        @AttrRes
        public static final int mpb_secondaryProgressTint = 0x7f04016e;
        @AttrRes
        public static final int mpb_secondaryProgressTintMode = 0x7f04016f;
        @AttrRes
        public static final int mpb_setBothDrawables = 0x7f040170;
        @AttrRes
        public static final int mpb_showProgressBackground = 0x7f040171;
        @AttrRes
        public static final int mpb_useIntrinsicPadding = 0x7f040172;
        @AttrRes
        public static final int msvPrimaryColor = 0x7f040173;
        @AttrRes
        public static final int msvViewportHeight = 0x7f040174;
        @AttrRes
        public static final int multiChoiceItemLayout = 0x7f040175;
        /**
         * The mv attrs run from 0x176 to 0x17c. The six mv_ names follow at 0x17d to 0x182 because
         * uppercase letters sort below '_'.
         */
        @AttrRes
        public static final int mvAnimDuration = 0x7f040176;
        @AttrRes
        public static final int mvDirection = 0x7f040177;
        @AttrRes
        public static final int mvGravity = 0x7f040178;
        @AttrRes
        public static final int mvInterval = 0x7f040179;
        @AttrRes
        public static final int mvSingleLine = 0x7f04017a;
        @AttrRes
        public static final int mvTextColor = 0x7f04017b;
        @AttrRes
        public static final int mvTextSize = 0x7f04017c;
        @AttrRes
        public static final int mv_backgroundColor = 0x7f04017d;
        @AttrRes
        public static final int mv_cornerRadius = 0x7f04017e;
        @AttrRes
        public static final int mv_isRadiusHalfHeight = 0x7f04017f;
        @AttrRes
        public static final int mv_isWidthHeightEqual = 0x7f040180;
        @AttrRes
        public static final int mv_strokeColor = 0x7f040181;
        @AttrRes
        public static final int mv_strokeWidth = 0x7f040182;
        @AttrRes
        public static final int navigationContentDescription = 0x7f040183;
        @AttrRes
        public static final int navigationIcon = 0x7f040184;
        @AttrRes
        public static final int navigationMode = 0x7f040185;
        @AttrRes
        public static final int numericModifiers = 0x7f040186;
        @AttrRes
        public static final int overlapAnchor = 0x7f040187;
        /**
         * paddingBottomNoButtons (0x188) through paddingTopNoTitle (0x18b) order Bottom, End,
         * Start, Top by their first capital letter.
         */
        @AttrRes
        public static final int paddingBottomNoButtons = 0x7f040188;
        @AttrRes
        public static final int paddingEnd = 0x7f040189;
        @AttrRes
        public static final int paddingStart = 0x7f04018a;
        @AttrRes
        public static final int paddingTopNoTitle = 0x7f04018b;
        @AttrRes
        public static final int panelBackground = 0x7f04018c;
        @AttrRes
        public static final int panelMenuListTheme = 0x7f04018d;
        @AttrRes
        public static final int panelMenuListWidth = 0x7f04018e;
        @AttrRes
        public static final int parting_line_color = 0x7f04018f;
        @AttrRes
        public static final int passwordToggleContentDescription = 0x7f040190;
        @AttrRes
        public static final int passwordToggleDrawable = 0x7f040191;
        @AttrRes
        public static final int passwordToggleEnabled = 0x7f040192;
        @AttrRes
        public static final int passwordToggleTint = 0x7f040193;
        @AttrRes
        public static final int passwordToggleTintMode = 0x7f040194;
        @AttrRes
        public static final int percent = 0x7f040195;
        @AttrRes
        public static final int phAccentColor = 0x7f040196;
        @AttrRes
        public static final int phPrimaryColor = 0x7f040197;
        @AttrRes
        public static final int point_color = 0x7f040198;
        @AttrRes
        public static final int popupMenuStyle = 0x7f040199;
        @AttrRes
        public static final int popupTheme = 0x7f04019a;
        @AttrRes
        public static final int popupWindowStyle = 0x7f04019b;
        @AttrRes
        public static final int preserveIconSpacing = 0x7f04019c;
        @AttrRes
        public static final int pressedTranslationZ = 0x7f04019d;
        @AttrRes
        public static final int priceTextColor = 0x7f04019e;
        @AttrRes
        public static final int progressBarPadding = 0x7f04019f;
        @AttrRes
        public static final int progressBarStyle = 0x7f0401a0;
        /**
         * The qrcv_ attrs take 0x1a1 to 0x1b2, 18 entries. The qrcv_is names sit together at 0x1a9
         * to 0x1ab because "is" shares a prefix after qrcv_.
         */
        @AttrRes
        public static final int qrcv_animTime = 0x7f0401a1;
        @AttrRes
        public static final int qrcv_borderColor = 0x7f0401a2;
        @AttrRes
        public static final int qrcv_borderSize = 0x7f0401a3;
        @AttrRes
        public static final int qrcv_cornerColor = 0x7f0401a4;
        @AttrRes
        public static final int qrcv_cornerLength = 0x7f0401a5;
        @AttrRes
        public static final int qrcv_cornerSize = 0x7f0401a6;
        @AttrRes
        public static final int qrcv_customGridScanLineDrawable = 0x7f0401a7;
        @AttrRes
        public static final int qrcv_customScanLineDrawable = 0x7f0401a8;
        @AttrRes
        public static final int qrcv_isCenterVertical = 0x7f0401a9;
        @AttrRes
        public static final int qrcv_isScanLineReverse = 0x7f0401aa;
        @AttrRes
        public static final int qrcv_isShowDefaultScanLineDrawable = 0x7f0401ab;
        @AttrRes
        public static final int qrcv_maskColor = 0x7f0401ac;
        @AttrRes
        public static final int qrcv_rectWidth = 0x7f0401ad;
        @AttrRes
        public static final int qrcv_scanLineColor = 0x7f0401ae;
        @AttrRes
        public static final int qrcv_scanLineMargin = 0x7f0401af;
        @AttrRes
        public static final int qrcv_scanLineSize = 0x7f0401b0;
        @AttrRes
        public static final int qrcv_toolbarHeight = 0x7f0401b1;
        @AttrRes
        public static final int qrcv_topOffset = 0x7f0401b2;
        @AttrRes
        public static final int queryBackground = 0x7f0401b3;
        @AttrRes
        public static final int queryHint = 0x7f0401b4;
        @AttrRes
        public static final int radioButtonStyle = 0x7f0401b5;
        @AttrRes
        public static final int ratingBarStyle = 0x7f0401b6;
        @AttrRes
        public static final int ratingBarStyleIndicator = 0x7f0401b7;
        @AttrRes
        public static final int ratingBarStyleSmall = 0x7f0401b8;
        @AttrRes
        public static final int reverseLayout = 0x7f0401b9;
        @AttrRes
        public static final int rightMenuView = 0x7f0401ba;
        @AttrRes
        public static final int rippleColor = 0x7f0401bb;
        @AttrRes
        public static final int rowSpacing = 0x7f0401bc;
        @AttrRes
        public static final int rtl = 0x7f0401bd;
        @AttrRes
        public static final int scrimAnimationDuration = 0x7f0401be;
        @AttrRes
        public static final int scrimVisibleHeightTrigger = 0x7f0401bf;
        @AttrRes
        public static final int scroll_time = 0x7f0401c0;
        @AttrRes
        public static final int searchHintIcon = 0x7f0401c1;
        @AttrRes
        public static final int searchIcon = 0x7f0401c2;
        @AttrRes
        public static final int searchViewStyle = 0x7f0401c3;
        @AttrRes
        public static final int seekBarStyle = 0x7f0401c4;
        @AttrRes
        public static final int selectType = 0x7f0401c5;
        @AttrRes
        public static final int selectableItemBackground = 0x7f0401c6;
        @AttrRes
        public static final int selectableItemBackgroundBorderless = 0x7f0401c7;
        @AttrRes
        public static final int shhDropHeight = 0x7f0401c8;
        @AttrRes
        public static final int shhEnableFadeAnimation = 0x7f0401c9;
        @AttrRes
        public static final int shhLineWidth = 0x7f0401ca;
        @AttrRes
        public static final int shhText = 0x7f0401cb;
        @AttrRes
        public static final int showAsAction = 0x7f0401cc;
        @AttrRes
        public static final int showDividers = 0x7f0401cd;
        @AttrRes
        public static final int showText = 0x7f0401ce;
        @AttrRes
        public static final int showTitle = 0x7f0401cf;
        @AttrRes
        public static final int singleChoiceItemLayout = 0x7f0401d0;
        @AttrRes
        public static final int spanCount = 0x7f0401d1;
        @AttrRes
        public static final int spinBars = 0x7f0401d2;
        @AttrRes
        public static final int spinnerDropDownItemStyle = 0x7f0401d3;
        @AttrRes
        public static final int spinnerStyle = 0x7f0401d4;
        @AttrRes
        public static final int splitTrack = 0x7f0401d5;
        /**
         * The srb_ attrs cover 0x1d6 to 0x1e8, 19 entries. srcCompat at 0x1e9 follows because
         * "src" sorts after "srb".
         */
        @AttrRes
        public static final int srb_backgroundColor = 0x7f0401d6;
        @AttrRes
        public static final int srb_borderColor = 0x7f0401d7;
        @AttrRes
        public static final int srb_drawBorderEnabled = 0x7f0401d8;
        @AttrRes
        public static final int srb_fillColor = 0x7f0401d9;
        @AttrRes
        public static final int srb_gravity = 0x7f0401da;
        @AttrRes
        public static final int srb_isIndicator = 0x7f0401db;
        @AttrRes
        public static final int srb_maxStarSize = 0x7f0401dc;
        @AttrRes
        public static final int srb_numberOfStars = 0x7f0401dd;
        @AttrRes
        public static final int srb_pressedBackgroundColor = 0x7f0401de;
        @AttrRes
        public static final int srb_pressedBorderColor = 0x7f0401df;
        @AttrRes
        public static final int srb_pressedFillColor = 0x7f0401e0;
        @AttrRes
        public static final int srb_pressedStarBackgroundColor = 0x7f0401e1;
        @AttrRes
        public static final int srb_rating = 0x7f0401e2;
        @AttrRes
        public static final int srb_starBackgroundColor = 0x7f0401e3;
        @AttrRes
        public static final int srb_starBorderWidth = 0x7f0401e4;
        @AttrRes
        public static final int srb_starCornerRadius = 0x7f0401e5;
        @AttrRes
        public static final int srb_starSize = 0x7f0401e6;
        @AttrRes
        public static final int srb_starsSeparation = 0x7f0401e7;
        @AttrRes
        public static final int srb_stepSize = 0x7f0401e8;
        @AttrRes
        public static final int srcCompat = 0x7f0401e9;
        /**
         * The srl attrs fill 0x1ea to 0x219, 48 entries, the largest attr prefix group. They are
         * apart from the two layout_srl names at 0x12e and 0x12f.
         */
        @AttrRes
        public static final int srlAccentColor = 0x7f0401ea;
        @AttrRes
        public static final int srlAnimatingColor = 0x7f0401eb;
        @AttrRes
        public static final int srlClassicsSpinnerStyle = 0x7f0401ec;
        @AttrRes
        public static final int srlDisableContentWhenLoading = 0x7f0401ed;
        @AttrRes
        public static final int srlDisableContentWhenRefresh = 0x7f0401ee;
        @AttrRes
        public static final int srlDragRate = 0x7f0401ef;
        @AttrRes
        public static final int srlDrawableArrow = 0x7f0401f0;
        @AttrRes
        public static final int srlDrawableArrowSize = 0x7f0401f1;
        @AttrRes
        public static final int srlDrawableMarginRight = 0x7f0401f2;
        @AttrRes
        public static final int srlDrawableProgress = 0x7f0401f3;
        @AttrRes
        public static final int srlDrawableProgressSize = 0x7f0401f4;
        @AttrRes
        public static final int srlDrawableSize = 0x7f0401f5;
        @AttrRes
        public static final int srlEnableAutoLoadMore = 0x7f0401f6;
        @AttrRes
        public static final int srlEnableClipFooterWhenFixedBehind = 0x7f0401f7;
        @AttrRes
        public static final int srlEnableClipHeaderWhenFixedBehind = 0x7f0401f8;
        @AttrRes
        public static final int srlEnableFooterFollowWhenLoadFinished = 0x7f0401f9;
        @AttrRes
        public static final int srlEnableFooterTranslationContent = 0x7f0401fa;
        @AttrRes
        public static final int srlEnableHeaderTranslationContent = 0x7f0401fb;
        @AttrRes
        public static final int srlEnableHorizontalDrag = 0x7f0401fc;
        @AttrRes
        public static final int srlEnableLastTime = 0x7f0401fd;
        @AttrRes
        public static final int srlEnableLoadMore = 0x7f0401fe;
        @AttrRes
        public static final int srlEnableLoadMoreWhenContentNotFull = 0x7f0401ff;
        @AttrRes
        public static final int srlEnableNestedScrolling = 0x7f040200;
        @AttrRes
        public static final int srlEnableOverScrollBounce = 0x7f040201;
        @AttrRes
        public static final int srlEnableOverScrollDrag = 0x7f040202;
        @AttrRes
        public static final int srlEnablePreviewInEditMode = 0x7f040203;
        @AttrRes
        public static final int srlEnablePureScrollMode = 0x7f040204;
        @AttrRes
        public static final int srlEnableRefresh = 0x7f040205;
        @AttrRes
        public static final int srlEnableScrollContentWhenLoaded = 0x7f040206;
        @AttrRes
        public static final int srlEnableScrollContentWhenRefreshed = 0x7f040207;
        @AttrRes
        public static final int srlFinishDuration = 0x7f040208;
        @AttrRes
        public static final int srlFixedFooterViewId = 0x7f040209;
        @AttrRes
        public static final int srlFixedHeaderViewId = 0x7f04020a;
        @AttrRes
        public static final int srlFooterHeight = 0x7f04020b;
        @AttrRes
        public static final int srlFooterInsetStart = 0x7f04020c;
        @AttrRes
        public static final int srlFooterMaxDragRate = 0x7f04020d;
        @AttrRes
        public static final int srlFooterTriggerRate = 0x7f04020e;
        @AttrRes
        public static final int srlHeaderHeight = 0x7f04020f;
        @AttrRes
        public static final int srlHeaderInsetStart = 0x7f040210;
        @AttrRes
        public static final int srlHeaderMaxDragRate = 0x7f040211;
        @AttrRes
        public static final int srlHeaderTriggerRate = 0x7f040212;
        @AttrRes
        public static final int srlIndicatorColor = 0x7f040213;
        @AttrRes
        public static final int srlNormalColor = 0x7f040214;
        @AttrRes
        public static final int srlPrimaryColor = 0x7f040215;
        @AttrRes
        public static final int srlReboundDuration = 0x7f040216;
        @AttrRes
        public static final int srlTextSizeTime = 0x7f040217;
        @AttrRes
        public static final int srlTextSizeTitle = 0x7f040218;
        @AttrRes
        public static final int srlTextTimeMarginTop = 0x7f040219;
        @AttrRes
        public static final int stackFromEnd = 0x7f04021a;
        /**
         * The three state_ attrs run from 0x21b to 0x21d. state_collapsed sorts before
         * state_collapsible because 'e' is lower than 'i'.
         */
        @AttrRes
        public static final int state_above_anchor = 0x7f04021b;
        @AttrRes
        public static final int state_collapsed = 0x7f04021c;
        @AttrRes
        public static final int state_collapsible = 0x7f04021d;
        @AttrRes
        public static final int statusBarBackground = 0x7f04021e;
        @AttrRes
        public static final int statusBarScrim = 0x7f04021f;
        @AttrRes
        public static final int subMenuArrow = 0x7f040220;
        @AttrRes
        public static final int submitBackground = 0x7f040221;
        @AttrRes
        public static final int subtitle = 0x7f040222;
        @AttrRes
        public static final int subtitleTextAppearance = 0x7f040223;
        @AttrRes
        public static final int subtitleTextColor = 0x7f040224;
        @AttrRes
        public static final int subtitleTextStyle = 0x7f040225;
        @AttrRes
        public static final int suggestionRowLayout = 0x7f040226;
        @AttrRes
        public static final int switchMinWidth = 0x7f040227;
        @AttrRes
        public static final int switchPadding = 0x7f040228;
        @AttrRes
        public static final int switchStyle = 0x7f040229;
        @AttrRes
        public static final int switchTextAppearance = 0x7f04022a;
        /**
         * The tab attrs cover 0x22b to 0x23a, 16 entries. tabPadding (0x233) precedes its Bottom,
         * End, Start and Top forms because it is their common prefix.
         */
        @AttrRes
        public static final int tabBackground = 0x7f04022b;
        @AttrRes
        public static final int tabContentStart = 0x7f04022c;
        @AttrRes
        public static final int tabGravity = 0x7f04022d;
        @AttrRes
        public static final int tabIndicatorColor = 0x7f04022e;
        @AttrRes
        public static final int tabIndicatorHeight = 0x7f04022f;
        @AttrRes
        public static final int tabMaxWidth = 0x7f040230;
        @AttrRes
        public static final int tabMinWidth = 0x7f040231;
        @AttrRes
        public static final int tabMode = 0x7f040232;
        @AttrRes
        public static final int tabPadding = 0x7f040233;
        @AttrRes
        public static final int tabPaddingBottom = 0x7f040234;
        @AttrRes
        public static final int tabPaddingEnd = 0x7f040235;
        @AttrRes
        public static final int tabPaddingStart = 0x7f040236;
        @AttrRes
        public static final int tabPaddingTop = 0x7f040237;
        @AttrRes
        public static final int tabSelectedTextColor = 0x7f040238;
        @AttrRes
        public static final int tabTextAppearance = 0x7f040239;
        @AttrRes
        public static final int tabTextColor = 0x7f04023a;
        @AttrRes
        public static final int textAllCaps = 0x7f04023b;
        @AttrRes
        public static final int textAppearanceLargePopupMenu = 0x7f04023c;
        @AttrRes
        public static final int textAppearanceListItem = 0x7f04023d;
        @AttrRes
        public static final int textAppearanceListItemSecondary = 0x7f04023e;
        @AttrRes
        public static final int textAppearanceListItemSmall = 0x7f04023f;
        @AttrRes
        public static final int textAppearancePopupMenuHeader = 0x7f040240;
        @AttrRes
        public static final int textAppearanceSearchResultSubtitle = 0x7f040241;
        @AttrRes
        public static final int textAppearanceSearchResultTitle = 0x7f040242;
        @AttrRes
        public static final int textAppearanceSmallPopupMenu = 0x7f040243;
        @AttrRes
        public static final int textColorAlertDialogListItem = 0x7f040244;
        @AttrRes
        public static final int textColorError = 0x7f040245;
        @AttrRes
        public static final int textColorSearchUrl = 0x7f040246;
        @AttrRes
        public static final int thPrimaryColor = 0x7f040247;
        @AttrRes
        public static final int theme = 0x7f040248;
        @AttrRes
        public static final int thickness = 0x7f040249;
        @AttrRes
        public static final int thumbTextPadding = 0x7f04024a;
        @AttrRes
        public static final int thumbTint = 0x7f04024b;
        @AttrRes
        public static final int thumbTintMode = 0x7f04024c;
        @AttrRes
        public static final int tickMark = 0x7f04024d;
        @AttrRes
        public static final int tickMarkTint = 0x7f04024e;
        @AttrRes
        public static final int tickMarkTintMode = 0x7f04024f;
        @AttrRes
        public static final int tint = 0x7f040250;
        @AttrRes
        public static final int tintMode = 0x7f040251;
        /**
         * title is 0x252. The camel-case title names follow up to 0x25c, then title_background
         * through title_textsize at 0x25d to 0x260, because uppercase letters are lower than '_'.
         */
        @AttrRes
        public static final int title = 0x7f040252;
        @AttrRes
        public static final int titleEnabled = 0x7f040253;
        @AttrRes
        public static final int titleMargin = 0x7f040254;
        @AttrRes
        public static final int titleMarginBottom = 0x7f040255;
        @AttrRes
        public static final int titleMarginEnd = 0x7f040256;
        @AttrRes
        public static final int titleMarginStart = 0x7f040257;
        @AttrRes
        public static final int titleMarginTop = 0x7f040258;
        @AttrRes
        public static final int titleMargins = 0x7f040259;
        @AttrRes
        public static final int titleTextAppearance = 0x7f04025a;
        @AttrRes
        public static final int titleTextColor = 0x7f04025b;
        @AttrRes
        public static final int titleTextStyle = 0x7f04025c;
        @AttrRes
        public static final int title_background = 0x7f04025d;
        @AttrRes
        public static final int title_height = 0x7f04025e;
        @AttrRes
        public static final int title_textcolor = 0x7f04025f;
        @AttrRes
        public static final int title_textsize = 0x7f040260;
        /**
         * The tl_ attrs fill 0x261 to 0x284, 36 entries. tl_textAllCaps through
         * tl_textUnselectColor precede tl_textsize because uppercase letters sort below lowercase
         * 's'.
         */
        @AttrRes
        public static final int tl_bar_color = 0x7f040261;
        @AttrRes
        public static final int tl_bar_stroke_color = 0x7f040262;
        @AttrRes
        public static final int tl_bar_stroke_width = 0x7f040263;
        @AttrRes
        public static final int tl_divider_color = 0x7f040264;
        @AttrRes
        public static final int tl_divider_padding = 0x7f040265;
        @AttrRes
        public static final int tl_divider_width = 0x7f040266;
        @AttrRes
        public static final int tl_iconGravity = 0x7f040267;
        @AttrRes
        public static final int tl_iconHeight = 0x7f040268;
        @AttrRes
        public static final int tl_iconMargin = 0x7f040269;
        @AttrRes
        public static final int tl_iconVisible = 0x7f04026a;
        @AttrRes
        public static final int tl_iconWidth = 0x7f04026b;
        @AttrRes
        public static final int tl_indicator_anim_duration = 0x7f04026c;
        @AttrRes
        public static final int tl_indicator_anim_enable = 0x7f04026d;
        @AttrRes
        public static final int tl_indicator_bounce_enable = 0x7f04026e;
        @AttrRes
        public static final int tl_indicator_color = 0x7f04026f;
        @AttrRes
        public static final int tl_indicator_corner_radius = 0x7f040270;
        @AttrRes
        public static final int tl_indicator_gravity = 0x7f040271;
        @AttrRes
        public static final int tl_indicator_height = 0x7f040272;
        @AttrRes
        public static final int tl_indicator_margin_bottom = 0x7f040273;
        @AttrRes
        public static final int tl_indicator_margin_left = 0x7f040274;
        @AttrRes
        public static final int tl_indicator_margin_right = 0x7f040275;
        @AttrRes
        public static final int tl_indicator_margin_top = 0x7f040276;
        @AttrRes
        public static final int tl_indicator_style = 0x7f040277;
        @AttrRes
        public static final int tl_indicator_width = 0x7f040278;
        @AttrRes
        public static final int tl_indicator_width_equal_title = 0x7f040279;
        @AttrRes
        public static final int tl_tab_padding = 0x7f04027a;
        @AttrRes
        public static final int tl_tab_space_equal = 0x7f04027b;
        @AttrRes
        public static final int tl_tab_width = 0x7f04027c;
        @AttrRes
        public static final int tl_textAllCaps = 0x7f04027d;
        @AttrRes
        public static final int tl_textBold = 0x7f04027e;
        @AttrRes
        public static final int tl_textSelectColor = 0x7f04027f;
        @AttrRes
        public static final int tl_textUnselectColor = 0x7f040280;
        @AttrRes
        public static final int tl_textsize = 0x7f040281;
        @AttrRes
        public static final int tl_underline_color = 0x7f040282;
        @AttrRes
        public static final int tl_underline_gravity = 0x7f040283;
        @AttrRes
        public static final int tl_underline_height = 0x7f040284;
        /**
         * toolbarId, toolbarNavigationButtonStyle and toolbarStyle take 0x285 to 0x287 in the
         * order I, N, S.
         */
        @AttrRes
        public static final int toolbarId = 0x7f040285;
        @AttrRes
        public static final int toolbarNavigationButtonStyle = 0x7f040286;
        @AttrRes
        public static final int toolbarStyle = 0x7f040287;
        @AttrRes
        public static final int tooltipForegroundColor = 0x7f040288;
        @AttrRes
        public static final int tooltipFrameBackground = 0x7f040289;
        @AttrRes
        public static final int tooltipText = 0x7f04028a;
        @AttrRes
        public static final int track = 0x7f04028b;
        @AttrRes
        public static final int trackTint = 0x7f04028c;
        @AttrRes
        public static final int trackTintMode = 0x7f04028d;
        @AttrRes
        public static final int useCompatPadding = 0x7f04028e;
        @AttrRes
        public static final int useStockLayout = 0x7f04028f;
        @AttrRes
        public static final int voiceIcon = 0x7f040290;
        /**
         * The window attrs span 0x291 to 0x29a, ten entries. windowFixed names precede
         * windowMinWidth names because 'F' is lower than 'M'.
         */
        @AttrRes
        public static final int windowActionBar = 0x7f040291;
        @AttrRes
        public static final int windowActionBarOverlay = 0x7f040292;
        @AttrRes
        public static final int windowActionModeOverlay = 0x7f040293;
        @AttrRes
        public static final int windowFixedHeightMajor = 0x7f040294;
        @AttrRes
        public static final int windowFixedHeightMinor = 0x7f040295;
        @AttrRes
        public static final int windowFixedWidthMajor = 0x7f040296;
        @AttrRes
        public static final int windowFixedWidthMinor = 0x7f040297;
        @AttrRes
        public static final int windowMinWidthMajor = 0x7f040298;
        @AttrRes
        public static final int windowMinWidthMinor = 0x7f040299;
        @AttrRes
        public static final int windowNoTitle = 0x7f04029a;
        @AttrRes
        public static final int wordMargin = 0x7f04029b;
        /**
         * The four wsh attrs end the class. wshShadowRadius is entry 0x29f, 671 in decimal, giving
         * 672 attr fields with entry 0.
         */
        @AttrRes
        public static final int wshAccentColor = 0x7f04029c;
        @AttrRes
        public static final int wshPrimaryColor = 0x7f04029d;
        @AttrRes
        public static final int wshShadowColor = 0x7f04029e;
        @AttrRes
        public static final int wshShadowRadius = 0x7f04029f;
    }

    /**
     * Type byte 0x03, 27 entries at 0x7f030000 to 0x7f03001a. Depending on how an array is
     * defined, read it with getStringArray, getIntArray or obtainTypedArray. A TypedArray from
     * obtainTypedArray must be recycled after use. The ID alone does not tell which kind of array
     * it names.
     */
    public static final class array {
        /**
         * integral is entry 0x00. It sorts ahead of every smssdk_ name because 'i' is lower than
         * 's'.
         */
        @ArrayRes
        public static final int integral = 0x7f030000;
        /**
         * The smssdk_country_group_ arrays take 0x01 to 0x1a, one per letter a to z. Each entry
         * index equals its letter's place in the alphabet; for example, group_m is 0x0d = 13.
         * Adding an offset to one of these IDs to reach another works only while this consecutive
         * numbering holds. Any array whose name sorts among them would break it.
         */
        @ArrayRes
        public static final int smssdk_country_group_a = 0x7f030001;
        @ArrayRes
        public static final int smssdk_country_group_b = 0x7f030002;
        @ArrayRes
        public static final int smssdk_country_group_c = 0x7f030003;
        @ArrayRes
        public static final int smssdk_country_group_d = 0x7f030004;
        @ArrayRes
        public static final int smssdk_country_group_e = 0x7f030005;
        @ArrayRes
        public static final int smssdk_country_group_f = 0x7f030006;
        @ArrayRes
        public static final int smssdk_country_group_g = 0x7f030007;
        @ArrayRes
        public static final int smssdk_country_group_h = 0x7f030008;
        @ArrayRes
        public static final int smssdk_country_group_i = 0x7f030009;
        @ArrayRes
        public static final int smssdk_country_group_j = 0x7f03000a;
        @ArrayRes
        public static final int smssdk_country_group_k = 0x7f03000b;
        @ArrayRes
        public static final int smssdk_country_group_l = 0x7f03000c;
        @ArrayRes
        public static final int smssdk_country_group_m = 0x7f03000d;
        @ArrayRes
        public static final int smssdk_country_group_n = 0x7f03000e;
        @ArrayRes
        public static final int smssdk_country_group_o = 0x7f03000f;
        @ArrayRes
        public static final int smssdk_country_group_p = 0x7f030010;
        @ArrayRes
        public static final int smssdk_country_group_q = 0x7f030011;
        @ArrayRes
        public static final int smssdk_country_group_r = 0x7f030012;
        @ArrayRes
        public static final int smssdk_country_group_s = 0x7f030013;
        @ArrayRes
        public static final int smssdk_country_group_t = 0x7f030014;
        @ArrayRes
        public static final int smssdk_country_group_u = 0x7f030015;
        @ArrayRes
        public static final int smssdk_country_group_v = 0x7f030016;
        @ArrayRes
        public static final int smssdk_country_group_w = 0x7f030017;
        @ArrayRes
        public static final int smssdk_country_group_x = 0x7f030018;
        @ArrayRes
        public static final int smssdk_country_group_y = 0x7f030019;
        /**
         * group_z is entry 0x1a, 26 in decimal, the last array. That gives 27 array fields
         * counting integral at 0.
         */
        @ArrayRes
        public static final int smssdk_country_group_z = 0x7f03001a;
    }
}
