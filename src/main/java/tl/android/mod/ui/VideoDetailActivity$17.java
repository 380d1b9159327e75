/*
 * Click handler that hides the hintbar2 banner and records today's month and day under
 * HINTBAR2_OPENDATE in the MOD_Preference preferences.
 */
package tl.android.mod.ui;

import android.view.View;
import android.widget.RelativeLayout;

import java.util.Date;

import tl.android.mod.R;

class VideoDetailActivity$17 implements View.OnClickListener {
    public final VideoDetailActivity activity;

    public VideoDetailActivity$17(VideoDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        // Date.getMonth is zero-based, so March 15 is stored as "2/15". Mode 0 is private, and
        // commit writes synchronously before the banner is hidden.
        this.activity.context.getSharedPreferences("MOD_Preference", 0).edit().putString("HINTBAR2_OPENDATE", String.format("%d/%d", new Object[]{Integer.valueOf(new Date().getMonth()), Integer.valueOf(new Date().getDate())})).commit();
        ((RelativeLayout) this.activity.findViewById(R.id.hintbar2)).setVisibility(8);
    }
}
