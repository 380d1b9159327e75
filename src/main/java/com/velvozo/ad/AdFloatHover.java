/*
 * Shows a floating web ad over the host screen and reports its impressions and clicks. getAd
 * stores the zone id and requests an ad; setAd keeps the response and signals the listener, but
 * nothing is displayed until show() builds a WebView from the stored item and hands it to
 * setBannerAd. setBannerAd sizes the view to 30% of the screen height, adds a close button, ties
 * the ad's scroll to a host ScrollView or ListView given by setScrollview, then fires the
 * impression, view and third-party trackers. Clicks inside the WebView go through onClickAd, which
 * opens a browser and then sends the click trackers. Every tracking method reads the shared
 * response rdo and the ad id Andid.
 */
package com.velvozo.ad;

import android.annotation.SuppressLint;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.provider.Settings;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.AbsListView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import com.velvozo.ad.Listener.AdFloatHoverListener;
import com.velvozo.ad.Listener.AdManageListener;

import java.io.CharArrayWriter;
import java.io.PrintWriter;
import java.lang.reflect.Method;
import java.text.MessageFormat;
import java.util.ArrayList;

public class AdFloatHover extends RelativeLayout {
	// for AdRequest send Zone ID
	private int BannerId;
	// for screen size define
	private int bannerLayoutHeight, bannerLayoutWidth, actionBarHeight;
	// for WebServiceDO JSON data receive
	private WebServiceDO.ResultDO rdo;
	// For debug infomation
	public boolean outputDebugInfo;
	// For AdFloatHoverListener Interface
	private AdFloatHoverListener mfloatHoverListener;
	// Set Scroller position
	private int tempfirstVisiblePosition, tempViewH, tempresult;
	// Execute clickMarco Array
	private ArrayList<String> clickTrackUrlArray = new ArrayList<String>();
	// Set WebView UserAgent
	private final String webUserAgentCF = "AdNetwork SDK Dev";
	/**
	 * Host scroll containers set by setScrollview; when both are set, setScrollviewMove uses the
	 * ScrollView.
	 */
	ListView userListview;
	ScrollView userScrollview;
	// The host view that currently carries the scroll listener set in setScrollviewMove
	private View scrollMoveTarget;

	/**
	 * Ad id sent with the trackers; it starts as "0" and is replaced by the id that requestAd
	 * receives with each response.
	 */
	private String Andid = "0";
	public AdFloatHover(Context context) {
		super(context);
	}

