/*
 * Updates the favorite button when a favorites query returns, using the first MyFavorite in the
 * list to decide whether this content is marked.
 */
package tl.android.mod.ui;

import java.util.List;

import tl.android.mod.R;
import tl.android.mod.model.MyFavorite;
import tl.android.mod.util.OnNextListener;

final class PlayerActivity$10 implements OnNextListener {
    public final PlayerActivity activity;
    public final String contentId;

    public PlayerActivity$10(PlayerActivity activity, String contentId) {
        this.activity = activity;
        this.contentId = contentId;
    }

    @Override
    public void onNext(Object value) {
        // A null or non-List value, such as the null PlayerActivity$35 passes on some errors,
        // leaves the icon unchanged, and so does an empty list.
        if (value instanceof List) {
            List<?> list = (List<?>) value;
            if (list.size() > 0) {
                MyFavorite myFavorite = (MyFavorite) list.get(0);
                // White icon when containsProductId matches contentId, plain icon otherwise.
                activity.mBtnFavorite.setImageResource(myFavorite.containsProductId(contentId) ? R.mipmap.button_favorite_white : R.mipmap.button_favorite);
            }
        }
    }
}
