/*
 * Receives Firebase Cloud Messaging messages and turns them into system notifications.
 * onMessageReceived takes the title and body from the notification payload, or else from the data
 * keys "title" and "body". If the data map is non-empty, it parses its "parameter" JSON and uses
 * "actionType" to pick a target activity, putting ids into a Bundle stored under the extra
 * "bundle". If the data is empty, it opens MainActivity. showNotification wraps the target in a
 * back stack under MainActivity, ensures the channel exists and posts the notification under a
 * fresh id.
 */
package tl.android.mod.fcm;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.core.app.NotificationCompat;
import androidx.core.app.TaskStackBuilder;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import java.util.Date;
import java.util.Map;
import java.util.Objects;

import org.json.JSONObject;

import tl.android.mod.R;
import tl.android.mod.notification.NotificationId;
import tl.android.mod.ui.CategoryActivity;
import tl.android.mod.ui.ChannelDetailActivity;
import tl.android.mod.ui.GoWebsiteActivity;
import tl.android.mod.ui.InstantNewsDetailActivity;
import tl.android.mod.ui.MainActivity;
import tl.android.mod.ui.PlayerActivity;
import tl.android.mod.ui.VideoDetailActivity;

public class FcmMessagingService extends FirebaseMessagingService {

    /**
     * A null intent means open MainActivity. The target is always placed on top of a MainActivity
     * entry, so pressing back from it returns to the main screen rather than leaving the app.
     */
    public final void showNotification(String title, String message, Intent intent) {
        Intent notificationIntent;
        if (intent == null) {
            notificationIntent = new Intent(this, MainActivity.class);
        } else {
            notificationIntent = intent;
        }
        // CLEAR_TOP makes an existing instance of the target come to the front, and any activities
        // above it in the task are removed.
        notificationIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        TaskStackBuilder taskBuilder = TaskStackBuilder.create(this);
        taskBuilder.addNextIntentWithParentStack(new Intent(this, MainActivity.class));
        taskBuilder.addNextIntent(notificationIntent);

        // request code derived from the current time
        int code = (int) (new Date().getTime() % 10000);
        // The request code is 0 to 9999; for example, a clock ending in ...123456 ms gives 3456.
        // ONE_SHOT lets the intent fire only once, and IMMUTABLE is required by recent Android
        // versions for PendingIntents.
        PendingIntent pendingIntent = taskBuilder.getPendingIntent(code,
                PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_IMMUTABLE);

        // TextUtils.isEmpty also handles null, which getTitle can return, so such messages fall
        // back to the app name.
        String ticker = TextUtils.isEmpty(title) ? this.getString(R.string.app_name) : title;

        String CHANNEL_ID = getString(R.string.default_notification_channel_id);
        Uri defaultSoundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
        NotificationCompat.Builder builder = new NotificationCompat.Builder(this, CHANNEL_ID);
        builder.setSmallIcon(R.mipmap.ic_notification);
        builder.setContentTitle(ticker);
        builder.setContentText(message);
        builder.setAutoCancel(true);
        builder.setSound(defaultSoundUri);
        builder.setContentIntent(pendingIntent);

        NotificationManager mNotificationManager = (NotificationManager)
                this.getSystemService(Context.NOTIFICATION_SERVICE);

        // Channels exist only on Android O and later. Creating one that already exists keeps the
        // user's settings, so calling this on every notification is harmless.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel notificationChannel = new NotificationChannel(CHANNEL_ID, getString(R.string.app_name), NotificationManager.IMPORTANCE_DEFAULT);
            mNotificationManager.createNotificationChannel(notificationChannel);
        }

