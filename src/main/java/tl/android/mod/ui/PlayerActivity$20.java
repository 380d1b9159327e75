/*
 * HTTP callback that clears VideoDetailActivity.returningFromPlayer on both outcomes, and on
 * success also parses the body into an OttResponse with Gson.
 */
package tl.android.mod.ui;

import com.google.gson.Gson;


import tl.android.mod.model.OttResponse;
import tl.android.mod.menu.util.HttpClient;

final class PlayerActivity$20 implements HttpClient.HttpResponse {
    public final PlayerActivity activity;

    public PlayerActivity$20(PlayerActivity activity, String sessionId, String contentUrlList, String deviceType, String playType) {
        this.activity = activity;
    }

    @Override
    public void onError(String message) {
        VideoDetailActivity.returningFromPlayer = false;
    }

    @Override
    public void onSuccess(String message) {
        VideoDetailActivity.returningFromPlayer = false;

        OttResponse ottResponse = null;
        try {
            // If Gson throws on malformed JSON, the exception is printed and ottResponse stays
            // null.
            ottResponse = new Gson().fromJson(message, OttResponse.class);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
