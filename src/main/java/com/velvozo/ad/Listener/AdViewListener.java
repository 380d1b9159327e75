package com.velvozo.ad.Listener;

/**
 * Callbacks of a banner AdView.
 */
public interface AdViewListener {
    void OnAdViewLoadSuccess();

    void OnAdViewLoadFail();

    void OnAdViewClickToAd();
}
