/*
 * UI-thread task posted by the PlayerActivity$3 timer that hides the player controls, but only
 * while ADViewFrame is visible.
 */
package tl.android.mod.ui;

import android.view.View;

class PlayerActivity$3$1 implements Runnable {
    public final PlayerActivity$3 parent;

    public PlayerActivity$3$1(PlayerActivity$3 parent) {
        this.parent = parent;
    }

    @Override
    public void run() {
        if (parent.activity.ADViewFrame.getVisibility() == View.VISIBLE) {
            parent.activity.hideControls();
        }
    }
}
