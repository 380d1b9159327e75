/*
 * Dialog button that continues playback setup: updateTitleViews refreshes the titles before
 * showResumeDialog offers where to start.
 */
package tl.android.mod.ui.dual;

import android.content.DialogInterface;

class PlayerDualActivity$37$3 implements DialogInterface.OnClickListener {
    public final PlayerDualActivity$37 parent;

    public PlayerDualActivity$37$3(PlayerDualActivity$37 parent) {
        this.parent = parent;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        this.parent.activity.updateTitleViews();
        this.parent.activity.showResumeDialog();
    }
}
