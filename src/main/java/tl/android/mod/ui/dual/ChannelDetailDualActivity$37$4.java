/*
 * Retries a stream cast after the login dialog finishes: any non-null result leads to castStream
 * with the subscriber's second code, token and original listener, while null does nothing.
 */
package tl.android.mod.ui.dual;

import tl.android.mod.util.OnNextListener;

class ChannelDetailDualActivity$37$4 implements OnNextListener {
    public final ChannelDetailDualActivity$37 subscriber;

    public ChannelDetailDualActivity$37$4(ChannelDetailDualActivity$37 subscriber) {
        this.subscriber = subscriber;
    }

    @Override
    public final void onNext(Object obj) {
        if (obj != null) {
            subscriber.activity.castStream(subscriber.secondCode, subscriber.token, subscriber.listener);
        }
    }
}
