/*
 * Reacts to a wide-mode change by broadcasting the wide_mode_off action; the same intent is sent
 * on every change, since the callback carries no state.
 */
package tl.android.mod.ui;

import android.content.Intent;

import tl.android.mod.ui.dual.LGEBaseActivity;

class MainActivity$2 implements LGEBaseActivity.OnWideModeChangeListener {
    public final MainActivity mainActivity;

    public MainActivity$2(MainActivity mainActivity) {
        this.mainActivity = mainActivity;
    }

    @Override // tl.android.mod.ui.dual.LGEBaseActivity.OnWideModeChangeListener
    public final void onWideModeChanged() {
        this.mainActivity.sendBroadcast(new Intent("tl.android.mod.action.wide_mode_off"));
    }
}
