/*
 * Cast remote media client callback that overrides none of its base methods.
 */
package tl.android.mod.ui.dual;

import com.google.android.gms.cast.framework.media.RemoteMediaClient;

class ChannelDetailDualActivity$17 extends RemoteMediaClient.Callback {

    public ChannelDetailDualActivity$17() {
    }

}
