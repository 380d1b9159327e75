/*
 * Handles the content URL request made by requestContentUrl. On success, the first URL of the
 * response replaces the player's media and playback restarts from the beginning. On failure, the
 * response error code decides between a login prompt, a warning toast with an analytics event, or
 * nothing. accountId is captured when the request is made, and contentId and menuId are kept so a
 * login callback can repeat the same request.
 */
package tl.android.mod.ui;

import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import androidx.media3.common.util.Util;

import com.norvato.GestureSelectCH;
import com.norvato.TLHWPlayer;

import java.util.List;

import tl.android.mod.analytics.AnalyticsHelper;
import tl.android.mod.exception.ResponseException;
import tl.android.mod.model.ContentURLInfo;
import tl.android.mod.model.ContentUrl;
import tl.android.mod.model.Element;
import tl.android.mod.model.OttResponse;
import tl.android.mod.model.Product;
import tl.android.mod.menu.util.RxHelper;

class ChannelDetailActivity$20 extends RxHelper.ProgressDisposableSubscriber {
        public final ChannelDetailActivity activity;
        public final String accountId;
        public final String contentId;
        public final String menuId;

        public ChannelDetailActivity$20(final ChannelDetailActivity activity, final View progressLayout, final String accountId, final String contentId, final String menuId) {
            super(progressLayout, "getContentURL", OttResponse.Code.allCodes);
            this.activity = activity;
            this.accountId = accountId;
            this.contentId = contentId;
            this.menuId = menuId;
        }

        @Override
        public final void onError(final Throwable t) {
            // The base handler runs first. The rest applies only to ResponseException; any other
            // throwable fails the cast, is printed, and the method returns.
            super.onError(t);
            t.getMessage();
            final boolean contains;
            try {
                contains = OttResponse.Code.errorCodes.contains(((ResponseException)t).errorCode);
            }
            catch (Exception ex) {
                ex.printStackTrace();
                return;
            }
            final String accountId = this.accountId;
            final ChannelDetailActivity activity = this.activity;
            try {
                // An error code with an account id does nothing more. Without an account id, the
                // login dialog opens and ChannelDetailActivity$20$1 retries after login.
                if (contains) {
                    if (TextUtils.isEmpty(accountId)) {
                        activity.showLoginDialog(new ChannelDetailActivity$20$1(this));
                    }
                    return;
                }
                // For a warning code, a logged-in user gets an analytics event keyed by
                // buildChannelKey plus a toast of the message. The event is labeled with the
                // product's name, else the element's product name or title. A guest gets the login
                // dialog instead, retried by ChannelDetailActivity$20$3. Codes in neither set end
                // here.
                if (OttResponse.Code.warningCodes.contains(((ResponseException)t).errorCode)) {
                    if (!TextUtils.isEmpty(accountId)) {
                        final ChannelDetailActivity context = activity.self;
                        final String channelKey = activity.buildChannelKey();
                        final Element element = activity.element;
                        final String title = element != null
                                ? (!TextUtils.isEmpty(element.getProductName()) ? activity.element.getProductName() : activity.element.getTitle())
                                : "";
                        final Product product = activity.product;
                        AnalyticsHelper.logEvent(context, "MOD\u4e00\u822c\u4e8b\u4ef6", channelKey, "\u983b\u9053\u5c0e\u8cfc",
                                product != null ? product.getProductName() : title);
                        Toast.makeText(activity.self, t.getMessage(), Toast.LENGTH_SHORT).show();
                        return;
                    }
                    activity.showLoginDialog(new ChannelDetailActivity$20$3(this));
                }
            }
            catch (Exception ex) {
                ex.printStackTrace();
            }
        }

        @Override
        public final void onNext(final Object obj) {
            final ContentUrl contentUrl = (ContentUrl)obj;
            final ChannelDetailActivity activity = this.activity;
            // The response is stored even when it carries no URLs, so onSessionEnded can reuse it;
            // with no URLs, the current playback is left as it was.
            activity.contentUrl = contentUrl;
            final List<ContentURLInfo> contentUrlInfos = contentUrl.contentUrlInfos;
            if (contentUrlInfos != null && !contentUrlInfos.isEmpty()) {
                final String url = contentUrlInfos.get(0).url;
                if (activity.contentUrl.isWv() && activity.contentUrl.getDrmDeviceId() != null) {
                    activity.contentUrl.getDrmDeviceId();
                }
                Util.inferContentType(Uri.parse(url).getLastPathSegment());
                final GestureSelectCH gestureSelector = activity.gestureSelector;
                if (gestureSelector != null) {
                    gestureSelector.updateSelection(activity.element);
                }
                activity.mBtnPlayback.setVisibility(View.GONE);
                activity.mBtnPause.setVisibility(View.VISIBLE);
                // The player is stopped before the new URL and track listener are set.
                // playbackReady is cleared so that closeAD resumes instead of reloading until
                // onPrepared fires for this stream, and startPlay(0L) starts at position 0.
                activity.player.onStop();
                final TLHWPlayer player = activity.player;
                player.mediaUrl = url;
                player.trackPrepareListener = new ChannelDetailActivity$22(activity);
                activity.playbackReady = false;
                player.startPlay(0L);
                // The retry view is hidden once a stream is starting.
                activity.mRetryContainer.setVisibility(View.GONE);
            }
        }
    }
