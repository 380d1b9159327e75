/*
 * Confirm-button handler for an order-password dialog. It rejects an empty entry with a toast,
 * hides the keyboard, and sends the password in a GET to the order-password check endpoint. The
 * request also carries the logged-in account's subscriber, equipment, area and platform ids. When
 * returnCode and checkResult are both "1", the password goes to the listener; otherwise the
 * server's returnMessage is shown.
 */
package tl.android.mod.ui;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import java.net.URLEncoder;

import org.json.JSONObject;

import tl.android.mod.MODAPI.MODAPI;
import tl.android.mod.util.AccountManager;
import tl.android.mod.util.OnNextListener;

class MainActivity$56 implements View.OnClickListener {
    public final EditText keyView;
    public final Activity activity;
    public final OnNextListener listener;
    public final AlertDialog dialog;

    public MainActivity$56(EditText editText, Activity activity, OnNextListener onNextListener, AlertDialog alertDialog) {
        this.keyView = editText;
        this.activity = activity;
        this.listener = onNextListener;
        this.dialog = alertDialog;
    }

    @Override
    public final void onClick(View view) {
        String password = this.keyView.getText().toString();
        // An empty entry returns before dismissing, so the dialog stays open for another try.
        if (password.equals("")) {
            Toast.makeText(this.activity, "\u8acb\u8f38\u5165\u5bc6\u78bc", Toast.LENGTH_SHORT).show();
            return;
        }
        ((InputMethodManager) this.activity.getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(this.keyView.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        String scheduleError = MODAPI.scheduleError;
        MODAPI.MODAPIResult mODAPIResult = new MODAPI.MODAPIResult();
        mODAPIResult.success = false;
        mODAPIResult.body = "";
        // The request runs on the thread handling the click. Only equipmentId and the password are
        // URL-encoded; the other values are inserted as they are.
        MODAPI.MODAPIResult httpGet = MODAPI.httpGet("https://api.example/MODAPP/payment/checkUserOrderPassword.php",
                "subscriberId=" + AccountManager.getLogin(this.activity).nscreenProvisioningData.subscriberId
                + "&apiVersion=1.0&authType=2&equipmentId="
                + URLEncoder.encode(AccountManager.getLogin(this.activity).nscreenProvisioningData.equipmentId)
                + "&area=" + AccountManager.getLogin(this.activity).nscreenProvisioningData.area
                + "&platformId=" + AccountManager.getLogin(this.activity).nscreenProvisioningData.stbPlatformId
                + "&orderPassword=" + URLEncoder.encode(password));
        String body = httpGet.body;
        try {
            JSONObject object = new JSONObject(body);
            if (object.getString("returnCode").equals("1") && object.getString("checkResult").equals("1")) {
                this.listener.onNext(password);
            } else {
                Toast.makeText(this.activity, object.getString("returnMessage"), Toast.LENGTH_SHORT).show();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Reached after any reply, including one that fails to parse, so the dialog closes then
        // too.
        this.dialog.dismiss();
    }
}
