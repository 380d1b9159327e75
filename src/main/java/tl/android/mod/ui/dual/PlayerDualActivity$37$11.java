/*
 * Dialog button that treats the click like the back key: it calls onBackPressed on the activity,
 * whichever button was pressed.
 */
package tl.android.mod.ui.dual;

import android.content.DialogInterface;

class PlayerDualActivity$37$11 implements DialogInterface.OnClickListener {
    public final PlayerDualActivity$37 parent;

    public PlayerDualActivity$37$11(PlayerDualActivity$37 parent) {
        this.parent = parent;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        this.parent.activity.onBackPressed();
    }
}
