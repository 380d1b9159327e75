/*
 * Subscribe dialog result: an OttResponse with return code "1" triggers
 * checkProductPurchase(null). Any other result, null included, refreshes the product info through
 * bindProductInfo.
 */
package tl.android.mod.ui.dual;

import tl.android.mod.model.OttResponse;
import tl.android.mod.util.OnNextListener;

class PlayerDualActivity$36$3 implements OnNextListener {
    public final PlayerDualActivity$36 parent;

    public PlayerDualActivity$36$3(PlayerDualActivity$36 parent) {
        this.parent = parent;
    }

    @Override
    public final void onNext(Object event) {
        if (event instanceof OttResponse && "1".equals(((OttResponse) event).getReturnCode())) {
            this.parent.playerActivity.checkProductPurchase(null);
        } else {
            this.parent.playerActivity.bindProductInfo();
        }
    }
}
