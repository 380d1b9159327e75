/*
 * Dialog button that starts playback from the beginning, position 0.
 */
package tl.android.mod.ui;

import android.content.DialogInterface;

final class PlayerActivity$25 implements DialogInterface.OnClickListener {
    public final PlayerActivity activity;

    public PlayerActivity$25(PlayerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Same flag as in PlayerActivity$24, which keeps PlayerActivity$26 from calling
        // onBackPressed on dismiss.
        activity.isFullscreen = true;
        activity.startPlayback(0L);
    }
}
