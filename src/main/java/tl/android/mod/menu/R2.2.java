package tl.android.mod.menu;

import androidx.annotation.StyleableRes;

/**
 * Every field here is public static final int with a literal value, so the compiler copies the
 * number into each class that reads it. That lets these fields appear in annotation arguments and
 * as switch case labels. It also means a changed value reaches callers only after they are
 * recompiled, and already built classes keep the old number.
 */
public final class R2 {
    /**
     * The values here are all distinct and form one unbroken run from 2888 to 3129, which is 242
     * numbers for 242 fields. A new field needs a number not used below. Otherwise two constants
     * can no longer be told apart, and a switch that lists both as case labels stops compiling.
     */
    public static final class styleable {
        /**
         * The annotation lets lint check that the int is passed only where a styleable index is
         * expected. It does not change the stored value.
         */
        @StyleableRes
        public static final int ConstraintSet_layout_constraintStart_toEndOf = 2888;

        @StyleableRes
        public static final int ConstraintSet_layout_constraintStart_toStartOf = 2889;

        @StyleableRes
        public static final int ConstraintSet_layout_constraintTop_creator = 2890;

        @StyleableRes
        public static final int ConstraintSet_layout_constraintTop_toBottomOf = 2891;

        @StyleableRes
        public static final int ConstraintSet_layout_constraintTop_toTopOf = 2892;

        @StyleableRes
        public static final int ConstraintSet_layout_constraintVertical_bias = 2893;

        @StyleableRes
        public static final int ConstraintSet_layout_constraintVertical_chainStyle = 2894;

        @StyleableRes
        public static final int ConstraintSet_layout_constraintVertical_weight = 2895;

        @StyleableRes
        public static final int ConstraintSet_layout_constraintWidth_default = 2896;

        @StyleableRes
        public static final int ConstraintSet_layout_constraintWidth_max = 2897;

        @StyleableRes
        public static final int ConstraintSet_layout_constraintWidth_min = 2898;

        @StyleableRes
        public static final int ConstraintSet_layout_constraintWidth_percent = 2899;

        @StyleableRes
        public static final int ConstraintSet_layout_editor_absoluteX = 2900;

        @StyleableRes
        public static final int ConstraintSet_layout_editor_absoluteY = 2901;

        @StyleableRes
        public static final int ConstraintSet_layout_goneMarginBottom = 2902;

        @StyleableRes
        public static final int ConstraintSet_layout_goneMarginEnd = 2903;

        @StyleableRes
        public static final int ConstraintSet_layout_goneMarginLeft = 2904;

        @StyleableRes
        public static final int ConstraintSet_layout_goneMarginRight = 2905;

        @StyleableRes
        public static final int ConstraintSet_layout_goneMarginStart = 2906;

        @StyleableRes
        public static final int ConstraintSet_layout_goneMarginTop = 2907;

        /**
         * Declaration order is not value order. This group holds 2910 to 2916 but comes before
         * CoordinatorLayout_keylines (2908) and CoordinatorLayout_statusBarBackground (2909). Code
         * that depends on these numbers must use the field values and never a field's position in
         * this file.
         */
        @StyleableRes
        public static final int CoordinatorLayout_Layout_android_layout_gravity = 2910;

        @StyleableRes
        public static final int CoordinatorLayout_Layout_layout_anchor = 2911;

        @StyleableRes
        public static final int CoordinatorLayout_Layout_layout_anchorGravity = 2912;

        @StyleableRes
        public static final int CoordinatorLayout_Layout_layout_behavior = 2913;

        @StyleableRes
        public static final int CoordinatorLayout_Layout_layout_dodgeInsetEdges = 2914;

        @StyleableRes
        public static final int CoordinatorLayout_Layout_layout_insetEdge = 2915;

        @StyleableRes
        public static final int CoordinatorLayout_Layout_layout_keyline = 2916;

        /**
         * These two fields sit below the Layout entries yet hold the two lowest CoordinatorLayout
         * numbers, 2908 and 2909.
         */
        @StyleableRes
        public static final int CoordinatorLayout_keylines = 2908;

        @StyleableRes
        public static final int CoordinatorLayout_statusBarBackground = 2909;

        @StyleableRes
        public static final int DesignTheme_bottomSheetDialogTheme = 2917;

