package tl.android.mod.ui;

/**
 * Called once a recognition run has ended.
 */
public abstract class RcgCallback {
    public abstract void onRcgFinish();
}
