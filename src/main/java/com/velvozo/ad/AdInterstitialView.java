/*
 * Requests an ad for a numeric zone, downloads its creative and displays it either inline in this
 * RelativeLayout or, when interstitial_ad is not "0", in a translucent full-screen Dialog, sending
 * impression, click, viewability and error tracking URLs along the way. getFullScreenAd runs
 * requestAd, whose callback stores the ad id and hands the response to setAd. setAd keeps it in
 * rdo and either reports success at once for HTML ads or starts httpStatusCode or DownloadTask,
 * which tell the listener onSuccessToFullAd or onFailToFullAd. The caller then invokes show(),
 * which builds the creative view and passes it to setFullBannerAd, setFullVideoAd or
 * setBannerTextAd.
 */
package com.velvozo.ad;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Handler;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ImageView.ScaleType;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.velvozo.ad.GifView.GifDataDownloader;
import com.velvozo.ad.GifView.GifImageView;
import com.velvozo.ad.Listener.AdInterstitialListener;
import com.velvozo.ad.Listener.AdManageListener;

import java.io.CharArrayWriter;
import java.io.IOException;
import java.io.InputStream;
import java.io.PrintWriter;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.List;

import org.apache.http.message.BasicNameValuePair;

/**
 * Inline ads and the fallback image are added as direct children of this layout. Dialog ads are
 * built in a separate RelativeLayout given to the Dialog, so this view stays empty for them.
 */
public class AdInterstitialView extends RelativeLayout {
	
	public AdInterstitialView(Context context) {
		super(context);
	}
	
	public AdInterstitialView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	// =================================================

	private Activity mActivity;
	private static final String TAG = "AdInterstitialView";

	/**
	 * Click tracker URLs from the third-party tracking reply. setThirdPartyTrackUrl clears the
	 * list before each new request, getThirdPartyClick appends non-empty entries, and
	 * setThirdPatryClickTrackUrl fires every entry on each click without removing any.
	 */
	private ArrayList<String> clickTrackUrlArray = new ArrayList<String>();
	/**
	 * Replaced by a new Dialog each time a dialog layout runs. The click handlers in the build
	 * methods dismiss it when interstitial_ad is "1", and pauseAd dismisses it if it is showing.
	 */
	private Dialog customDialog;
	/**
	 * When true, setAd logs the raw response JSON, the viewability paths log when they fire, and
	 * buildFullWebViewAd turns on WebView contents debugging.
	 */
	public boolean outputDebugInfo;
	/**
	 * Created on the thread that constructs the view. activeViewRunnable holds only the most
	 * recently posted inline viewability check, so pauseAd can remove that one.
	 */
	private Handler activeViewHandler = new Handler();
	private Runnable activeViewRunnable;
	/**
	 * Inline viewability state used by setActiveViewLog and onWindowsChanged. checkview1 marks
	 * that the ad was measured outside the band or sits in a scrolling container, checkview2 that
	 * it was last measured inside the band, and checkview3 that it was still inside one second
	 * later. firstAdLocal stays true until the viewability hit is sent, and checkblean resets all
	 * four.
	 */
	private boolean checkview1;
	private boolean checkview2;
	private boolean checkview3;
	private boolean firstAdLocal;
	/**
	 * Set only by init and read only by check_init.
	 */
	private boolean isInit = false;
	/**
	 * Published by DownloadTask.onPostExecute. Slot 0 is the main creative; for bannerType 6,
	 * slots 1 and 2 hold the side images, with null in any slot whose download failed.
	 */
	private List<Bitmap> bitmapList;
	/**
	 * GIF creative URL, set by setAd for GIF creatives and read by show() to build the animated
	 * view.
	 */
	private String adGifImageUrl;
	private VideoView ivVideo;
	private WebView wvDialog;
	private String zone;
	private List<BasicNameValuePair> lstParams = new ArrayList<>();
	/**
	 * Ad id from the ad response, assigned in requestAd's callback before setAd runs. It starts as
	 * "0" and is sent with every tracking hit and exception report.
	 */
	private String Andid = "0";
	boolean running = false;

	/**
	 * Null until the first response arrives. Almost every method reads rdo.item without a null
	 * check, so they may only run after setAd has stored a response.
	 */
	private WebServiceDO.ResultDO rdo;  // Ad Json
	private AdInterstitialListener mAdInterstitialListener;
	/**
	 * Holds the last download task started by setAd.
	 */
	private AsyncTask mMyTask ;

	/**
	 * Zone is the numeric zone id from getFullScreenAd, sent as text with requests, tracking hits
	 * and exception reports.
	 */
	private int Zone, Width = FrameLayout.LayoutParams.WRAP_CONTENT, Height = FrameLayout.LayoutParams.WRAP_CONTENT;

	// =================================================
	// Method
	private void check_init() throws NoInitException {
		// Only show() calls this, and only for bannerType 4, so init(Activity) must come before
		// show() for HTML ads; the other types never check it.
		if (!isInit) throw new NoInitException();
	}