        @StyleableRes
        public static final int DesignTheme_bottomSheetStyle = 2918;

        @StyleableRes
        public static final int DrawerArrowToggle_arrowHeadLength = 2919;

        @StyleableRes
        public static final int DrawerArrowToggle_arrowShaftLength = 2920;

        @StyleableRes
        public static final int DrawerArrowToggle_barLength = 2921;

        @StyleableRes
        public static final int DrawerArrowToggle_color = 2922;

        @StyleableRes
        public static final int DrawerArrowToggle_drawableSize = 2923;

        @StyleableRes
        public static final int DrawerArrowToggle_gapBetweenBars = 2924;

        @StyleableRes
        public static final int DrawerArrowToggle_spinBars = 2925;

        @StyleableRes
        public static final int DrawerArrowToggle_thickness = 2926;

        /**
         * This is listed first in the FloatingActionButton block but holds its highest number,
         * 2940. The plain FloatingActionButton_ fields run from 2927 to 2939.
         */
        @StyleableRes
        public static final int FloatingActionButton_Behavior_Layout_behavior_autoHide = 2940;

        /**
         * The same attribute name under different prefixes is a different constant.
         * FloatingActionButton_backgroundTint is 2927 and MaterialButton_backgroundTint is 3007,
         * and the rippleColor and elevation pairs differ in the same way. Swapping prefixes gives
         * a wrong but still valid number, so nothing fails at compile time.
         */
        @StyleableRes
        public static final int FloatingActionButton_backgroundTint = 2927;

        @StyleableRes
        public static final int FloatingActionButton_backgroundTintMode = 2928;

        @StyleableRes
        public static final int FloatingActionButton_borderWidth = 2929;

        @StyleableRes
        public static final int FloatingActionButton_elevation = 2930;

        @StyleableRes
        public static final int FloatingActionButton_fabCustomSize = 2931;

        @StyleableRes
        public static final int FloatingActionButton_fabSize = 2932;

        @StyleableRes
        public static final int FloatingActionButton_hideMotionSpec = 2933;

        @StyleableRes
        public static final int FloatingActionButton_hoveredFocusedTranslationZ = 2934;

        @StyleableRes
        public static final int FloatingActionButton_maxImageSize = 2935;

        @StyleableRes
        public static final int FloatingActionButton_pressedTranslationZ = 2936;

        @StyleableRes
        public static final int FloatingActionButton_rippleColor = 2937;

        @StyleableRes
        public static final int FloatingActionButton_showMotionSpec = 2938;

        @StyleableRes
        public static final int FloatingActionButton_useCompatPadding = 2939;

        @StyleableRes
        public static final int FlowLayout_itemSpacing = 2941;

        @StyleableRes
        public static final int FlowLayout_lineSpacing = 2942;

        /**
         * FontFamilyFont_ fields (2950 to 2959) are listed before FontFamily_ fields but numbered
         * after them. FontFamily_ holds 2943 to 2949.
         */
        @StyleableRes
        public static final int FontFamilyFont_android_font = 2950;

        @StyleableRes
        public static final int FontFamilyFont_android_fontStyle = 2951;

        @StyleableRes
        public static final int FontFamilyFont_android_fontVariationSettings = 2952;

        @StyleableRes
        public static final int FontFamilyFont_android_fontWeight = 2953;

        @StyleableRes
        public static final int FontFamilyFont_android_ttcIndex = 2954;

        @StyleableRes
        public static final int FontFamilyFont_font = 2955;

        @StyleableRes
        public static final int FontFamilyFont_fontStyle = 2956;

        @StyleableRes
        public static final int FontFamilyFont_fontVariationSettings = 2957;

        @StyleableRes
        public static final int FontFamilyFont_fontWeight = 2958;

        @StyleableRes
        public static final int FontFamilyFont_ttcIndex = 2959;

        @StyleableRes
        public static final int FontFamily_fontProviderAuthority = 2943;

        @StyleableRes
        public static final int FontFamily_fontProviderCerts = 2944;

        @StyleableRes
        public static final int FontFamily_fontProviderFetchStrategy = 2945;

        @StyleableRes
        public static final int FontFamily_fontProviderFetchTimeout = 2946;

        @StyleableRes
        public static final int FontFamily_fontProviderPackage = 2947;

        @StyleableRes
        public static final int FontFamily_fontProviderQuery = 2948;

