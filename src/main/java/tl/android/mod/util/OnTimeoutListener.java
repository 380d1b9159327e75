package tl.android.mod.util;

/**
 * Told when the player's idle timer runs out.
 */
public interface OnTimeoutListener {
    void onTimeout();
}
