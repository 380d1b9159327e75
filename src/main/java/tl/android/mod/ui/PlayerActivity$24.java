/*
 * Dialog button that resumes playback from the bookmark held in activity.contentUrl.
 */
package tl.android.mod.ui;

import android.content.DialogInterface;

final class PlayerActivity$24 implements DialogInterface.OnClickListener {
    public final PlayerActivity activity;

    public PlayerActivity$24(PlayerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Set first so a dismiss listener such as PlayerActivity$26 does not back out of the
        // player after this choice.
        activity.isFullscreen = true;
        activity.startPlayback(activity.contentUrl.getBookmarkMillis());
    }
}
