/*
 * Integer constants grouped into one nested class per Android resource kind (styleable, style,
 * layout, string, plurals, drawable, attr, bool, color, anim, array), with no methods and no state
 * beyond static final ints. Every field is a compile-time constant, so code that reads one gets
 * the number copied into its own class file when compiled. That lets the values serve as switch
 * case labels or annotation arguments, and a changed value reaches only callers that are
 * recompiled. Each field carries an androidx resource-type annotation so lint can tell the kinds
 * apart. The per-class number ranges never overlap, running from 1 in anim up to 3288 in
 * styleable.
 */
package tl.android.mod.menu;

import androidx.annotation.AnimRes;
import androidx.annotation.ArrayRes;
import androidx.annotation.AttrRes;
import androidx.annotation.BoolRes;
import androidx.annotation.ColorRes;
import androidx.annotation.LayoutRes;
import androidx.annotation.PluralsRes;
import androidx.annotation.StringRes;
import androidx.annotation.StyleRes;
import androidx.annotation.StyleableRes;

/**
 * Holds only nested classes with static members, so no instance state is ever read or written. A
 * caller names a value by kind and entry, as in R2.layout.progress, which the compiler replaces
 * with 1682 at the call site.
 */
public final class R2 {
    /**
     * The largest class, with values from 2661 up to 3288, the highest in the file. A name joins a
     * group name and an attribute name with an underscore, and an android-namespace attribute adds
     * android_ between them, so Chip_android_text (2700) and Chip_chipIcon (2708) sit in the same
     * Chip group. Some group names contain underscores themselves, so cutting a name at its first
     * underscore does not reliably give the group.
     */
    public static final class styleable {
      /**
       * 2661 opens this range. The highest style value is 2428, so no styleable number can equal a
       * style number, and a lone int from either class identifies its kind.
       */
      @StyleableRes
      public static final int AppCompatTheme_windowMinWidthMinor = 2661;
      
      @StyleableRes
      public static final int AppCompatTheme_windowNoTitle = 2662;
      
      /**
       * The BottomAppBar group takes the six consecutive values 2663 through 2668, in the same
       * order as the text.
       */
      @StyleableRes
      public static final int BottomAppBar_backgroundTint = 2663;
      
      @StyleableRes
      public static final int BottomAppBar_fabAlignmentMode = 2664;
      
      @StyleableRes
      public static final int BottomAppBar_fabCradleMargin = 2665;
      
      @StyleableRes
      public static final int BottomAppBar_fabCradleRoundedCornerRadius = 2666;
      
      @StyleableRes
      public static final int BottomAppBar_fabCradleVerticalOffset = 2667;
      
      @StyleableRes
      public static final int BottomAppBar_hideOnScroll = 2668;
      
      /**
       * BottomNavigationView runs from 2669 to 2678, ten entries. Its elevation entry (2669) is a
       * separate number from NavigationView_elevation (3094) and SnackbarLayout_elevation (3145),
       * because the same attribute gets a new value in every group that lists it.
       */
      @StyleableRes
      public static final int BottomNavigationView_elevation = 2669;
      
      @StyleableRes
      public static final int BottomNavigationView_itemBackground = 2670;
      
      @StyleableRes
      public static final int BottomNavigationView_itemHorizontalTranslationEnabled = 2671;
      
      @StyleableRes
      public static final int BottomNavigationView_itemIconSize = 2672;
      
      @StyleableRes
      public static final int BottomNavigationView_itemIconTint = 2673;
      
      @StyleableRes
      public static final int BottomNavigationView_itemTextAppearanceActive = 2674;
      
      @StyleableRes
      public static final int BottomNavigationView_itemTextAppearanceInactive = 2675;
      
      @StyleableRes
      public static final int BottomNavigationView_itemTextColor = 2676;
      
      @StyleableRes
      public static final int BottomNavigationView_labelVisibilityMode = 2677;
      
      @StyleableRes
      public static final int BottomNavigationView_menu = 2678;
      
      /**
       * Here the group name is BottomSheetBehavior_Layout, with an underscore inside it, covering
       * the four values 2679 to 2682. Splitting at the first underscore would wrongly give
       * BottomSheetBehavior.
       */
      @StyleableRes
      public static final int BottomSheetBehavior_Layout_behavior_fitToContents = 2679;
      
      @StyleableRes
      public static final int BottomSheetBehavior_Layout_behavior_hideable = 2680;
      
      @StyleableRes
      public static final int BottomSheetBehavior_Layout_behavior_peekHeight = 2681;
      
      @StyleableRes
      public static final int BottomSheetBehavior_Layout_behavior_skipCollapsed = 2682;
      
      @StyleableRes
      public static final int ButtonBarLayout_allowStacking = 2683;
      
      /**
       * In CardView the android_ entries (2684, 2685) come before the card and content entries
       * because android_ sorts ahead of those names. The group spans 2684 to 2696, 13 values.
       */
      @StyleableRes
      public static final int CardView_android_minHeight = 2684;
      
      @StyleableRes
      public static final int CardView_android_minWidth = 2685;
      
      @StyleableRes
      public static final int CardView_cardBackgroundColor = 2686;
      
      @StyleableRes
      public static final int CardView_cardCornerRadius = 2687;
      
      @StyleableRes
      public static final int CardView_cardElevation = 2688;
      
      @StyleableRes
      public static final int CardView_cardMaxElevation = 2689;
      
      @StyleableRes
      public static final int CardView_cardPreventCornerOverlap = 2690;
      
      @StyleableRes
      public static final int CardView_cardUseCompatPadding = 2691;
      
      @StyleableRes
      public static final int CardView_contentPadding = 2692;
      
      @StyleableRes
      public static final int CardView_contentPaddingBottom = 2693;
      
      @StyleableRes
      public static final int CardView_contentPaddingLeft = 2694;
      
      @StyleableRes
      public static final int CardView_contentPaddingRight = 2695;
      
      @StyleableRes
      public static final int CardView_contentPaddingTop = 2696;
      
      /**
       * Chip spans 2697 to 2730, which is 2730 - 2697 + 1 = 34 values. Its five android_ entries
       * take 2697 to 2701, ahead of checkedIcon at 2702.
       */
      @StyleableRes
      public static final int Chip_android_checkable = 2697;
      
      @StyleableRes
      public static final int Chip_android_ellipsize = 2698;
      
      @StyleableRes
      public static final int Chip_android_maxWidth = 2699;
      
      @StyleableRes
      public static final int Chip_android_text = 2700;
      
      @StyleableRes
      public static final int Chip_android_textAppearance = 2701;
      
      @StyleableRes
      public static final int Chip_checkedIcon = 2702;
      
      @StyleableRes
      public static final int Chip_checkedIconEnabled = 2703;
      
      @StyleableRes
      public static final int Chip_checkedIconVisible = 2704;
      
      @StyleableRes
      public static final int Chip_chipBackgroundColor = 2705;
      
      @StyleableRes
      public static final int Chip_chipCornerRadius = 2706;
      
      @StyleableRes
      public static final int Chip_chipEndPadding = 2707;
      
      @StyleableRes
      public static final int Chip_chipIcon = 2708;
      
      @StyleableRes
      public static final int Chip_chipIconEnabled = 2709;
      
      @StyleableRes
      public static final int Chip_chipIconSize = 2710;
      
      @StyleableRes
      public static final int Chip_chipIconTint = 2711;
      
      @StyleableRes
      public static final int Chip_chipIconVisible = 2712;
      
      @StyleableRes
      public static final int Chip_chipMinHeight = 2713;
      
      @StyleableRes
      public static final int Chip_chipStartPadding = 2714;
      
      @StyleableRes
      public static final int Chip_chipStrokeColor = 2715;
      
      @StyleableRes
      public static final int Chip_chipStrokeWidth = 2716;
      
      @StyleableRes
      public static final int Chip_closeIcon = 2717;
      
      @StyleableRes
      public static final int Chip_closeIconEnabled = 2718;
      
      @StyleableRes
      public static final int Chip_closeIconEndPadding = 2719;
      
      @StyleableRes
      public static final int Chip_closeIconSize = 2720;
      
      @StyleableRes
      public static final int Chip_closeIconStartPadding = 2721;
      
      @StyleableRes
      public static final int Chip_closeIconTint = 2722;
      
      @StyleableRes
      public static final int Chip_closeIconVisible = 2723;
      
      @StyleableRes
      public static final int Chip_hideMotionSpec = 2724;
      
      @StyleableRes
      public static final int Chip_iconEndPadding = 2725;
      
      @StyleableRes
      public static final int Chip_iconStartPadding = 2726;
      
      @StyleableRes
      public static final int Chip_rippleColor = 2727;
      
      @StyleableRes
      public static final int Chip_showMotionSpec = 2728;
      
      @StyleableRes
      public static final int Chip_textEndPadding = 2729;
      
      @StyleableRes
      public static final int Chip_textStartPadding = 2730;
      
      /**
       * ChipGroup continues directly after Chip's last value 2730, running 2731 to 2736.
       */
      @StyleableRes
      public static final int ChipGroup_checkedChip = 2731;
      
      @StyleableRes
      public static final int ChipGroup_chipSpacing = 2732;
      
      @StyleableRes
      public static final int ChipGroup_chipSpacingHorizontal = 2733;
      
      @StyleableRes
      public static final int ChipGroup_chipSpacingVertical = 2734;
      
      @StyleableRes
      public static final int ChipGroup_singleLine = 2735;
      
      @StyleableRes
      public static final int ChipGroup_singleSelection = 2736;
      
      @StyleableRes
      public static final int CircleImageView_civ_border_color = 2737;
      
      @StyleableRes
      public static final int CircleImageView_civ_border_overlay = 2738;
      
      @StyleableRes
      public static final int CircleImageView_civ_border_width = 2739;
      
      @StyleableRes
      public static final int CircleImageView_civ_circle_background_color = 2740;
      
      /**
       * CollapsingToolbarLayout covers 2741 through 2756, 16 values, before its separate _Layout
       * group starts at 2757.
       */
      @StyleableRes
      public static final int CollapsingToolbarLayout_collapsedTitleGravity = 2741;
      
      @StyleableRes
      public static final int CollapsingToolbarLayout_collapsedTitleTextAppearance = 2742;
      
      @StyleableRes
      public static final int CollapsingToolbarLayout_contentScrim = 2743;
      
      @StyleableRes
      public static final int CollapsingToolbarLayout_expandedTitleGravity = 2744;
      
      @StyleableRes
      public static final int CollapsingToolbarLayout_expandedTitleMargin = 2745;
      
      @StyleableRes
      public static final int CollapsingToolbarLayout_expandedTitleMarginBottom = 2746;
      
      @StyleableRes
      public static final int CollapsingToolbarLayout_expandedTitleMarginEnd = 2747;
      
      @StyleableRes
      public static final int CollapsingToolbarLayout_expandedTitleMarginStart = 2748;
      
      @StyleableRes
      public static final int CollapsingToolbarLayout_expandedTitleMarginTop = 2749;
      
      @StyleableRes
      public static final int CollapsingToolbarLayout_expandedTitleTextAppearance = 2750;
      