        @StyleableRes
        public static final int FontFamily_fontProviderSystemFontFamily = 2949;

        @StyleableRes
        public static final int ForegroundLinearLayout_android_foreground = 2960;

        @StyleableRes
        public static final int ForegroundLinearLayout_android_foregroundGravity = 2961;

        @StyleableRes
        public static final int ForegroundLinearLayout_foregroundInsidePadding = 2962;

        /**
         * Fragment_ (2963 to 2965) and FragmentContainerView_ (2966 to 2967) are adjacent and
         * share a name prefix. A range test or a name prefix test on Fragment covers both unless
         * it stops at 2965.
         */
        @StyleableRes
        public static final int Fragment_android_id = 2963;

        @StyleableRes
        public static final int Fragment_android_name = 2964;

        @StyleableRes
        public static final int Fragment_android_tag = 2965;

        @StyleableRes
        public static final int FragmentContainerView_android_name = 2966;

        @StyleableRes
        public static final int FragmentContainerView_android_tag = 2967;

        @StyleableRes
        public static final int GPUImageView_gpuimage_show_loading = 2968;

        @StyleableRes
        public static final int GPUImageView_gpuimage_surface_type = 2969;

        @StyleableRes
        public static final int GradientColor_android_centerColor = 2970;

        @StyleableRes
        public static final int GradientColor_android_centerX = 2971;

        @StyleableRes
        public static final int GradientColor_android_centerY = 2972;

        @StyleableRes
        public static final int GradientColor_android_endColor = 2973;

        @StyleableRes
        public static final int GradientColor_android_endX = 2974;

        @StyleableRes
        public static final int GradientColor_android_endY = 2975;

        @StyleableRes
        public static final int GradientColor_android_gradientRadius = 2976;

        @StyleableRes
        public static final int GradientColor_android_startColor = 2977;

        @StyleableRes
        public static final int GradientColor_android_startX = 2978;

        @StyleableRes
        public static final int GradientColor_android_startY = 2979;

        @StyleableRes
        public static final int GradientColor_android_tileMode = 2980;

        @StyleableRes
        public static final int GradientColor_android_type = 2981;

        @StyleableRes
        public static final int GradientColorItem_android_color = 2982;

        @StyleableRes
        public static final int GradientColorItem_android_offset = 2983;

        @StyleableRes
        public static final int LinearConstraintLayout_android_orientation = 2984;

        @StyleableRes
        public static final int LinearLayoutCompat_android_baselineAligned = 2985;

        @StyleableRes
        public static final int LinearLayoutCompat_android_baselineAlignedChildIndex = 2986;

        @StyleableRes
        public static final int LinearLayoutCompat_android_gravity = 2987;

        @StyleableRes
        public static final int LinearLayoutCompat_android_orientation = 2988;

        @StyleableRes
        public static final int LinearLayoutCompat_android_weightSum = 2989;

        @StyleableRes
        public static final int LinearLayoutCompat_divider = 2990;

        @StyleableRes
        public static final int LinearLayoutCompat_dividerPadding = 2991;

        @StyleableRes
        public static final int LinearLayoutCompat_measureWithLargestChild = 2992;

        @StyleableRes
        public static final int LinearLayoutCompat_showDividers = 2993;

        /**
         * LinearLayoutCompat_Layout_ (2994 to 2997) follows straight on from LinearLayoutCompat_
         * (2985 to 2993). A range check meant for the plain group must end at 2993, or it also
         * takes in the four layout parameters.
         */
        @StyleableRes
        public static final int LinearLayoutCompat_Layout_android_layout_gravity = 2994;

        @StyleableRes
        public static final int LinearLayoutCompat_Layout_android_layout_height = 2995;

        @StyleableRes
        public static final int LinearLayoutCompat_Layout_android_layout_weight = 2996;

        @StyleableRes
        public static final int LinearLayoutCompat_Layout_android_layout_width = 2997;

        @StyleableRes
        public static final int ListPopupWindow_android_dropDownHorizontalOffset = 2998;

        @StyleableRes
        public static final int ListPopupWindow_android_dropDownVerticalOffset = 2999;

        @StyleableRes
        public static final int LoadingImageView_circleCrop = 3000;

        @StyleableRes
        public static final int LoadingImageView_imageAspectRatio = 3001;

