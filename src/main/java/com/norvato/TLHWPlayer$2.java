/*
 * Audio-list click handler for the multi-setting panel: it passes a row position of zero or more
 * to selectAudioTrack and ignores negative positions.
 */
package com.norvato;

import tl.android.mod.ui.MultiSettingAdapter;

class TLHWPlayer$2 implements MultiSettingAdapter.OnClickListener {
    public final TLHWPlayer tlhwPlayer;

    public TLHWPlayer$2(TLHWPlayer player) {
        this.tlhwPlayer = player;
    }

    @Override
    public final void onItemClick(int position) {
        if (position >= 0) {
            this.tlhwPlayer.selectAudioTrack(position);
        }
    }
}