        // each notification gets a new id so earlier ones are not overwritten
        mNotificationManager.notify(NotificationId.counter.incrementAndGet(), builder.build());
    }

    @Override
    public final void onMessageReceived(RemoteMessage remoteMessage) {
        super.onMessageReceived(remoteMessage);

        Objects.toString(remoteMessage.getData());
        Objects.toString(remoteMessage.getNotification());

        String title = "";
        String message = "";

        if(remoteMessage.getData() != null){
            for(String key: remoteMessage.getData().keySet()){
                remoteMessage.getData().get(key);
                String value = remoteMessage.getData().get(key);
            }
        }

        // The title and the body are each chosen separately. When a notification payload is
        // present, its values win even if they are null, and the data keys are then ignored.
        if(remoteMessage.getNotification() != null){
            title = remoteMessage.getNotification().getTitle();
        } else if(remoteMessage.getData()!= null && remoteMessage.getData().containsKey("title")){
            title = remoteMessage.getData().get("title");
        }
        if(remoteMessage.getNotification() != null){
            message = remoteMessage.getNotification().getBody();
        }else if(remoteMessage.getData()!= null && remoteMessage.getData().containsKey("body")){
            message = remoteMessage.getData().get("body");

        }

        // Data with entries but no usable "parameter", an unknown actionType, or actionType "0"
        // posts no notification at all. Only an empty data map reaches the default MainActivity
        // notification.
        if(remoteMessage.getData().size() > 0){
            Map<String,String> map = remoteMessage.getData();
            if (map.containsKey("parameter")) {
                if (!TextUtils.isEmpty(map.get("parameter"))) {
                    try {
                        // Any parsing or lookup failure inside this block is caught below and
                        // drops the notification.
                        JSONObject json = new JSONObject(map.get("parameter"));
                        // Both "actionType" and "categoryStyle" are read with getString, which
                        // throws when a key is absent. So every branch needs both keys present in
                        // the parameter JSON.
                        json.getString("actionType");
                        json.getString("categoryStyle");
                        switch(json.getString("actionType")){
                            case "3": // Live
                                // "notificationId" is also read with getString, so a message
                                // without it shows nothing even when contentPk is present.
                                if(json.has("contentPk") && !TextUtils.isEmpty(json.getString("contentPk"))) {
                                    String notificationId = json.getString("notificationId");
                                    String contentId = json.getString("contentPk");
                                    int titleOverride = PlayerActivity.DEFAULT_VALUE;

                                    Intent intent = new Intent(this, PlayerActivity.class);

                                    Bundle bd = new Bundle();
                                    bd.putString("notification_id", notificationId);
                                    bd.putString("content_id", contentId);
                                    intent.putExtra("bundle", bd);
                                    showNotification(title, message, intent);
                                }
                                break;
                            case "2": // VOD
                                // Both productId and categoryStyle must be non-empty. They go into
                                // the Bundle as product_id and category_style, alongside
                                // notification_id.
                                if(json.has("productId") && !TextUtils.isEmpty(json.getString("productId"))
                                        && json.has("categoryStyle") && !TextUtils.isEmpty(json.getString("categoryStyle")) ) {
                                    String productId = json.getString("productId");
                                    String categoryStyle = json.getString("categoryStyle");
                                    String notificationId = json.getString("notificationId");

                                    boolean fromDeepLink = VideoDetailActivity.returningFromPlayer;

                                    Intent intent = new Intent(this, VideoDetailActivity.class);

                                    Bundle bd = new Bundle();
                                    bd.putString("product_id", productId);
                                    bd.putString("category_style", categoryStyle);
                                    bd.putString("notification_id", notificationId);
                                    intent.putExtra("bundle", bd);
                                    showNotification(title, message, intent);
                                }
                                break;
                            case "4": // Category
                                // menuId is passed as menu_id together with notification_id, and a
                                // missing notificationId throws.
                                if(json.has("menuId") && !TextUtils.isEmpty(json.getString("menuId"))) {
                                    String menuId = json.getString("menuId");
                                    String notificationId = json.getString("notificationId");
                                    String titleOverride = CategoryActivity.titleOverride;

                                    Intent intent = new Intent(this, CategoryActivity.class);

                                    Bundle bd = new Bundle();
                                    bd.putString("menu_id", menuId);
                                    bd.putString("notification_id", notificationId);
                                    intent.putExtra("bundle", bd);
                                    showNotification(title, message, intent);
                                }
                                break;
                            case "0": // No support
                                break;
                            case "5": // News
                                // News passes only functionId, under the key "id". No
                                // notificationId is read, so its absence does not block this
                                // branch.
                                if(json.has("functionId") && !TextUtils.isEmpty(json.getString("functionId"))) {
                                    String functionId = json.getString("functionId");
                                    int titleOverride = InstantNewsDetailActivity.defaultValue;

                                    Intent intent = new Intent(this, InstantNewsDetailActivity.class);

                                    Bundle bd = new Bundle();
                                    bd.putString("id", functionId);
                                    intent.putExtra("bundle", bd);
                                    showNotification(title, message, intent);
                                }
                                break;
                            case "6": // Channel
                                // Channel passes only content_id. Unlike case "3", this branch
                                // does not need notificationId.
                                if(json.has("contentPk") && !TextUtils.isEmpty(json.getString("contentPk"))) {
                                    String contentId = json.getString("contentPk");
                                    int titleOverride = ChannelDetailActivity.DEFAULT_VALUE;

                                    Intent intent = new Intent(this, ChannelDetailActivity.class);

                                    Bundle bd = new Bundle();
                                    bd.putString("content_id", contentId);
                                    intent.putExtra("bundle", bd);
                                    showNotification(title, message, intent);
                                }
                                break;
                            case "1": // Web
                                // "link" is read without a has check, so a missing link throws. An
                                // empty link skips the notification.
                                if(!TextUtils.isEmpty(json.getString("link"))) {
                                    String url = json.getString("link");
                                    String notificationId = json.getString("notificationId");
                                    int type  = GoWebsiteActivity.initialValue;

                                    Intent intent = new Intent(this, GoWebsiteActivity.class);

                                    Bundle bd = new Bundle();
                                    bd.putString("url", url);
                                    bd.putString("notification_id", notificationId);
                                    intent.putExtra("bundle", bd);
                                    showNotification(title, message, intent);
                                }
                                break;
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        }else{
            showNotification(title, message, null);
        }
    }


}
