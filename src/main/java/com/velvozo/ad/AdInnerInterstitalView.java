/*
 * Requests an interstitial ad for a zone, preloads its media and lays it out inside this scroll
 * view, which then scrolls its own content as the host list or scroll view moves.
 * getInnerFullScreenAd starts the request. setAd stores the result in rdo and, by bannerType (13
 * image or GIF, 14 HTML, 6 video with two side images), starts a preload task whose completion
 * reports success or failure to the listener. The host then calls show, which builds the view for
 * the same bannerType and passes it to setInnerInterstitalView, so show must follow a success
 * callback because it reads rdo, bitmapList and adGifImageUrl. Layout fires the impression
 * trackers and hooks a scroll observer that finds the host container; its listener keeps the ad in
 * place, sends the active-view beacon and starts or pauses video. Clicks open the target URL in an
 * outside app and fire the click trackers.
 */
package com.velvozo.ad;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Handler;
import android.provider.Settings;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.VideoView;

import com.velvozo.ad.GifView.GifDataDownloader;
import com.velvozo.ad.GifView.GifImageView;
import com.velvozo.ad.Listener.AdInnerInterstitalViewListener;
import com.velvozo.ad.Listener.AdManageListener;

import java.io.CharArrayWriter;
import java.io.IOException;
import java.io.InputStream;
import java.io.PrintWriter;
import java.net.HttpURLConnection;
import java.net.URL;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.List;

/**
 * Extends ScrollView so it can scroll its own child, which is three screen heights tall, to offset
 * the ad against the host's scrolling; the constructors only pass through to ScrollView, so init
 * and a listener must be set separately.
 */
public class AdInnerInterstitalView extends ScrollView {

	//Acitvity
	private Activity mActivity;

	//DisPlay
	private float density;

	/**ImageView List**/
	private List<Bitmap> bitmapList;

	//***[ Parameter ]***
	/**ZoneID**/
	private int Zone;

	/**ADID**/
	private String Andid = "0";

	/**InnerFullView**/
	private AdInnerInterstitalViewListener madinnerinterstitalviewlistener;

	/**ListView&ScrollView**/
	private ListView userlistView;
	/**
	 * Set by ckAdParentStep2 to the first ScrollView or ListView ancestor it meets; a single walk
	 * assigns only one of the two.
	 */
	private ScrollView userscrollView;

	/**Check Init**/
	private boolean isInit = false;

	//[ThirdParty]
	/**Tracking URL ArrayList**/
	private ArrayList<String> clickTrackUrlArray = new ArrayList<String>();

	/**ActiveView**/
	boolean checkActiveView;

	/**Video**/
	VideoView ivVideo;

	//****[ Constructor ]****
	public AdInnerInterstitalView(Context context) {
		super(context);
	}

	public AdInnerInterstitalView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public AdInnerInterstitalView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	/*************************************
	 * [Get]  Inner Full Screen AD
	 **************************************/
	private AsyncTask mMyTask;
	/**
	 * Set by setAd only when the banner image name contains .gif; show passes it to
	 * buildTypeGifView, so the GIF is fetched again at display time.
	 */
	private String adGifImageUrl;
	/**
	 * Clears any previous ad view, stores the zone and allocates localpoint, the two-element
	 * buffer that getLocationOnScreen fills in the scroll listeners; the result arrives
	 * asynchronously through requestAd.
	 */
	public void getInnerFullScreenAd(int zoneid) {
		//[Clear View]
		this.removeAllViews();

		//[Zone ID]
		Zone = zoneid ;


		//[ Get AD IMAGE ]
		localpoint = new int[2];

		requestAd();

	}

	/**********************
	 * Request the ad result
	 **********************/
	private void requestAd() {
		// The three callbacks split the request's outcome into a parsed result, an error URL or
		// third-party data, and the last is ignored here.
		AdManage.AdRequest request = new AdManage.AdRequest(getContext());
		request.setZoneId(String.valueOf(Zone));
		request.setOnAdManageLoaded(new AdManageListener() {
			@Override
			public void getJsonObj(WebServiceDO.ResultDO result, String anid) {
				// Andid is stored before setAd runs because every tracker URL and exception report
				// built afterwards reads it.
				Andid = anid;
				setAd(result);
			}

			@Override
			public void getOnRequestErrorURL(String url) {
				// An empty error URL leaves nothing to report, but the listener is still told of
				// the failure.
				if (!"".equals(url)) {
					setFeebackTrack(5, url);
				}
				if (madinnerinterstitalviewlistener != null) {
					madinnerinterstitalviewlistener.onFailToInnerFullAd();
				}
			}

			@Override
			public void getThirdPartyJsonObj(WebServiceDO.thirdPartyItem item) {
			}
		});
		request.execute();
	}

	/**********************
	 * Initialization
	 **********************/
	public void init(Activity activity) {
		// Supplies the Activity whose orientation is released after an HTML ad click, and arms
		// checkActiveView so the first in-view moment starts the active-view check.
		mActivity = activity;
		isInit = true;
		checkActiveView = true ;
	}

	/**************************************************
	 * Listener[Inner Full View Listener]
	 **************************************************/
	public void setOnAdInnerInterstitalViewListener(AdInnerInterstitalViewListener madinnerinterstitalviewlistener) {
		this.madinnerinterstitalviewlistener = madinnerinterstitalviewlistener;
	}

	//[AD Position ABS]
	public float AbsoluteErrorValueY;
	/**
	 * The result of the last successful request; null until setAd receives one, and read by show,
	 * layout, click and scroll code, which assume it is set.
	 */
	WebServiceDO.ResultDO rdo;
	/**********************
	 * Show advertisement
	 **********************/
	public void show() throws NoInitException {
		// Dispatches on the same bannerType setAd used, relying on the matching preload having
		// finished: bitmapList for bitmaps, adGifImageUrl for a GIF banner.
		if (rdo.item.bannerType == 14) {
			// Runs before the view is added, so a missing init throws with nothing laid out.
			check_init();
			setInnerInterstitalView(buildFullWebViewAd()) ;
		} else if (rdo.item.bannerType == 13) {
			// A GIF banner is rebuilt from its URL rather than from bitmapList; any other image
			// uses bitmap 0.
			if (rdo.item.bannerImage.toLowerCase().contains(".gif")) {
				setInnerInterstitalView(buildTypeGifView(adGifImageUrl)) ;
			} else {
				setInnerInterstitalView(selectbuildTypeImageView(0)) ;
			}
		} else if (rdo.item.bannerType == 6) {
			// Type 6 needs three views: the banner (GIF or bitmap 0) and the left and right images
			// from bitmaps 1 and 2, which DownloadTask stores in the same order as its URL
			// arguments.
			View View1 ;
			View View2 ;
			View View3 ;
			if (rdo.item.bannerImage.toLowerCase().contains(".gif")) {
				View1 = buildTypeGifView(adGifImageUrl) ;
				View2 = selectbuildTypeImageView(1) ;
				View3 = selectbuildTypeImageView(2);
			} else {
				View1 = selectbuildTypeImageView(0) ;
				View2 = selectbuildTypeImageView(1) ;
				View3 = selectbuildTypeImageView(2) ;
			}
			setInnerInterstitalView(setFullVideoAd(View1,View2,View3)) ;
		}
	}

