/*
 * Stores the channel returned by getChannelInfoById and hands it to an optional listener instead
 * of playing; a null listener means the channel is only stored. On failure the base error handling
 * runs and the activity plays its current channel.
 */
package tl.android.mod.ui.dual;

import android.view.View;

import tl.android.mod.model.Channel;
import tl.android.mod.util.OnNextListener;
import tl.android.mod.menu.util.RxHelper;

class ChannelDetailDualActivity$22 extends RxHelper.ProgressDisposableSubscriber<Channel> {

    public final ChannelDetailDualActivity activity;

    public final OnNextListener listener;

    public ChannelDetailDualActivity$22(ChannelDetailDualActivity activity, View progressBar, OnNextListener listener) {
        super(progressBar, "getChannelInfoById");
        this.activity = activity;
        this.listener = listener;
    }

    @Override
    public final void onNext(Channel channel) {
        activity.mChannel = channel;
        if (listener != null) {
            listener.onNext(channel);
        }
    }

    @Override
    public final void onError(Throwable throwable) {
        super.onError(throwable);
        activity.playCurrent();
    }
}
