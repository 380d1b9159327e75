/*
 * Starts SearchActivity with the string of the clicked span, passed in as the url parameter; it is
 * handled the same way as a keyword span.
 */
package tl.android.mod.ui.dual;

import tl.android.mod.ui.SearchActivity;
import tl.android.mod.util.OnSpanClickListener;

class PlayerDualActivity$31 implements OnSpanClickListener {
    public final PlayerDualActivity playerActivity;

    public PlayerDualActivity$31(PlayerDualActivity playerActivity) {
        this.playerActivity = playerActivity;
    }

    @Override
    public final void onSpanClick(String url) {
        this.playerActivity.startActivity(SearchActivity.buildIntent(this.playerActivity.activity, url));
    }
}
