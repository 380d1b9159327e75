/*
 * Callback for the subscribe dialog opened by PlayerActivity$19, which retries loading the play
 * URL only for an OttResponse whose return code is "1".
 */
package tl.android.mod.ui;

import tl.android.mod.model.OttResponse;
import tl.android.mod.util.OnNextListener;

final class PlayerActivity$19$3 implements OnNextListener {
    public final PlayerActivity$19 parent;

    public PlayerActivity$19$3(PlayerActivity$19 parent) {
        this.parent = parent;
    }

    @Override
    public void onNext(Object value) {
        // Any other outcome, including null or a value of another type, finishes the activity.
        if ((value instanceof OttResponse) && "1".equals(((OttResponse) value).getReturnCode())) {
            parent.activity.loadPlayUrl(parent.vodId, parent.productId);
        } else {
            parent.activity.finish();
        }
    }
}
