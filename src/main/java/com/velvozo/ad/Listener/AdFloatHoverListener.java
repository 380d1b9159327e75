package com.velvozo.ad.Listener;

/**
 * Callbacks of a floating AdFloatHover ad.
 */
public interface AdFloatHoverListener {
    void onSuccessToAdFloatHover();

    void onFailToAdFloatHover();

    void onClickToAAdFloatHover();

    void onCloseToAdFloatHover();
}
