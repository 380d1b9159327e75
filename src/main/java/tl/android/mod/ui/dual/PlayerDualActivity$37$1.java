/*
 * Ad banner load listener: a failed load clears wasInterruptedByAd, and a successful one sets it
 * and shows adView; clicks on the ad are ignored.
 */
package tl.android.mod.ui.dual;

import com.velvozo.ad.Listener.AdViewListener;

class PlayerDualActivity$37$1 implements AdViewListener {
    public final PlayerDualActivity$37 parent;

    public PlayerDualActivity$37$1(PlayerDualActivity$37 parent) {
        this.parent = parent;
    }

    @Override
    public final void OnAdViewLoadFail() {
        this.parent.activity.wasInterruptedByAd = false;
    }

    @Override
    public final void OnAdViewLoadSuccess() {
        this.parent.activity.wasInterruptedByAd = true;
        this.parent.activity.adView.show();
    }

    @Override
    public final void OnAdViewClickToAd() {
    }
}