      @StyleableRes
      public static final int CollapsingToolbarLayout_scrimAnimationDuration = 2751;
      
      @StyleableRes
      public static final int CollapsingToolbarLayout_scrimVisibleHeightTrigger = 2752;
      
      @StyleableRes
      public static final int CollapsingToolbarLayout_statusBarScrim = 2753;
      
      @StyleableRes
      public static final int CollapsingToolbarLayout_title = 2754;
      
      @StyleableRes
      public static final int CollapsingToolbarLayout_titleEnabled = 2755;
      
      @StyleableRes
      public static final int CollapsingToolbarLayout_toolbarId = 2756;
      
      /**
       * These two entries (2757, 2758) belong to the group CollapsingToolbarLayout_Layout, not
       * CollapsingToolbarLayout. Code that splits field names at the first underscore would file
       * them under the wrong group.
       */
      @StyleableRes
      public static final int CollapsingToolbarLayout_Layout_layout_collapseMode = 2757;
      
      @StyleableRes
      public static final int CollapsingToolbarLayout_Layout_layout_collapseParallaxMultiplier = 2758;
      
      /**
       * The alpha attribute appears in two namespaces within one group and so gets two constants,
       * one apart: alpha is 2759 and android_alpha is 2760. Both differ again from attr.alpha
       * (78).
       */
      @StyleableRes
      public static final int ColorStateListItem_alpha = 2759;
      
      @StyleableRes
      public static final int ColorStateListItem_android_alpha = 2760;
      
      @StyleableRes
      public static final int ColorStateListItem_android_color = 2761;
      
      /**
       * CompoundButton takes the four values 2762 to 2765.
       */
      @StyleableRes
      public static final int CompoundButton_android_button = 2762;
      
      @StyleableRes
      public static final int CompoundButton_buttonCompat = 2763;
      
      @StyleableRes
      public static final int CompoundButton_buttonTint = 2764;
      
      @StyleableRes
      public static final int CompoundButton_buttonTintMode = 2765;
      
      /**
       * ConstraintLayout_Layout spans 2766 to 2825, which is 2825 - 2766 + 1 = 60 values. Its
       * android_ entries (2766 to 2770) come first.
       */
      @StyleableRes
      public static final int ConstraintLayout_Layout_android_maxHeight = 2766;
      
      @StyleableRes
      public static final int ConstraintLayout_Layout_android_maxWidth = 2767;
      
      @StyleableRes
      public static final int ConstraintLayout_Layout_android_minHeight = 2768;
      
      @StyleableRes
      public static final int ConstraintLayout_Layout_android_minWidth = 2769;
      
      @StyleableRes
      public static final int ConstraintLayout_Layout_android_orientation = 2770;
      
      @StyleableRes
      public static final int ConstraintLayout_Layout_barrierAllowsGoneWidgets = 2771;
      
      @StyleableRes
      public static final int ConstraintLayout_Layout_barrierDirection = 2772;
      
      @StyleableRes
      public static final int ConstraintLayout_Layout_chainUseRtl = 2773;
      
      @StyleableRes
      public static final int ConstraintLayout_Layout_constraintSet = 2774;
      
      @StyleableRes
      public static final int ConstraintLayout_Layout_constraint_referenced_ids = 2775;
      
      @StyleableRes
      public static final int ConstraintLayout_Layout_layout_constrainedHeight = 2776;
      
      @StyleableRes
      public static final int ConstraintLayout_Layout_layout_constrainedWidth = 2777;
      
      @StyleableRes
      public static final int ConstraintLayout_Layout_layout_constraintBaseline_creator = 2778;
      
      @StyleableRes
      public static final int ConstraintLayout_Layout_layout_constraintBaseline_toBaselineOf = 2779;
      
      @StyleableRes
      public static final int ConstraintLayout_Layout_layout_constraintBottom_creator = 2780;
      
      @StyleableRes
      public static final int ConstraintLayout_Layout_layout_constraintBottom_toBottomOf = 2781;
      
      @StyleableRes
      public static final int ConstraintLayout_Layout_layout_constraintBottom_toTopOf = 2782;
      
      @StyleableRes
      public static final int ConstraintLayout_Layout_layout_constraintCircle = 2783;
      
      @StyleableRes
      public static final int ConstraintLayout_Layout_layout_constraintCircleAngle = 2784;
      
      @StyleableRes
      public static final int ConstraintLayout_Layout_layout_constraintCircleRadius = 2785;
      
      @StyleableRes
      public static final int ConstraintLayout_Layout_layout_constraintDimensionRatio = 2786;
      
      @StyleableRes
      public static final int ConstraintLayout_Layout_layout_constraintEnd_toEndOf = 2787;
      
      @StyleableRes
      public static final int ConstraintLayout_Layout_layout_constraintEnd_toStartOf = 2788;
      
      @StyleableRes
      public static final int ConstraintLayout_Layout_layout_constraintGuide_begin = 2789;
      
      @StyleableRes
      public static final int ConstraintLayout_Layout_layout_constraintGuide_end = 2790;
      
      @StyleableRes
      public static final int ConstraintLayout_Layout_layout_constraintGuide_percent = 2791;
      
      @StyleableRes
      public static final int ConstraintLayout_Layout_layout_constraintHeight_default = 2792;
      
      @StyleableRes
      public static final int ConstraintLayout_Layout_layout_constraintHeight_max = 2793;
      
      @StyleableRes
      public static final int ConstraintLayout_Layout_layout_constraintHeight_min = 2794;
      
      @StyleableRes
      public static final int ConstraintLayout_Layout_layout_constraintHeight_percent = 2795;
      
      @StyleableRes
      public static final int ConstraintLayout_Layout_layout_constraintHorizontal_bias = 2796;
      
      @StyleableRes
      public static final int ConstraintLayout_Layout_layout_constraintHorizontal_chainStyle = 2797;
      
      @StyleableRes
      public static final int ConstraintLayout_Layout_layout_constraintHorizontal_weight = 2798;
      
      @StyleableRes
      public static final int ConstraintLayout_Layout_layout_constraintLeft_creator = 2799;
      
      @StyleableRes
      public static final int ConstraintLayout_Layout_layout_constraintLeft_toLeftOf = 2800;
      
      @StyleableRes
      public static final int ConstraintLayout_Layout_layout_constraintLeft_toRightOf = 2801;
      
      @StyleableRes
      public static final int ConstraintLayout_Layout_layout_constraintRight_creator = 2802;
      
      @StyleableRes
      public static final int ConstraintLayout_Layout_layout_constraintRight_toLeftOf = 2803;
      
      @StyleableRes
      public static final int ConstraintLayout_Layout_layout_constraintRight_toRightOf = 2804;
      
      @StyleableRes
      public static final int ConstraintLayout_Layout_layout_constraintStart_toEndOf = 2805;
      
      @StyleableRes
      public static final int ConstraintLayout_Layout_layout_constraintStart_toStartOf = 2806;
      
      @StyleableRes
      public static final int ConstraintLayout_Layout_layout_constraintTop_creator = 2807;
      
      @StyleableRes
      public static final int ConstraintLayout_Layout_layout_constraintTop_toBottomOf = 2808;
      
      @StyleableRes
      public static final int ConstraintLayout_Layout_layout_constraintTop_toTopOf = 2809;
      
      @StyleableRes
      public static final int ConstraintLayout_Layout_layout_constraintVertical_bias = 2810;
      
      @StyleableRes
      public static final int ConstraintLayout_Layout_layout_constraintVertical_chainStyle = 2811;
      
      @StyleableRes
      public static final int ConstraintLayout_Layout_layout_constraintVertical_weight = 2812;
      
      @StyleableRes
      public static final int ConstraintLayout_Layout_layout_constraintWidth_default = 2813;
      
      @StyleableRes
      public static final int ConstraintLayout_Layout_layout_constraintWidth_max = 2814;
      
      @StyleableRes
      public static final int ConstraintLayout_Layout_layout_constraintWidth_min = 2815;
      
      @StyleableRes
      public static final int ConstraintLayout_Layout_layout_constraintWidth_percent = 2816;
      
      @StyleableRes
      public static final int ConstraintLayout_Layout_layout_editor_absoluteX = 2817;
      
      @StyleableRes
      public static final int ConstraintLayout_Layout_layout_editor_absoluteY = 2818;
      
      @StyleableRes
      public static final int ConstraintLayout_Layout_layout_goneMarginBottom = 2819;
      
      @StyleableRes
      public static final int ConstraintLayout_Layout_layout_goneMarginEnd = 2820;
      
      @StyleableRes
      public static final int ConstraintLayout_Layout_layout_goneMarginLeft = 2821;
      
      @StyleableRes
      public static final int ConstraintLayout_Layout_layout_goneMarginRight = 2822;
      
      @StyleableRes
      public static final int ConstraintLayout_Layout_layout_goneMarginStart = 2823;
      
      @StyleableRes
      public static final int ConstraintLayout_Layout_layout_goneMarginTop = 2824;
      
      @StyleableRes
      public static final int ConstraintLayout_Layout_layout_optimizationLevel = 2825;
      
      /**
       * The group here is ConstraintLayout_placeholder, a separate group holding 2826 and 2827,
       * even though its name begins with ConstraintLayout.
       */
      @StyleableRes
      public static final int ConstraintLayout_placeholder_content = 2826;
      
      @StyleableRes
      public static final int ConstraintLayout_placeholder_emptyVisibility = 2827;
      
      /**
       * ConstraintSet spans 2828 to 2907, 80 values, and repeats many ConstraintLayout_Layout
       * attribute names. No fixed offset maps one group onto the other: constrainedHeight is 2776
       * against 2859 (a gap of 83), but barrierAllowsGoneWidgets is 2771 against 2855 (a gap of
       * 84).
       */
      @StyleableRes
      public static final int ConstraintSet_android_alpha = 2828;
      
      @StyleableRes
      public static final int ConstraintSet_android_elevation = 2829;
      
      @StyleableRes
      public static final int ConstraintSet_android_id = 2830;
      
      @StyleableRes
      public static final int ConstraintSet_android_layout_height = 2831;
      
      @StyleableRes
      public static final int ConstraintSet_android_layout_marginBottom = 2832;
      
      @StyleableRes
      public static final int ConstraintSet_android_layout_marginEnd = 2833;
      
      @StyleableRes
      public static final int ConstraintSet_android_layout_marginLeft = 2834;
      
      @StyleableRes
      public static final int ConstraintSet_android_layout_marginRight = 2835;
      
      @StyleableRes
      public static final int ConstraintSet_android_layout_marginStart = 2836;
      
      @StyleableRes
      public static final int ConstraintSet_android_layout_marginTop = 2837;
      
      @StyleableRes
      public static final int ConstraintSet_android_layout_width = 2838;
      
      @StyleableRes
      public static final int ConstraintSet_android_maxHeight = 2839;
      
      @StyleableRes
      public static final int ConstraintSet_android_maxWidth = 2840;
      
      @StyleableRes
      public static final int ConstraintSet_android_minHeight = 2841;
      
      @StyleableRes
      public static final int ConstraintSet_android_minWidth = 2842;
      
      @StyleableRes
      public static final int ConstraintSet_android_orientation = 2843;
      
