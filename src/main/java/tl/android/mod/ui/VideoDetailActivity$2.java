/*
 * Subscriber for a VOD info request that stores the received Vod on the activity, after optionally
 * dropping contents whose contract has not started yet. The filter runs only when
 * App.filterByContractTime is on and the product's contract filter is "1". VodLite entries are
 * kept by the same index as their contents.
 */
package tl.android.mod.ui;

import android.view.View;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import tl.android.mod.App;
import tl.android.mod.model.Content;
import tl.android.mod.model.Vod;
import tl.android.mod.model.VodLite;
import tl.android.mod.menu.util.RxHelper;
import tl.android.mod.util.Utils;

class VideoDetailActivity$2 extends RxHelper.ProgressDisposableSubscriber {
    public final VideoDetailActivity activity;

    public VideoDetailActivity$2(VideoDetailActivity videoDetailActivity, View view) {
        super(view, "getVodInfoById");
        this.activity = videoDetailActivity;
    }

    @Override
    public final void onNext(Object o) {
        Vod vod = (Vod) o;
        Objects.toString(vod);
        // Keeps only the contents whose contract has already started
        if (App.filterByContractTime && vod.getProduct().getContractFilter().equals("1")) {
            // Both lists are rebuilt so that skipped indexes drop out of contents and VodLites
            // together.
            List<VodLite> lites = new ArrayList();
            List<Content> contents = new ArrayList();
            for (int idx = 0; idx < vod.getProduct().getContents().size(); idx++) {
                try {
                    // The tuned time in milliseconds is divided by 1000 to compare in seconds. For
                    // example, a now of 1000 s against a start of 1200 skips the item.
                    if (Utils.getTunedDate().getTime() / 1000 < ((Content) vod.getProduct().getContents().get(idx)).getContractStartTime()) {
                        continue;
                    }
                } catch (Exception e) {
                    // If the time check throws, the item is kept rather than skipped.
                    e.printStackTrace();
                }
                // If there is no VodLite at this index, the error is printed and the content is
                // still added, so the two lists can end up with different lengths.
                try {
                    lites.add((VodLite) vod.getProduct().getVodLites().get(idx));
                } catch (Exception e2) {
                    e2.printStackTrace();
                }
                contents.add((Content) vod.getProduct().getContents().get(idx));
            }
            // Both lists are replaced whenever filtering runs, even if every item passed.
            vod.getProduct().setVodLites(lites);
            vod.getProduct().setContents(contents);
        }
        // The Vod is stored whether or not filtering ran.
        this.activity.vod = vod;
    }
}
