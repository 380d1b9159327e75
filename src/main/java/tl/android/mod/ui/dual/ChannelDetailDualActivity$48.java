/*
 * Adds one floating sticker heart using a random image from the room's other stickers, placed at
 * the gift button's horizontal window position. It does nothing until the room, its sticker, the
 * gift view and the heart layout all exist, and nothing when the sticker list is empty.
 */
package tl.android.mod.ui.dual;

import java.util.List;

import tl.android.mod.OttService;

class ChannelDetailDualActivity$48 implements Runnable {
    public final ChannelDetailDualActivity activity;

    public ChannelDetailDualActivity$48(ChannelDetailDualActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        if (activity.mRoom != null && activity.mRoom.getSticker() != null && activity.mGiftView != null
                && activity.mHeartLayout != null) {
            final List<String> range = activity.mRoom.getSticker().getOthers();
            if (range.isEmpty()) {
                return;
            }
            // nextInt(size) yields 0 to size - 1; with three stickers, the index is 0, 1 or 2.
            int index = activity.mRandom.nextInt(range.size());
            if (range.size() > index) {
                final String url = OttService.getImage(range.get(index));
                final int[] location = new int[2];
                // getLocationInWindow fills x then y; only x is used, and the heart starts at y 0.
                activity.mGiftView.getLocationInWindow(location);
                activity.mHeartLayout.addHeart(location[0], 0, url);
            }
        }
    }
}
