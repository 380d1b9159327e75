package tl.android.mod.menu;

import androidx.annotation.StyleableRes;

/**
 * Holds only compile-time int constants. Because each is static final with a literal value, javac
 * copies the number into every class that reads it, so changing a value here does not reach
 * already-compiled callers until they are rebuilt too.
 */
public final class R2 {
    /**
     * Static nested holder, so entries are read as R2.styleable.NAME with no instance. The values
     * run from 2661 to 2887, each one greater than the last, in name order. No two are equal, so
     * they can serve together as case labels in one switch; a repeated value would fail to compile
     * there with a duplicate label.
     */
    public static final class styleable {
      /**
       * The annotation lets lint flag a plain int passed where a styleable index is expected, and
       * flag these values passed where another resource kind is expected. It has no effect at
       * runtime.
       */
      @StyleableRes
      public static final int AppCompatTheme_windowMinWidthMinor = 2661;
      
      @StyleableRes
      public static final int AppCompatTheme_windowNoTitle = 2662;
      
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
       * Names with an android segment refer to framework attributes used inside this styleable.
       * The other entries refer to attributes declared outside the framework namespace.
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
       * The Chip entries are kept apart from the ChipGroup entries further down. A value taken
       * from one group is not a valid index for the other.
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
       * Entries named CollapsingToolbarLayout_ describe the view itself. Those named
       * CollapsingToolbarLayout_Layout_ further down describe settings on its children, and the
       * two sets do not overlap.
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
      
      @StyleableRes
      public static final int CollapsingToolbarLayout_Layout_layout_collapseMode = 2757;
      
      @StyleableRes
      public static final int CollapsingToolbarLayout_Layout_layout_collapseParallaxMultiplier = 2758;
      
      /**
       * alpha and android_alpha are two separate entries with different values. Reading one in
       * place of the other picks up a different attribute.
       */
      @StyleableRes
      public static final int ColorStateListItem_alpha = 2759;
      
      @StyleableRes
      public static final int ColorStateListItem_android_alpha = 2760;
      
      @StyleableRes
      public static final int ColorStateListItem_android_color = 2761;
      
      @StyleableRes
      public static final int CompoundButton_android_button = 2762;
      
      @StyleableRes
      public static final int CompoundButton_buttonCompat = 2763;
      
      @StyleableRes
      public static final int CompoundButton_buttonTint = 2764;
      
      @StyleableRes
      public static final int CompoundButton_buttonTintMode = 2765;
      
      /**
       * The ConstraintLayout_Layout_ entries repeat many attribute names found again under
       * ConstraintSet_. The same name still carries a different number in each group, so a
       * constant must only be used with the group its prefix names.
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
       * ConstraintLayout_placeholder_ entries have their own range, directly after the
       * ConstraintLayout_Layout_ block.
       */
      @StyleableRes
      public static final int ConstraintLayout_placeholder_content = 2826;
      
      @StyleableRes
      public static final int ConstraintLayout_placeholder_emptyVisibility = 2827;
      
      /**
       * This group opens the ConstraintSet_ range, which runs to the end of the class. Its
       * framework-attribute entries come first, and the ones without the android segment follow
       * from barrierAllowsGoneWidgets on.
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
      
      /**
       * This is the highest value in the class. A new entry that keeps the ascending run would
       * take the next number.
       */
      @StyleableRes
      public static final int ConstraintSet_layout_constraintRight_toRightOf = 2887;
    }
}
