package tl.android.mod.ui;

import android.os.Bundle;

import tl.android.mod.nscreen.setting_index;

/**
 * Second-screen settings screen, opened from side-menu entry 11; it hosts nscreen.setting_index,
 * whose back button finishes this host.
 */
public class Setting_Index_Activity extends BaseActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().replace(android.R.id.content, new setting_index()).commit();
        }
    }
}
