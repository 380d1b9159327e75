/*
 * Static helpers that build notification channels and a foreground-service PendingIntent, and
 * register broadcast receivers, so callers get fixed importance levels and flags without repeating
 * them. Channels are only constructed here. The caller must still create them with the
 * notification manager. setPrivateOnLockscreen and enableVibration change a channel object, so
 * they have to run before that creation, because once a channel exists the system keeps its
 * behaviour settings.
 */
package tl.android.mod.ui;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

public abstract class NotificationHelper {

    /**
     * The channel id is fixed, so every call describes the same channel. Importance 4 equals
     * NotificationManager.IMPORTANCE_HIGH.
     */
    public static NotificationChannel createReminderChannel() {
        return new NotificationChannel(
            "reminder_permission_channel",
            "提醒權限",
            4 // high: 可彈窗（Heads-up）
        );
    }

    /**
     * Importance 3 equals NotificationManager.IMPORTANCE_DEFAULT, which makes a sound but does not
     * pop up. The name is fixed and only the id comes from the caller.
     */
    public static NotificationChannel createBackgroundChannel(String channelId) {
        return new NotificationChannel(
            channelId,
            "背景服務",
            3 // default
        );
    }

    /**
     * Same default importance as the background channel, but the caller chooses both the id and
     * the name.
     */
    public static NotificationChannel createChannel(String channelId, String channelName) {
        return new NotificationChannel(
            channelId,
            channelName,
            3 // default
        );
    }

    /**
     * FLAG_IMMUTABLE prevents whoever fires the intent from changing its extras.
     * FLAG_CANCEL_CURRENT first cancels any live PendingIntent with the same intent and
     * requestCode, so the new extras are used and earlier holders can no longer fire the old one.
     */
    public static PendingIntent createForegroundServiceIntent(Context context, int requestCode, Intent intent) {
        return PendingIntent.getForegroundService(
            context,
            requestCode,
            intent,
            PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_CANCEL_CURRENT
        );
    }

    public static void setPrivateOnLockscreen(NotificationChannel channel) {
        channel.setLockscreenVisibility(Notification.VISIBILITY_PRIVATE);
    }

    public static void registerReceiverCompat(Context ctx, BroadcastReceiver r, IntentFilter f) {
        // RECEIVER_EXPORTED lets broadcasts sent by other apps reach this receiver, not only those
        // sent by this app.
        ctx.registerReceiver(r, f, Context.RECEIVER_EXPORTED);
    }

    public static void registerSearchReceiver(SearchActivity activity,
                                              BroadcastReceiver r,
                                              IntentFilter f) {
        activity.registerReceiver(r, f, Context.RECEIVER_EXPORTED);
    }

    public static void enableVibration(NotificationChannel channel) {
        channel.enableVibration(true);
    }
}
