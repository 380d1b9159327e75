/*
 * Both ad callbacks first clear prerollPlaying. A callback that arrives after a newer pre-roll
 * replaced this one only resets prerollCancelled. Otherwise it runs the same follow-up as the
 * direct path in ChannelDetailDualActivity$36: the resume dialog or loadFavoriteList, chosen by
 * the accountId check. It also restores a hidden progress spinner and hides the retry view.
 * Mid-roll events are ignored.
 */
package tl.android.mod.ui.dual;

import android.view.View;
import com.velvozo.ad.Listener.PreRollViewLinstener;

/**
 * Pre-roll ad callbacks. A failed ad and the start of video both continue to the main stream in
 * the same way.
 */
class ChannelDetailDualActivity$36$2 implements PreRollViewLinstener {
    public final ChannelDetailDualActivity$36 outer;
    /**
     * accountId and productId are taken when the pre-roll is set up, so the follow-up uses those
     * values even if the account or element changes while the ad plays.
     */
    public final String accountId;
    public final String productId;

    public ChannelDetailDualActivity$36$2(ChannelDetailDualActivity$36 outer, String accountId, String productId) {
        this.outer = outer;
        this.accountId = accountId;
        this.productId = productId;
    }

    @Override
    public final void onFailedToPreRollAd() {
        this.outer.activity.prerollPlaying = false;
        // ChannelDetailDualActivity$36 sets prerollCancelled when it closes a playing ad to start
        // a new one. That closed ad's callback lands here, and prerollPlaying is set back to true
        // because the new ad is still playing.
        if (this.outer.activity.prerollCancelled) {
            this.outer.activity.prerollCancelled = false;
            this.outer.activity.prerollPlaying = true;
            return;
        }
        if (this.accountId == "") {
            this.outer.activity.showResumeDialog();
        } else {
            this.outer.activity.loadFavoriteList(this.productId);
        }
        // progressWasVisible records that the spinner was hidden only for the ad. It is shown
        // again once and then cleared.
        if (this.outer.activity.progressWasVisible) {
            this.outer.activity.mProgressChangeCH.setVisibility(View.VISIBLE);
            this.outer.activity.progressWasVisible = false;
        }
        this.outer.activity.mRetryContainer.setVisibility(View.GONE);
    }

    @Override
    public final void onStartPlayVideo() {
        this.outer.activity.prerollPlaying = false;
        if (this.outer.activity.prerollCancelled) {
            this.outer.activity.prerollCancelled = false;
            this.outer.activity.prerollPlaying = true;
            return;
        }
        if (this.accountId == "") {
            this.outer.activity.showResumeDialog();
        } else {
            this.outer.activity.loadFavoriteList(this.productId);
        }
        if (this.outer.activity.progressWasVisible) {
            this.outer.activity.mProgressChangeCH.setVisibility(View.VISIBLE);
            this.outer.activity.progressWasVisible = false;
        }
        this.outer.activity.mRetryContainer.setVisibility(View.GONE);
    }

    @Override
    public final void onMidRollPlayStartContentPause() {
    }
}
