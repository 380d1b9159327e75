/*
 * Reacts to the player reporting its tracks: it stores whether quality and language choices exist
 * and shows the quality and language buttons only when those choices are present.
 */
package tl.android.mod.ui.dual;

import android.view.View;

import com.norvato.TLHWPlayer;

class ChannelDetailDualActivity$39 implements TLHWPlayer.OnTrackPrepareListener {
    public final ChannelDetailDualActivity activity;

    public ChannelDetailDualActivity$39(ChannelDetailDualActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onTrackPrepared(boolean hasQuality, boolean hasLanguage, boolean hasSubtitle) {
        activity.mNeedQuality = hasQuality;
        activity.hasManySubtitle = hasLanguage;
        activity.mBtnQuality.setVisibility(hasQuality ? View.VISIBLE : View.GONE);
        // Visibility follows the field stored just above, so it matches hasLanguage.
        activity.mBtnLanguage.setVisibility(activity.hasManySubtitle ? View.VISIBLE : View.GONE);
    }
}
