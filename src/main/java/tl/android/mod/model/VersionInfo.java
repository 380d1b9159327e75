package tl.android.mod.model;

/**
 * The app version information of the main menu response.
 */
public class VersionInfo {
}
