/*
 * Login-dialog callback on the warning-code path of PlayerActivity$19: a non-null result reloads
 * the play URL with the parent's vodId and productId, and null finishes the activity.
 */
package tl.android.mod.ui;

import tl.android.mod.util.OnNextListener;

final class PlayerActivity$19$4 implements OnNextListener {
    public final PlayerActivity$19 parent;

    public PlayerActivity$19$4(PlayerActivity$19 parent) {
        this.parent = parent;
    }

    @Override
    public void onNext(Object value) {
        if (null != value) {
            parent.activity.loadPlayUrl(parent.vodId, parent.productId);
        } else {
            parent.activity.finish();
        }
    }
}
