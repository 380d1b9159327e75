package tl.android.mod.menu;

import androidx.annotation.StyleRes;
import androidx.annotation.StyleableRes;

/**
 * Every field here is a static final int with a literal initializer, so each one is a compile-time
 * constant. That lets it appear in annotation attributes and switch case labels. It also means
 * javac copies the number into every class that reads it, so changing a value here does nothing to
 * those classes until they are recompiled too.
 */
public final class R2 {
    /**
     * Numbers run from 3130 to 3288 with no gaps or repeats, which is 159 entries for the 159
     * fields. Each value is 3130 plus the entry's position, so SearchView_voiceIcon, the ninth
     * entry, is 3130 + 8 = 3138. Inserting or removing an entry means renumbering everything after
     * it.
     */
    public static final class styleable {
        /**
         * The annotation does not change the value. It only lets lint flag a call site that passes
         * this int where a different kind of resource id is expected. Keep it on every field in
         * this class so those checks keep covering the whole set.
         */
        @StyleableRes
        public static final int SearchView_iconifiedByDefault = 3130;
        @StyleableRes
        public static final int SearchView_layout = 3131;
        @StyleableRes
        public static final int SearchView_queryBackground = 3132;
        @StyleableRes
        public static final int SearchView_queryHint = 3133;
        @StyleableRes
        public static final int SearchView_searchHintIcon = 3134;
        @StyleableRes
        public static final int SearchView_searchIcon = 3135;
        @StyleableRes
        public static final int SearchView_submitBackground = 3136;
        @StyleableRes
        public static final int SearchView_suggestionRowLayout = 3137;
        @StyleableRes
        public static final int SearchView_voiceIcon = 3138;
        @StyleableRes
        public static final int SignInButton_buttonSize = 3139;
        @StyleableRes
        public static final int SignInButton_colorScheme = 3140;
        @StyleableRes
        public static final int SignInButton_scopeUris = 3141;
        @StyleableRes
        public static final int Snackbar_snackbarButtonStyle = 3142;
        @StyleableRes
        public static final int Snackbar_snackbarStyle = 3143;
        /**
         * Entries are grouped by the prefix before the first underscore, with each group kept
         * whole. That is why Snackbar_ (3142-3143) comes before SnackbarLayout_ (3144-3146), even
         * though plain character order would put 'L' before '_' and interleave the two.
         */
        @StyleableRes
        public static final int SnackbarLayout_android_maxWidth = 3144;
        @StyleableRes
        public static final int SnackbarLayout_elevation = 3145;
        @StyleableRes
        public static final int SnackbarLayout_maxActionInlineWidth = 3146;
        @StyleableRes
        public static final int Spinner_android_dropDownWidth = 3147;
        @StyleableRes
        public static final int Spinner_android_entries = 3148;
        @StyleableRes
        public static final int Spinner_android_popupBackground = 3149;
        @StyleableRes
        public static final int Spinner_android_prompt = 3150;
        @StyleableRes
        public static final int Spinner_popupTheme = 3151;
        /**
         * The six StateListDrawable_ attributes take 3152-3157, and the separate
         * StateListDrawableItem_ group follows at 3158. This is the same group-first ordering as
         * the Snackbar entries.
         */
        @StyleableRes
        public static final int StateListDrawable_android_constantSize = 3152;
        @StyleableRes
        public static final int StateListDrawable_android_dither = 3153;
        @StyleableRes
        public static final int StateListDrawable_android_enterFadeDuration = 3154;
        @StyleableRes
        public static final int StateListDrawable_android_exitFadeDuration = 3155;
        @StyleableRes
        public static final int StateListDrawable_android_variablePadding = 3156;
        @StyleableRes
        public static final int StateListDrawable_android_visible = 3157;
        @StyleableRes
        public static final int StateListDrawableItem_android_drawable = 3158;
        /**
         * Within a group, names sort by the text after the prefix, lower case first. So
         * android_textOff through android_thumb (3159-3161) come before showText (3162).
         */
        @StyleableRes
        public static final int SwitchCompat_android_textOff = 3159;
        @StyleableRes
        public static final int SwitchCompat_android_textOn = 3160;
        @StyleableRes
        public static final int SwitchCompat_android_thumb = 3161;
        @StyleableRes
        public static final int SwitchCompat_showText = 3162;
        @StyleableRes
        public static final int SwitchCompat_splitTrack = 3163;
        @StyleableRes
        public static final int SwitchCompat_switchMinWidth = 3164;
        @StyleableRes
        public static final int SwitchCompat_switchPadding = 3165;
        @StyleableRes
        public static final int SwitchCompat_switchTextAppearance = 3166;
        @StyleableRes
        public static final int SwitchCompat_thumbTextPadding = 3167;
        @StyleableRes
        public static final int SwitchCompat_thumbTint = 3168;
        @StyleableRes
        public static final int SwitchCompat_thumbTintMode = 3169;
        @StyleableRes
        public static final int SwitchCompat_track = 3170;
        @StyleableRes
        public static final int SwitchCompat_trackTint = 3171;
        @StyleableRes
        public static final int SwitchCompat_trackTintMode = 3172;
        @StyleableRes
        public static final int TabItem_android_icon = 3173;
        @StyleableRes
        public static final int TabItem_android_layout = 3174;
        @StyleableRes
        public static final int TabItem_android_text = 3175;
        @StyleableRes
        public static final int TabLayout_tabBackground = 3176;
        @StyleableRes
        public static final int TabLayout_tabContentStart = 3177;
        @StyleableRes
        public static final int TabLayout_tabGravity = 3178;
        @StyleableRes
        public static final int TabLayout_tabIconTint = 3179;
        @StyleableRes
        public static final int TabLayout_tabIconTintMode = 3180;
        @StyleableRes
        public static final int TabLayout_tabIndicator = 3181;
        @StyleableRes
        public static final int TabLayout_tabIndicatorAnimationDuration = 3182;
        @StyleableRes
        public static final int TabLayout_tabIndicatorColor = 3183;
        @StyleableRes
        public static final int TabLayout_tabIndicatorFullWidth = 3184;
        @StyleableRes
        public static final int TabLayout_tabIndicatorGravity = 3185;
        @StyleableRes
        public static final int TabLayout_tabIndicatorHeight = 3186;
        @StyleableRes
        public static final int TabLayout_tabInlineLabel = 3187;
        @StyleableRes
        public static final int TabLayout_tabMaxWidth = 3188;
        @StyleableRes
        public static final int TabLayout_tabMinWidth = 3189;
        @StyleableRes
        public static final int TabLayout_tabMode = 3190;
        @StyleableRes
        public static final int TabLayout_tabPadding = 3191;
        @StyleableRes
        public static final int TabLayout_tabPaddingBottom = 3192;
        @StyleableRes
        public static final int TabLayout_tabPaddingEnd = 3193;
        @StyleableRes
        public static final int TabLayout_tabPaddingStart = 3194;
        @StyleableRes
        public static final int TabLayout_tabPaddingTop = 3195;
        @StyleableRes
        public static final int TabLayout_tabRippleColor = 3196;
        @StyleableRes
        public static final int TabLayout_tabSelectedTextColor = 3197;
        @StyleableRes
        public static final int TabLayout_tabTextAppearance = 3198;
        @StyleableRes
        public static final int TabLayout_tabTextColor = 3199;
        @StyleableRes
        public static final int TabLayout_tabUnboundedRipple = 3200;
        /**
         * The android_ entries of this group take 3201-3212, and the other attributes continue
         * from 3213 to 3216. There is no gap where the two parts meet.
         */
        @StyleableRes
        public static final int TextAppearance_android_fontFamily = 3201;
        @StyleableRes
        public static final int TextAppearance_android_shadowColor = 3202;
        @StyleableRes
        public static final int TextAppearance_android_shadowDx = 3203;
        @StyleableRes
        public static final int TextAppearance_android_shadowDy = 3204;
        @StyleableRes
        public static final int TextAppearance_android_shadowRadius = 3205;
        @StyleableRes
        public static final int TextAppearance_android_textColor = 3206;
        @StyleableRes
        public static final int TextAppearance_android_textColorHint = 3207;
        @StyleableRes
        public static final int TextAppearance_android_textColorLink = 3208;
        @StyleableRes
        public static final int TextAppearance_android_textFontWeight = 3209;
        @StyleableRes
        public static final int TextAppearance_android_textSize = 3210;
        @StyleableRes
        public static final int TextAppearance_android_textStyle = 3211;
        @StyleableRes
        public static final int TextAppearance_android_typeface = 3212;
        @StyleableRes
        public static final int TextAppearance_fontFamily = 3213;
        @StyleableRes
        public static final int TextAppearance_fontVariationSettings = 3214;
        @StyleableRes
        public static final int TextAppearance_textAllCaps = 3215;
        @StyleableRes
        public static final int TextAppearance_textLocale = 3216;
        @StyleableRes
        public static final int TextInputLayout_android_hint = 3217;
        @StyleableRes
        public static final int TextInputLayout_android_textColorHint = 3218;
        @StyleableRes
        public static final int TextInputLayout_boxBackgroundColor = 3219;
        @StyleableRes
        public static final int TextInputLayout_boxBackgroundMode = 3220;
        @StyleableRes
        public static final int TextInputLayout_boxCollapsedPaddingTop = 3221;
        @StyleableRes
        public static final int TextInputLayout_boxCornerRadiusBottomEnd = 3222;
        @StyleableRes
        public static final int TextInputLayout_boxCornerRadiusBottomStart = 3223;
        @StyleableRes
        public static final int TextInputLayout_boxCornerRadiusTopEnd = 3224;
        @StyleableRes
        public static final int TextInputLayout_boxCornerRadiusTopStart = 3225;
        @StyleableRes
        public static final int TextInputLayout_boxStrokeColor = 3226;
        @StyleableRes
        public static final int TextInputLayout_boxStrokeWidth = 3227;
        @StyleableRes
        public static final int TextInputLayout_counterEnabled = 3228;
        @StyleableRes
        public static final int TextInputLayout_counterMaxLength = 3229;
        @StyleableRes
        public static final int TextInputLayout_counterOverflowTextAppearance = 3230;
        @StyleableRes
        public static final int TextInputLayout_counterTextAppearance = 3231;
        @StyleableRes
        public static final int TextInputLayout_errorEnabled = 3232;
        @StyleableRes
        public static final int TextInputLayout_errorTextAppearance = 3233;
        @StyleableRes
        public static final int TextInputLayout_helperText = 3234;
        @StyleableRes
        public static final int TextInputLayout_helperTextEnabled = 3235;
        @StyleableRes
        public static final int TextInputLayout_helperTextTextAppearance = 3236;
        @StyleableRes
        public static final int TextInputLayout_hintAnimationEnabled = 3237;
        @StyleableRes
        public static final int TextInputLayout_hintEnabled = 3238;
        @StyleableRes
        public static final int TextInputLayout_hintTextAppearance = 3239;
        @StyleableRes
        public static final int TextInputLayout_passwordToggleContentDescription = 3240;
        @StyleableRes
        public static final int TextInputLayout_passwordToggleDrawable = 3241;
        @StyleableRes
        public static final int TextInputLayout_passwordToggleEnabled = 3242;
        @StyleableRes
        public static final int TextInputLayout_passwordToggleTint = 3243;
        @StyleableRes
        public static final int TextInputLayout_passwordToggleTintMode = 3244;
        @StyleableRes
        public static final int ThemeEnforcement_android_textAppearance = 3245;
        @StyleableRes
        public static final int ThemeEnforcement_enforceMaterialTheme = 3246;
        @StyleableRes
        public static final int ThemeEnforcement_enforceTextAppearance = 3247;
        @StyleableRes
        public static final int Toolbar_android_gravity = 3248;
        @StyleableRes
        public static final int Toolbar_android_minHeight = 3249;
        @StyleableRes
        public static final int Toolbar_buttonGravity = 3250;
        @StyleableRes
        public static final int Toolbar_collapseContentDescription = 3251;
        @StyleableRes
        public static final int Toolbar_collapseIcon = 3252;
        @StyleableRes
        public static final int Toolbar_contentInsetEnd = 3253;
        @StyleableRes
        public static final int Toolbar_contentInsetEndWithActions = 3254;
        @StyleableRes
        public static final int Toolbar_contentInsetLeft = 3255;
        @StyleableRes
        public static final int Toolbar_contentInsetRight = 3256;
        @StyleableRes
        public static final int Toolbar_contentInsetStart = 3257;
        @StyleableRes
        public static final int Toolbar_contentInsetStartWithNavigation = 3258;
        @StyleableRes
        public static final int Toolbar_logo = 3259;
        @StyleableRes
        public static final int Toolbar_logoDescription = 3260;
        @StyleableRes
        public static final int Toolbar_maxButtonHeight = 3261;
        @StyleableRes
        public static final int Toolbar_menu = 3262;
        @StyleableRes
        public static final int Toolbar_navigationContentDescription = 3263;
        @StyleableRes
        public static final int Toolbar_navigationIcon = 3264;
        @StyleableRes
        public static final int Toolbar_popupTheme = 3265;
        @StyleableRes
        public static final int Toolbar_subtitle = 3266;
        @StyleableRes
        public static final int Toolbar_subtitleTextAppearance = 3267;
        @StyleableRes
        public static final int Toolbar_subtitleTextColor = 3268;
        @StyleableRes
        public static final int Toolbar_title = 3269;
        @StyleableRes
        public static final int Toolbar_titleMargin = 3270;
        @StyleableRes
        public static final int Toolbar_titleMarginBottom = 3271;
        @StyleableRes
        public static final int Toolbar_titleMarginEnd = 3272;
        @StyleableRes
        public static final int Toolbar_titleMarginStart = 3273;
        @StyleableRes
        public static final int Toolbar_titleMarginTop = 3274;
        /**
         * titleMargins comes after titleMarginTop, not beside titleMargin, because 'T' sorts
         * before 's' in character order. Keep this order when adding a sibling name, or later
         * numbers will not match their positions.
         */
        @StyleableRes
        public static final int Toolbar_titleMargins = 3275;
        @StyleableRes
        public static final int Toolbar_titleTextAppearance = 3276;
        @StyleableRes
        public static final int Toolbar_titleTextColor = 3277;
        /**
         * View_ and ViewBackgroundHelper_ are separate groups, numbered 3278-3282 and 3283-3285.
         * ViewStubCompat_ then ends the class at 3288.
         */
        @StyleableRes
        public static final int View_android_focusable = 3278;
        @StyleableRes
        public static final int View_android_theme = 3279;
        @StyleableRes
        public static final int View_paddingEnd = 3280;
        @StyleableRes
        public static final int View_paddingStart = 3281;
        @StyleableRes
        public static final int View_theme = 3282;
        @StyleableRes
        public static final int ViewBackgroundHelper_android_background = 3283;
        @StyleableRes
        public static final int ViewBackgroundHelper_backgroundTint = 3284;
        @StyleableRes
        public static final int ViewBackgroundHelper_backgroundTintMode = 3285;
        @StyleableRes
        public static final int ViewStubCompat_android_id = 3286;
        @StyleableRes
        public static final int ViewStubCompat_android_inflatedId = 3287;
        /**
         * This is the highest styleable number shown. Anything appended after it would take 3289.
         */
        @StyleableRes
        public static final int ViewStubCompat_android_layout = 3288;
    }

