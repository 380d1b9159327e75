/*
 * Requests ads from an ad server in Android background tasks and turns the JSON replies into
 * WebServiceDO objects. AdRequest first reads the advertising ID on a worker thread. Its
 * onPostExecute then builds a query URL from device parameters and starts a nested task that
 * downloads the reply and hands an AdManageListener either a parsed ResultDO (urlType 1) or
 * third-party tracking lists (urlType 2). Failures become error-report URLs given to the listener,
 * and for most exception types the stack trace is also POSTed through sendException. Other helpers
 * detect tablets, hash strings with SHA-256, fetch a fallback click URL and send GET requests to
 * tracking URLs.
 */
package com.velvozo.ad;

import android.content.Context;
import android.content.res.Configuration;
import android.os.AsyncTask;
import android.os.Build;
import android.util.DisplayMetrics;
import android.view.WindowManager;

import com.velvozo.ad.Listener.AdManageListener;
import com.google.android.gms.ads.identifier.AdvertisingIdClient;
import com.google.android.gms.common.GooglePlayServicesNotAvailableException;
import com.google.android.gms.common.GooglePlayServicesRepairableException;

import java.io.BufferedReader;
import java.io.CharArrayWriter;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.PrintWriter;
import java.math.BigInteger;
import java.net.HttpRetryException;
import java.net.HttpURLConnection;
import java.net.ProtocolException;
import java.net.SocketTimeoutException;
import java.net.URL;
import java.security.MessageDigest;
import java.text.DateFormat;
import java.text.MessageFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.UUID;

import javax.net.ssl.SSLHandshakeException;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Instances carry the zone, ad ID and P values that parserThirdParty and sendException use. The
 * nested task classes create throwaway instances only to reach sendException.
 */
public class AdManage {

	/**
	 * Each field starts as "0" and keeps that value until its setter runs. parserThirdParty writes
	 * adID and p_Value into its diagnostic header and passes zoneId and adID to sendException when
	 * parsing fails.
	 */
	private String zoneId = "0";
	private String adID = "0";
	private String p_Value = "0";


	/**
	 * Returns true only when both checks pass: the screen-size bucket is LARGE or bigger, and
	 * densityDpi equals one of the listed constants. Example: a LARGE screen at 240 dpi matches
	 * DENSITY_HIGH and returns true. A NORMAL screen returns false at any density, and so does a
	 * LARGE screen whose density is not in the list.
	 */
	public static boolean isTabletDevice(Context activityContext) {
	    // A device whose generalized screen size is LARGE or above is
	    // considered a Tablet
	    int screenSize = activityContext.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK;
	    // The mask keeps only the size bits of screenLayout. A >= comparison works because the
	    // size constants rise in order from SMALL through NORMAL and LARGE to XLARGE.
	    boolean isTablet = screenSize >= Configuration.SCREENLAYOUT_SIZE_LARGE;

	    // getMetrics fills the DisplayMetrics from the default display. densityDpi is the only
	    // field of it read below.
	    DisplayMetrics metrics = new DisplayMetrics();
	    WindowManager wm = (WindowManager) activityContext
	            .getSystemService(Context.WINDOW_SERVICE);
	    wm.getDefaultDisplay().getMetrics(metrics);

	    // Only the densities listed below count
	    if(isTablet){
	    	if(160 == metrics.densityDpi) {
	            return true;
	        }
	    	if(metrics.densityDpi == DisplayMetrics.DENSITY_MEDIUM){
	    		return true;
	    	}
	    	if(metrics.densityDpi == DisplayMetrics.DENSITY_TV){
	    		return true;
	    	}
	    	if(metrics.densityDpi == DisplayMetrics.DENSITY_HIGH){
	    		return true;
	    	}
	    	if(metrics.densityDpi == DisplayMetrics.DENSITY_XXHIGH){
	    		return true;
	    	}
	    	if(metrics.densityDpi == DisplayMetrics.DENSITY_560){
	    		return true;
	    	}
	    	if(metrics.densityDpi == DisplayMetrics.DENSITY_XHIGH){
	    		return true;
	    	}
	    	if(metrics.densityDpi == DisplayMetrics.DENSITY_400){
	    		return true;
	    	}
	    	if(metrics.densityDpi == DisplayMetrics.DENSITY_280){
	    		return true;
	    	}
	    	if(metrics.densityDpi == DisplayMetrics.DENSITY_XXXHIGH){
	    		return true;
	    	}
	    }

	    // Reached when the screen is smaller than LARGE, or when a LARGE or bigger screen has a
	    // density that none of the checks above match.
	    return false;
	}
    
	/** 設置 zoneID
	 * @param zoneId
	 */
	public void setZoneId (String zoneId){
		this.zoneId = zoneId;
	}

	/** 設置 adId 
	 * @param adID
	 */
	public void setAdid (String adID){
		this.adID = adID;
	}
	
	/** 設置 P，null 時忽略
	 * @param p
	 */
	public void setP_Value (String p){
		// A null argument leaves p_Value unchanged, so it stays "0" or keeps an earlier value. An
		// empty string is accepted and stored.
		if (p == null){
			return;
		}
		this.p_Value = p;
	}
	
	/** 解析廣告 JSON 成 ResultDO
	 * @param jsonData
	 * @return
	 */

