/*
 * Stores the channel returned by getChannelInfoById and starts playback. On failure the base error
 * handling runs, and playback still starts with whatever mChannel the activity already held.
 */
package tl.android.mod.ui.dual;

import android.view.View;

import tl.android.mod.model.Channel;
import tl.android.mod.menu.util.RxHelper;

class ChannelDetailDualActivity$21 extends RxHelper.ProgressDisposableSubscriber<Channel> {

    public final ChannelDetailDualActivity activity;

    public ChannelDetailDualActivity$21(ChannelDetailDualActivity activity, View progressBar) {
        super(progressBar, "getChannelInfoById");
        this.activity = activity;
    }

    @Override
    public final void onNext(Channel channel) {
        activity.mChannel = channel;
        activity.playCurrent();
    }

    @Override
    public final void onError(Throwable throwable) {
        super.onError(throwable);
        activity.playCurrent();
    }
}
