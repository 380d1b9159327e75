/*
 * Holds the directory that ImageLoader sets to the app's cache directory.
 */
package tl.android.mod.ImageLoader;

import java.io.File;

public class FileCache {
    public File directory;
}
