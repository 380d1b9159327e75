/*
 * Opens the main screen when a notification is tapped, logs the click with the notification id,
 * and finishes at once.
 */
package tl.android.mod.ui;

import android.content.Intent;
import android.os.Bundle;

import icepick.State;

import tl.android.mod.OttService;
import tl.android.mod.R;

/**
 * 通知点击后打开主页面
 */
public class GoMainActivity extends BaseActivity
{

    /**
     * Restored by Icepick across recreation; it stays null when the intent has no extras, and the
     * null is still logged.
     */
    @State
    String notification_id;

    @Override
    public final void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_gomainactivity);

        if (getIntent().getExtras() != null)
        {
            Bundle bundle = getIntent().getBundleExtra("bundle");
            notification_id = bundle.getString("notification_id");
        }

        Intent launchIntent = new Intent(this, MainActivity.class);
        startActivity(launchIntent);

        OttService.logNotificationClick(this, notification_id);

        finish();
    }
}
