/*
 * Same scroll handling as AdInnerInterstitalViewScrollListener, but positions by getY, the view's
 * offset inside its parent, as the ListView path does. It reads and writes the view's shared
 * fields, so layout must have set metrics first.
 */
package com.velvozo.ad;

import android.view.ViewTreeObserver;

class AdInnerInterstitalViewThisYScrollListener implements ViewTreeObserver.OnScrollChangedListener {

    private final AdInnerInterstitalView ssp3r2view_1 ;
    int thisY;
    public AdInnerInterstitalViewThisYScrollListener(AdInnerInterstitalView view) {
        ssp3r2view_1 = view ;
    }

    @Override
    public void onScrollChanged() {

        ssp3r2view_1.getLocationOnScreen(ssp3r2view_1.localpoint);
        // With H = 1920 and getY = -400, viewsite is 1520, which is in view because it lies
        // between 960 and 2880.
        thisY = (int) ssp3r2view_1.getY();
        ssp3r2view_1.viewsite = thisY + ssp3r2view_1.metrics.heightPixels;
        if (-ssp3r2view_1.metrics.heightPixels <= thisY && thisY <= ssp3r2view_1.metrics.heightPixels &&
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
