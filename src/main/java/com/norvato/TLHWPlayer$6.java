/*
 * Click handler that showResolutionMenu builds for its menu. Group 1 item ids are row + 2. Row 0
 * switches to index 255, the automatic row. Row n switches to video track n - 1 and stores its
 * height as resolutionTag, which the first prepare event uses to restore the choice.
 */
package com.norvato;

import android.view.MenuItem;
import android.widget.PopupMenu;

class TLHWPlayer$6 implements PopupMenu.OnMenuItemClickListener {
    public final TLHWPlayer tlhwPlayer;
    public final PopupMenu.OnMenuItemClickListener delegate;

    public TLHWPlayer$6(TLHWPlayer player) {
        this.tlhwPlayer = player;
        this.delegate = null;
    }

    @Override
    public final boolean onMenuItemClick(MenuItem item) {
        if (this.delegate != null && this.delegate.onMenuItemClick(item)) {
            return true;
        }
        if (item.getGroupId() == 1) {
            // Example: item id 4 gives row 2, which switches to track 1 and sets the tag from
            // videoHeights[1].
            int position = item.getItemId() - 2;
            if (position == 0) {
                this.tlhwPlayer.switchToIndex(255);
                return true;
            } else if (position > 0) {
                position--;
                this.tlhwPlayer.switchToIndex(position);
                this.tlhwPlayer.resolutionTag = Integer.toString(this.tlhwPlayer.videoHeights[position]);
                return true;
            }
        }
        return false;
    }
}
