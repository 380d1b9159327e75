/*
 * Handles the content URL request for a channel. On error it shows the retry overlay or a login or
 * subscribe dialog, chosen by the response code. On success it logs the play event and either
 * opens VR content in PlayerExActivity or moves on toward the main stream. Without an ad-free
 * status and with ads enabled, it starts a pre-roll and hands the rest to
 * ChannelDetailDualActivity$36$2. Otherwise it clears mRetried and shows the resume dialog or
 * loads favorites.
 */
package tl.android.mod.ui.dual;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;


import com.norvato.TLHWPlayer;

import java.net.URLEncoder;

import tl.android.mod.analytics.AnalyticsHelper;
import tl.android.mod.exception.ResponseException;
import tl.android.mod.model.ContentUrl;
import tl.android.mod.model.OttResponse;
import tl.android.mod.model.usageRule;
import tl.android.mod.ui.vrplayer.PlayerExActivity;
import tl.android.mod.util.AccountManager;
import tl.android.mod.menu.util.RxHelper;

class ChannelDetailDualActivity$36 extends RxHelper.ProgressDisposableSubscriber<ContentUrl> {
    public final ChannelDetailDualActivity activity;
    /**
     * seekbarVisible, contentId and sourceId are kept so that ChannelDetailDualActivity$36$4,
     * $36$6 and $36$7 can call playStream again with the same arguments.
     */
    public final boolean seekbarVisible;
    public final String contentId;
    /**
     * Whether channelId is empty decides which dialog the error handling opens.
     */
    public final String channelId;
    public final String sourceId;

    public ChannelDetailDualActivity$36(ChannelDetailDualActivity channelDetailDualActivity, View view, boolean seekbarVisible, String contentId, String channelId, String sourceId) {
        super(view, "getContentURL", OttResponse.Code.allCodes);
        this.activity = channelDetailDualActivity;
        this.seekbarVisible = seekbarVisible;
        this.contentId = contentId;
        this.channelId = channelId;
        this.sourceId = sourceId;
    }

    @Override
    public final void onError(Throwable th) {
        // Every failure hides the channel-change progress view, if there is one, and clears
        // mProgressChanging before any further handling.
        super.onError(th);
        if (this.activity.mProgressChangeCH != null) {
            this.activity.mProgressChangeCH.setVisibility(View.INVISIBLE);
        }
        this.activity.mProgressChanging = false;
        // The value 8 is View.GONE. On a failure with the retry overlay hidden, the player is
        // stopped and the overlay is shown, and no dialog opens. Response codes are checked only
        // when the overlay is already visible. So a first failure shows the overlay, and a failure
        // while it is showing may open a dialog.
        if (8 == this.activity.mRetryContainer.getVisibility()) {
            this.activity.mPlayer.onStop();
            this.activity.mRetryContainer.setVisibility(View.VISIBLE);
            this.activity.mControlView.setVisibility(View.GONE);
            return;
        }
        // Failures that are not a ResponseException, such as network exceptions, end here.
        if (!(th instanceof ResponseException)) {
            return;
        }
        // For an error code, a login dialog opens only when there is no channel id. With a channel
        // id, nothing more happens.
        if (OttResponse.Code.errorCodes.contains(((ResponseException) th).errorCode)) {
            if (TextUtils.isEmpty(this.channelId)) {
                this.activity.showLoginDialog(new ChannelDetailDualActivity$36$4(this));
                return;
            }
            return;
        }
        // For a warning code with a channel id, the event is logged and the subscribe dialog opens
        // with sourceId and contentId. Without a channel id, a login dialog opens instead.
        if (OttResponse.Code.warningCodes.contains(((ResponseException) th).errorCode)) {
            if (!TextUtils.isEmpty(this.channelId)) {
                AnalyticsHelper.logEvent(this.activity.self, "MOD一般事件", this.activity.buildTrackingLabel(), "頻道導購", this.activity.resolveTitle());
                this.activity.showSubscribeDialog(this.sourceId, "", this.contentId, "", new ChannelDetailDualActivity$36$6(this));
            } else {
                this.activity.showLoginDialog(new ChannelDetailDualActivity$36$7(this));
            }
        }
    }

