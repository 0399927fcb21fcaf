package com.dorritra.hujumall;

import android.support.annotation.ArrayRes;
import android.support.annotation.AttrRes;

/**
 * Holds resource IDs as compile-time constants. Each field is a static final int with a literal
 * value, so the compiler copies the number into every class that reads it. A changed value
 * therefore reaches callers only after they are recompiled too. Because the fields are constant
 * expressions, they can also appear in annotation values and switch case labels, where fields that
 * are not constants would not compile. The class is final and only nests holders of constants, so
 * it keeps no state and is never instantiated.
 */
public final class R2 {
  /**
   * Attribute IDs, all in the 0x7f04xxxx range. Each value follows the Android layout 0xPPTTEEEE:
   * package byte 0x7f, type byte 0x04 for attributes, then a 16-bit entry index. The entries here
   * run without gaps from 0x01bc to 0x029f, that is 444 to 671, which makes 228 consecutive
   * attributes ascending in the same ASCII order as their names.
   */
  public static final class attr {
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
     * The srb_ attributes sit together from 0x01d6 to 0x01e8, 19 IDs in a row.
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
     * The srl-prefixed attributes run from 0x01ea to 0x0219, 48 IDs in a row. They are adjacent
     * only because of how their names sort, so code should never derive one of them from another
     * by adding an offset.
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
     * The tl_ attributes follow each other from 0x0261 to 0x0284, 36 IDs, with the underscore
     * placing them after the title entries in ASCII order.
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
    @AttrRes
    public static final int wshAccentColor = 0x7f04029c;
    @AttrRes
    public static final int wshPrimaryColor = 0x7f04029d;
    @AttrRes
    public static final int wshShadowColor = 0x7f04029e;
    /**
     * Last attribute entry, 0x029f = 671. Every value must equal the ID of the same name in the
     * app's resource table. A mismatched number still compiles, but lookups with it resolve a
     * different resource or fail with Resources.NotFoundException.
     */
    @AttrRes
    public static final int wshShadowRadius = 0x7f04029f;
  }

  /**
   * Array resource IDs, type byte 0x03, with entries numbered from 0x0000. Arrays come before
   * attributes in numeric order because their type byte is lower, not because of their names.
   */
  public static final class array {
    @ArrayRes
    public static final int integral = 0x7f030000;
    /**
     * The lettered group entries follow in letter order, a = 0x0001 through z = 0x001a, so
     * group_k, the eleventh, is 0x000b.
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
     * Last array entry, 0x001a = 26, giving 27 arrays in all with integral at 0x0000.
     */
    @ArrayRes
    public static final int smssdk_country_group_z = 0x7f03001a;
  }
}
