package com.velvozo.ad.Listener;

import com.velvozo.ad.CFNativeAd;

/**
 * Callbacks of a CFNativeAd: the loaded ad for the caller to lay out, a failure, a click.
 */
public interface AdNativeListener {
    void onNativeAdResult(CFNativeAd ad);

    void onNativeAdOnFailed();

    void onNativeAdClick();
}
