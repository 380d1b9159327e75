/*
 * Runnable that shows a message dialog built from the msgdialog_i layout. The cancel button just
 * closes it, while btn_md also records the open date through MarkOpenDateListener. Any failure
 * while building or showing the dialog is logged.
 */
package tl.android.mod;

import android.app.Activity;
import android.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

class ShowMessageDialog implements Runnable {
    /**
     * Package-private so that MarkOpenDateListener can reach the activity's SharedPreferences
     * through this object.
     */
    final Activity activity;
    private final String message;

    ShowMessageDialog(final Activity activity, final String message) {
        this.activity = activity;
        this.message = message;
    }

    @Override
    public final void run() {
        Activity activity = this.activity;
        try {
            LayoutInflater inflater = activity.getLayoutInflater();
            View view = inflater.inflate(R.layout.msgdialog_i, null);
            AlertDialog dialog = new AlertDialog.Builder(activity).create();
            dialog.setView(view);
            ((TextView) view.findViewById(R.id.tv_message)).setText(message);
            view.findViewById(R.id.btn_cancel).setOnClickListener(new DialogDismissListener(dialog));
            view.findViewById(R.id.btn_md).setOnClickListener(new MarkOpenDateListener(this, dialog));
            dialog.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
