/*
 * Rx Action that logs the account out through AccountManager, using the activity's self context,
 * whenever it is run.
 */
package tl.android.mod.ui.dual;

import io.reactivex.functions.Action;

import tl.android.mod.util.AccountManager;

class ChannelDetailDualActivity$23 implements Action {

    public final ChannelDetailDualActivity activity;

    public ChannelDetailDualActivity$23(ChannelDetailDualActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        AccountManager.logout(activity.self);
    }
}
