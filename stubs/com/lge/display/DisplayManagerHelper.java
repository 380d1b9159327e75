// Stand-in for the LG device SDK DisplayManagerHelper (not served by any registry): this host has no cover display.
package com.lge.display;

import android.view.Display;

public class DisplayManagerHelper {
    public int getCoverDisplayId() {
        return Display.INVALID_DISPLAY;
    }

    public abstract static class CoverDisplayCallback {
    }

    public abstract static class SmartCoverCallback {
    }
}
