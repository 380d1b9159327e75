/*
 * Callback with a single no-argument method that signals some work has finished.
 */
package tl.android.mod.menu.util;

public interface OnCompleteListener {
    void onComplete();
}
