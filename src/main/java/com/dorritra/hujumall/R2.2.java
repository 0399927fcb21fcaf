package com.dorritra.hujumall;

import android.support.annotation.DimenRes;
import android.support.annotation.DrawableRes;

/**
 * Holds resource ids as static final int fields with constant initializers, so each one is a
 * compile-time constant. That lets them appear where Java demands constants, such as annotation
 * arguments and switch case labels. The catch is that javac copies the number into every class
 * that reads it. A changed value only takes effect in callers that are recompiled as well.
 */
public final class R2 {

	/**
	 * Every drawable id here shares the high 16 bits 0x7f08: package byte 0x7f, then type byte
	 * 0x08. The low 16 bits are the entry index within that type, so 0x7f080127 is entry 0x0127,
	 * which is 295. Each number must equal the id in the packaged resource table. A mismatched
	 * number makes Resources resolve a different entry of the same type, or throw
	 * Resources.NotFoundException.
	 */
	public static final class drawable {
		@DrawableRes
		public static final int ssdk_weibo_empty_failed = 0x7f080127;
		@DrawableRes
		public static final int store_category_item_bg_selector = 0x7f080128;
		@DrawableRes
		public static final int store_type_lab_shape = 0x7f080129;
		@DrawableRes
		public static final int text_grey_white_selector = 0x7f08012a;
		@DrawableRes
		public static final int text_white_press_selector = 0x7f08012b;
		@DrawableRes
		public static final int text_yellow_press_selector = 0x7f08012c;
		@DrawableRes
		public static final int toggle_chkbox_selector = 0x7f08012d;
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
		@DrawableRes
		public static final int white_btn_round_bg_shape = 0x7f080135;
		@DrawableRes
		public static final int white_layout_round_bg_shape = 0x7f080136;
		@DrawableRes
		public static final int white_radius = 0x7f080137;
		@DrawableRes
		public static final int yellow_btn_bg_shape = 0x7f080138;
		@DrawableRes
		public static final int yellow_btn_hollow_shape = 0x7f080139;
		/**
		 * The numeric suffix is part of the name, so yellow_btn_hollow_shape2 and
		 * yellow_btn_hollow_shape3 sort right after yellow_btn_hollow_shape and take the next two
		 * indices, 0x13a and 0x13b.
		 */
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
		@DrawableRes
		public static final int yugao_txt_bg_shape = 0x7f080140;
	}

	/**
	 * Dimen ids use type byte 0x07 and run without gaps from 0x7f070000,
	 * abc_action_bar_content_inset_material at entry 0, to 0x7f0700fd, tooltip_y_offset_touch at
	 * entry 253. That makes 254 entries, numbered in name order. Adding or removing one dimen
	 * shifts the id of every entry after it. The block therefore has to match the resource table
	 * as a whole; editing single lines breaks that.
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
		 * Only the id is stored here. The size, its unit and any per-configuration variants live
		 * in the resource table and are read at runtime, for example through
		 * Resources.getDimensionPixelSize.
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
		 * Entries are ordered by characters, not by numeric value. album_dp_10 (0x7f07004e) and
		 * album_dp_100 (0x7f07004f) come before album_dp_15 (0x7f070050) and album_dp_2
		 * (0x7f070051). Code must refer to these by name, because the id sequence says nothing
		 * about which size is larger.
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
		 * The same character order applies here: dp_10 (0x7f0700a4) sorts ahead of dp_4
		 * (0x7f0700a5) and dp_40 (0x7f0700a6).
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
		@DimenRes
		public static final int item_touch_helper_max_drag_scroll_per_frame = 0x7f0700b2;
		@DimenRes
		public static final int item_touch_helper_swipe_escape_max_velocity = 0x7f0700b3;
		@DimenRes
		public static final int item_touch_helper_swipe_escape_velocity = 0x7f0700b4;
		@DimenRes
		public static final int login_edit_height = 0x7f0700b5;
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
		 * An id records only a type and an index, not a unit or a magnitude. Whether sp_12 holds a
		 * scaled-pixel size depends on the resource itself, not on this name or number. The same
		 * goes for the alpha-named entries, which are plain dimen-type ids like the rest.
		 */
		@DimenRes
		public static final int sp_12 = 0x7f0700f3;
		@DimenRes
		public static final int sp_14 = 0x7f0700f4;
		@DimenRes
		public static final int sp_16 = 0x7f0700f5;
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
}
