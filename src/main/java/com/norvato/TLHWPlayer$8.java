/*
 * Click handler for the speed popup built by showSpeedMenu. Each item's order equals its index in
 * speedLabels, so the order becomes speedIndex. The speed button text is set to the item title,
 * which is the label followed by X. The new speed is then applied, and every click is consumed.
 */
package com.norvato;

import android.app.Activity;
import android.view.MenuItem;
import android.widget.PopupMenu;
import android.widget.TextView;

import tl.android.mod.R;

class TLHWPlayer$8 implements PopupMenu.OnMenuItemClickListener {
    public final TLHWPlayer tlhwPlayer;
    public final PopupMenu.OnMenuItemClickListener delegate;

    public TLHWPlayer$8(TLHWPlayer player) {
        this.tlhwPlayer = player;
        this.delegate = null;
    }

    @Override
    public final boolean onMenuItemClick(MenuItem item) {
        if (this.delegate != null && this.delegate.onMenuItemClick(item)) {
            return true;
        }
        this.tlhwPlayer.speedIndex = item.getOrder();
        ((TextView) ((Activity) this.tlhwPlayer.context).findViewById(R.id.btn_speed)).setText(item.toString());
        this.tlhwPlayer.applyPlaybackSpeed();
        return true;
    }
}
