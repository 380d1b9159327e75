/*
 * Opens the recording schedule screen: records the display size into App's static fields, sets the
 * layout, and places a ScheduleRecordFragment in main_content on first creation only.
 */
package tl.android.mod.ui;

import android.os.Bundle;
import android.util.DisplayMetrics;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import tl.android.mod.App;
import tl.android.mod.MODAPI.ScheduleRecordFragment;
import tl.android.mod.R;
import tl.android.mod.menu.util.Utils;

public class ScheduleRecordingActivity extends BaseActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        DisplayMetrics metrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(metrics);
        App.screenWidth = metrics.widthPixels;
        App.screenHeight = metrics.heightPixels;

        setContentView(R.layout.activity_schedulerecording);
        // Called right after setContentView, before any fragment is added.
        Utils.adjustStatusBarOverlay(this);

        if (savedInstanceState == null) {
            // The tag "ScheduleRecord" lets this fragment be found again by name through the
            // fragment manager.
            ScheduleRecordFragment channelContentFragment = new ScheduleRecordFragment();
            FragmentManager fmanager = getSupportFragmentManager();
            FragmentTransaction fTramsaction = fmanager.beginTransaction();
            // replace keeps a single ScheduleRecordFragment in main_content; when the activity is
            // recreated, the restored fragment is kept instead.
            fTramsaction.replace(R.id.main_content, channelContentFragment, "ScheduleRecord");
            fTramsaction.commit();
        }
    }
}
