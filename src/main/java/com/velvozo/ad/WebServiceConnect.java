/*
 * Runs one ad-server request off the main thread and hands the result to a Handler. The
 * constructor checks connectivity once. doInBackground POSTs the first WebServiceFuncDO's
 * parameters and either parses an ad response into a ResultDO or keeps a feedback response as raw
 * text. onPostExecute then dispatches the Message on the main thread. A failure or a non-2xx reply
 * yields a Message with what 0 and no obj.
 */
package com.velvozo.ad;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.AsyncTask;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

import com.velvozo.ad.WebServiceDO.ParserType;
import com.velvozo.ad.WebServiceDO.ResultDO;
import com.velvozo.ad.WebServiceDO.WebServiceFuncDO;

import org.apache.http.HttpResponse;
import org.apache.http.client.HttpClient;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.message.BasicHttpResponse;
import org.apache.http.params.BasicHttpParams;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.params.HttpParams;
import org.apache.http.protocol.HTTP;
import org.apache.http.util.EntityUtils;
import org.json.JSONException;
import org.json.JSONObject;

public class WebServiceConnect extends
		AsyncTask<WebServiceFuncDO, Void, Message> {

	private String JSON_RETURN_DATA = "JSON's Data";
	
	private Context context;
	private boolean isConnect = false;
	private Handler handler;
	
	/**
	 * Static, so it holds the body of the latest successful response from any instance, including
	 * ParserAppTrack requests that produce no payload.
	 */
	public static String jsonValue;
	/**
	 * With no context or handler, isConnect stays false, so doInBackground skips the request and
	 * returns an empty Message.
	 */
	public WebServiceConnect() {
	}


	public WebServiceConnect(Context context, Handler handler) {
		this.context = context;
		this.handler = handler;
		// Connectivity is sampled here, not when the task runs, so a network change between
		// construction and execute is not seen.
		isConnect = checkNetworkStatus(); 
	}

	@Override
	public Message doInBackground(WebServiceFuncDO... params) {
			
		Message msg = new Message();
		String soapResult = null;
		
		try {
			if (isConnect) {

				try {
					// Only params[0] is used, and the URL is the base with FuncName appended, e.g.
					// SERVER_URL ending in "z=" followed by a zone value.
					HttpPost httpPost = new HttpPost(params[0].WebServiceUrl	+ params[0].FuncName);	
					httpPost.setEntity(new UrlEncodedFormEntity( params[0].lstParams, HTTP.UTF_8));
					HttpResponse response;
					
					// Sent from the background thread before the request starts; the handler
					// receives it on its own thread, apart from the final dispatch.
					if (handler != null)
						handler.sendEmptyMessage(1);
					
					HttpParams httpParameters = new BasicHttpParams();
					
					// 10,000 ms applies both to connecting and to waiting for data.
					int timeOut = 1000 * 10; //10SEC;
					
					HttpConnectionParams.setConnectionTimeout(httpParameters,
							timeOut);
					HttpConnectionParams.setSoTimeout(httpParameters, timeOut);
					HttpClient httpClient = new DefaultHttpClient(httpParameters);
					response = (BasicHttpResponse) httpClient.execute(httpPost);
					int statusCode = response.getStatusLine().getStatusCode();
					
					// Only 2xx bodies are read; any other code leaves soapResult null and produces
					// the empty Message.
					if (statusCode >= 200 && statusCode < 300)
						soapResult = EntityUtils.toString(response.getEntity());
					
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
			
			if(soapResult == null){				
				return msg;
			}
			
			jsonValue = soapResult;
			
			// ParserAppTrack matches neither branch, so its Message keeps what 0 even though
			// jsonValue was updated.
			if (params[0].ParserType == ParserType.ParserAd) {
				msg.what = 1;
				msg.obj = parserAd(soapResult);
			}
			else if (params[0].ParserType == ParserType.ParserFeeBack) {
				msg.what = 1;
				msg.obj = soapResult;
			}
		} catch (Exception ex) {
			Log.d("AdVendor AD", String.valueOf(ex.getMessage()));
			msg = new Message();
		}
		return msg;
	}

	@Override
	public void onPostExecute(Message msg) {
		super.onPostExecute(msg);
		
		if (handler != null) {
			// dispatchMessage calls handleMessage directly on the current thread, the main thread
			// here, instead of queueing the Message.
			handler.dispatchMessage(msg);
		}
	}

	private boolean checkNetworkStatus() {

		ConnectivityManager connectivityManager = (ConnectivityManager) context
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
		return networkInfo != null && networkInfo.isConnected();
	}

	private ResultDO parserAd(String jsonDatas) {
		// Create object
		ResultDO result = new WebServiceDO().new ResultDO();

		JSONObject jsonObjRecv = null;
		try {
			// If parsing fails, jsonObjRecv stays null and the next line throws; the outer catch
			// in doInBackground turns that into an empty Message.
			jsonObjRecv = new JSONObject(jsonDatas);
		} catch (JSONException e) {
			e.printStackTrace();
		}

		result.result = jsonObjRecv.optString("result");
		result.error_msg = jsonObjRecv.optString("error_msg");
		result.p = jsonObjRecv.optString("p"); 

		JSONObject json = jsonObjRecv.optJSONObject("item");
		
		if (json == null) {
			Log.d("AdVendor", "Json is null");
		} else {
			result.item = new WebServiceDO().new ItemDO();
			result.item.bannerUrlType = json.optString("bannerUrlType");
			result.item.bannerUrl = json.optString("bannerUrl");
			result.item.mediaType = json.optString("mediaType");
			result.item.impTarck = json.optString("impTarck");
			result.item.icon = json.optString("icon");
			result.item.iconDisplay = json.optString("iconDisplay");
			result.item.iconUrl = json.optString("iconUrl");
			// bannerType selects how bannerContent is read. Types 6 and 9 read it as an object,
			// and a missing object throws and is caught upstream. Type 8 and every other type,
			// including 0 when the key is missing, read it as a string.
			result.item.bannerType = json.optInt("bannerType"); 
			
			if (result.item.bannerType == 6) {
				JSONObject bannerContent = json.optJSONObject("bannerContent");
				result.item.bannerImage = bannerContent.optString("background");
				result.item.videoUrl = bannerContent.optString("video");
				result.item.leftImage = bannerContent.optString("lBtnImg");
				result.item.rightImage = bannerContent.optString("rBtnImg");
				result.item.leftUrl = bannerContent.optString("lBtnUrl");
				result.item.rightUrl = bannerContent.optString("rBtnUrl");
				result.item.topUrl = bannerContent.optString("topUrl");
				result.item.vTrack = bannerContent.optString("vTrack");
				// For type 6 the click URL becomes the topUrl from bannerContent.
				result.item.bannerUrl = result.item.topUrl;
			} else if (result.item.bannerType == 8) {
				result.item.bannerFBContent = json.optString("bannerContent");
			} else if (result.item.bannerType == 9) {
				JSONObject bannerContent = json.optJSONObject("bannerContent");
				result.item.tilte = bannerContent.optString("title");
				result.item.body = bannerContent.optString("content");
				result.item.advertiser = bannerContent.optString("advertiser");
				result.item.buttonText = bannerContent.optString("button_text");
				result.item.imagURL = bannerContent.optString("image");
			}
			else {
				result.item.bannerImage = json.optString("bannerContent");
			}
			
			result.item.hasTrack = json.optString("hasTrack");
			result.item.trackUrl = json.optString("trackUrl");
			result.item.hasAction = "0";
			// The item's p is read from upper-case "P", unlike the top-level "p".
			result.item.p = json.optString("P");
		}

		return result;

	}
}
