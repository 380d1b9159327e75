/*
 * Click listener that dismisses the alert dialog it was built with and ignores the clicked view.
 */
package tl.android.mod.ui;

import android.app.AlertDialog;
import android.view.View;

class MainActivity$45 implements View.OnClickListener {
    public final AlertDialog dialog;

    public MainActivity$45(AlertDialog alertDialog) {
        this.dialog = alertDialog;
    }

    @Override
    public final void onClick(View view) {
        this.dialog.dismiss();
    }
}
