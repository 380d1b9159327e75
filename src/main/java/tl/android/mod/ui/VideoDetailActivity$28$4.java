/*
 * PIN callback that plays the activity's defaultContent once the PIN passes. The play button uses
 * it in its payPVR branch.
 */
package tl.android.mod.ui;

import tl.android.mod.util.OnNextListener;

class VideoDetailActivity$28$4 implements OnNextListener{
    public final VideoDetailActivity$28 parent;

    public VideoDetailActivity$28$4(final VideoDetailActivity$28 parent) {
        this.parent = parent;
    }

    @Override
    public void onNext(final Object o) {
        this.parent.activity.playContent(this.parent.activity.defaultContent);
    }
}
