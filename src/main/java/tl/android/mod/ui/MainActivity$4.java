/*
 * Background task that derives a device identifier and reports it in one HTTP GET. It takes the
 * advertising id, falling back to Settings.Secure ANDROID_ID, and hashes it with SHA-256 into hex.
 * The first 36 hex characters become the request's subdomain, while the unhashed id goes in the
 * query. Failures are logged, and the task always returns null to an onPostExecute that does
 * nothing.
 */
package tl.android.mod.ui;

import android.content.Context;
import android.os.AsyncTask;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Log;

import com.google.android.gms.ads.identifier.AdvertisingIdClient;

import java.security.MessageDigest;

import tl.android.mod.util.Encoding;
import tl.android.mod.menu.util.HttpClient;

class MainActivity$4 extends AsyncTask<Void, Void, String> {

    public final MainActivity activity;

    public MainActivity$4(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    public String doInBackground(Void[] voidArr) {
        String id;
        String deviceId;
        MainActivity mainActivity = this.activity;
        try {
            deviceId = AdvertisingIdClient.getAdvertisingIdInfo(mainActivity).getId();
            if (TextUtils.isEmpty(deviceId)) {
                Context context = mainActivity.activity;
                deviceId = Settings.Secure.getString(context.getContentResolver(), "android_id");
            }
            // An empty or null id skips hashing, and substring(0, 36) then throws; the catch
            // swallows that, so no request is sent.
            if (TextUtils.isEmpty(deviceId)) {
                id = deviceId;
            } else {
                MessageDigest instance = MessageDigest.getInstance("SHA-256");
                byte[] bytes = deviceId.getBytes();
                instance.update(bytes, 0, bytes.length);
                id = Encoding.toHex(instance.digest());
            }
            String substring = id.substring(0, 36);
            Log.d("ct", deviceId);
            HttpClient.INSTANCE.get(mainActivity, "https://" + substring + ".t.tracking.example/dot?bd=" + deviceId + "&t=10162b", null);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    @Override
    public void onPostExecute(String result) {
    }
}