	public static WebServiceDO.ResultDO parserAd(String jsonData){
		// Returns null only when jsonData cannot be parsed as a JSON object; the JSONException is
		// printed and swallowed. Missing keys become "" through optString and 0 through optInt,
		// and without an "item" object d.item is never assigned. Unlike AdRequest.parserAd, this
		// method reads neither sizeId nor bluekaiValue.
		WebServiceDO.ResultDO d = (new WebServiceDO()).new ResultDO();

		JSONObject rowJSONObject = null;
		//JSON資料解析
		try {
			rowJSONObject = new JSONObject(jsonData);
		} catch (JSONException e1) {
			e1.printStackTrace();
		}
		if (rowJSONObject == null){
			// Callers must handle a null result, which stands for unparseable input rather than an
			// empty ad.
			d = null;
		}else{
			d.result = rowJSONObject.optString("result");
			d.error_msg = rowJSONObject.optString("error_msg");
			d.p =  rowJSONObject.optString("p");
			JSONObject item = rowJSONObject.optJSONObject("item");
			if (item != null){
				d.item = (new WebServiceDO()).new ItemDO();
				d.item.bannerUrlType = item.optString("bannerUrlType");
				d.item.bannerUrl = item.optString("bannerUrl");
				d.item.mediaType = item.optString("mediaType");
				d.item.impTarck = item.optString("impTarck");
				d.item.icon = item.optString("icon");
				d.item.iconDisplay = item.optString("iconDisplay");
				d.item.iconUrl = item.optString("iconUrl");
				// optInt gives 0 when bannerType is absent. Type 0 matches none of the special
				// branches below and ends in the final else.
				d.item.bannerType = item.optInt("bannerType");

				// For types 4, 5, 6 and 9, interstitial_ad is read from the nested "zone" object.
				// A missing zone is replaced by an empty object, so the field becomes "" instead
				// of causing a null dereference.
				if ((d.item.bannerType == 4) || (d.item.bannerType == 5) || (d.item.bannerType == 6)
						|| (d.item.bannerType == 9)) {
					JSONObject JSonArray = item.optJSONObject("zone");
					if (JSonArray == null) JSonArray = new JSONObject();
					d.item.interstitial_ad = JSonArray.optString("interstitial_ad");
				}

				// The bannerType decides how bannerContent is read. For 6, 9, 11/12 and 15 it is a
				// nested object whose keys go into type-specific fields, and for 8 it is kept as a
				// raw string. Any other type treats it as the banner image string; for example,
				// type 3 with "bannerContent":"a.png" sets bannerImage to "a.png".
				if (d.item.bannerType == 6){
					JSONObject bannerContent = item.optJSONObject("bannerContent");
					if (bannerContent == null) bannerContent = new JSONObject();
					d.item.bannerImage = bannerContent.optString("background");
					d.item.videoUrl = bannerContent.optString("video");
					d.item.leftImage = bannerContent.optString("lBtnImg");
					d.item.rightImage = bannerContent.optString("rBtnImg");
					d.item.leftUrl = bannerContent.optString("lBtnUrl");
					d.item.rightUrl = bannerContent.optString("rBtnUrl");
					d.item.topUrl = bannerContent.optString("topUrl");
					d.item.vTrack = bannerContent.optString("vTrack");
					// For type 6, bannerUrl is overwritten with topUrl, which replaces the
					// top-level bannerUrl read earlier.
					d.item.bannerUrl = d.item.topUrl ;
				}else if (d.item.bannerType == 8){
					d.item.bannerFBContent = item.optString("bannerContent");
				}else if (d.item.bannerType == 9){
					JSONObject bannerContent = item.optJSONObject("bannerContent");
					if (bannerContent == null) bannerContent = new JSONObject();
					d.item.tilte = bannerContent.optString("title");
					d.item.body = bannerContent.optString("content");
					d.item.advertiser = bannerContent.optString("advertiser");
					d.item.buttonText = bannerContent.optString("button_text");
					d.item.imagURL = bannerContent.optString("image");
				}else if ((d.item.bannerType == 11) || (d.item.bannerType == 12)){
					JSONObject bannerContent = item.optJSONObject("bannerContent");
					if (bannerContent == null) bannerContent = new JSONObject();
					d.item.v_videoUrl =bannerContent.optString("video");
					d.item.v_imageUrl = bannerContent.optString("image");
				}else if (d.item.bannerType == 15){
					JSONObject bannerContent = item.optJSONObject("bannerContent");
					if (bannerContent == null) bannerContent = new JSONObject();
					d.item.fv_videoUrl = bannerContent.optString("video");
					d.item.fv_imageUrl = bannerContent.optString("image");
					d.item.fv_topBtnUrl = bannerContent.optString("topUrl");
					d.item.fv_bottomBtnUrl = bannerContent.optString("bottomUrl");
					d.item.fv_vTrack = bannerContent.optString("vTrack");
				}
				else{
					d.item.bannerImage = item.optString("bannerContent");
				}

				d.item.hasTrack = item.optString("hasTrack");
				d.item.trackUrl = item.optString("trackUrl");
				d.item.thirdPartyTrack = item.optString("thirdPartyTrack");
				d.item.thirdPartyTrackUrl =item.optString("thirdPartyTrackUrl");
				d.item.clickMarco = item.optString("clickMarco");
				// hasAction is set to "0" for every parsed item, whatever the JSON holds. The
				// item's uppercase "P" is read separately from the top-level lowercase "p" stored
				// in d.p.
				d.item.hasAction = "0";
				d.item.p = item.optString("P");
			}
		}
		return d;
	}

	/** SHA-256 後取前 36 個十六進位字元 */
	public static  String setCHTHashid36(String data) {
		String result = "";
		try {
			String strhh =data;
			MessageDigest digest;
			digest = MessageDigest.getInstance("SHA-256");
			digest.reset();
			digest.update(strhh.getBytes("utf8"));
			// Signum 1 makes BigInteger read the digest as unsigned, so no minus sign appears.
			// %064x restores leading zero digits that BigInteger would drop; a digest starting
			// with byte 0x0a formats as "0a…", which keeps the 36-character prefix aligned with
			// the digest bytes.
			result = String.format("%064x", new BigInteger(1, digest.digest()));
		} catch (Exception e) {
			e.printStackTrace();
		}
		result = result.substring(0, 36);
		return result;
	}

	/** 做第三方追蹤所做的解析
	 * @param thirdData
	 * @return
	 */
	public WebServiceDO.thirdPartyItem parserThirdParty(String thirdData){
		// Expects a JSON object with "imp" and "click" arrays and copies each into a new ArrayList
		// in array order. getJSONArray throws when a key is missing or is not an array. So input
		// with a valid "imp" but no "click" returns an item whose imp list is set and whose click
		// list was never set. A failure is reported with a header built from adID, p_Value, the
		// device name and the Android release.
		WebServiceDO.thirdPartyItem thirdItem = (new WebServiceDO()).new thirdPartyItem();
		String p = p_Value;
		String time = DeviceInfo.getDeviceName();
		if (time == null || time.length() < 0) {
            time = "No Data";
        }
		String sysVersion = Build.VERSION.RELEASE;
		if (sysVersion == null || sysVersion.length() < 0) {
            sysVersion = "No Data";
        }
		// This header goes in front of the stack trace so that the uploaded text identifies the
		// ad, P value, device and OS. A dashed divider line separates the header from the trace.
		String ad_info = "ADID="+adID+"\nP="+p +"\nSDK=3.8.26_beta\nDevice="+time+"\nOS="+sysVersion+"\n<-------------------->\n";
		try {
			JSONObject json = new JSONObject(thirdData);
			//曝光
			JSONArray imps = json.getJSONArray("imp");
			ArrayList<String>  impire = new ArrayList<String>() ;
			for (int i = 0 ; i < imps.length() ; i++){
				impire.add(imps.getString(i));
			}
			thirdItem.setImp(impire);
			//點擊
			JSONArray clickJSONObject = json.getJSONArray("click");
			ArrayList<String> click = new ArrayList<String>() ;
			for (int i = 0; i < clickJSONObject.length() ; i++){
				click.add(clickJSONObject.getString(i));
			}
			thirdItem.setClick(click);

		} catch(JSONException e) {
            // The stack trace is rendered into a string through a PrintWriter over a
            // CharArrayWriter. Closing the writer flushes it before toString is read.
            CharArrayWriter charW = new CharArrayWriter();
            PrintWriter      writer = new PrintWriter(charW);
            e.printStackTrace(writer);
            writer.close();
            String fullTrace2 = charW.toString();
            String fullTrace = ad_info + "\n" +fullTrace2;
            sendException(zoneId,adID,fullTrace,"JSONException");
		}catch (Exception e) {
            CharArrayWriter charW = new CharArrayWriter();
            PrintWriter      writer = new PrintWriter(charW);
            e.printStackTrace(writer);
            writer.close();
            String fullTrace2 = charW.toString();
            String fullTrace = ad_info + "\n" +fullTrace2;
            sendException(zoneId,adID,fullTrace,"JSONException-01");
		}
		return thirdItem;
	}

