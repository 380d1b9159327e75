/*
 * Dialog button that leaves the player through onBackPressed, the same exit PlayerActivity$26
 * takes when a dialog closes without a playback choice.
 */
package tl.android.mod.ui;

import android.content.DialogInterface;

final class PlayerActivity$27 implements DialogInterface.OnClickListener {
    public final PlayerActivity activity;

    public PlayerActivity$27(PlayerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        activity.onBackPressed();
    }
}
