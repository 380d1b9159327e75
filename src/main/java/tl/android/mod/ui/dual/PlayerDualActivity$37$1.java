package tl.android.mod.ui.dual;

import com.velvozo.ad.Listener.AdViewListener;

/**
 * Ad banner callbacks. wasInterruptedByAd records whether the ad loaded, and the banner is shown
 * only after a successful load. Clicks are ignored.
 */
class PlayerDualActivity$37$1 implements AdViewListener {
    public final PlayerDualActivity$37 parent;

    public PlayerDualActivity$37$1(PlayerDualActivity$37 parent) {
        this.parent = parent;
    }

    @Override
    public final void OnAdViewLoadFail() {
        this.parent.playerActivity.wasInterruptedByAd = false;
    }

    @Override
    public final void OnAdViewLoadSuccess() {
        this.parent.playerActivity.wasInterruptedByAd = true;
        this.parent.playerActivity.adView.show();
    }

    @Override
    public final void OnAdViewClickToAd() {
    }
}
