/*
 * Positive-button handler that does nothing; the standard AlertDialog button behavior closes the
 * dialog.
 */
package tl.android.mod.ui;

import android.content.DialogInterface;

class MainActivity$49$1 implements DialogInterface.OnClickListener {
    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
    }

    public MainActivity$49$1() {
    }
}
