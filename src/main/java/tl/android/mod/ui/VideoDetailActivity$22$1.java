/*
 * Listener that reloads the activity's page with a null argument when it receives non-null
 * content, and ignores null.
 */
package tl.android.mod.ui;

import tl.android.mod.util.OnNextListener;

class VideoDetailActivity$22$1 implements OnNextListener {
    public final VideoDetailActivity$22 parent;

    public VideoDetailActivity$22$1(VideoDetailActivity$22 videoDetailActivity$22) {
        this.parent = videoDetailActivity$22;
    }

    @Override
    public final void onNext(Object content) {
        if (content != null) {
            this.parent.activity.reloadPage(null);
        }
    }
}
