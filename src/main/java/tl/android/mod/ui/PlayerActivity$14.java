/*
 * Click handler that delegates to PlayerActivity.rewind and holds no state beyond the activity
 * reference.
 */
package tl.android.mod.ui;

import android.view.View;

final class PlayerActivity$14 implements View.OnClickListener {
    public final PlayerActivity activity;

    public PlayerActivity$14(PlayerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.rewind();
    }
}
