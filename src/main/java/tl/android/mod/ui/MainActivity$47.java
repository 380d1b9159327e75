/*
 * Shows a non-cancelable alert titled MOD with the given message and one positive button, whose
 * click finishes the activity and exits the process. It builds and shows a dialog, so it must run
 * on the UI thread.
 */
package tl.android.mod.ui;

import android.app.AlertDialog;

class MainActivity$47 implements Runnable {

    public final MainActivity activity;
    public final String message;

    public MainActivity$47(MainActivity mainActivity, String message) {
        this.activity = mainActivity;
        this.message = message;
    }

    @Override
    public final void run() {
        new AlertDialog.Builder(this.activity).setTitle("MOD").setMessage(this.message).setCancelable(false).setPositiveButton("\u78ba\u5b9a", new MainActivity$47$1(this)).setIcon(android.R.drawable.ic_dialog_alert).show();
    }
}
