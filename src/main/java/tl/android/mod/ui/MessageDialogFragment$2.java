/*
 * Handles the positive button of MessageDialogFragment. When the dialog has an edit field, the
 * text is trimmed. Non-empty text dismisses the fragment and goes to editListener. Empty text
 * shows an alert instead and calls no listener. Without an edit field, the fragment is dismissed
 * and positiveListener receives the button view.
 */
package tl.android.mod.ui;

import android.content.DialogInterface;
import android.text.TextUtils;

import androidx.appcompat.app.AlertDialog;

import tl.android.mod.R;
import tl.android.mod.menu.util.Alert;

class MessageDialogFragment$2 implements DialogInterface.OnClickListener {
    public final MessageDialogFragment fragment;

    public MessageDialogFragment$2(MessageDialogFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // editText is non-null only when onCreateDialog found the "edit" argument, so it chooses
        // between the input branch and the plain confirm branch.
        if (fragment.editText != null) {
            // Trimming means "  Bob " is passed on as "Bob", while "   " becomes empty and goes to
            // the alert branch.
            String text = fragment.editText.getText().toString().trim();
            if (!TextUtils.isEmpty(text)) {
                fragment.dismiss();
                if (fragment.editListener != null) fragment.editListener.onEdit(text);
            } else {
                Alert.show(fragment.getContext(), fragment.getString(R.string.alert_name_empty));
            }
        } else {
            fragment.dismiss();
            // getButton(which) maps the button constant passed to this handler to the button's
            // view.
            if (fragment.positiveListener != null)
                fragment.positiveListener.onClick(((AlertDialog) dialog).getButton(which));
        }
    }
}