	/** SDK 界面發生錯誤 通知回來
	 * @param zoneId
	 * @param adid
	 * @param error
	 * @param error_msg
	 */
	public void sendException(String zoneId, String adid, String error, String error_msg) {

			/**以下是用execute()方法啟動AsyncTask**/
			AsyncTask<String, Void, Integer> uploadException = new AsyncTask<String, Void, Integer>() {
				/**在執行實際的後台操作前，被UI 執行緒呼叫。*/
				@Override
				public void onPreExecute() {
				}
				/** 在背景執行緒上傳錯誤內容，回傳 HTTP 狀態碼。*/
				@Override
				public Integer doInBackground(String... params) {
					// Runs on an AsyncTask worker thread. It POSTs the error text as the request
					// body to a path made from the date, zone, error tag, adid and a unique
					// filename. It returns the HTTP status, or null on any exception.
					HttpURLConnection urlConnection = null;
					try {
					    
					    // Both date formats use the device's default time zone, so the day and
					    // month folders follow local time.
					    DateFormat format = new SimpleDateFormat("yyyy-MM-dd");
						Date now = new Date();
						String nowString = format.format(now);
						
						// Month directory
						DateFormat monthFormat = new SimpleDateFormat("yyyy-MM");
						// The month string becomes the top folder of the upload path, above the
						// day.
						String monthString = monthFormat.format(now);
						
						String sendFor_zoneId = zoneId;
						String sendFor_adid = adid;
						String sendFor_error_msg = error_msg;
				        // Seconds since the epoch plus a random UUID make the filename unique even
				        // when two reports are sent in the same second.
				        UUID uuid = UUID.randomUUID();
				        Long tsLong = System.currentTimeMillis() / 1000;
				        String timeNowLong = tsLong.toString();
				        String randomUUIDString = uuid.toString();
						String filenameString = timeNowLong + "-" + randomUUIDString;
						// Segments are joined with %2F so the whole path travels as one filename
						// query value: month/day/zone/tag/adid/seconds-uuid. They are inserted
						// without URL encoding, so zoneId, adid and the tag must not contain
						// characters such as & or #.
						String urlString = "https://exception-collector.example/sdk_exception?bucket=cf-sdk-exception&filename=".concat(monthString+"%2F"+nowString + "%2F" +sendFor_zoneId + "%2F" + sendFor_error_msg + "%2F" + sendFor_adid + "%2F" +filenameString);
						URL url = new URL(urlString);
						urlConnection = (HttpURLConnection) url.openConnection();
						urlConnection.setRequestProperty("Content-Type", "text/plain; charset=UTF-8");
						urlConnection.setRequestMethod("POST");
						urlConnection.setDoOutput(true);

						OutputStream out =  urlConnection.getOutputStream();
						DataOutputStream wr = new DataOutputStream(out);
						wr.writeBytes(error);
						// getResponseCode sends the request and blocks until the status arrives.
						// No caller in this class uses the returned value.
						return urlConnection.getResponseCode();
					} catch (Exception e) {
						// Any failure, network errors included, ends the upload without a retry.
						return null;

					} finally {
						if (urlConnection != null) {
							// The disconnect runs after a success and after a failure alike,
							// because it sits in finally.
							urlConnection.disconnect();

						}
					}
				}

				public void onPostExecute(int result) {
				}
			};
			// execute passes no parameters. The task reads the enclosing method's arguments, which
			// the anonymous class captures as effectively final values.
			uploadException.execute();
	}

	/**
	 * 取得 Google 廣告 ID 後，向廣告伺服器請求廣告
	 */
	public static class AdRequest extends AsyncTask< Void, Void, String>{
		final String requestURLFail = "requestURLFail";
		final String jsonValueFali = "jsonValueFali";
		/**
		 * This static field is shared by every AdRequest. Each completed download, including a
		 * failure marker, overwrites it.
		 */
		public static String jsonValue;
		/**
		 * Set in onPostExecute from the advertising ID, or to "" when none is available. The error
		 * handlers and the listener callback read it, and the error handlers may change it to "0".
		 */
		String adID;
		/**
		 * The constructor overwrites this static field, so every AdRequest uses the Context of the
		 * most recently constructed one.
		 */
		public static Context context;
		String zoneId;
		AdManageListener mAdManageListener;
		String value_p;

		/**
		 * Builds the ad request URL. zoneId comes first as z, then adid (with "0" in place of a
		 * null id), then the 13 DeviceInfo connection values joined by &. Each value is inserted
		 * as-is, so any key names or encoding must already be inside those strings. Example: zone
		 * "77" and adid "x" give "…?z=77&adid=x&" followed by lat, lng and the rest.
		 */
		private String getConnParameter(Context act,String adid){
			String adid_temp = adid;
			final String pre_adid = "adid=";
			String addInformationString;
            
			// A null adid yields "adid=0", and an empty adid yields "adid=".
			if(adid_temp == null){
				addInformationString = pre_adid.concat("0");
			}else {
				addInformationString = pre_adid.concat(adid_temp);
			}
			// getConnectionPara is called once for each of the 13 fields read below, not once for
			// all of them.
			DeviceInfo info = new DeviceInfo();
			String lat = info.getConnectionPara(act).lat;
			String lng = info.getConnectionPara(act).lng;
			String net = info.getConnectionPara(act).net;
			String appID = info.getConnectionPara(act).appID;
			String osID = info.getConnectionPara(act).osID;
			String deviceID = info.getConnectionPara(act).deviceID;
			String ipsID = info.getConnectionPara(act).ipsID;
			String versionNum = info.getConnectionPara(act).versionNum;
			String deviceBrand = info.getConnectionPara(act).deviceBrand;
			String screenWidth = info.getConnectionPara(act).screenWidth;
			String screenHigh = info.getConnectionPara(act).screenHigh;
			String dpi = info.getConnectionPara(act).dpi;
			String osVer = info.getConnectionPara(act).osVer;

            // osVer is added after the concat call closes, which produces the same string as
            // adding it inside.
            String addInformationString1 = "https://ad.adnetwork.example/adserver/app.json?z=".concat(zoneId
                    + "&"+addInformationString
                    +"&"+lat+"&"+lng+"&"+net+"&"+appID+"&"+osID
                    +"&"+deviceID+"&"+ipsID+"&"+versionNum+"&"+deviceBrand
                    +"&"+screenWidth+"&"+screenHigh+"&"+dpi)+"&"+osVer;
            return addInformationString1;
		}