      @StyleableRes
      public static final int ConstraintSet_android_rotation = 2844;
      
      @StyleableRes
      public static final int ConstraintSet_android_rotationX = 2845;
      
      @StyleableRes
      public static final int ConstraintSet_android_rotationY = 2846;
      
      @StyleableRes
      public static final int ConstraintSet_android_scaleX = 2847;
      
      @StyleableRes
      public static final int ConstraintSet_android_scaleY = 2848;
      
      @StyleableRes
      public static final int ConstraintSet_android_transformPivotX = 2849;
      
      @StyleableRes
      public static final int ConstraintSet_android_transformPivotY = 2850;
      
      @StyleableRes
      public static final int ConstraintSet_android_translationX = 2851;
      
      @StyleableRes
      public static final int ConstraintSet_android_translationY = 2852;
      
      @StyleableRes
      public static final int ConstraintSet_android_translationZ = 2853;
      
      @StyleableRes
      public static final int ConstraintSet_android_visibility = 2854;
      
      /**
       * Worked check of the uneven offset: ConstraintLayout_Layout_barrierAllowsGoneWidgets is
       * 2771, and 2771 + 83 = 2854, which is ConstraintSet_android_visibility, not this entry
       * (2855).
       */
      @StyleableRes
      public static final int ConstraintSet_barrierAllowsGoneWidgets = 2855;
      
      @StyleableRes
      public static final int ConstraintSet_barrierDirection = 2856;
      
      @StyleableRes
      public static final int ConstraintSet_chainUseRtl = 2857;
      
      @StyleableRes
      public static final int ConstraintSet_constraint_referenced_ids = 2858;
      
      @StyleableRes
      public static final int ConstraintSet_layout_constrainedHeight = 2859;
      
      @StyleableRes
      public static final int ConstraintSet_layout_constrainedWidth = 2860;
      
      @StyleableRes
      public static final int ConstraintSet_layout_constraintBaseline_creator = 2861;
      
      @StyleableRes
      public static final int ConstraintSet_layout_constraintBaseline_toBaselineOf = 2862;
      
      @StyleableRes
      public static final int ConstraintSet_layout_constraintBottom_creator = 2863;
      
      @StyleableRes
      public static final int ConstraintSet_layout_constraintBottom_toBottomOf = 2864;
      
      @StyleableRes
      public static final int ConstraintSet_layout_constraintBottom_toTopOf = 2865;
      
      @StyleableRes
      public static final int ConstraintSet_layout_constraintCircle = 2866;
      
      @StyleableRes
      public static final int ConstraintSet_layout_constraintCircleAngle = 2867;
      
      @StyleableRes
      public static final int ConstraintSet_layout_constraintCircleRadius = 2868;
      
      @StyleableRes
      public static final int ConstraintSet_layout_constraintDimensionRatio = 2869;
      
      @StyleableRes
      public static final int ConstraintSet_layout_constraintEnd_toEndOf = 2870;
      
      @StyleableRes
      public static final int ConstraintSet_layout_constraintEnd_toStartOf = 2871;
      
      @StyleableRes
      public static final int ConstraintSet_layout_constraintGuide_begin = 2872;
      
      @StyleableRes
      public static final int ConstraintSet_layout_constraintGuide_end = 2873;
      
      @StyleableRes
      public static final int ConstraintSet_layout_constraintGuide_percent = 2874;
      
      @StyleableRes
      public static final int ConstraintSet_layout_constraintHeight_default = 2875;
      
      @StyleableRes
      public static final int ConstraintSet_layout_constraintHeight_max = 2876;
      
      @StyleableRes
      public static final int ConstraintSet_layout_constraintHeight_min = 2877;
      
      @StyleableRes
      public static final int ConstraintSet_layout_constraintHeight_percent = 2878;
      
      @StyleableRes
      public static final int ConstraintSet_layout_constraintHorizontal_bias = 2879;
      
      @StyleableRes
      public static final int ConstraintSet_layout_constraintHorizontal_chainStyle = 2880;
      
      @StyleableRes
      public static final int ConstraintSet_layout_constraintHorizontal_weight = 2881;
      
      @StyleableRes
      public static final int ConstraintSet_layout_constraintLeft_creator = 2882;
      
      @StyleableRes
      public static final int ConstraintSet_layout_constraintLeft_toLeftOf = 2883;
      
      @StyleableRes
      public static final int ConstraintSet_layout_constraintLeft_toRightOf = 2884;
      
      @StyleableRes
      public static final int ConstraintSet_layout_constraintRight_creator = 2885;
      
      @StyleableRes
      public static final int ConstraintSet_layout_constraintRight_toLeftOf = 2886;
      
      @StyleableRes
      public static final int ConstraintSet_layout_constraintRight_toRightOf = 2887;
    

        /**
         * Numbering carries straight on from 2887 to 2888, so the ConstraintSet fields above and
         * below this point form one unbroken run.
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

        /**
         * 2907 is ConstraintSet's last value. The next number, 2908, belongs to
         * CoordinatorLayout_keylines, which appears further down than the 2910 entries, so reading
         * order is not numeric order from here.
         */
        @StyleableRes
        public static final int ConstraintSet_layout_goneMarginTop = 2907;

        /**
         * The CoordinatorLayout_Layout entries are listed first but hold 2910 to 2916, above the
         * 2908 and 2909 of the plain CoordinatorLayout group listed after them. Code must not
         * assume each field is its predecessor plus one.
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
         * Holds 2908 although it appears after fields holding up to 2916. Together with
         * statusBarBackground (2909) it fills the gap between ConstraintSet's 2907 and
         * CoordinatorLayout_Layout's 2910.
         */
        @StyleableRes
        public static final int CoordinatorLayout_keylines = 2908;

        @StyleableRes
        public static final int CoordinatorLayout_statusBarBackground = 2909;

        /**
         * DesignTheme holds 2917 and 2918 for bottomSheetDialogTheme and bottomSheetStyle.
         * MaterialComponentsTheme lists the same two attribute names at 3021 and 3022, so the
         * group prefix decides which number a caller gets.
         */
        @StyleableRes
        public static final int DesignTheme_bottomSheetDialogTheme = 2917;

        @StyleableRes
        public static final int DesignTheme_bottomSheetStyle = 2918;

        /**
         * DrawerArrowToggle takes the eight values 2919 to 2926.
         */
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
         * Listed first in the FloatingActionButton block but holds 2940, the highest value of that
         * block. The plain FloatingActionButton entries below run 2927 to 2939.
         */
        @StyleableRes
        public static final int FloatingActionButton_Behavior_Layout_behavior_autoHide = 2940;

        /**
         * backgroundTint has a different number in every group that declares it: BottomAppBar
         * 2663, FloatingActionButton 2927, MaterialButton 3007 and ViewBackgroundHelper 3284. The
         * single attr.backgroundTint is 91.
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

        /**
         * FlowLayout's 2941 and 2942 lie between FloatingActionButton's highest (2940) and
         * FontFamily's lowest (2943).
         */
        @StyleableRes
        public static final int FlowLayout_itemSpacing = 2941;

        @StyleableRes
        public static final int FlowLayout_lineSpacing = 2942;

        /**
         * FontFamilyFont is listed before FontFamily, but its values (2950 to 2959) sit above
         * FontFamily's (2943 to 2949).
         */
        @StyleableRes
        public static final int FontFamilyFont_android_font = 2950;

        @StyleableRes
        public static final int FontFamilyFont_android_fontStyle = 2951;

        /**
         * The android_ and plain halves of FontFamilyFont list the same five names in the same
         * order, five apart: android_fontVariationSettings is 2952 and fontVariationSettings is
         * 2957, and android_font 2950 pairs with font 2955.
         */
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

        /**
         * FontFamily covers the seven values 2943 to 2949 and is the group FontFamilyFont's block
         * jumps back to.
         */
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
         * android_id gets a new number in each group that lists it: ConstraintSet 2830, Fragment
         * 2963, MenuGroup 3055, MenuItem 3068 and ViewStubCompat 3286.
         */
        @StyleableRes
        public static final int Fragment_android_id = 2963;

        @StyleableRes
        public static final int Fragment_android_name = 2964;

        @StyleableRes
        public static final int Fragment_android_tag = 2965;

        /**
         * FragmentContainerView's android_name (2966) is not Fragment_android_name (2964), even
         * though both refer to the same android attribute.
         */
        @StyleableRes
        public static final int FragmentContainerView_android_name = 2966;

        @StyleableRes
        public static final int FragmentContainerView_android_tag = 2967;

        @StyleableRes
        public static final int GPUImageView_gpuimage_show_loading = 2968;

        @StyleableRes
        public static final int GPUImageView_gpuimage_surface_type = 2969;

        /**
         * GradientColor spans 2970 to 2981, 12 values. Its item group follows at 2982 and 2983,
         * and GradientColorItem_android_color (2982) differs from ColorStateListItem_android_color
         * (2761).
         */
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

        /**
         * android_orientation appears under several groups with unrelated numbers:
         * ConstraintLayout_Layout 2770, ConstraintSet 2843, this group 2984, LinearLayoutCompat
         * 2988 and RecyclerView 3110.
         */
        @StyleableRes
        public static final int LinearConstraintLayout_android_orientation = 2984;

        /**
         * LinearLayoutCompat holds 2985 to 2993. Its _Layout group follows at 2994 to 2997, so the
         * two together form one run of 13.
         */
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
         * The layout_gravity here (2994) is separate from
         * CoordinatorLayout_Layout_android_layout_gravity (2910).
         */
        @StyleableRes
        public static final int LinearLayoutCompat_Layout_android_layout_gravity = 2994;

        @StyleableRes
        public static final int LinearLayoutCompat_Layout_android_layout_height = 2995;

        @StyleableRes
        public static final int LinearLayoutCompat_Layout_android_layout_weight = 2996;

        @StyleableRes
        public static final int LinearLayoutCompat_Layout_android_layout_width = 2997;

        /**
         * ListPopupWindow's two entries take 2998 and 2999. LoadingImageView then starts at 3000.
         */
        @StyleableRes
        public static final int ListPopupWindow_android_dropDownHorizontalOffset = 2998;

        @StyleableRes
        public static final int ListPopupWindow_android_dropDownVerticalOffset = 2999;

        /**
         * LoadingImageView holds 3000 to 3002.
         */
        @StyleableRes
        public static final int LoadingImageView_circleCrop = 3000;

        @StyleableRes
        public static final int LoadingImageView_imageAspectRatio = 3001;

        @StyleableRes
        public static final int LoadingImageView_imageAspectRatioAdjust = 3002;

        /**
         * MaterialButton spans 3003 to 3018, 16 values. Its four android_inset entries come first.
         */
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

        @StyleableRes
        public static final int MaterialButton_strokeColor = 3017;

        @StyleableRes
        public static final int MaterialButton_strokeWidth = 3018;

        /**
         * strokeColor is 3019 in MaterialCardView but 3017 in MaterialButton. The two strokeWidth
         * entries likewise differ (3020 against 3018).
         */
        @StyleableRes
        public static final int MaterialCardView_strokeColor = 3019;

        @StyleableRes
        public static final int MaterialCardView_strokeWidth = 3020;

