/*
 * Handles the authorization query that init starts when both a product id and an account id exist.
 * The returned list goes to MainActivity.updateAuthorizedProducts, and only after that does
 * reloadChannel start playback.
 */
package tl.android.mod.ui;

import android.view.View;

import java.util.List;
import java.util.Objects;

import tl.android.mod.model.OttResponse;
import tl.android.mod.menu.util.RxHelper;

class ChannelDetailActivity$10 extends RxHelper.ProgressDisposableSubscriber {
        public final ChannelDetailActivity activity;

        public ChannelDetailActivity$10(final ChannelDetailActivity activity, final View progressLayout, final String s, final String s2) {
            super(progressLayout, "queryAuthorization", OttResponse.Code.allCodes);
            this.activity = activity;
        }

        @Override
        public final void onNext(final Object obj) {
            final List list = (List)obj;
            Objects.toString(list);
            list.size();
            // The authorized products are stored before reloadChannel, so the content request that
            // follows runs after the update.
            MainActivity.updateAuthorizedProducts(list);
            this.activity.reloadChannel();
        }
    }
