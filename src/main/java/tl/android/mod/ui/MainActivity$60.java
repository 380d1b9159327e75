/*
 * Hides the soft keyboard for the EditText's window, then dismisses the AlertDialog, when the
 * clicked view is tapped. The keyboard is hidden first, while the EditText is still attached and
 * its window token is valid.
 */
package tl.android.mod.ui;

import android.app.Activity;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;

class MainActivity$60 implements View.OnClickListener {
    public final Activity activity;
    public final EditText editText;
    public final AlertDialog dialog;


    public MainActivity$60(Activity activity, EditText editText, AlertDialog dialog) {
        this.activity = activity;
        this.editText = editText;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        InputMethodManager imm =
            (InputMethodManager) activity.getSystemService(Activity.INPUT_METHOD_SERVICE);
        // HIDE_NOT_ALWAYS leaves the keyboard up if the user forced it open, and hides it
        // otherwise.
        imm.hideSoftInputFromWindow(editText.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        dialog.dismiss();
    }
}
