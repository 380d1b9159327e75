package com.velvozo.ad;

import android.graphics.Bitmap;
import android.graphics.Color;

/**
 * Built-in images of the ad views. These are plain placeholders: small solid squares, one
 * colour per icon, made in code.
 */
public class AdImage {

    /** Advertiser mark shown in the ad corner when the ad brings no icon of its own. */
    public static Bitmap mfLogo() {
        return solid(Color.LTGRAY);
    }

    /** Icon of the mute toggle while the sound is muted. */
    public static Bitmap mute() {
        return solid(Color.WHITE);
    }

    /** Icon of the mute toggle while the sound plays. */
    public static Bitmap Unmute() {
        return solid(Color.GRAY);
    }

    /** Replay button of a finished ad video. */
    public static Bitmap replay() {
        return solid(Color.DKGRAY);
    }

    /** Close button of the interstitial, floating and bar ads. */
    public static Bitmap dialogClose() {
        return solid(Color.BLACK);
    }

    /** Handle of the bar ad (AdMaglev) above its content. */
    public static Bitmap up() {
        return solid(Color.CYAN);
    }

    private static Bitmap solid(int color) {
        Bitmap bitmap = Bitmap.createBitmap(16, 16, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(color);
        return bitmap;
    }
}
