/*
 * Gathers device, network, location, carrier and screen details and formats each as a key=value
 * fragment for ad requests. getConnectionPara is the main entry: it fills one DeviceDo by querying
 * system services in a fixed series of independent try blocks, so a failure in one section falls
 * back to a default for that field without stopping the rest. getBrandId and getTcnSt turn raw
 * brand and operator names into short codes for it. getDeviceName, getScreenHeight and getNetWork
 * are standalone helpers that read the same platform sources.
 */
package com.velvozo.ad;

import java.util.List;

import android.app.UiModeManager;
import android.content.Context;
import android.content.res.Configuration;
import android.location.Location;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkInfo;
import android.net.NetworkInfo.State;
import android.os.Build;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.WindowManager;

/**
 * 取得系統訊息
 * 
 */

public class DeviceInfo {
	/**
	 * Holds one snapshot built by getConnectionPara; each String it sets already carries its key
	 * prefix, such as "w=1080", so callers can join them directly. Fields the method does not set
	 * keep their declared defaults, which for lat and lng is the bare "0".
	 */
	public class DeviceDo {
		public String lat="0";
		public String lng="0";
		public String net;
		public String appID;
		public String osID;
		public String deviceID;
		public String ipsID;
		public String versionNum;
		public Boolean isNetWork;
		public String deviceBrand;
		public String adID;
		public String nt;
		public String strTcn;
		public Boolean isNetWork1;
		public String screenWidth;
		public String screenHigh;
		public String dpi;
		public String osVer;
	}

	// Upper-cases the first letter of every whitespace-separated word
	private static String capitalize(String s) {
	    // Null or empty input is returned unchanged.
	    if (TextUtils.isEmpty(s)) {
	        return s;
	    }
	    char[] arr = s.toCharArray();
	    boolean capitalizeNext = true;
	    StringBuilder phrase = new StringBuilder();
	    for (char c : arr) {
	        // The flag stays set across non-letters, so leading digits or punctuation are copied
	        // and the next letter is the one capitalized: "1ab cd" becomes "1Ab Cd".
	        if (capitalizeNext && Character.isLetter(c)) {
	            phrase.append(Character.toUpperCase(c));
	            capitalizeNext = false;
	            continue;
	        } else if (Character.isWhitespace(c)) {
	            capitalizeNext = true;
	        }
	        phrase.append(c);
	    }
	    return phrase.toString();
	} 
	
	
	/**
	 * Avoids repeating the manufacturer when the model already begins with it (case-sensitive). In
	 * the other case only the manufacturer is capitalized: manufacturer "acme" with model "x1"
	 * gives "Acme x1", while model "acme x1" gives "Acme X1".
	 */
	public static String getDeviceName() {
	  String manufacturer = Build.MANUFACTURER;
	  String model = Build.MODEL;
	  if (model.startsWith(manufacturer)) {
	    return capitalize(model);
	  } else {
	    return capitalize(manufacturer) + " " + model;
	  }
	} 
	
	public static  int getScreenHeight(Context ctx){
		DisplayMetrics dm = new DisplayMetrics();
		((WindowManager)ctx.getSystemService(ctx.WINDOW_SERVICE)).getDefaultDisplay().getMetrics(dm);
		int mHeightPixels = dm.heightPixels;  
		return mHeightPixels;
	}
	
	/**
	 * Build.BRAND is upper-cased before comparing, so matching ignores case; each listed brand
	 * maps to a fixed string from "2" to "13" and any other brand to "0", so the result is never
	 * null.
	 */
	public String getBrandId() {
		String MANUFACTURER = Build.BRAND.toUpperCase(); //抓品牌;
		if (MANUFACTURER.equals("HTC")) {
			return "2"; //HTC;
		} else if (MANUFACTURER.equals("SAMSUNG")) {
			return "3"; // SAMSUNG;
		} else if (MANUFACTURER.equals("SONY")) {
			return "4";  //SONY;
		} else if (MANUFACTURER.equals("ASUS")) {
			return "5"; //ASUS;
		} else if (MANUFACTURER.equals("LG")) {
			return "6"; //LG;
		} else if (MANUFACTURER.equals("HUAWEI")) {
			return "7"; //HUAWEI;
		} else if (MANUFACTURER.equals("MI")) {
			return "8"; //MI
		} else if (MANUFACTURER.equals("INFOCUS")) {
			return "9"; //INFOCUS;
		} else if (MANUFACTURER.equals("OPPO")) {
			return "10"; //OPPO;
		} else if (MANUFACTURER.equals("NOKIA")) {
			return "11"; //NOKIA;
		} else if (MANUFACTURER.equals("MOTOROLA")) {
			return "12"; //Motorola;
		} else if (MANUFACTURER.equals("NEXUS")) {
			return "13"; //Nexus;
		} else {
			return "0"; // 其他品牌
		}
	}
	
