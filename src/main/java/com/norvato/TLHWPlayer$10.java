/*
 * Display listener for the owning player: when a display is added or removed it dismisses any open
 * popupMenu (speed or resolution) and audioMenu, then recomputes the resolution cap through
 * updateMaxResolution. startPlay registers it, and the event handler's code 5 unregisters it.
 * Display property changes are ignored.
 */
package com.norvato;

import android.hardware.display.DisplayManager;
import android.util.Log;

class TLHWPlayer$10 implements DisplayManager.DisplayListener {
    public final TLHWPlayer tlhwPlayer;

    public TLHWPlayer$10(TLHWPlayer player) {
        this.tlhwPlayer = player;
    }

    @Override
    public final void onDisplayAdded(int displayId) {
        if (this.tlhwPlayer.popupMenu != null) {
            this.tlhwPlayer.popupMenu.dismiss();
        }
        if (this.tlhwPlayer.audioMenu != null) {
            this.tlhwPlayer.audioMenu.dismiss();
        }
        // The recomputed display count feeds the rule that lifts the 720 cap only on a single
        // Widevine L1 display.
        TLHWPlayer.updateMaxResolution(this.tlhwPlayer);
        Log.e("Orvin", "onDisplayAdded");
    }

    @Override
    public final void onDisplayRemoved(int displayId) {
        if (this.tlhwPlayer.popupMenu != null) {
            this.tlhwPlayer.popupMenu.dismiss();
        }
        if (this.tlhwPlayer.audioMenu != null) {
            this.tlhwPlayer.audioMenu.dismiss();
        }
        TLHWPlayer.updateMaxResolution(this.tlhwPlayer);
        Log.e("Orvin", "onDisplayRemoved");
    }

    @Override
    public final void onDisplayChanged(int displayId) {
    }
}
