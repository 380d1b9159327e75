package tl.android.mod.ui.dual;

import tl.android.mod.util.OnNextListener;

/**
 * Dialog result: non-null fetches the play URL again for contentId and serviceId; null closes the
 * activity.
 */
class PlayerDualActivity$37$10 implements OnNextListener {
    public final PlayerDualActivity$37 parent;

    public PlayerDualActivity$37$10(PlayerDualActivity$37 parent) {
        this.parent = parent;
    }

    @Override
    public final void onNext(Object event) {
        if (event != null) {
            this.parent.activity.fetchPlayUrl(this.parent.contentId, this.parent.serviceId);
        } else {
            this.parent.activity.finish();
        }
    }
}
