package tl.android.mod.ui.vrplayer;

/** String helpers of the VR player. */
public class Tool {
    /** The URL to load, with line breaks taken out so no header or script line can be injected. */
    public static String Sfilter(String s) {
        return s == null ? null : s.replace("\r", "").replace("\n", "");
    }
}
