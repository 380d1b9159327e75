/*
 * Starts the tl_resource module: marks it active, gives it a context, and then either seeds the
 * "resource_data" preference file from tl_resource's current field values or loads those fields
 * back from it. getDeviceModel and getAndroidId return real values only after init has run.
 */
package tl.android.mod.corelib.tlResource.api;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;
import android.provider.Settings;

import tl.android.mod.corelib.tlResource.tl_resource;

public abstract class tlResource_api {
	public static boolean active = false;

	public static void init(Context context){
		active = true;
		tl_resource.context = context;

		String rd = tl_resource.getResourceData();
		
		//check last time executed tvap exist or not
		rd = tl_resource.getResourceData();
		//if resource_data not exist, or if last time tvap unsual exists...
		if(rd == null || !rd.equals("Active")){
			SharedPreferences reference = tl_resource.context.getSharedPreferences("resource_data", Context.MODE_PRIVATE);
			SharedPreferences.Editor tvap = reference.edit();
			tvap.clear();
			//insert the resource data
			
			tvap.putString("resource_data", "Active");
			tvap.putString("MODVersionID", "0.1" );
			tvap.putString("subscriberID", tl_resource.subscriberId);
			tvap.putString("AREA", tl_resource.area);
			tvap.putString("equipmentID", tl_resource.equipmentId);
			tvap.putString("STBEquipmentID", tl_resource.stbEquipmentId);
			tvap.putString("STBPlatformID", tl_resource.stbPlatformId);
			tvap.putString("DeviceName", tl_resource.deviceName);
			tvap.putString("ATOK", tl_resource.atok);

			// commit writes synchronously, so the marker is readable right after init returns.
			tvap.commit();
		}else{
			//exists
			tl_resource.loadPreferences();
		}
		rd = tl_resource.getResourceData();
	}
	
	public static String getDeviceModel(){
		if(active){
			String model = Build.MODEL;
			// Spaces are removed, e.g. "Pixel 7" becomes "Pixel7"; before init a fixed message
			// string is returned instead.
			String modelPure = model.replace(" ", "");
			return modelPure;
		}
		return "尚未啟動 tlResource模組";
	}
	
	public static String getAndroidId(){
		if(active){
			return Settings.Secure.getString(tl_resource.context.getContentResolver(), Settings.Secure.ANDROID_ID);
		}
		return "";
	}

}