        /* 將IMP/CLICK變成ArrayList物件
		 * @param thirdData
		 * @return
		 */
		private WebServiceDO.thirdPartyItem parserThirdParty(String thirdData){
			// Follows the same steps as AdManage.parserThirdParty, but puts value_p in the header
			// and reports through setSendException with this request's zoneId and adID.
			// webserviceConnect calls it only when urlType is 2.
			WebServiceDO.thirdPartyItem thirdItem = (new WebServiceDO()).new thirdPartyItem();
			String p = value_p;
			String time = DeviceInfo.getDeviceName();
			if (time == null || time.length() < 0) {
                time = "No Data";
            }
			String sysVersion = Build.VERSION.RELEASE;
			if (sysVersion == null || sysVersion.length() < 0) {
                sysVersion = "No Data";
            }
			String ad_info = "ADID="+adID+"\nP="+p +"\nSDK=3.8.26_beta\nDevice="+time+"\nOS="+sysVersion+"\n<-------------------->\n";
			try {
				JSONObject json = new JSONObject(thirdData);
				//曝光
				JSONArray imps = json.getJSONArray("imp");
				ArrayList<String>  impire = new ArrayList<String>() ;
				for (int i = 0 ; i < imps.length() ; i++){
					impire.add(imps.getString(i));
				}
				thirdItem.setImp(impire);
				//點擊
				JSONArray clickJSONObject = json.getJSONArray("click");
				ArrayList<String> click = new ArrayList<String>() ;
				for (int i = 0; i < clickJSONObject.length() ; i++){
					click.add(clickJSONObject.getString(i));
				}
				thirdItem.setClick(click);

			} catch(JSONException e) {
                CharArrayWriter charW = new CharArrayWriter();
                PrintWriter      writer = new PrintWriter(charW);
                e.printStackTrace(writer);
                writer.close();
                String fullTrace2 = charW.toString();
                String fullTrace = ad_info + "\n" +fullTrace2;
                setSendException(this.zoneId,adID,fullTrace,"JSONException");
			}catch (Exception e) {
                CharArrayWriter charW = new CharArrayWriter();
                PrintWriter      writer = new PrintWriter(charW);
                e.printStackTrace(writer);
                writer.close();
                String fullTrace2 = charW.toString();
                String fullTrace = ad_info + "\n" +fullTrace2;
                setSendException(this.zoneId,adID,fullTrace,"JSONException-01");

			}
			return thirdItem;
		}


		/** 取得JsonData資料 轉成ResultDO
		 * @param jsonData
		 * @return
		 */
		private static WebServiceDO.ResultDO parserAd(String jsonData){
			// Static parser used by webserviceConnect when urlType is 1. It returns null when the
			// body is not a JSON object. Beyond the fields of AdManage.parserAd, it also stores
			// sizeId as bannerSize and bluekaiValue.
			WebServiceDO.ResultDO d = (new WebServiceDO()).new ResultDO();

			JSONObject rowJSONObject = null;
			//JSON資料解析
			try {
				rowJSONObject = new JSONObject(jsonData);
			} catch (JSONException e1) {
				e1.printStackTrace();
			}
			if(rowJSONObject == null){
				d = null;
			}else {
				d.result = rowJSONObject.optString("result");
				d.error_msg = rowJSONObject.optString("error_msg");
				d.p = rowJSONObject.optString("p");
				JSONObject item = rowJSONObject.optJSONObject("item");
				if (item != null) {
					d.item = (new WebServiceDO()).new ItemDO();
					d.item.bannerUrlType = item.optString("bannerUrlType");
					d.item.bannerUrl = item.optString("bannerUrl");
					d.item.mediaType = item.optString("mediaType");
					d.item.impTarck = item.optString("impTarck");
					d.item.icon = item.optString("icon");
					d.item.iconDisplay = item.optString("iconDisplay");
					d.item.iconUrl = item.optString("iconUrl");
					d.item.bannerType = item.optInt("bannerType");
					d.item.bannerSize = item.optString("sizeId");

					if ((d.item.bannerType == 4) || (d.item.bannerType == 5) || (d.item.bannerType == 6)
							|| (d.item.bannerType == 9)) {
						JSONObject JSonArray = item.optJSONObject("zone");
						if (JSonArray == null) JSonArray = new JSONObject();
						d.item.interstitial_ad = JSonArray.optString("interstitial_ad");
					}
					if (d.item.bannerType == 6) {
						JSONObject bannerContent = item.optJSONObject("bannerContent");
						if (bannerContent == null) bannerContent = new JSONObject();
						d.item.bannerImage = bannerContent.optString("background");
						d.item.videoUrl = bannerContent.optString("video");
						d.item.leftImage = bannerContent.optString("lBtnImg");
						d.item.rightImage = bannerContent.optString("rBtnImg");
						d.item.leftUrl = bannerContent.optString("lBtnUrl");
						d.item.rightUrl = bannerContent.optString("rBtnUrl");
						d.item.topUrl = bannerContent.optString("topUrl");
						d.item.vTrack = bannerContent.optString("vTrack");

						d.item.bannerUrl = d.item.topUrl;
					}else if (d.item.bannerType == 8) {
						d.item.bannerFBContent = item.optString("bannerContent");
					}else if (d.item.bannerType == 9) {
						JSONObject bannerContent = item.optJSONObject("bannerContent");
						if (bannerContent == null) bannerContent = new JSONObject();
						d.item.tilte = bannerContent.optString("title");
						d.item.body = bannerContent.optString("content");
						d.item.advertiser = bannerContent.optString("advertiser");
						d.item.buttonText = bannerContent.optString("button_text");
						d.item.imagURL = bannerContent.optString("image");
					}else if ((d.item.bannerType == 11) || (d.item.bannerType == 12)){
						JSONObject bannerContent = item.optJSONObject("bannerContent");
						if (bannerContent == null) bannerContent = new JSONObject();
						d.item.v_videoUrl =bannerContent.optString("video");
						d.item.v_imageUrl = bannerContent.optString("image");
					}else if (d.item.bannerType == 15){
						JSONObject bannerContent = item.optJSONObject("bannerContent");
						if (bannerContent == null) bannerContent = new JSONObject();
						d.item.fv_videoUrl = bannerContent.optString("video");
						d.item.fv_imageUrl = bannerContent.optString("image");
						d.item.fv_topBtnUrl = bannerContent.optString("topUrl");
						d.item.fv_bottomBtnUrl = bannerContent.optString("bottomUrl");
						d.item.fv_vTrack = bannerContent.optString("vTrack");
					}else {
						d.item.bannerImage = item.optString("bannerContent");
					}
					d.item.hasTrack = item.optString("hasTrack");
					d.item.trackUrl = item.optString("trackUrl");
					d.item.thirdPartyTrack = item.optString("thirdPartyTrack");
					d.item.thirdPartyTrackUrl = item.optString("thirdPartyTrackUrl");
					d.item.bluekaiValue = item.optString("bluekaiValue");
					d.item.clickMarco = item.optString("clickMarco");
					d.item.hasAction = "0";
					d.item.p = item.optString("P");

				}
			}
			return d;
		}


