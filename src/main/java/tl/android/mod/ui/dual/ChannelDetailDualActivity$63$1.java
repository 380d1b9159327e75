/*
 * Starts casting when a content URL arrives. Only ContentUrl results pass its first info URL to
 * ControlManager.setUrl; any other object is ignored and nothing is cast.
 */
package tl.android.mod.ui.dual;


import tl.android.mod.model.ContentUrl;
import tl.android.mod.upnp.ControlManager;
import tl.android.mod.util.OnNextListener;

class ChannelDetailDualActivity$63$1 implements OnNextListener {
    public final ChannelDetailDualActivity$63 outer;

    public ChannelDetailDualActivity$63$1(ChannelDetailDualActivity$63 outer) {
        this.outer = outer;
    }

    @Override
    public final void onNext(Object obj) {
        if (obj instanceof ContentUrl) {
            ContentUrl contentUrl = (ContentUrl) obj;
            ControlManager.setUrl(contentUrl.getFirstInfoUrl(), new ChannelDetailDualActivity$63$1$1(this));
        }
    }
}