	public AdFloatHover(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public AdFloatHover(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	/**
	 * For WebView Set and loadData.
	 * 
	 * @param itd
	 *            : WebServiceDO.itemDO
	 * @return View.
	 */
	@SuppressLint("SetJavaScriptEnabled")
	private View buildTypeWebView(final WebServiceDO.ItemDO itd) {
		WebView wv = new WebView(getContext());
		// The fixed id 1 lets setCloseButton align the close button to this view's right and top
		// edges.
		wv.setId(1);
		wv.setBackgroundColor(Color.TRANSPARENT);
		wv.setVerticalScrollBarEnabled(false);
		wv.setHorizontalScrollBarEnabled(false);
		wv.getSettings().setJavaScriptEnabled(true);
		wv.getSettings().setDomStorageEnabled(true);
		wv.getSettings().setDisplayZoomControls(false);
		wv.clearCache(true);
		if (outputDebugInfo) {
			WebView.setWebContentsDebuggingEnabled(true);
		}
		wv.getSettings().setUseWideViewPort(true);
		wv.getSettings().setLoadWithOverviewMode(true);
		// set the UserAgent of WebView
		wv.getSettings().setUserAgentString(
				wv.getSettings().getUserAgentString() + "/"
						+ webUserAgentCF);
		// bannerImage goes between script tags, so it must be script that renders the creative;
		// the viewport tag and zero margins let it fill the view width.
		StringBuilder html = new StringBuilder();
		html.append(
						"<html><head><meta name=\"viewport\" content=\"width=device-width, user-scalable=yes\" />")
				.append("  <style> body{ padding: 0; margin: 0; }  </style>")
				.append("</head><body><script>")
				.append(itd.bannerImage).append("</script></body></html>");

		// The charset in the MIME type keeps non-ASCII text in the creative intact.
		wv.loadData(html.toString(), "text/html;charset=utf-8", "UTF-8");

		wv.setWebViewClient(new WebViewClient() {

			@Override
			public boolean shouldOverrideUrlLoading(WebView view, String url) {

				// Returning true means the WebView never navigates by itself. For type 3, a
				// clickMarco of "0" opens the link the creative tried to load, and any other value
				// opens the fixed bannerUrl.
				if (itd.bannerType == 3) {
					if (rdo.item.clickMarco.equals("0")) {
						onClickAd(url);
					} else if (!rdo.item.clickMarco.equals("0")) {
						onClickAd(itd.bannerUrl);
					}


				}

				return true;
			}

		});
		return wv;
	}


	/**
	* For check device has navigation bar.
	*
	* @param context for getResources<br>
	* 
	* @return  true : has bar<br>false : no bar.
	*/
	public static boolean checkDeviceHasNavigationBar(Context context) {
		// Starts from the framework's config_showNavigationBar resource, or false when that
		// resource id is not found.
		Resources rs = context.getResources();
		boolean hasNavigationBar = false;
		int id = rs.getIdentifier("config_showNavigationBar", "bool", "android");

		if(id > 0)
			hasNavigationBar = rs.getBoolean(id);

        // Reads the qemu.hw.mainkeys system property through reflection because SystemProperties
        // is not public API. "1" forces false and "0" forces true; any other value or any failure
        // keeps the resource value.
        try {
            Class systemPropertiesClass = Class.forName("android.os.SystemProperties");
            Method m = systemPropertiesClass.getMethod("get", String.class);
            String navBarOverride = (String) m.invoke(systemPropertiesClass, "qemu.hw.mainkeys");

            if("1".equals(navBarOverride)){
                hasNavigationBar = false;
            }else if("0".equals(navBarOverride)){
                hasNavigationBar = true;
            }

        }catch (Exception e){}

		return hasNavigationBar;
	}

	/**
	 * Builds the shared DMP query and sends it as an impression tracker when i is 1 and as a click
	 * tracker for any other i. The query carries p, the ad id, location, OS, app id, SDK version,
	 * brand, release and network type.
	 */
	private void velvozoDMP_URL(int i) {
			DeviceInfo devInfo = new DeviceInfo();
			StringBuilder DMP_URL = new StringBuilder();

			// Colons in p become commas, e.g. "12:34" becomes "12,34".
			DMP_URL.append("&DMP_TYPE=APP")
					.append("&p="+ rdo.item.p.replace(":", ","))
					.append("&adid="+Andid);
			// Location defaults to 0,0. When both strings have at least five characters, the first
			// four are dropped, e.g. "25.0331" yields "331".
			String gl = "&gl=0,0";
			if ((devInfo.getConnectionPara(getContext()).lat != null)
					&& (devInfo.getConnectionPara(getContext()).lng != null)) {
				if (devInfo.getConnectionPara(getContext()).lat.length() >= 5
						&& devInfo.getConnectionPara(getContext()).lng.length() >= 5) {
					gl = "&gl=" + devInfo.getConnectionPara(getContext()).lat.substring(4)
							+ ","
							+ devInfo.getConnectionPara(getContext()).lng.substring(4);
				}
			}
			DMP_URL.append(gl)
					.append("&os=Android")
					.append("&" + devInfo.getConnectionPara(getContext()).appID)
					.append("&sdk=3.8.26_beta").append("&brand=" + Build.BRAND)
					.append("&release=" + Build.VERSION.RELEASE);
			DMP_URL.append("&nt=" + devInfo.getNetWork(getContext()));
			DMP_URL.append("&" + devInfo.getConnectionPara(getContext()).strTcn);
		
			if (i == 1) // imp
			{
				onTrackurl("https://cft.adnetwork.example/dmp/sdk?track_type=imp" + DMP_URL);
			} else {
				onTrackurl("https://cft.adnetwork.example/dmp/sdk?track_type=click" + DMP_URL);
			}
	}

	/**
	 * After this request returns, the ad is shown only once show() is called.
	 */
	public void getAd(int BannerId) {
		this.BannerId = BannerId;
		requestAd();
	}

	/**
	 * for releaseAd concept.
	 */
	public void releaseAd() {
		// Detaches the scroll listener before removing views, so the host container no longer
		// drives the removed WebView.
		clearScrollviewMove();
		removeAllViews();
	}

	/*
	 * for set webView of scorllview onScroll by run this release.
	 */
	final int getListScrollY(ListView listView) {
		// A ListView has no total scroll offset, so this estimates one. When the first visible
		// position moves forward, the last measured first-row height is added; when it moves back,
		// the new first row's height is subtracted; the first row's negated top is then added.
		// E.g. with 200 px rows, position 0 at top -50 records 200 and returns 50, and position 1
		// at top -30 makes the total 200 and returns 230.
		if (listView.getChildAt(0) == null) { // 解決裡面沒有item的時候報空指針錯誤
			return 0;
		}
		int firstVisiblePosition = listView.getFirstVisiblePosition(); // 獲取第一個可見的item的位置
		int top = listView.getChildAt(0).getTop(); // 獲取滑動的偏移量
																							// 如果這個偏移量是0 就說明沒有滑動
		if (firstVisiblePosition > tempfirstVisiblePosition) {
			tempfirstVisiblePosition = firstVisiblePosition;
			tempresult = tempresult + tempViewH;
		} else if (firstVisiblePosition < tempfirstVisiblePosition) {
			tempfirstVisiblePosition = firstVisiblePosition;
			tempresult = tempresult - listView.getChildAt(0).getHeight();
		} else {
			tempViewH = listView.getChildAt(0).getHeight();
		}
		return -top + tempresult;
	}

	/**
	 * Stores only non-empty entries and keeps duplicates, so a URL listed twice is sent twice per
	 * click.
	 */
	private void getThirdPartyClick(WebServiceDO.thirdPartyItem itd) {
		if (itd != null) { // 三方click監測
			if ((itd.getClick().size() >= 1) && (itd.getClick() != null)) {
				for (int i = 0; i < itd.getClick().size(); i++) {
					if (itd.getClick().get(i).length() != 0
							&& itd.getClick().get(i).length() >= 1) {
						String exeURL = itd.getClick().get(i).toString();
						// Click URLs are only collected here and are sent on each click by
						// setThirdPatryClickTrackUrl. The list is cleared when a new ad's trackers are requested.
						clickTrackUrlArray.add(exeURL);
					}
				}
			}

		}
	}

	/**
	 * Sends impression trackers at once. A URL containing the domain tested below gets
	 * nielsenParameter appended when the text before that domain is exactly one of the two
	 * accepted prefixes; otherwise it is blanked and skipped. All other URLs are sent unchanged.
	 */
	private void getThirdPartyImp(WebServiceDO.thirdPartyItem itd) {
		if (itd != null) { // 三方Imp監測
			if ((itd.getImp().size() >= 1) && (itd.getImp() != null)) {
				for (int i = 0; i < itd.getImp().size(); i++) {
					String exeURL;
					if (itd.getImp().get(i).length() != 0
							&& itd.getImp().get(i).length() >= 1) {
						exeURL = itd.getImp().get(i).toString();
						int checkNielsen = exeURL.indexOf(".imrworldwide.com");
						if (checkNielsen != -1) {
							if (exeURL.substring(0, checkNielsen).equals(
									"https://secure-cert")) {
								exeURL = exeURL
										+ nielsenParameter();
							} else if (exeURL.substring(0, checkNielsen)
									.equals("https://secure-gl")) {
								exeURL = exeURL
										+ nielsenParameter();
							} else {
								exeURL = "";
							}
						}
						if (exeURL.length() != 0 && exeURL.length() >= 1) {
							onTrackurl(exeURL);
						}
					}
				}
			}
		}
	}

	private void loadBitmapFromSrc(ImageView iv, Bitmap bitmap) {
		iv.setImageBitmap(bitmap);
	}

	/**
	 * Builds the device query for those trackers: device group TAB or PHN, device id, platform,
	 * SDK and OS version, a uoo flag and the time in whole seconds (1234567 ms gives r=1234). A
	 * null Andid uses the system ANDROID_ID with uoo=1; otherwise Andid is used with uoo=0.
	 */
	private String nielsenParameter() { // 尼爾森追蹤代碼

		StringBuilder DMP_URL = new StringBuilder();
		String c8 = AdManage.isTabletDevice(getContext()) ? "&c8=devgrp,TAB" : "&c8=devgrp,PHN";

		String androidId = Settings.Secure.getString(getContext().getContentResolver(), Settings.Secure.ANDROID_ID);
		String devid;
		String uoo;
		if (Andid == null) {
			devid = "&c9=devid," + androidId;
			uoo = "&uoo=1";
		} else {
			devid = "&c9=devid," + Andid;
			uoo = "&uoo=0";
		}

		String c14 = "&c14=osver," + Build.VERSION.RELEASE;

		String timestamp = "&r="
				+ Long.valueOf(System.currentTimeMillis() / 1000).toString(); // server時間第11位數記得去掉
		DMP_URL.append("&c7=osgrp,ANDROID").append(c8).append(devid)
				.append("&c10=plt,MBL&c12=apv,3.8.26_beta").append(c14).append(uoo)
				.append(timestamp);

		return DMP_URL.toString();
	}

	/**
	 * Opens the URL in a browsable activity. FLAG_ACTIVITY_NEW_TASK is needed because the view's
	 * context need not be an Activity. The click trackers and the listener run only after
	 * startActivity returns, so a failed launch records no click.
	 */
	private void onClickAd(String s) { // 點擊廣告事件
			try {
				Intent localIntent = new Intent(Intent.ACTION_VIEW,
						Uri.parse(s));
				localIntent.addCategory(Intent.CATEGORY_BROWSABLE);
				localIntent.setComponent(null);
				localIntent.setSelector(null);
				localIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				final Context localContext = getContext();
				localContext.startActivity(localIntent);
				setFeebackTrack(3, "");
				velvozoDMP_URL(2);
				setThirdPatryClickTrackUrl();
				if (mfloatHoverListener != null) {
					mfloatHoverListener.onClickToAAdFloatHover();
				}
			} catch (ActivityNotFoundException a) {
				AdManage mangage = new AdManage();
				String mBannerId = String.valueOf(BannerId);
				if (mBannerId.length() < 1) {
					BannerId = 0;
				}
				if (Andid.length() < 1) {
					Andid = "0";
				}
				String deviceName = DeviceInfo.getDeviceName();
				if ((deviceName == null) || (deviceName.length() < 0)) {
					deviceName = "No Data";
				}
				String osVersion = Build.VERSION.RELEASE;
				if ((osVersion == null) || (osVersion.length() < 0)) {
					osVersion = "No Data";
				}
				String ExceptionText = "ADID=" + Andid + "\nP=" + rdo.item.p
						+ "\nSDK=3.8.26_beta" + "\nDevice=" + deviceName
						+ "\nOS=" + osVersion + "\n<-------------------->\n";
				CharArrayWriter ex = new CharArrayWriter();
				PrintWriter pw = new PrintWriter(ex);
				a.printStackTrace(pw);
				pw.close();
				ExceptionText += ("\n" + ex.toString());
				mangage.sendException(mBannerId, Andid,
						ExceptionText, "ActivityNotFoundException");

			} catch (Exception a) {
				AdManage mangage = new AdManage();
				String mBannerId = String.valueOf(BannerId);
				if (mBannerId.length() < 1) {
					BannerId = 0;
				}
				if (Andid.length() < 1) {
					Andid = "0";
				}
				String deviceName = DeviceInfo.getDeviceName();
				if ((deviceName == null) || (deviceName.length() < 0)) {
					deviceName = "No Data";
				}
				String osVersion = Build.VERSION.RELEASE;
				if ((osVersion == null) || (osVersion.length() < 0)) {
					osVersion = "No Data";
				}
				String ExceptionText = "ADID=" + Andid + "\nP=" + rdo.item.p
						+ "\nSDK=3.8.26_beta" + "\nDevice=" + deviceName
						+ "\nOS=" + osVersion + "\n<-------------------->\n";
				CharArrayWriter ex = new CharArrayWriter();
				PrintWriter pw = new PrintWriter(ex);
				a.printStackTrace(pw);
				pw.close();
				ExceptionText += ("\n" + ex.toString());
				mangage.sendException(mBannerId, Andid,
						ExceptionText, "Exception");
			}

	}

	/**
	 * Sends one tracking URL tagged with the ad id and zone; empty strings are dropped before
	 * execute.
	 */
	private void onTrackurl(String s) {
		AdManage.feebackURL URL = new AdManage.feebackURL();
		URL.setAdid(Andid);
		URL.setZoneId(String.valueOf(BannerId));
		if ((s.length() == 0) || (s.length() < 1)) {
			return;
		}
		URL.execute(new String[] { s });
	}

	private void requestAd() {
		// Clears the current ad and its scroll listener first, so a new request never leaves the
		// old WebView attached.
		clearScrollviewMove();
		removeAllViews();
		AdManage.AdRequest as = new AdManage.AdRequest(getContext());
		as.setZoneId(String.valueOf(BannerId));
		as.setOnAdManageLoaded(new AdManageListener() {

			@Override
			public void getOnRequestErrorURL(String s) {
				// A non-empty error URL is reported as type 5, with zone and device parameters,
				// before the listener hears of the failure.
				if (!"".equals(s)) {
					setFeebackTrack(5, s);
				}
				if (mfloatHoverListener != null) {
					mfloatHoverListener.onFailToAdFloatHover();
				}
			}

			@Override
			public void getJsonObj(WebServiceDO.ResultDO rd, String id) {
				// The id delivered with the response becomes Andid before setAd, so every later
				// tracker carries it.
				Andid = id;
				setAd(rd);
			}

			@Override
			public void getThirdPartyJsonObj(WebServiceDO.thirdPartyItem itd) {
			}
		});

		as.execute();
	}

	/**
	 * For activeView log.
	 */
	private void setActiveViewLog() {
		// Sends the type-4 view tracker one second after the ad is placed, scheduled only if the
		// layout is visible and shown at this moment. The Handler uses the calling thread's
		// looper.
		final Handler handler = new Handler();
		Runnable runnable = new Runnable() {
			public void run() {
				showLog("ActiveView sent");
				setFeebackTrack(4, "");
			}
		};
		if (getVisibility() == View.VISIBLE && isShown() == true) {
			handler.postDelayed(runnable, 1000);
		} else {
			handler.removeCallbacks(runnable);
		}
	}

	private void setAd(WebServiceDO.ResultDO rdo) {
		// Stores the response even when it fails, then makes one listener call: a null response or
		// result "0" is a failure, bannerType 3 is a success and any other type is a failure.
		// Nothing is added to the layout here.
		if (rdo != null) {
			if (outputDebugInfo) {
				showLog("requestAd result >>> "
						+ AdManage.AdRequest.jsonValue);
			}
			this.rdo = rdo;
			if ("0".equals(rdo.result)) {
				showLog("setAd_rdo.result is zero,because is no Ad resource!");
				if (mfloatHoverListener != null) {
					mfloatHoverListener.onFailToAdFloatHover();
				}

			} else {

				if (rdo.item.bannerType == 3) {
					if (mfloatHoverListener != null) {
						mfloatHoverListener.onSuccessToAdFloatHover();
					}
				} else {
					if (mfloatHoverListener != null) {
						mfloatHoverListener.onFailToAdFloatHover();
					}
				}
			}
		} else {
			if (mfloatHoverListener != null) {
				mfloatHoverListener.onFailToAdFloatHover();
			}
		}
	}

	@SuppressLint("ResourceType")
	private void setBannerAd(View banner) {
		// Does nothing for null, which is what show() passes for items that are not type 3.
		if (banner != null) {

			DisplayMetrics outMetrics = new DisplayMetrics();
			((WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE))
					.getDefaultDisplay().getMetrics(outMetrics);

			// Height counts the navigation bar when the device has one. E.g. a 1920 px display
			// plus a 126 px bar gives 2046 × 0.3 = 613 px; width is the full screen width.
			actionBarHeight = 0;
			int id = getResources().getIdentifier("navigation_bar_height",
					"dimen", "android");
            if (id > 0 )
                if(checkDeviceHasNavigationBar(getContext()))
			        actionBarHeight = getResources().getDimensionPixelSize(id);

			bannerLayoutWidth = outMetrics.widthPixels;
			bannerLayoutHeight = (int) ((outMetrics.heightPixels + actionBarHeight) * (0.3));

			RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
					bannerLayoutWidth, bannerLayoutHeight);
			// The close button is added after the banner, so it draws on top; bringToFront raises
			// this layout above its siblings.
			this.addView(banner, params);
			this.bringToFront();

			setCloseButton(banner);
			// The cast holds because the only non-null banner comes from buildTypeWebView.
			setScrollviewMove((WebView) banner);
			// Order: the response impression URL with d=2, the DMP view receiver, the DMP
			// impression, the partner tracker, the delayed view tracker, then the third-party
			// request.
			setFeebackTrack(1, rdo.item.impTarck);
			setFeebackTrack(2, "");
			velvozoDMP_URL(1);
			setFeebackTrack(6, "");
			setActiveViewLog(); // set activeView log
			setThirdPartyTrackUrl();
		}
	}

	/**
	 * Set Close Button to banner view.
	 * 
	 * @param banner
	 *            AdView.
	 * @see RelativeLayout.LayoutParams
	 */
	private void setCloseButton(View banner) {
		// A square button 10% of the banner width (108 px on a 1080 px screen), anchored to the
		// banner's top-right corner.
		RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
				(int) (bannerLayoutWidth * .1), (int) (bannerLayoutWidth * .1));
		params.addRule(RelativeLayout.ALIGN_RIGHT, banner.getId());
		params.addRule(RelativeLayout.ALIGN_TOP, banner.getId());
		ImageView img = new ImageView(getContext());
		loadBitmapFromSrc(img,
				AdImage.dialogClose());
		this.addView(img, params);
		img.setOnClickListener(new OnClickListener() {
			/**
			 * Called when a view has been clicked.
			 * 
			 * @param v
			 *            : The view that was clicked.
			 */
			@Override
			public void onClick(View v) {
				// Closing clears the scroll listener and all views, as releaseAd does, then tells
				// the listener.
				clearScrollviewMove();
				removeAllViews();
				if (mfloatHoverListener != null) {
					mfloatHoverListener.onCloseToAdFloatHover();
				}
			}
		});
	}