        @StyleableRes
        public static final int LoadingImageView_imageAspectRatioAdjust = 3002;

        @StyleableRes
        public static final int MaterialButton_android_insetBottom = 3003;

        @StyleableRes
        public static final int MaterialButton_android_insetLeft = 3004;

        @StyleableRes
        public static final int MaterialButton_android_insetRight = 3005;

        @StyleableRes
        public static final int MaterialButton_android_insetTop = 3006;

        @StyleableRes
        public static final int MaterialButton_backgroundTint = 3007;

        @StyleableRes
        public static final int MaterialButton_backgroundTintMode = 3008;

        @StyleableRes
        public static final int MaterialButton_cornerRadius = 3009;

        @StyleableRes
        public static final int MaterialButton_icon = 3010;

        @StyleableRes
        public static final int MaterialButton_iconGravity = 3011;

        @StyleableRes
        public static final int MaterialButton_iconPadding = 3012;

        @StyleableRes
        public static final int MaterialButton_iconSize = 3013;

        @StyleableRes
        public static final int MaterialButton_iconTint = 3014;

        @StyleableRes
        public static final int MaterialButton_iconTintMode = 3015;

        @StyleableRes
        public static final int MaterialButton_rippleColor = 3016;

        /**
         * MaterialButton_strokeColor (3017) and MaterialCardView_strokeColor (3019) share a name
         * suffix but not a value. The same holds for strokeWidth, 3018 against 3020.
         */
        @StyleableRes
        public static final int MaterialButton_strokeColor = 3017;

        @StyleableRes
        public static final int MaterialButton_strokeWidth = 3018;

        @StyleableRes
        public static final int MaterialCardView_strokeColor = 3019;

        @StyleableRes
        public static final int MaterialCardView_strokeWidth = 3020;

        /**
         * These names also exist under DesignTheme_, as bottomSheetDialogTheme (2917) and
         * bottomSheetStyle (2918). The MaterialComponentsTheme_ versions are 3021 and 3022, so the
         * prefix picks the number.
         */
        @StyleableRes
        public static final int MaterialComponentsTheme_bottomSheetDialogTheme = 3021;

        @StyleableRes
        public static final int MaterialComponentsTheme_bottomSheetStyle = 3022;

        @StyleableRes
        public static final int MaterialComponentsTheme_chipGroupStyle = 3023;

        @StyleableRes
        public static final int MaterialComponentsTheme_chipStandaloneStyle = 3024;

        @StyleableRes
        public static final int MaterialComponentsTheme_chipStyle = 3025;

        @StyleableRes
        public static final int MaterialComponentsTheme_colorAccent = 3026;

        @StyleableRes
        public static final int MaterialComponentsTheme_colorBackgroundFloating = 3027;

        @StyleableRes
        public static final int MaterialComponentsTheme_colorPrimary = 3028;

        @StyleableRes
        public static final int MaterialComponentsTheme_colorPrimaryDark = 3029;

        @StyleableRes
        public static final int MaterialComponentsTheme_colorSecondary = 3030;

        @StyleableRes
        public static final int MaterialComponentsTheme_editTextStyle = 3031;

        @StyleableRes
        public static final int MaterialComponentsTheme_floatingActionButtonStyle = 3032;

        @StyleableRes
        public static final int MaterialComponentsTheme_materialButtonStyle = 3033;

        @StyleableRes
        public static final int MaterialComponentsTheme_materialCardViewStyle = 3034;

        @StyleableRes
        public static final int MaterialComponentsTheme_navigationViewStyle = 3035;

        @StyleableRes
        public static final int MaterialComponentsTheme_scrimBackground = 3036;

        @StyleableRes
        public static final int MaterialComponentsTheme_snackbarButtonStyle = 3037;

        @StyleableRes
        public static final int MaterialComponentsTheme_tabStyle = 3038;

        @StyleableRes
        public static final int MaterialComponentsTheme_textAppearanceBody1 = 3039;

        @StyleableRes
        public static final int MaterialComponentsTheme_textAppearanceBody2 = 3040;

        @StyleableRes
        public static final int MaterialComponentsTheme_textAppearanceButton = 3041;

        @StyleableRes
        public static final int MaterialComponentsTheme_textAppearanceCaption = 3042;

        @StyleableRes
        public static final int MaterialComponentsTheme_textAppearanceHeadline1 = 3043;

