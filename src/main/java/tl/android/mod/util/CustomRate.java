package tl.android.mod.util;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.text.TextUtils;
import android.widget.RatingBar;
import android.widget.Toast;

import tl.android.mod.OttService;
import tl.android.mod.R;
import tl.android.mod.menu.util.Prefs;

/**
 * When to ask the user to rate the app: the server's rating window (rateEnabled), the playing time
 * summed over player sessions and the last three contents played.
 */
public class CustomRate {

    private static final String PLAY_TIME = "app_rate_play_time";
    private static final String RELEASE = "app_rate_release_";

    /** "1" while the server's rating window is open. */
    public static String rateEnabled = "0";
    /** "1" asks without waiting for the other conditions. */
    public static String forceRate = "0";
    /** "1" once the user gave a content 4 or 5 stars. */
    public static String goodRating = "0";
    /** Milliseconds played over all sessions, as of the last startTiming. */
    public static long playTime;

    /** Called as a player screen resumes: loads playTime and returns the start mark for stopTiming. */
    public static long startTiming(Context context) {
        playTime = Prefs.getLong(context, PLAY_TIME);
        return System.currentTimeMillis();
    }

    /** Called as a player screen pauses: adds the time since the start mark to the stored total. */
    public static void stopTiming(Context context, long start) {
        if (start > 0) {
            playTime = Prefs.getLong(context, PLAY_TIME) + Math.max(0, System.currentTimeMillis() - start);
            Prefs.set(context, PLAY_TIME, playTime);
        }
    }

    /** Keeps the ids of the last three different contents played, newest first. */
    public static void recordContent(Context context, String contentId) {
        String[] values = getReleaseValues(context);
        if (TextUtils.isEmpty(contentId) || contentId.equals(values[0])) return;
        String second = contentId.equals(values[1]) ? values[2] : values[1];
        Prefs.set(context, RELEASE + 0, contentId);
        Prefs.set(context, RELEASE + 1, values[0]);
        Prefs.set(context, RELEASE + 2, second);
    }

    /** The three last contents played; "" where fewer were played. */
    public static String[] getReleaseValues(Context context) {
        return new String[] {Prefs.getString(context, RELEASE + 0), Prefs.getString(context, RELEASE + 1),
                Prefs.getString(context, RELEASE + 2)};
    }

    /**
     * Asks for 1 to 5 stars. A rating is sent to the server and marks the current rating window as
     * rated, so it is not asked again in that window.
     */
    public static void showRateDialog(final Activity activity) {
        if (!Availability.isAvailable(activity)) return;
        final RatingBar ratingBar = new RatingBar(activity);
        ratingBar.setNumStars(5);
        ratingBar.setStepSize(1f);
        new AlertDialog.Builder(activity)
                .setView(ratingBar)
                .setPositiveButton(android.R.string.ok, (dialog, which) -> {
                    int rating = Math.round(ratingBar.getRating());
                    if (rating == 0) return;
                    OttService.rateApp(activity, "", String.valueOf(rating));
                    Prefs.set(activity, "hasrated_" + Prefs.getString(activity, "enableapprateperiodKey"), "1");
                    Toast.makeText(activity, R.string.rate_success, Toast.LENGTH_SHORT).show();
                })
                .setNegativeButton(android.R.string.cancel, null)
                .show();
    }
}
