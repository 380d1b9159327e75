package tl.android.mod.ui;

import android.content.Context;


import tl.android.mod.model.Content;
import tl.android.mod.model.Vod;
import tl.android.mod.menu.util.RxHelper;

final class PlayerActivity$18 extends RxHelper.ProgressDisposableSubscriber {
    public final PlayerActivity activity;
    public final String contentId;

    public PlayerActivity$18(PlayerActivity activity, Context context, String contentId) {
        super(context, "getVodInfoById");
        this.activity = activity;
        this.contentId = contentId;
    }

    @Override
    public void onNext(Object value) {
        Vod v = (Vod) value;

        activity.vod = v;

        // activity.mContent is not cleared first, so an earlier value survives when no contentId
        // matches.
        if (activity.vod.getProduct() != null && activity.vod.getProduct().getContents() != null) {
            for (Content content : activity.vod.getProduct().getContents()) {
                if (contentId.equals(content.getContentId())) {
                    activity.mContent = content;
                    break;
                }
            }
            // With no match and no earlier content, the product's first content is used.
            if (activity.mContent == null && activity.vod.getProduct().getContents().size() > 0)
                activity.mContent = activity.vod.getProduct().getContents().get(0);
        }


        activity.updateTitle();

        activity.setupEpisodes();

        // activity.mContent must be non-null here; if the product has no contents, it must have
        // been set before this call.
        activity.loadPlayUrl(activity.mContent.getContentId(), activity.mContent.getProductId());
    }
}
