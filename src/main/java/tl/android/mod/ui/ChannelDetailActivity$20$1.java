/*
 * Login-dialog callback used when a content URL request fails with an error code and no account
 * id. A non-null result repeats requestContentUrl with the same content id and menu id; a null
 * result does nothing.
 */
package tl.android.mod.ui;

import tl.android.mod.util.OnNextListener;

class ChannelDetailActivity$20$1 implements OnNextListener {
        public final ChannelDetailActivity$20 subscriber;

        public ChannelDetailActivity$20$1(final ChannelDetailActivity$20 subscriber) {
            this.subscriber = subscriber;
        }

        @Override
        public final void onNext(final Object o) {
            if (o != null) {
                final ChannelDetailActivity$20 subscriber = this.subscriber;
                subscriber.activity.requestContentUrl(subscriber.contentId, subscriber.menuId);
            }
        }
    }
