/*
 * Click handler that switches playback to one given Content, first hiding the next-episode button,
 * which may be null here.
 */
package tl.android.mod.ui;

import android.view.View;

import tl.android.mod.model.Content;

final class PlayerActivity$12 implements View.OnClickListener {
    public final PlayerActivity activity;
    public final Content content;

    public PlayerActivity$12(PlayerActivity activity, Content content) {
        this.activity = activity;
        this.content = content;
    }

    @Override
    public void onClick(View v) {
        if (activity.mBtnNext != null) {
            activity.mBtnNext.setVisibility(View.GONE);
        }
        activity.playContent(content, true);
    }
}
