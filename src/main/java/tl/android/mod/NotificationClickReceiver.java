/*
 * Handles a broadcast by opening the URI it carries in whichever activity can view that data.
 */
package tl.android.mod;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import tl.android.mod.ui.MainActivity;

public class NotificationClickReceiver extends BroadcastReceiver {
	@Override
	public void onReceive(Context context, Intent intent) {
		Intent mainIntent = new Intent(context, MainActivity.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

		// A receiver's context is not an activity, so starting an activity from it needs the
		// new-task flag or Android throws an exception.
		Intent fileIntent = new Intent(Intent.ACTION_VIEW).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		fileIntent.setData(intent.getData());

		// Open the notification's data in a viewer
		context.startActivity(fileIntent);
	}
}
