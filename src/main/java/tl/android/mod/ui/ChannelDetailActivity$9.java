/*
 * Sets the favorite button icon from the favorites query that updateProgramInfo starts. The first
 * MyFavorite in the list is checked against resolveContentId: a match shows button_favorite_white
 * and no match shows button_favorite. A non-list result or an empty list leaves the icon
 * unchanged.
 */
package tl.android.mod.ui;

import java.util.List;

import tl.android.mod.R;
import tl.android.mod.model.MyFavorite;
import tl.android.mod.util.OnNextListener;

class ChannelDetailActivity$9 implements OnNextListener {
        public final ChannelDetailActivity activity;

        public ChannelDetailActivity$9(final ChannelDetailActivity activity) {
            this.activity = activity;
        }

        @Override
        public final void onNext(final Object o) {
            if (o instanceof List) {
                final List list = (List)o;
                if (list.size() > 0) {
                    final MyFavorite favorite = (MyFavorite)list.get(0);
                    final ChannelDetailActivity activity = this.activity;
                    activity.mBtnMyFavorite.setImageResource(favorite.containsProductCode(activity.resolveContentId()) ? R.mipmap.button_favorite_white : R.mipmap.button_favorite);
                }
            }
        }
    }
