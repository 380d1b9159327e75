/*
 * Starts a search for the stored name on every tap. It reuses SearchActivity.buildIntent with the
 * owning activity's context to build the launch intent.
 */
package tl.android.mod.ui;

import android.view.View;

class VideoDetailActivity$25 implements View.OnClickListener {
    public final VideoDetailActivity activity;
    public final String pname;

    public VideoDetailActivity$25(final VideoDetailActivity activity, final String pname) {
        this.activity = activity;
        this.pname = pname;
    }

    @Override
    public void onClick(final View onClickListener) {
        this.activity.startActivity(SearchActivity.buildIntent(this.activity.context, this.pname));
    }
}