	/**
	 * Picks the URL by type. Type 1 appends d=2 to the given impression URL; 2 and 3 build the
	 * view and click receiver URLs; 4 builds the active-view URL; 5 appends zone, ad id, app id,
	 * SDK and OS version to the given error URL; 6 builds the partner URL from a hash of Andid.
	 * Other types send cTrackURL unchanged.
	 */
	private void setFeebackTrack(int i, String cTrackURL) {
		String template = cTrackURL;
		String URL = template;
		DeviceInfo dInfo = new DeviceInfo();
		String androidVersion = Build.VERSION.RELEASE;
		String deviceBrand = Build.BRAND;
		try {
			if (i == 1) {
				URL =  template+ "&d=2";
			} else if (i == 2) {
				// MessageFormat fills {0} to {6} in order and inserts each value as given, with no
				// URL encoding.
				URL = MessageFormat.format(
						"https://dmp.eland-tech.com/dmpreceiver/viewreceiver?DMP_SR=velvozo&"
						+ "DMP_TYPE=APP&info={0}&appid={1}&gl={2}&os=Android&brand={3}&"
						+ "release={4}&nt={5}&tcn={6}", rdo.item.p.replace(":", ","),
						Andid, "0,0", deviceBrand, androidVersion, dInfo.getNetWork(getContext()),
						dInfo.getConnectionPara(getContext()).strTcn);
			} else if (i == 3) {
				URL = MessageFormat.format(
						"https://dmp.eland-tech.com/dmpreceiver/clickreceiver?DMP_SR=velvozo&"
						+ "DMP_TYPE=APP&info={0}&appid={1}&gl={2}&os=Android&brand={3}&"
						+ "release={4}&nt={5}&tcn={6}", rdo.item.p.replace(":", ","),
						Andid, "0,0", deviceBrand, androidVersion, dInfo.getNetWork(getContext()),
						dInfo.getConnectionPara(getContext()).strTcn);
			} else if (i == 4) {
				URL = MessageFormat.format(
						"https://ad.adnetwork.example/adserver/av?p={0}&type=1", rdo.item.p);
			} else if (i == 5) {
				URL =  template+ "&z="
						+ BannerId + "&anid=" + Andid + "&"
						+ dInfo.getConnectionPara(getContext()).appID + "&sdk=3.8.26_beta" + "&"
						+ dInfo.getConnectionPara(getContext()).osVer;
			} else if (i == 6) {
				// pass the id along to build the parameters the partner URL needs
				URL = MessageFormat.format(
						"https://{0}.t.ssp.hinet.net/dot?bd={1}&t={2}",
						AdManage.setCHTHashid36(Andid), Andid, "YOUR_SSP_TAG_ID");
			}
			onTrackurl(URL);
		} catch (NullPointerException e) {
			setFeebackTrack(5, MessageFormat.format("https://t.adnetwork.example/e?p={0}&errorType={1}" , "0", "7") + "&lineNum=2&exception=NullPointerException");
		}
		showLog("FeebackTrack_Type(" + i + ")");
	}

