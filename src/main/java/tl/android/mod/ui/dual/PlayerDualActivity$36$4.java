/*
 * Login dialog result for a warning code: a non-null result rechecks purchases and then requests
 * playback of the same content, while null does nothing.
 */
package tl.android.mod.ui.dual;

import tl.android.mod.util.OnNextListener;

class PlayerDualActivity$36$4 implements OnNextListener {
    public final PlayerDualActivity$36 parent;

    public PlayerDualActivity$36$4(PlayerDualActivity$36 parent) {
        this.parent = parent;
    }

    @Override
    public final void onNext(Object event) {
        if (event != null) {
            this.parent.playerActivity.checkProductPurchase(null);
            this.parent.playerActivity.requestContentPlayback(this.parent.content);
        }
    }
}
