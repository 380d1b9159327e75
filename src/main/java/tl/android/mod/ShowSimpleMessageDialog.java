/*
 * Runnable that shows the same msgdialog_i dialog with a given message. Both the cancel and the
 * btn_md buttons only close it and record nothing.
 */
package tl.android.mod;

import android.app.Activity;
import android.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

class ShowSimpleMessageDialog implements Runnable {
    private final Activity activity;
    private final String message;

    ShowSimpleMessageDialog(final Activity activity, final String message) {
        this.activity = activity;
        this.message = message;
    }

    @Override
    public final void run() {
        Activity activity = this.activity;
        // Building and showing the dialog touches views, so run must be called on the activity's
        // UI thread. Any exception is logged and swallowed.
        try {
            LayoutInflater inflater = activity.getLayoutInflater();
            View view = inflater.inflate(R.layout.msgdialog_i, null);
            AlertDialog dialog = new AlertDialog.Builder(activity).create();
            dialog.setView(view);
            ((TextView) view.findViewById(R.id.tv_message)).setText(message);
            view.findViewById(R.id.btn_cancel).setOnClickListener(new CancelDismissListener(dialog));
            view.findViewById(R.id.btn_md).setOnClickListener(new OkDismissListener(dialog));
            dialog.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
