package tl.android.mod.ui.dual;

import tl.android.mod.util.OnNextListener;

/**
 * Dialog result: null closes the activity, and non-null fetches the play URL again for contentId
 * and serviceId.
 */
class PlayerDualActivity$37$7 implements OnNextListener {
    public final PlayerDualActivity$37 parent;

    public PlayerDualActivity$37$7(PlayerDualActivity$37 parent) {
        this.parent = parent;
    }

    @Override
    public final void onNext(Object event) {
        if (event == null) {
            this.parent.activity.finish();
        } else {
            this.parent.activity.fetchPlayUrl(this.parent.contentId, this.parent.serviceId);
        }
    }
}
