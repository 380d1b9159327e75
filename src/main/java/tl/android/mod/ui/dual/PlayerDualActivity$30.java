/*
 * Turns a click on a keyword span into a search: the clicked keyword is passed to
 * SearchActivity.buildIntent, and the resulting intent is started from the player activity.
 */
package tl.android.mod.ui.dual;

import tl.android.mod.ui.SearchActivity;
import tl.android.mod.util.OnSpanClickListener;

class PlayerDualActivity$30 implements OnSpanClickListener {
    public final PlayerDualActivity playerActivity;

    public PlayerDualActivity$30(PlayerDualActivity playerActivity) {
        this.playerActivity = playerActivity;
    }

    @Override
    public final void onSpanClick(String keyword) {
        this.playerActivity.startActivity(SearchActivity.buildIntent(this.playerActivity.activity, keyword));
    }
}