		/**
		 * The AdManage created here exists only to reach the instance method sendException. Its
		 * own fields play no part, because every value is passed as an argument.
		 */
		private void setSendException(String zoneID,String adID,String catchString,String exceptionString){
			AdManage exception = new AdManage();
			exception.sendException(zoneID, adID, catchString, exceptionString);
		}
		/**
		 * Assigning the static context here affects every AdRequest, including instances created
		 * earlier.
		 */
		public AdRequest(Context context){
			AdRequest.context = context;
		}

		/**
		 * Registers the listener that receives parsed results and error URLs. It must be set
		 * before execute(); otherwise results are dropped.
		 */
		public void setOnAdManageLoaded(AdManageListener listener){
			mAdManageListener = listener;
		}

		/**
		 * Should run before execute(). getConnParameter concatenates zoneId, and the error
		 * handlers call zoneId.length(), which needs a non-null value.
		 */
		public void setZoneId(String zoneId){
			this.zoneId = zoneId;
		}

		/**
		 * value_p is used only in the diagnostic header built by this class's parserThirdParty.
		 */
		public void setValue_p(String p) {
		    value_p = p;
        }

		/**
		 * Reads the advertising ID on the worker thread, because getAdvertisingIdInfo blocks. If
		 * Play services or I/O fails, adInfo stays null. The NullPointerException from getId is
		 * then caught and googleID stays "0". A null ID is also turned into "0", so any value this
		 * method returns is non-null.
		 */
		@Override
		public String doInBackground(Void... params) {
			AdvertisingIdClient.Info adInfo = null;
			try {
				adInfo = AdvertisingIdClient.getAdvertisingIdInfo(context);
			} catch (GooglePlayServicesNotAvailableException e1) {
				e1.printStackTrace();
			} catch (GooglePlayServicesRepairableException e2) {
				e2.printStackTrace();
			} catch (IOException e3) {
				e3.printStackTrace();
			}
			String googleID = "0";
			try{
				googleID = adInfo.getId();
			}catch(NullPointerException e){
				e.printStackTrace();
			}


			if (null == googleID) {
				googleID = "0";
			}
			return googleID;
		}

		@Override
		public void onPostExecute(String result) {

			// Runs on the UI thread. adID is reset first, so an empty result leaves it "" rather
			// than a value from an earlier run.
			adID = "";

            if (null != result && !"".equals(result)) {
                adID = result;
            }

			// The raw result is passed on, so a failed lookup puts "adid=0" into the request URL.
			String reStrParameter = getConnParameter(context,result);

			// getConnParameter always returns a string that begins with a fixed request prefix, so
			// this branch is taken whenever that method returns.
			if(!"".equals(reStrParameter) && reStrParameter.length() >0){
				webserviceConnect(reStrParameter,1);
			}

		}

