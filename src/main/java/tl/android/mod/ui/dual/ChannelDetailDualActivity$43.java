/*
 * Starts playback from position 0 when clicked, ignoring any saved bookmark.
 */
package tl.android.mod.ui.dual;

import android.view.View;

class ChannelDetailDualActivity$43 implements View.OnClickListener {
    public final ChannelDetailDualActivity activity;

    public ChannelDetailDualActivity$43(ChannelDetailDualActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        activity.startPlayback(0L);
    }
}
