package tl.android.mod.menu;

import androidx.annotation.AttrRes;
import androidx.annotation.BoolRes;
import androidx.annotation.ColorRes;

/**
 * Every field here is a static final int set from a literal, so Java treats it as a compile-time
 * constant. Callers copy the number into their own class files at build time. A changed value
 * therefore reaches a caller only once that caller is recompiled. Being constants also lets these
 * names appear as switch case labels and as annotation arguments, where plain static fields are
 * not accepted.
 */
public final class R2 {

    /**
     * Attribute ids run from 37 to 165 with no gaps, one step per name. The names are in
     * character-code order, so the value is the name's rank in that order plus 37. For example,
     * actionBarDivider is the first name at 37 and civ_border_overlay is the last at 165.
     */
    public static final class attr {
        @AttrRes public static final int actionBarDivider = 37;
        @AttrRes public static final int actionBarItemBackground = 38;
        @AttrRes public static final int actionBarPopupTheme = 39;
        @AttrRes public static final int actionBarSize = 40;
        @AttrRes public static final int actionBarSplitStyle = 41;
        @AttrRes public static final int actionBarStyle = 42;
        @AttrRes public static final int actionBarTabBarStyle = 43;
        @AttrRes public static final int actionBarTabStyle = 44;
        @AttrRes public static final int actionBarTabTextStyle = 45;
        @AttrRes public static final int actionBarTheme = 46;
        @AttrRes public static final int actionBarWidgetTheme = 47;
        @AttrRes public static final int actionButtonStyle = 48;
        @AttrRes public static final int actionDropDownStyle = 49;
        @AttrRes public static final int actionLayout = 50;
        @AttrRes public static final int actionMenuTextAppearance = 51;
        @AttrRes public static final int actionMenuTextColor = 52;
        @AttrRes public static final int actionModeBackground = 53;
        @AttrRes public static final int actionModeCloseButtonStyle = 54;
        @AttrRes public static final int actionModeCloseContentDescription = 55;
        @AttrRes public static final int actionModeCloseDrawable = 56;
        @AttrRes public static final int actionModeCopyDrawable = 57;
        @AttrRes public static final int actionModeCutDrawable = 58;
        @AttrRes public static final int actionModeFindDrawable = 59;
        @AttrRes public static final int actionModePasteDrawable = 60;
        @AttrRes public static final int actionModePopupWindowStyle = 61;
        @AttrRes public static final int actionModeSelectAllDrawable = 62;
        @AttrRes public static final int actionModeShareDrawable = 63;
        @AttrRes public static final int actionModeSplitBackground = 64;
        @AttrRes public static final int actionModeStyle = 65;
        @AttrRes public static final int actionModeTheme = 66;
        @AttrRes public static final int actionModeWebSearchDrawable = 67;
        @AttrRes public static final int actionOverflowButtonStyle = 68;
        @AttrRes public static final int actionOverflowMenuStyle = 69;
        @AttrRes public static final int actionProviderClass = 70;
        @AttrRes public static final int actionViewClass = 71;
        @AttrRes public static final int activityChooserViewStyle = 72;
        @AttrRes public static final int alertDialogButtonGroupStyle = 73;
        @AttrRes public static final int alertDialogCenterButtons = 74;
        @AttrRes public static final int alertDialogStyle = 75;
        @AttrRes public static final int alertDialogTheme = 76;
        @AttrRes public static final int allowStacking = 77;
        /**
         * alpha sorts before alphabeticModifiers because it is a prefix of it, so a shorter name
         * can take the lower value even when the names share a stem.
         */
        @AttrRes public static final int alpha = 78;
        @AttrRes public static final int alphabeticModifiers = 79;
        @AttrRes public static final int arrowHeadLength = 80;
        @AttrRes public static final int arrowShaftLength = 81;
        @AttrRes public static final int autoCompleteTextViewStyle = 82;
        @AttrRes public static final int autoSizeMaxTextSize = 83;
        @AttrRes public static final int autoSizeMinTextSize = 84;
        @AttrRes public static final int autoSizePresetSizes = 85;
        @AttrRes public static final int autoSizeStepGranularity = 86;
        @AttrRes public static final int autoSizeTextType = 87;
        @AttrRes public static final int background = 88;
        @AttrRes public static final int backgroundSplit = 89;
        @AttrRes public static final int backgroundStacked = 90;
        @AttrRes public static final int backgroundTint = 91;
        @AttrRes public static final int backgroundTintMode = 92;
        /**
         * Names compare by character code, so barLength at 93 sits after backgroundTintMode at 92
         * and before barrierAllowsGoneWidgets at 94.
         */
        @AttrRes public static final int barLength = 93;
        @AttrRes public static final int barrierAllowsGoneWidgets = 94;
        @AttrRes public static final int barrierDirection = 95;
        @AttrRes public static final int behavior_autoHide = 96;
        @AttrRes public static final int behavior_fitToContents = 97;
        @AttrRes public static final int behavior_hideable = 98;
        @AttrRes public static final int behavior_overlapTop = 99;
        @AttrRes public static final int behavior_peekHeight = 100;
        @AttrRes public static final int behavior_skipCollapsed = 101;
        @AttrRes public static final int borderWidth = 102;
        @AttrRes public static final int borderlessButtonStyle = 103;
        @AttrRes public static final int bottomAppBarStyle = 104;
        @AttrRes public static final int bottomNavigationStyle = 105;
        @AttrRes public static final int bottomSheetDialogTheme = 106;
        @AttrRes public static final int bottomSheetStyle = 107;
        @AttrRes public static final int boxBackgroundColor = 108;
        @AttrRes public static final int boxBackgroundMode = 109;
        @AttrRes public static final int boxCollapsedPaddingTop = 110;
        @AttrRes public static final int boxCornerRadiusBottomEnd = 111;
        @AttrRes public static final int boxCornerRadiusBottomStart = 112;
        @AttrRes public static final int boxCornerRadiusTopEnd = 113;
        @AttrRes public static final int boxCornerRadiusTopStart = 114;
        @AttrRes public static final int boxStrokeColor = 115;
        @AttrRes public static final int boxStrokeWidth = 116;
        @AttrRes public static final int buttonBarButtonStyle = 117;
        @AttrRes public static final int buttonBarNegativeButtonStyle = 118;
        @AttrRes public static final int buttonBarNeutralButtonStyle = 119;
        @AttrRes public static final int buttonBarPositiveButtonStyle = 120;
        @AttrRes public static final int buttonBarStyle = 121;
        @AttrRes public static final int buttonCompat = 122;
        @AttrRes public static final int buttonGravity = 123;
        @AttrRes public static final int buttonIconDimen = 124;
        @AttrRes public static final int buttonPanelSideLayout = 125;
        @AttrRes public static final int buttonSize = 126;
        @AttrRes public static final int buttonStyle = 127;
        @AttrRes public static final int buttonStyleSmall = 128;
        @AttrRes public static final int buttonTint = 129;
        @AttrRes public static final int buttonTintMode = 130;
        @AttrRes public static final int cardBackgroundColor = 131;
        @AttrRes public static final int cardCornerRadius = 132;
        @AttrRes public static final int cardElevation = 133;
        @AttrRes public static final int cardMaxElevation = 134;
        @AttrRes public static final int cardPreventCornerOverlap = 135;
        @AttrRes public static final int cardUseCompatPadding = 136;
        @AttrRes public static final int cardViewStyle = 137;
        @AttrRes public static final int chainUseRtl = 138;
        @AttrRes public static final int checkboxStyle = 139;
        @AttrRes public static final int checkedChip = 140;
        @AttrRes public static final int checkedIcon = 141;
        @AttrRes public static final int checkedIconEnabled = 142;
        @AttrRes public static final int checkedIconVisible = 143;
        @AttrRes public static final int checkedTextViewStyle = 144;
        @AttrRes public static final int chipBackgroundColor = 145;
        @AttrRes public static final int chipCornerRadius = 146;
        @AttrRes public static final int chipEndPadding = 147;
        @AttrRes public static final int chipGroupStyle = 148;
        @AttrRes public static final int chipIcon = 149;
        @AttrRes public static final int chipIconEnabled = 150;
        @AttrRes public static final int chipIconSize = 151;
        @AttrRes public static final int chipIconTint = 152;
        @AttrRes public static final int chipIconVisible = 153;
        @AttrRes public static final int chipMinHeight = 154;
        @AttrRes public static final int chipSpacing = 155;
        @AttrRes public static final int chipSpacingHorizontal = 156;
        @AttrRes public static final int chipSpacingVertical = 157;
        @AttrRes public static final int chipStandaloneStyle = 158;
        @AttrRes public static final int chipStartPadding = 159;
        @AttrRes public static final int chipStrokeColor = 160;
        @AttrRes public static final int chipStrokeWidth = 161;
        @AttrRes public static final int chipStyle = 162;
        @AttrRes public static final int circleCrop = 163;
        @AttrRes public static final int civ_border_color = 164;
        /**
         * civ_border_overlay at 165 is the top of the attribute range. The next value used
         * anywhere in this file is 600, so 166 to 599 are not assigned to any name shown here.
         */
        @AttrRes public static final int civ_border_overlay = 165;
    }

