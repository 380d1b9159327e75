package tl.android.mod.notification;

import android.content.Context;

import java.util.concurrent.atomic.AtomicInteger;

/**
 * Ids for notifications and reminder alarms; each call gives a new one.
 */
public class NotificationId {
    public static final AtomicInteger counter = new AtomicInteger((int) (System.currentTimeMillis() / 1000L % 100000L));

    public static int nextId(Context context) {
        return counter.incrementAndGet();
    }
}