	/**
	 * Keeps the ad content aligned with the host: each host scroll calls adView.scrollTo with the
	 * host's vertical offset. That offset is read directly from a ScrollView and estimated by
	 * getListScrollY for a ListView; with neither host set, only a debug line is logged.
	 */
	private void setScrollviewMove(final WebView adView) {
		if (userScrollview != null) {
			scrollMoveTarget = userScrollview;
			userScrollview.setOnScrollChangeListener(new ScrollView.OnScrollChangeListener() {

				@Override
				public void onScrollChange(View scrollView, int x, int y,
						int oldx, int oldy) {
					adView.scrollTo(0, userScrollview.getScrollY());
				}
			});
		} else if (userListview != null) {

			scrollMoveTarget = userListview;
			userListview.setOnScrollListener(new AbsListView.OnScrollListener() {
				@Override
				public void onScrollStateChanged(AbsListView view, int scrollState) {
				}

				@Override
				public void onScroll(AbsListView view, int firstVisibleItem,
						int visibleItemCount, int totalItemCount) {
					adView.scrollTo(0, getListScrollY(userListview));
				}
			});
		} else {
			showLog("Can't use setScrollview function.");
		}
	}

	private void clearScrollviewMove() {
		// A ListView needs its OnScrollListener cleared, because that is what setScrollviewMove
		// installed on it; a ScrollView got an OnScrollChangeListener.
		if (scrollMoveTarget instanceof ListView) {
			((ListView) scrollMoveTarget).setOnScrollListener(null);
		} else if (scrollMoveTarget != null) {
			scrollMoveTarget.setOnScrollChangeListener(null);
		}
		scrollMoveTarget = null;
	}

