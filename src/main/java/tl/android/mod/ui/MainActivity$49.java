/*
 * Shows a non-cancelable alert titled MOD with the given message and one positive button that only
 * closes it. Unlike MainActivity$47, it leaves the app running.
 */
package tl.android.mod.ui;

import android.app.AlertDialog;

class MainActivity$49 implements Runnable {

    public final MainActivity activity;
    public final String message;

    public MainActivity$49(MainActivity mainActivity, String message) {
        this.activity = mainActivity;
        this.message = message;
    }

    @Override
    public final void run() {
        new AlertDialog.Builder(this.activity).setTitle("MOD").setMessage(this.message).setCancelable(false).setPositiveButton("\u78ba\u5b9a", new MainActivity$49$1()).setIcon(android.R.drawable.ic_dialog_alert).show();
    }
}