		/**
		 * Starts an anonymous task that downloads urlString. On success, urlType picks the parser:
		 * 1 calls parserAd and then getJsonObj with adID, and 2 calls parserThirdParty and then
		 * getThirdPartyJsonObj. Any other value downloads but passes nothing to the listener.
		 */
		public void webserviceConnect(final String urlString,final int urlType){
			/**以下是用execute()方法啟動AsyncTask**/
			AsyncTask<String, Void, String> execute = new AsyncTask<String, Void, String>() {
				// A progress marker from 0 to 5 that shows how far the connection got. Error URLs
				// report it as lineNum. Example: a failure inside connect() leaves it at 3, and
				// one inside getResponseCode leaves it at 4.
				int recodeUnderLine = 0 ;
				// Stays -1 until a status arrives, so statusCode=-1 in an error URL means the
				// failure happened before any response.
				int httpCode = -1;
				/** 在背景執行緒取得資料；失敗時回報錯誤並回傳 "error"/"error1"/"end"。*/
				@Override
				public String doInBackground(String... params) {
						// A null or empty URL returns "". onPostExecute treats "" as a failure and
						// calls getOnRequestErrorURL("").
						if (params[0] != null) {
							if (params[0].length() < 1) {
                                return "";
                            }
						} else {
                            return "";
                        }

						HttpURLConnection urlConnection = null;
						InputStream in = null;
						BufferedReader reader = null;
						String inputLine = "";
						URL url;

						//StringBuffer是執行緒安全的，StringBulider則不是
						StringBuilder resultBuffer = new StringBuilder();
						// The connect timeout and the read timeout are both 3000 ms.
						int mTimeoutMillis =  3000;

						try {
							url = new URL(params[0]);
							recodeUnderLine = 1;

							urlConnection = (HttpURLConnection) url.openConnection();
							recodeUnderLine = 2;

							urlConnection.setDoInput(true);
							urlConnection.setConnectTimeout(3000);
							urlConnection.setReadTimeout(mTimeoutMillis);
							recodeUnderLine = 3;
							urlConnection.connect();

							recodeUnderLine = 4;
							httpCode = urlConnection.getResponseCode();
							recodeUnderLine = 5;

							// Only status 200 reads the body. readLine strips line breaks, so the
							// lines are joined with nothing between them.
							if(httpCode == HttpURLConnection.HTTP_OK) {
								in = urlConnection.getInputStream();
								InputStreamReader isw = new InputStreamReader(in);
								reader = new BufferedReader(isw);//開始抓資料
								while((inputLine = reader.readLine()) != null) {
									resultBuffer.append(inputLine);
								}
							}
							else if(httpCode >= 400 && httpCode < 500) {
								// For 4xx statuses the listener gets an error URL with errorType 4
								// and the status; a 404, for example, adds "statusCode=404".
								// resultBuffer stays empty, so onPostExecute later also calls
								// getOnRequestErrorURL(""). This first call runs on the worker
								// thread, not the UI thread.
								DeviceInfo di = new DeviceInfo();
								String pHttpRequestError = MessageFormat.format("https://t.adnetwork.example/e?p={0}&errorType={1}","0", "4");
								String pError = pHttpRequestError + "&statusCode=" + httpCode;
								AdManageListener l = mAdManageListener;
								if((l != null)){
									l.getOnRequestErrorURL(pError);
								}
							}
							else if(httpCode >= 500) {
								// 5xx statuses produce errorType 5 in the same way. Statuses from
								// 201 to 399 get no report here and only reach the listener as the
								// empty-string callback.
								DeviceInfo di = new DeviceInfo();
								String pHttpServerError = MessageFormat.format("https://t.adnetwork.example/e?p={0}&errorType={1}","0", "5");
								String pError = pHttpServerError + "&statusCode=" + httpCode;
								AdManageListener l = mAdManageListener;
								if((l != null)){
									l.getOnRequestErrorURL(pError);
								}
							}

						} catch (SSLHandshakeException handshakeException) {
							// Each catch replaces the buffer with "error" when nothing was read,
							// or with "error1" when a partial body was read. onPostExecute treats
							// both markers as failures and does not call the listener again.
							if (resultBuffer.length() == 0) {
                                resultBuffer.append("error");
                            } else {
                                resultBuffer.setLength(0);
								resultBuffer.append("error1");
							}
							// An empty zoneId or adID becomes "0" so the upload path keeps all its
							// segments. These assignments change the enclosing AdRequest's fields
							// for later calls.
							if (zoneId.length() < 1) {
                                zoneId = "0";
                            }
							if (adID.length() < 1) {
                                adID = "0";
                            }
                         
							CharArrayWriter charW = new CharArrayWriter();
							PrintWriter      writer = new PrintWriter(charW);
							handshakeException.printStackTrace(writer);
							writer.close();
							String error_msg3 = charW.toString();
							// SSLHandshakeException is a subclass of IOException, so Java requires
							// its clause to come before the IOException clause or it could never
							// be reached.
							setSendException(zoneId,adID,error_msg3,"SSLHandshake");
							// Example: a handshake that fails inside connect() with nothing read
							// gives
							// "…errorType=6&statusCode=-1&catch=error&lineNum=3&exception=SSLHandshake".
							String pError = MessageFormat.format("https://t.adnetwork.example/e?p={0}&errorType={1}","0", "6") + "&statusCode=" + httpCode + "&catch=" + resultBuffer.toString()+"&lineNum="+ recodeUnderLine+"&exception=" + "SSLHandshake" ;
							AdManageListener l = mAdManageListener;
							if((l != null)){
								l.getOnRequestErrorURL(pError);
							  }

						} catch (IllegalStateException e) {
							// IllegalStateException and SecurityException are RuntimeExceptions,
							// so their clauses must come before the RuntimeException clause
							// further down.
							e.printStackTrace();
							if (resultBuffer.length() == 0) {
                                resultBuffer.append("error");
                            } else {
                                resultBuffer.setLength(0);
								resultBuffer.append("error1");
							}
							if (zoneId.length() < 1) {
                                zoneId = "0";
                            }
							if (adID.length() < 1) {
                                adID = "0";
                            }
							CharArrayWriter charW = new CharArrayWriter();
							PrintWriter      writer = new PrintWriter(charW);
							e.printStackTrace(writer);
							writer.close();
							String error_msg = charW.toString();
                            setSendException(zoneId,adID,error_msg,"IllegalState");
                            String pError = MessageFormat.format("https://t.adnetwork.example/e?p={0}&errorType={1}","0", "6") + "&statusCode=" + httpCode + "&catch=" + resultBuffer.toString()+"&lineNum="+ recodeUnderLine+"&exception=" + "IllegalState" ;
                            AdManageListener l = mAdManageListener;
                            if((l != null)){
                                l.getOnRequestErrorURL(pError);
                            }
						} catch(SocketTimeoutException e) {
							if (resultBuffer.length() == 0) {
                                resultBuffer.append("error");
                            } else {
                                resultBuffer.setLength(0);
								resultBuffer.append("error1");
							}
							if (zoneId.length() < 1) {
                                zoneId = "0";
                            }
							if (adID.length() < 1) {
                                adID = "0";
                            }
							CharArrayWriter charW = new CharArrayWriter();
							PrintWriter      writer = new PrintWriter(charW);
							e.printStackTrace(writer);
							writer.close();
							String error_msg1 = charW.toString();
                            // For a timeout the trace is built but not uploaded. Only the listener
                            // receives the error URL.
                            String pError = MessageFormat.format("https://t.adnetwork.example/e?p={0}&errorType={1}","0", "6") + "&statusCode=" + httpCode + "&catch=" + resultBuffer.toString()+"&lineNum="+ recodeUnderLine+"&exception=" + "SocketTimeout" ;
                            AdManageListener l = mAdManageListener;
                            if((l != null)){
                                l.getOnRequestErrorURL(pError);
                            }
						} catch(SecurityException e) {
							if (resultBuffer.length() == 0) {
                                resultBuffer.append("error");
                            } else {
                                resultBuffer.setLength(0);
								resultBuffer.append("error1");
							}
							if (zoneId.length() < 1) {
                                zoneId = "0";
                            }
							if (adID.length() < 1) {
                                adID = "0";
                            }
							CharArrayWriter charW = new CharArrayWriter();
							PrintWriter      writer = new PrintWriter(charW);
							e.printStackTrace(writer);
							writer.close();
							String error_msg = charW.toString();
                            setSendException(zoneId,adID,error_msg,"Security");
                            String pError = MessageFormat.format("https://t.adnetwork.example/e?p={0}&errorType={1}","0", "6") + "&statusCode=" + httpCode + "&catch=" + resultBuffer.toString()+"&lineNum="+ recodeUnderLine+"&exception=" + "Security" ;
                            AdManageListener l = mAdManageListener;
                            if((l != null)){
                                l.getOnRequestErrorURL(pError);
                            }
						}catch (ProtocolException e) {
							if (resultBuffer.length() == 0) {
                                resultBuffer.append("error");
                            } else {
                                resultBuffer.setLength(0);
								resultBuffer.append("error1");
							}
							if (zoneId.length() < 1) {
                                zoneId = "0";
                            }
							if (adID.length() < 1) {
                                adID = "0";
                            }
							CharArrayWriter charW = new CharArrayWriter();
							PrintWriter      writer = new PrintWriter(charW);
							e.printStackTrace(writer);
							writer.close();
							String error_msg = charW.toString();
                            // Here the trace string is replaced by the error URL, so the Protocol
                            // case is not uploaded either.
                            error_msg = MessageFormat.format("https://t.adnetwork.example/e?p={0}&errorType={1}","0", "6") + "&statusCode=" + httpCode + "&catch=" + resultBuffer.toString()+"&lineNum="+ recodeUnderLine+"&exception=" + "Protocol" ;
                            AdManageListener l = mAdManageListener;
                            if((l != null)){
                                l.getOnRequestErrorURL(error_msg);
                            }
						}catch (HttpRetryException e) {
							if (resultBuffer.length() == 0) {
                                resultBuffer.append("error");
                            } else {
                                resultBuffer.setLength(0);
								resultBuffer.append("error1");
							}
							if (zoneId.length() < 1) {
                                zoneId = "0";
                            }
							if (adID.length() < 1) {
                                adID = "0";
                            }
							CharArrayWriter charW = new CharArrayWriter();
							PrintWriter      writer = new PrintWriter(charW);
							e.printStackTrace(writer);
							writer.close();
							String error_msg = charW.toString();
                            // HttpRetryException, like SocketTimeoutException and
                            // ProtocolException, extends IOException, which is why it is caught
                            // before the IOException clause.
                            setSendException(zoneId,adID,error_msg,"HttpRetry");
                            String pError = MessageFormat.format("https://t.adnetwork.example/e?p={0}&errorType={1}","0", "6") + "&statusCode=" + httpCode + "&catch=" + resultBuffer.toString()+"&lineNum="+ recodeUnderLine+"&exception=" + "HttpRetry" ;
                            AdManageListener l = mAdManageListener;
                            if((l != null)){
                                l.getOnRequestErrorURL(pError);
                            }

						}catch (RuntimeException e) {
							if (resultBuffer.length() == 0) {
                                resultBuffer.append("error");
                            } else {
                                resultBuffer.setLength(0);
								resultBuffer.append("error1");
							}
							if (zoneId.length() < 1) {
                                zoneId = "0";
                            }
							if (adID.length() < 1) {
                                adID = "0";
                            }
							CharArrayWriter charW = new CharArrayWriter();
							PrintWriter      writer = new PrintWriter(charW);
							e.printStackTrace(writer);
							writer.close();
							String error_msg = charW.toString();
                            // Catches any other RuntimeException. The error URL goes only to the
                            // listener, and nothing is uploaded.
                            error_msg = MessageFormat.format("https://t.adnetwork.example/e?p={0}&errorType={1}","0", "6") + "&statusCode=" + httpCode + "&catch=" + resultBuffer.toString()+"&lineNum="+ recodeUnderLine+"&exception=" + "Runtime" ;
                            AdManageListener l = mAdManageListener;
                            if((l != null)){
                                l.getOnRequestErrorURL(error_msg);
                            }

						}catch (IOException ioException){
							if (resultBuffer.length() == 0) {
                                resultBuffer.append("error");
                            } else {
                                resultBuffer.setLength(0);
								resultBuffer.append("error1");
							}
							if (zoneId.length() < 1) {
                                zoneId = "0";
                            }
							if (adID.length() < 1) {
                                adID = "0";
                            }
							CharArrayWriter charW = new CharArrayWriter();
							PrintWriter      writer = new PrintWriter(charW);
							ioException.printStackTrace(writer);
							writer.close();
							String error_msg3 = charW.toString();
                            setSendException(zoneId,adID,error_msg3,"IO");
                            String pError = MessageFormat.format("https://t.adnetwork.example/e?p={0}&errorType={1}","0", "6") + "&statusCode=" + httpCode + "&catch=" + resultBuffer.toString()+"&lineNum="+ recodeUnderLine+"&exception=" + "IO" ;
                            AdManageListener l = mAdManageListener;
                            if((l != null)){
                                l.getOnRequestErrorURL(pError);
                            }
                            // Only this clause returns "end". The others fall through and return
                            // their "error" or "error1" marker, and onPostExecute filters all
                            // three.
                            return "end";
						}catch (Exception e){
							// Catches whatever none of the earlier clauses matched. The trace is
							// uploaded with the tag "Exception".
							if (resultBuffer.length() == 0) {
                                resultBuffer.append("error");
                            } else {
                                resultBuffer.setLength(0);
								resultBuffer.append("error1");
							}
							if (zoneId.length() < 1) {
                                zoneId = "0";
                            }
							if (adID.length() < 1) {
                                adID = "0";
                            }
							CharArrayWriter charW = new CharArrayWriter();
							PrintWriter      writer = new PrintWriter(charW);
							e.printStackTrace(writer);
							writer.close();
							String error_msg3 = charW.toString();
                            setSendException(zoneId,adID,error_msg3,"Exception");
                            String pError = MessageFormat.format("https://t.adnetwork.example/e?p={0}&errorType={1}","0", "6") + "&statusCode=" + httpCode + "&catch=" + resultBuffer.toString()+"&lineNum="+ recodeUnderLine+"&exception=" + "Exception" ;
                            AdManageListener l = mAdManageListener;
                            if((l != null)){
                                l.getOnRequestErrorURL(pError);
                            }
                            
						}finally {
							// Runs after every path, including the early "end" return.
							if(urlConnection != null) {
                                urlConnection.disconnect();
                            }
						}
						return resultBuffer.toString();
				}
				/**在doInBackground 方法執行結束之後在執行，並且執行結果作為引數傳遞給此方法。*/
				@Override
				public void onPostExecute(String value) {
                    // The shared static jsonValue is written before filtering, so a failure marker
                    // also replaces the last good response.
                    jsonValue = value;
                    
					// "" leads to a callback with an empty URL. The markers "error", "error1" and
					// "end" return quietly, because the catch blocks have already notified the
					// listener.
					if ("".equals(jsonValue) || jsonValue.length() <= 0
							|| "error".equals(jsonValue) || "error1".equals(jsonValue)
                            || "end".equals(jsonValue)|| "".equals(jsonValue)) {
                        
                        if ((mAdManageListener != null) && "".equals(jsonValue)){
                         
                            mAdManageListener.getOnRequestErrorURL("");
                        }
						return;
					}

					// With no listener the response is dropped. parserAd may return null for a
					// body that is not a JSON object, and that null is passed to getJsonObj
					// unchanged.
					AdManageListener l = mAdManageListener;
					if((l != null)){
						if(urlType == 1) {
							WebServiceDO.ResultDO adResultDO = parserAd(jsonValue);
							l.getJsonObj(adResultDO , adID);
						}else if(urlType == 2){

							l.getThirdPartyJsonObj(parserThirdParty(jsonValue));

						}
					}

				}
			};
			// urlString arrives in doInBackground as params[0]. The listener callbacks in
			// onPostExecute run on the UI thread.
			execute.execute(urlString);
		}
	}
    
