package com.velvozo.ad.Listener;

/**
 * Callbacks of a full-screen AdInterstitialView.
 */
public interface AdInterstitialListener {
    void onSuccessToFullAd();

    void onFailToFullAd();

    void onClickToFullAd();

    void onCloseFullAd();
}
