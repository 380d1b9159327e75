package com.velvozo.ad.Listener;

/**
 * Callbacks of an AdInnerInterstitalView shown inside a scrolling page.
 */
public interface AdInnerInterstitalViewListener {
    void onSuccessToInnerFullAd();

    void onFailToInnerFullAd();

    void onClickToInnerFullAd();
}
