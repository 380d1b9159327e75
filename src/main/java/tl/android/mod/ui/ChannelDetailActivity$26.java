/*
 * Receives the result of the favorite set or delete request from toggleMyFavorite and forwards the
 * list to its OnNextListener, a ChannelDetailActivity$25$1 that updates the icon. Progress is
 * shown against a Context, and of the constructor arguments only the activity and the listener are
 * kept.
 */
package tl.android.mod.ui;

import android.content.Context;

import java.util.List;

import tl.android.mod.model.OttResponse;
import tl.android.mod.util.OnNextListener;
import tl.android.mod.menu.util.RxHelper;

class ChannelDetailActivity$26 extends RxHelper.ProgressDisposableSubscriber {
        public final ChannelDetailActivity activity;
        public final OnNextListener listener;

        public ChannelDetailActivity$26(final ChannelDetailActivity activity, final Context context, final OnNextListener callback, final boolean isFavorite, final String channelNumber) {
            super(context, OttResponse.Code.allCodes);
            this.activity = activity;
            this.listener = callback;
        }

        @Override
        public final void onNext(final Object obj) {
            final List list = (List)obj;
            if (this.listener != null) {
                this.listener.onNext(list);
            }
        }
    }
