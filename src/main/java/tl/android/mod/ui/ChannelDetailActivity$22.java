/*
 * Track-prepare listener installed by the content URL subscriber for each new stream. It records
 * whether quality and language tracks exist, which selectTrack and selectLanguage check, and shows
 * each button only when the stream has those tracks.
 */
package tl.android.mod.ui;

import android.view.View;

import com.norvato.TLHWPlayer;

class ChannelDetailActivity$22 implements TLHWPlayer.OnTrackPrepareListener {
        public final ChannelDetailActivity activity;

        public ChannelDetailActivity$22(final ChannelDetailActivity activity) {
            this.activity = activity;
        }

        @Override
        public final void onTrackPrepared(final boolean hasQualityTracks, final boolean hasLanguageTracks, final boolean hasSubtitle) {
            final ChannelDetailActivity activity = this.activity;
            activity.hasQualityTracks = hasQualityTracks;
            activity.hasLanguageTracks = hasLanguageTracks;
            activity.mBtnQuality.setVisibility(hasQualityTracks ? View.VISIBLE : View.GONE);
            activity.mBtnLanguage.setVisibility(activity.hasLanguageTracks ? View.VISIBLE : View.GONE);
        }
    }