    @Override
    public final void onNext(ContentUrl contentUrl) {
        AnalyticsHelper.logEvent(this.activity.self, "MOD一般事件", this.activity.buildTrackingLabel(), "播放頻道", this.activity.resolveTitle());
        this.activity.mSeekbarContainerView.setVisibility(this.seekbarVisible ? View.VISIBLE : View.GONE);
        this.activity.mRetryContainer.setVisibility(View.GONE);
        // The URL is stored on the activity before the VR and ad checks below read mContentUrl.
        this.activity.mContentUrl = contentUrl;
        if (this.activity.mContentUrl != null) {
            usageRule usageRule = this.activity.mContentUrl.getUsageRule();
            if (usageRule != null) {
                String versionLabels = usageRule.getVersionLabels();
                versionLabels.contains("v4");
                versionLabels.contains("v5");
            }
        }
        // VR channels are played in the web based VR player
        if (this.activity.mElement != null && this.activity.mElement.getLiveType().equals("vr")) {
            // Only the first content URL entry is used; with none, nothing opens. If encoding
            // fails, the raw URL is kept.
            if (!contentUrl.hasContentUrlInfos()) return;
            // The raw URL is the fallback when encoding throws. The encoded form is then appended
            // as the srcURL query value.
            String encodedSrcUrl = contentUrl.contentUrlInfos.get(0).url;
            try {
                encodedSrcUrl = URLEncoder.encode(contentUrl.contentUrlInfos.get(0).url, "utf-8");
            } catch (Exception e) {
                e.printStackTrace();
            }
            StringBuilder sb = new StringBuilder("https://vod.example/vrplayer/player.jsp?vrType=");
            sb.append(contentUrl.contentUrlInfos.get(0).vrType);
            sb.append("&srcType=");
            sb.append(contentUrl.contentUrlInfos.get(0).srcType).append("&srcURL=").append(encodedSrcUrl).append("&srcId=");
            String videoUrl = sb.append(this.contentId).toString();
            Intent intent = new Intent();
            intent.setClass(this.activity, PlayerExActivity.class);
            Bundle bundle = new Bundle();
            bundle.putString("video_url", videoUrl);
            // The bookmark is passed as the start position, and no_resume_alert is set to true for
            // the player.
            bundle.putString("start_pos", contentUrl.getBookmark());
            bundle.putString("content_id", this.contentId);
            bundle.putBoolean("no_resume_alert", true);
            intent.putExtras(bundle);
            this.activity.startActivity(intent);
            return;
        }
        // The product id comes from the element first, then from mProduct, and otherwise is "".
        // For example, if the element's product id is empty and mProduct's is "P1", the result is
        // "P1".
        String productId = (this.activity.mElement == null || TextUtils.isEmpty(this.activity.mElement.getProductId())) ? (this.activity.mProduct == null || TextUtils.isEmpty(this.activity.mProduct.getProductId())) ? "" : this.activity.mProduct.getProductId() : this.activity.mElement.getProductId();
        String accountId = AccountManager.getAccountId(this.activity.self);
        // The banner ad listener is attached whenever adDisplay is not "0", even for users who are
        // ad-free.
        if (this.activity.mContentUrl != null && !this.activity.mContentUrl.getAdDisplay().equals("0")) {
            this.activity.adView.setOnAdViewLoaded(new ChannelDetailDualActivity$36$1(this));
        }
        if (!this.activity.isAdFree()) {
            // mRetried skips the pre-roll for one retry. It is cleared on the direct path
            // below.
            if (this.activity.mContentUrl != null && !this.activity.mContentUrl.getAdDisplay().equals("0") && !this.activity.mRetried) {
                // Play the pre-roll ad first; playback continues from the ad callbacks
                this.activity.mPreRollView.setOnPreRollViewLoaded(new ChannelDetailDualActivity$36$2(this, accountId, productId));
                // The main player is stopped before the ad plays. Any exception from stopping it
                // is printed and ignored.
                try {
                    TLHWPlayer player = this.activity.mPlayer;
                    if (player != null) {
                        player.onStop();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // If an older pre-roll is still playing, it is marked cancelled before it is
                // closed. Its later callback then only resets the flag and does not start the
                // follow-up steps.
                if (this.activity.prerollPlaying) {
                    this.activity.prerollCancelled = true;
                    this.activity.mPreRollView.closePrerollVideo();
                }
                this.activity.mPreRollView.setAdPlay(this.activity);
                this.activity.prerollPlaying = true;
                // switchBusy blocks channel taps in ChannelDetailDualActivity$34 until
                // ChannelDetailDualActivity$36$3 runs 2000 ms later.
                this.activity.switchBusy = true;
                new Handler().postDelayed(new ChannelDetailDualActivity$36$3(this), 2000L);
                // The spinner is hidden while the ad plays, and progressWasVisible lets
                // ChannelDetailDualActivity$36$2 show it again afterwards.
                this.activity.progressWasVisible = false;
                if (this.activity.mProgressChangeCH.getVisibility() == View.VISIBLE) {
                    this.activity.progressWasVisible = true;
                    this.activity.mProgressChangeCH.setVisibility(View.INVISIBLE);
                }
                try {
                    this.activity.getSupportActionBar().hide();
                } catch (Exception e2) {
                    e2.printStackTrace();
                }
                // Returning here skips the direct path, so the follow-up steps run only once the
                // ad reports failure or the start of video.
                return;
            }
        }
        // This line runs on the direct path, with no pre-roll, so the next request may show a
        // pre-roll again.
        this.activity.mRetried = false;
        if (accountId == "") {
            this.activity.showResumeDialog();
        } else {
            this.activity.loadFavoriteList(productId);
        }
    }
}