	/**
	 * Downloads a backup JSON file with 1000 ms timeouts and caches turned off. onPostExecute
	 * stores its "clickUrl" in returnResult. getReturnResult gives the value only after
	 * onPostExecute has run on the UI thread. Before that, or if the fetch or parse fails, it
	 * returns "".
	 */
	public static class getCHTClickUrl extends AsyncTask<Void, Void, String>{

		String returnResult = "";

		@Override
		public String doInBackground(Void... params) {

			HttpURLConnection urlConnection = null;
			URL url = null;
			BufferedReader reader = null;
			StringBuffer stringBuffer = null;

			try {
				url = new URL("https://cdn.adnetwork.example/image/creative/backup_ad/clickurl.json");
				urlConnection = (HttpURLConnection) url.openConnection();
				urlConnection.setConnectTimeout(1000);
				urlConnection.setReadTimeout(1000);
				// The no-cache header and both cache switches together force a fresh download on
				// each run.
				urlConnection.setRequestProperty("Cache-Control", "no-cache");
				urlConnection.setUseCaches(false); // 取消 cache
				urlConnection.setDefaultUseCaches(false);

				int StatusCode = urlConnection.getResponseCode();

				// A non-200 status returns null, and so does an empty body. The lines that are
				// read are joined again with "\n".
				if (StatusCode == 200){
					InputStream inputStream = urlConnection.getInputStream();
					stringBuffer = new StringBuffer();

					if (inputStream == null) {
						return null;
					}else {
						reader = new BufferedReader(new InputStreamReader(inputStream));
						String line;
						while ((line = reader.readLine()) != null){
							stringBuffer.append(line +"\n");
						}
						if (stringBuffer.length() == 0) {
							return null;
						}else {
							return stringBuffer.toString();
						}
					}
				}else {
					return null;
				}

			} catch (IOException e){
				// getStackTrace only reads the trace, so the exception is dropped and execution
				// continues to the final return null.
				e.getStackTrace();
			} catch (Exception e){
				e.getStackTrace();
			} finally {
				if (urlConnection != null) {
					urlConnection.disconnect();
				}
				// This finally block also runs after the returns inside try, so the reader is
				// closed on every path on which it was opened.
				if (reader != null){
					try {
						reader.close();
					} catch (final IOException e){
						e.getStackTrace();
					}
				}
			}
			return null;
		}


