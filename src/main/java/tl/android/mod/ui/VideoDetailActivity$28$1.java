/*
 * PIN callback for the play button. After the PIN passes, it asks for playback auth and hands off
 * to the next callback, which sends the play command.
 */
package tl.android.mod.ui;

import tl.android.mod.util.OnNextListener;

class VideoDetailActivity$28$1 implements OnNextListener {
    public final VideoDetailActivity$28 parent;

    public VideoDetailActivity$28$1(final VideoDetailActivity$28 parent) {
        this.parent = parent;
    }

    @Override
    public void onNext(final Object o) {
        this.parent.activity.requirePlaybackAuth(new VideoDetailActivity$28$1$1(this));
    }
}
