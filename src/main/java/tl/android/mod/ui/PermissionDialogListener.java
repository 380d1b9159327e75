/*
 * Handles the buttons of a permission prompt dialog, with the behaviour chosen by the type passed
 * at construction. Type 0 opens the system page where this package can be granted exact-alarm
 * scheduling. Every other type stores a preference so that the reminder permission check is
 * skipped later.
 */
package tl.android.mod.ui;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import tl.android.mod.menu.util.Prefs;

public final class PermissionDialogListener implements DialogInterface.OnClickListener {
    public final int type;
    public final Context context;

    public PermissionDialogListener(Context context, int type) {
        this.type = type;
        this.context = context;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        Context context = this.context;
        switch (this.type) {
            case 0:
                // 開啟精確鬧鐘權限設定頁
                try {
                    Intent intent = new Intent("android.settings.REQUEST_SCHEDULE_EXACT_ALARM");
                    // The package: URI scopes the settings page to this app instead of showing the
                    // list of all apps.
                    intent.setData(Uri.fromParts("package", context.getPackageName(), null));
                    context.startActivity(intent);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return;
            default:
                try {
                    // Stores "1" under the skip key. Any failure of the write is ignored, so the
                    // click handler never throws.
                    Prefs.set(context, "skip_app_remind_permission_check", "1");
                } catch (Exception e) {
                }
                return;
        }
    }
}