        /**
         * MaterialComponentsTheme spans 3021 to 3052, which is 3052 - 3021 + 1 = 32 values.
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
         * MenuGroup takes the six values 3053 to 3058.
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
         * Unlike CardView, MenuItem does not put its android_ entries first. actionLayout through
         * alphabeticModifiers (3059 to 3062) sort before android_ because "ac" and "al" come
         * before "an", and the android_ block then runs 3063 to 3075. The whole group spans 23
         * values, up to 3081.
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

        /**
         * MenuView holds 3082 to 3090. Its seven android_ entries come before preserveIconSpacing
         * and subMenuArrow.
         */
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
         * NavigationView spans 3091 to 3102, 12 values.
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

        /**
         * A menu attribute appears under three groups with three numbers: BottomNavigationView
         * 2678, NavigationView 3102 and Toolbar 3262.
         */
        @StyleableRes
        public static final int NavigationView_menu = 3102;

        /**
         * PopupWindow takes 3103 to 3105. PopupWindowBackgroundState is its own one-entry group at
         * 3106.
         */
        @StyleableRes
        public static final int PopupWindow_android_popupAnimationStyle = 3103;

        @StyleableRes
        public static final int PopupWindow_android_popupBackground = 3104;

        @StyleableRes
        public static final int PopupWindow_overlapAnchor = 3105;

        @StyleableRes
        public static final int PopupWindowBackgroundState_state_above_anchor = 3106;

        /**
         * RecycleListView (3107, 3108) and RecyclerView (3109 to 3119) are separate groups despite
         * their similar names, so check the exact prefix when picking a constant.
         */
        @StyleableRes
        public static final int RecycleListView_paddingBottomNoButtons = 3107;

        @StyleableRes
        public static final int RecycleListView_paddingTopNoTitle = 3108;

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

        /**
         * ScrimInsetsFrameLayout and ScrollingViewBehavior_Layout each have a single entry, 3120
         * and 3121.
         */
        @StyleableRes
        public static final int ScrimInsetsFrameLayout_insetForeground = 3120;

        @StyleableRes
        public static final int ScrollingViewBehavior_Layout_behavior_overlapTop = 3121;

        /**
         * SearchView spans 3122 to 3138, 17 values. Its android_ entries take the first four.
         */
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

        @StyleableRes
        public static final int SearchView_goIcon = 3129;
    

        /**
         * The run continues from 3129 to 3130 with no break, so the SearchView fields above and
         * below this point are one group.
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
        /**
         * Snackbar holds 3142 and 3143, and SnackbarLayout holds 3144 to 3146. The
         * snackbarButtonStyle name also appears as MaterialComponentsTheme_snackbarButtonStyle
         * (3037).
         */
        @StyleableRes
        public static final int Snackbar_snackbarButtonStyle = 3142;
        @StyleableRes
        public static final int Snackbar_snackbarStyle = 3143;
        @StyleableRes
        public static final int SnackbarLayout_android_maxWidth = 3144;
        @StyleableRes
        public static final int SnackbarLayout_elevation = 3145;
        @StyleableRes
        public static final int SnackbarLayout_maxActionInlineWidth = 3146;
        /**
         * Spinner spans 3147 to 3151. Its android_popupBackground (3149) differs from
         * PopupWindow_android_popupBackground (3104).
         */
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
         * StateListDrawable holds 3152 to 3157, and its item group has the single value 3158.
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
         * SwitchCompat spans 3159 to 3172, 14 values.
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
        /**
         * TabItem takes 3173 to 3175, directly before TabLayout's 3176.
         */
        @StyleableRes
        public static final int TabItem_android_icon = 3173;
        @StyleableRes
        public static final int TabItem_android_layout = 3174;
        @StyleableRes
        public static final int TabItem_android_text = 3175;
        /**
         * TabLayout spans 3176 to 3200. Its names match attr's tab entries, but the gap is not
         * fixed: tabBackground is 502 in attr and 3176 here (a gap of 2674), while
         * tabTextAppearance is 525 against 3198 (a gap of 2673). attr's tabStyle (524) has no
         * TabLayout counterpart.
         */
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
         * TextAppearance spans 3201 to 3216, 16 values. Its textAllCaps (3215) is not
         * attr.textAllCaps (528).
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
        /**
         * TextInputLayout spans 3217 to 3244, 28 values, including two android_ entries at 3217
         * and 3218.
         */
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
        /**
         * ThemeEnforcement holds the three values 3245 to 3247.
         */
        @StyleableRes
        public static final int ThemeEnforcement_android_textAppearance = 3245;
        @StyleableRes
        public static final int ThemeEnforcement_enforceMaterialTheme = 3246;
        @StyleableRes
        public static final int ThemeEnforcement_enforceTextAppearance = 3247;
        /**
         * Toolbar spans 3248 to 3277, 30 values. Its title entries repeat attr names at other
         * numbers, for example titleMargin is 3270 here and 568 in attr.
         */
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
        @StyleableRes
        public static final int Toolbar_titleMargins = 3275;
        @StyleableRes
        public static final int Toolbar_titleTextAppearance = 3276;
        @StyleableRes
        public static final int Toolbar_titleTextColor = 3277;
        /**
         * View holds both android_theme (3279) and theme (3282). These are two different
         * constants, so the namespace in the name matters.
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
        /**
         * ViewBackgroundHelper takes 3283 to 3285, and ViewStubCompat follows at 3286.
         */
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
         * 3288 is the highest value anywhere in the file.
         */
        @StyleableRes
        public static final int ViewStubCompat_android_layout = 3288;
    }


    /**
     * Values start at 1892, one above string's last value (1891). The fields stop at 1974 and
     * resume at 2423, so the class forms two runs. A test such as id >= 1892 && id <= 2428 would
     * accept the 448 numbers from 1975 to 2422 that no field here holds.
     */
    public static final class style {
        /**
         * 1892 is the first style value and directly follows string.vs (1891), so the string and
         * style ranges meet with no gap.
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
         * The Base_ entries run from 1908 to 1974, 67 consecutive values, after the 16 non-Base
         * entries that open the class (1892 to 1907).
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
        /**
         * Base_CardView (1913) is a style constant and has nothing in common numerically with the
         * CardView styleable entries (2684 to 2696), despite the shared word.
         */
        @StyleRes
        public static final int Base_CardView = 1913;
        @StyleRes
        public static final int Base_DialogWindowTitleBackground_AppCompat = 1914;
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
        @StyleRes
        public static final int Base_Theme_AppCompat_CompactMenu = 1974;
    


        /**
         * Numbering jumps here from 1974 to 2423, so the style class has two runs of values rather
         * than one.
         */
        @StyleRes
        public static final int Widget_MaterialComponents_TextInputLayout_FilledBox = 2423;
        @StyleRes
        public static final int Widget_MaterialComponents_TextInputLayout_FilledBox_Dense = 2424;
        @StyleRes
        public static final int Widget_MaterialComponents_TextInputLayout_OutlinedBox = 2425;
        @StyleRes
        public static final int Widget_MaterialComponents_TextInputLayout_OutlinedBox_Dense = 2426;
        @StyleRes
        public static final int Widget_MaterialComponents_Toolbar = 2427;
        /**
         * 2428 is the last style value, still below styleable's first (2661).
         */
        @StyleRes
        public static final int Widget_Support_CoordinatorLayout = 2428;
    }


    /**
     * The layout entries hold 1592 to 1689, which is 1689 - 1592 + 1 = 98 values, in one unbroken
     * run. Text order matches numeric order here.
     */
    public static final class layout {
        /**
         * The abc_ entries take 1592 to 1619, 28 values, before the activity_ entries begin at
         * 1620.
         */
        @LayoutRes
        public static final int abc_action_bar_title_item = 1592;
        @LayoutRes
        public static final int abc_action_bar_up_container = 1593;
        @LayoutRes
        public static final int abc_action_menu_item_layout = 1594;
        @LayoutRes
        public static final int abc_action_menu_layout = 1595;
        @LayoutRes
        public static final int abc_action_mode_bar = 1596;
        @LayoutRes
        public static final int abc_action_mode_close_item_material = 1597;
        @LayoutRes
        public static final int abc_activity_chooser_view = 1598;
        @LayoutRes
        public static final int abc_activity_chooser_view_list_item = 1599;
        @LayoutRes
        public static final int abc_alert_dialog_button_bar_material = 1600;
        @LayoutRes
        public static final int abc_alert_dialog_material = 1601;
        @LayoutRes
        public static final int abc_alert_dialog_title_material = 1602;
        @LayoutRes
        public static final int abc_cascading_menu_item_layout = 1603;
        @LayoutRes
        public static final int abc_dialog_title_material = 1604;
        @LayoutRes
        public static final int abc_expanded_menu_layout = 1605;
        @LayoutRes
        public static final int abc_list_menu_item_checkbox = 1606;
        @LayoutRes
        public static final int abc_list_menu_item_icon = 1607;
        @LayoutRes
        public static final int abc_list_menu_item_layout = 1608;
        @LayoutRes
        public static final int abc_list_menu_item_radio = 1609;
        @LayoutRes
        public static final int abc_popup_menu_header_item_layout = 1610;
        @LayoutRes
        public static final int abc_popup_menu_item_layout = 1611;
        @LayoutRes
        public static final int abc_screen_content_include = 1612;
        @LayoutRes
        public static final int abc_screen_simple = 1613;
        @LayoutRes
        public static final int abc_screen_simple_overlay_action_mode = 1614;
        @LayoutRes
        public static final int abc_screen_toolbar = 1615;
        @LayoutRes
        public static final int abc_search_dropdown_item_icons_2line = 1616;
        @LayoutRes
        public static final int abc_search_view = 1617;
        @LayoutRes
        public static final int abc_select_dialog_material = 1618;
        @LayoutRes
        public static final int abc_tooltip = 1619;
        /**
         * The activity_ entries run 1620 to 1630, 11 values.
         */
        @LayoutRes
        public static final int activity_info = 1620;
        @LayoutRes
        public static final int activity_login_record = 1621;
        @LayoutRes
        public static final int activity_my_favorite = 1622;
        @LayoutRes
        public static final int activity_other_setting = 1623;
        @LayoutRes
        public static final int activity_purchase_record = 1624;
        @LayoutRes
        public static final int activity_redeem = 1625;
        @LayoutRes
        public static final int activity_set_phone_no = 1626;
        @LayoutRes
        public static final int activity_setting_my_home = 1627;
        @LayoutRes
        public static final int activity_subscribe_term = 1628;
        @LayoutRes
        public static final int activity_ticket = 1629;
        @LayoutRes
        public static final int activity_view_history = 1630;
        @LayoutRes
        public static final int continue_rent_cell = 1631;
        @LayoutRes
        public static final int custom_dialog = 1632;
        @LayoutRes
        public static final int daily_rent_cell = 1633;
        @LayoutRes
        public static final int design_bottom_navigation_item = 1634;
        @LayoutRes
        public static final int design_bottom_sheet_dialog = 1635;
        @LayoutRes
        public static final int design_layout_snackbar = 1636;
        @LayoutRes
        public static final int design_layout_snackbar_include = 1637;
        @LayoutRes
        public static final int design_layout_tab_icon = 1638;
        @LayoutRes
        public static final int design_layout_tab_text = 1639;
        @LayoutRes
        public static final int design_menu_item_action_area = 1640;
        @LayoutRes
        public static final int design_navigation_item = 1641;
        @LayoutRes
        public static final int design_navigation_item_header = 1642;
        @LayoutRes
        public static final int design_navigation_item_separator = 1643;
        @LayoutRes
        public static final int design_navigation_item_subheader = 1644;
        @LayoutRes
        public static final int design_navigation_menu = 1645;
        @LayoutRes
        public static final int design_navigation_menu_item = 1646;
        @LayoutRes
        public static final int design_text_input_password_icon = 1647;
        @LayoutRes
        public static final int fragment_my_favorite = 1648;
        @LayoutRes
        public static final int fragment_my_sub_favorite = 1649;
        @LayoutRes
        public static final int include_toolbar = 1650;
        @LayoutRes
        public static final int include_toolbar_rightimage = 1651;
        @LayoutRes
        public static final int include_toolbar_righttile = 1652;
        @LayoutRes
        public static final int item_message = 1653;
        @LayoutRes
        public static final int item_setting_my_home = 1654;
        @LayoutRes
        public static final int list_item_favorite_channel = 1655;
        @LayoutRes
        public static final int list_item_favorite_vod = 1656;
        @LayoutRes
        public static final int list_item_info = 1657;
        @LayoutRes
        public static final int list_item_playing_record = 1658;
        @LayoutRes
        public static final int list_item_redeem_detail = 1659;
        @LayoutRes
        public static final int list_item_ticketdetail = 1660;
        @LayoutRes
        public static final int login_info_cell = 1661;
        @LayoutRes
        public static final int msgdialog_i = 1662;
        @LayoutRes
        public static final int mtrl_layout_snackbar = 1663;
        @LayoutRes
        public static final int mtrl_layout_snackbar_include = 1664;
        @LayoutRes
        public static final int notification_action = 1665;
        @LayoutRes
        public static final int notification_action_tombstone = 1666;
        @LayoutRes
        public static final int notification_media_action = 1667;
        @LayoutRes
        public static final int notification_media_cancel_action = 1668;
        @LayoutRes
        public static final int notification_template_big_media = 1669;
        @LayoutRes
        public static final int notification_template_big_media_custom = 1670;
        @LayoutRes
        public static final int notification_template_big_media_narrow = 1671;
        @LayoutRes
        public static final int notification_template_big_media_narrow_custom = 1672;
        @LayoutRes
        public static final int notification_template_custom_big = 1673;
        @LayoutRes
        public static final int notification_template_icon_group = 1674;
        @LayoutRes
        public static final int notification_template_lines_media = 1675;
        @LayoutRes
        public static final int notification_template_media = 1676;
        @LayoutRes
        public static final int notification_template_media_custom = 1677;
        @LayoutRes
        public static final int notification_template_part_chronometer = 1678;
        @LayoutRes
        public static final int notification_template_part_time = 1679;
        @LayoutRes
        public static final int other_setting_cell = 1680;
        @LayoutRes
        public static final int pageview_recycler = 1681;
        @LayoutRes
        public static final int progress = 1682;
        @LayoutRes
        public static final int promo_code_cell = 1683;
        @LayoutRes
        public static final int redeem_detail_dialog = 1684;
        @LayoutRes
        public static final int select_dialog_item_material = 1685;
        @LayoutRes
        public static final int select_dialog_multichoice_material = 1686;
        @LayoutRes
        public static final int select_dialog_singlechoice_material = 1687;
        @LayoutRes
        public static final int spinner_item = 1688;
        /**
         * 1689 is the last layout value. The next number, 1690, opens the plurals class.
         */
        @LayoutRes
        public static final int support_simple_spinner_dropdown_item = 1689;
    }


