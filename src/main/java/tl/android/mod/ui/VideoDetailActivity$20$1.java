/*
 * Result listener for the subscribe dialog. An OttResponse with return code "1" reloads the page,
 * and any other result, including null or another type, calls setSubscribeEnabled(false).
 */
package tl.android.mod.ui;

import tl.android.mod.model.OttResponse;
import tl.android.mod.util.OnNextListener;

class VideoDetailActivity$20$1 implements OnNextListener {
    public final VideoDetailActivity$20 parent;

    public VideoDetailActivity$20$1(VideoDetailActivity$20 videoDetailActivity$20) {
        this.parent = videoDetailActivity$20;
    }

    @Override
    public final void onNext(Object content) {
        if ((content instanceof OttResponse) && "1".equals(((OttResponse) content).getReturnCode())) {
            this.parent.activity.reloadPage(null);
        } else {
            this.parent.activity.setSubscribeEnabled(false);
        }
    }
}
