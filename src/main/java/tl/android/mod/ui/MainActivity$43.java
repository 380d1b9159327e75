/*
 * Subscriber for a content-URL request that opens the VR player on success. onNext takes the first
 * returned URL entry and URL-encodes its source. It builds the player page URL from the VR type,
 * source type, encoded source and content id, then starts PlayerExActivity with that URL, the
 * bookmark and the content id. After the base handling, onError chooses between the login screen
 * and a subscription dialog. The choice depends on whether the error code is in the error or the
 * warning list and whether an episode id was given.
 */
package tl.android.mod.ui;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;


import java.net.URLEncoder;

import tl.android.mod.exception.ResponseException;
import tl.android.mod.model.ContentUrl;
import tl.android.mod.model.OttResponse;
import tl.android.mod.ui.vrplayer.PlayerExActivity;
import tl.android.mod.menu.util.RxHelper;

class MainActivity$43 extends RxHelper.ProgressDisposableSubscriber {

    public final MainActivity activity;
    public final String contentId;
    public final String episodeId;
    public final String sourceUrl;

    public MainActivity$43(MainActivity mainActivity, View view, String contentId, String episodeId, String sourceUrl) {
        super(view, "getContentURL", OttResponse.Code.allCodes);
        this.activity = mainActivity;
        this.contentId = contentId;
        this.episodeId = episodeId;
        this.sourceUrl = sourceUrl;
    }

    @Override
    public final void onError(Throwable th) {
        super.onError(th);
        try {
            // The cast assumes a ResponseException; any other Throwable raises ClassCastException,
            // which the catch logs, so nothing is shown.
            if (OttResponse.Code.errorCodes.contains(((ResponseException) th).errorCode)) {
                String str = this.episodeId;
                MainActivity mainActivity = this.activity;
                // For error codes, only a request without an episode id shows the login screen;
                // with an episode id nothing further happens.
                if (TextUtils.isEmpty(str)) {
                    mainActivity.showLoginFragment(new MainActivity$43$1());
                    return;
                }
                return;
            }
            if (OttResponse.Code.warningCodes.contains(((ResponseException) th).errorCode)) {
                String currentEpisodeId = this.episodeId;
                // For warning codes, no episode id leads to login, while an episode id opens the
                // subscribe dialog for sourceUrl.
                if (TextUtils.isEmpty(currentEpisodeId)) {
                    this.activity.showLoginFragment(new MainActivity$43$4());
                } else {
                    this.activity.showSubscribeDialog(this.sourceUrl, new MainActivity$43$3());
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public final void onNext(Object obj) {
        String str;
        ContentUrl contentUrl = (ContentUrl) obj;
        // An empty result is dropped, and no player starts.
        if (!contentUrl.hasContentUrlInfos()) return;
        try {
            // The source is encoded because it sits inside another URL's query; if encoding fails,
            // the raw source is used.
            str = URLEncoder.encode(contentUrl.contentUrlInfos.get(0).srcUrl, "utf-8");
        } catch (Exception e) {
            e.printStackTrace();
            str = contentUrl.contentUrlInfos.get(0).srcUrl;
        }
        // Example: vrType 1, srcType 2, source a/b and content c5 give
        // ...?vrType=1&srcType=2&srcURL=a%2Fb&srcId=c5. The content id is not encoded.
        StringBuilder sb = new StringBuilder("https://video.example/vrplayer/player.jsp?vrType=");
        sb.append(contentUrl.contentUrlInfos.get(0).vrType);
        sb.append("&srcType=");
        sb.append(contentUrl.contentUrlInfos.get(0).srcType).append("&srcURL=").append(str).append("&srcId=");
        String contentId = this.contentId;
        String videoUrl = sb.append(contentId).toString();
        Intent intent = new Intent();
        MainActivity mainActivity = this.activity;
        intent.setClass(mainActivity, PlayerExActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("video_url", videoUrl);
        bundle.putString("start_pos", contentUrl.getBookmark());
        bundle.putString("content_id", contentId);
        bundle.putBoolean("no_resume_alert", true);
        intent.putExtras(bundle);
        mainActivity.startActivity(intent);
    }
}
