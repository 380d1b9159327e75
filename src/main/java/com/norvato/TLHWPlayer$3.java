/*
 * Subtitle-list click handler for the multi-setting panel: it stores the clicked row as
 * subtitleIndex, applies it, and tells the optional listener whether subtitles are on.
 */
package com.norvato;

import tl.android.mod.ui.MultiSettingAdapter;

class TLHWPlayer$3 implements MultiSettingAdapter.OnClickListener {
    public final TLHWPlayer tlhwPlayer;
    public final MultiSettingAdapter.OnItemListener listener;
    public final int noSubtitleIndex;

    public TLHWPlayer$3(TLHWPlayer player, MultiSettingAdapter.OnItemListener listener, int noSubtitleIndex) {
        this.tlhwPlayer = player;
        this.listener = listener;
        this.noSubtitleIndex = noSubtitleIndex;
    }

    @Override
    public final void onItemClick(int position) {
        this.tlhwPlayer.subtitleIndex = position;
        this.tlhwPlayer.applySubtitleTrack();
        if (this.listener != null) {
            // The panel puts the no-subtitle row at position subtitleLanguages.length, so clicking
            // that row reports false, and applySubtitleTrack leaves the track alone for it.
            this.listener.onStateChanged(position != this.noSubtitleIndex);
        }
    }
}
