/*
 * Scroll observer that keeps an AdInnerInterstitalView ad in place by its top on screen, scrolling
 * the view's content to that top plus one screen height, then running the active-view check or
 * playing or pausing video. It reads and writes the view's shared fields, so the view must be laid
 * out first.
 */
package com.velvozo.ad;

import android.view.ViewTreeObserver;

class AdInnerInterstitalViewScrollListener implements ViewTreeObserver.OnScrollChangedListener {

    private final AdInnerInterstitalView ssp3r2view_1 ;
    public AdInnerInterstitalViewScrollListener(AdInnerInterstitalView view) {
        ssp3r2view_1 = view ;
    }

    @Override
    public void onScrollChanged() {
        ssp3r2view_1.getLocationOnScreen(ssp3r2view_1.localpoint);
        ssp3r2view_1.viewsite = ssp3r2view_1.localpoint[1] + ssp3r2view_1.metrics.heightPixels;
        // Bounds are inclusive, and tempint stores viewsite, so an unchanged target is skipped.
        if (-ssp3r2view_1.metrics.heightPixels <= ssp3r2view_1.localpoint[1] && ssp3r2view_1.localpoint[1] <= ssp3r2view_1.metrics.heightPixels &&
                ssp3r2view_1.tempint != ssp3r2view_1.viewsite) {

            ssp3r2view_1.tempint = ssp3r2view_1.viewsite;

            ssp3r2view_1.scrollTo(0, ssp3r2view_1.viewsite);
            if (ssp3r2view_1.getScrollY() < ssp3r2view_1.metrics.heightPixels / 2 + ssp3r2view_1.metrics.heightPixels &&
                    ssp3r2view_1.getScrollY() > ssp3r2view_1.metrics.heightPixels / 2) {
                if (ssp3r2view_1.checkActiveView && 6 != ssp3r2view_1.rdo.item.bannerType) {
                    ssp3r2view_1.setActiveViewLog();
                    ssp3r2view_1.checkActiveView = false ;
                }
                if (6 == ssp3r2view_1.rdo.item.bannerType) {
                    ssp3r2view_1.ivVideo.start();
                }
            } else if (6 == ssp3r2view_1.rdo.item.bannerType) {
                ssp3r2view_1.ivVideo.pause();
            }

        }


    }
}
