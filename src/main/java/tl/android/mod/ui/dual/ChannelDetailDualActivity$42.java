package tl.android.mod.ui.dual;

import android.view.View;

class ChannelDetailDualActivity$42 implements View.OnClickListener {
    public final ChannelDetailDualActivity activity;

    public ChannelDetailDualActivity$42(ChannelDetailDualActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        // Resumes from the bookmark. mContentUrl must already be set, or this throws.
        activity.startPlayback(activity.mContentUrl.getBookmarkMillis());
    }
}
