/*
 * Later button handler that sets the activity's adLoaded flag, which MainActivity$48 checks to
 * stop showing the update dialog.
 */
package tl.android.mod.ui;

import android.content.DialogInterface;

class MainActivity$51 implements DialogInterface.OnClickListener {

    public final MainActivity activity;

    public MainActivity$51(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        this.activity.adLoaded = true;
    }
}
