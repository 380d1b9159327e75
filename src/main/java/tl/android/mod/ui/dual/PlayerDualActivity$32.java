/*
 * Shows the VOD description from metaData in a message dialog with a confirm button when its view
 * is clicked.
 */
package tl.android.mod.ui.dual;

import android.view.View;

import tl.android.mod.R;
import tl.android.mod.model.VodMetaData;
import tl.android.mod.ui.MessageDialogFragment;
import tl.android.mod.util.Availability;

class PlayerDualActivity$32 implements View.OnClickListener {
    public final VodMetaData metaData;
    public final PlayerDualActivity playerActivity;

    public PlayerDualActivity$32(PlayerDualActivity playerActivity, VodMetaData metaData) {
        this.playerActivity = playerActivity;
        this.metaData = metaData;
    }

    @Override
    public final void onClick(View v) {
        String message = this.metaData.getDescription();
        // Nothing is shown unless Availability.isAvailable reports the activity as available.
        if (Availability.isAvailable(this.playerActivity)) {
            // The dialog reuses the resumeDialog field, so a dialog held there that is showing is
            // dismissed first and then replaced by the description dialog.
            if (this.playerActivity.resumeDialog != null && this.playerActivity.resumeDialog.isDialogShowing()) {
                this.playerActivity.resumeDialog.dismiss();
            }
            this.playerActivity.resumeDialog = MessageDialogFragment.newMessageInstance(message, this.playerActivity.getString(R.string.confirm));
            this.playerActivity.resumeDialog.showDialog(this.playerActivity.getSupportFragmentManager(), "MESSAGE_DIALOG");
        }
    }
}
