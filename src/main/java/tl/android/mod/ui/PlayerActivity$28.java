/*
 * Dialog button that calls playPreview on the activity and carries no state beyond the activity
 * reference.
 */
package tl.android.mod.ui;

import android.content.DialogInterface;

final class PlayerActivity$28 implements DialogInterface.OnClickListener {
    public final PlayerActivity activity;

    public PlayerActivity$28(PlayerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        activity.playPreview();
    }
}