	/**
	 * Builds the view for the bannerType 4 HTML creative held in rdo.item.bannerImage. Wide
	 * viewport plus overview mode make the page scale to the WebView's width.
	 */
	private View buildFullWebViewAd() {
		WebView wvView = new WebView(getContext());
		wvView.setBackgroundColor(Color.TRANSPARENT);
		wvView.setVerticalScrollBarEnabled(false);
		wvView.setHorizontalScrollBarEnabled(false);
		wvView.getSettings().setJavaScriptEnabled(true);
		wvView.getSettings().setDomStorageEnabled(true);
		wvView.getSettings().setDisplayZoomControls(false);
		if (outputDebugInfo) WebView.setWebContentsDebuggingEnabled(true);
		wvView.getSettings().setUseWideViewPort(true);
		wvView.getSettings().setLoadWithOverviewMode(true);
		// Every link navigation is caught here and true is returned, so the WebView never loads a
		// link itself. For bannerType 4 a tap opens bannerUrl when clickMarco is "1", and
		// otherwise the URL the page asked for. It then releases the portrait lock set by show()
		// and closes the dialog when interstitial_ad is "1".
		wvView.setWebViewClient(new WebViewClient() {

			@Override
			public boolean shouldOverrideUrlLoading(WebView view, String url) {
				if (rdo.item.bannerType == 4){
					if (rdo.item.clickMarco.equals("1")){
						onClickAd(rdo.item.bannerUrl);
						mActivity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED);
						if (rdo.item.interstitial_ad.equals("1")){
						customDialog.dismiss();}}
					else {
						onClickAd(url);
						mActivity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED);
						if (rdo.item.interstitial_ad.equals("1")){
							customDialog.dismiss();}
					}
				}
				return true;
			}
		});
		if (rdo.item.bannerType == 4) {
			String html = rdo.item.bannerImage;
			// Markup that already carries a meta tag is loaded as given. Anything else is wrapped
			// in a page with a device-width viewport and zero body margin and padding, so a bare
			// fragment fills the view edge to edge.
			if (html.contains("<meta")) {
				wvView.loadDataWithBaseURL(null, html, "text/html; charset=utf-8", "UTF-8", null);
			}else {
				StringBuilder s = new StringBuilder();
				s.append("<html><head><meta name=\"viewport\" content=\"width=device-width, user-scalable=yes\" />");
				s.append("  <style> body{ padding: 0; margin: 0; }");
				s.append("  </style></head><body>");
				s.append(html + "</body></html>");
				wvView.loadDataWithBaseURL(null, s.toString(), "text/html; charset=utf-8", "UTF-8", null);
			}
		}
		// The layout methods align the icon and close button to mAdView.getId(), so each creative
		// view gets an id; the image and GIF views use the same value 1.
		wvView.setId(1);
		return wvView;
	}

	/**
	 * Builds the image from bitmapList slot 1; show() passes it as setFullVideoAd's second
	 * argument.
	 */
	private View buildLeftImageView(Bitmap mLeftBitmap) {
		ImageView ivLeft = new ImageView(getContext());
		ivLeft.setImageBitmap(mLeftBitmap);
		ivLeft.setId(2);
		ivLeft.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {

				// A tap does nothing unless bannerUrlType is "2" and leftUrl is not the literal
				// text "null". Otherwise it opens leftUrl with click tracking and closes the
				// dialog when interstitial_ad is "1".
				if (rdo.item.bannerUrlType != null && rdo.item.bannerUrlType.equals("2") && !rdo.item.leftUrl.equals("null")){

					onClickAd(rdo.item.leftUrl);

					if (rdo.item.interstitial_ad.equals("1")) {
					customDialog.dismiss();
					}
				}
			}
		});
		ivLeft.setScaleType(ScaleType.FIT_XY);
		return ivLeft;
	}

	/**
	 * Builds the image from bitmapList slot 2; show() passes it as setFullVideoAd's third
	 * argument. Its tap opens rightUrl under the same conditions as the left image.
	 */
	private View buildRightImageView(Bitmap mRightBitmap) {
		ImageView ivRight = new ImageView(getContext());
		ivRight.setImageBitmap(mRightBitmap);
		ivRight.setId(3);
		ivRight.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View view) {
				if (rdo.item.bannerUrlType != null && rdo.item.bannerUrlType.equals("2") && !rdo.item.rightUrl.equals("null")){

					onClickAd(rdo.item.rightUrl);

					if (rdo.item.interstitial_ad.equals("1")) {
					customDialog.dismiss();
					}
				}
			}
		});
		ivRight.setScaleType(ScaleType.FIT_XY);
		return ivRight;
	}

	/**
	 * Returns the view at once with no content. GifDataDownloader fetches the bytes in the
	 * background, and onPostExecute hands them to the view and starts the animation, so the GIF
	 * appears after the layout is already shown.
	 */
	private View buildTypeGifView(String gifUrl) {
		final GifImageView gifImageView = new GifImageView(getContext());
		new GifDataDownloader() {
			@Override
			protected void onPostExecute(final byte[] bytes) {
				gifImageView.setBytes(bytes);
				gifImageView.startAnimation();
			}
		}.execute(gifUrl);
		gifImageView.setId(1);
		gifImageView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Same gate as the image views: bannerUrlType must be "2" and bannerUrl must not
				// be the literal text "null".
				if (rdo.item.bannerUrlType != null && rdo.item.bannerUrlType.equals("2") && !rdo.item.bannerUrl.equals("null")){

					onClickAd(rdo.item.bannerUrl);
					if (rdo.item.interstitial_ad.equals("1")) {
					customDialog.dismiss();
					}
				}
			}
		});
		gifImageView.setScaleType(ScaleType.FIT_XY);
		return gifImageView;
	}

	/**
	 * Wraps an already downloaded bitmap, normally bitmapList slot 0, as the main creative. A null
	 * bitmap leaves the view empty but still clickable.
	 */
	private View buildTypeImageView(Bitmap mBitmap) {
		ImageView ivSubmit = new ImageView(getContext());
		ivSubmit.setImageBitmap(mBitmap);
		ivSubmit.setId(1);
		ivSubmit.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (rdo.item.bannerUrlType != null && rdo.item.bannerUrlType.equals("2") && !rdo.item.bannerUrl.equals("null")){
					onClickAd(rdo.item.bannerUrl);
					if (rdo.item.interstitial_ad.equals("1")) {
					customDialog.dismiss();
					}
				}
			}
		});
		ivSubmit.setScaleType(ScaleType.FIT_XY);
		return ivSubmit;
	}
	
	/**
	 * Must run before setActiveViewLog: firstAdLocal set to true lets the listeners act, and
	 * clearing the three flags restarts the measurement for a new ad.
	 */
	private void checkblean(){
		firstAdLocal = true;
		checkview1 = false;
		checkview2 = false;
		checkview3 = false;
	}

	/**
	 * Builds the query string and fires it through onTrackurl, to the impression endpoint when
	 * type is 1 and to the click endpoint for any other value.
	 */
	private void velvozoDMP_URL(int type){
		WebServiceDO.ItemDO REC = rdo.item;
		// Colons in p become commas, so "a:b" is sent as "&p=a,b".
		String pid = "&p="+REC.p.replace(":", ",");
		String adID = "&adid="+Andid;

		DeviceInfo devInfo = new DeviceInfo();
		String gl ="&gl=0,0";
		// gl stays "0,0" unless both lat and lng are non-null and at least five characters long.
		// Then the first four characters of each are dropped, so a nine-character lat contributes
		// its last five.
		if (devInfo.getConnectionPara(getContext()).lat == null || devInfo.getConnectionPara(getContext()).lng == null){
		}else if (!(devInfo.getConnectionPara(getContext()).lat.length() >= 5) || !(devInfo.getConnectionPara(getContext()).lng.length() >= 5)){
		} else {
			 gl ="&gl="+devInfo.getConnectionPara(getContext()).lat.substring(4)+ ","+devInfo.getConnectionPara(getContext()).lng.substring(4);
		}

		String h = "&"+devInfo.getConnectionPara(getContext()).appID;
		String os = "&os="+"Android";
		String s = "&sdk="+ "3.8.26_beta";

		String brand ="&brand="+ Build.BRAND;
		String model ="&release="+Build.VERSION.RELEASE;
		String nt ="&nt="+devInfo.getNetWork(getContext());
		String tcn = "&"+devInfo.getConnectionPara(getContext()).strTcn;
		String DMP_TYPE = "&DMP_TYPE=APP";

		// The parameter order is DMP_TYPE, p, adid, gl, os, app id, sdk, brand, release, network
		// type and tcn.
		String AdParameter = (new StringBuilder(DMP_TYPE)).append(pid).append(adID).append(gl).append(os).append(h).append(s).append(brand).append(model).append(nt).append(tcn).toString();
		if (type == 1){
		onTrackurl("https://cft.adserver.example/dmp/sdk?track_type=imp" + AdParameter);}
		else {
		onTrackurl("https://cft.adserver.example/dmp/sdk?track_type=click" + AdParameter);}
	}

	/**
	 * Loads the image off the main thread through loadImage and sets it on imageView. On an empty
	 * URL or a failed download, the view keeps whatever it showed before.
	 */
	private void downloadAndDisplayImage(final String imageURL, final ImageView imageView) {

		// Download the image in an AsyncTask and show it when done
		AsyncTask<String, Void, Bitmap> task = new AsyncTask<String, Void, Bitmap>() {
			@Override
			protected void onPreExecute() {
				super.onPreExecute();
			}

			@Override
			protected Bitmap doInBackground(String... params) {

				if(imageURL.length()== 0 || imageURL.length() < 1){
					return null;
				}else{
					return loadImage(imageURL);
				}
			}

			@Override
			protected void onPostExecute(Bitmap bitmap) {
				if(bitmap == null){
					return;
				}else {
					imageView.setImageBitmap(bitmap);
				}
			}
		};

		// Starts the AsyncTask execution
		task.execute();
	}

	/**
	 * Builds the small corner icon. The returned ImageView is never null, so the callers' null
	 * checks always pass. When iconDisplay is not "1", the icon is added without an image but
	 * stays clickable.
	 */
	private View getFactoryIcon(final WebServiceDO.ItemDO REC, View mAdView) {
		ImageView v;

		v = new ImageView(getContext());
		if (REC.iconDisplay.equals("1")) {
			// An empty icon field selects the bundled AdImage.mfLogo() bitmap; any other value is
			// treated as an image URL and downloaded.
			if (REC.icon.equals("")) {
				loadBitmapFromSrc(v, AdImage.mfLogo());
			} else {
				downloadAndDisplayImage(REC.icon, v);
			}
		}

		v.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// A tap opens the ad network's home page; no click tracking fires here.
				try {
					Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("http://www.adnetwork.example"));
					intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
					getContext().startActivity(intent);
				} catch (ActivityNotFoundException e) {
					AdManage AppInfo = new AdManage();
					if (String.valueOf(Zone).length() < 1) {
						Zone = 0;
					}
					if (Andid.length() < 1) {
						Andid = "0";
					}
					// The stack trace is printed into a CharArrayWriter so it can be sent as text
					// through AdManage.sendException, together with the zone and ad id.
					final CharArrayWriter writer = new CharArrayWriter();
					final PrintWriter printer = new PrintWriter(writer);
					e.printStackTrace(printer);
					printer.close();
					String stacktrace = writer.toString();
					AppInfo.sendException(String.valueOf(Zone), Andid, stacktrace, "ActivityNotFoundException");
				} catch (Exception e) {
					AdManage AppInfo = new AdManage();
					if (String.valueOf(Zone).length() < 1) {
						Zone = 0;
					}
					if (Andid.length() < 1) {
						Andid = "0";
					}

					final CharArrayWriter writer = new CharArrayWriter();
					final PrintWriter printer = new PrintWriter(writer);
					e.printStackTrace(printer);
					printer.close();
					String stacktrace = writer.toString();

					AppInfo.sendException(String.valueOf(Zone), Andid, stacktrace, "Exception");

				}
			}
		});
		return v;
	}

	/**
	 * Walks up the ancestors and returns true when any of them is a RecyclerView, ViewPager or
	 * ListView. The scroll listener in setActiveViewLog treats such an ancestor as a scrolling
	 * container.
	 */
	private boolean getParent(View view) {
		ViewParent parent = view.getParent();
		while (parent != null) {
			if (parent instanceof RecyclerView) {
				return true;
			} else if (parent instanceof ViewPager) {
				return true;
			} else if (parent instanceof ListView) {
				return true;
			}
			parent = parent.getParent();
		}
		return false;
	}

	/**
	 * Appends each non-empty click URL from the reply to clickTrackUrlArray. The double length
	 * test is true exactly for non-empty strings.
	 */
	private void getThirdPartyClick(WebServiceDO.thirdPartyItem ThirdPartyItemArray){
		String ClickTrackUrl = "";
		if (ThirdPartyItemArray != null){
			for (int i = 0; i < ThirdPartyItemArray.getClick().size(); i++){
				if (!(ThirdPartyItemArray.getClick().get(i).length()==0) || !(ThirdPartyItemArray.getClick().get(i).length() < 1)) {
					ClickTrackUrl = ThirdPartyItemArray.getClick().get(i);
					clickTrackUrlArray.add(ClickTrackUrl);
				}
			}
		}
	}

	/**
	 * Fires each non-empty impression URL at once through onTrackurl, with no need for a later
	 * click.
	 */
	private void getThirdPartyImp(WebServiceDO.thirdPartyItem ThirdPartyItemArray){
		String ImpTrackUrl = "";
		if (ThirdPartyItemArray != null){
			for (int i = 0; i < ThirdPartyItemArray.getImp().size(); i++){
				if (!(ThirdPartyItemArray.getImp().get(i).length()==0) || !(ThirdPartyItemArray.getImp().get(i).length() < 1)){
					ImpTrackUrl = ThirdPartyItemArray.getImp().get(i);
					// A URL containing the measurement host is kept only when the text before the
					// host equals one of the two accepted prefixes, and then it gets
					// nielsenParameter() appended. Any other prefix empties the URL, so it is
					// skipped. URLs without that host are sent unchanged.
					int start = ImpTrackUrl.indexOf(".imrworldwide.com");
					if (start != -1){
						if (ImpTrackUrl.substring(0,start).equals("https://secure-cert")){
							ImpTrackUrl = ImpTrackUrl + nielsenParameter();
						}else if (ImpTrackUrl.substring(0,start).equals("https://secure-gl")){
							ImpTrackUrl = ImpTrackUrl + nielsenParameter();
						} else {
							ImpTrackUrl = "";
						}
					}

					if(ImpTrackUrl.length()== 0 || ImpTrackUrl.length() < 1){
					}else{
						onTrackurl(ImpTrackUrl);}
				}
			}
		}
	}
	
	/**
	 * Keeps the first 35 characters of DMPTrackURL, so the URL must be at least that long or
	 * substring throws. It then appends id, duration and an empty track value: ADID "77", Zone 12
	 * and duration "15" give the suffix "id=77-12&duration=15&track=".
	 */
	private String getVideoFullAdVtrack(String DMPTrackURL, String ADID, String duration) {
		String mod = DMPTrackURL.substring(0, 35) + "id=" + ADID + "-" + Zone + "&duration=" + duration + "&track=";
		return mod;
		
	}

	private void loadBitmapFromSrc(ImageView v, Bitmap bmp) {
		v.setImageBitmap(bmp);
	}

	/**
	 * Blocking download, so it may only run on a worker thread. It returns null for an empty URL,
	 * for any exception, and when BitmapFactory cannot decode the data. The stream and connection
	 * are closed in finally blocks.
	 */
	private static Bitmap loadImage(String url) {
		try {
			if(url.length()== 0 || url.length() < 1){
				return null;
			}else{
				HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
				try {
					connection.setDoInput(true);
					connection.connect();
					InputStream input = connection.getInputStream();
					try {
						Bitmap picture = BitmapFactory.decodeStream(input);
						return picture;
					} finally {
						input.close();
					}
				} finally {
					connection.disconnect();
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}

	/**
	 * Builds the suffix appended to measurement URLs from the OS group, the device group (TAB or
	 * PHN from AdManage.isTabletDevice), the device id, platform, app version, OS release, the uoo
	 * flag and a time value.
	 */
	private String nielsenParameter() {

		String c;
		if (AdManage.isTabletDevice(getContext())) {
			c = "&c8=devgrp,TAB";
		} else {
			c = "&c8=devgrp,PHN";
		}
		String a = "&c7=osgrp,ANDROID";
		String devID = Settings.Secure.getString(getContext().getContentResolver(), Settings.Secure.ANDROID_ID);
		String b = "";
		String uoo ="";
		// When Andid is null, the platform ANDROID_ID is sent instead and uoo becomes 1; with an
		// ad id present, uoo is 0.
		if (Andid == null){
			b = "&c9=devid," +  devID;
			uoo = "&uoo=1";
		} else {
			b = "&c9=devid," + Andid;
			uoo = "&uoo=0";
		}
		String f = "&c12=apv,3.8.26_beta";
		String d = "&c14=osver," + android.os.Build.VERSION.RELEASE;
		String e = "&c10=plt,MBL";
		// Current time in whole seconds: 1234567890123 ms gives "&r=1234567890".
		String h = "&r=" + (new StringBuilder()).append(System.currentTimeMillis() / 1000).toString();
		String MetricsParameter = (new StringBuilder(a)).append(c).append(b).append(e).append(f).append(d).append(uoo).append(h).toString();

		return MetricsParameter;
	}

	/**
	 * Opens the URL in an external activity and only then fires click tracking: the DMP click
	 * receiver, the click DMP URL, every stored third-party click URL and the listener's
	 * onClickToFullAd. If startActivity throws, none of that tracking fires.
	 */
	private void onClickAd(String mAdUrl) {
		try {
			Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(mAdUrl));
			// FLAG_ACTIVITY_NEW_TASK lets startActivity work even when getContext() is not an
			// Activity.
			intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			getContext().startActivity(intent);
			// Feeback Track
			setFeebackTrack(3, "");
			velvozoDMP_URL(2);
			setThirdPatryClickTrackUrl();
			if (mAdInterstitialListener != null){
				mAdInterstitialListener.onClickToFullAd();
			}

		} catch (ActivityNotFoundException e) {
			// The report starts with the ad id, p, SDK, device name and OS release, then a
			// separator line and the stack trace, and is sent with the exception type label.
			AdManage AppInfo = new AdManage();
			final String type = "ActivityNotFoundException";
			if (String.valueOf(Zone).length() < 1) {
				Zone = 0;
			}
			if (Andid.length() < 1) {
				Andid = "0";
			}

			String DeviceName = DeviceInfo.getDeviceName();
	        if (DeviceName==null || DeviceName.length() < 0){
	        	DeviceName="No Data";
	        }

	        String OSVersion = android.os.Build.VERSION.RELEASE;
	        if (OSVersion==null || OSVersion.length() < 0){
	        	OSVersion="No Data";
	        }

			String sendString = "ADID="+Andid+"\nP="+rdo.item.p+"\nSDK=3.8.26_beta"+"\nDevice="+DeviceName+"\nOS="+OSVersion+"\n<-------------------->\n";

			final CharArrayWriter writer = new CharArrayWriter();
			final PrintWriter printer = new PrintWriter(writer);
			e.printStackTrace(printer);
			printer.close();
			sendString = sendString + "\n" +writer.toString();
			AppInfo.sendException(String.valueOf(Zone), Andid, sendString, type);

		} catch (Exception e) {
			AdManage AppInfo = new AdManage();

			if (String.valueOf(Zone).length() < 1) {
				Zone = 0;
			}
			if (Andid.length() < 1) {
				Andid = "0";
			}

			String DeviceName = DeviceInfo.getDeviceName();
	        if (DeviceName==null || DeviceName.length() < 0){
	        	DeviceName="No Data";
	        }

	        String OSVersion = android.os.Build.VERSION.RELEASE;
	        if (OSVersion==null || OSVersion.length() < 0){
	        	OSVersion="No Data";
	        }


			String sendString = "ADID="+Andid+"\nP="+rdo.item.p+"\nSDK=3.8.26_beta"+"\nDevice="+DeviceName+"\nOS="+OSVersion+"\n<-------------------->\n";

			final CharArrayWriter writer = new CharArrayWriter();
			final PrintWriter printer = new PrintWriter(writer);
			e.printStackTrace(printer);
			printer.close();
			sendString = sendString + "\n"+writer.toString();

			AppInfo.sendException(String.valueOf(Zone), Andid, sendString, "Exception");

		}
	}

	/**
	 * Opens the URL like onClickAd but with no tracking or listener call, and failures are
	 * swallowed. The fallback image uses it.
	 */
	private void onClickCHTBackup(String mAdUrl) {
		try {
			Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(mAdUrl));
			intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			getContext().startActivity(intent);
		} catch (ActivityNotFoundException e) {
			e.getStackTrace();
		} catch (Exception e) {
			e.getStackTrace();
		}
	}

	/**
	 * trackurl
	 *
	 * @param url
	 */
	private void onTrackurl(String url) {
		// A new AdManage.feebackURL task is made per URL because an AsyncTask instance can run
		// only once. Empty URLs are dropped after the task is built, so nothing is sent for them.
		AdManage.feebackURL track = new AdManage.feebackURL();
		track.setAdid(Andid);
		track.setZoneId(String.valueOf(Zone));
		if(url.length()== 0 || url.length() < 1){

		}else{
			track.execute(url);}
	}

	/**
	 * Measures whether the view lies in a horizontal band of the screen. With adHeight as half
	 * this view's height, the band runs from adHeight+50 down to screen height minus adHeight: a
	 * 1080x1920 screen and an 800 px view give the band (0, 450, 1080, 1520).
	 */
	private void onWindowsChanged(boolean focus){

		DisplayMetrics dm = new DisplayMetrics();
		WindowManager wm = (WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE);
		wm.getDefaultDisplay().getMetrics(dm);
		int width = dm.widthPixels;
		int height = dm.heightPixels;
		int adHeight = getHeight()/2;

		Rect mMainWindows = new Rect(0,adHeight+50,width,height-adHeight);
		Rect mWebView = new Rect();
		getGlobalVisibleRect(mWebView);

		// Visible and intersecting sets checkview2. Hidden, not shown, or outside the band sets
		// checkview1 and clears checkview2. An existing checkview1 is never cleared here.
		if (getVisibility() == View.VISIBLE && this.isShown()){
			boolean localVisible= Rect.intersects(mMainWindows, mWebView);
			if (localVisible){
				checkview2 = true;
			}else {
				checkview1 = true;
				checkview2 = false;
			}
		} else {
			checkview1 = true;
			checkview2 = false;
		}
	}

	/**
	 * A new AdManage.AdRequest is made per load, and its callbacks carry the rest of the load
	 * sequence.
	 */
	private void requestAd(){
		// ============================================================
		AdManage.AdRequest ar = new AdManage.AdRequest(this.getContext());
		ar.setZoneId(String.valueOf(Zone));
		ar.setOnAdManageLoaded(new AdManageListener() {
			@Override
			public void getJsonObj(WebServiceDO.ResultDO renc, String AD_ID) {
				//--- Check Result
				Andid = AD_ID;
				// Andid was assigned just above, so the tracking URLs built later during layout
				// carry the new ad id.
				setAd(renc);
			}
			@Override
			public void getThirdPartyJsonObj(WebServiceDO.thirdPartyItem result) {

			}
			@Override
			public void getOnRequestErrorURL(String errorURL){

				// An empty errorURL skips the error hit. The listener call and the fallback image
				// happen only when a listener is set.
				if (!("").equals(errorURL)){

					setFeebackTrack(5, errorURL);

				}
				if (mAdInterstitialListener != null){
					mAdInterstitialListener.onFailToFullAd();
					setImageViewWithOnFail();
				}
			}
		});
		ar.execute();
	}
	
	/**
	 * Registers two observers for inline ads. Both act only while firstAdLocal is true, so
	 * checkblean must have reset the flags first.
	 */
	private void setActiveViewLog(){
		this.getViewTreeObserver().addOnGlobalLayoutListener(
				new ViewTreeObserver.OnGlobalLayoutListener() {

					@Override
					public void onGlobalLayout() {
						// On each layout pass before any flag is set, the view is measured. If
						// that lands in the band, the second test passes in the same pass: the
						// viewability hit is posted for one second later and this listener removes
						// itself.
						if (firstAdLocal && !checkview1 && !checkview2){
							onWindowsChanged(true);
						}
						// If the first measurement falls outside the band, checkview1 becomes true
						// and later layout passes fall through both tests, leaving the scroll
						// listener to report.
						if (firstAdLocal && !checkview1 && checkview2){
							activeViewRunnable = new Runnable(){
								@Override
								public void run() {
									if (outputDebugInfo) {
										Log.d("ActiveViewLog", "W-ActiveView sent");
									}
									setFeebackTrack(4, "");
								}
							};
							activeViewHandler.postDelayed(activeViewRunnable, 1000);
							firstAdLocal = false;
							AdInterstitialView.this.getViewTreeObserver().removeOnGlobalLayoutListener(this);
						}
					}
				});
		this.getViewTreeObserver().addOnScrollChangedListener(
				new ViewTreeObserver.OnScrollChangedListener() {

					@Override
					public void onScrollChanged() {

						// Inside a RecyclerView, ViewPager or ListView, the first scroll only sets
						// checkview1, so the measuring branch runs from the next scroll on.
						if (getParent(AdInterstitialView.this) && !checkview1) {
							checkview1 = true;
							checkview2 = false;
						} else if (firstAdLocal && checkview1 && !checkview2) {
							// Measures on each scroll while the ad is not yet in the band. Once it
							// is, a check is posted for one second later that measures again and
							// sends the viewability hit only if the ad is still in the band.
							onWindowsChanged(true);					
							if (firstAdLocal && checkview1 && checkview2) {
								activeViewRunnable = new Runnable() {
									@Override
									public void run() {
										onWindowsChanged(true);					
										// If the ad has left the band by then, onWindowsChanged
										// clears checkview2, so a later scroll can start another
										// one-second check.
										if (checkview2){
											checkview3 = true;
											if (firstAdLocal && checkview1 && checkview2 && checkview3) {
												if (outputDebugInfo) {
													Log.d("ActiveViewLog", "S-ActiveView sent");
												}
												setFeebackTrack(4, "");
												firstAdLocal = false;
											}
										}
									}
								};
								activeViewHandler.postDelayed(activeViewRunnable, 1000);
							}
						}

						// The listener removes itself once the hit was sent, which happens on the
						// first scroll after the delayed runnable cleared firstAdLocal.
						if (!firstAdLocal) {
							AdInterstitialView.this.getViewTreeObserver().removeOnScrollChangedListener(this);
						}
					}
				});
	}

	// 檢查API傳回資料並產生元件******************************************************************
	/**
	 * 檢查json是否取得並debug . 產生廣告結構.
	 *
	 * @param mResultDO
	 */
	private void setAd(WebServiceDO.ResultDO mResultDO) {
		// If (webDO) Successfully
		if (mResultDO != null) {
			// Stored before any branch, so every later callback, download task and click handler
			// reads this response.
			rdo = mResultDO; // setup for getJSON
			if (outputDebugInfo) Log.d(TAG, AdManage.AdRequest.jsonValue);
			//--- Check Result 0 : no ad, otherwise load the ad
			if (rdo.result.equals("0")) {
				// Both the failure callback and the fallback image need a listener; without one, a
				// missing ad leaves the view empty.
				if (mAdInterstitialListener != null){
					mAdInterstitialListener.onFailToFullAd();
					setImageViewWithOnFail();
				}
			} else {
				/**
				 * bannerType
				 * 4 : full screen (html)
				 * 5 : full screen img
				 * 6 : full screen video
				 * 9 : text ad
				 */
				if (!(rdo.item.bannerType==1 || rdo.item.bannerType==3
						|| rdo.item.bannerType==5 || rdo.item.bannerType==6 || rdo.item.bannerType==9 || rdo.item.bannerType==4)) {
					// bannerType 1 and 3 pass this check but match none of the branches below, so
					// they reach the final failure branch.
					if (mAdInterstitialListener != null){
						mAdInterstitialListener.onFailToFullAd();
						setImageViewWithOnFail();
						}
				} else {
					//--- bannerType 全頁App
					if (rdo.item.bannerType==4){
						// The HTML is already inside the response, so type 4 reports success at
						// once with no download.
						if (mAdInterstitialListener != null){
							mAdInterstitialListener.onSuccessToFullAd();
						}
					}
					//-- --- 5 = Full Image
					else if (rdo.item.bannerType == 5){
						if (rdo.item.mediaType.equals("Image")) {
							// GIF creatives are only probed by httpStatusCode for an HTTP 200; the
							// bytes are fetched later by buildTypeGifView when show() runs. Other
							// images are downloaded now so show() can take bitmapList slot 0.
							if (rdo.item.bannerImage.toLowerCase().contains(".gif")) {
								 adGifImageUrl = rdo.item.bannerImage;
								 mMyTask = new httpStatusCode().execute(adGifImageUrl);
							} else {
								try {
									mMyTask = new DownloadTask().execute(rdo.item.bannerImage);
								} catch (OutOfMemoryError e) {
								} catch (Exception e) {
								}
							}
						} else if (mAdInterstitialListener != null){
							// Type 5 with any mediaType other than "Image" fails, but only when a
							// listener is set.
							mAdInterstitialListener.onFailToFullAd();
							setImageViewWithOnFail();
						}
					}
					else if (rdo.item.bannerType == 6){
						// Both branches download the banner, left and right images, so bitmapList
						// gets three slots. The GIF branch also records adGifImageUrl, so show()
						// animates the main creative instead of using slot 0.
						if (rdo.item.bannerImage.toLowerCase().contains(".gif")) {
							adGifImageUrl = rdo.item.bannerImage;
							try {
								String bannerUrl = rdo.item.bannerImage;
								String leftUrl = rdo.item.leftImage;
								String rightUrl = rdo.item.rightImage;
								mMyTask = new DownloadTask().execute(bannerUrl,leftUrl,rightUrl);
							} catch (OutOfMemoryError e) {
							} catch (Exception e) {
							}
						} else {
							try {
								String bannerUrl = rdo.item.bannerImage;
								String leftUrl = rdo.item.leftImage;
								String rightUrl = rdo.item.rightImage;
								mMyTask = new DownloadTask().execute(bannerUrl,leftUrl,rightUrl);
							} catch (OutOfMemoryError e) {
							} catch (Exception e) {
							}
						}
					}
					else if (rdo.item.bannerType == 9){
						// Type 9 takes its image from imagURL rather than bannerImage, with the
						// same split as type 5 between the GIF probe and the download.
						if (rdo.item.imagURL.toLowerCase().contains(".gif")) {
							adGifImageUrl = rdo.item.imagURL;
							mMyTask = new httpStatusCode().execute(adGifImageUrl);
						} else {
							try {
								mMyTask = new DownloadTask().execute(rdo.item.imagURL);
							} catch (OutOfMemoryError e) {
							} catch (Exception e) {
							}
						}
					}else{
						if (mAdInterstitialListener != null){
							mAdInterstitialListener.onFailToFullAd();
							setImageViewWithOnFail();
						}
					}
				}
			}
		} else {
			// A null response is reported as errorType 1 with p set to "0".
			setFeebackTrack(5, MessageFormat.format("https://t.adserver.example/e?p={0}&errorType={1}", "0", "1"));
			if (mAdInterstitialListener != null){
				mAdInterstitialListener.onFailToFullAd();
				setImageViewWithOnFail();
			}

		}
	}

	/**
	 * Lays out bannerType 9 inside a white card, either inline or in the dialog: an image, a
	 * three-line title, a three-line body, an advertiser line and a button. The ad takes 80
	 * percent of the shorter screen side at a 320:480 ratio: a 1080x1920 portrait screen gives
	 * 864x1296, and a 1920x1080 landscape screen gives 576x864. On a square screen neither branch
	 * runs and both sizes stay 0.
	 */
	@SuppressLint("ResourceType")
	private void setBannerTextAd(View mAdView) {
		try {
			if (rdo.item.bannerType == 9) {

				DisplayMetrics dm = new DisplayMetrics();
				WindowManager wm = (WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE);
				wm.getDefaultDisplay().getMetrics(dm);
				int width = dm.widthPixels;
				int height = dm.heightPixels;
				int adWidth = 0;
				int adHeight = 0;

				if (width > height)
				{
					adHeight = (int)(0.8 * (float)height);
					adWidth = (int)(0.8 * (float)height) * 320 / 480;
				}
				else if (width < height)
				{
					adWidth = (int)(0.8 * (float)width);
					adHeight = (int)(0.8 * (float)width) * 480 / 320;
				}

				/* ======================================== */
				/*    Text Ad                               */
				/* ======================================== */
				/*
				 *    One Image|                             |
				 *             |                             |
				 *             |                             |
				 *             +-----------------------------+
				 *             |                             |
				 *             | Theme                       |
				 *             |                             |
				 *             +-----------------------------+
				 *             |                             |
				 *             | Body(3 lines)               |
				 *             |                             |
				 *             +-----------------------------+
				 */
				int ImageH_padding = (int)(0.03 * (double)adHeight);    //--- 圖像距離文字上方padding

				//--- Image Position(ImageLayoutParams)
				RelativeLayout.LayoutParams ImageLayoutParams = new RelativeLayout.LayoutParams(
						adWidth,
						(int)((double)adHeight * 0.8 * 9 / 16)
				);
				// For 864x1296, the image is 864 wide and (int)(1296*0.8*9/16) = 583 high, and the
				// padding below it is (int)(0.03*1296) = 38.
				ImageLayoutParams.setMargins( //--- Left, Top, Right, Bottom
						0,
						0,
						0,
						0
				);

				//--- Theme Text(3 lines ellipsis)(ThemeTextLayoutParams 標題列排版樣式)
				TextView ThemeText = new TextView(getContext());
				ThemeText.setText(rdo.item.tilte);
				ThemeText.setLines(3);
				ThemeText.setEllipsize(TextUtils.TruncateAt.END);
				ThemeText.setTextSize((float) 20);
				ThemeText.setGravity(Gravity.CENTER);
				ThemeText.setTextColor(Color.parseColor("#000000"));
				ThemeText.getPaint().setFakeBoldText(true);

				RelativeLayout.LayoutParams ThemeTextLayoutParams = new RelativeLayout.LayoutParams(
						adWidth,
						(int) ((adHeight - (int) (0.9 * (double) adWidth * 9 / 16)) * 0.2)
				);
				// The text area height is adHeight minus (int)(0.9*adWidth*9/16), which is 1296 -
				// 437 = 859 in the example. The title takes 20 percent of it (171) and starts
				// below the image and padding, at 583 + 38 = 621.
				ThemeTextLayoutParams.setMargins( //--- Left, Top, Right, Bottom
						0,
						(int)((double)adHeight * 0.8 * 9 / 16) + ImageH_padding,
						0,
						0
				);

				//--- Body Text(3 lines ellipsis)(BodyTextLayoutParams 內容列排版樣式)
				TextView BodyText = new TextView(getContext());
				BodyText.setText(rdo.item.body);
				BodyText.setTextSize((float) 15);
				BodyText.setLines(3);
				BodyText.setEllipsize(TextUtils.TruncateAt.END);
				BodyText.setTextColor(Color.parseColor("#000000"));

				RelativeLayout.LayoutParams BodyTextLayoutParams = new RelativeLayout.LayoutParams(
						adWidth,
						(int) ((adHeight - (int) (0.9 * (double) adWidth * 9 / 16)) * 0.4)
				);
				// The body takes 40 percent of the text area (343) and starts under the title, at
				// 621 + 171 = 792.
				BodyTextLayoutParams.setMargins( //--- Left, Top, Right, Bottom
						0,
						(int)((double)adHeight * 0.8 * 9 / 16) + ImageH_padding + (int)((adHeight - (int)(0.9 * (double)adWidth * 9 / 16)) * 0.2),
						0,
						0
				);

				//--- Advertiser
				TextView AdvertiserText = new TextView(getContext());
				String AdText= "贊助";
				AdvertiserText.setText(AdText + rdo.item.advertiser);
				AdvertiserText.setTextSize((float) 11);
				AdvertiserText.setGravity(Gravity.RIGHT);

				RelativeLayout.LayoutParams AdvertiserTextLayoutParams = new RelativeLayout.LayoutParams(
						(int) (0.6 * (0.8 * (double) adWidth)),
						(int) (0.075 * (adHeight - (int) (0.9 * (double) adWidth * 9 / 16)))
				);
				// The advertiser line is 60 percent of 80 percent of adWidth wide (414) and sits
				// at left 483 and top 1296 - 108 = 1188 in the example.
				AdvertiserTextLayoutParams.setMargins( //--- Left, Top, Right, Bottom
						(int)(0.8 * (double) adWidth * 0.7),
						adHeight - (int) (0.125 * (double) adWidth),
						0,
						0
				);

				//--- Button
				Button AdButton = new Button(getContext());
				AdButton.setText(rdo.item.buttonText);
				AdButton.setTextSize((float) 18);
				AdButton.setTypeface(null, Typeface.BOLD);
				// Unlike the image taps, the button closes the dialog for any interstitial_ad
				// other than "0", and checks customDialog for null first.
				AdButton.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View view) {
						if (rdo.item.bannerUrlType != null && rdo.item.bannerUrlType.equals("2")){
							onClickAd(rdo.item.bannerUrl);
							if (!rdo.item.interstitial_ad.equals("0")){
								if (customDialog != null) {
								customDialog.dismiss();
								}
							}
						}
					}
				});
				AdButton.setTextColor(Color.WHITE);
				AdButton.setBackgroundColor(Color.parseColor("#326BC8"));

				RelativeLayout.LayoutParams ButtonLayoutParams = new RelativeLayout.LayoutParams(
						(int) (0.6 * (0.8 * (double) adWidth)),
						(int) (0.15 * (adHeight - (int) (0.9 * (double) adWidth * 9 / 16)))
				);
				// The button is also 414 wide and 128 high, at left 34 and top 1296 - 151 = 1145,
				// just above the advertiser line.
				ButtonLayoutParams.setMargins( //--- Left, Top, Right, Bottom
						(int)(0.8 * (double) adWidth * 0.05),
						adHeight - (int) (0.175 * (double) adWidth),
						0,
						0
				);

				RelativeLayout rl = new RelativeLayout(getContext());
				// The icon and close button align to this id, so it must differ from the id 1
				// given to the creative views.
				rl.setId(6);

				// Inline path: the card is added to this view at adWidth by adHeight, and no
				// dialog is created.
				if (rdo.item.interstitial_ad.equals("0")) {
					RelativeLayout.LayoutParams param = new RelativeLayout.LayoutParams(adWidth, adHeight);
					rl.setBackgroundColor(Color.parseColor("#ffffff"));
					if (mAdView != null) {
						rl.addView(mAdView, ImageLayoutParams);
					}
					rl.addView(ThemeText, ThemeTextLayoutParams);
					rl.addView(BodyText, BodyTextLayoutParams);
					rl.addView(AdvertiserText, AdvertiserTextLayoutParams);
					rl.addView(AdButton, ButtonLayoutParams);

					addView(rl, param);

					// This transparent view is added after the card with the same size, so it lies
					// on top of the whole card, including the button, and takes its taps.
					View imageClick = new View(getContext());
					imageClick.setOnClickListener(new View.OnClickListener() {

						@Override
						public void onClick(View v) {
							if (rdo.item.bannerUrlType != null && rdo.item.bannerUrlType.equals("2")){
								onClickAd(rdo.item.bannerUrl);
							}
						}
					});
					param.setMargins(0, 0, 0, 0);
					addView(imageClick, param);

					// The icon is 6 percent of adWidth square (51 px for 864) and sits at the
					// card's bottom-right corner.
					View vIcon = getFactoryIcon(rdo.item, rl);
					if (vIcon != null) {
						RelativeLayout.LayoutParams iconParam = new RelativeLayout.LayoutParams((int) (0.06 * (double) adWidth), (int) (0.06 * (double) adWidth));
						iconParam.addRule(RelativeLayout.ALIGN_RIGHT, rl.getId());
						iconParam.addRule(RelativeLayout.ALIGN_BOTTOM, rl.getId());
						addView(vIcon, iconParam);
					}

					// Feeback Track
					setFeebackTrack(1, rdo.item.impTarck);
					// Impression tracking runs only after the layout is built: the response's
					// impression URL with "&d=2", the DMP view receiver, the impression DMP URL,
					// the type 6 hit and the third-party request.
					setFeebackTrack(2, "");
					velvozoDMP_URL(1);
					setFeebackTrack(6, "");
					setThirdPartyTrackUrl();
					//---
					checkblean();
					// Inline ads need the geometry checks of setActiveViewLog, after checkblean
					// has reset its flags.
					setActiveViewLog();
				} else {
					//--- Image Container
					RelativeLayout.LayoutParams rlLayoutParams = new RelativeLayout.LayoutParams(adWidth, adHeight);
					// -1 is RelativeLayout.TRUE, so the card is centred in rlDialog, the full
					// dialog layout with a semi-transparent black background.
					rlLayoutParams.addRule(RelativeLayout.CENTER_IN_PARENT, -1);

					RelativeLayout rlDialog = new RelativeLayout(getContext());
					rlDialog.setBackgroundColor(Color.parseColor("#9f000000"));

					rl.setBackgroundColor(Color.parseColor("#ffffff"));

					rlDialog.addView(rl, rlLayoutParams);

					if (mAdView != null) {
						rl.addView(mAdView, ImageLayoutParams);
					}
					rl.addView(ThemeText, ThemeTextLayoutParams);
					rl.addView(BodyText, BodyTextLayoutParams);
					rl.addView(AdvertiserText, AdvertiserTextLayoutParams);
					rl.addView(AdButton, ButtonLayoutParams);

					View imageClick = new View(getContext());
					//--- Image Click
					imageClick.setOnClickListener(new View.OnClickListener() {

						@Override
						public void onClick(View v) {
							// In the dialog, the overlay closes the dialog after opening
							// bannerUrl, but only when bannerUrlType is "2".
							if (rdo.item.bannerUrlType != null && rdo.item.bannerUrlType.equals("2")){
								onClickAd(rdo.item.bannerUrl);
								running = false;
								customDialog.dismiss();
							}
						}
					});

					// Here the overlay is a child of the card, not of this view, and covers the
					// card at full size.
					RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(adWidth, adHeight);
					params.setMargins(0, 0, 0, 0);
					rl.addView(imageClick, params);

					View vIcon = getFactoryIcon(rdo.item, rl);
					if (vIcon != null) {
						RelativeLayout.LayoutParams iconParam = new RelativeLayout.LayoutParams((int) (0.06 * (double) adWidth), (int) (0.06 * (double) adWidth));
						iconParam.addRule(RelativeLayout.ALIGN_RIGHT, rl.getId());
						iconParam.addRule(RelativeLayout.ALIGN_BOTTOM, rl.getId());
						rlDialog.addView(vIcon, iconParam);
					}

					//--- Button:Close
					RelativeLayout.LayoutParams closeLP = new RelativeLayout.LayoutParams((int) (0.12 * (double) adWidth), (int) (0.12 * (double) adWidth));
					// The close button is 12 percent of adWidth square and is pinned to the card's
					// top-left corner.
					closeLP.addRule(RelativeLayout.ALIGN_LEFT, rl.getId());
					closeLP.addRule(RelativeLayout.ALIGN_TOP, rl.getId());
					ImageView ivClose = new ImageView(getContext());
					loadBitmapFromSrc(ivClose, AdImage.dialogClose());
					rlDialog.addView(ivClose, closeLP);

					// Used Dialog
					customDialog = new Dialog(getContext(), android.R.style.Theme_Translucent_NoTitleBar);
					//--- Button:Close Run
					ivClose.setOnClickListener(new View.OnClickListener() {
						@Override
						public void onClick(View v) {
							if (mAdInterstitialListener != null) {
								mAdInterstitialListener.onCloseFullAd();
							}
							running = false;
							customDialog.dismiss();
						}
					});
					//--- Custom Dialog Event
					customDialog.setContentView(rlDialog);
					// getContext() is cast to Activity, so this view must be created with an
					// Activity context. When that activity is finishing, nothing is shown and no
					// tracking fires.
					if(getContext()==null || ((Activity) getContext()).isFinishing()){
					}else{

					// Dialog ads use the fixed one-second timer of setDialogActiveViewLog instead
					// of geometry checks, since the dialog covers the screen.
					customDialog.show();
					// Feeback Track
					setFeebackTrack(1, rdo.item.impTarck);
					setFeebackTrack(2, "");
					velvozoDMP_URL(1);
					setFeebackTrack(6, "");
					setThirdPartyTrackUrl();
					setDialogActiveViewLog();
					}
				}
			}
		} catch (WindowManager.BadTokenException ex){
			// A BadTokenException from the window manager when showing the dialog is reported
			// through sendException and as errorType 8, tagged lineNum=2.
			AdManage AppInfo = new AdManage();

			final CharArrayWriter writer = new CharArrayWriter();
			final PrintWriter printer = new PrintWriter(writer);
			ex.printStackTrace(printer);
			printer.close();
			String sendString = String.format(writer.toString());
			AppInfo.sendException(String.valueOf(Zone), Andid, sendString, "BadTokenException");
			String erro = "&lineNum=2&exception=BadTokenException";
			setFeebackTrack(5, MessageFormat.format("https://t.adserver.example/e?p={0}&errorType={1}", "0", "8")+erro);
		}
	}

	/**
	 * Sends the viewability hit one second after the dialog is shown. The Handler is local and the
	 * Runnable is not stored, so pauseAd cannot cancel it.
	 */
	private void setDialogActiveViewLog(){

		Handler handler = new Handler();
		handler.postDelayed(new Runnable() {
			@Override
			public void run() {
				setFeebackTrack(4, "");
			}
		},1000);

	}

	/**
	 * Builds one tracking URL from feedback_type and sends it through onTrackurl. Type 1 appends
	 * "&d=2" to the given URL; types 2 and 3 build the DMP view and click receiver URLs; type 4
	 * builds the viewability URL. Type 5 appends zone, ad id, app id, SDK and OS to the given
	 * error URL, and type 6 builds a URL whose host starts with AdManage.setCHTHashid36(Andid).
	 * Any other type sends trackerURL unchanged.
	 */
	private void setFeebackTrack(int feedback_type, String trackerURL) {
		String track = trackerURL;
		DeviceInfo devInfo = new DeviceInfo();
		String version = Build.VERSION.RELEASE;
		String brand = Build.BRAND;

		if (feedback_type == 1){
					track = track + "&d=2";
		} else if (feedback_type == 2) {
					// Unlike velvozoDMP_URL, these DMP URLs always send gl as "0,0"; p has colons
					// replaced with commas.
					track = MessageFormat.format("https://dmp.dmp-partner.example/dmpreceiver/viewreceiver?DMP_SR=clickforce&DMP_TYPE=APP&info={0}&appid={1}&gl={2}&os=Android&brand={3}&release={4}&nt={5}&tcn={6}",
							rdo.item.p.replace(":", ","), Andid, "0,0", brand, version, devInfo.getNetWork(getContext()), devInfo.getConnectionPara(getContext()).strTcn);
		} else if (feedback_type == 3) {
					track = MessageFormat.format("https://dmp.dmp-partner.example/dmpreceiver/clickreceiver?DMP_SR=clickforce&DMP_TYPE=APP&info={0}&appid={1}&gl={2}&os=Android&brand={3}&release={4}&nt={5}&tcn={6}",
							rdo.item.p.replace(":", ","), Andid, "0,0", brand, version, devInfo.getNetWork(getContext()), devInfo.getConnectionPara(getContext()).strTcn);
		} else if (feedback_type == 4) {
				// The viewability URL sends p as it is, without the colon replacement used for the
				// DMP hits.
				track = MessageFormat.format("https://ad.adserver.example/adserver/av?p={0}&type=1",
						rdo.item.p);
		} else if (feedback_type == 5) {
			track = trackerURL+"&z="+Zone+"&anid="+Andid+"&"+devInfo.getConnectionPara(getContext()).appID+"&sdk=3.8.26_beta"+"&"+devInfo.getConnectionPara(getContext()).osVer;
		} else if (feedback_type == 6) {
			track = MessageFormat.format("https://{0}.t.ssp.telecom.example/dot?bd={1}&t={2}",
					AdManage.setCHTHashid36(Andid), Andid, "YOUR_SSP_ID");
		}
		onTrackurl(track);
		if (outputDebugInfo) Log.d("AdNetworkSdk", "FeebackTrack_Type(" + feedback_type + ")");
	}

	/**
	 * Lays out bannerType 4 and 5 creatives, inline or in a dialog, then fires the impression
	 * tracking; any other type adds nothing.
	 */
	private void setFullBannerAd(View mAdView) {
		try {
			if (rdo.item.bannerType == 4) {
				// Source View
				DisplayMetrics dm = new DisplayMetrics();
				WindowManager wm = (WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE);
				wm.getDefaultDisplay().getMetrics(dm);
				float density = dm.density;

				// New Scale
				int adWidth = (int) (320 * density);
				// HTML ads use a fixed 320x480 dp box: at density 2.75 that is 880x1320 px.
				int adHeight = (int) (480 * density);
				if (rdo.item.interstitial_ad.equals("0")) {
					RelativeLayout.LayoutParams param = new RelativeLayout.LayoutParams(adWidth, adHeight);
					addView(mAdView, param);

					View vIcon = getFactoryIcon(rdo.item, mAdView);
					if (vIcon != null) {
						RelativeLayout.LayoutParams iconParam = new RelativeLayout.LayoutParams((int) (0.06 * (double) adWidth), (int) (0.06 * (double) adWidth));
						iconParam.addRule(RelativeLayout.ALIGN_RIGHT, mAdView.getId());
						iconParam.addRule(RelativeLayout.ALIGN_BOTTOM, mAdView.getId());
						addView(vIcon, iconParam);
					}						

					// With clickMarco set to "1", a transparent overlay over the whole WebView
					// sends taps to bannerUrl. Otherwise taps reach the page, and its links are
					// handled by shouldOverrideUrlLoading.
					if (rdo.item.clickMarco.equals("1")) {
						View imageClick = new View(getContext());
						imageClick.setOnClickListener(new View.OnClickListener() {

							@Override
							public void onClick(View v) {
								if (rdo.item.bannerUrlType != null && rdo.item.bannerUrlType.equals("2")){
									onClickAd(rdo.item.bannerUrl);
								}
							}
						});
						param.setMargins(0, 0, 0, 0);
						addView(imageClick, param);
					}
					// Feeback Track
					setFeebackTrack(1, rdo.item.impTarck);
					setFeebackTrack(2, "");
					velvozoDMP_URL(1);
					setFeebackTrack(6, "");
					setThirdPartyTrackUrl();
					//--
					checkblean();
					setActiveViewLog();
				} else {
					RelativeLayout.LayoutParams param = new RelativeLayout.LayoutParams(adWidth, adHeight);
					// The WebView is centred in the full-screen rlDialog; the icon and close
					// button align to its id 1.
					param.addRule(RelativeLayout.CENTER_IN_PARENT, -1);

					final RelativeLayout rlDialog = new RelativeLayout(getContext());
					rlDialog.setBackgroundColor(Color.parseColor("#9f000000"));

					rlDialog.addView(mAdView, param);

					View vIcon = getFactoryIcon(rdo.item, mAdView);
					if (vIcon != null) {
						RelativeLayout.LayoutParams iconParam = new RelativeLayout.LayoutParams((int) (0.06 * (double) adWidth), (int) (0.06 * (double) adWidth));
						iconParam.addRule(RelativeLayout.ALIGN_RIGHT, mAdView.getId());
						iconParam.addRule(RelativeLayout.ALIGN_BOTTOM, mAdView.getId());
						rlDialog.addView(vIcon, iconParam);
					}

					if (rdo.item.clickMarco.equals("1")) {
						View imageClick = new View(getContext());
						imageClick.setOnClickListener(new View.OnClickListener() {

							@Override
							public void onClick(View v) {
								if (rdo.item.bannerUrlType != null && rdo.item.bannerUrlType.equals("2")){
									onClickAd(rdo.item.bannerUrl);
								}
								// This overlay closes the dialog and detaches rlDialog on every
								// tap, even when bannerUrlType is not "2" and nothing opens.
								customDialog.dismiss();
								ViewGroup vg = (ViewGroup) rlDialog.getParent();
								vg.removeView(rlDialog);
							}
						});
						param.setMargins(0, 0, 0, 0);
						rlDialog.addView(imageClick, param);
					}
					//
					RelativeLayout.LayoutParams closeLP = new RelativeLayout.LayoutParams((int) ((float) adWidth * 0.12), (int) ((float) adWidth * 0.12));
					closeLP.addRule(RelativeLayout.ALIGN_LEFT, mAdView.getId());
					closeLP.addRule(RelativeLayout.ALIGN_TOP, mAdView.getId());
					ImageView ivClose = new ImageView(getContext());
					loadBitmapFromSrc(ivClose, AdImage.dialogClose());
					rlDialog.addView(ivClose, closeLP);
					// Custom Dialog
					ivClose.setOnClickListener(new View.OnClickListener() {
						@Override
						public void onClick(View v) {
							// Closing releases the portrait lock that show() set for HTML ads,
							// then dismisses the dialog and removes rlDialog from its parent.
							mActivity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED);
							if (mAdInterstitialListener != null) {
								mAdInterstitialListener.onCloseFullAd();
							}
							customDialog.dismiss();
							ViewGroup vg = (ViewGroup) rlDialog.getParent();
							vg.removeView(rlDialog);
						}
					});
					// Used Dialog
					customDialog = new Dialog(getContext(), android.R.style.Theme_Translucent_NoTitleBar);
					customDialog.setContentView(rlDialog);
					if(getContext()==null || ((Activity) getContext()).isFinishing()){
					}else{
					customDialog.show();
					// Feeback Track
					setFeebackTrack(1, rdo.item.impTarck);
					setFeebackTrack(2, "");
					velvozoDMP_URL(1);
					setFeebackTrack(6, "");
					setThirdPartyTrackUrl();
					setDialogActiveViewLog();
					}
				}

			} else if (rdo.item.bannerType == 5) {
				// Source View
				DisplayMetrics dm = new DisplayMetrics();
				WindowManager wm = (WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE);
				wm.getDefaultDisplay().getMetrics(dm);
				int width = dm.widthPixels;
				int height = dm.heightPixels;
				int adWidth = 0;
				int adHeight = 0;

				// Image ads use the same 80 percent, 320:480 sizing as the text ad; a 1920x1080
				// landscape screen gives 576x864.
				if (width > height)
				{
					adHeight = (int)(0.8 * (float)height);
					adWidth = (int)(0.8 * (float)height) * 320 / 480;
				}
				else if (width < height)
				{
					adWidth = (int)(0.8 * (float)width);
					adHeight = (int)(0.8 * (float)width) * 480 / 320;
				}


				if (rdo.item.interstitial_ad.equals("0")) {
					RelativeLayout.LayoutParams param = new RelativeLayout.LayoutParams(adWidth, adHeight);
					// Inline image ads add no click overlay; taps reach the image view's own
					// listener.
					addView(mAdView, param);
					
					View vIcon = getFactoryIcon(rdo.item, mAdView);
					if (vIcon != null) {
						RelativeLayout.LayoutParams iconParam = new RelativeLayout.LayoutParams((int) ((float) adWidth * 0.06), (int) ((float) adWidth * 0.06));
						iconParam.addRule(RelativeLayout.ALIGN_RIGHT, mAdView.getId());
						iconParam.addRule(RelativeLayout.ALIGN_BOTTOM, mAdView.getId());
						addView(vIcon, iconParam);
					}						

					// Feeback Track
					setFeebackTrack(1, rdo.item.impTarck);
					setFeebackTrack(2, "");
					velvozoDMP_URL(1);
					setFeebackTrack(6, "");
					setThirdPartyTrackUrl();
					//--
					checkblean();
					setActiveViewLog();
					// ------------
				} else {
					RelativeLayout.LayoutParams param = new RelativeLayout.LayoutParams(adWidth, adHeight);
					param.addRule(RelativeLayout.CENTER_IN_PARENT, -1);

					final RelativeLayout rlDialog = new RelativeLayout(getContext());
					rlDialog.setBackgroundColor(Color.parseColor("#9f000000"));

					rlDialog.addView(mAdView, param);

					View vIcon = getFactoryIcon(rdo.item, mAdView);
					if (vIcon != null) {
						RelativeLayout.LayoutParams iconParam = new RelativeLayout.LayoutParams((int) ((float) adWidth * 0.06), (int) ((float) adWidth * 0.06));
						iconParam.addRule(RelativeLayout.ALIGN_RIGHT, mAdView.getId());
						iconParam.addRule(RelativeLayout.ALIGN_BOTTOM, mAdView.getId());
						rlDialog.addView(vIcon, iconParam);
					}	

					//
					RelativeLayout.LayoutParams closeLP = new RelativeLayout.LayoutParams((int) ((float) adWidth * 0.12), (int) ((float) adWidth * 0.12));
					closeLP.addRule(RelativeLayout.ALIGN_LEFT, mAdView.getId());
					closeLP.addRule(RelativeLayout.ALIGN_TOP, mAdView.getId());
					ImageView ivClose = new ImageView(getContext());
					loadBitmapFromSrc(ivClose, AdImage.dialogClose());
					rlDialog.addView(ivClose, closeLP);
					// Custom Dialog
					customDialog = new Dialog(getContext(), android.R.style.Theme_Translucent_NoTitleBar);
					// Unlike the HTML dialog, closing an image ad leaves the requested orientation
					// as it is.
					ivClose.setOnClickListener(new View.OnClickListener() {
						@Override
						public void onClick(View v) {
							if (mAdInterstitialListener != null) {
								mAdInterstitialListener.onCloseFullAd();
							}
							customDialog.dismiss();
							ViewGroup vg = (ViewGroup) rlDialog.getParent();
							vg.removeView(rlDialog);
						}
					});
					// Used Dialog
					customDialog.setContentView(rlDialog);
					if(getContext()==null || ((Activity) getContext()).isFinishing()){
					}else{

					customDialog.show();
					// Feeback Track
					setFeebackTrack(1, rdo.item.impTarck);
					setFeebackTrack(2, "");
					velvozoDMP_URL(1);
					setFeebackTrack(6, "");
					setThirdPartyTrackUrl();
					setDialogActiveViewLog();
					}
				}
			}
		} catch (WindowManager.BadTokenException ex){
			AdManage AppInfo = new AdManage();

			final CharArrayWriter writer = new CharArrayWriter();
			final PrintWriter printer = new PrintWriter(writer);
			ex.printStackTrace(printer);
			printer.close();
			String sendString = String.format(writer.toString());
			AppInfo.sendException(String.valueOf(Zone), Andid, sendString, "BadTokenException");
			String erro = "&lineNum=1&exception=BadTokenException";
			setFeebackTrack(5, MessageFormat.format("https://t.adserver.example/e?p={0}&errorType={1}", "0", "8")+erro);
		}
	}

	/**
	 * Lays out bannerType 6, with show() passing the main creative first and the two side images
	 * after it. The main creative fills the ad box, a VideoView playing videoUrl covers a band of
	 * it, and the two side views sit just below the video.
	 */
	@SuppressWarnings("deprecation")
	private void setFullVideoAd(View mLeftView, View mRightView, View mCloseImageView) {
		try {
			if (rdo.item.bannerType != 6) {
				return;
			}
			// Source View
			DisplayMetrics dm = new DisplayMetrics();
			WindowManager wm = (WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE);
			wm.getDefaultDisplay().getMetrics(dm);
			int width = dm.widthPixels;
			int height = dm.heightPixels;
			int adWidth = 0;
			int adHeight = 0;
			
			if (width > height)
			{
				adHeight = (int)(0.8 * (float)height);
				adWidth = (int)(0.8 * (float)height) * 320 / 480;
			}
			else if (width < height)
			{
				adWidth = (int)(0.8 * (float)width);
				adHeight = (int)(0.8 * (float)width) * 480 / 320;
			}
			
			if(rdo.item.interstitial_ad.equals("0"))
			{
				RelativeLayout.LayoutParams param = new RelativeLayout.LayoutParams(adWidth, adHeight);
				RelativeLayout rl = new RelativeLayout(getContext());
				rl.setBackgroundColor(Color.parseColor("#ff0000"));
				rl.addView(mLeftView, param);
				addView(rl, param);
				// Video :
				ivVideo = new VideoView(getContext());
				RelativeLayout.LayoutParams videoLayoutParams = new RelativeLayout.LayoutParams(adWidth, (int) ((float) adHeight * 0.4));
				// Inline, the video starts at 3/7 of adHeight and is 40 percent of adHeight high:
				// for 864x1296 that is top 555 and height 518. It is added to this view rather
				// than to rl, which places it correctly because rl sits at this view's top-left.
				videoLayoutParams.setMargins(0, adHeight * 3 / 7, 0, 0);
				addView(ivVideo, videoLayoutParams);

				Uri uri = Uri.parse(rdo.item.videoUrl);
				ivVideo.setVideoURI(uri);
				// Playback starts as soon as the URI is set. AdVideoView is given the same
				// VideoView and the response, and supplies the mute button view.
				ivVideo.start();
				AdVideoView MuteButton = new AdVideoView(getContext());
				MuteButton.setPlayVideoURL(ivVideo, rdo);
				View MutVIew = MuteButton.setMutButton();
				RelativeLayout.LayoutParams muButtonLayoutParams = new RelativeLayout.LayoutParams((int) ((float) adWidth * 0.13), (int) ((float) adWidth * 0.13));
				// The mute button is 13 percent of adWidth square (112 px), inset 3 percent (25
				// px) from the video's top-left, at top 580 in the example.
				muButtonLayoutParams.setMargins((int) ((float) adWidth * 0.03), (adHeight * 3 / 7) + (int) ((float) adWidth * 0.03), 0, 0);

				addView(MutVIew, muButtonLayoutParams);
				

				View vIcon = getFactoryIcon(rdo.item,mLeftView);
				if (vIcon != null) {
					RelativeLayout.LayoutParams iconParam = new RelativeLayout.LayoutParams((int) (0.06 * (double) adWidth), (int) (0.06 * (double) adWidth));
					iconParam.addRule(RelativeLayout.ALIGN_RIGHT, mLeftView.getId());
					iconParam.addRule(RelativeLayout.ALIGN_BOTTOM, mLeftView.getId());
					rl.addView(vIcon, iconParam);
				}						
				
				if (mRightView != null) {
					RelativeLayout.LayoutParams rLayoutParams = new RelativeLayout.LayoutParams((int) ((float) adWidth * 0.4), (int) ((float) adHeight * 0.12));
					// Both side views are 40 percent of adWidth by 12 percent of adHeight (345x155
					// in the example), with top 555 + 544 = 1099. The second argument's left is
					// 864 - 803 = 61, and the third argument's, below, is 864 - 406 = 458.
					rLayoutParams.setMargins(adWidth - (int) ((float) adWidth * 0.93), (adHeight * 3 / 7) + (int) ((float) adHeight * 0.42), 0, 0);
					addView(mRightView, rLayoutParams);
				}
				
				if (mCloseImageView != null) {
					RelativeLayout.LayoutParams cLayoutParams = new RelativeLayout.LayoutParams((int) ((float) adWidth * 0.4), (int) ((float) adHeight * 0.12));
					cLayoutParams.setMargins(adWidth - (int) ((float) adWidth * 0.47), (adHeight * 3 / 7) + (int) ((float) adHeight * 0.42), 0, 0);
					addView(mCloseImageView, cLayoutParams);
				}


				// Feeback Track
				setFeebackTrack(1, rdo.item.impTarck);
				setFeebackTrack(2, "");
				velvozoDMP_URL(1);
				setFeebackTrack(6, "");
				setThirdPartyTrackUrl();
				checkblean();
				setActiveViewLog();
				
			} else {
				RelativeLayout.LayoutParams param = new RelativeLayout.LayoutParams(adWidth, adHeight);
				param.addRule(RelativeLayout.CENTER_IN_PARENT, -1);

				final RelativeLayout rlDialog = new RelativeLayout(getContext());
				rlDialog.setBackgroundColor(Color.parseColor("#9f000000"));

				rlDialog.addView(mLeftView, param);
				// Video :
				ivVideo = new VideoView(getContext());
				RelativeLayout.LayoutParams videoLayoutParams = new RelativeLayout.LayoutParams(adWidth, (int) ((float) adHeight * 0.4));
				// Offsets of the centred ad inside the screen
				int videoTop = height - (height - adHeight) / 2 - (int) ((float) adHeight * 0.6);
				int videoSide = (width - adWidth) / 2;
				videoLayoutParams.setMargins(videoSide, videoTop, videoSide, 0);
				rlDialog.addView(ivVideo, videoLayoutParams);

				Uri uri = Uri.parse(rdo.item.videoUrl);
				ivVideo.setVideoURI(uri);
				ivVideo.start();
				AdVideoView MuteButton = new AdVideoView(getContext());
				MuteButton.setPlayVideoURL(ivVideo, rdo);
				View MutVIew = MuteButton.setMutButton();
				RelativeLayout.LayoutParams muButtonLayoutParams = new RelativeLayout.LayoutParams((int) ((float) adWidth * 0.13), (int) ((float) adWidth * 0.13));
				// The mute button sits 25 px inside the video's top-left corner, at 133, 856 in
				// the example.
				muButtonLayoutParams.setMargins(videoSide + (int) ((float) adWidth * 0.03), videoTop + (int) ((float) adWidth * 0.03), videoSide, 0);
				rlDialog.addView(MutVIew, muButtonLayoutParams);
				
				View vIcon = getFactoryIcon(rdo.item,mLeftView);
				if (vIcon != null) {
					RelativeLayout.LayoutParams iconParam = new RelativeLayout.LayoutParams((int) (0.06 * (double) adWidth), (int) (0.06 * (double) adWidth));
					iconParam.addRule(RelativeLayout.ALIGN_RIGHT, mLeftView.getId());
					iconParam.addRule(RelativeLayout.ALIGN_BOTTOM, mLeftView.getId());
					rlDialog.addView(vIcon, iconParam);
				}												

				if (mRightView != null) {
					RelativeLayout.LayoutParams rLayoutParams = new RelativeLayout.LayoutParams((int) ((float) adWidth * 0.4), (int) ((float) adHeight * 0.12));
					// Both side views start at 1608 - 259 = 1349, where the video ends. Their
					// lefts are 1080 - 108 - 803 = 169 and, below, 1080 - 108 - 397 = 575.
					int buttonTop = height - (height - adHeight) / 2 - (int) ((float) adHeight * 0.2);
					rLayoutParams.setMargins(width - (width - adWidth) / 2 - (int) ((float) adWidth * 0.93), buttonTop, 0, 0);
					rlDialog.addView(mRightView, rLayoutParams);
				}

				if (mCloseImageView != null) {
					RelativeLayout.LayoutParams cLayoutParams = new RelativeLayout.LayoutParams((int) ((float) adWidth * 0.4), (int) ((float) adHeight * 0.12));
					int buttonTop = height - (height - adHeight) / 2 - (int) ((float) adHeight * 0.2);
					cLayoutParams.setMargins(width - (width - adWidth) / 2 - (int) ((float) adWidth * 0.46), buttonTop, 0, 0);
					rlDialog.addView(mCloseImageView, cLayoutParams);
				}

				//
				RelativeLayout.LayoutParams closeLP = new RelativeLayout.LayoutParams((int) ((float) adWidth * 0.12), (int) ((float) adWidth * 0.12));
				closeLP.addRule(RelativeLayout.ALIGN_LEFT, mLeftView.getId());
				closeLP.addRule(RelativeLayout.ALIGN_TOP, mLeftView.getId());
				ImageView ivClose = new ImageView(getContext());
				loadBitmapFromSrc(ivClose, AdImage.dialogClose());
				rlDialog.addView(ivClose, closeLP);
				// Custom Dialog
				customDialog = new Dialog(getContext(), android.R.style.Theme_Translucent_NoTitleBar);
				ivClose.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						if (mAdInterstitialListener != null) {
							mAdInterstitialListener.onCloseFullAd();
						}	
						running = false;
						customDialog.dismiss();
					}
				});
				// Used Dialog
				customDialog.setContentView(rlDialog);
				if(getContext()==null || ((Activity) getContext()).isFinishing()){
				}else{
				customDialog.show();

				// Feeback Track
				setFeebackTrack(1, rdo.item.impTarck);
				setFeebackTrack(2, "");
				velvozoDMP_URL(1);
				setFeebackTrack(6, "");
				setThirdPartyTrackUrl();
				setDialogActiveViewLog();
				}
			}
		} catch (WindowManager.BadTokenException ex){
			AdManage AppInfo = new AdManage();

			final CharArrayWriter writer = new CharArrayWriter();
			final PrintWriter printer = new PrintWriter(writer);
			ex.printStackTrace(printer);
			printer.close();
			String sendString = String.format(writer.toString());
			AppInfo.sendException(String.valueOf(Zone), Andid, sendString, "BadTokenException");
			String erro = "&lineNum=2&exception=BadTokenException";
			setFeebackTrack(5, MessageFormat.format("https://t.adserver.example/e?p={0}&errorType={1}", "0", "8")+erro);
		}
	}

	/**
	 * Fallback shown on failure: a 320x480 dp image filled asynchronously from a fixed backup
	 * creative URL. A tap opens the network's site through onClickCHTBackup, without tracking. Any
	 * exception while building it is swallowed.
	 */
	private void setImageViewWithOnFail(){

		try {
			DisplayMetrics dm = new DisplayMetrics();
			WindowManager wm = (WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE);
			wm.getDefaultDisplay().getMetrics(dm);
			float density = dm.density;


			ImageView v = new ImageView(getContext());
			v.setScaleType(ScaleType.FIT_XY);
			v.setOnClickListener(new View.OnClickListener() {

				@Override
                public void onClick(View v) {
                    onClickCHTBackup("https://www.adnetwork.example");
                }
            });

            String url = "https://cdn.adserver.example/image/creative/backup_ad/video_320X480PX_s.jpg";
            new DownloadImage(v).execute(url);

			int adWidth = (int) (320 * density);
			int adHeight = (int) (480 * density);

			RelativeLayout.LayoutParams param = new RelativeLayout.LayoutParams(adWidth, adHeight);
			addView(v, param);

		}catch (Exception ex){

		}
	}

	/**
	 * Clears the stored click URLs and prepares a request for tracker lists. The reply's
	 * impression URLs fire at once, and its click URLs are kept for onClickAd. A click before the
	 * reply arrives finds the list empty.
	 */
	private void setThirdPartyTrackUrl(){
		clickTrackUrlArray.clear();
		AdManage.AdRequest ar = new AdManage.AdRequest(this.getContext());
		ar.setZoneId(String.valueOf(Zone));
		ar.setValue_p(rdo.item.p);

		ar.setOnAdManageLoaded(new AdManageListener() {

			@Override
			public void getJsonObj(WebServiceDO.ResultDO result, String AD_ID) {

			}

			@Override
			public void getThirdPartyJsonObj(WebServiceDO.thirdPartyItem TrackResult) {

				if (TrackResult != null){

					getThirdPartyImp(TrackResult);
					getThirdPartyClick(TrackResult);
				}
			}
			@Override
			public void getOnRequestErrorURL(String errorURL) {

			}
		});


		// The request is made only when thirdPartyTrack is "1" and the URL is non-empty; otherwise
		// the listener above never runs and no third-party trackers fire for this ad.
		if (rdo.item.thirdPartyTrack.equals("1")){
			String ThirdPartyTrackUrl = rdo.item.thirdPartyTrackUrl;
			if(ThirdPartyTrackUrl.length()== 0 || ThirdPartyTrackUrl.length() < 1){

			}else{
				ar.webserviceConnect(ThirdPartyTrackUrl, 2);
			}
		}
	}

	/**
	 * Fires every stored non-empty click URL. The list is not cleared, so each further click fires
	 * them again.
	 */
	private void setThirdPatryClickTrackUrl(){
		if (clickTrackUrlArray == null){

		} else {
			for (int j = 0; j < clickTrackUrlArray.size(); j++){
				if (clickTrackUrlArray.get(j).length()== 0 || clickTrackUrlArray.get(j).length() < 1){

				} else {
					onTrackurl(clickTrackUrlArray.get(j));
				}
			}
		}
	}

	/** Initialize with the host activity. */
    public void init(Activity Act) {
		// Only show() checks isInit, and only for bannerType 4; mActivity is used to lock and
		// release the screen orientation for HTML ads.
		isInit = true;
        mActivity = Act;
    }

    /**
     * Load Full Ad.
     */
    public void getFullScreenAd(int zoneID) {
		// Clears any previous inline ad or fallback image; a dialog from an earlier ad is not
		// dismissed here.
		removeAllViews();
		Zone = zoneID;
		Width = FrameLayout.LayoutParams.WRAP_CONTENT;
		Height = FrameLayout.LayoutParams.WRAP_CONTENT;
        // requestAd reads Zone, so Zone must be assigned first; the result arrives later through
        // the listener, not as a return value.
        requestAd();
    }
	/** Display Ad View. */
	public void show() throws NoInitException {
		// Must follow onSuccessToFullAd. Before a response, rdo is null, which ends in the
		// NullPointerException branch and an errorType 7 report; the image types also need
		// bitmapList from DownloadTask.
		try {
            if (rdo.item.bannerType == 4){
				check_init();
                setFullBannerAd(buildFullWebViewAd());
				// HTML ads lock the activity to portrait after layout; the close and click
				// handlers release the lock.
				mActivity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            } else if (rdo.item.bannerType == 5) {

            	if (rdo.item.bannerImage.toLowerCase().contains(".gif")) {
                	setFullBannerAd(buildTypeGifView(adGifImageUrl));
				} else {
                	setFullBannerAd(buildTypeImageView(bitmapList.get(0)));
				}
			} else if (rdo.item.bannerType == 6) {
            	// Type 6 reads slots 1 and 2. A DownloadTask run with three URLs whose first image
            	// arrives always leaves exactly three slots, padding failed side images with null,
            	// which then give empty image views.
            	if (rdo.item.bannerImage.toLowerCase().contains(".gif")){
                	setFullVideoAd(buildTypeGifView(adGifImageUrl),buildLeftImageView(bitmapList.get(1)),buildRightImageView(bitmapList.get(2)));
				} else {
            		setFullVideoAd(buildTypeImageView(bitmapList.get(0)),buildLeftImageView(bitmapList.get(1)),buildRightImageView(bitmapList.get(2)));
				}
			} else if (rdo.item.bannerType == 9) {
            	if (rdo.item.imagURL.toLowerCase().contains(".gif")) {
                	setBannerTextAd(buildTypeGifView(adGifImageUrl));
				} else {
                	setBannerTextAd(buildTypeImageView(bitmapList.get(0)));
				}
            }
		} catch (NullPointerException e) {
			// Only the first stack frame is logged, then the failure is reported as errorType 7.
			Log.e("DDD", ">>>>>>> " + e.getStackTrace()[0]);
			String erro = "&lineNum=1&exception=NullPointerException";
			setFeebackTrack(5, MessageFormat.format("https://t.adserver.example/e?p={0}&errorType={1}", "0", "7")+erro);
		}
	}

	/** Remove Full Ad, should be called when activity/fragment is OnPause. */
	@SuppressWarnings("deprecation")
	public void pauseAd() {
		// Removes only the last inline viewability runnable; the dialog's one-second timer uses
		// its own Handler and still fires.
		if(activeViewRunnable != null) {
			activeViewHandler.removeCallbacks(activeViewRunnable);
		}
		// A showing dialog is dismissed; an inline ad stays attached to this view.
		if (customDialog != null) {
			if (customDialog.isShowing()) {
				if (wvDialog != null) {
					wvDialog.loadUrl("about:blank");
					wvDialog.setWebViewClient(null);
					wvDialog.onPause();
					wvDialog.stopLoading();
					wvDialog.destroy();

				}
				customDialog.dismiss();
			}
		}
	}
	/** Set Full Ad Listener. */
	public void setOnAdInterstitialListener(AdInterstitialListener l) {
		mAdInterstitialListener = l;
	}

	/**
	 * Probes the GIF URL with a plain connection and returns the HTTP status: 0 for an empty URL,
	 * and -1 when connecting throws. Only status 200 counts as success; anything else fails and,
	 * with a listener set, shows the fallback image.
	 */
	public class httpStatusCode extends AsyncTask<String, Integer, Integer> {

			private httpStatusCode() {
			}

			@Override
			protected void onPreExecute() {

			}

			@Override
			protected Integer doInBackground(String... params) {

				int i = -1;
				HttpURLConnection connection = null;
				try {

					if(params[0].length()== 0 || params[0].length() < 1){
						return 0;
					}else{
						connection = (HttpURLConnection) new URL(params[0]).openConnection();
						connection.setDoInput(true);
						connection.connect();
						i = connection.getResponseCode();
					}

				} catch (IOException e) {
					// Connection failures are reported with the ad id, p, device name, OS release
					// and the stack trace, and the task then returns -1.
					AdManage AppInfo = new AdManage();

					if (String.valueOf(Zone).length() < 1) {
						Zone = 0;
					}
					if (Andid.length() < 1) {
						Andid = "0";
					}
					
					String DeviceName = DeviceInfo.getDeviceName();
					if (DeviceName==null || DeviceName.length() < 0){
			        	DeviceName="No Data";
					}

					String OSVersion = android.os.Build.VERSION.RELEASE;
					if (OSVersion==null || OSVersion.length() < 0){
			        	OSVersion="No Data";
					}
					
					String sendString = "ADID="+Andid+"\nP="+rdo.item.p+"\nSDK=3.8.26_beta"+"\nDevice="+DeviceName+"\nOS="+OSVersion+"\n<-------------------->\n";	
					
					final CharArrayWriter writer = new CharArrayWriter();
					final PrintWriter printer = new PrintWriter(writer);
					e.printStackTrace(printer);
					printer.close();
					sendString = sendString + "\n"+writer.toString();
					
					AppInfo.sendException(String.valueOf(Zone), Andid, sendString, "IOException");
				} catch (Exception e) {
					AdManage AppInfo = new AdManage();

					if (String.valueOf(Zone).length() < 1) {
						Zone = 0;
					}
					if (Andid.length() < 1) {
						Andid = "0";
					}
					
					String DeviceName = DeviceInfo.getDeviceName();
			        if (DeviceName==null || DeviceName.length() < 0){
			        	DeviceName="No Data";
			        }

			        String OSVersion = android.os.Build.VERSION.RELEASE;
			        if (OSVersion==null || OSVersion.length() < 0){
			        	OSVersion="No Data";
			        }
					
					String sendString = "ADID="+Andid+"\nP="+rdo.item.p+"\nSDK=3.8.26_beta"+"\nDevice="+DeviceName+"\nOS="+OSVersion+"\n<-------------------->\n";	
					
					final CharArrayWriter writer = new CharArrayWriter();
					final PrintWriter printer = new PrintWriter(writer);
					e.printStackTrace(printer);
					printer.close();
					sendString = sendString + "\n"+writer.toString();
					
					AppInfo.sendException(String.valueOf(Zone), Andid, sendString, "Exception");
				} finally {
					if (connection != null)
						connection.disconnect();
				}
				return i;
			}

			@Override
			protected void onPostExecute(Integer HttpStatus) {
				if(HttpStatus == HttpURLConnection.HTTP_OK){
					if (mAdInterstitialListener != null){
						mAdInterstitialListener.onSuccessToFullAd();
					}
				}else{
					if (mAdInterstitialListener != null){
						mAdInterstitialListener.onFailToFullAd();
						setImageViewWithOnFail();
					}
				}
			}
		}

		/**
		 * Downloads one bitmap for the fallback image through URL.openStream. Any failure yields
		 * null, which leaves the image view empty.
		 */
		public class DownloadImage extends AsyncTask<String, Void, Bitmap> {
			ImageView imageView;

			public DownloadImage(ImageView v) {
				this.imageView = v;
			}

			@Override
			protected Bitmap doInBackground(String... params) {
				String url = params[0];
				Bitmap icon = null;
				try {
					InputStream inp = new URL(url).openStream();
					try {
						icon = BitmapFactory.decodeStream(inp);
					} finally {
						inp.close();
					}
				} catch (Exception ex) {
				}
				return icon;
			}

			@Override
			protected void onPostExecute(Bitmap bitmap) {
				if (bitmap == null) {
					imageView = null;
				} else {
					imageView.setImageBitmap(bitmap);
				}
			}
		}

	/**
	 * Downloads each URL in order into a list whose index matches the argument index, then reports
	 * success or failure to the listener.
	 */
	public class DownloadTask extends AsyncTask<String, Integer, List<Bitmap>> {
		String errorURL ;

		private DownloadTask() {
		}

		@Override
		protected void onPreExecute() {

		}

		@Override
		protected List<Bitmap> doInBackground(String... params) {

			int length = params.length;
			List<Bitmap> bitmapList = new ArrayList<>();

			// Trace for three URLs where the second fails: slot 0 gets A; the failure leaves the
			// size at 1, equal to i, so a null is padded; then slot 2 gets C, giving [A, null, C].
			// If the first URL is empty or its download fails, the list is still empty and is
			// returned at once.
			for(int i=0;i<length;i++){
				Bitmap bitmap = null;
				HttpURLConnection connection = null;
				try {
					if(params[i].length()== 0 || params[i].length() < 1){
						// An empty first URL ends the download; a later one leaves its slot empty
						if (i == 0) return bitmapList;
					}else{
						connection = (HttpURLConnection) new URL(params[i]).openConnection();
						connection.setDoInput(true);
						connection.connect();
						// decodeStream returns null for data it cannot decode, and that null is
						// still stored, so the slot stays aligned and the download counts as
						// success.
						bitmap = BitmapFactory.decodeStream(connection.getInputStream());
						bitmapList.add(bitmap);
                    }
				} catch (IOException e) {
					
					// errorURL is sent only when the list ends up empty; p has colons replaced
					// with commas.
					errorURL = MessageFormat.format("https://t.adserver.example/e?p={0}&errorType={1}", rdo.item.p.replace(":",","), "2");
					
					AdManage AppInfo = new AdManage();

					if (String.valueOf(Zone).length() < 1) {
						Zone = 0;
					}
					if (Andid.length() < 1) {
						Andid = "0";
					}
					
					String DeviceName = DeviceInfo.getDeviceName();
			        if (DeviceName==null || DeviceName.length() < 0){
			        	DeviceName="No Data";
					}

					String OSVersion = android.os.Build.VERSION.RELEASE;
			        if (OSVersion==null || OSVersion.length() < 0){
						OSVersion="No Data";
					}
					
					String sendString = "ADID="+Andid+"\nP="+rdo.item.p+"\nSDK=3.8.26_beta"+"\nDevice="+DeviceName+"\nOS="+OSVersion+"\n<-------------------->\n";	
					
					final CharArrayWriter writer = new CharArrayWriter();
					final PrintWriter printer = new PrintWriter(writer);
					e.printStackTrace(printer);
					printer.close();
					sendString = sendString + "\n"+writer.toString();
					
					AppInfo.sendException(String.valueOf(Zone), Andid, sendString, "IOException");
				} catch (Exception e) {
					errorURL = MessageFormat.format("https://t.adserver.example/e?p={0}&errorType={1}", rdo.item.p.replace(":",","), "2");
					AdManage AppInfo = new AdManage();

					if (String.valueOf(Zone).length() < 1) {
						Zone = 0;
					}
					if (Andid.length() < 1) {
						Andid = "0";
					}
					
					String DeviceName = DeviceInfo.getDeviceName();
					if (DeviceName==null || DeviceName.length() < 0){
						DeviceName="No Data";
					}

					String OSVersion = android.os.Build.VERSION.RELEASE;
					if (OSVersion==null || OSVersion.length() < 0){
						OSVersion="No Data";
					}
					
					String sendString = "ADID="+Andid+"\nP="+rdo.item.p+"\nSDK=3.8.26_beta"+"\nDevice="+DeviceName+"\nOS="+OSVersion+"\n<-------------------->\n";	
					
					final CharArrayWriter writer = new CharArrayWriter();
					final PrintWriter printer = new PrintWriter(writer);
					e.printStackTrace(printer);
					printer.close();
					sendString = sendString + "\n"+writer.toString();
					
					AppInfo.sendException(String.valueOf(Zone), Andid, sendString, "Exception");
				} finally {
					if (connection != null)
						connection.disconnect();
				}
				if (bitmapList.isEmpty()) return bitmapList;
				if (bitmapList.size() == i) bitmapList.add(null);
			}

			return bitmapList;
		}

		@Override
		protected void onPostExecute(List<Bitmap> bitmapList) {
			// An empty list means the main creative is missing: the stored error URL, if any, is
			// sent, and the listener is told of the failure.
			if (bitmapList.size() == 0 || bitmapList.size() < 1) {
				if (errorURL != null) setFeebackTrack(5, errorURL);
				if (mAdInterstitialListener != null){
					mAdInterstitialListener.onFailToFullAd();
					setImageViewWithOnFail();
				}
			} else {
				// The list is published before onSuccessToFullAd, so a show() called from that
				// callback can read it.
				AdInterstitialView.this.bitmapList = bitmapList;
				if (mAdInterstitialListener != null){
					mAdInterstitialListener.onSuccessToFullAd();
				}
			}
		}
	}

	/**
	 * Returns null instead of throwing for a malformed URL.
	 */
	public URL stringToURL(String urlString) {
		try {
			URL url = new URL(urlString);
			return url;
		} catch (MalformedURLException e) {
			e.printStackTrace();
		}
		return null;
	}

}
