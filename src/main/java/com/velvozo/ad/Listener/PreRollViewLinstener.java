package com.velvozo.ad.Listener;

/**
 * Callbacks of a PreRollAdView around the content video.
 */
public interface PreRollViewLinstener {
    void onStartPlayVideo();

    void onMidRollPlayStartContentPause();

    void onFailedToPreRollAd();
}
