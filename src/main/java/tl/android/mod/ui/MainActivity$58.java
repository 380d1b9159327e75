/*
 * Confirm-button handler for an adult-password dialog. It rejects an empty entry with a toast,
 * hides the keyboard, and checks the password through MODAPI.checkAdultPassword. When returnCode
 * and checkResult are both "1", it calls the listener with an empty string rather than the
 * password. A rejection shows the server's returnMessage, and an unparsable reply shows the
 * exception message.
 */
package tl.android.mod.ui;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import org.json.JSONObject;

import tl.android.mod.MODAPI.MODAPI;
import tl.android.mod.util.OnNextListener;

class MainActivity$58 implements View.OnClickListener {
    public final EditText keyView;
    public final Activity activity;
    public final OnNextListener listener;
    public final AlertDialog dialog;

    public MainActivity$58(EditText editText, Activity activity, OnNextListener onNextListener, AlertDialog alertDialog) {
        this.keyView = editText;
        this.activity = activity;
        this.listener = onNextListener;
        this.dialog = alertDialog;
    }

    @Override
    public final void onClick(View view) {
        try {
            String password = this.keyView.getText().toString();
            if (password.equals("")) {
                Toast.makeText(this.activity, "\u8acb\u8f38\u5165\u5bc6\u78bc", Toast.LENGTH_SHORT).show();
                return;
            }
            ((InputMethodManager) this.activity.getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(this.keyView.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
            MODAPI.MODAPIResult result = MODAPI.checkAdultPassword(this.activity, password);
            try {
                JSONObject object = new JSONObject(result.body);
                if (object.getString("returnCode").equals("1") && object.getString("checkResult").equals("1")) {
                    // The listener receives "" and not the entered password.
                    this.listener.onNext("");
                } else {
                    Toast.makeText(this.activity, object.getString("returnMessage"), Toast.LENGTH_SHORT).show();
                }
            } catch (Exception e) {
                e.printStackTrace();
                // String.valueOf turns a null exception message into the text "null" for the
                // toast.
                Toast.makeText(this.activity, String.valueOf(e.getMessage()), Toast.LENGTH_SHORT).show();
            }
            this.dialog.dismiss();
        } catch (Exception e2) {
            // Failures before the reply is parsed, such as checkAdultPassword throwing, land here
            // and skip the dismiss, so the dialog stays open.
            e2.printStackTrace();
        }
    }
}
