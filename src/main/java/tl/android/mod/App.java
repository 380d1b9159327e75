package tl.android.mod;

import android.app.Application;
import android.util.DisplayMetrics;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import tl.android.mod.model.VersionInfo;
import tl.android.mod.util.CacheManager;

/**
 * The Application. It measures the screen and opens the answer cache; the rest are app-wide
 * values the screens fill from server answers and read back.
 */
public class App extends Application {

    public static int screenWidth;
    public static int screenHeight;
    /** Height (portrait) or width (landscape) of the content area on a dual screen. */
    public static int contentSize;
    /** Height in dp kept free below the remote-control keypad. */
    public static int reservedHeightDp = 0;

    /** From the service status check: customer service page and the last day of voice search. */
    public static String customerServiceUrl = "";
    public static String voiceSearchDueDate = "";

    public static VersionInfo versionInfo;

    /** "OTT" for the stand-alone service; the other service types are set-top-box bound. */
    public static String serviceType = "";
    public static String userType = "";
    public static String appType = "";
    public static String serviceInfo = "";
    public static String moviePlusHint = "";

    public static List<String> userProducts = new ArrayList<>();
    /** Product ids to whether the user may play them. */
    public static HashMap<String, Boolean> productStatus = new HashMap<>();
    public static HashMap<String, Boolean> highlights = new HashMap<>();
    public static HashMap<String, Object> productCache = new HashMap<>();
    public static HashMap<String, Object> cache = new HashMap<>();
    public static CacheManager cacheManager;
    public static RequestThrottle requestThrottle = new RequestThrottle();

    public static boolean filterByStartTime;
    public static boolean filterByTime;
    public static boolean filterByContractTime;
    public static boolean filterContents;
    public static boolean isLiveFilterEnabled;
    public static boolean hideUnreleasedVod;
    public static boolean hideUnreleasedEpisodes;
    public static boolean vodLiteMode;
    public static boolean seriesClientUpdateEnabled;

    /** Device clock minus server clock, in milliseconds. */
    public static long serverTimeOffset;

    @Override
    public void onCreate() {
        super.onCreate();
        DisplayMetrics dm = getResources().getDisplayMetrics();
        screenWidth = dm.widthPixels;
        screenHeight = dm.heightPixels;
        cacheManager = new CacheManager(this);
    }

    /** Lets a named request run once per period. */
    public static class RequestThrottle {
        private final HashMap<String, Long> until = new HashMap<>();

        public synchronized boolean isThrottled(String name) {
            Long t = until.get(name);
            return t != null && System.currentTimeMillis() < t;
        }

        public synchronized void throttle(String name, long seconds, String value) {
            until.put(name, System.currentTimeMillis() + seconds * 1000L);
        }
    }
}
