/*
 * Keeps program reminders in two places: a JSON list in SharedPreferences, written by saveAlarm
 * and removeAlarm, and AlarmManager entries, set by scheduleAlarm and cancelAlarm. The broadcast
 * hands the alarm id and element to AlarmReceiver, which drops the stored alarm once it fires.
 * restoreAlarms rebuilds the AlarmManager entries from the stored list and prunes expired ones.
 * Storage identifies alarms by id, while findAlarmByElement looks them up by program content.
 */
package tl.android.mod.notification;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

import tl.android.mod.model.Element;

/**
 * Program reminders: each alarm is kept in SharedPreferences (so it survives a restart) and set
 * in AlarmManager to broadcast ACTION_ALARM with the alarm id and the program.
 */
public class AlarmScheduler {
    public static final String ACTION_ALARM = "tl.android.mod.action.PROGRAM_ALARM";
    public static final String EXTRA_ID = "alarm_id";
    public static final String EXTRA_ELEMENT = "element";
    private static final String PREFS = "alarms";
    private static final String KEY = "alarm_list";
    private static final String TAG = "AlarmScheduler";

    /**
     * The request code is alarm.id and the intent differs only in extras, so a later call for the
     * same id yields a matching PendingIntent. FLAG_UPDATE_CURRENT replaces its extras, and
     * cancelAlarm can cancel it.
     */
    private static PendingIntent pendingIntent(Context context, Alarm alarm) {
        Intent intent = new Intent(ACTION_ALARM).setPackage(context.getPackageName());
        intent.putExtra(EXTRA_ID, alarm.id);
        intent.putExtra(EXTRA_ELEMENT, alarm.element);
        return PendingIntent.getBroadcast(context, alarm.id, intent,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
    }

    public static void scheduleAlarm(Context context, Alarm alarm) {
        AlarmManager manager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        // RTC_WAKEUP fires at the wall-clock time even while the device sleeps. Scheduling does
        // not store the alarm; keeping it across a restart is saveAlarm's job.
        manager.set(AlarmManager.RTC_WAKEUP, alarm.timeMs, pendingIntent(context, alarm));
    }

    public static void cancelAlarm(Context context, Alarm alarm) {
        if (alarm == null) {
            return;
        }
        AlarmManager manager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        manager.cancel(pendingIntent(context, alarm));
    }

    public static List<Alarm> loadAllAlarms(Context context) {
        String json = prefs(context).getString(KEY, null);
        // A missing key, or JSON that parses to null, gives a new empty list, so callers can
        // modify the result in place.
        List<Alarm> alarms = json == null ? null : new Gson().fromJson(json, new TypeToken<List<Alarm>>() {}.getType());
        return alarms != null ? alarms : new ArrayList<>();
    }

    private static void storeAll(Context context, List<Alarm> alarms) {
        // apply writes to disk in the background, but the in-memory preferences see the new list
        // at once.
        prefs(context).edit().putString(KEY, new Gson().toJson(alarms)).apply();
    }

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    /**
     * Adds the alarm, replacing a stored one with the same id.
     */
    public static void saveAlarm(Context context, Alarm alarm) {
        List<Alarm> alarms = loadAllAlarms(context);
        // Removes every entry with this id, so any duplicates collapse into the new alarm.
        alarms.removeIf(a -> a.id == alarm.id);
        alarms.add(alarm);
        storeAll(context, alarms);
    }

    public static void removeAlarm(Context context, Alarm alarm) {
        if (alarm == null) {
            return;
        }
        List<Alarm> alarms = loadAllAlarms(context);
        alarms.removeIf(a -> a.id == alarm.id);
        storeAll(context, alarms);
    }

    /**
     * The stored alarm of the same program (same content and start), or null.
     */
    public static Alarm findAlarmByElement(Context context, Element element) {
        for (Alarm alarm : loadAllAlarms(context)) {
            if (alarm.element != null && element != null && alarm.element.isSameContent(element)) {
                return alarm;
            }
        }
        return null;
    }

    public static boolean hasAlarmForElement(Context context, Element element) {
        return findAlarmByElement(context, element) != null;
    }

    /**
     * Sets again every stored alarm still to come and drops the past ones.
     */
    public static void restoreAlarms(Context context) {
        // Example: with now at 1000 and stored times 900, 1000 and 5000, only 5000 is set again
        // and kept. 1000 counts as past because the test below is strict.
        long now = System.currentTimeMillis();
        List<Alarm> alarms = loadAllAlarms(context);
        List<Alarm> kept = new ArrayList<>();
        for (Alarm alarm : alarms) {
            if (alarm.timeMs > now) {
                scheduleAlarm(context, alarm);
                kept.add(alarm);
            }
        }
        // The list is rewritten only when something was dropped.
        if (kept.size() != alarms.size()) {
            storeAll(context, kept);
        }
    }

    public static void logAllAlarms(Context context) {
        for (Alarm alarm : loadAllAlarms(context)) {
            Log.d(TAG, "alarm " + alarm.id + " at " + alarm.timeMs + " for " + (alarm.element != null ? alarm.element.getTitle() : null));
        }
    }
}
