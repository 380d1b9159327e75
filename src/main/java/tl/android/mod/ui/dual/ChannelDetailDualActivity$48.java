package tl.android.mod.ui.dual;

import java.util.List;

import tl.android.mod.OttService;
import tl.android.mod.R;

class ChannelDetailDualActivity$48 implements Runnable {
    public final ChannelDetailDualActivity activity;

    public ChannelDetailDualActivity$48(ChannelDetailDualActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        // Nothing happens until the room, its sticker, the gift button and the heart layout all
        // exist.
        if (activity.room != null && activity.room.getSticker() != null && activity.giftButton != null
                && activity.mHeartLayout != null) {
            final List<String> range = activity.room.getSticker().getImageList();
            // An empty list returns early, because nextInt(0) throws.
            if (range.isEmpty()) {
                return;
            }
            int index = activity.random.nextInt(range.size());
            if (range.size() > index) {
                activity.getResources().getBoolean(R.bool.is_tablet);
                final String url = OttService.getImage(range.get(index));
                final int[] location = new int[2];
                activity.giftButton.getLocationInWindow(location);
                // The heart starts at the gift button's x position in the window, with y fixed at
                // 0.
                activity.mHeartLayout.addHeart(location[0], 0, url);
            }
        }
    }
}