    /**
     * The string entries span 1709 to 1891, which is 1891 - 1709 + 1 = 183 values, starting right
     * after plurals' last value 1708.
     */
    public static final class string {
        /**
         * The capitalised Rating_ names come first and hold 1709 to 1715, seven values, ahead of
         * the lowercase abc_ names that start at 1716.
         */
        @StringRes
        public static final int Rating_ADULT = 1709;
        @StringRes
        public static final int Rating_NONE = 1710;
        @StringRes
        public static final int Rating_R12 = 1711;
        @StringRes
        public static final int Rating_R15 = 1712;
        @StringRes
        public static final int Rating_R18 = 1713;
        @StringRes
        public static final int Rating_R6 = 1714;
        @StringRes
        public static final int Rating_RG = 1715;
        /**
         * The abc_ string entries run 1716 to 1754, 39 values.
         */
        @StringRes
        public static final int abc_action_bar_home_description = 1716;
        @StringRes
        public static final int abc_action_bar_up_description = 1717;
        @StringRes
        public static final int abc_action_menu_overflow_description = 1718;
        @StringRes
        public static final int abc_action_mode_done = 1719;
        @StringRes
        public static final int abc_activity_chooser_view_see_all = 1720;
        @StringRes
        public static final int abc_activitychooserview_choose_application = 1721;
        @StringRes
        public static final int abc_capital_off = 1722;
        @StringRes
        public static final int abc_capital_on = 1723;
        @StringRes
        public static final int abc_font_family_body_1_material = 1724;
        @StringRes
        public static final int abc_font_family_body_2_material = 1725;
        @StringRes
        public static final int abc_font_family_button_material = 1726;
        @StringRes
        public static final int abc_font_family_caption_material = 1727;
        @StringRes
        public static final int abc_font_family_display_1_material = 1728;
        @StringRes
        public static final int abc_font_family_display_2_material = 1729;
        @StringRes
        public static final int abc_font_family_display_3_material = 1730;
        @StringRes
        public static final int abc_font_family_display_4_material = 1731;
        @StringRes
        public static final int abc_font_family_headline_material = 1732;
        @StringRes
        public static final int abc_font_family_menu_material = 1733;
        @StringRes
        public static final int abc_font_family_subhead_material = 1734;
        @StringRes
        public static final int abc_font_family_title_material = 1735;
        @StringRes
        public static final int abc_menu_alt_shortcut_label = 1736;
        @StringRes
        public static final int abc_menu_ctrl_shortcut_label = 1737;
        @StringRes
        public static final int abc_menu_delete_shortcut_label = 1738;
        @StringRes
        public static final int abc_menu_enter_shortcut_label = 1739;
        @StringRes
        public static final int abc_menu_function_shortcut_label = 1740;
        @StringRes
        public static final int abc_menu_meta_shortcut_label = 1741;
        @StringRes
        public static final int abc_menu_shift_shortcut_label = 1742;
        @StringRes
        public static final int abc_menu_space_shortcut_label = 1743;
        @StringRes
        public static final int abc_menu_sym_shortcut_label = 1744;
        @StringRes
        public static final int abc_prepend_shortcut_label = 1745;
        @StringRes
        public static final int abc_search_hint = 1746;
        @StringRes
        public static final int abc_searchview_description_clear = 1747;
        @StringRes
        public static final int abc_searchview_description_query = 1748;
        @StringRes
        public static final int abc_searchview_description_search = 1749;
        @StringRes
        public static final int abc_searchview_description_submit = 1750;
        @StringRes
        public static final int abc_searchview_description_voice = 1751;
        @StringRes
        public static final int abc_shareactionprovider_share_with = 1752;
        @StringRes
        public static final int abc_shareactionprovider_share_with_application = 1753;
        @StringRes
        public static final int abc_toolbar_collapse_description = 1754;
        @StringRes
        public static final int action_settings = 1755;
        @StringRes
        public static final int actor = 1756;
        @StringRes
        public static final int adjust_order = 1757;
        @StringRes
        public static final int alert_contact_phone_empty = 1758;
        @StringRes
        public static final int alert_contact_phone_format = 1759;
        @StringRes
        public static final int alert_network_is_not_connected = 1760;
        @StringRes
        public static final int app_name = 1761;
        @StringRes
        public static final int appbar_scrolling_view_behavior = 1762;
        @StringRes
        public static final int auth_time_pattern = 1763;
        @StringRes
        public static final int bottom_sheet_behavior = 1764;
        @StringRes
        public static final int buy_record = 1765;
        @StringRes
        public static final int cancel = 1766;
        @StringRes
        public static final int character_counter_content_description = 1767;
        @StringRes
        public static final int character_counter_pattern = 1768;
        @StringRes
        public static final int clear = 1769;
        @StringRes
        public static final int clear_cache_completed = 1770;
        @StringRes
        public static final int common_google_play_services_enable_button = 1771;
        @StringRes
        public static final int common_google_play_services_enable_text = 1772;
        @StringRes
        public static final int common_google_play_services_enable_title = 1773;
        @StringRes
        public static final int common_google_play_services_install_button = 1774;
        @StringRes
        public static final int common_google_play_services_install_text = 1775;
        @StringRes
        public static final int common_google_play_services_install_title = 1776;
        @StringRes
        public static final int common_google_play_services_notification_channel_name = 1777;
        @StringRes
        public static final int common_google_play_services_notification_ticker = 1778;
        @StringRes
        public static final int common_google_play_services_unknown_issue = 1779;
        @StringRes
        public static final int common_google_play_services_unsupported_text = 1780;
        @StringRes
        public static final int common_google_play_services_update_button = 1781;
        @StringRes
        public static final int common_google_play_services_update_text = 1782;
        @StringRes
        public static final int common_google_play_services_update_title = 1783;
        @StringRes
        public static final int common_google_play_services_updating_text = 1784;
        @StringRes
        public static final int common_google_play_services_wear_update_text = 1785;
        @StringRes
        public static final int common_open_on_phone = 1786;
        @StringRes
        public static final int common_signin_button_text = 1787;
        @StringRes
        public static final int common_signin_button_text_long = 1788;
        @StringRes
        public static final int confirm = 1789;
        @StringRes
        public static final int contact_phone_no = 1790;
        @StringRes
        public static final int contact_phone_no_hint = 1791;
        @StringRes
        public static final int contact_service = 1792;
        @StringRes
        public static final int continue_rent_type = 1793;
        @StringRes
        public static final int daily_rent_type = 1794;
        @StringRes
        public static final int default_notification_channel_id = 1795;
        @StringRes
        public static final int delete_all = 1796;
        @StringRes
        public static final int delete_all_alert_content = 1797;
        @StringRes
        public static final int delete_all_alert_negative = 1798;
        @StringRes
        public static final int delete_all_alert_positive = 1799;
        @StringRes
        public static final int delete_all_alert_title = 1800;
        @StringRes
        public static final int detail = 1801;
        @StringRes
        public static final int device_info = 1802;
        @StringRes
        public static final int director = 1803;
        @StringRes
        public static final int discount_exchange = 1804;
        @StringRes
        public static final int download_message = 1805;
        @StringRes
        public static final int drama_museum = 1806;
        @StringRes
        public static final int edit = 1807;
        @StringRes
        public static final int fab_transformation_scrim_behavior = 1808;
        @StringRes
        public static final int fab_transformation_sheet_behavior = 1809;
        @StringRes
        public static final int filter = 1810;
        @StringRes
        public static final int go = 1811;
        @StringRes
        public static final int hami_video_selected = 1812;
        @StringRes
        public static final int hide_bottom_view_on_scroll_behavior = 1813;
        @StringRes
        public static final int history_order_record = 1814;
        @StringRes
        public static final int i_want_to_vote = 1815;
        @StringRes
        public static final int joda_time_android_date_time = 1816;
        @StringRes
        public static final int joda_time_android_preposition_for_date = 1817;
        @StringRes
        public static final int joda_time_android_preposition_for_time = 1818;
        @StringRes
        public static final int joda_time_android_relative_time = 1819;
        @StringRes
        public static final int length_pattern = 1820;
        @StringRes
        public static final int login_device = 1821;
        @StringRes
        public static final int login_now = 1822;
        @StringRes
        public static final int login_or_register = 1823;
        @StringRes
        public static final int login_pattern = 1824;
        @StringRes
        public static final int login_time = 1825;
        @StringRes
        public static final int loging_record = 1826;
        @StringRes
        public static final int loging_record_info = 1827;
        @StringRes
        public static final int loging_way = 1828;
        @StringRes
        public static final int logout_confirm = 1829;
        @StringRes
        public static final int logout_pattern = 1830;
        @StringRes
        public static final int logout_title = 1831;
        @StringRes
        public static final int member_acc = 1832;
        @StringRes
        public static final int more_rent_movie = 1833;
        @StringRes
        public static final int more_sales_plan = 1834;
        @StringRes
        public static final int movie_vod = 1835;
        @StringRes
        public static final int mtrl_chip_close_icon_content_description = 1836;
        @StringRes
        public static final int my_favorite = 1837;
        @StringRes
        public static final int my_rating = 1838;
        @StringRes
        public static final int nav_header_desc = 1839;
        @StringRes
        public static final int nav_header_subtitle = 1840;
        @StringRes
        public static final int nav_header_title = 1841;
        @StringRes
        public static final int navigation_drawer_close = 1842;
        @StringRes
        public static final int navigation_drawer_open = 1843;
        @StringRes
        public static final int notification = 1844;
        @StringRes
        public static final int one_time_movie = 1845;
        @StringRes
        public static final int other_info = 1846;
        @StringRes
        public static final int other_setting = 1847;
        @StringRes
        public static final int password_toggle_content_description = 1848;
        @StringRes
        public static final int path_password_eye = 1849;
        @StringRes
        public static final int path_password_eye_mask_strike_through = 1850;
        @StringRes
        public static final int path_password_eye_mask_visible = 1851;
        @StringRes
        public static final int path_password_strike_through = 1852;
        @StringRes
        public static final int period_time_pattern = 1853;
        @StringRes
        public static final int period_time_pattern2 = 1854;
        @StringRes
        public static final int personal_message = 1855;
        @StringRes
        public static final int playback = 1856;
        @StringRes
        public static final int playback_trial = 1857;
        @StringRes
        public static final int promo_code = 1858;
        @StringRes
        public static final int purchase = 1859;
        @StringRes
        public static final int rating = 1860;
        @StringRes
        public static final int rationale_ask = 1861;
        @StringRes
        public static final int rationale_ask_again = 1862;
        @StringRes
        public static final int redeem_pattern = 1863;
        @StringRes
        public static final int related_vod = 1864;
        @StringRes
        public static final int rent_movie_note = 1865;
        @StringRes
        public static final int save = 1866;
        @StringRes
        public static final int score = 1867;
        @StringRes
        public static final int search_menu_title = 1868;
        @StringRes
        public static final int see_more = 1869;
        @StringRes
        public static final int see_support_devices = 1870;
        @StringRes
        public static final int self_setting_my_home = 1871;
        @StringRes
        public static final int send = 1872;
        @StringRes
        public static final int serial_no = 1873;
        @StringRes
        public static final int series_pattern = 1874;
        @StringRes
        public static final int series_pattern2 = 1875;
        @StringRes
        public static final int setting_my_contact_phone_no = 1876;
        @StringRes
        public static final int setting_my_home = 1877;
        @StringRes
        public static final int sport_museum = 1878;
        @StringRes
        public static final int status_bar_notification_info_overflow = 1879;
        @StringRes
        public static final int subscribe_term = 1880;
        @StringRes
        public static final int switch_account = 1881;
        @StringRes
        public static final int system_info = 1882;
        @StringRes
        public static final int title_activity_perchase_record = 1883;
        @StringRes
        public static final int title_activity_test = 1884;
        @StringRes
        public static final int title_settings_dialog = 1885;
        @StringRes
        public static final int tv_museum = 1886;
        @StringRes
        public static final int type = 1887;
        @StringRes
        public static final int used = 1888;
        @StringRes
        public static final int view_history = 1889;
        @StringRes
        public static final int vote_result = 1890;
        /**
         * 1891 is the last string value. The style class picks up at 1892.
         */
        @StringRes
        public static final int vs = 1891;
    }
    /**
     * The plurals entries hold 1690 to 1708, 19 values, filling exactly the space between layout's
     * 1689 and string's 1709.
     */
    public static final class plurals {
        /**
         * Each abbrev_ entry is 11 below its unabbreviated partner: abbrev_in_num_days is 1690 and
         * in_num_days is 1701, and abbrev_num_seconds_ago is 1697 and num_seconds_ago is 1708. The
         * gap is 11 because eight abbrev_ and three duration_ entries come before the plain ones,
         * so compute neither from the other.
         */
        @PluralsRes
        public static final int joda_time_android_abbrev_in_num_days = 1690;
        @PluralsRes
        public static final int joda_time_android_abbrev_in_num_hours = 1691;
        @PluralsRes
        public static final int joda_time_android_abbrev_in_num_minutes = 1692;
        @PluralsRes
        public static final int joda_time_android_abbrev_in_num_seconds = 1693;
        @PluralsRes
        public static final int joda_time_android_abbrev_num_days_ago = 1694;
        @PluralsRes
        public static final int joda_time_android_abbrev_num_hours_ago = 1695;
        @PluralsRes
        public static final int joda_time_android_abbrev_num_minutes_ago = 1696;
        @PluralsRes
        public static final int joda_time_android_abbrev_num_seconds_ago = 1697;
        /**
         * The three duration_ entries (1698 to 1700) have no abbrev_ form. They sit between the
         * two eight-entry sets and produce the offset of 11 described above.
         */
        @PluralsRes
        public static final int joda_time_android_duration_hours = 1698;
        @PluralsRes
        public static final int joda_time_android_duration_minutes = 1699;
        @PluralsRes
        public static final int joda_time_android_duration_seconds = 1700;
        @PluralsRes
        public static final int joda_time_android_in_num_days = 1701;
        @PluralsRes
        public static final int joda_time_android_in_num_hours = 1702;
        @PluralsRes
        public static final int joda_time_android_in_num_minutes = 1703;
        @PluralsRes
        public static final int joda_time_android_in_num_seconds = 1704;
        @PluralsRes
        public static final int joda_time_android_num_days_ago = 1705;
        @PluralsRes
        public static final int joda_time_android_num_hours_ago = 1706;
        @PluralsRes
        public static final int joda_time_android_num_minutes_ago = 1707;
        @PluralsRes
        public static final int joda_time_android_num_seconds_ago = 1708;
    }

