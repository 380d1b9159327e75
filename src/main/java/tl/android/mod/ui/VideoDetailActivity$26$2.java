/*
 * Click handler for one actor chip in the cast dialog. It reaches the activity through the parent
 * listener and opens search for that actor's name.
 */
package tl.android.mod.ui;

import android.view.View;

class VideoDetailActivity$26$2 implements View.OnClickListener {
    public final VideoDetailActivity$26 parent;
    public final String actor;

    public VideoDetailActivity$26$2(final VideoDetailActivity$26 parent, final String actor) {
        this.parent = parent;
        this.actor = actor;
    }

    @Override
    public void onClick(final View onClickListener) {
        this.parent.activity.startActivity(SearchActivity.buildIntent(this.parent.activity.context,  this.actor));
    }
}
