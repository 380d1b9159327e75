/*
 * Sends a resolved ContentUrl to the UPnP renderer by setting its first info URL on the control
 * manager, with a callback that starts playback when done. Results that are not a ContentUrl,
 * including null, are ignored.
 */
package tl.android.mod.ui.dual;


import tl.android.mod.model.ContentUrl;
import tl.android.mod.upnp.ControlManager;
import tl.android.mod.util.OnNextListener;

class ChannelDetailDualActivity$41 implements OnNextListener {
    public final ChannelDetailDualActivity activity;

    public ChannelDetailDualActivity$41(ChannelDetailDualActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onNext(Object obj) {
        if (obj instanceof ContentUrl) {
            ContentUrl url = (ContentUrl) obj;
            ControlManager.setUrl(url.getFirstInfoUrl(), new ChannelDetailDualActivity$41$1(this));
        }
    }
}
