/*
 * Saves an alarm for a programme ten minutes ahead, then sends the reminder broadcast with the
 * alarm's id and element as extras. It waits for the notification manager to hold one notification
 * and finds it under the alarm's id 42. The test checks that notification's channel, title and
 * text, and expects the stored alarms to be empty afterwards.
 */
package tl.android.mod.notification;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import com.google.gson.Gson;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import tl.android.mod.Await;
import tl.android.mod.model.Element;

/** The reminder broadcast (as AlarmScheduler sets it) posts a notification and drops the stored alarm. */
@RunWith(RobolectricTestRunner.class)
public class AlarmReceiverTest {
    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void reminderBroadcastPostsNotification() {
        // Epoch seconds, ten minutes from now. The programme ends 1800 s (30 minutes) later.
        long start = System.currentTimeMillis() / 1000 + 600;
        Element element = new Gson().fromJson("{\"contentPk\":\"CH001\",\"channelNumber\":\"1\",\"title\":\"News One\","
                + "\"programInfo\":[{\"programName\":\"Morning News\",\"startTime\":\"" + start + "\",\"endTime\":\"" + (start + 1800) + "\"}]}", Element.class);
        // 42 is the id the notification is expected under, as getNotification(42) checks below.
        Alarm alarm = new Alarm(42, System.currentTimeMillis(), element);
        // Saved before the broadcast, so the empty alarm list at the end shows that the receiver
        // removed it.
        AlarmScheduler.saveAlarm(context, alarm);

        // Setting the package limits delivery to this app's own receivers.
        context.sendBroadcast(new Intent(AlarmScheduler.ACTION_ALARM).setPackage(context.getPackageName())
                .putExtra(AlarmScheduler.EXTRA_ID, alarm.id).putExtra(AlarmScheduler.EXTRA_ELEMENT, element));
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        Await.until(() -> shadowOf(manager).size() == 1);

        Notification n = shadowOf(manager).getNotification(42);
        assertEquals("reminder_permission_channel", n.getChannelId());
        // The title joins the channel number and channel title with a space ("1" + "News One").
        // The text is the programme name.
        assertEquals("1 News One", shadowOf(n).getContentTitle().toString());
        assertEquals("Morning News", shadowOf(n).getContentText().toString());
        assertTrue(AlarmScheduler.loadAllAlarms(context).isEmpty());
    }
}