    /**
     * The drawable entries hold 1038 to 1245, which is 1245 - 1038 + 1 = 208 values. After this
     * class the numbering resumes at 1592 in layout.
     */
    public static final class drawable {
        /**
         * DrawableRes is written fully qualified on every field in this class because the imports
         * at the top of the file do not include it. Adding that import would allow the short form
         * and change nothing else.
         */
        @androidx.annotation.DrawableRes
        public static final int abc_ab_share_pack_mtrl_alpha = 1038;

        @androidx.annotation.DrawableRes
        public static final int abc_action_bar_item_background_material = 1039;

        @androidx.annotation.DrawableRes
        public static final int abc_btn_borderless_material = 1040;

        @androidx.annotation.DrawableRes
        public static final int abc_btn_check_material = 1041;

        @androidx.annotation.DrawableRes
        public static final int abc_btn_check_material_anim = 1042;

        /**
         * The 000 and 015 endings are part of the names only. The values are the consecutive 1043
         * and 1044, so the suffix is not an offset into the numbering.
         */
        @androidx.annotation.DrawableRes
        public static final int abc_btn_check_to_on_mtrl_000 = 1043;

        @androidx.annotation.DrawableRes
        public static final int abc_btn_check_to_on_mtrl_015 = 1044;

        @androidx.annotation.DrawableRes
        public static final int abc_btn_colored_material = 1045;

        @androidx.annotation.DrawableRes
        public static final int abc_btn_default_mtrl_shape = 1046;

        @androidx.annotation.DrawableRes
        public static final int abc_btn_radio_material = 1047;

        @androidx.annotation.DrawableRes
        public static final int abc_btn_radio_material_anim = 1048;

        @androidx.annotation.DrawableRes
        public static final int abc_btn_radio_to_on_mtrl_000 = 1049;

        @androidx.annotation.DrawableRes
        public static final int abc_btn_radio_to_on_mtrl_015 = 1050;

        /**
         * Likewise, the 00001 and 00012 endings say nothing about the values, which are 1051 and
         * 1052.
         */
        @androidx.annotation.DrawableRes
        public static final int abc_btn_switch_to_on_mtrl_00001 = 1051;

        @androidx.annotation.DrawableRes
        public static final int abc_btn_switch_to_on_mtrl_00012 = 1052;

        @androidx.annotation.DrawableRes
        public static final int abc_cab_background_internal_bg = 1053;

        @androidx.annotation.DrawableRes
        public static final int abc_cab_background_top_material = 1054;

        @androidx.annotation.DrawableRes
        public static final int abc_cab_background_top_mtrl_alpha = 1055;

        @androidx.annotation.DrawableRes
        public static final int abc_control_background_material = 1056;

        @androidx.annotation.DrawableRes
        public static final int abc_dialog_material_background = 1057;

        @androidx.annotation.DrawableRes
        public static final int abc_edit_text_material = 1058;

        @androidx.annotation.DrawableRes
        public static final int abc_ic_ab_back_material = 1059;

        @androidx.annotation.DrawableRes
        public static final int abc_ic_arrow_drop_right_black_24dp = 1060;

        @androidx.annotation.DrawableRes
        public static final int abc_ic_clear_material = 1061;

        @androidx.annotation.DrawableRes
        public static final int abc_ic_commit_search_api_mtrl_alpha = 1062;

        @androidx.annotation.DrawableRes
        public static final int abc_ic_go_search_api_material = 1063;

        @androidx.annotation.DrawableRes
        public static final int abc_ic_menu_copy_mtrl_am_alpha = 1064;

        @androidx.annotation.DrawableRes
        public static final int abc_ic_menu_cut_mtrl_alpha = 1065;

        @androidx.annotation.DrawableRes
        public static final int abc_ic_menu_overflow_material = 1066;

        @androidx.annotation.DrawableRes
        public static final int abc_ic_menu_paste_mtrl_am_alpha = 1067;

