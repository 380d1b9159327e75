package tl.android.mod.model;

/**
 * The app version information of the main menu response.
 */
public class VersionInfo {
    /** The version offered, e.g. "3.0.260". */
    public String version;
    /** "1" must update, "2" may update later, "3" may also skip this version. */
    public String updateType;
    public String title;
    public String message;
}