	/**
	 * Filled in setInnerInterstitalView and read by the scroll listeners and the listener classes,
	 * so those must not run before layout.
	 */
	DisplayMetrics metrics;

//	****[setAd]****
	private void setAd(WebServiceDO.ResultDO rd) {

		//Get ResultDO
		if (rd != null) {
			rdo = rd;
			if (outputDebugInfo) {
				Log.d(TAG, AdManage.AdRequest.jsonValue);
			}
		} else {

			// A null result is reported through the failure tracker (type 5) with a fixed error
			// URL, then failure is signalled and nothing else changes; rdo keeps its previous
			// value.
			setFeebackTrack(5, MessageFormat.format("https://t.adserver.example/e?p={0}&errorType={1}", "0", "1"));
			if (madinnerinterstitalviewlistener != null) {
				madinnerinterstitalviewlistener.onFailToInnerFullAd();
			}
			return;
		}

		//Judge fail or success
		if (rdo.result.equals("0")) {
			if (madinnerinterstitalviewlistener != null) {
				madinnerinterstitalviewlistener.onFailToInnerFullAd();
			}
		} else {
			// Each case only starts a preload and success is reported from that task's
			// onPostExecute, except type 14, whose HTML travels in the result itself and is
			// reported at once.
			switch (rdo.item.bannerType) {
				case 13:
					// Type 13 is accepted only with mediaType "Image"; a GIF is probed with
					// httpStatusCode, which reports success on a 200 response without keeping the
					// bytes, while other images are downloaded as bitmaps.
					if(rdo.item.mediaType.equals("Image")) {
						if (rdo.item.bannerImage.toLowerCase().contains(".gif")) {
							adGifImageUrl = rdo.item.bannerImage;
							mMyTask = new httpStatusCode().execute(adGifImageUrl);
						} else {
							mMyTask = new DownloadTask().execute(rdo.item.bannerImage);
						}
					} else if (madinnerinterstitalviewlistener != null) {
						madinnerinterstitalviewlistener.onFailToInnerFullAd();
					}
					break;
				case 14:
					if (madinnerinterstitalviewlistener != null) {
						madinnerinterstitalviewlistener.onSuccessToInnerFullAd();
					}
					break;
				case 6:
					// Both branches pass three URLs in the order banner, left, right; for a GIF
					// banner the URL is also remembered so show can play it as an animation.
					if (rdo.item.bannerImage.toLowerCase().contains(".gif")) {
						adGifImageUrl = rdo.item.bannerImage;
						mMyTask = new DownloadTask().execute(adGifImageUrl, rdo.item.leftImage, rdo.item.rightImage);
					}else {
						mMyTask = new DownloadTask().execute(rdo.item.bannerImage, rdo.item.leftImage, rdo.item.rightImage);
					}
					break;
				// Any other bannerType is unsupported and reported as a failure.
				default:
					if (madinnerinterstitalviewlistener != null) {
						madinnerinterstitalviewlistener.onFailToInnerFullAd();
					}
					break;
			}
		}

	}

	/**
	 * Probes the GIF URL; the result is the HTTP status code, 0 for an empty URL or -1 after a
	 * caught exception, and onPostExecute counts only 200 as success.
	 */
	public class httpStatusCode extends AsyncTask<String, Integer, Integer> {
		private httpStatusCode() {
		}

		@Override
		public void onPreExecute() {
		}

		@Override
		public Integer doInBackground(String... params) {
			URL jsonUrl = null;
			HttpURLConnection conn = null;
			int statusCode = -1;

			try {
				if (params[0].length() == 0 || params[0].length() < 1) return 0;

				jsonUrl = new URL(params[0]);
				conn = (HttpURLConnection) jsonUrl.openConnection();
				conn.setDoInput(true);
				conn.connect();

				conn.connect();
				statusCode = conn.getResponseCode();
			} catch (IOException e) {
				// Both catch blocks build the same report: ad id, p, SDK, device and OS lines, a
				// separator, then the stack trace, sent through AdManage.sendException with the
				// exception kind as its label.
				AdManage am=new AdManage();

				if(String.valueOf(Zone).length()<1){
					Zone=0;
				}
				if(Andid.length()<1){
					Andid="0";
				}

				String device=DeviceInfo.getDeviceName();
				if(device==null || device.length()<0){
					device="No Data";
				}

				String sdkVer=Build.VERSION.RELEASE;
				if(sdkVer==null || sdkVer.length()<0){
					sdkVer="No Data";
				}

				String strError="ADID="+Andid+"\nP="+rdo.item.p+"\nSDK=3.8.26_beta\nDevice="+device+"\nOS="+sdkVer+"\n<-------------------->\n";
				CharArrayWriter cw = new CharArrayWriter();
				PrintWriter pw = new PrintWriter(cw);
				e.printStackTrace(pw);
				pw.close();
				strError=strError+"\n"+cw.toString();

				am.sendException(String.valueOf(Zone),Andid,strError,"IOException");

				statusCode = -1;
			} catch (Exception e) {
				AdManage am=new AdManage();

				if(String.valueOf(Zone).length()<1){
					Zone=0;
				}
				if(Andid.length()<1){
					Andid="0";
				}

				String device=DeviceInfo.getDeviceName();
				if(device==null || device.length()<0){
					device="No Data";
				}

				String sdkVer=Build.VERSION.RELEASE;
				if(sdkVer==null || sdkVer.length()<0){
					sdkVer="No Data";
				}

				String strError="ADID="+Andid+"\nP="+rdo.item.p+"\nSDK=3.8.26_beta\nDevice="+device+"\nOS="+sdkVer+"\n<-------------------->\n";
				CharArrayWriter cw = new CharArrayWriter();
				PrintWriter pw = new PrintWriter(cw);
				e.printStackTrace(pw);
				pw.close();
				strError=strError+"\n"+cw.toString();

				am.sendException(String.valueOf(Zone),Andid,strError,"Exception");

				statusCode = -1;
			} finally {
				// Runs after success and after either failure, so the connection is released on
				// every path.
				if (conn != null) {
					conn.disconnect();
				}
			}
			return statusCode;
		}

		@Override
		public void onPostExecute(Integer Result) {
			// onPostExecute runs on the main thread, so the listener callback may touch views.
			if (Result.intValue() == 200) {
				if (madinnerinterstitalviewlistener != null) {
					madinnerinterstitalviewlistener.onSuccessToInnerFullAd();
				}
			} else {
				if (madinnerinterstitalviewlistener != null) {
					madinnerinterstitalviewlistener.onFailToInnerFullAd();
				}
			}
		}
	}


	/*****************************
	 * Lay out the inner interstitial ad and send the impression tracking
	 ****************************/

