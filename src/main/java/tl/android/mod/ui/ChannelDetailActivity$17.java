/*
 * Forwards the favorite-channel list that queryMyFavorite requests to the caller's OnNextListener;
 * ChannelDetailActivity$9 and the toggle callback in toggleMyFavorite read its first entry. It is
 * built with a Context instead of a progress view, and a null listener means the result is
 * dropped.
 */
package tl.android.mod.ui;

import android.content.Context;

import java.util.List;

import tl.android.mod.model.OttResponse;
import tl.android.mod.util.OnNextListener;
import tl.android.mod.menu.util.RxHelper;

class ChannelDetailActivity$17 extends RxHelper.ProgressDisposableSubscriber {
        public final ChannelDetailActivity activity;
        public final OnNextListener listener;

        public ChannelDetailActivity$17(final ChannelDetailActivity activity, final Context context, final OnNextListener callback, final String s) {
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