        @androidx.annotation.DrawableRes
        public static final int abc_ic_menu_selectall_mtrl_alpha = 1068;

        @androidx.annotation.DrawableRes
        public static final int abc_ic_menu_share_mtrl_alpha = 1069;

        @androidx.annotation.DrawableRes
        public static final int abc_ic_search_api_material = 1070;

        @androidx.annotation.DrawableRes
        public static final int abc_ic_star_black_16dp = 1071;

        @androidx.annotation.DrawableRes
        public static final int abc_ic_star_black_36dp = 1072;

        @androidx.annotation.DrawableRes
        public static final int abc_ic_star_black_48dp = 1073;

        @androidx.annotation.DrawableRes
        public static final int abc_ic_star_half_black_16dp = 1074;

        @androidx.annotation.DrawableRes
        public static final int abc_ic_star_half_black_36dp = 1075;

        @androidx.annotation.DrawableRes
        public static final int abc_ic_star_half_black_48dp = 1076;

        @androidx.annotation.DrawableRes
        public static final int abc_ic_voice_search_api_material = 1077;

        @androidx.annotation.DrawableRes
        public static final int abc_item_background_holo_dark = 1078;

        @androidx.annotation.DrawableRes
        public static final int abc_item_background_holo_light = 1079;

        @androidx.annotation.DrawableRes
        public static final int abc_list_divider_material = 1080;

        @androidx.annotation.DrawableRes
        public static final int abc_list_divider_mtrl_alpha = 1081;

        @androidx.annotation.DrawableRes
        public static final int abc_list_focused_holo = 1082;

        @androidx.annotation.DrawableRes
        public static final int abc_list_longpressed_holo = 1083;

        @androidx.annotation.DrawableRes
        public static final int abc_list_pressed_holo_dark = 1084;

        @androidx.annotation.DrawableRes
        public static final int abc_list_pressed_holo_light = 1085;

        @androidx.annotation.DrawableRes
        public static final int abc_list_selector_background_transition_holo_dark = 1086;

        @androidx.annotation.DrawableRes
        public static final int abc_list_selector_background_transition_holo_light = 1087;

        @androidx.annotation.DrawableRes
        public static final int abc_list_selector_disabled_holo_dark = 1088;

        @androidx.annotation.DrawableRes
        public static final int abc_list_selector_disabled_holo_light = 1089;

        @androidx.annotation.DrawableRes
        public static final int abc_list_selector_holo_dark = 1090;

        @androidx.annotation.DrawableRes
        public static final int abc_list_selector_holo_light = 1091;

        @androidx.annotation.DrawableRes
        public static final int abc_menu_hardkey_panel_mtrl_mult = 1092;

        @androidx.annotation.DrawableRes
        public static final int abc_popup_background_mtrl_mult = 1093;

        @androidx.annotation.DrawableRes
        public static final int abc_ratingbar_indicator_material = 1094;

        @androidx.annotation.DrawableRes
        public static final int abc_ratingbar_material = 1095;

        @androidx.annotation.DrawableRes
        public static final int abc_ratingbar_small_material = 1096;

        @androidx.annotation.DrawableRes
        public static final int abc_scrubber_control_off_mtrl_alpha = 1097;

        @androidx.annotation.DrawableRes
        public static final int abc_scrubber_control_to_pressed_mtrl_000 = 1098;

        @androidx.annotation.DrawableRes
        public static final int abc_scrubber_control_to_pressed_mtrl_005 = 1099;

        @androidx.annotation.DrawableRes
        public static final int abc_scrubber_primary_mtrl_alpha = 1100;

        @androidx.annotation.DrawableRes
        public static final int abc_scrubber_track_mtrl_alpha = 1101;

        @androidx.annotation.DrawableRes
        public static final int abc_seekbar_thumb_material = 1102;

        @androidx.annotation.DrawableRes
        public static final int abc_seekbar_tick_mark_material = 1103;

        @androidx.annotation.DrawableRes
        public static final int abc_seekbar_track_material = 1104;

        @androidx.annotation.DrawableRes
        public static final int abc_spinner_mtrl_am_alpha = 1105;

        @androidx.annotation.DrawableRes
        public static final int abc_spinner_textfield_background_material = 1106;

        @androidx.annotation.DrawableRes
        public static final int abc_star_black_48dp = 1107;

        @androidx.annotation.DrawableRes
        public static final int abc_star_half_black_48dp = 1108;

        @androidx.annotation.DrawableRes
        public static final int abc_switch_thumb_material = 1109;

        @androidx.annotation.DrawableRes
        public static final int abc_switch_track_mtrl_alpha = 1110;

        @androidx.annotation.DrawableRes
        public static final int abc_tab_indicator_material = 1111;

        @androidx.annotation.DrawableRes
        public static final int abc_tab_indicator_mtrl_alpha = 1112;

        @androidx.annotation.DrawableRes
        public static final int abc_text_cursor_material = 1113;

        @androidx.annotation.DrawableRes
        public static final int abc_text_select_handle_left_mtrl = 1114;

        @androidx.annotation.DrawableRes
        public static final int abc_text_select_handle_left_mtrl_dark = 1115;

        @androidx.annotation.DrawableRes
        public static final int abc_text_select_handle_left_mtrl_light = 1116;

        @androidx.annotation.DrawableRes
        public static final int abc_text_select_handle_middle_mtrl = 1117;

        @androidx.annotation.DrawableRes
        public static final int abc_text_select_handle_middle_mtrl_dark = 1118;

        @androidx.annotation.DrawableRes
        public static final int abc_text_select_handle_middle_mtrl_light = 1119;

        @androidx.annotation.DrawableRes
        public static final int abc_text_select_handle_right_mtrl = 1120;

        @androidx.annotation.DrawableRes
        public static final int abc_text_select_handle_right_mtrl_dark = 1121;

        @androidx.annotation.DrawableRes
        public static final int abc_text_select_handle_right_mtrl_light = 1122;

        @androidx.annotation.DrawableRes
        public static final int abc_textfield_activated_mtrl_alpha = 1123;

        @androidx.annotation.DrawableRes
        public static final int abc_textfield_default_mtrl_alpha = 1124;

        @androidx.annotation.DrawableRes
        public static final int abc_textfield_search_activated_mtrl_alpha = 1125;

        @androidx.annotation.DrawableRes
        public static final int abc_textfield_search_default_mtrl_alpha = 1126;

        @androidx.annotation.DrawableRes
        public static final int abc_textfield_search_material = 1127;

        @androidx.annotation.DrawableRes
        public static final int abc_vector_test = 1128;

        /**
         * The two avd_ entries take 1129 and 1130, between abc_vector_test (1128) and border_gray
         * (1131).
         */
        @androidx.annotation.DrawableRes
        public static final int avd_hide_password = 1129;

        @androidx.annotation.DrawableRes
        public static final int avd_show_password = 1130;

        @androidx.annotation.DrawableRes
        public static final int border_gray = 1131;

        @androidx.annotation.DrawableRes
        public static final int border_white = 1132;

        /**
         * The nine btn_ entries run 1133 to 1141 and include btn_close_w (1137) among the checkbox
         * and radio names.
         */
        @androidx.annotation.DrawableRes
        public static final int btn_checkbox_checked_mtrl = 1133;

        @androidx.annotation.DrawableRes
        public static final int btn_checkbox_checked_to_unchecked_mtrl_animation = 1134;

        @androidx.annotation.DrawableRes
        public static final int btn_checkbox_unchecked_mtrl = 1135;

        @androidx.annotation.DrawableRes
        public static final int btn_checkbox_unchecked_to_checked_mtrl_animation = 1136;

        @androidx.annotation.DrawableRes
        public static final int btn_close_w = 1137;

        @androidx.annotation.DrawableRes
        public static final int btn_radio_off_mtrl = 1138;

        @androidx.annotation.DrawableRes
        public static final int btn_radio_off_to_on_mtrl_animation = 1139;

        @androidx.annotation.DrawableRes
        public static final int btn_radio_on_mtrl = 1140;

        @androidx.annotation.DrawableRes
        public static final int btn_radio_on_to_off_mtrl_animation = 1141;

        @androidx.annotation.DrawableRes
        public static final int champagne_rectagle_border = 1142;

        @androidx.annotation.DrawableRes
        public static final int common_full_open_on_phone = 1143;

        @androidx.annotation.DrawableRes
        public static final int common_google_signin_btn_icon_dark = 1144;

        @androidx.annotation.DrawableRes
        public static final int common_google_signin_btn_icon_dark_focused = 1145;

        @androidx.annotation.DrawableRes
        public static final int common_google_signin_btn_icon_dark_normal = 1146;

        @androidx.annotation.DrawableRes
        public static final int common_google_signin_btn_icon_dark_normal_background = 1147;

        @androidx.annotation.DrawableRes
        public static final int common_google_signin_btn_icon_disabled = 1148;

        @androidx.annotation.DrawableRes
        public static final int common_google_signin_btn_icon_light = 1149;

        @androidx.annotation.DrawableRes
        public static final int common_google_signin_btn_icon_light_focused = 1150;

        @androidx.annotation.DrawableRes
        public static final int common_google_signin_btn_icon_light_normal = 1151;

        @androidx.annotation.DrawableRes
        public static final int common_google_signin_btn_icon_light_normal_background = 1152;

        @androidx.annotation.DrawableRes
        public static final int common_google_signin_btn_text_dark = 1153;

        @androidx.annotation.DrawableRes
        public static final int common_google_signin_btn_text_dark_focused = 1154;

        @androidx.annotation.DrawableRes
        public static final int common_google_signin_btn_text_dark_normal = 1155;

        @androidx.annotation.DrawableRes
        public static final int common_google_signin_btn_text_dark_normal_background = 1156;

        @androidx.annotation.DrawableRes
        public static final int common_google_signin_btn_text_disabled = 1157;

        @androidx.annotation.DrawableRes
        public static final int common_google_signin_btn_text_light = 1158;

        @androidx.annotation.DrawableRes
        public static final int common_google_signin_btn_text_light_focused = 1159;

        @androidx.annotation.DrawableRes
        public static final int common_google_signin_btn_text_light_normal = 1160;

        @androidx.annotation.DrawableRes
        public static final int common_google_signin_btn_text_light_normal_background = 1161;

        @androidx.annotation.DrawableRes
        public static final int design_bottom_navigation_item_background = 1162;

        @androidx.annotation.DrawableRes
        public static final int design_fab_background = 1163;

        @androidx.annotation.DrawableRes
        public static final int design_ic_visibility = 1164;

        @androidx.annotation.DrawableRes
        public static final int design_ic_visibility_off = 1165;

        @androidx.annotation.DrawableRes
        public static final int design_password_eye = 1166;

        @androidx.annotation.DrawableRes
        public static final int design_snackbar_background = 1167;

        @androidx.annotation.DrawableRes
        public static final int googleg_disabled_color_18 = 1168;

        @androidx.annotation.DrawableRes
        public static final int googleg_standard_color_18 = 1169;

        /**
         * The ic_ entries run from 1170 here to 1208 at ic_top_share, 39 values.
         */
        @androidx.annotation.DrawableRes
        public static final int ic_buy = 1170;

