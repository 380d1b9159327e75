/*
 * Keeps subscriber and device values in static fields and moves them to and from the private
 * "resource_data" preferences; context must be set before either method is called.
 */
package tl.android.mod.corelib.tlResource;

import android.content.Context;
import android.content.SharedPreferences;

public abstract class tl_resource {
	public static Context context;
	
	public static String subscriberId = "";
	public static String area = "";
	public static String equipmentId = "";
	public static String stbEquipmentId = "";
	public static String stbPlatformId = "";
	public static String deviceName = "";
	public static String atok = "";
	
	/**
	 * Missing keys load as "", so the fields are never null after loading.
	 */
	public static void loadPreferences(){
		 SharedPreferences reference = context.getSharedPreferences("resource_data", Context.MODE_PRIVATE);
		 subscriberId = reference.getString("subscriberID", "");
		 area = reference.getString("AREA", "");
		 equipmentId = reference.getString("equipmentID", "");
		 stbEquipmentId = reference.getString("STBEquipmentID", "");
		 stbPlatformId = reference.getString("STBPlatformID", "");
		 deviceName = reference.getString("DeviceName", "");
		 atok = reference.getString("ATOK", "");
	}
	
	/**
	 * Returns null when the marker key is absent, which tlResource_api.init treats as a first run.
	 */
	public static String getResourceData(){
		SharedPreferences reference = context.getSharedPreferences("resource_data", Context.MODE_PRIVATE);
		String rd = reference.getString("resource_data", null);
		return rd;
	}
}
