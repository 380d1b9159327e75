/*
 * Callback that retries playback: any non-null event requests playback of the captured content
 * again, while a null event does nothing.
 */
package tl.android.mod.ui.dual;

import tl.android.mod.model.Content;
import tl.android.mod.util.OnNextListener;

class PlayerDualActivity$35 implements OnNextListener {
    public final Content content;
    public final PlayerDualActivity playerActivity;

    public PlayerDualActivity$35(PlayerDualActivity playerActivity, Content content) {
        this.playerActivity = playerActivity;
        this.content = content;
    }

    @Override
    public final void onNext(Object event) {
        if (event != null) {
            this.playerActivity.requestContentPlayback(this.content);
        }
    }
}
