package com.velvozo.ad.Listener;

/**
 * Callbacks of an AdMaglev bar ad.
 */
public interface AdMaglevListener {
    void onSuccessToAdMaglev();

    void onFailToAdMaglev();

    void onClickToAdMaglev();

    void onCloseToAdMaglev();
}
