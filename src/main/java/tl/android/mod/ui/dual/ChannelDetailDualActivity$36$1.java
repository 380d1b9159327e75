package tl.android.mod.ui.dual;

import com.velvozo.ad.Listener.AdViewListener;

/**
 * Banner ad callbacks. mShowPauseAd follows whether the ad loaded, and the ad is shown
 * only after a successful load.
 */
class ChannelDetailDualActivity$36$1 implements AdViewListener {
    public final ChannelDetailDualActivity$36 outer;

    public ChannelDetailDualActivity$36$1(ChannelDetailDualActivity$36 outer) {
        this.outer = outer;
    }

    @Override
    public final void OnAdViewLoadFail() {
        this.outer.activity.mShowPauseAd = false;
    }

    @Override
    public final void OnAdViewLoadSuccess() {
        this.outer.activity.mShowPauseAd = true;
        this.outer.activity.adView.show();
    }

    @Override
    public final void OnAdViewClickToAd() {
    }
}