	private void setInnerInterstitalView(View view) {

		//***[ AD ]***
		View imageView = view, ivMute = null;

		// Screen metrics are read again on each layout and kept in the field, so the scroll
		// listeners use the size measured at layout time.
		metrics=new DisplayMetrics();
		((WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay().getMetrics(metrics);

		// Each case sizes the ad view for its type and may put the corner logo into ivMute, a name
		// reused here for that logo.
		switch (rdo.item.bannerType) {
			case 14: {
				//Fit Designer's Size:320*480

				DisplayMetrics displayMetrics = new DisplayMetrics();
				((WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay().getMetrics(displayMetrics);
				float density = displayMetrics.density ;

				// Type 14 uses a fixed 320 by 480 density-independent size whatever the screen; at
				// density 2.0 that is 640 by 960 pixels.
				int img_width = (int) (320 * density) ;
				int img_height = (int) (480 * density) ;

				RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(img_width, img_height) ;
				view.setLayoutParams(new ViewGroup.LayoutParams(img_width,img_height)) ;

				if (rdo.item.clickMarco.equals("1")) {
					/**CLICKMARCO==1 ad can be touched**/
					View ivWebViewTrans = new View(getContext());
					ivWebViewTrans.setOnClickListener(new OnClickListener() {
						@Override
						public void onClick(View v) {
							// Only bannerUrlType "2" opens the click URL; null is tested first so
							// equals cannot throw.
							if (rdo.item.bannerUrlType != null && rdo.item.bannerUrlType.equals("2")) {
								onClickAd(rdo.item.bannerUrl);
							}
						}
					});
					params.setMargins(0, 0, 0, 0);
					ivWebViewTrans.setLayoutParams(params);
				}
				// getFactoryIcon returns a new ImageView each time, so this branch runs; the icon
				// is 6 percent of the ad width square and pinned to the right and bottom edges of
				// the view with id 1, set in buildFullWebViewAd.
				View factoryIcon = getFactoryIcon(rdo.item, view);
				if (factoryIcon != null) {
					RelativeLayout.LayoutParams iconPart2 = new RelativeLayout.LayoutParams((int)(img_width*0.06),(int)(img_width*0.06));
					iconPart2.addRule(RelativeLayout.ALIGN_RIGHT, view.getId());
					iconPart2.addRule(RelativeLayout.ALIGN_BOTTOM, view.getId());
					factoryIcon.setLayoutParams(iconPart2);
					ivMute = factoryIcon;
				}
				break;
			}

			case 13: {
				//[Set Ratio]
				int ScreenWidth = metrics.widthPixels ;
				int ScreenHeight = metrics.heightPixels ;

				int Width ;
				int Height ;

				// Type 13 keeps a 320:480 ratio at 80 percent of the shorter screen side: for a
				// 1080 by 1920 portrait screen Width = (int)(1080*0.8) = 864 and Height =
				// 864*480/320 = 1296; in landscape 1920 by 1080 it is 576 by 864. A square screen
				// leaves both at 0.
				if (ScreenWidth>ScreenHeight) {
					Width = (int) ((float) ScreenHeight * 0.8) * 320 / 480;
					Height = (int) ((float) ScreenHeight * 0.8);
				}else if (ScreenWidth<ScreenHeight) {
					Height = (int) ((float) ScreenWidth * 0.8) * 480 / 320;
					Width = (int) ((float) ScreenWidth * 0.8);
				}else {
					Width = 0 ;
					Height = 0 ;
				}

				view.setLayoutParams(new ViewGroup.LayoutParams(Width, Height));
				ivMute = getFactoryIcon(rdo.item, view);
				if (ivMute != null) {
					RelativeLayout.LayoutParams iconPart2 = new RelativeLayout.LayoutParams((int)(Width*0.06),(int)(Width*0.06));
					iconPart2.addRule(RelativeLayout.ALIGN_RIGHT, view.getId());
					iconPart2.addRule(RelativeLayout.ALIGN_BOTTOM, view.getId());
					ivMute.setLayoutParams(iconPart2);
				}
				break;
			}

			// ivVideo was created by setFullVideoAd, which show calls before this method, so it is
			// set for type 6; the view arrives already laid out.
			case 6:
				// Keep the video from taking focus
				ivVideo.setFocusable(false);
				ivVideo.setFocusableInTouchMode(false);
				ivVideo.clearFocus();
				break;

			default:
				imageView = null;
				break;
		}


		//[SetView Size & Layout]
		Log.e("Density", "" +metrics.density) ;
		density = metrics.density ;

		// This view takes exactly one screen height while its child below is three screen heights
		// tall (5760 pixels on a 1920-pixel screen), which gives scrollTo room to slide the ad
		// through the window.
		LinearLayout.LayoutParams llp = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
		llp.height = metrics.heightPixels;
		this.setLayoutParams(llp);

		RelativeLayout ssp3r1 = new RelativeLayout(getContext());
		RelativeLayout.LayoutParams ssp3rp1 = new RelativeLayout.LayoutParams(android.view.ViewGroup.LayoutParams.MATCH_PARENT, android.view.ViewGroup.LayoutParams.WRAP_CONTENT);
		ssp3rp1.height = metrics.heightPixels*3;

		ssp3r1.setLayoutParams(ssp3rp1);
		ssp3r1.setGravity(Gravity.CENTER);
		ssp3r1.addView(imageView);
		// The logo is added only when iconDisplay is "1", the same condition under which
		// getFactoryIcon loads an image into it.
		if (ivMute != null && "1".equals(rdo.item.iconDisplay)) {
			ivMute.bringToFront();
			ssp3r1.addView(ivMute);
		}

		setVerticalScrollBarEnabled(false);
		this.addView(ssp3r1);

		// AbsoluteErrorValueY, set by the host, shifts the whole content vertically after it has
		// been added.
		ssp3r1.setY(ssp3r1.getY() + AbsoluteErrorValueY);

		//[Active View Detection*1]-SCROLLVIEW
		ckAdParentStep1(this);

		//[FeebackTrack]-impression
		setFeebackTrack(1, rdo.item.impTarck);

		//[DMP]-impression
		setFeebackTrack(2, "");
		// The remaining impression trackers fire in turn: this DMP impression URL, setFeebackTrack
		// type 6 and then the third-party request, whose response also refills the click URL list
		// that onClickAd uses.
		velvozoDMP_URL(1);

		//[CHT]-impression
		setFeebackTrack(6, "");

		//[ThirdParty - Nielsen]-impression
		setThirdPartyTrackUrl();

	}


	/**[Click AD] URL*/
	private void onClickAd(String ClickUrl) {
		// FLAG_ACTIVITY_NEW_TASK is needed because getContext may not be an Activity; the trackers
		// and the click callback run only if startActivity returned without throwing.
		try {
			Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(ClickUrl));
			browserIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			getContext().startActivity(browserIntent);
			// Click trackers: the DMP click receiver (type 3), the DMP click URL and each stored
			// third-party click URL.
			setFeebackTrack(3, "");
			velvozoDMP_URL(2);

			setThirdPatryClickTrackUrl();

			if (madinnerinterstitalviewlistener != null) {
				madinnerinterstitalviewlistener.onClickToInnerFullAd();
			}
		}
		catch (ActivityNotFoundException anfe) {
			// A missing handler for the URL, or any other failure, is sent to
			// AdManage.sendException with the same header as the download errors, and the listener
			// gets no click callback.
			AdManage am=new AdManage();

			if(String.valueOf(Zone).length()<1){
				Zone=0;
			}
			if(Andid.length()<1){
				Andid="0";
			}

			String device=DeviceInfo.getDeviceName();
			if(device==null || device.length()<0){
				device="No Data";
			}

			String sdkVer=Build.VERSION.RELEASE;
			if(sdkVer==null || sdkVer.length()<0){
				sdkVer="No Data";
			}

			String strError= MessageFormat.format("ADID={0}\nP={1}\nSDK={2}\nDevice={3}\nOS={4}\n<-------------------->\n", Andid, rdo.item.p, "3.8.26_beta", device, sdkVer);
			CharArrayWriter cw = new CharArrayWriter();
			PrintWriter pw = new PrintWriter(cw);
			anfe.printStackTrace(pw);
			pw.close();
			strError=strError+"\n"+cw.toString();

			am.sendException(String.valueOf(Zone),Andid,strError,"ActivityNotFoundException");

		}catch(Exception e){
			AdManage am=new AdManage();

			if(String.valueOf(Zone).length()<1){
				Zone=0;
			}
			if(Andid.length()<1){
				Andid="0";
			}

			String device=DeviceInfo.getDeviceName();
			if(device==null || device.length()<0){
				device="No Data";
			}

			String sdkVer=Build.VERSION.RELEASE;
			if(sdkVer==null || sdkVer.length()<0){
				sdkVer="No Data";
			}

			String strError= MessageFormat.format("ADID={0}\nP={1}\nSDK={2}\nDevice={3}\nOS={4}\n<-------------------->\n", Andid, rdo.item.p, "3.8.26_beta", device, sdkVer);
			CharArrayWriter cw = new CharArrayWriter();
			PrintWriter pw = new PrintWriter(cw);
			e.printStackTrace(pw);
			pw.close();
			strError=strError+"\n"+cw.toString();

			am.sendException(String.valueOf(Zone),Andid,strError,"Exception");
		}
	}

	/**
	 * DMP tracking: type 1 is the impression, any other type the click
	 **/
	private void velvozoDMP_URL(int trackType) {
		// Builds the query shared by impression and click: p with ':' turned into ',', the ad id,
		// location, app id, SDK, brand, OS release, network and the tcn value.
		DeviceInfo di = new DeviceInfo();
		String info = "&p=" + rdo.item.p.replace(":", ",");
		String adid = "&adid=" + Andid;
		String lat = di.getConnectionPara(getContext()).lat;
		String lng = di.getConnectionPara(getContext()).lng;
		String gl = "&gl=0,0";
		// Location is sent only when both lat and lng have at least 5 characters, and each loses
		// its first four; a 9-character value keeps its last 5. Otherwise gl stays 0,0.
		if (lat != null && lng != null && di.getConnectionPara(getContext()).lat.length() >= 5
				&& di.getConnectionPara(getContext()).lng.length() >= 5) {
			gl = "&gl=" + di.getConnectionPara(getContext()).lat.substring(4) + ","
					+ di.getConnectionPara(getContext()).lng.substring(4);
		}
		// appID and strTcn are appended as returned, right after a bare '&'.
		String appID = "&" + di.getConnectionPara(getContext()).appID;
		String brand = "&brand=" + Build.BRAND;
		String release = "&release=" + Build.VERSION.RELEASE;
		String nt = "&nt=" + di.getNetWork(getContext());
		String tcn = "&" + di.getConnectionPara(getContext()).strTcn;
		String dmpPara = "&DMP_TYPE=APP" + info + adid + gl + "&os=Android" + appID + "&sdk=3.8.26_beta" + brand
				+ release + nt + tcn;
		if (trackType == 1) {
			onTrackurl("https://cft.adserver.example/dmp/sdk?track_type=imp".concat(dmpPara));
		} else {
			onTrackurl("https://cft.adserver.example/dmp/sdk?track_type=click".concat(dmpPara));
		}
	}

	/**
	 * Returns a new ImageView on every call; it gets an image only when iconDisplay is "1", the
	 * bundled AdImage.mfLogo bitmap when icon is empty and a downloaded one otherwise.
	 */
	private View getFactoryIcon(WebServiceDO.ItemDO item, View parent) {
		ImageView logo = new ImageView(getContext());
		if(item.iconDisplay.equals("1")){
			if (item.icon.equals("")) {
				loadBitmapFromSrc(logo, AdImage.mfLogo());
			} else {
				downloadAndDisplayImage(item.icon, logo);
			}
		}
		logo.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				try {
					// A tap opens a fixed site in an outside app; failures are reported with the
					// stack trace alone, without the header used elsewhere.
					Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("http://www.adsdk.example"));
					browserIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
					getContext().startActivity(browserIntent);
				}
				catch (android.content.ActivityNotFoundException anfe) {
					AdManage am=new AdManage();

					if(String.valueOf(Zone).length()<1){
						Zone=0;
					}
					if(Andid.length()<1){
						Andid="0";
					}

					CharArrayWriter cw = new CharArrayWriter();
					PrintWriter pw = new PrintWriter(cw);
					anfe.printStackTrace(pw);
					pw.close();
					String stackTrace= cw.toString();

					am.sendException(String.valueOf(Zone),Andid,stackTrace,"ActivityNotFoundException");
				} catch(Exception e){
					AdManage am=new AdManage();

					if(String.valueOf(Zone).length()<1){
						Zone=0;
					}
					if(Andid.length()<1){
						Andid="0";
					}

					CharArrayWriter cw = new CharArrayWriter();
					PrintWriter pw = new PrintWriter(cw);
					e.printStackTrace(pw);
					pw.close();
					String stackTrace= cw.toString();

					am.sendException(String.valueOf(Zone),Andid,stackTrace,"Exception");
				}
			}
		});
		return logo;
	}


	/**
	 * Download and display an image
	 */
	private void downloadAndDisplayImage(final String url, final ImageView imageView){
		// Fetches the bitmap on a background thread and sets it on the main thread; a null bitmap,
		// from an empty URL or a failed load, leaves the view unchanged.
		new AsyncTask<String, Void, Bitmap>(){

			@Override
			public void onPreExecute() { }

			@Override
			public Bitmap doInBackground(String... params) {
				if(url.length()==0 || url.length()<1) return null;
				return loadImage(url);
			}

			@Override
			public void onPostExecute(Bitmap result) {
				if(result==null) return;

				imageView.setImageBitmap(result);
			}}.execute();
	}



	/**
	 * Load image, from included images
	 *
	 */
	private void loadBitmapFromSrc(ImageView imageView, Bitmap bitmap) {
		imageView.setImageBitmap(bitmap);
	}

	/**
	 * Throws NoInitException if init was not called.
	 */
	private void check_init() throws NoInitException
	{
		if (isInit == false)
		{
			throw new NoInitException();
		}
	}

	/****************************
	 * Load image from URL wiht Bitmap format
	 **************************/
	private static Bitmap loadImage(String imageURL) {
		/* ImDownLoad  */
		Bitmap imDownLoad = null;
		// Returns null for an empty URL or after any exception, and also when decoding yields
		// nothing; the stream is closed before the outer finally disconnects.
		HttpURLConnection connurl = null;
		try {
			if(imageURL.length()==0 || imageURL.length()<1) return null;
			/* linkLogo base on imgLink */
			URL linkurl = new URL(imageURL);
			/* url.openConnection */
			connurl = (HttpURLConnection) linkurl.openConnection();
			/* inputStream */
			connurl.setDoInput(true);
			/* connect */
			connurl.connect();
			/* Bitmap */
			InputStream in = connurl.getInputStream();
			try {
				imDownLoad = BitmapFactory.decodeStream(in);
			} finally {
				in.close();
			}
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			if (connurl != null) {
				connurl.disconnect();
			}
		}
		return imDownLoad;
	}



	/**
	 * Index 1 receives the view's top on screen; allocated in getInnerFullScreenAd and shared with
	 * the two listener classes.
	 */
	int[] localpoint;
	//Check if user's Parent is Scrollview or Listview
	private void ckAdParentStep1(final View View1) {
		// The observer fires on any scroll in the window; the first event after this view has a
		// parent starts the ancestor search and the listener removes itself, so the search runs
		// once.
		ViewTreeObserver vto = View1.getViewTreeObserver() ;
		vto.addOnScrollChangedListener(new ViewTreeObserver.OnScrollChangedListener() {
			public void onScrollChanged() {
				if (View1.getParent() != null) {
					Log.d("AdSdk", " GetParent");
					ckAdParentStep2(View1);
					//Change ScrollListener
					ViewTreeObserver vto = View1.getViewTreeObserver();
					vto.removeOnScrollChangedListener(this);
				}
			}
		}) ;
	}
	/**
	 * Walks up from the view's parent, not the view itself, so this ScrollView never matches; it
	 * stops at the first ScrollView or ListView and installs the matching listener. For content,
	 * LinearLayout, ScrollView, this, the first step sees the LinearLayout and the second finds
	 * the ScrollView. The walk also ends at a parent that is not a View or has no parent.
	 */
	private void ckAdParentStep2(View View2) {
		int i = 1;
		do
		{
			Log.d(i + "Parent", " ---> " + View2.getParent());

			if (View2.getParent() instanceof View) {
				View2 = (View) View2.getParent();
			} else {
				View2 = null;
			}

			if ( View2 instanceof ScrollView) {
				userscrollView = (ScrollView)View2 ;
				Log.d("AdSdk", " Find parent is Scrollview ---> " + View2);

				onScrollviewChange(null);
				return;
			} else if ( View2 instanceof ListView) {
				userlistView = (ListView)View2 ;
				Log.d("AdSdk", " Find parent is ListView ---> " + View2);

				onListviewChange(null);
				return;
			}

			i++;

		} while ( View2 != null && View2.getParent() != null);
		// Reached when no such ancestor exists; no scroll listener is installed here, so scrolling
		// neither moves the ad nor sends the active-view beacon.
		Log.e("AdSdk", "Can't find out parent is scrollview or listview!");

	}

	/**
	 * Shared with the listener classes: viewsite is the scroll target from the view's position,
	 * and tempint the last value handled, compared so events with no movement are skipped.
	 */
	int tempint,viewsite;
	/**
	 * Positions by getY, the offset within the ListView's row layout, not by screen position;
	 * View.setOnScrollChangeListener needs API level 23.
	 */
	private void onListviewChange(final View NewView) {
		userlistView.setOnScrollChangeListener(new OnScrollChangeListener() {
			@Override
			public void onScrollChange(View v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {

				Log.e("Inner",""+getY());
				getLocationOnScreen(localpoint);
				int thisY = (int) getY();
				Log.i("thisY", "" + localpoint[1]);
				// Scrolling to thisY plus one screen height moves the tall child opposite to the
				// host's movement, keeping the ad at about the same place on screen: with H = 1920
				// and thisY = -500 the target is 1420.
				viewsite = thisY + metrics.heightPixels;

				if (viewsite != tempint) {

					//Can inner view get out of Screen Top
					if (-metrics.heightPixels < thisY && thisY < metrics.heightPixels) {

						scrollTo(0, viewsite);

						tempint = thisY;

						// In view means scrollY strictly between H/2 and 1.5H: with H = 1920,
						// between 960 and 2880, which is thisY between -960 and 960 when scrollTo
						// is not clamped.
						if (getScrollY() < metrics.heightPixels / 2 + metrics.heightPixels &&
								getScrollY() > metrics.heightPixels / 2) {
							// Non-video ads start the one-second active-view check once, since the
							// flag is cleared here and set back only if setActiveViewLog finds the
							// ad gone; video plays while in view and pauses outside it.
							if (checkActiveView && 6 != rdo.item.bannerType) {
								setActiveViewLog();
								checkActiveView = false ;
							}
							if (6 == rdo.item.bannerType) {
								ivVideo.start();
							}
						} else {
							if (6 == rdo.item.bannerType) {
								ivVideo.pause();
							}
						}

					}
				}

			}
		});
	}

	/**
	 * Same logic as the ListView case, but uses the on-screen top from getLocationOnScreen and
	 * stores that top, not viewsite, in tempint.
	 */
	private void onScrollviewChange(final View NewView1){
		//Scrollview::ScrollListener
		userscrollView.setOnScrollChangeListener(new OnScrollChangeListener() {
			@Override
			public void onScrollChange(View v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {

				getLocationOnScreen(localpoint);
				viewsite = localpoint[1] + metrics.heightPixels;

				if (localpoint[1] != tempint) {
					if (-metrics.heightPixels < localpoint[1] && localpoint[1] < metrics.heightPixels) {
						scrollTo(0, viewsite);
						tempint = localpoint[1];

						if (getScrollY() < metrics.heightPixels / 2 + metrics.heightPixels &&
								getScrollY() > metrics.heightPixels / 2) {
							if (checkActiveView && 6 != rdo.item.bannerType) {
								setActiveViewLog();
								checkActiveView = false ;
							}
							if (6 == rdo.item.bannerType) {
								ivVideo.start();
							}
						} else {
							if (6 == rdo.item.bannerType) {
								ivVideo.pause();
							}
						}
					}
				}
			}

		});
		// The ad itself consumes all touches
		setOnTouchListener(new OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				// Returning true stops this view's own touch handling, so the user cannot scroll
				// it directly and only scrollTo from the listeners moves it.
				return true;
			}
		});

	}

	/**
	 * ActiveView Log
	 **/
	final void setActiveViewLog() {
		// The Handler uses the calling thread's looper, the main thread in a scroll callback;
		// after 1000 ms the in-view test is repeated, and the active-view tracker (type 4) is sent
		// only if the ad is still in view, otherwise checkActiveView is re-armed for a later try.
		Handler mHandler = new Handler();
		mHandler.postDelayed(new Runnable() {
			@Override
			public void run() {
				if (getScrollY() < metrics.heightPixels/2 + metrics.heightPixels &&
						getScrollY() > metrics.heightPixels / 2) {
					if (outputDebugInfo) {
						Log.d("ActiveViewLog", "ActiveView sent");
					}
					setFeebackTrack(4, "");
					checkActiveView = false ;
				} else {
					checkActiveView = true ;
				}
			}
		}, 1000);
	}

	/****************************
	 * Fire the collected click tracking URLs
	 ****************************/
	private void setThirdPatryClickTrackUrl() {
		// Fires each non-empty stored click URL; the list stays empty until a third-party response
		// has arrived.
		if (clickTrackUrlArray != null) {
			for (int clickI = 0; clickI < clickTrackUrlArray.size(); clickI++) {
				if (clickTrackUrlArray.get(clickI).length() == 0 || clickTrackUrlArray.get(clickI).length() < 1)
					continue;
				onTrackurl(clickTrackUrlArray.get(clickI));
			}
		}
	}

    /*********************************
     * Request the third party tracking URLs
     *********************************/
    private void setThirdPartyTrackUrl() {
        // Old click URLs are cleared first so a click does not fire URLs from an earlier ad; the
        // request runs only when thirdPartyTrack is "1" and a URL is present, and its response
        // fills the impression and click URLs through getThirdPartyJsonObj.
        clickTrackUrlArray.clear();
        AdManage.AdRequest request = new AdManage.AdRequest(getContext());
        request.setZoneId(String.valueOf(Zone));
        request.setValue_p(rdo.item.p);
        request.setOnAdManageLoaded(new AdManageListener() {
            @Override
            public void getJsonObj(WebServiceDO.ResultDO rdo,String anid) {
            }

            @Override
            public void getOnRequestErrorURL(String url) {
            }

            @Override
            public void getThirdPartyJsonObj(WebServiceDO.thirdPartyItem o) {
                if (o == null)
                    return;

                getThirdPartyImp(o);

                getThirdPartyClick(o);
            }
        });

        if (rdo.item.thirdPartyTrack.equals("1")) {
            final String strUrl = rdo.item.thirdPartyTrackUrl;
            if (strUrl.length() == 0 || strUrl.length() < 1) return;

            request.webserviceConnect(strUrl, 2);

        }
    }


	/*******************************
	 * Fire the third party impression tracking URLs
	 *******************************/
	private void getThirdPartyImp(WebServiceDO.thirdPartyItem o) {
		if (o == null)
			return;

		// Each non-empty impression URL is fired. A URL containing the measurement host name
		// searched for at j is kept only when the text before that name is one of two accepted
		// https prefixes, with device parameters appended; other URLs on that host are dropped,
		// and URLs without it are sent unchanged.
		for (int i = 0; i < o.getImp().size(); i++) {
			String url2 = "";

			if (o.getImp().get(i).length() == 0 || o.getImp().get(i).length() < 1) continue;

			String url1 = o.getImp().get(i);
			String url3 = url1;
			int j = url1.indexOf(".imrworldwide.com");
			if (j != -1) {
				if ((url1.substring(0, j)).equals("https://secure-cert")) {
					url2 = url1 + nielsenParameter();
				} else if ((url1.substring(0, j)).equals("https://secure-gl")) {
					url2 = url1 + nielsenParameter();
				} else {
					url2 = "" ;
				}
				url3 = url2;
			}
			if (url3.length() == 0 || url3.length() < 1) continue;

			onTrackurl(url3);
		}
	}


	/**
	 * Nielsen
	 **/
	private String nielsenParameter() {
		// Builds the extra query for those URLs: OS group, device group TAB or PHN from
		// isTabletDevice, device id, platform and app version, OS version, uoo, and r as the
		// current Unix time in seconds.
		StringBuilder SBUrl = new StringBuilder();

		boolean checkDevice = AdManage.isTabletDevice(getContext());
		String pltDevice;
		//nielsen
		if (checkDevice) {
			pltDevice = "&c8=devgrp,TAB";
		} else {
			pltDevice = "&c8=devgrp,PHN";
		}
		String androidID = Settings.Secure.getString(getContext().getContentResolver(), Settings.Secure.ANDROID_ID);
		String deviceID, uoo;
		// Andid starts as "0" and is replaced from the request callback, so the ANDROID_ID branch
		// with uoo=1 runs only if that callback passed null.
		if (Andid == null) {
			deviceID = "&c9=devid," + androidID;
			uoo = "&uoo=1";
		} else {
			deviceID = "&c9=devid," + Andid;
			uoo = "&uoo=0";
		}

		String osve = "&c14=osver," + Build.VERSION.RELEASE;
		String timeStamp = "&r=" + Long.valueOf(System.currentTimeMillis() / 1000L).toString();

		SBUrl.append("&c7=osgrp,ANDROID")
				.append(pltDevice)
				.append(deviceID)
				.append("&c10=plt,MBL&c12=apv,3.8.26_beta")
				.append(osve)
				.append(uoo)
				.append(timeStamp);

		return SBUrl.toString();
	}

	/*********************************
	 * Collect the third party click tracking URLs
	 *********************************/
	private void getThirdPartyClick(WebServiceDO.thirdPartyItem o) {
		// Replaces the stored click URLs with the non-empty ones from this response.
		if (o == null) return;
		clickTrackUrlArray.clear();

		for (int clickI = 0; clickI < o.getClick().size(); clickI++) {
			if (o.getClick().get(clickI).length() == 0 || o.getClick().get(clickI).length() < 1)
				continue;

			String clickthirdpartyClick = o.getClick().get(clickI);
			clickTrackUrlArray.add(clickthirdpartyClick);

		}
	}

	/**
	 * Active tracking URL
	 */
	private void onTrackurl(String url) {
		// Sends one tracking request through AdManage.feebackURL tagged with ad id and zone; an
		// empty URL is dropped after the task is built but before it runs.
		AdManage.feebackURL adt = new AdManage.feebackURL();
		adt.setAdid(Andid);
		adt.setZoneId(String.valueOf(Zone));
		if (url.length() == 0 || url.length() < 1) return;

		adt.execute(url);
	}


    /**[Feeback URL]*/
    private void setFeebackTrack(int n, String url) {
        // Maps a tracker type to a URL and fires it: 1 is the ad's impression URL plus &d=2, 2 and
        // 3 the DMP view and click receivers, 4 active view for p, 5 the caller's failure URL with
        // zone, ad id, app id, SDK and OS version appended, 6 a host derived from appid by
        // AdManage.setCHTHashid36; any other type sends url unchanged.
        String feebackURL = "";
        String tempURL = "";
        DeviceInfo di = new DeviceInfo();

        //[Mobile info]
        final String sdkVersion = android.os.Build.VERSION.RELEASE;
        final String phoneModel = android.os.Build.BRAND;
        final String appid = Andid;
        // A failed request may be reported before any ad result exists
        final String p = rdo != null ? rdo.item.p : null;

        switch (n) {
            /**[Impression]**/
            case 1:
                tempURL = url;
                feebackURL = tempURL + "&d=2";
                break;

            /**[DMP]-impression**/
            case 2:
                // MessageFormat fills the placeholders by index; p is dereferenced here, so types
                // 2 and 3 need a result in rdo, unlike type 5.
                feebackURL = MessageFormat.format("https://dmp.eland-tech.com/dmpreceiver/viewreceiver?DMP_SR=adsdk&DMP_TYPE=APP&info={0}&appid={1}&gl={2}&os=Android&brand={3}&release={4}&nt={5}&tcn={6}",
                        p.replace(":", ","),
                        appid,
                        "0,0",
                        phoneModel,
                        sdkVersion,
                        di.getNetWork(getContext()),
                        di.getConnectionPara(getContext()).strTcn);
                break;

            /**[DMP]-Click**/
            case 3:
                feebackURL = MessageFormat.format("https://dmp.eland-tech.com/dmpreceiver/clickreceiver?DMP_SR=adsdk&DMP_TYPE=APP&info={0}&appid={1}&gl={2}&os=Android&brand={3}&release={4}&nt={5}&tcn={6}",
                        p.replace(":", ","),
                        appid, "0,0",
                        phoneModel, sdkVersion,
                        di.getNetWork(getContext()),
                        di.getConnectionPara(getContext()).strTcn);
                break;

            /**[ActiveView]**/
            case 4:
                feebackURL = MessageFormat.format("https://ad.adserver.example/adserver/av?p={0}&type=1", p);
                break;

            /**[Fail Request]**/
            case 5:
                tempURL = url;
                feebackURL = tempURL + "&z=" + Zone + "&anid=" + Andid + "&" +
                        di.getConnectionPara(getContext()).appID +
                        "&sdk=3.8.26_beta&" + di.getConnectionPara(getContext()).osVer;
                break;

            /**[CHT]-impression**/
            case 6:
                feebackURL = MessageFormat.format("https://{0}.t.ssp.hinet.net/dot?bd={1}&t={2}", AdManage.setCHTHashid36(appid), appid, "CHT_TRACKING_ID");
                break;

            default:
                feebackURL = url;
                break;
        }
        onTrackurl(feebackURL);
        if (outputDebugInfo) {
            Log.d("AdSdkAd", "FeebackTrack_Type(" + n + ")");
        }
    }

	/**
	 *  Video ad with the banner, the video, the mute button and the left and right images
	 **/
	private View setFullVideoAd(View view1, View view2, View view3) {
		// Builds the type 6 layout and returns null for any other type; each child is placed by
		// margins computed from an 80 percent play area.
		ViewGroup videoAdView = null;
		View tempView = null;
		if (rdo.item.bannerType == 6) {
			DisplayMetrics metrics = new DisplayMetrics();
			((WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay().getMetrics(metrics);

			//V-AD Ratio 2:3
			//H-AD Ratio 3:2
			int playWidth = 0;
			int playHeight = 0;
			int screenWidth = metrics.widthPixels;
			int screenHeight = metrics.heightPixels;

			// A square screen leaves the play area at 0 by 0.
			if (screenWidth > screenHeight) {
				playWidth = (int) (screenHeight * 0.8) * 320 / 480;
				playHeight = (int) (screenHeight * 0.8);
			} else if (screenWidth < screenHeight) {
				playHeight = (int) (screenWidth * 0.8) * 480 / 320;
				playWidth = (int) (screenWidth * 0.8);
			}
			//parentView
			RelativeLayout.LayoutParams parentView = new RelativeLayout.LayoutParams(playWidth,playHeight);
			parentView.addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE);

			//Banner View
			videoAdView = new RelativeLayout(getContext());
			videoAdView.addView(view1, parentView);

			//VideoView
			ivVideo = new VideoView(getContext());

			// Margins assume a layout as wide and tall as the screen: for 1080 by 1920 the play
			// area is 864 by 1296, sideMargin is 108 and videoTop = 1920 - 312 - 1036 = 572, so
			// the 864 by 518 video starts about 20 percent of the play height below the play
			// area's top at 312.
			int sideMargin = (screenWidth - playWidth) / 2;
			int videoTop = screenHeight - (screenHeight - playHeight) / 2 - (int) (playHeight * 0.8);
			ViewGroup.MarginLayoutParams screenParams = new RelativeLayout.LayoutParams(playWidth, (int) (playHeight * 0.4));
			screenParams.setMargins(sideMargin, videoTop, sideMargin, 0);
			videoAdView.addView(ivVideo, screenParams);


		//VideoURL
			Uri uri = Uri.parse(rdo.item.videoUrl);
			ivVideo.setVideoURI(uri);

			AdVideoView adVideoView = new AdVideoView(getContext());
			adVideoView.setPlayVideoURL(ivVideo,rdo);


	//[Mute]
			ViewGroup.MarginLayoutParams controlParams = new RelativeLayout.LayoutParams((int) (playWidth * 0.13), (int) (playWidth * 0.135));
			controlParams.setMargins(sideMargin + (int) (playWidth * 0.03), videoTop + (int) (playWidth * 0.03),
					sideMargin, 0);
			videoAdView.addView(adVideoView.setMutButton(), controlParams);


	//[Factory Icon]
			tempView = getFactoryIcon(rdo.item, view1);
			// getFactoryIcon never returns null; the icon aligns to view1's id, which is 1 for
			// both GIF and bitmap banners.
			if (tempView != null) {
				RelativeLayout.LayoutParams iconPart2 = new RelativeLayout.LayoutParams((int) (playWidth * 0.06), (int) (playWidth * 0.06));
				iconPart2.addRule(RelativeLayout.ALIGN_RIGHT, view1.getId());
				iconPart2.addRule(RelativeLayout.ALIGN_BOTTOM, view1.getId());
				videoAdView.addView(tempView, iconPart2);
			}

			// The side images start 40 percent of the play height above the play area's bottom:
			// 1920 - 312 - 518 = 1090 in the example.
			int strokeTop = screenHeight - (screenHeight - playHeight) / 2 - (int) (playHeight * 0.4);

			//Left image
			tempView = view2;
			if (tempView != null) {
				RelativeLayout.LayoutParams viewLeft = new RelativeLayout.LayoutParams(((int) (playWidth * 0.4)), ((int) (playHeight * 0.12)));
				// Left margin is the play area's right edge minus 93 percent of its width: 972 -
				// 803 = 169, about 7 percent in from its left edge; the right image uses 46
				// percent, 972 - 397 = 575. Each is 40 percent of the play width wide.
				viewLeft.setMargins(screenWidth - (screenWidth - playWidth) / 2 - (int) (0.93 * playWidth), strokeTop, 0, 0);
				videoAdView.addView(tempView, viewLeft);
			}

			//Right image
			tempView = view3;
			if (tempView != null) {
				RelativeLayout.LayoutParams viewRight = new RelativeLayout.LayoutParams(((int) (playWidth * 0.4)), ((int) (playHeight * 0.12)));
				viewRight.setMargins(screenWidth - (screenWidth - playWidth) / 2 - (int) (playWidth * 0.46), strokeTop, 0, 0);
				videoAdView.addView(tempView, viewRight);
			}


		}
		return videoAdView;
	}


    /**
     * Builds the type 14 HTML ad: a transparent WebView with JavaScript, DOM storage and a wide
     * viewport, showing bannerImage inside a generated page body; id 1 lets the corner icon align
     * to it.
     */
    private View buildFullWebViewAd() {
        WebView wv = new WebView(getContext());
        wv.setBackgroundColor(Color.TRANSPARENT);
        wv.setVerticalScrollBarEnabled(false);
        wv.setHorizontalScrollBarEnabled(false);
        wv.getSettings().setJavaScriptEnabled(true);
        wv.getSettings().setDomStorageEnabled(true);
        wv.getSettings().setDisplayZoomControls(false);
        // Remote WebView debugging is turned on only in debuggable builds of the app.
        if ((getContext().getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0) {
            WebView.setWebContentsDebuggingEnabled(true);
        }

        wv.getSettings().setUseWideViewPort(true);
        wv.getSettings().setLoadWithOverviewMode(true);

        wv.setWebViewClient(new WebViewClient(){

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Open clicks outside and consume the load
                if (rdo.item.bannerType == 14) {
                    if (rdo.item.clickMarco.equals("0")) {
                        onClickAd(rdo.item.bannerUrl);
                        mActivity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED);
                    } else {
                        onClickAd(url);
                        mActivity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED);
                    }
                }
                return true;
            }
        });

        if (rdo.item.bannerType == 14) {
            wv.loadData("<html><head><meta name=\"viewport\" content=\"width=device-width, user-scalable=yes\" />" +
                    "  <style> body{ padding: 0; margin: 0; }  </style>" +
                    "</head><body>" + rdo.item.bannerImage + "</body></html>", "text/html; charset=utf-8", "UTF-8");
        }

        wv.setId(1);

        return wv;
    }

	/**Gif**/
	private View buildTypeGifView(String gifstring) {
		// Get image view element.
		final GifImageView gifImageView = new GifImageView(getContext());

		// The view is returned at once and stays empty until the download's onPostExecute hands
		// over the bytes and starts the animation.
		GifDataDownloader gifDataDownloader = new GifDataDownloader() {
			@Override
			public void onPostExecute(byte[] bytes) {
				gifImageView.setBytes(bytes);
				gifImageView.startAnimation();
			}
		};
		gifDataDownloader.execute(gifstring);

		gifImageView.setId(1);
		gifImageView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// A click opens bannerUrl only for bannerUrlType "2", and a URL equal to the text
				// "null" is ignored.
				if (rdo.item.bannerUrlType != null && rdo.item.bannerUrlType.equals("2")) {
					/*click ad web*/
					if(rdo.item.bannerUrl.equals("null")) {
						return;
					}
					onClickAd(rdo.item.bannerUrl);
				}
			}
		});

		gifImageView.setScaleType(ImageView.ScaleType.FIT_XY);

		return gifImageView;
	}

	/**
	 * LoadAndSetImageView
	 **/
	private View selectbuildTypeImageView(int position) {
		// Positions 0, 1 and 2 select the banner, left and right bitmaps with ids 1, 2 and 3 and
		// their click URLs, so bitmapList must hold that many entries, as DownloadTask gives for
		// type 6.
		View newImage;
		switch (position) {
			case 0:
				newImage = buildTypeImageView(bitmapList.get(position), 1, rdo.item.bannerUrl);
				break;
			case 1:
				newImage = buildTypeImageView(bitmapList.get(position), 2, rdo.item.leftUrl);
				break;
			case 2:
				newImage = buildTypeImageView(bitmapList.get(position), 3, rdo.item.rightUrl);
				break;
			default:
				newImage = null;
				break;
		}
		return newImage;
	}
	/**
	 * Wraps a bitmap in a stretched ImageView whose id is used for alignment; a tap does nothing
	 * unless bannerUrlType is "2" and clickUrl is not the text "null".
	 */
	private View buildTypeImageView(Bitmap bitmapImg, int id, final String clickUrl) {
		ImageView customImage = new ImageView(getContext());
		customImage.setImageBitmap(bitmapImg);
		customImage.setId(id);
		customImage.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				if (rdo.item.bannerUrlType != null && rdo.item.bannerUrlType.equals("2")  ) {
					/*click ad web*/
					if(clickUrl.equals("null")){
						return;
					}
					onClickAd(clickUrl);
				}
			}
		});

		customImage.setScaleType(ImageView.ScaleType.FIT_XY);

		return customImage;
	}

	/**************************
	 *  Download the ad images
	 **************************/
	public class DownloadTask extends AsyncTask<String, Integer, List<Bitmap>> {
		/**
		 * Null unless a download threw; onPostExecute then reports failure through this URL even
		 * if other bitmaps loaded.
		 */
		String errorURL;

		private DownloadTask() { }

		@Override
		public void onPreExecute() { }

		@Override
		public List<Bitmap> doInBackground(String... params) {
			// Downloads each URL in turn, one slot per argument, so when none throws the index
			// matches the argument: 0 banner, 1 left, 2 right.
			int paramslength = params.length, i;
			HttpURLConnection urlConnection = null;
			List<Bitmap> mlist = new ArrayList<Bitmap>();
			for (i = 0; i < paramslength; i++) {
				try {
					// An empty first URL ends the download; a later one leaves its slot empty
					if (params[i].length() == 0 || params[i].length() < 1) {
						if (i == 0) return mlist;
						mlist.add(null);
						continue;
					}

					URL url = new URL (params[i]);
					// HttpURLConnection
					urlConnection = (HttpURLConnection) url.openConnection();
					urlConnection.setDoInput(true);
					urlConnection.connect();
					// BitMap <- URL
					Bitmap bitmap = BitmapFactory.decodeStream(urlConnection.getInputStream());
					// add to bitMapList
					mlist.add(bitmap);
				}
				catch (IOException e) {
					// On a failure the error URL carries p with ':' turned into ',' and errorType
					// 2, the exception is reported, and the loop moves on to the next URL.
					errorURL = MessageFormat.format("https://t.adserver.example/e?p={0}&errorType={1}", rdo.item.p.replace(":", ","), "2");
					AdManage am=new AdManage();

					if(String.valueOf(Zone).length()<1){
						Zone=0;
					}
					if(Andid.length()<1){
						Andid="0";
					}

					String device=DeviceInfo.getDeviceName();
					if(device==null || device.length()<0){
						device="No Data";
					}

					String sdkVer=Build.VERSION.RELEASE;
					if(sdkVer==null || sdkVer.length()<0){
						sdkVer="No Data";
					}

					String strError= MessageFormat.format("ADID={0}\nP={1}\nSDK={2}\nDevice={3}\nOS={4}\n<-------------------->\n", Andid, rdo.item.p, "3.8.26_beta", device, sdkVer);
					CharArrayWriter cw = new CharArrayWriter();
					PrintWriter pw = new PrintWriter(cw);
					e.printStackTrace(pw);
					pw.close();
					strError=strError+"\n"+cw.toString();

					am.sendException(String.valueOf(Zone),Andid,strError,"IOException");
				} catch (Exception e) {
					errorURL = MessageFormat.format("https://t.adserver.example/e?p={0}&errorType={1}", rdo.item.p.replace(":", ","), "2");
					AdManage am=new AdManage();

					if(String.valueOf(Zone).length()<1){
						Zone=0;
					}
					if(Andid.length()<1){
						Andid="0";
					}

					String device=DeviceInfo.getDeviceName();
					if(device==null || device.length()<0){
						device="No Data";
					}

					String sdkVer=Build.VERSION.RELEASE;
					if(sdkVer==null || sdkVer.length()<0){
						sdkVer="No Data";
					}

					String strError= MessageFormat.format("ADID={0}\nP={1}\nSDK={2}\nDevice={3}\nOS={4}\n<-------------------->\n", Andid, rdo.item.p, "3.8.26_beta", device, sdkVer);
					CharArrayWriter cw = new CharArrayWriter();
					PrintWriter pw = new PrintWriter(cw);
					e.printStackTrace(pw);
					pw.close();
					strError=strError+"\n"+cw.toString();

					am.sendException(String.valueOf(Zone),Andid,strError,"Exception");
				} finally {
					if (urlConnection != null) {
						urlConnection.disconnect();
					}
				}
			}
			return mlist;
		}

		@Override
		public void onPostExecute(List<Bitmap> result) {
			// Success needs at least one bitmap and no download that threw. errorURL is set
			// only when a download threw.
			if (result.size() == 0 || result.size() < 1 || errorURL != null) {
				if (errorURL != null) setFeebackTrack(5, errorURL);
				if (madinnerinterstitalviewlistener != null) {
					madinnerinterstitalviewlistener.onFailToInnerFullAd();
				}
			} else {
				// bitmapList is published only on success, and show reads it afterwards.
				bitmapList = result;
				if (madinnerinterstitalviewlistener != null) {
					madinnerinterstitalviewlistener.onSuccessToInnerFullAd();
				}
			}
		}
	}


	private final static String TAG = "AdInnerInterstitalView";
	/**
	 * Public switch, false by default, that enables logging of the raw response, active-view sends
	 * and tracker types.
	 */
	public boolean outputDebugInfo;

}
