/*
 * Static holder for reminder state shared across the app: JSON objects and arrays, an app Context,
 * a storage directory and a flag saying whether reminders exist. hasReminderFile reads storageDir,
 * so storageDir must be set first and must end with a path separator, because the file name is
 * appended with no separator. parseDateTimeToEpoch converts a fixed-layout date-time string to
 * epoch seconds. The two close helpers absorb IOException so callers need no try block.
 */
package tl.android.mod.corelib.tl_nsData;

import android.content.Context;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Calendar;

import org.json.JSONArray;
import org.json.JSONObject;

public abstract class tl_Reminds {
    public static JSONObject remindJson;
    public static JSONObject remindJsonCache;
    public static Context appContext;
    public static String storageDir;
    public static JSONArray remindArray;
    public static JSONArray remindArrayCache;
    public static boolean hasReminders;

    static {
        new ArrayList<String>();
        new ArrayList<String>();
        new ArrayList<String>();
        new ArrayList<Integer>();
        new ArrayList<Integer>();
        new ArrayList<String>();
    }

    public static final String[] reminderFields = {
            "ChNum",
            "ChName",
            "progName",
            "StartDatetime",
            "StopDatetime"
    };

    /**
     * Reads fixed positions: year at 0-3, month at 5-6, day at 8-9, hour at 11-12 and minute at
     * 14-15. The separator characters are ignored. Month "03" becomes 2 because Calendar months
     * start at zero. The default time zone is used, and seconds and milliseconds are zeroed. Input
     * shorter than 16 characters, or with non-digits at those positions, throws.
     */
    public static int parseDateTimeToEpoch(String s) {
        Calendar cal = Calendar.getInstance();

        cal.set(Calendar.YEAR, Integer.valueOf(s.substring(0,4)));
        cal.set(Calendar.MONTH, Integer.valueOf(s.substring(5,7))-1);
        cal.set(Calendar.DATE, Integer.valueOf(s.substring(8,10)));
        cal.set(Calendar.HOUR_OF_DAY, Integer.valueOf(s.substring(11,13)));
        cal.set(Calendar.MINUTE, Integer.valueOf(s.substring(14,16)));
        cal.set(Calendar.SECOND, 0);
        cal.set(Calendar.MILLISECOND, 0);

        return (int) (cal.getTimeInMillis()/1000);
    }

    public static boolean hasReminderFile(){
        File remFile = new File(storageDir + "Reminds.res");
        // File.length returns 0 for a missing file, so a missing file and an empty file both set
        // hasReminders to false.
        if (remFile.length() > 0) {
            hasReminders = true;
        } else {
            hasReminders = false;
        }
        return hasReminders;
    }

    /**
     * Null is accepted and skipped; a close failure is printed, not rethrown.
     */
    public static void closeWriter(BufferedWriter saveFile){
        try {
            if (saveFile != null) saveFile.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public static void closeReader(BufferedReader saveFile){
        try {
            if (saveFile != null) saveFile.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