	private void setThirdPartyTrackUrl() {
		clickTrackUrlArray.clear();
		// A second request, keyed by zone and p, fetches the third-party tracker lists; only its
		// third-party callback does anything, sending impressions and storing clicks.
		AdManage.AdRequest as = new AdManage.AdRequest(getContext());

		as.setZoneId(String.valueOf(BannerId));
		as.setValue_p(rdo.item.p);
		as.setOnAdManageLoaded(new AdManageListener() {

			@Override
			public void getOnRequestErrorURL(String s) {

			}

			@Override
			public void getJsonObj(WebServiceDO.ResultDO rd, String id) {

			}

			@Override
			public void getThirdPartyJsonObj(WebServiceDO.thirdPartyItem itd) {
				if (itd != null) {
					getThirdPartyImp(itd);
					getThirdPartyClick(itd);
				}
			}

		});

		// The fetch runs only when thirdPartyTrack is "1" and the URL is non-empty; otherwise the
		// click list stays empty.
		if (rdo.item.thirdPartyTrack.equals("1")) {
			String url = rdo.item.thirdPartyTrackUrl;
			if (!(url.length() == 0) && !(url.length() < 1)) {

				as.webserviceConnect(url, 2);
			}
		}
	}

	/**
	 * Replays every stored non-empty click URL, in list order, through onTrackurl.
	 */
	private void setThirdPatryClickTrackUrl() {
		if (clickTrackUrlArray != null || clickTrackUrlArray.size() > 0) {
			for (int clickExeCount = 0; clickExeCount < clickTrackUrlArray
					.size(); clickExeCount++) {
				if (!(clickTrackUrlArray.get(clickExeCount).length() == 0)
						&& !(clickTrackUrlArray.get(clickExeCount).length() < 1)) {
					onTrackurl(clickTrackUrlArray.get(clickExeCount));
				}
			}
		}
	}

