/*
 * Click listener that dismisses its AlertDialog; ShowMessageDialog uses it for the cancel button.
 */
package tl.android.mod;

import android.app.AlertDialog;
import android.view.View;

class DialogDismissListener implements View.OnClickListener {
    private final AlertDialog dialog;

    DialogDismissListener(final AlertDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        dialog.dismiss();
    }

}
