/*
 * Click handler for the audio popup built by showAudioMenu. Item ids are track index + 2 in group
 * 1, so id 3 selects audio track 1. Items from other groups, or with ids below 2, return false.
 * The delegate field is always null, so it is never consulted.
 */
package com.norvato;

import android.view.MenuItem;
import android.widget.PopupMenu;

class TLHWPlayer$7 implements PopupMenu.OnMenuItemClickListener {
    public final TLHWPlayer tlhwPlayer;
    public final PopupMenu.OnMenuItemClickListener delegate;

    public TLHWPlayer$7(TLHWPlayer player) {
        this.tlhwPlayer = player;
        this.delegate = null;
    }

    @Override
    public final boolean onMenuItemClick(MenuItem item) {
        if (this.delegate != null && this.delegate.onMenuItemClick(item)) {
            return true;
        }
        if (item.getGroupId() == 1) {
            int position = item.getItemId() - 2;
            if (position >= 0) {
                this.tlhwPlayer.selectAudioTrack(position);
                return true;
            }
        }
        return false;
    }
}
