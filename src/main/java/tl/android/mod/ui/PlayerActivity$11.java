/*
 * Click handler for the skip button: it hides the button and jumps playback to a fixed position,
 * on the cast receiver when casting and on the local player otherwise.
 */
package tl.android.mod.ui;

import android.view.View;

import com.google.android.gms.cast.framework.media.RemoteMediaClient;

import tl.android.mod.util.CastHelper;

final class PlayerActivity$11 implements View.OnClickListener {
    public final PlayerActivity activity;
    /**
     * Used as seconds: it goes unchanged to seekToSeconds and is scaled by 1000 for the cast seek.
     */
    public final long seekPositionMs;

    public PlayerActivity$11(PlayerActivity activity, long seekPositionMs) {
        this.activity = activity;
        this.seekPositionMs = seekPositionMs;
    }

    @Override
    public void onClick(View v) {
        activity.mBtnSkip.setVisibility(View.GONE);

        // 2: playing on a cast device
        if (PlayerActivity.GOOGLE_CAST_PLAYER == activity.playbackMode) {
            RemoteMediaClient client = CastHelper.getRemoteMediaClient(activity.self);
            if (client != null) {
                // RemoteMediaClient.seek takes milliseconds, so 90 becomes 90000; play() follows
                // so a paused receiver resumes after the jump. A null client skips both calls.
                client.seek(seekPositionMs * 1000L);
                client.play();
            }
        } else {
            activity.player.seekToSeconds(seekPositionMs);
        }
    }
}
