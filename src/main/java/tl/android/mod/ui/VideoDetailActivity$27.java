/*
 * Shows the video's description in a message dialog with a confirm button, but only while
 * Availability reports the activity available. A dialog still held in activity.messageDialog and
 * showing is dismissed first. The new dialog is stored back in that field so the next tap can
 * replace it the same way.
 */
package tl.android.mod.ui;

import android.view.View;

import tl.android.mod.R;
import tl.android.mod.model.VodMetaData;
import tl.android.mod.util.Availability;

class VideoDetailActivity$27 implements View.OnClickListener {
    public final VideoDetailActivity activity;
    public final VodMetaData metaDataVodK;

    public VideoDetailActivity$27(final VideoDetailActivity activity, final VodMetaData metaDataVodK) {
        this.activity = activity;
        this.metaDataVodK = metaDataVodK;
    }

    @Override
    public void onClick(final View onClickListener) {
        final String description = this.metaDataVodK.getDescription();
        if (Availability.isAvailable(this.activity)) {
            // replace any message dialog that is still showing
            final MessageDialogFragment messageDialog = this.activity.messageDialog;
            if (messageDialog != null && messageDialog.isShowing()) {
                this.activity.messageDialog.dismiss();
            }
            (this.activity.messageDialog = MessageDialogFragment.newInstance(description, this.activity.getString(R.string.confirm)))
                    .showSafely(this.activity.getSupportFragmentManager(), "MESSAGE_DIALOG");
        }
    }
}
