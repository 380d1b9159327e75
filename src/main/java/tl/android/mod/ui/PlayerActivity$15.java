/*
 * Click handler that delegates to PlayerActivity.forward and holds no state beyond the activity
 * reference.
 */
package tl.android.mod.ui;

import android.view.View;

final class PlayerActivity$15 implements View.OnClickListener {
    public final PlayerActivity activity;

    public PlayerActivity$15(PlayerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.forward();
    }
}