        @StyleableRes
        public static final int MaterialComponentsTheme_textAppearanceHeadline2 = 3044;

        @StyleableRes
        public static final int MaterialComponentsTheme_textAppearanceHeadline3 = 3045;

        @StyleableRes
        public static final int MaterialComponentsTheme_textAppearanceHeadline4 = 3046;

        @StyleableRes
        public static final int MaterialComponentsTheme_textAppearanceHeadline5 = 3047;

        @StyleableRes
        public static final int MaterialComponentsTheme_textAppearanceHeadline6 = 3048;

        @StyleableRes
        public static final int MaterialComponentsTheme_textAppearanceOverline = 3049;

        @StyleableRes
        public static final int MaterialComponentsTheme_textAppearanceSubtitle1 = 3050;

        @StyleableRes
        public static final int MaterialComponentsTheme_textAppearanceSubtitle2 = 3051;

        @StyleableRes
        public static final int MaterialComponentsTheme_textInputStyle = 3052;

        /**
         * MenuGroup_ (3053 to 3058) ends right where MenuItem_ starts at 3059. The shared android_
         * names in the two groups, such as enabled (3054 and 3066) and id (3055 and 3068), are
         * separate constants.
         */
        @StyleableRes
        public static final int MenuGroup_android_checkableBehavior = 3053;

        @StyleableRes
        public static final int MenuGroup_android_enabled = 3054;

        @StyleableRes
        public static final int MenuGroup_android_id = 3055;

        @StyleableRes
        public static final int MenuGroup_android_menuCategory = 3056;

        @StyleableRes
        public static final int MenuGroup_android_orderInCategory = 3057;

        @StyleableRes
        public static final int MenuGroup_android_visible = 3058;

        /**
         * Within one group the numbers are consecutive in listing order. For example,
         * MenuItem_tooltipText − MenuItem_actionLayout = 3081 − 3059 = 22, so the group has 23
         * fields. A range test such as 3059 to 3081 for the whole group holds only as long as this
         * run stays unbroken.
         */
        @StyleableRes
        public static final int MenuItem_actionLayout = 3059;

        @StyleableRes
        public static final int MenuItem_actionProviderClass = 3060;

        @StyleableRes
        public static final int MenuItem_actionViewClass = 3061;

        @StyleableRes
        public static final int MenuItem_alphabeticModifiers = 3062;

        @StyleableRes
        public static final int MenuItem_android_alphabeticShortcut = 3063;

        @StyleableRes
        public static final int MenuItem_android_checkable = 3064;

        @StyleableRes
        public static final int MenuItem_android_checked = 3065;

        @StyleableRes
        public static final int MenuItem_android_enabled = 3066;

        @StyleableRes
        public static final int MenuItem_android_icon = 3067;

        @StyleableRes
        public static final int MenuItem_android_id = 3068;

        @StyleableRes
        public static final int MenuItem_android_menuCategory = 3069;

        @StyleableRes
        public static final int MenuItem_android_numericShortcut = 3070;

        @StyleableRes
        public static final int MenuItem_android_onClick = 3071;

        @StyleableRes
        public static final int MenuItem_android_orderInCategory = 3072;

        @StyleableRes
        public static final int MenuItem_android_title = 3073;

        @StyleableRes
        public static final int MenuItem_android_titleCondensed = 3074;

        @StyleableRes
        public static final int MenuItem_android_visible = 3075;

        @StyleableRes
        public static final int MenuItem_contentDescription = 3076;

        @StyleableRes
        public static final int MenuItem_iconTint = 3077;

        @StyleableRes
        public static final int MenuItem_iconTintMode = 3078;

        @StyleableRes
        public static final int MenuItem_numericModifiers = 3079;

        @StyleableRes
        public static final int MenuItem_showAsAction = 3080;

        @StyleableRes
        public static final int MenuItem_tooltipText = 3081;

        @StyleableRes
        public static final int MenuView_android_headerBackground = 3082;

        @StyleableRes
        public static final int MenuView_android_horizontalDivider = 3083;

        @StyleableRes
        public static final int MenuView_android_itemBackground = 3084;

        @StyleableRes
        public static final int MenuView_android_itemIconDisabledAlpha = 3085;

        @StyleableRes
        public static final int MenuView_android_itemTextAppearance = 3086;

