/*
 * Receives the VOD loaded by the getVodInfoById request and installs it on the activity. When
 * App.filterContents is set, contents whose contract start lies in the future are dropped. For
 * series whose client-update flag is "1", the VodLite at the same index is kept beside each kept
 * content. The activity's vod is then set, the views are refreshed, and extras are loaded, with a
 * completion callback continuing the setup.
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

class VideoDetailActivity$3 extends RxHelper.ProgressDisposableSubscriber<Vod> {
    public final VideoDetailActivity activity;
    public final String vodId;

    public VideoDetailActivity$3(final VideoDetailActivity activity, final View view, final String vodId) {
        // The view and the request name go to ProgressDisposableSubscriber, which this class
        // extends.
        super(view, "getVodInfoById");
        this.activity = activity;
        this.vodId = vodId;
    }

    @Override
    public void onNext(final Vod vod) {

        Objects.toString(vod);

        if (App.filterContents) {
            List<Content> contents = vod.getProduct().getContents();
            List<Content> fContents = new ArrayList<>();
            List<VodLite> fVodlites = new ArrayList<>();

            // Contents and VodLites are paired by index, so the filtered lists stay aligned only
            // while getVodLites follows the order of getContents.
            for (int x = 0; x < contents.size(); x++) {

                // filter out contents whose contract has not started yet
                try {
                    // The tuned clock is turned into seconds and compared with
                    // getContractStartTime. For example, now 1000 and a start of 1200 skip the
                    // content. If the time lookup throws, the content is kept.
                    long now = Utils.getTunedDate().getTime() / 1000L;
                    if (now < contents.get(x).getContractStartTime()) {
                        continue;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

                // keep the matching VodLite only for series flagged for client update
                try {
                    if (vod.getProduct().getSeriesClientUpdate() != null && vod.getProduct().getSeriesClientUpdate().equals("1")) {
                        fVodlites.add((VodLite) vod.getProduct().getVodLites().get(x));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

                fContents.add(contents.get(x));
            }

            // Both filtered lists replace the product's originals before vod is published, so
            // refreshViews sees only the kept items.
            vod.getProduct().setVodLites(fVodlites);
            vod.getProduct().setContents(fContents);
        }

        this.activity.vod = vod;
        this.activity.refreshViews(true);
        this.activity.loadExtras(new VideoDetailActivity$3$1(this));
    }

}
