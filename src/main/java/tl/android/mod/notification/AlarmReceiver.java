/*
 * Turns a fired reminder broadcast into a high-priority notification, titled with the channel
 * number and name and carrying the program title. It then drops that alarm from AlarmScheduler's
 * stored list so the reminder screen no longer shows it.
 */
package tl.android.mod.notification;

import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import androidx.core.app.NotificationCompat;

import tl.android.mod.R;
import tl.android.mod.model.Element;
import tl.android.mod.model.Program;
import tl.android.mod.ui.NotificationHelper;

/**
 * Receives the reminder alarm set by AlarmScheduler: posts a notification naming the channel and
 * the program, and drops the alarm from the stored list.
 */
public class AlarmReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        // A missing id extra falls back to 0, which then serves as both the notification id and
        // the request code.
        int id = intent.getIntExtra(AlarmScheduler.EXTRA_ID, 0);
        Element element = intent.getParcelableExtra(AlarmScheduler.EXTRA_ELEMENT);
        // Without the program there is nothing to name, so no notification is posted and the
        // stored alarm stays in place.
        if (element == null) {
            return;
        }
        // This may be null, and the text line is then empty.
        Program program = element.getCurrentProgram();
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        manager.createNotificationChannel(NotificationHelper.createReminderChannel());
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, "reminder_permission_channel")
                .setSmallIcon(R.mipmap.ic_notification)
                .setContentTitle(element.channelNumber + " " + element.getTitle())
                .setContentText(program != null ? program.getTitle() : "")
                .setPriority(NotificationCompat.PRIORITY_HIGH)
                .setAutoCancel(true);
        // getLaunchIntentForPackage can return null, and the notification is then posted without a
        // tap action.
        if (launch != null) {
            builder.setContentIntent(PendingIntent.getActivity(context, id, launch, PendingIntent.FLAG_IMMUTABLE));
        }
        manager.notify(id, builder.build());
        // removeAlarm matches on id alone, so the time passed here plays no part.
        AlarmScheduler.removeAlarm(context, new Alarm(id, 0, element));
    }
}
