/*
 * Closes the 4K hint bar and saves the day it was closed under HINTBAR_4K_OPENDATE in the
 * "MOD_Preference" preferences.
 */
package tl.android.mod.ui;

import android.content.SharedPreferences;
import android.view.View;
import android.widget.RelativeLayout;

import java.util.Date;

import tl.android.mod.R;

class VideoDetailActivity$23 implements View.OnClickListener {
    public final VideoDetailActivity activity;

    public VideoDetailActivity$23(final VideoDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(final View view) {
        SharedPreferences settings = this.activity.context.getSharedPreferences("MOD_Preference", 0);
        // Built as "month/day" from java.util.Date, whose getMonth counts from 0, so a close on 5
        // March is saved as "2/5".
        String lastDateString = String.format("%d/%d", new Date().getMonth(), new Date().getDate());
        settings.edit().putString("HINTBAR_4K_OPENDATE", lastDateString).commit();
        ((RelativeLayout) this.activity.findViewById(R.id.hintbar)).setVisibility(View.GONE);
    }
}