    /**
     * Bool ids are 600 to 605, and the color ids continue straight on from 606. Adding a seventh
     * bool at 606 would collide with abc_background_cache_hint_selector_material_dark.
     */
    public static final class bool {
        @BoolRes public static final int abc_action_bar_embed_tabs = 600;
        @BoolRes public static final int abc_allow_stacked_button_bar = 601;
        @BoolRes public static final int abc_config_actionMenuItemAllCaps = 602;
        @BoolRes public static final int abc_config_showMenuShortcutsWhenKeyboardPresent = 603;
        /**
         * is_tablet is a resource reference like its neighbours. Its value 604 is only a rank in
         * the sorted list and says nothing about the device.
         */
        @BoolRes public static final int is_tablet = 604;
        @BoolRes public static final int mtrl_btn_textappearance_all_caps = 605;
    }

    /**
     * Color ids run from 606 to 777 with no gaps, again in character-code order of the names. That
     * gives 172 names, since 777 - 606 + 1 = 172.
     */
    public static final class color {
        @ColorRes public static final int abc_background_cache_hint_selector_material_dark = 606;
        @ColorRes public static final int abc_background_cache_hint_selector_material_light = 607;
        @ColorRes public static final int abc_btn_colored_borderless_text_material = 608;
        @ColorRes public static final int abc_btn_colored_text_material = 609;
        @ColorRes public static final int abc_color_highlight_material = 610;
        @ColorRes public static final int abc_decor_view_status_guard = 611;
        @ColorRes public static final int abc_decor_view_status_guard_light = 612;
        @ColorRes public static final int abc_hint_foreground_material_dark = 613;
        @ColorRes public static final int abc_hint_foreground_material_light = 614;
        @ColorRes public static final int abc_input_method_navigation_guard = 615;
        @ColorRes public static final int abc_primary_text_disable_only_material_dark = 616;
        @ColorRes public static final int abc_primary_text_disable_only_material_light = 617;
        @ColorRes public static final int abc_primary_text_material_dark = 618;
        @ColorRes public static final int abc_primary_text_material_light = 619;
        @ColorRes public static final int abc_search_url_text = 620;
        @ColorRes public static final int abc_search_url_text_normal = 621;
        @ColorRes public static final int abc_search_url_text_pressed = 622;
        @ColorRes public static final int abc_search_url_text_selected = 623;
        @ColorRes public static final int abc_secondary_text_material_dark = 624;
        @ColorRes public static final int abc_secondary_text_material_light = 625;
        @ColorRes public static final int abc_tint_btn_checkable = 626;
        @ColorRes public static final int abc_tint_default = 627;
        @ColorRes public static final int abc_tint_edittext = 628;
        @ColorRes public static final int abc_tint_seek_thumb = 629;
        @ColorRes public static final int abc_tint_spinner = 630;
        @ColorRes public static final int abc_tint_switch_track = 631;
        @ColorRes public static final int accent_material_dark = 632;
        @ColorRes public static final int accent_material_light = 633;
        @ColorRes public static final int androidx_core_ripple_material_light = 634;
        @ColorRes public static final int androidx_core_secondary_text_default_material_light = 635;
        @ColorRes public static final int background_floating_material_dark = 636;
        @ColorRes public static final int background_floating_material_light = 637;
        @ColorRes public static final int background_material_dark = 638;
        @ColorRes public static final int background_material_light = 639;
        @ColorRes public static final int bright_foreground_disabled_material_dark = 640;
        @ColorRes public static final int bright_foreground_disabled_material_light = 641;
        @ColorRes public static final int bright_foreground_inverse_material_dark = 642;
        @ColorRes public static final int bright_foreground_inverse_material_light = 643;
        @ColorRes public static final int bright_foreground_material_dark = 644;
        @ColorRes public static final int bright_foreground_material_light = 645;
        @ColorRes public static final int button_material_dark = 646;
        @ColorRes public static final int button_material_light = 647;
        @ColorRes public static final int cardview_dark_background = 648;
        @ColorRes public static final int cardview_light_background = 649;
        @ColorRes public static final int cardview_shadow_end_color = 650;
        @ColorRes public static final int cardview_shadow_start_color = 651;
        @ColorRes public static final int cell_background = 652;
        @ColorRes public static final int champagne = 653;
        /**
         * colorAccent, colorPrimary and colorPrimaryDark come before color_divider because capital
         * letters have lower character codes than underscore. In the same way, lowercase names
         * such as color_divider follow names that start with uppercase letters.
         */
        @ColorRes public static final int colorAccent = 654;
        @ColorRes public static final int colorPrimary = 655;
        @ColorRes public static final int colorPrimaryDark = 656;
        @ColorRes public static final int color_divider = 657;
        @ColorRes public static final int color_divider_light = 658;
        @ColorRes public static final int color_indicator_selected = 659;
        @ColorRes public static final int color_indicator_unselected = 660;
        @ColorRes public static final int color_list_item = 661;
        @ColorRes public static final int color_mask = 662;
        @ColorRes public static final int color_pattern1_end = 663;
        @ColorRes public static final int color_pattern1_start = 664;
        @ColorRes public static final int color_tab_background = 665;
        @ColorRes public static final int color_tab_selected_text = 666;
        @ColorRes public static final int color_tab_unselected_text = 667;
        @ColorRes public static final int color_text_gray = 668;
        @ColorRes public static final int color_text_light_gray = 669;
        /**
         * The ten common_google_signin_btn_text_* entries at 670 to 679 sort by each suffix in
         * turn. So _dark comes before _dark_default, and the light group follows the whole dark
         * group.
         */
        @ColorRes public static final int common_google_signin_btn_text_dark = 670;
        @ColorRes public static final int common_google_signin_btn_text_dark_default = 671;
        @ColorRes public static final int common_google_signin_btn_text_dark_disabled = 672;
        @ColorRes public static final int common_google_signin_btn_text_dark_focused = 673;
        @ColorRes public static final int common_google_signin_btn_text_dark_pressed = 674;
        @ColorRes public static final int common_google_signin_btn_text_light = 675;
        @ColorRes public static final int common_google_signin_btn_text_light_default = 676;
        @ColorRes public static final int common_google_signin_btn_text_light_disabled = 677;
        @ColorRes public static final int common_google_signin_btn_text_light_focused = 678;
        @ColorRes public static final int common_google_signin_btn_text_light_pressed = 679;
        @ColorRes public static final int common_google_signin_btn_tint = 680;
        @ColorRes public static final int confirm_button_end = 681;
        @ColorRes public static final int confirm_button_start = 682;
        @ColorRes public static final int design_bottom_navigation_shadow_color = 683;
        @ColorRes public static final int design_default_color_primary = 684;
        @ColorRes public static final int design_default_color_primary_dark = 685;
        @ColorRes public static final int design_error = 686;
        @ColorRes public static final int design_fab_shadow_end_color = 687;
        @ColorRes public static final int design_fab_shadow_mid_color = 688;
        @ColorRes public static final int design_fab_shadow_start_color = 689;
        @ColorRes public static final int design_fab_stroke_end_inner_color = 690;
        @ColorRes public static final int design_fab_stroke_end_outer_color = 691;
        @ColorRes public static final int design_fab_stroke_top_inner_color = 692;
        @ColorRes public static final int design_fab_stroke_top_outer_color = 693;
        @ColorRes public static final int design_snackbar_background_color = 694;
        @ColorRes public static final int design_tint_password_toggle = 695;
        @ColorRes public static final int dim_foreground_disabled_material_dark = 696;
        @ColorRes public static final int dim_foreground_disabled_material_light = 697;
        @ColorRes public static final int dim_foreground_material_dark = 698;
        @ColorRes public static final int dim_foreground_material_light = 699;
        @ColorRes public static final int error_color_material = 700;
        @ColorRes public static final int error_color_material_dark = 701;
        @ColorRes public static final int error_color_material_light = 702;
        @ColorRes public static final int foreground_material_dark = 703;
        @ColorRes public static final int foreground_material_light = 704;
        @ColorRes public static final int highlighted_text_material_dark = 705;
        @ColorRes public static final int highlighted_text_material_light = 706;
        @ColorRes public static final int indicator_selected = 707;
        @ColorRes public static final int indicator_unselected = 708;
        @ColorRes public static final int info_text_value = 709;
        @ColorRes public static final int material_blue_grey_800 = 710;
        @ColorRes public static final int material_blue_grey_900 = 711;
        @ColorRes public static final int material_blue_grey_950 = 712;
        @ColorRes public static final int material_deep_teal_200 = 713;
        @ColorRes public static final int material_deep_teal_500 = 714;
        /**
         * The material_grey_* values follow text order, not numeric order. material_grey_100 is
         * 715, material_grey_300 is 716 and material_grey_50 is 717, because "5" sorts after "3".
         * A search by numeric shade will not land on consecutive values.
         */
        @ColorRes public static final int material_grey_100 = 715;
        @ColorRes public static final int material_grey_300 = 716;
        /**
         * material_grey_50 at 717 sits between material_grey_300 at 716 and material_grey_600 at
         * 718. Placing it as a number would have put it first.
         */
        @ColorRes public static final int material_grey_50 = 717;
        @ColorRes public static final int material_grey_600 = 718;
        @ColorRes public static final int material_grey_800 = 719;
        @ColorRes public static final int material_grey_850 = 720;
        @ColorRes public static final int material_grey_900 = 721;
        @ColorRes public static final int mtrl_bottom_nav_colored_item_tint = 722;
        @ColorRes public static final int mtrl_bottom_nav_item_tint = 723;
        @ColorRes public static final int mtrl_btn_bg_color_disabled = 724;
        @ColorRes public static final int mtrl_btn_bg_color_selector = 725;
        @ColorRes public static final int mtrl_btn_ripple_color = 726;
        @ColorRes public static final int mtrl_btn_stroke_color_selector = 727;
        @ColorRes public static final int mtrl_btn_text_btn_ripple_color = 728;
        @ColorRes public static final int mtrl_btn_text_color_disabled = 729;
        @ColorRes public static final int mtrl_btn_text_color_selector = 730;
        @ColorRes public static final int mtrl_btn_transparent_bg_color = 731;
        @ColorRes public static final int mtrl_chip_background_color = 732;
        @ColorRes public static final int mtrl_chip_close_icon_tint = 733;
        @ColorRes public static final int mtrl_chip_ripple_color = 734;
        @ColorRes public static final int mtrl_chip_text_color = 735;
        @ColorRes public static final int mtrl_fab_ripple_color = 736;
        @ColorRes public static final int mtrl_scrim_color = 737;
        @ColorRes public static final int mtrl_tabs_colored_ripple_color = 738;
        @ColorRes public static final int mtrl_tabs_icon_color_selector = 739;
        @ColorRes public static final int mtrl_tabs_icon_color_selector_colored = 740;
        @ColorRes public static final int mtrl_tabs_legacy_text_color_selector = 741;
        @ColorRes public static final int mtrl_tabs_ripple_color = 742;
        @ColorRes public static final int mtrl_text_btn_text_color_selector = 743;
        @ColorRes public static final int mtrl_textinput_default_box_stroke_color = 744;
        @ColorRes public static final int mtrl_textinput_disabled_color = 745;
        @ColorRes public static final int mtrl_textinput_filled_box_default_background_color = 746;
        @ColorRes public static final int mtrl_textinput_hovered_box_stroke_color = 747;
        @ColorRes public static final int notification_action_color_filter = 748;
        @ColorRes public static final int notification_icon_bg_color = 749;
        @ColorRes public static final int notification_material_background_media_default_color = 750;
        @ColorRes public static final int other_setting_cell = 751;
        @ColorRes public static final int primary_dark_material_dark = 752;
        @ColorRes public static final int primary_dark_material_light = 753;
        @ColorRes public static final int primary_material_dark = 754;
        @ColorRes public static final int primary_material_light = 755;
        @ColorRes public static final int primary_text_default_material_dark = 756;
        @ColorRes public static final int primary_text_default_material_light = 757;
        @ColorRes public static final int primary_text_disabled_material_dark = 758;
        @ColorRes public static final int primary_text_disabled_material_light = 759;
        @ColorRes public static final int ripple_material_dark = 760;
        @ColorRes public static final int ripple_material_light = 761;
        @ColorRes public static final int secondary_text_default_material_dark = 762;
        @ColorRes public static final int secondary_text_default_material_light = 763;
        @ColorRes public static final int secondary_text_disabled_material_dark = 764;
        @ColorRes public static final int secondary_text_disabled_material_light = 765;
        @ColorRes public static final int switch_thumb_disabled_material_dark = 766;
        @ColorRes public static final int switch_thumb_disabled_material_light = 767;
        @ColorRes public static final int switch_thumb_material_dark = 768;
        @ColorRes public static final int switch_thumb_material_light = 769;
        @ColorRes public static final int switch_thumb_normal_material_dark = 770;
        @ColorRes public static final int switch_thumb_normal_material_light = 771;
        /**
         * tab_normal at 772 and tab_pressed at 773 sort after switch_thumb_normal_material_light
         * at 771, since "t" follows "s". This is unrelated to which tab state is used first.
         */
        @ColorRes public static final int tab_normal = 772;
        @ColorRes public static final int tab_pressed = 773;
        @ColorRes public static final int tab_text_selector = 774;
        @ColorRes public static final int tooltip_background_dark = 775;
        @ColorRes public static final int tooltip_background_light = 776;
        /**
         * white at 777 is the top of the color range and the highest value in this file. A new
         * color placed above it would need 778.
         */
        @ColorRes public static final int white = 777;
    }
}