		public String getReturnResult(){
			return returnResult;
		}

		@Override
		public void onPostExecute(String connectResponse){
			if (connectResponse != null){
				try {
					// getString throws when "clickUrl" is missing, and the JSONException leaves
					// returnResult unchanged.
					returnResult = new JSONObject(connectResponse).getString("clickUrl");
				} catch (JSONException e){
					e.printStackTrace();
				}
			}

		}
	}
	
	/** 對指定網址送出 GET 請求，回傳 HTTP 狀態碼（失敗時為 0）*/
	public static class feebackURL extends AsyncTask<String, Integer, Integer> {
        /**
         * These values are used only to label exception reports. Their setters must run before
         * execute() for the labels to apply.
         */
        private String zoneId = "0";
        private String adID = "0";
        
        /** 設置 adId 
         * @param adID
         */
        public void setAdid (String adID){
            this.adID = adID;
        }
       
        /**
         * Creates a throwaway AdManage only to reach its instance method sendException.
         */
        public void setSendException(String zoneId,String adid,String error,String error_msg){
            AdManage setException = new AdManage();
            setException.sendException(zoneId, adid, error, error_msg);
        }
        
        /** 設置 zoneID
         * @param zoneId
         */
        public void setZoneId (String zoneId){
            this.zoneId = zoneId;
        }
        

		@Override
		public void onPreExecute() {
		}
		/**
		 * Sends a GET request to params[0] and returns the status without reading the body. A null
		 * or empty URL returns 0, and so does any failure, so 0 stands for both cases.
		 */
		@Override
		public Integer doInBackground(String... params) {
			HttpURLConnection urlConnection = null;
			try {
             
                  String exString = params[0];

                  if((exString != null)&&(exString.length() >= 1)) {
                       urlConnection =(HttpURLConnection) new URL(params[0]).openConnection();
                       urlConnection.setDoInput(true);
                       
                       int timeOut = 10000;
                       // URLs on the error-report endpoint used by webserviceConnect get a 1500 ms
                       // connect timeout and a 1500 ms read timeout. Every other URL gets a 10000
                       // ms connect timeout and keeps the default read timeout.
                       if (params[0].contains("t.adnetwork.example/e")){
                           timeOut = 1500;
                       }
                       urlConnection.setConnectTimeout(timeOut);

                       if (params[0].contains("t.adnetwork.example/e")) {
                           urlConnection.setReadTimeout(timeOut);
                       }
                       // Sends the platform's default http.agent value as the User-Agent header.
                       urlConnection.setRequestProperty("User-Agent",System.getProperty("http.agent"));
                       urlConnection.connect();

                       return urlConnection.getResponseCode();
                  }else{
                       return 0;
                   }
			} catch(IOException e){
                // An empty zone or ad ID becomes "0" before the trace is uploaded with the tag
                // "IOException".
                if (this.zoneId.length() < 1) {
                    this.zoneId = "0";
                }
                if (this.adID.length() < 1) {
                    this.adID = "0";
                }
                
                CharArrayWriter charW = new CharArrayWriter();
                PrintWriter      writer = new PrintWriter(charW);
                e.printStackTrace(writer);
                writer.close();
                String error_msg3 = charW.toString();
                setSendException(this.zoneId,this.adID,error_msg3,"IOException");
                
                return 0;
            }catch (Exception e){
                // Catches non-I/O failures. For example, calling execute() with no arguments makes
                // params[0] throw ArrayIndexOutOfBoundsException, which is reported under
                // "Exception" and gives 0.
                if (this.zoneId.length() < 1) {
                    this.zoneId = "0";
                }
                if (this.adID.length() < 1) {
                    this.adID = "0";
                }
                
                CharArrayWriter charW = new CharArrayWriter();
                PrintWriter      writer = new PrintWriter(charW);
                e.printStackTrace(writer);
                writer.close();
                String error_msg3 = charW.toString();
                setSendException(this.zoneId,this.adID,error_msg3,"Exception");
                
				return 0;
			}finally {
				if(urlConnection != null)
					urlConnection.disconnect();
			}
		}
		@Override
		public void onPostExecute(Integer result) {
			// The status is not passed on from here, so callers see it only through the task's
			// get().
			result.intValue();
		}
	}
}
