/*
 * Reads one named field from one record of the reminder or favorite lists, where each record is a
 * JSON object stored as a string in a JSON array. Both lookups return null unless enabled is true,
 * and also when the index is not below the list length, the field name is unknown or the JSON
 * cannot be parsed. MyHandler runs on the main looper and, on message 1, opens the tl_qrCode
 * activity using the static context, which must be set before such a message is handled.
 */
package tl.android.mod.corelib.api;

import android.app.AlarmManager;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import org.json.JSONException;
import org.json.JSONObject;

import tl.android.mod.corelib.qrcode.tl_qrCode;
import tl.android.mod.corelib.tl_nsData.tl_Reminds;
import tl.android.mod.corelib.tl_nsData.tl_rmMyFavorites;

public abstract class tlNsData_api {
	public static boolean ready = false;
	public static Context context;
	public static boolean enabled = false;
	public static boolean busy = false;
	public static AlarmManager alarmManager;
	public static String cachedResult;
	public static final MyHandler handler;

	static {
		handler = new MyHandler(Looper.getMainLooper());
	}

	/**For RemindMySelf**/
	public static String getReminderValue(int Index, String rmField){
		// Stays null in every failure path, so callers cannot tell a disabled module from a
		// missing field.
		String rmFieldValue = null;
		if (enabled){
			int length = 0;
			busy = true;
			length = tl_Reminds.remindArray.length();
			if (busy){
				busy = false;
				int i;
				//check param
				//valid Index
				if(length > Index){
					// Linear search leaves i at the matching field's position; if none matches, i
					// equals the array length.
					for(i=0;i<tl_Reminds.reminderFields.length;i++)  {
						if (tl_Reminds.reminderFields[i].equals(rmField))
							break;
					}
					//field not found
					if(i>=tl_Reminds.reminderFields.length){
						return rmFieldValue;			
					}
					//Extracting  from jsonArray
					try {
						// The record string is parsed on each call; a missing field makes
						// getString throw, which is caught so null is returned.
						JSONObject obj = new JSONObject(tl_Reminds.remindArray.getString(Index));
						rmFieldValue = obj.getString(tl_Reminds.reminderFields[i]);
					}catch (JSONException e) {
						e.printStackTrace();
					}
				}
			}
		}
		return rmFieldValue;
	}

	/**
	 * Bound to the main looper so handleMessage runs on the UI thread and can start an activity.
	 */
	public static class MyHandler extends Handler {  
		private MyHandler(Looper looper) {
			super(looper);
		}

		@Override
		public final void handleMessage(Message msg) {
			switch(msg.what){
			// CLEAR_TOP is set on the intent; message codes other than 1 are ignored.
			case 1:
				Intent intent = new Intent();
				intent.setClass(context, tl_qrCode.class);
				intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				context.startActivity(intent);
				break;
			}
		}
	}

	/**For Favorites**/
	public static String getFavoriteValue(int Index, String fvField){
		String favortiesValue = null;
		if (enabled){
			int length = 0;
			busy = true;
			length = tl_rmMyFavorites.favoritesArray.length();
			if (busy){
				busy = false;
				int i;
				//check param
				//valid Index
				if(length > Index){
					// Only the first three entries of favoriteFields are searched, so a field at
					// index 3 or later counts as not found.
					for(i=0;i<3;i++)  {
						if (tl_rmMyFavorites.favoriteFields[i].equals(fvField))
							break;
					}
					//field not found
					if(i>=3){
						return favortiesValue;			
					}
					//Extracting  from jsonArray
					try {
						JSONObject obj = new JSONObject(tl_rmMyFavorites.favoritesArray.getString(Index));
						favortiesValue = obj.getString(tl_rmMyFavorites.favoriteFields[i]);
					}catch (JSONException e) {
						e.printStackTrace();
					}
				}
			}
		}
		return favortiesValue;
	}
}
