/*
 * Click listener for the dialog's btn_md button. It records the current month and day in the
 * MOD_Preference store, then closes the dialog.
 */
package tl.android.mod;

import android.app.AlertDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;

import java.util.Date;

class MarkOpenDateListener implements View.OnClickListener {
    private final ShowMessageDialog owner;
    private final AlertDialog dialog;

    MarkOpenDateListener(final ShowMessageDialog owner, final AlertDialog dialog) {
        this.owner = owner;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        SharedPreferences sp = owner.activity.getSharedPreferences("MOD_Preference", Context.MODE_PRIVATE);
        // getMonth counts from 0 while getDate gives the day of the month, so the 5th day of the
        // first month is stored as "0/5".
        String opendate = String.format("%d/%d", new Date().getMonth(), new Date().getDate());
        // commit writes synchronously, before the dismiss below.
        sp.edit().putString("MOVIEPLUSHINTDIALOG_OPENDATE", opendate).commit();
        dialog.dismiss();
    }

}
