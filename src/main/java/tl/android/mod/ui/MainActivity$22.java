/*
 * Click listener that dismisses the dialog it was built with; the dialog must be passed in because
 * it holds no other reference.
 */
package tl.android.mod.ui;

import android.app.AlertDialog;
import android.view.View;

class MainActivity$22 implements View.OnClickListener {
    public final AlertDialog dialog;

    public MainActivity$22(AlertDialog alertDialog) {
        this.dialog = alertDialog;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        this.dialog.dismiss();
    }
}
