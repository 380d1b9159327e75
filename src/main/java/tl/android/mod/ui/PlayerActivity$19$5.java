/*
 * Positive-button handler for the alert PlayerActivity$19 shows for one specific error code; it
 * leaves the player through onBackPressed.
 */
package tl.android.mod.ui;

import android.content.DialogInterface;

final class PlayerActivity$19$5 implements DialogInterface.OnClickListener {
    public final PlayerActivity$19 parent;

    public PlayerActivity$19$5(PlayerActivity$19 parent) {
        this.parent = parent;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        parent.activity.onBackPressed();
    }
}
