/*
 * Dialog button that starts the pre-roll ad.
 */
package tl.android.mod.ui.dual;

import android.content.DialogInterface;

class PlayerDualActivity$37$5 implements DialogInterface.OnClickListener {
    public final PlayerDualActivity$37 parent;

    public PlayerDualActivity$37$5(PlayerDualActivity$37 parent) {
        this.parent = parent;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // The listener is registered first, so it is in place when setAdPlay runs. An exception
        // from the player call is printed, and setAdPlay still runs.
        this.parent.activity.preRollAd.setOnPreRollViewLoaded(new PlayerDualActivity$37$5$1(this));
        try {
            this.parent.activity.player.G();
        } catch (Exception e) {
            e.printStackTrace();
        }
        this.parent.activity.preRollAd.setAdPlay(this.parent.activity);
    }
}
