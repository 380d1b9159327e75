package tl.android.mod.menu;

import androidx.annotation.AnimRes;
import androidx.annotation.ArrayRes;
import androidx.annotation.AttrRes;

// Nested resource classes for attr, array and anim, each holding resource ID constants.
public final class R2 {
  /**
   * Animation IDs run from 1 to 35, one apart, in the same alphabetical order as the names. The
   * array ID then starts at 36, so no value is shared between the anim and array groups.
   */
  public static final class anim {
    /**
     * Each field is a static final int set from a literal, which makes it a compile-time constant.
     * javac copies the number into every class that reads it, and the field can be used as an
     * annotation argument or a switch case label. A changed value therefore takes effect only in
     * classes recompiled after the change.
     */
    @AnimRes
    public static final int abc_fade_in = 1;

    @AnimRes
    public static final int abc_fade_out = 2;

    @AnimRes
    public static final int abc_grow_fade_in_from_bottom = 3;

    @AnimRes
    public static final int abc_popup_enter = 4;

    @AnimRes
    public static final int abc_popup_exit = 5;

    @AnimRes
    public static final int abc_shrink_fade_out_from_bottom = 6;

    @AnimRes
    public static final int abc_slide_in_bottom = 7;

    @AnimRes
    public static final int abc_slide_in_top = 8;

    @AnimRes
    public static final int abc_slide_out_bottom = 9;

    @AnimRes
    public static final int abc_slide_out_top = 10;

    @AnimRes
    public static final int abc_tooltip_enter = 11;

    @AnimRes
    public static final int abc_tooltip_exit = 12;

    @AnimRes
    public static final int btn_checkbox_to_checked_box_inner_merged_animation = 13;

    @AnimRes
    public static final int btn_checkbox_to_checked_box_outer_merged_animation = 14;

    @AnimRes
    public static final int btn_checkbox_to_checked_icon_null_animation = 15;

    @AnimRes
    public static final int btn_checkbox_to_unchecked_box_inner_merged_animation = 16;

    @AnimRes
    public static final int btn_checkbox_to_unchecked_check_path_merged_animation = 17;

    @AnimRes
    public static final int btn_checkbox_to_unchecked_icon_null_animation = 18;

    @AnimRes
    public static final int btn_radio_to_off_mtrl_dot_group_animation = 19;

    @AnimRes
    public static final int btn_radio_to_off_mtrl_ring_outer_animation = 20;

    @AnimRes
    public static final int btn_radio_to_off_mtrl_ring_outer_path_animation = 21;

    @AnimRes
    public static final int btn_radio_to_on_mtrl_dot_group_animation = 22;

    @AnimRes
    public static final int btn_radio_to_on_mtrl_ring_outer_animation = 23;

    @AnimRes
    public static final int btn_radio_to_on_mtrl_ring_outer_path_animation = 24;

    @AnimRes
    public static final int design_bottom_sheet_slide_in = 25;

    @AnimRes
    public static final int design_bottom_sheet_slide_out = 26;

    @AnimRes
    public static final int design_snackbar_in = 27;

    @AnimRes
    public static final int design_snackbar_out = 28;

    @AnimRes
    public static final int fragment_close_enter = 29;

    @AnimRes
    public static final int fragment_close_exit = 30;

    @AnimRes
    public static final int fragment_fade_enter = 31;

    @AnimRes
    public static final int fragment_fade_exit = 32;

    @AnimRes
    public static final int fragment_fast_out_extra_slow_in = 33;

    @AnimRes
    public static final int fragment_open_enter = 34;

    @AnimRes
    public static final int fragment_open_exit = 35;
  }

  /**
   * Holds a single ID, 36, the next number after the last animation ID, 35.
   */
  public static final class array {
    @ArrayRes
    public static final int questions_arrays = 36;
  }

  /**
   * Attribute IDs start at 493, not 37, and run without a gap to 599, which gives 107 constants
   * from subtitle to windowNoTitle. Names are sorted alphabetically and IDs rise by one with them,
   * so inserting a name in the middle would move every later number.
   */
  public static final class attr {
    /**
     * Because the values are inlined, a shifted number leaves classes compiled earlier holding the
     * old ID, which would then match a different attribute. Keep existing numbers fixed when
     * adding entries.
     */
    @AttrRes
    public static final int subtitle = 493;

    @AttrRes
    public static final int subtitleTextAppearance = 494;

    @AttrRes
    public static final int subtitleTextColor = 495;

    @AttrRes
    public static final int subtitleTextStyle = 496;

    @AttrRes
    public static final int suggestionRowLayout = 497;

    @AttrRes
    public static final int switchMinWidth = 498;

    @AttrRes
    public static final int switchPadding = 499;

    @AttrRes
    public static final int switchStyle = 500;

    @AttrRes
    public static final int switchTextAppearance = 501;

    @AttrRes
    public static final int tabBackground = 502;

    @AttrRes
    public static final int tabContentStart = 503;

    @AttrRes
    public static final int tabGravity = 504;

    @AttrRes
    public static final int tabIconTint = 505;

    @AttrRes
    public static final int tabIconTintMode = 506;

    @AttrRes
    public static final int tabIndicator = 507;

    @AttrRes
    public static final int tabIndicatorAnimationDuration = 508;

    @AttrRes
    public static final int tabIndicatorColor = 509;

    @AttrRes
    public static final int tabIndicatorFullWidth = 510;

    @AttrRes
    public static final int tabIndicatorGravity = 511;

    @AttrRes
    public static final int tabIndicatorHeight = 512;

    @AttrRes
    public static final int tabInlineLabel = 513;

    @AttrRes
    public static final int tabMaxWidth = 514;

    @AttrRes
    public static final int tabMinWidth = 515;

