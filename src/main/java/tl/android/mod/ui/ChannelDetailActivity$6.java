/*
 * Player lifecycle listener. onPrepared sets playbackReady, which closeAD reads to choose a reload
 * over a resume. onCompleted ends a channel change, so the timer may auto-hide the panel again,
 * and restarts auto-hide.
 */
package tl.android.mod.ui;

import com.norvato.TLHWPlayer;

class ChannelDetailActivity$6 implements TLHWPlayer.OnPreparedCompleteListener {
    public final ChannelDetailActivity activity;

    public ChannelDetailActivity$6(final ChannelDetailActivity activity) {
      this.activity = activity;
    }

    @Override
    public final void onPrepared() {
      this.activity.playbackReady = true;
    }

    @Override
    public final void onCompleted(final long duration) {
      final ChannelDetailActivity activity = this.activity;
      activity.channelChanging = false;
      activity.restartAutoHide();
    }

    @Override
    public final void onStop() {
    }
  }
