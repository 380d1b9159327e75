/*
 * Shows the app-update dialog from App.versionInfo when the activity is available, and the dialog
 * cannot be canceled. Every update type offers the store button. Types "2" and "3" add a later
 * button, and type "3" also adds a skip button. Returning early leaves the dialog unshown.
 */
package tl.android.mod.ui;

import android.app.AlertDialog;

import tl.android.mod.App;
import tl.android.mod.util.Availability;
import tl.android.mod.menu.util.Prefs;

class MainActivity$48 implements Runnable {

    public final MainActivity activity;

    public MainActivity$48(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    public final void run() {
        MainActivity mainActivity = this.activity;
        if (Availability.isAvailable(mainActivity)) {
            AlertDialog.Builder builder = new AlertDialog.Builder(mainActivity);
            builder.setTitle(App.versionInfo.title);
            builder.setMessage(App.versionInfo.message);
            builder.setCancelable(false);
            try {
                // Type "3" stays silent when the user already skipped this exact version.
                // adLoaded, which the later button sets, suppresses the dialog for any type.
                if (App.versionInfo.updateType.equals("3") && Prefs.getString(mainActivity, "skip_app_update_version").equals(App.versionInfo.version)) {
                    return;
                }
                if (mainActivity.adLoaded) {
                    return;
                }
            } catch (Exception e) {
                // If these checks throw, the exception is logged and the dialog is still shown.
                e.printStackTrace();
            }
            builder.setPositiveButton("\u53bb\u66f4\u65b0", new MainActivity$50(mainActivity));
            if (App.versionInfo.updateType.equals("2") || App.versionInfo.updateType.equals("3")) {
                builder.setNegativeButton("\u7a0d\u5f8c\u66f4\u65b0", new MainActivity$51(mainActivity));
            }
            if (App.versionInfo.updateType.equals("3")) {
                builder.setNeutralButton("\u8df3\u904e\u6b64\u7248\u672c", new MainActivity$52(mainActivity));
            }
            builder.show();
        }
    }
}
