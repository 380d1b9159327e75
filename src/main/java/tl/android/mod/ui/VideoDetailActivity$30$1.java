/*
 * Hides the loading progress bar, shows the playback button, then starts the series-text task for
 * the loaded product. The inner catch stops a task failure, such as vod not being loaded, from
 * undoing the visibility changes.
 */
package tl.android.mod.ui;

import android.view.View;

class VideoDetailActivity$30$1 implements Runnable {
    public final VideoDetailActivity$30 parent;

    public VideoDetailActivity$30$1(final VideoDetailActivity$30 parent) {
        this.parent = parent;
    }

    @Override
    public void run() {
        try {
            this.parent.activity.loading_progressBar.setVisibility(View.GONE);
            this.parent.activity.mBtnPlayback.setVisibility(View.VISIBLE);

            try {
                this.parent.activity.new AsyncTask_getSeriesTextById(this.parent.activity.vod.getProduct().getProductId()).execute();
            } catch (Exception e) {
                e.printStackTrace();
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

    }
}
