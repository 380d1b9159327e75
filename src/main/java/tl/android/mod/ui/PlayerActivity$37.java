/*
 * Listener that calls setFavorite with the stored contentId and isFavorite once it receives any
 * non-null value. Null, which PlayerActivity$35 sends on some errors, does nothing.
 */
package tl.android.mod.ui;

import tl.android.mod.util.OnNextListener;

final class PlayerActivity$37 implements OnNextListener {
    public final PlayerActivity activity;
    public final boolean isFavorite;
    public final String contentId;

    public PlayerActivity$37(PlayerActivity activity, boolean isFavorite, String contentId) {
        this.activity = activity;
        this.isFavorite = isFavorite;
        this.contentId = contentId;
    }

    @Override
    public void onNext(Object value) {
        if (null != value) {
            activity.setFavorite(contentId, isFavorite);
        }
    }
}
