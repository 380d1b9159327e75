/*
 * Handles a tap on a row of the list form of MessageDialogFragment. It always dismisses the
 * fragment first. Only when an item listener is set does it select the row and pass that row's
 * item on as a string.
 */
package tl.android.mod.ui;

import android.content.DialogInterface;
import android.widget.ListView;

import androidx.appcompat.app.AlertDialog;

class MessageDialogFragment$1 implements DialogInterface.OnClickListener {
    public final MessageDialogFragment fragment;

    public MessageDialogFragment$1(MessageDialogFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        fragment.dismiss();
        if (fragment.itemSelectedListener != null) {
            ListView listView = ((AlertDialog) dialog).getListView();
            listView.setSelection(which);
            // which is the tapped row index, and the listener receives the toString of the adapter
            // item at that index.
            fragment.itemSelectedListener.onItemSelected(listView.getAdapter().getItem(which).toString());
        }
    }
}