	public DeviceDo getConnectionPara(Context ctx) {
		
		DeviceDo tempDeviceDo = new DeviceDo();
		
		try {
			
			LocationManager locationManager = (LocationManager) ctx
					.getSystemService(Context.LOCATION_SERVICE);
			// Providers are tried in list order; the first enabled one with a last known fix
			// supplies lat and lng and ends the loop. An enabled provider without a fix writes
			// zeros, which a later provider may overwrite. An exception, for example from a
			// missing location permission, sets both to zero.
			List<String> list = locationManager.getAllProviders();
			for (String s : list) {
			
				if (locationManager.isProviderEnabled(s)) {
					Location location = locationManager.getLastKnownLocation(s);
					
					if (location != null) {
						
						double lat = location.getLatitude();
						double lng = location.getLongitude();
						
						if (String.valueOf(lat) == null
								|| String.valueOf(lng) == null) {
							
							tempDeviceDo.lat = "lat=" + 0;
							tempDeviceDo.lng = "lng=" + 0;
						} else {
							tempDeviceDo.lat = "lat=" + String.valueOf(lat);
							tempDeviceDo.lng = "lng=" + String.valueOf(lng);
							break;
						}
					} else {
						
						tempDeviceDo.lat = "lat=" + 0;
						tempDeviceDo.lng = "lng=" + 0;
					}
				}

			}
			
		} catch (Exception ex) {
			
			tempDeviceDo.lat = "lat=" + String.valueOf(0);
			tempDeviceDo.lng = "lng=" + String.valueOf(0);
			

		}
	
		
		try {
			ConnectivityManager cm = (ConnectivityManager) ctx
					.getSystemService(Context.CONNECTIVITY_SERVICE);
			NetworkInfo gprsInfo = cm.getNetworkInfo(
					ConnectivityManager.TYPE_MOBILE);
			State gprs = gprsInfo != null ? gprsInfo.getState() : null;
			State wifi = cm.getNetworkInfo(
					ConnectivityManager.TYPE_WIFI).getState();
			
			// Mobile data takes precedence: "n=3" when mobile is connected or connecting, "n=2"
			// only when mobile is down and Wi-Fi is up, and "n=3" otherwise.
			if (gprs == State.CONNECTED || gprs == State.CONNECTING) {
				tempDeviceDo.net = "n=" + "3";
				
			} else if (wifi == State.CONNECTED || wifi == State.CONNECTING) {
				tempDeviceDo.net = "n=" + "2";
				
			}else { 
				tempDeviceDo.net = "n=" +"3";

			}
			
			// isNetWork follows the active network, independent of the mobile and Wi-Fi check
			// above; if an earlier call in this block throws, the catch sets only net and
			// isNetWork stays null.
			NetworkInfo networkInfo = cm.getActiveNetworkInfo();
		    if(networkInfo != null && networkInfo.isConnected()) {
		    	tempDeviceDo.isNetWork=true;
		    	
		    	
		    }else {
		    	tempDeviceDo.isNetWork=false;
		    }
		} catch (Exception e) {
			tempDeviceDo.net = "n=" + "3";
		}
		
		
		
		if (ctx.getPackageName() != null) {
			tempDeviceDo.appID = "appid=" + ctx.getPackageName();
		} else {
			tempDeviceDo.appID = "appid=" + 0;
		}
		
		tempDeviceDo.osID = "o=" + 6;
		
		
		try {
			UiModeManager uiModeManager = (UiModeManager) ctx
					.getSystemService(Context.UI_MODE_SERVICE);
			// "d=5" when the UI mode reports a television, "d=2" for any other mode, and "d=0" if
			// the service lookup fails.
			if (uiModeManager.getCurrentModeType() == Configuration.UI_MODE_TYPE_TELEVISION) {
				tempDeviceDo.deviceID = "d=" + 5;
			} else {
				tempDeviceDo.deviceID = "d=" + 2;
			}
		} catch (Exception ex) {
			tempDeviceDo.deviceID = "d=" + 0;
		}

		try {
			TelephonyManager tel = (TelephonyManager) ctx
					.getSystemService(Context.TELEPHONY_SERVICE);
			// getSimOperator gives the SIM operator's numeric code; a null value yields the bare
			// "i=".
			String ero_tw_code = tel.getSimOperator();// 466 92
			if (ero_tw_code != null) {// 取得電信業者 ero_tw_code
				tempDeviceDo.ipsID = "i=" + ero_tw_code;
			} else {
				tempDeviceDo.ipsID = "i=" + "";
			}
		} catch (Exception ex) {
			tempDeviceDo.ipsID = "i=";
		}
		
		tempDeviceDo.versionNum = "v=" + WebServiceDO.VERSION;

		/**
		 * 品牌
		 * */
		String myBrand = getBrandId();
		if (myBrand != null) {
			tempDeviceDo.deviceBrand = "dn=" + myBrand;
		} else {
			tempDeviceDo.deviceBrand = "dn=" + 0;
		}
		
		
		/**
		 * 取得螢幕長寬
		 * */
		DisplayMetrics dm = new DisplayMetrics();
		// This section and the dpi lookup below run outside any try block, so their exceptions
		// reach the caller.
		Display mDisplay =  ((WindowManager)ctx.getSystemService(ctx.WINDOW_SERVICE)).getDefaultDisplay();
		mDisplay.getMetrics(dm);
		
		
		
		if (String.valueOf(dm.widthPixels )!= null) {
			tempDeviceDo.screenWidth = "w=" + String.valueOf(dm.widthPixels);
		} else {
			tempDeviceDo.screenWidth = "w=" + 0;
		}
		
		if (String.valueOf(dm.heightPixels) != null) {
			tempDeviceDo.screenHigh = "h=" + String.valueOf(dm.heightPixels);
		} else {
			tempDeviceDo.screenHigh = "h=" + 0;
		}
		
		String mydpi = String.valueOf(ctx.getResources().getDisplayMetrics().densityDpi);
		
		if (mydpi != null) {
			tempDeviceDo.dpi="dip="+ mydpi;
		} else {
			tempDeviceDo.dpi ="dip="+0;
		}
		
		try {
			TelephonyManager tel = (TelephonyManager) ctx
					.getSystemService(Context.TELEPHONY_SERVICE);;
					
			String strTcn = getTcnSt(tel);
			if (strTcn != null) {
				// %S upper-cases the argument. If getTcnSt throws, for instance on a null operator
				// name, the catch sends "tcn=0".
				tempDeviceDo.strTcn =String.format("tcn=%S",strTcn);
			} else {
				tempDeviceDo.strTcn="tcn=" + "0";
			}
		} catch (Exception ex) {
			tempDeviceDo.strTcn ="tcn=0";
		}
		
		try {
			String myosver = Build.VERSION.RELEASE;
			if (myosver != null) {
				tempDeviceDo.osVer ="osVer="+ myosver;
			} else {
				tempDeviceDo.osVer="osVer=" + "0";
			}
		} catch (Exception ex) {
			tempDeviceDo.osVer ="osVer=0";
		}
	
		return tempDeviceDo;
	}
	
	
	