    @AttrRes
    public static final int tabMode = 516;

    @AttrRes
    public static final int tabPadding = 517;

    @AttrRes
    public static final int tabPaddingBottom = 518;

    @AttrRes
    public static final int tabPaddingEnd = 519;

    @AttrRes
    public static final int tabPaddingStart = 520;

    @AttrRes
    public static final int tabPaddingTop = 521;

    @AttrRes
    public static final int tabRippleColor = 522;

    @AttrRes
    public static final int tabSelectedTextColor = 523;

    @AttrRes
    public static final int tabStyle = 524;

    @AttrRes
    public static final int tabTextAppearance = 525;

    @AttrRes
    public static final int tabTextColor = 526;

    @AttrRes
    public static final int tabUnboundedRipple = 527;

    @AttrRes
    public static final int textAllCaps = 528;

    @AttrRes
    public static final int textAppearanceBody1 = 529;

    @AttrRes
    public static final int textAppearanceBody2 = 530;

    @AttrRes
    public static final int textAppearanceButton = 531;

    @AttrRes
    public static final int textAppearanceCaption = 532;

    @AttrRes
    public static final int textAppearanceHeadline1 = 533;

    @AttrRes
    public static final int textAppearanceHeadline2 = 534;

    @AttrRes
    public static final int textAppearanceHeadline3 = 535;

    @AttrRes
    public static final int textAppearanceHeadline4 = 536;

    @AttrRes
    public static final int textAppearanceHeadline5 = 537;

    @AttrRes
    public static final int textAppearanceHeadline6 = 538;

    @AttrRes
    public static final int textAppearanceLargePopupMenu = 539;

    @AttrRes
    public static final int textAppearanceListItem = 540;

    @AttrRes
    public static final int textAppearanceListItemSecondary = 541;

    @AttrRes
    public static final int textAppearanceListItemSmall = 542;

    @AttrRes
    public static final int textAppearanceOverline = 543;

    @AttrRes
    public static final int textAppearancePopupMenuHeader = 544;

    @AttrRes
    public static final int textAppearanceSearchResultSubtitle = 545;

    @AttrRes
    public static final int textAppearanceSearchResultTitle = 546;

    @AttrRes
    public static final int textAppearanceSmallPopupMenu = 547;

    @AttrRes
    public static final int textAppearanceSubtitle1 = 548;

    @AttrRes
    public static final int textAppearanceSubtitle2 = 549;

    @AttrRes
    public static final int textColorAlertDialogListItem = 550;

    @AttrRes
    public static final int textColorSearchUrl = 551;

    @AttrRes
    public static final int textEndPadding = 552;

    @AttrRes
    public static final int textInputStyle = 553;

    @AttrRes
    public static final int textLocale = 554;

    @AttrRes
    public static final int textStartPadding = 555;

    @AttrRes
    public static final int theme = 556;

    @AttrRes
    public static final int thickness = 557;

    @AttrRes
    public static final int thumbTextPadding = 558;

    @AttrRes
    public static final int thumbTint = 559;

    @AttrRes
    public static final int thumbTintMode = 560;

    @AttrRes
    public static final int tickMark = 561;

    @AttrRes
    public static final int tickMarkTint = 562;

    @AttrRes
    public static final int tickMarkTintMode = 563;

    @AttrRes
    public static final int tint = 564;

    @AttrRes
    public static final int tintMode = 565;

    @AttrRes
    public static final int title = 566;

    @AttrRes
    public static final int titleEnabled = 567;

    @AttrRes
    public static final int titleMargin = 568;

    @AttrRes
    public static final int titleMarginBottom = 569;

    @AttrRes
    public static final int titleMarginEnd = 570;

    @AttrRes
    public static final int titleMarginStart = 571;

    @AttrRes
    public static final int titleMarginTop = 572;

    @AttrRes
    public static final int titleMargins = 573;

    @AttrRes
    public static final int titleTextAppearance = 574;

    @AttrRes
    public static final int titleTextColor = 575;

    @AttrRes
    public static final int titleTextStyle = 576;

    @AttrRes
    public static final int toolbarId = 577;

    @AttrRes
    public static final int toolbarNavigationButtonStyle = 578;

    @AttrRes
    public static final int toolbarStyle = 579;

    @AttrRes
    public static final int tooltipForegroundColor = 580;

    @AttrRes
    public static final int tooltipFrameBackground = 581;

    @AttrRes
    public static final int tooltipText = 582;

    @AttrRes
    public static final int track = 583;

    @AttrRes
    public static final int trackTint = 584;

    @AttrRes
    public static final int trackTintMode = 585;

    @AttrRes
    public static final int ttcIndex = 586;

    @AttrRes
    public static final int useCompatPadding = 587;

    @AttrRes
    public static final int viewInflaterClass = 588;

    @AttrRes
    public static final int voiceIcon = 589;

    @AttrRes
    public static final int windowActionBar = 590;

    @AttrRes
    public static final int windowActionBarOverlay = 591;

    @AttrRes
    public static final int windowActionModeOverlay = 592;

    @AttrRes
    public static final int windowFixedHeightMajor = 593;

    @AttrRes
    public static final int windowFixedHeightMinor = 594;

    @AttrRes
    public static final int windowFixedWidthMajor = 595;

    @AttrRes
    public static final int windowFixedWidthMinor = 596;

    @AttrRes
    public static final int windowMinWidthMajor = 597;

    @AttrRes
    public static final int windowMinWidthMinor = 598;

    /**
     * This is the highest ID in the file. A new attribute sorting after windowNoTitle would take
     * 600 and leave every existing number as it is.
     */
    @AttrRes
    public static final int windowNoTitle = 599;
  }
}
