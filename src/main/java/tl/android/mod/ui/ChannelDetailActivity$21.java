/*
 * Track-prepare listener set in onSessionEnded when playback returns from casting to the local
 * player. It records whether quality and language tracks exist, which selectTrack and
 * selectLanguage check, and shows each button only when its tracks exist.
 */
package tl.android.mod.ui;

import android.view.View;

import com.norvato.TLHWPlayer;

class ChannelDetailActivity$21 implements TLHWPlayer.OnTrackPrepareListener {
        public final ChannelDetailActivity activity;

        public ChannelDetailActivity$21(final ChannelDetailActivity activity) {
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
