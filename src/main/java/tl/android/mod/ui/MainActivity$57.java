/*
 * Cancel-button handler for the password dialog. It hides the soft keyboard from the password
 * field's window and dismisses the dialog without checking anything or calling a listener.
 */
package tl.android.mod.ui;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;

class MainActivity$57 implements View.OnClickListener {
    public final Activity activity;
    public final EditText keyView;
    public final AlertDialog dialog;

    public MainActivity$57(Activity activity, EditText editText, AlertDialog alertDialog) {
        this.activity = activity;
        this.keyView = editText;
        this.dialog = alertDialog;
    }

    @Override
    public final void onClick(View view) {
        ((InputMethodManager) this.activity.getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(this.keyView.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        this.dialog.dismiss();
    }
}
