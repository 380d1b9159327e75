/*
 * Declares a WallpaperManager subclass with a getter and setter for a lock-screen wallpaper
 * component and a text-colour query. The constructor and every method throw a RuntimeException.
 */
package android.app;

import android.content.ComponentName;

public class WallpaperManagerEx extends WallpaperManager {

    public WallpaperManagerEx() {
        // The three-argument super call must come first, so the superclass constructor receives
        // three nulls before the exception is thrown.
        super(null, null, null);
        throw new RuntimeException("Stub!");
    }

    public ComponentName getLockWallpaperComponent() {
        throw new RuntimeException("Stub!");
    }

    public boolean setLockWallpaperComponent(ComponentName name) {
        throw new RuntimeException("Stub!");
    }

    public boolean isLockWallpaperSetByDDT() {
        throw new RuntimeException("Stub!");
    }

    public int getTextColorForCurrentWallpaper() {
        throw new RuntimeException("Stub!");
    }
}