    /**
     * Numbers run from 1892 to 1974 with no gaps, which is 83 entries for the 83 fields. Unlike
     * the styleable class, ordering here is plain character order over the whole name. This range
     * and the styleable range do not overlap.
     */
    public static final class style {
        /**
         * Case labels that mix constants from this class with ones from styleable still compile,
         * because the two ranges never share a value. A duplicate value within one switch would be
         * a compile error.
         */
        @StyleRes
        public static final int ActionContentFrame = 1892;
        @StyleRes
        public static final int ActionFrame = 1893;
        @StyleRes
        public static final int ActionImage = 1894;
        @StyleRes
        public static final int ActionImage_NoPadding = 1895;
        @StyleRes
        public static final int ActionImage_withBorder = 1896;
        @StyleRes
        public static final int AlertDialog_AppCompat = 1897;
        @StyleRes
        public static final int AlertDialog_AppCompat_Light = 1898;
        @StyleRes
        public static final int Animation_AppCompat_Dialog = 1899;
        @StyleRes
        public static final int Animation_AppCompat_DropDownUp = 1900;
        @StyleRes
        public static final int Animation_AppCompat_Tooltip = 1901;
        @StyleRes
        public static final int Animation_Design_BottomSheetDialog = 1902;
        @StyleRes
        public static final int AppBar = 1903;
        @StyleRes
        public static final int AppTheme = 1904;
        @StyleRes
        public static final int AppTheme_AppBarOverlay = 1905;
        @StyleRes
        public static final int AppTheme_NoActionBar = 1906;
        @StyleRes
        public static final int AppTheme_PopupOverlay = 1907;
        /**
         * The Base_ entries begin at 1908, right after AppTheme_PopupOverlay at 1907. Every name
         * beginning with 'A' sorts before 'B', so the whole A block takes 1892-1907.
         */
        @StyleRes
        public static final int Base_AlertDialog_AppCompat = 1908;
        @StyleRes
        public static final int Base_AlertDialog_AppCompat_Light = 1909;
        @StyleRes
        public static final int Base_Animation_AppCompat_Dialog = 1910;
        @StyleRes
        public static final int Base_Animation_AppCompat_DropDownUp = 1911;
        @StyleRes
        public static final int Base_Animation_AppCompat_Tooltip = 1912;
        @StyleRes
        public static final int Base_CardView = 1913;
        @StyleRes
        public static final int Base_DialogWindowTitleBackground_AppCompat = 1914;
        /**
         * Base_DialogWindowTitleBackground_AppCompat (1914) comes before
         * Base_DialogWindowTitle_AppCompat (1915) because 'B' sorts before '_'. Check this rule
         * whenever a name extends another with a longer word.
         */
        @StyleRes
        public static final int Base_DialogWindowTitle_AppCompat = 1915;
        @StyleRes
        public static final int Base_TextAppearance_AppCompat = 1916;
        @StyleRes
        public static final int Base_TextAppearance_AppCompat_Body1 = 1917;
        @StyleRes
        public static final int Base_TextAppearance_AppCompat_Body2 = 1918;
        @StyleRes
        public static final int Base_TextAppearance_AppCompat_Button = 1919;
        @StyleRes
        public static final int Base_TextAppearance_AppCompat_Caption = 1920;
        @StyleRes
        public static final int Base_TextAppearance_AppCompat_Display1 = 1921;
        @StyleRes
        public static final int Base_TextAppearance_AppCompat_Display2 = 1922;
        @StyleRes
        public static final int Base_TextAppearance_AppCompat_Display3 = 1923;
        @StyleRes
        public static final int Base_TextAppearance_AppCompat_Display4 = 1924;
        @StyleRes
        public static final int Base_TextAppearance_AppCompat_Headline = 1925;
        @StyleRes
        public static final int Base_TextAppearance_AppCompat_Inverse = 1926;
        @StyleRes
        public static final int Base_TextAppearance_AppCompat_Large = 1927;
        @StyleRes
        public static final int Base_TextAppearance_AppCompat_Large_Inverse = 1928;
        @StyleRes
        public static final int Base_TextAppearance_AppCompat_Light_Widget_PopupMenu_Large = 1929;
        @StyleRes
        public static final int Base_TextAppearance_AppCompat_Light_Widget_PopupMenu_Small = 1930;
        @StyleRes
        public static final int Base_TextAppearance_AppCompat_Medium = 1931;
        @StyleRes
        public static final int Base_TextAppearance_AppCompat_Medium_Inverse = 1932;
        @StyleRes
        public static final int Base_TextAppearance_AppCompat_Menu = 1933;
        @StyleRes
        public static final int Base_TextAppearance_AppCompat_SearchResult = 1934;
        @StyleRes
        public static final int Base_TextAppearance_AppCompat_SearchResult_Subtitle = 1935;
        @StyleRes
        public static final int Base_TextAppearance_AppCompat_SearchResult_Title = 1936;
        @StyleRes
        public static final int Base_TextAppearance_AppCompat_Small = 1937;
        @StyleRes
        public static final int Base_TextAppearance_AppCompat_Small_Inverse = 1938;
        @StyleRes
        public static final int Base_TextAppearance_AppCompat_Subhead = 1939;
        @StyleRes
        public static final int Base_TextAppearance_AppCompat_Subhead_Inverse = 1940;
        @StyleRes
        public static final int Base_TextAppearance_AppCompat_Title = 1941;
        @StyleRes
        public static final int Base_TextAppearance_AppCompat_Title_Inverse = 1942;
        @StyleRes
        public static final int Base_TextAppearance_AppCompat_Tooltip = 1943;
        @StyleRes
        public static final int Base_TextAppearance_AppCompat_Widget_ActionBar_Menu = 1944;
        @StyleRes
        public static final int Base_TextAppearance_AppCompat_Widget_ActionBar_Subtitle = 1945;
        @StyleRes
        public static final int Base_TextAppearance_AppCompat_Widget_ActionBar_Subtitle_Inverse = 1946;
        @StyleRes
        public static final int Base_TextAppearance_AppCompat_Widget_ActionBar_Title = 1947;
        @StyleRes
        public static final int Base_TextAppearance_AppCompat_Widget_ActionBar_Title_Inverse = 1948;
        @StyleRes
        public static final int Base_TextAppearance_AppCompat_Widget_ActionMode_Subtitle = 1949;
        @StyleRes
        public static final int Base_TextAppearance_AppCompat_Widget_ActionMode_Title = 1950;
        @StyleRes
        public static final int Base_TextAppearance_AppCompat_Widget_Button = 1951;
        @StyleRes
        public static final int Base_TextAppearance_AppCompat_Widget_Button_Borderless_Colored = 1952;
        @StyleRes
        public static final int Base_TextAppearance_AppCompat_Widget_Button_Colored = 1953;
        @StyleRes
        public static final int Base_TextAppearance_AppCompat_Widget_Button_Inverse = 1954;
        @StyleRes
        public static final int Base_TextAppearance_AppCompat_Widget_DropDownItem = 1955;
        @StyleRes
        public static final int Base_TextAppearance_AppCompat_Widget_PopupMenu_Header = 1956;
        @StyleRes
        public static final int Base_TextAppearance_AppCompat_Widget_PopupMenu_Large = 1957;
        @StyleRes
        public static final int Base_TextAppearance_AppCompat_Widget_PopupMenu_Small = 1958;
        @StyleRes
        public static final int Base_TextAppearance_AppCompat_Widget_Switch = 1959;
        @StyleRes
        public static final int Base_TextAppearance_AppCompat_Widget_TextView_SpinnerItem = 1960;
        @StyleRes
        public static final int Base_TextAppearance_Widget_AppCompat_ExpandedMenu_Item = 1961;
        @StyleRes
        public static final int Base_TextAppearance_Widget_AppCompat_Toolbar_Subtitle = 1962;
        @StyleRes
        public static final int Base_TextAppearance_Widget_AppCompat_Toolbar_Title = 1963;
        /**
         * The Base_ThemeOverlay_ entries (1964-1972) come before Base_Theme_ (1973 onward) for the
         * same reason: 'O' sorts before '_'.
         */
        @StyleRes
        public static final int Base_ThemeOverlay_AppCompat = 1964;
        @StyleRes
        public static final int Base_ThemeOverlay_AppCompat_ActionBar = 1965;
        @StyleRes
        public static final int Base_ThemeOverlay_AppCompat_Dark = 1966;
        @StyleRes
        public static final int Base_ThemeOverlay_AppCompat_Dark_ActionBar = 1967;
        @StyleRes
        public static final int Base_ThemeOverlay_AppCompat_Dialog = 1968;
        @StyleRes
        public static final int Base_ThemeOverlay_AppCompat_Dialog_Alert = 1969;
        @StyleRes
        public static final int Base_ThemeOverlay_AppCompat_Light = 1970;
        @StyleRes
        public static final int Base_ThemeOverlay_MaterialComponents_Dialog = 1971;
        @StyleRes
        public static final int Base_ThemeOverlay_MaterialComponents_Dialog_Alert = 1972;
        @StyleRes
        public static final int Base_Theme_AppCompat = 1973;
        /**
         * This is the highest style number shown. A name sorting after it would take 1975, while
         * one sorting earlier would shift every later value up by one.
         */
        @StyleRes
        public static final int Base_Theme_AppCompat_CompactMenu = 1974;
    }
}