        @androidx.annotation.DrawableRes
        public static final int ic_call_gray_24dp = 1171;

        @androidx.annotation.DrawableRes
        public static final int ic_check = 1172;

        @androidx.annotation.DrawableRes
        public static final int ic_chevron_right_white_30dp = 1173;

        @androidx.annotation.DrawableRes
        public static final int ic_delete = 1174;

        @androidx.annotation.DrawableRes
        public static final int ic_delete_24x25 = 1175;

        @androidx.annotation.DrawableRes
        public static final int ic_details_white_24dp = 1176;

        @androidx.annotation.DrawableRes
        public static final int ic_favorite_off = 1177;

        @androidx.annotation.DrawableRes
        public static final int ic_favorite_on = 1178;

        @androidx.annotation.DrawableRes
        public static final int ic_filter = 1179;

        @androidx.annotation.DrawableRes
        public static final int ic_launcher_background = 1180;

        @androidx.annotation.DrawableRes
        public static final int ic_launcher_foreground = 1181;

        @androidx.annotation.DrawableRes
        public static final int ic_lock_off = 1182;

        @androidx.annotation.DrawableRes
        public static final int ic_lock_on = 1183;

        @androidx.annotation.DrawableRes
        public static final int ic_menu = 1184;

        @androidx.annotation.DrawableRes
        public static final int ic_mic = 1185;

        @androidx.annotation.DrawableRes
        public static final int ic_msg = 1186;

        @androidx.annotation.DrawableRes
        public static final int ic_msg_alert = 1187;

        @androidx.annotation.DrawableRes
        public static final int ic_mtrl_chip_checked_black = 1188;

        @androidx.annotation.DrawableRes
        public static final int ic_mtrl_chip_checked_circle = 1189;

        @androidx.annotation.DrawableRes
        public static final int ic_mtrl_chip_close_circle = 1190;

        @androidx.annotation.DrawableRes
        public static final int ic_open = 1191;

        @androidx.annotation.DrawableRes
        public static final int ic_play = 1192;

        @androidx.annotation.DrawableRes
        public static final int ic_program = 1193;

        @androidx.annotation.DrawableRes
        public static final int ic_rec_off = 1194;

        @androidx.annotation.DrawableRes
        public static final int ic_rec_on = 1195;

        @androidx.annotation.DrawableRes
        public static final int ic_reminder_off = 1196;

        @androidx.annotation.DrawableRes
        public static final int ic_reminder_on = 1197;

        @androidx.annotation.DrawableRes
        public static final int ic_reminder_small = 1198;

        @androidx.annotation.DrawableRes
        public static final int ic_search = 1199;

        @androidx.annotation.DrawableRes
        public static final int ic_star_off = 1200;

        @androidx.annotation.DrawableRes
        public static final int ic_star_on = 1201;

        @androidx.annotation.DrawableRes
        public static final int ic_time = 1202;

        @androidx.annotation.DrawableRes
        public static final int ic_top_back = 1203;

        @androidx.annotation.DrawableRes
        public static final int ic_top_cast_mod = 1204;

        @androidx.annotation.DrawableRes
        public static final int ic_top_close = 1205;

        @androidx.annotation.DrawableRes
        public static final int ic_top_favorite = 1206;

        @androidx.annotation.DrawableRes
        public static final int ic_top_lock = 1207;

        @androidx.annotation.DrawableRes
        public static final int ic_top_share = 1208;

        @androidx.annotation.DrawableRes
        public static final int icon_check_dialog = 1209;

        @androidx.annotation.DrawableRes
        public static final int mask_background = 1210;

        @androidx.annotation.DrawableRes
        public static final int mtrl_snackbar_background = 1211;

        @androidx.annotation.DrawableRes
        public static final int mtrl_tabs_default_indicator = 1212;

        @androidx.annotation.DrawableRes
        public static final int navigation_empty_icon = 1213;

        @androidx.annotation.DrawableRes
        public static final int notification_action_background = 1214;

        @androidx.annotation.DrawableRes
        public static final int notification_bg = 1215;

        @androidx.annotation.DrawableRes
        public static final int notification_bg_low = 1216;

        @androidx.annotation.DrawableRes
        public static final int notification_bg_low_normal = 1217;

        @androidx.annotation.DrawableRes
        public static final int notification_bg_low_pressed = 1218;

        @androidx.annotation.DrawableRes
        public static final int notification_bg_normal = 1219;

        @androidx.annotation.DrawableRes
        public static final int notification_bg_normal_pressed = 1220;

        @androidx.annotation.DrawableRes
        public static final int notification_icon_background = 1221;

        @androidx.annotation.DrawableRes
        public static final int notification_template_icon_bg = 1222;

        @androidx.annotation.DrawableRes
        public static final int notification_template_icon_low_bg = 1223;

        @androidx.annotation.DrawableRes
        public static final int notification_tile_bg = 1224;

        @androidx.annotation.DrawableRes
        public static final int notify_panel_notification_icon_bg = 1225;

        @androidx.annotation.DrawableRes
        public static final int playback_button_background = 1226;

        /**
         * The shape_ entries run 1227 to 1236, ten values.
         */
        @androidx.annotation.DrawableRes
        public static final int shape_border_gray = 1227;

        @androidx.annotation.DrawableRes
        public static final int shape_edditext_white = 1228;

        @androidx.annotation.DrawableRes
        public static final int shape_oval_gradient_green = 1229;

        @androidx.annotation.DrawableRes
        public static final int shape_oval_gray = 1230;

        @androidx.annotation.DrawableRes
        public static final int shape_promo_code_cell_background = 1231;

        @androidx.annotation.DrawableRes
        public static final int shape_rectalgle_gradient_green = 1232;

        @androidx.annotation.DrawableRes
        public static final int shape_rectangle_gradient_gray = 1233;

        @androidx.annotation.DrawableRes
        public static final int shape_rent_type_linealayout = 1234;

        @androidx.annotation.DrawableRes
        public static final int shape_round_corner_gray = 1235;

        @androidx.annotation.DrawableRes
        public static final int shape_trim_gray = 1236;

        @androidx.annotation.DrawableRes
        public static final int stroke_green = 1237;

        @androidx.annotation.DrawableRes
        public static final int sub_tab_background = 1238;

        @androidx.annotation.DrawableRes
        public static final int sub_tab_background_selected = 1239;

        @androidx.annotation.DrawableRes
        public static final int tab_background_unselected = 1240;

        @androidx.annotation.DrawableRes
        public static final int ticketbase = 1241;

        @androidx.annotation.DrawableRes
        public static final int tooltip_frame_dark = 1242;

        @androidx.annotation.DrawableRes
        public static final int tooltip_frame_light = 1243;

        @androidx.annotation.DrawableRes
        public static final int trending_gradient_shape = 1244;

        /**
         * 1245 is the last drawable value.
         */
        @androidx.annotation.DrawableRes
        public static final int tvbs_logo = 1245;

    }


    /**
     * The attr entries hold 37 to 165 and then 493 to 599, two runs of 129 and 107 values. 37
     * follows array's single value 36, and 599 is directly below bool's first value, 600.
     */
    public static final class attr {
        /**
         * 37 is the first attr value, one above array.questions_arrays (36).
         */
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
         * attr.alpha (78) is a different constant from both ColorStateListItem_alpha (2759) and
         * ColorStateListItem_android_alpha (2760).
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
         * 165 ends the first attr run. The next field, subtitle, holds 493.
         */
        @AttrRes public static final int civ_border_overlay = 165;
    


    /**
     * Although indented less, these fields are still members of attr, because the class's closing
     * brace comes after windowNoTitle. A caller writes R2.attr.subtitle, not R2.subtitle.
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

    /**
     * The tab attr entries (502 to 527) include tabStyle at 524, which shifts the later ones
     * against TabLayout's list by one.
     */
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

    /**
     * attr.theme (556) is neither View_theme (3282) nor View_android_theme (3279).
     */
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

    /**
     * The window entries run 590 to 599, ten values, ending the attr class.
     * AppCompatTheme_windowNoTitle repeats the last name at 2662.
     */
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
     * 599 is the last attr value. bool starts at 600.
     */
    @AttrRes
    public static final int windowNoTitle = 599;
  }


    /**
     * The bool entries hold the six values 600 to 605, between attr's last and color's first.
     */
    public static final class bool {
        /**
         * 600 is one above attr.windowNoTitle (599), so attr and bool meet with no gap.
         */
        @BoolRes public static final int abc_action_bar_embed_tabs = 600;
        @BoolRes public static final int abc_allow_stacked_button_bar = 601;
        @BoolRes public static final int abc_config_actionMenuItemAllCaps = 602;
        @BoolRes public static final int abc_config_showMenuShortcutsWhenKeyboardPresent = 603;
        @BoolRes public static final int is_tablet = 604;
        /**
         * 605 is the last bool value. The color class starts at 606.
         */
        @BoolRes public static final int mtrl_btn_textappearance_all_caps = 605;
    }


    /**
     * The color entries span 606 to 777, which is 777 - 606 + 1 = 172 values, in text order.
     */
    public static final class color {
        /**
         * The abc_ color entries take 606 to 631, 26 values.
         */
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
        /**
         * The material_ entries take 710 to 721, 12 values.
         */
        @ColorRes public static final int material_blue_grey_800 = 710;
        @ColorRes public static final int material_blue_grey_900 = 711;
        @ColorRes public static final int material_blue_grey_950 = 712;
        @ColorRes public static final int material_deep_teal_200 = 713;
        @ColorRes public static final int material_deep_teal_500 = 714;
        @ColorRes public static final int material_grey_100 = 715;
        @ColorRes public static final int material_grey_300 = 716;
        @ColorRes public static final int material_grey_50 = 717;
        @ColorRes public static final int material_grey_600 = 718;
        @ColorRes public static final int material_grey_800 = 719;
        @ColorRes public static final int material_grey_850 = 720;
        @ColorRes public static final int material_grey_900 = 721;
        /**
         * The mtrl_ entries run 722 to 747, 26 values.
         */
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
        @ColorRes public static final int tab_normal = 772;
        @ColorRes public static final int tab_pressed = 773;
        @ColorRes public static final int tab_text_selector = 774;
        @ColorRes public static final int tooltip_background_dark = 775;
        @ColorRes public static final int tooltip_background_light = 776;
        /**
         * 777 is the last color value.
         */
        @ColorRes public static final int white = 777;
    }

    /**
     * The anim entries hold 1 to 35, the lowest values in the file. No field anywhere here has the
     * value 0.
     */
    public static final class anim {
    /**
     * 1 is the smallest number used by any field in the file.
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

    /**
     * The six btn_checkbox_ entries take 13 to 18.
     */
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

    /**
     * The six btn_radio_ entries take 19 to 24.
     */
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

    /**
     * The seven fragment_ entries take 29 to 35.
     */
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

    /**
     * 35 is the last anim value. array's only entry follows at 36.
     */
    @AnimRes
    public static final int fragment_open_exit = 35;
  }


    /**
     * Holds a single entry whose value, 36, sits between anim's last (35) and attr's first (37).
     */
    public static final class array {
    @ArrayRes
    public static final int questions_arrays = 36;
  }
}
