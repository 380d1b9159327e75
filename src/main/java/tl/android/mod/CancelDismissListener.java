/*
 * Click listener that closes the AlertDialog it was built with; it holds no other state.
 */
package tl.android.mod;

import android.app.AlertDialog;
import android.view.View;

class CancelDismissListener implements View.OnClickListener {
    private final AlertDialog dialog;

    CancelDismissListener(final AlertDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        dialog.dismiss();
    }

}
