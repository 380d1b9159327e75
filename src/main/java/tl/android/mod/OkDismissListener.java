/*
 * Click listener that dismisses its AlertDialog; ShowSimpleMessageDialog attaches it to the btn_md
 * button.
 */
package tl.android.mod;

import android.app.AlertDialog;
import android.view.View;

class OkDismissListener implements View.OnClickListener {
    private final AlertDialog dialog;

    OkDismissListener(final AlertDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        dialog.dismiss();
    }

}
