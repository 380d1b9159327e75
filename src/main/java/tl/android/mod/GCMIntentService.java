/*
 * Handles Google Cloud Messaging callbacks. Registration, unregistration, deleted-message and
 * error events are only logged. Each incoming message is stored in lastMessage and shown as a
 * notification that opens MainActivity. The static saveDeviceToken sends the token, device type,
 * OS version, device name and area to a provisioning server as query parameters of an HTTP GET,
 * URL-encoding all of them except the device type.
 */
package tl.android.mod;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Build;
import android.util.Log;

import com.google.android.gcm.GCMBaseIntentService;
import com.google.android.gcm.GCMRegistrar;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

import org.apache.http.HttpResponse;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.util.EntityUtils;

import tl.android.mod.corelib.tlResource.tl_resource;
import tl.android.mod.ui.MainActivity;

public class GCMIntentService extends GCMBaseIntentService {

	/**
	 * A fixed id, so each new message replaces the previous notification instead of adding
	 * another.
	 */
	public static int notificationId = 5487;
	/**
	 * Text of the most recent message, or null if it arrived without a message extra.
	 */
	public static String lastMessage = "";
	Context context;

	public GCMIntentService() {
		// The string given to the base class is the sender id it registers with.
		super("YOUR_GCM_SENDER_ID");
	}
	
	/**
	 * Method called on device registered
	 **/
	@Override
	protected void onRegistered(Context context, String registrationId) {
		Log.i("GCMIntentService", "Device registered: regId = " + registrationId);
		Log.i("GCMIntentService", getString(R.string.gcm_registered));
	}

	/**
	 * Method called on device unregistered
	 * */
	@Override
	protected void onUnregistered(Context context, String registrationId) {
		Log.i("GCMIntentService", "Device unregistered");
		Log.i("GCMIntentService", getString(R.string.gcm_unregistered));
		// Only adds a log line when the device is not marked as registered on the server. Nothing
		// else happens either way.
		if (!GCMRegistrar.isRegisteredOnServer(context)) {
			Log.i("GCMIntentService", "Ignoring unregister callback");
		}
	}

	/**
	 * Method called on receiving a new message
	 * */
	@Override
	protected void onMessage(Context context, Intent intent) {
		this.context = context;
		String message = intent.getStringExtra("message");
		
		lastMessage = message;

		NotificationManager nm = (NotificationManager) this
				.getSystemService(Context.NOTIFICATION_SERVICE);

	    // The ticker is MOD followed directly by the message, e.g. MODHello. A missing extra gives
	    // MODnull.
	    CharSequence tickerText = "MOD" + message;
	    CharSequence contentTitle = "MOD";
	    CharSequence contentText = message;
	    int icon = R.drawable.mod_logo;
	    long when = System.currentTimeMillis();

	    Intent contentIntent;
	    PendingIntent pendingContentIntent;
	    
	    // Screens of size large or above count as tablets.
	    boolean ISTABLET = (this.context.getResources().getConfiguration().screenLayout 
                & Configuration.SCREENLAYOUT_SIZE_MASK) >=
                 Configuration.SCREENLAYOUT_SIZE_LARGE;
        if(ISTABLET){
        	contentIntent = new Intent(this, MainActivity.class);
		    // FLAG_IMMUTABLE prevents whoever fires the pending intent from filling in or altering
		    // it.
		    pendingContentIntent = PendingIntent.getActivity(this, 0, contentIntent, PendingIntent.FLAG_IMMUTABLE);
        }else{
        	contentIntent = new Intent(this, MainActivity.class);
		    pendingContentIntent = PendingIntent.getActivity(this, 0, contentIntent, PendingIntent.FLAG_IMMUTABLE);
        }
	    
	    // Auto-cancel removes the notification once it is tapped.
	    Notification notification = new Notification.Builder(context).setSmallIcon(icon).setTicker(tickerText)
	    		.setWhen(when).setAutoCancel(true).setContentTitle(contentTitle)
	    		.setContentText(contentText).setContentIntent(pendingContentIntent).build();
	    
	    nm.notify(notificationId, notification);
	}

	/**
	 * Method called on receiving a deleted message
	 * */
	@Override
	protected void onDeletedMessages(Context context, int total) {
		Log.i("GCMIntentService", "Received deleted messages notification");
		// The number of deleted messages is formatted into the string resource.
		String message = getString(R.string.gcm_deleted, total);
		Log.i("GCMIntentService", message);
	}

	/**
	 * Method called on Error
	 * */
	@Override
	public void onError(Context context, String errorId) {
		Log.i("GCMIntentService", "Received error: " + errorId);
		Log.i("GCMIntentService", getString(R.string.gcm_error, errorId));
	}

	@Override
	protected boolean onRecoverableError(Context context, String errorId) {
		// log message
		Log.i("GCMIntentService", "Received recoverable error: " + errorId);
		Log.i("GCMIntentService", getString(R.string.gcm_recoverable_error,
				errorId));
		// Returns the base class result, which decides whether registration is retried.
		return super.onRecoverableError(context, errorId);
	}
	
	   /**
	    * tl_resource.context must be set before the call, since the is_tablet resource is read
	    * through it. The request is a blocking network call, so it cannot run on the main thread.
	    */
	   public static void saveDeviceToken(String deviceToken) {
	        
		   
		    	String deviceType = tl_resource.context.getResources().getBoolean(R.bool.is_tablet) ? "androidpad" : "androidphone";
		        String osVersion = Build.VERSION.RELEASE;
		        
		        // The token is sent as both device id and token id. A null token becomes deviceid
		        // in one slot and, through encodeParam, the text null in the other.
		        String deviceID = (deviceToken != null)? deviceToken : "deviceid";
		        osVersion = (osVersion != null)? osVersion : "osversion";
		        String area =  tl_resource.area;
		        // A null area is sent as NULL.
		        area = (area != null)? area : "NULL";
		        
		        String url = "https://provision.example/nsManager/saveDeviceToken.php?deviceID=%s&tokenID=%s&deviceType=%s&deviceOS=%s&bundleID=tl.android.mod&deviceName=%s&area=%s";

		        // The device type is inserted unencoded because it is always androidpad or
		        // androidphone.
		        String PostUrl = String.format(url, encodeParam(deviceID), encodeParam(deviceToken), deviceType, encodeParam(osVersion), encodeParam(tl_resource.deviceName), encodeParam(area));
				
		        HttpClient client = new DefaultHttpClient();
				HttpGet post = new HttpGet(PostUrl);
		        // Protocol and I/O errors are only printed, and the connection manager is shut
		        // down in every case.
		        try {
		            HttpResponse response = client.execute(post);
		            String result = EntityUtils.toString(response.getEntity(), "UTF-8");
		            byte b[] = result.getBytes();
		            result = new String(b, "UTF-8");
		            
		        } catch (ClientProtocolException e) {
		            e.printStackTrace();
		        } catch (IOException e) {
		            e.printStackTrace();
		        } finally {
		            client.getConnectionManager().shutdown();
		        }

		    
	}  

	/**
	 * String.valueOf turns null into the text null before encoding, and the raw text is returned
	 * if UTF-8 is unsupported. For example, a b&c encodes to a+b%26c.
	 */
	private static String encodeParam(String value) {
		String text = String.valueOf(value);
		try {
			return URLEncoder.encode(text, "UTF-8");
		} catch (UnsupportedEncodingException e) {
			return text;
		}
	}

}
