/*
 * Click handler for one director chip in the cast dialog. It reaches the activity through the
 * parent listener and opens search for that director's name.
 */
package tl.android.mod.ui;

import android.view.View;

class VideoDetailActivity$26$1 implements View.OnClickListener {
    public final VideoDetailActivity$26 parent;
    public final String pname;

    public VideoDetailActivity$26$1(final VideoDetailActivity$26 parent, final String pname) {
        this.parent = parent;
        this.pname = pname;
    }

    @Override
    public void onClick(final View onClickListener) {
        this.parent.activity.startActivity(SearchActivity.buildIntent(this.parent.activity.context, this.pname));
    }
}
