/*
 * Background task that requests a Firebase Cloud Messaging token and stores it in
 * MainActivity.pendingKey. It then registers the token with OttService as the device token; any
 * failure is only logged.
 */
package tl.android.mod.ui;

import com.google.firebase.iid.FirebaseInstanceId;

import tl.android.mod.OttService;

class MainActivity$39 implements Runnable {

    public final MainActivity activity;

    public MainActivity$39(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    public final void run() {
        try {
            String token = MainActivity.pendingKey = FirebaseInstanceId.getInstance().getToken("YOUR_FCM_SENDER_ID", "FCM");
            OttService.setDeviceToken(this.activity.activity, token);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
