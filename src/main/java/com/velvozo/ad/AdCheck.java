/*
 * Passes an ad click from one app to another through the clipboard and reports it. writeClipboard
 * stores "package!time!adId!url" as plain text. Later, matchDownloadData in the installed app
 * scans the primary clip for such text. If the package matches its own and the time is under 30
 * days old, it clears the clipboard and sends an apptrack report through feedBackAppTrack.
 */
package com.velvozo.ad;

import android.annotation.SuppressLint;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.telephony.TelephonyManager;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Date;

import org.apache.http.message.BasicNameValuePair;

/**
 * 針對Adclick 邏輯
 */
@SuppressLint("NewApi")
public class AdCheck {
	/**
	 * 30 days in milliseconds is 2,592,000,000, which is above the int range, so the 30L literal
	 * keeps the product in long arithmetic.
	 */
	static final long DAYs_MILLIS = 30L * 24 * 3600 * 1000L;		// 30day

	private Context mContext;
	
	// Constructor
	public AdCheck(Context contxt) {
		mContext = contxt;
	}
	
	/**
	 * 回報 apptrack
	 * @param msgValue 自訂的Message
	 * @param url apptrack的連結 : server端相關回報功能
	 */
	private void feedBackAppTrack(String msgValue, String url) {
		
		// Fills MessageFormat placeholders {0}, {1} and {2} of url with the message, OS release
		// and device id, in that order.
		String parameters[] = { 
				msgValue,
				android.os.Build.VERSION.RELEASE,
				((TelephonyManager) mContext
				.getSystemService(Context.TELEPHONY_SERVICE)).getDeviceId() };

		WebServiceConnect webConnect = new WebServiceConnect(mContext, null);
		WebServiceDO.WebServiceFuncDO wsfDo = new WebServiceDO().new WebServiceFuncDO();
		wsfDo.FuncName = "apptrack";
		wsfDo.ParserType = WebServiceDO.ParserType.ParserFeeBack;	
		wsfDo.WebServiceUrl = MessageFormat.format(url, parameters);

		wsfDo.lstParams = new ArrayList<BasicNameValuePair>();

		webConnect.execute(wsfDo);
	}
	
	/**
	 * 比對剪貼簿中的廣告資料
	 * @return 資料符合且已回報時為 true
	 */
	@SuppressLint("NewApi")
	public boolean matchDownloadData(){
	 	
		ClipboardManager clipboard;
		clipboard=(ClipboardManager) mContext.getSystemService(Context.CLIPBOARD_SERVICE);
		// 判斷剪貼簿是否有物件存在
		if (clipboard.getPrimaryClip() == null)
			return false;

		int countNum = 0;
		// The primary clip is fetched again on every pass.
		while(countNum < clipboard.getPrimaryClip().getItemCount()) {	 			
			CharSequence clipText = clipboard.getPrimaryClip().getItemAt(countNum).getText();
			String tmpTxt = clipText == null ? null : clipText.toString();
			
			// 需有分割器且至少四段資料，否則略過此筆
			if(tmpTxt!=null && tmpTxt.indexOf("!") > 0 && tmpTxt.split("!").length > 3){

				// 取得廣告資料(切割拆解)
				String scStr[] = tmpTxt.split("!");
				String jumpPkgName = scStr[0];

				// 判斷是否自己的Android package name
				if (jumpPkgName == null || jumpPkgName.equals("")
						|| !mContext.getApplicationInfo().packageName.equals(jumpPkgName)) {
					// A well-formed item for another package ends the whole search with false;
					// later items are not checked.
					return false;
				}

				// 恢復被移走的時間
				long scRecoveryTime = Long.parseLong(scStr[1]);
				// A non-numeric second field makes the parse above throw NumberFormatException out
				// of this method.
				Date jumpDate = new Date(scRecoveryTime);
				
				// 超過時間範圍則略過此筆資料
				Long lasttime = new Date().getTime() - jumpDate.getTime();

				// 30天裡的資料
				if (lasttime < DAYs_MILLIS) {
					
					/** 回報download successful **/
					clipboard.setPrimaryClip(ClipData.newPlainText(
							"VelvoZo", ""));
					
					// The clipboard was emptied just above, so a later call finds nothing to
					// report twice.
					feedBackAppTrack(scStr[2], WebServiceDO.SERVER_FEEBACK_APP_TRACK_URL);
					return true;
				}
			}
			countNum = countNum +1;
		}
		return false;

	}

	/**
	 * 寫入分析資料到剪貼簿
	 */
	@SuppressLint("NewApi")
	public void writeClipboard(String jumpPkgName, String adId, String apptrackUrl) {

		// For adId "7" this writes "pkg!<current millis>!7!url", the four fields matchDownloadData
		// splits on "!".
		ClipData clipData = ClipData.newPlainText("VelvoZo",
				jumpPkgName + "!"
						+ (new Date().getTime() + "!" + adId + "!" + apptrackUrl));

		ClipboardManager mClipboardManager = (ClipboardManager) mContext.getSystemService(Context.CLIPBOARD_SERVICE);
		mClipboardManager.setPrimaryClip(clipData);
	}

}