	/**
	 * Writes a debug message to <b>logcat</b> when outputDebugInfo is set.
	 * 
	 * @param ToC
	 *            a {@link java.lang.String} message to log.
	 */
	private void showLog(String ToC) { // log show
		if (outputDebugInfo) {
			Log.d("AdNetwork-Log", "******* AdFloatHover-Debug ****** >>> "
					+ ToC);
		}
	}

	public void setOnAdFloatHoverListener(
			AdFloatHoverListener listener) {
		// The listener may be null; every callback site checks before calling it.
		mfloatHoverListener = listener;
	}

	public void setScrollview(View scrollview) {
		// Takes effect at the next setScrollviewMove, i.e. the next show(). A ScrollView or
		// ListView replaces only its own field; any other view, including null, clears both.
		if (scrollview instanceof ScrollView) {
			userScrollview = (ScrollView) scrollview;
		} else if (scrollview instanceof ListView) {
			userListview = (ListView) scrollview;
		} else {
			userScrollview = null;
			userListview = null;
		}
	}

	/**
	 * This method can call for AD request WebView be setting.
	 */
	public void show() {
		// Must follow a successful response because it reads rdo.item; only type-3 items produce a
		// WebView.
		setBannerAd(rdo.item.bannerType == 3 ? buildTypeWebView(rdo.item) : null);

	}

}
