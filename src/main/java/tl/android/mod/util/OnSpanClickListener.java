package tl.android.mod.util;

/**
 * Told which link of a text with clickable spans was tapped.
 */
public interface OnSpanClickListener {
    void onSpanClick(String link);
}
