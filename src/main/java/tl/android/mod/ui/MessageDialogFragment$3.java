/*
 * Handles the negative button of MessageDialogFragment. It always dismisses the fragment, then
 * passes the button view to negativeListener if one is set.
 */
package tl.android.mod.ui;

import android.content.DialogInterface;

import androidx.appcompat.app.AlertDialog;

class MessageDialogFragment$3 implements DialogInterface.OnClickListener {
    public final MessageDialogFragment fragment;

    public MessageDialogFragment$3(MessageDialogFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        fragment.dismiss();
        if (fragment.negativeListener != null)
            fragment.negativeListener.onClick(((AlertDialog) dialog).getButton(which));
    }
}
