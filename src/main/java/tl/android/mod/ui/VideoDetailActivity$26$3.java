/*
 * Dismisses the dialog it was built with. The cast dialog attaches it to its close text so that
 * tapping close hides the dialog.
 */
package tl.android.mod.ui;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

class VideoDetailActivity$26$3 implements View.OnClickListener {
    public final AlertDialog adPM;

    public VideoDetailActivity$26$3(final AlertDialog adPM) {
        this.adPM = adPM;
    }

    @Override
    public void onClick(final View onClickListener) {
        this.adPM.dismiss();
    }
}
