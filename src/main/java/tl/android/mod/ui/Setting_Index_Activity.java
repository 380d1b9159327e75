package tl.android.mod.ui;

/**
 * Second-screen settings screen, opened from side-menu entry 11. Its callers only start it; its
 * content is not part of the first commit.
 */
public class Setting_Index_Activity extends BaseActivity {
}
