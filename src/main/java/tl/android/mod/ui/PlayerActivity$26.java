/*
 * Dismiss listener that leaves the player through onBackPressed unless isFullscreen was set, as
 * the PlayerActivity$24 and $25 buttons do before starting playback.
 */
package tl.android.mod.ui;

import android.content.DialogInterface;

final class PlayerActivity$26 implements DialogInterface.OnDismissListener {
    public final PlayerActivity activity;

    public PlayerActivity$26(PlayerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        if (!activity.isFullscreen) {
            activity.onBackPressed();
        }
    }
}
