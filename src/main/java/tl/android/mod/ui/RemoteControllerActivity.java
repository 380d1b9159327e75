/*
 * Opens the remote control screen, first saving the display size into App's static fields, then
 * picking a fragment by device class: RC_Main for tablets and NTU_RC otherwise, each placed in
 * main_content under its own tag.
 */
package tl.android.mod.ui;

import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.util.DisplayMetrics;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import tl.android.mod.App;
import tl.android.mod.R;
import tl.android.mod.menu.util.Utils;
import tl.android.mod.ntu_remotecontroller.NTU_RC;
import tl.android.mod.remotecontroller.RC_Main;

public class RemoteControllerActivity extends BaseActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        DisplayMetrics metrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(metrics);
        App.screenWidth = metrics.widthPixels;
        App.screenHeight = metrics.heightPixels;
        // R.bool.is_tablet is read from resources, so its value follows the resource qualifiers of
        // the running device.
        if (getResources().getBoolean(R.bool.is_tablet)) {        //平板電腦配置
            //應用程式方向: 橫向
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
            setContentView(R.layout.activity_remoteccontroller);
            RC_Main rc_Main = new RC_Main();
            FragmentManager fmanager = getSupportFragmentManager();
            FragmentTransaction fTramsaction = fmanager.beginTransaction();
            // There is no check on savedInstanceState, so every onCreate, including one after
            // recreation, replaces whatever fragment was restored with a new instance.
            fTramsaction.replace(R.id.main_content, rc_Main, "RC_Main");
            fTramsaction.commit();
        } else {        //手機配置
            //應用程式方向: 直向
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            setContentView(R.layout.activity_remoteccontroller);
            NTU_RC ntu_RC = new NTU_RC();
            FragmentManager fmanager = getSupportFragmentManager();
            FragmentTransaction fTramsaction = fmanager.beginTransaction();
            fTramsaction.replace(R.id.main_content, ntu_RC, "NTU_RC");
            fTramsaction.commit();
        }
        // Called after the content view is set, in either branch.
        Utils.adjustStatusBarOverlay(this);
    }

}
