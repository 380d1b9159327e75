/*
 * Hands out increasing ids, and keeps the last one in SharedPreferences when a context is given,
 * so ids keep rising across restarts.
 */
package tl.android.mod.notification;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.concurrent.atomic.AtomicInteger;

/**
 * Ids for notifications and reminder alarms; each call gives a new one.
 */
public class NotificationId {
    /**
     * Seeded from the current seconds modulo 100000, so it starts between 0 and 99999.
     */
    public static final AtomicInteger counter = new AtomicInteger((int) (System.currentTimeMillis() / 1000L % 100000L));

    private static final String PREFS_NAME = "notification_id";
    private static final String KEY_LAST_ID = "last_id";

    public static synchronized int nextId(Context context) {
        if (context == null) {
            return counter.incrementAndGet();
        }
        SharedPreferences prefs = context.getApplicationContext()
                .getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        // Takes the larger of the stored and in-memory values, so stored 500 and counter 42 give
        // 501. commit then writes it synchronously.
        int next = Math.max(prefs.getInt(KEY_LAST_ID, counter.get()), counter.get()) + 1;
        counter.set(next);
        prefs.edit().putInt(KEY_LAST_ID, next).commit();
        return next;
    }
}
