/*
 * Receives the play URL response for one content, with a progress state on dimmingView while the
 * request runs. On success it logs the play, saves the activity's vod to Prefs as JSON and stores
 * the URL. It then refreshes rules, skip info, titles and episode tabs before offering the resume
 * dialog. On a ResponseException it chooses a login or subscribe dialog by the error code group
 * and by whether keyword is empty. The $36$1, $36$3 and $36$4 listeners carry the dialog result
 * back into playback or purchase checks.
 */
package tl.android.mod.ui.dual;

import android.text.TextUtils;
import android.view.View;

import com.google.gson.Gson;

import java.util.List;
import java.util.Objects;

import tl.android.mod.analytics.AnalyticsHelper;
import tl.android.mod.exception.ResponseException;
import tl.android.mod.model.Content;
import tl.android.mod.model.ContentUrl;
import tl.android.mod.model.OttResponse;
import tl.android.mod.model.Product;
import tl.android.mod.menu.util.Prefs;
import tl.android.mod.menu.util.RxHelper;

class PlayerDualActivity$36 extends RxHelper.ProgressDisposableSubscriber {
    public final Content content;
    public final String keyword;
    public final PlayerDualActivity playerActivity;

    public PlayerDualActivity$36(PlayerDualActivity playerActivity, View dimmingView, Content content, String keyword) {
        // The base subscriber gets the view, the request name and OttResponse.Code.allCodes.
        super(dimmingView, "getContentURL", OttResponse.Code.allCodes);
        this.playerActivity = playerActivity;
        this.content = content;
        this.keyword = keyword;
    }

    @Override
    public final void onNext(Object event) {
        ContentUrl mContentUrl = (ContentUrl) event;
        Objects.toString(mContentUrl);
        AnalyticsHelper.logEvent(this.playerActivity.activity, "MOD一般事件", this.playerActivity.getAnalyticsLabel(), "播放VOD", this.content.getContentTitle());
        // The vod is written as JSON under the key "vod" before the rest of the refresh.
        Prefs.set(this.playerActivity.activity, "vod", new Gson().toJson(this.playerActivity.vod));
        // The URL is stored on the activity before the version, skip, title and tab steps, which
        // all run after it; the sequence ends with the resume dialog.
        this.playerActivity.contentUrl = mContentUrl;
        this.playerActivity.checkVersionRules();
        this.playerActivity.parseSkipInfo();
        this.playerActivity.updateTitleViews();
        this.playerActivity.buildEpisodeTabs();
        this.playerActivity.player.H();
        this.playerActivity.showResumeDialog();
    }

    @Override
    public final void onError(Throwable e) {
        // Base handling runs first. Only a ResponseException gets the code handling below.
        super.onError(e);
        if (!(e instanceof ResponseException)) {
            return;
        }
        if (OttResponse.Code.errorCodes.contains(((ResponseException) e).errorCode)) {
            // An error code with a non-empty keyword gets no dialog here.
            if (TextUtils.isEmpty(this.keyword)) {
                this.playerActivity.showLoginDialog(new PlayerDualActivity$36$1(this));
            }
        } else if (OttResponse.Code.warningCodes.contains(((ResponseException) e).errorCode)) {
            if (!TextUtils.isEmpty(this.keyword)) {
                List relativeProducts = this.content.getRelativeProducts();
                // Product ids are joined with commas, so ids P1 and P2 give "P1,P2"; a null list
                // leaves the string empty.
                StringBuilder productIds = new StringBuilder();
                if (relativeProducts != null) {
                    int i = 0;
                    for (Product product : (List<Product>) relativeProducts) {
                        if (i > 0) {
                            productIds.append(",");
                        }
                        productIds.append(product.getProductId());
                        i++;
                    }
                }
                AnalyticsHelper.logEvent(this.playerActivity.activity, "MOD一般事件", this.playerActivity.getAnalyticsLabel(), "VOD導購", this.content.getContentTitle());
                // The values are passed in this order: the content's product id, the joined ids,
                // the content id and the VOD's country.
                String contentId = this.content.getProductId();
                String contentIdList = productIds.toString();
                String serviceId = this.content.getContentId();
                String country = this.playerActivity.vod.getMetadata().getCountry();
                this.playerActivity.showSubscribeDialog(contentId, contentIdList, serviceId, country, new PlayerDualActivity$36$3(this));
                return;
            }
            // A warning code with an empty keyword asks for login instead; on a non-null result it
            // rechecks purchases and plays.
            this.playerActivity.showLoginDialog(new PlayerDualActivity$36$4(this));
        }
    }
}
