/*
 * Skip button handler that stores the current version under skip_app_update_version.
 * MainActivity$48 then shows no type "3" prompt for that version.
 */
package tl.android.mod.ui;

import android.content.DialogInterface;

import tl.android.mod.App;
import tl.android.mod.menu.util.Prefs;

class MainActivity$52 implements DialogInterface.OnClickListener {

    public final MainActivity activity;

    public MainActivity$52(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        Prefs.set(this.activity, "skip_app_update_version", App.versionInfo.version);
    }
}