	/**
	 * Compares the operator's display name exactly and case-sensitively against a fixed list. Each
	 * match becomes a short code, two names sharing one code, and any other name becomes "0".
	 */
	public String getTcnSt(TelephonyManager tel) {
		
		String tcnSt;
		tcnSt = tel.getNetworkOperatorName();
		
		if (tcnSt.equals("遠傳電信")) {
			tcnSt = "FET";
		} else if (tcnSt.equals("台灣大哥大")) {
			tcnSt = "TCC";
		} else if (tcnSt.equals("中華電信")) {
			tcnSt = "CHT";
		} else if (tcnSt.equals("亞太電信")) {
			tcnSt = "APBW";
		} else if (tcnSt.equals("威寶電信")) {
			tcnSt = "VIBO";
		} else if (tcnSt.equals("TW Mobile")) {
			tcnSt = "TCC";
		}else{
			tcnSt = "0";
		}
		
		return tcnSt;
	}
	
	/**
	 * Returns the type name of the last CONNECTED network in getAllNetworks, so when several are
	 * connected the later one wins. Returns "" when none is connected and "wifi" when the lookup
	 * throws.
	 */
	public String getNetWork(Context ctx) {
		String netWork = "";
		
		try {
			ConnectivityManager cm = (ConnectivityManager) ctx
					.getSystemService(Context.CONNECTIVITY_SERVICE);

			Network[] networks = cm.getAllNetworks();
			
			for(Network mNetwork:networks){
				NetworkInfo networkInfo = cm.getNetworkInfo(mNetwork);
				if (networkInfo != null && networkInfo.getState().equals(NetworkInfo.State.CONNECTED)) 
					netWork = networkInfo.getTypeName();
			}
		} catch(Exception ex) {
			ex.printStackTrace();
			netWork ="wifi";
		}
		
		
		return netWork;
	}
	
}
