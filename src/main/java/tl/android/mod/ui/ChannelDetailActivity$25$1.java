/*
 * Sets the favorite icon after toggleMyFavorite's set or delete request returns.
 * containsProductCode is the state before the toggle: true (just deleted) gives button_favorite,
 * and false (just added) gives button_favorite_white, the same pairing ChannelDetailActivity$9
 * uses.
 */
package tl.android.mod.ui;

import tl.android.mod.R;
import tl.android.mod.util.OnNextListener;

class ChannelDetailActivity$25$1 implements OnNextListener {
        public final ChannelDetailActivity activity;
        public final boolean containsProductCode;

        public ChannelDetailActivity$25$1(final ChannelDetailActivity activity, final boolean containsProductCode) {
            this.activity = activity;
            this.containsProductCode = containsProductCode;
        }

        @Override
        public final void onNext(final Object o) {
            this.activity.mBtnMyFavorite.setImageResource(this.containsProductCode ? R.mipmap.button_favorite : R.mipmap.button_favorite_white);
        }
    }
