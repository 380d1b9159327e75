/*
 * Holds one raw HashMap, which ImageLoader's constructor creates and assigns.
 */
package tl.android.mod.ImageLoader;

import java.util.HashMap;

public class MemoryCache {
    public HashMap entries;
}
