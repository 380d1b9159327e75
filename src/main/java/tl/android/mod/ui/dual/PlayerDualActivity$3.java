/*
 * Relays a wide-mode change from the base activity to setWindowLayout, so the window layout is
 * rebuilt each time the mode changes.
 */
package tl.android.mod.ui.dual;

class PlayerDualActivity$3 implements LGEBaseActivity.OnWideModeChangeListener {
    public final PlayerDualActivity playerActivity;

    public PlayerDualActivity$3(PlayerDualActivity playerActivity) {
        this.playerActivity = playerActivity;
    }

    @Override
    public final void onWideModeChanged() {
        this.playerActivity.setWindowLayout();
    }
}
