/*
 * Robolectric test that gives the messaging service a data message whose parameter JSON asks for a
 * VOD action. It then reads the posted notifications from the shadow notification manager and
 * expects exactly one, titled from the data. Its content intent must target the video detail
 * screen and carry the product id, category style and notification id in a bundle extra.
 */
package tl.android.mod.fcm;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import com.google.firebase.messaging.RemoteMessage;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import tl.android.mod.ui.VideoDetailActivity;

/** A VOD push (actionType 2) posts a notification that opens the product's detail page. */
@RunWith(RobolectricTestRunner.class)
public class FcmMessagingServiceTest {

    @Test
    public void vodPushOpensVideoDetail() {
        Context context = RuntimeEnvironment.getApplication();
        // The parameter value is a JSON string: actionType 2 marks the VOD push, and productId,
        // categoryStyle and notificationId are the values checked below.
        RemoteMessage message = new RemoteMessage.Builder("sender@fcm.googleapis.com")
                .addData("title", "New film")
                .addData("body", "Now on demand")
                .addData("parameter", "{\"actionType\":\"2\",\"categoryStyle\":\"3\",\"productId\":\"P100\",\"notificationId\":\"N7\"}")
                .build();

        Robolectric.setupService(FcmMessagingService.class).onMessageReceived(message);

        NotificationManager nm = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        assertEquals(1, shadowOf(nm).getAllNotifications().size());
        Notification n = shadowOf(nm).getAllNotifications().get(0);
        assertEquals("New film", shadowOf(n).getContentTitle().toString());
        // getSavedIntent returns the intent wrapped by the pending intent that the service set as
        // contentIntent.
        Intent target = shadowOf(n.contentIntent).getSavedIntent();
        assertEquals(VideoDetailActivity.class.getName(), target.getComponent().getClassName());
        // The JSON fields come back inside the "bundle" extra under snake_case keys, so productId
        // P100 is read as product_id.
        assertEquals("P100", target.getBundleExtra("bundle").getString("product_id"));
        assertEquals("3", target.getBundleExtra("bundle").getString("category_style"));
        assertEquals("N7", target.getBundleExtra("bundle").getString("notification_id"));
    }
}
