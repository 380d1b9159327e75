/*
 * Chooses how to cast the current content. Without a usable UPnP device it takes the session path,
 * which needs a connected session. Otherwise, while the activity is available, it casts to the
 * UPnP device through a callback that sets the URL and then starts playback.
 */
package tl.android.mod.ui.dual;

import tl.android.mod.upnp.ControlManager;
import tl.android.mod.upnp.ServiceManager;
import tl.android.mod.util.Availability;

class ChannelDetailDualActivity$40 implements Runnable {
    public final ChannelDetailDualActivity activity;

    public ChannelDetailDualActivity$40(ChannelDetailDualActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        // Without a device whose player status is "2", the cast session is used if connected.
        // mPlayerMode is set to 2 before casting.
        if (!ServiceManager.getInstance().hasDevice() || !"2".equals(ControlManager.playerStatus)) {
            if (activity.isSessionConnected()) {
                activity.mPlayerMode = 2;
                if (activity.isSessionConnected()) {
                    activity.castCurrent(new ChannelDetailDualActivity$38(activity));
                }
            }
            // Returning here keeps the UPnP path from running, whether the session path was taken
            // or nothing was connected.
            return;
        }

        if (Availability.isAvailable(activity)) {
            activity.castCurrent(new ChannelDetailDualActivity$41(activity));
        }
    }
}
