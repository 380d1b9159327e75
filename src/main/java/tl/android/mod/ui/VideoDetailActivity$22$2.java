/*
 * Continues an episode click by marking its tab selected. For play type "0" it asks the activity
 * for permission and hands off to VideoDetailActivity$22$2$1, which sends the remote command. Any
 * other play type shows the indicator and plays the content in the app.
 */
package tl.android.mod.ui;

import tl.android.mod.util.OnNextListener;

class VideoDetailActivity$22$2 implements OnNextListener {
    public final VideoDetailActivity$22 parent;

    public VideoDetailActivity$22$2(VideoDetailActivity$22 videoDetailActivity$22) {
        this.parent = videoDetailActivity$22;
    }

    @Override
    public final void onNext(Object content) {
        this.parent.tab.setSelected(true);
        if (this.parent.activity.vod.getProduct().getPlayType().equals("0")) {
            this.parent.activity.checkPermission(new VideoDetailActivity$22$2$1(this));
            // Returning here keeps play type "0" from also playing the content in the app.
            return;
        }
        this.parent.indicator.setVisibility(0);
        this.parent.activity.playContent(this.parent.content);
    }
}
