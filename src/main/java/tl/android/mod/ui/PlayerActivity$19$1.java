/*
 * Callback for the login dialog opened by PlayerActivity$19: a null result closes the player, and
 * any other value retries loading the play URL with the same vodId and productId.
 */
package tl.android.mod.ui;

import tl.android.mod.util.OnNextListener;

final class PlayerActivity$19$1 implements OnNextListener {
    public final PlayerActivity$19 parent;

    public PlayerActivity$19$1(PlayerActivity$19 parent) {
        this.parent = parent;
    }

    @Override
    public void onNext(Object value) {
        if (null == value) {
            parent.activity.finish();
        } else {
            parent.activity.loadPlayUrl(parent.vodId, parent.productId);
        }
    }
}
