/*
 * Handles the launch-time server status response. It either opens a URL from the response or moves
 * on to the main screen, then stores two response values in App statics. The same string is parsed
 * twice: Gson reads the return code, and org.json reads the named fields. Parse errors and stream
 * errors fall back to goToMain.
 */
package tl.android.mod.ui;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;

import org.json.JSONException;
import org.json.JSONObject;

import tl.android.mod.App;
import tl.android.mod.model.OttResponse;
import tl.android.mod.menu.util.RxHelper;

class LauncherActivity$1 extends RxHelper.ProgressDisposableSubscriber {
    public final LauncherActivity activity;

    public LauncherActivity$1(LauncherActivity activity, Context context) {
        super(context, "checkOlympicCDNServerStatus", OttResponse.Code.allCodes);
        this.activity = activity;
    }

    @Override
    public final void onNext(Object obj) {
        String str = (String) obj;
        try {
            OttResponse ottResponse = new Gson().fromJson(str, OttResponse.class);
            // Gson returns null for empty input. That case counts as nothing to act on and goes
            // straight to the main screen.
            if (ottResponse == null) {
                this.activity.goToMain();
                return;
            }
            JSONObject jSONObject = new JSONObject(str);
            // Return code "002" sends the user to the given URL instead of the main screen
            if ("002".equals(ottResponse.getReturnCode())) {
                this.activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(jSONObject.getString("bk_url"))));
            } else {
                this.activity.goToMain();
            }
            // A missing customerService_url key throws JSONException into the outer catch. A
            // missing voiceSearchDueDate is only printed, and the previous App value stays.
            App.customerServiceUrl = jSONObject.getString("customerService_url");
            try {
                App.voiceSearchDueDate = jSONObject.getString("voiceSearchDueDate");
            } catch (Exception e) {
                e.printStackTrace();
            }
        } catch (JsonSyntaxException e2) {
            this.activity.goToMain();
            e2.printStackTrace();
        } catch (JSONException e3) {
            this.activity.goToMain();
            e3.printStackTrace();
        }
    }

    @Override
    public final void onError(Throwable th) {
        // The superclass handles the error first, and navigation then still goes ahead, so a
        // failed check does not leave the app on the launcher.
        super.onError(th);
        try {
            this.activity.goToMain();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
