/*
 * Fixed ad dimensions. Each constant stores the width and height written in its name, and the two
 * getters return them unchanged.
 */
package com.velvozo.ad;

/**
 * Ad sizes, width by height in dp.
 */
public enum AdSize {
    MA300X250(300, 250), MA336X280(336, 280), MA300X100(300, 100), MA320X50(320, 50), MA728X90(728, 90), MA320X100(320, 100);

    private final int adWidth;
    private final int adHeight;

    AdSize(int adWidth, int adHeight) {
        this.adWidth = adWidth;
        this.adHeight = adHeight;
    }

    public int getAdWidth() {
        return adWidth;
    }

    public int getAdHeight() {
        return adHeight;
    }
}