        @StyleableRes
        public static final int MenuView_android_verticalDivider = 3087;

        @StyleableRes
        public static final int MenuView_android_windowAnimationStyle = 3088;

        @StyleableRes
        public static final int MenuView_preserveIconSpacing = 3089;

        @StyleableRes
        public static final int MenuView_subMenuArrow = 3090;

        /**
         * NavigationView_ spans 3091 to 3102. NavigationView_elevation (3094) and
         * NavigationView_itemBackground (3096) are separate constants from
         * FloatingActionButton_elevation (2930) and MenuView_android_itemBackground (3084).
         */
        @StyleableRes
        public static final int NavigationView_android_background = 3091;

        @StyleableRes
        public static final int NavigationView_android_fitsSystemWindows = 3092;

        @StyleableRes
        public static final int NavigationView_android_maxWidth = 3093;

        @StyleableRes
        public static final int NavigationView_elevation = 3094;

        @StyleableRes
        public static final int NavigationView_headerLayout = 3095;

        @StyleableRes
        public static final int NavigationView_itemBackground = 3096;

        @StyleableRes
        public static final int NavigationView_itemHorizontalPadding = 3097;

        @StyleableRes
        public static final int NavigationView_itemIconPadding = 3098;

        @StyleableRes
        public static final int NavigationView_itemIconTint = 3099;

        @StyleableRes
        public static final int NavigationView_itemTextAppearance = 3100;

        @StyleableRes
        public static final int NavigationView_itemTextColor = 3101;

        @StyleableRes
        public static final int NavigationView_menu = 3102;

        @StyleableRes
        public static final int PopupWindow_android_popupAnimationStyle = 3103;

        @StyleableRes
        public static final int PopupWindow_android_popupBackground = 3104;

        @StyleableRes
        public static final int PopupWindow_overlapAnchor = 3105;

        @StyleableRes
        public static final int PopupWindowBackgroundState_state_above_anchor = 3106;

        @StyleableRes
        public static final int RecycleListView_paddingBottomNoButtons = 3107;

        @StyleableRes
        public static final int RecycleListView_paddingTopNoTitle = 3108;

        /**
         * RecyclerView_ (3109 to 3119) directly follows RecycleListView_ (3107 to 3108). The two
         * names differ by only a few letters, so check the prefix before relying on a value from
         * this range.
         */
        @StyleableRes
        public static final int RecyclerView_android_descendantFocusability = 3109;

        @StyleableRes
        public static final int RecyclerView_android_orientation = 3110;

        @StyleableRes
        public static final int RecyclerView_fastScrollEnabled = 3111;

        @StyleableRes
        public static final int RecyclerView_fastScrollHorizontalThumbDrawable = 3112;

        @StyleableRes
        public static final int RecyclerView_fastScrollHorizontalTrackDrawable = 3113;

        @StyleableRes
        public static final int RecyclerView_fastScrollVerticalThumbDrawable = 3114;

        @StyleableRes
        public static final int RecyclerView_fastScrollVerticalTrackDrawable = 3115;

        @StyleableRes
        public static final int RecyclerView_layoutManager = 3116;

        @StyleableRes
        public static final int RecyclerView_reverseLayout = 3117;

        @StyleableRes
        public static final int RecyclerView_spanCount = 3118;

        @StyleableRes
        public static final int RecyclerView_stackFromEnd = 3119;

        @StyleableRes
        public static final int ScrimInsetsFrameLayout_insetForeground = 3120;

        @StyleableRes
        public static final int ScrollingViewBehavior_Layout_behavior_overlapTop = 3121;

        @StyleableRes
        public static final int SearchView_android_focusable = 3122;

        @StyleableRes
        public static final int SearchView_android_imeOptions = 3123;

        @StyleableRes
        public static final int SearchView_android_inputType = 3124;

        @StyleableRes
        public static final int SearchView_android_maxWidth = 3125;

        @StyleableRes
        public static final int SearchView_closeIcon = 3126;

        @StyleableRes
        public static final int SearchView_commitIcon = 3127;

        @StyleableRes
        public static final int SearchView_defaultQueryHint = 3128;

        /**
         * At 3129, SearchView_goIcon holds the highest value here. Any number above it avoids a
         * clash with every constant in this class.
         */
        @StyleableRes
        public static final int SearchView_goIcon = 3129;
    }
}
