/*
 * Login dialog result for PlayerDualActivity$36: a non-null result requests playback of the same
 * content again, and null leaves it.
 */
package tl.android.mod.ui.dual;

import tl.android.mod.util.OnNextListener;

class PlayerDualActivity$36$1 implements OnNextListener {
    public final PlayerDualActivity$36 parent;

    public PlayerDualActivity$36$1(PlayerDualActivity$36 parent) {
        this.parent = parent;
    }

    @Override
    public final void onNext(Object event) {
        if (event != null) {
            this.parent.playerActivity.requestContentPlayback(this.parent.content);
        }
    }
}
