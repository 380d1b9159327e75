/*
 * Any button of this dialog runs the activity's onBackPressed, so it behaves the same as pressing
 * back.
 */
package tl.android.mod.ui.dual;

import android.content.DialogInterface;

class PlayerDualActivity$37$2 implements DialogInterface.OnClickListener {
    public final PlayerDualActivity$37 parent;

    public PlayerDualActivity$37$2(PlayerDualActivity$37 parent) {
        this.parent = parent;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        this.parent.activity.onBackPressed();
    }
}
