/*
 * Loads, lays out and tracks one banner ad inside a RelativeLayout. getAd stores the zone and size
 * and calls requestAd, whose AdManage.AdRequest callback passes the parsed response to setAd.
 * setAd keeps it in rdo and, by bannerType, starts a bitmap download, an HTTP status probe or
 * neither, and these report OnAdViewLoadSuccess or OnAdViewLoadFail to the AdViewListener. show()
 * then builds the creative on a worker thread and hands it through showHandler to setBannerAd on
 * the main thread, which adds overlays and the corner icon, fires impression pings and arms
 * viewability listeners. rdo, Andid, Zone, ad_W/ad_H and bitmapResult are shared by these steps,
 * and releaseAd cancels pending work.
 */
package com.velvozo.ad;

import android.annotation.SuppressLint;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Rect;
import android.media.AudioManager;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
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
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.annotation.NonNull;

import com.velvozo.ad.GifView.GifDataDownloader;
import com.velvozo.ad.GifView.GifImageView;
import com.velvozo.ad.Listener.AdManageListener;
import com.velvozo.ad.Listener.AdViewListener;

import java.io.CharArrayWriter;
import java.io.IOException;
import java.io.InputStream;
import java.io.PrintWriter;
import java.net.HttpURLConnection;
import java.net.URL;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Random;

/**
 * Fields of this view are touched from the main thread, from AsyncTask callbacks and from the
 * worker thread that show() starts.
 */
@SuppressLint("NewApi")
public class AdView extends RelativeLayout {

	/**
	 * Passed to WebView.setWebContentsDebuggingEnabled, which is a process-wide switch, so as
	 * false every WebView in the app has content debugging turned off when an ad WebView is built.
	 */
	public static final boolean DEVELOPER_MODE = false;

	/**
	 * Only the raw JSON log in setAd uses this tag; other debug logs pass the literal string.
	 */
	private final static String TAG = "SampleAd";

	private final String LINE_PACKAGE_NAME = "jp.naver.line.android";
	private final String LINE_CLASS_NAME = "jp.naver.line.android.activity.selectchat.SelectChatActivity";

	private final String GOOGLE_MAP_URL = "geo:0,0?q=";

	/**
	 * Gates the debug logging in this class; it starts false, so nothing is logged unless the host
	 * sets it.
	 */
	public boolean outputDebugInfo;

	/**
	 * Assigned in setAd only for bannerType 11.
	 */
	AudioManager mAlramMAnager;

	/**
	 * Current ad size in density-independent units; setBannerAd multiplies it by the display
	 * density to get pixels. setBannerSize can replace it and checkAdSize can shrink it, so it may
	 * differ from the size passed to getAd.
	 */
	private int ad_W;
	private int ad_H;

	/**
	 * Size passed to getAd, kept unchanged by checkAdSize. setBannerSize applies the server size
	 * only when both are 0, and setImageViewWithOnFail picks its backup image from these values
	 * rather than from the shrunk ones.
	 */
	private int init_ad_W;
	private int init_ad_H;

	// 廣告資源下載工作
	private AsyncTask mMyTask;
	// 設定 Zone ID
	private int Zone;
	// 使用者 ADID
	private String Andid = "0";
	// 返回的結果的 Bitmap
	private Bitmap bitmapResult = null;

	/**
	 * Viewability state. firstAdLocal is true while no viewability ping has been sent for the
	 * current impression; checkview1 is set once the ad was found outside the visible band or
	 * inside a scrolling container; checkview2 holds the latest band test; checkview3 is set when
	 * a delayed recheck confirms the ad. checkblean resets all four.
	 */
	private boolean firstAdLocal;
	private boolean checkview1;
	private boolean checkview2;
	private boolean checkview3;
	// Refresh
	private int RefreshAdTime = 0;
	/**
	 * Self-rescheduling refresh task; kept in a field so removeCallbacks can cancel the live
	 * chain.
	 */
	private Runnable refreshAdRunnable;
	/**
	 * Handler() binds to the looper of the thread that constructs the view.
	 */
	private Handler refreshAdHandler = new Handler();
	// ViewAbility
	private Runnable activeViewRunnable;
	/**
	 * Posts the delayed viewability checks; releaseAd removes activeViewRunnable from it.
	 */
	private Handler activeViewHandler = new Handler();
	/**
	 * Kept so setActiveViewLog can unregister the previous pair before adding new ones, which
	 * stops listeners piling up across refreshes.
	 */
	private ViewTreeObserver.OnGlobalLayoutListener activeViewLayoutListener;
	private ViewTreeObserver.OnScrollChangedListener activeViewScrollListener;
	// AdView 回傳
	private AdViewListener mAdViewListener;
	/**
	 * Replaced each time a video layout is built.
	 */
	private AdVideoView adVideoView;

	/**
	 * Third-party click trackers: filled by getThirdPartyClick, sent on every click by
	 * setThirdPatryClickTrackUrl and cleared when a new impression requests them.
	 */
	private ArrayList<String> clickTrackUrlArray = new ArrayList<String>();
    /**
     * Stays 1.0 until getAd reads the display metrics, so adWidth and adHeight return unscaled
     * values before the first getAd.
     */
    private float dDensity = 1.0f;
    /**
     * Held so the GIF download callback and releaseAd can reach the view; null means there is no
     * GIF or it has been released, and the callback then does nothing.
     */
    private GifImageView gifImageView = null;
    /**
     * GIF URL chosen in setAd and read later by show().
     */
    private String adGifImageUrl;

	/**
	 * The constructors only pass through to RelativeLayout; nothing loads until getAd is called.
	 */
	public AdView(Context context) {
		super(context);
	}

	public AdView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public AdView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	/**
	 * Returns the GIF view at once, before any bytes arrive; the download runs asynchronously and,
	 * when it finishes, a new thread loads the bytes and starts the animation. Any exception or
	 * OutOfMemoryError returns null, which setBannerAd ignores.
	 */
	private View buildTypeGifView(String gifImageUrl) {
		try {
			gifImageView = new GifImageView(getContext());
			GifDataDownloader gifDataDownloader = new GifDataDownloader() {
				@Override
				public void onPostExecute(final byte[] bytes) {
					// Reads the field at completion time, so a releaseAd that nulled it in the
					// meantime stops the bytes being loaded into a discarded view.
					final GifImageView gifView = gifImageView;
					if(gifView == null) {
						return;
					}
					Thread th = new Thread(new Runnable() {
						@Override
						public void run() {
							Log.e("GifImageView", "Running");
							gifView.setBytes(bytes);
							gifView.startAnimation();
						}
					});
					// The bytes are set and animation started on a fresh thread, not on the main
					// thread.
					th.start();
				}
			};
			gifDataDownloader.execute(gifImageUrl);
			// Every creative builder uses id 1, so setBannerAd can align the corner icon to the
			// creative with ALIGN_RIGHT and ALIGN_BOTTOM.
			gifImageView.setId(1);
			// p goes in with colons turned into commas, the same change the tracking URLs apply.
			gifImageView.setP(rdo.item.p.replace(":", ","));
			gifImageView.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View arg0) {
					// A tap navigates only when bannerUrlType is "2"; a null or any other value
					// makes the tap do nothing. The same rule guards every click handler in this
					// class.
					if (rdo.item.bannerUrlType != null) {
						if (rdo.item.bannerUrlType.equals("2")) {
							onClickAd(rdo.item.bannerUrl);
						}
					}
				}
			});
			// FIT_XY stretches the image to the ad box whatever its aspect ratio.
			gifImageView.setScaleType(ImageView.ScaleType.FIT_XY);
		} catch(OutOfMemoryError | Exception e) {
			return null;
		}
		return gifImageView;
	}

	/**
	 * Wraps the downloaded bitmap in a clickable view; a null bitmap gives an empty view of the
	 * requested size.
	 */
	private View buildTypeImageView(final Bitmap bitmap) {
		final ImageView imageView = new ImageView(getContext());
		imageView.setImageBitmap(bitmap);
		imageView.setId(1);
		imageView.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				if (rdo.item.bannerUrlType != null) {
					if (rdo.item.bannerUrlType.equals("2")) {
						onClickAd(rdo.item.bannerUrl);
					}
				}
			}
		});
		imageView.setScaleType(ImageView.ScaleType.FIT_XY);
		return imageView;
	}

	/**
	 * Builds a transparent, scroll-free WebView. For bannerType 7 the creative URL goes into an
	 * iframe sized to the (possibly shrunk) ad size; otherwise bannerImage is treated as HTML
	 * markup. All page navigations are intercepted, so the WebView never leaves its first
	 * document.
	 */
	@SuppressLint("SetJavaScriptEnabled")
	private View buildTypeWebView(final WebServiceDO.ItemDO item) {

		WebView webView = new WebView(getContext());
		webView.setBackgroundColor(Color.TRANSPARENT);
		// Clears the WebView resource cache, including files on disk, so each creative loads
		// fresh.
		webView.clearCache(true);
		webView.setVerticalScrollBarEnabled(false);
		webView.setHorizontalScrollBarEnabled(false);
		webView.getSettings().setJavaScriptEnabled(true);
		webView.getSettings().setDomStorageEnabled(true);
		webView.getSettings().setDisplayZoomControls(false);
		WebView.setWebContentsDebuggingEnabled(DEVELOPER_MODE);

		// Wide viewport with overview mode lays the page out at its declared viewport width and
		// then zooms it out to fit the view.
		webView.getSettings().setUseWideViewPort(true);
		webView.getSettings().setLoadWithOverviewMode(true);

		webView.setWebViewClient(new WebViewClient() {
			@Override
			public boolean shouldOverrideUrlLoading(WebView view, String url) {
				// Only bannerType 3 acts on taps here. When clickMarco is "0" the URL the page
				// asked for is opened; any other value opens bannerUrl. For type 7 the tap is
				// swallowed and the transparent overlay added in setBannerAd handles clicks
				// instead.
				switch (item.bannerType) {
					case 3:
						String url_ClickMarco = rdo.item.clickMarco;
						if (url_ClickMarco.equals("0")) {
							onClickAd(url);
						} else {
							onClickAd(item.bannerUrl);
						}
						break;
				}
				// Returning true tells the WebView the host handled the URL, so the page stays
				// where it is.
				return true;
			}
		});

		// 取得螢幕寬高
		DisplayMetrics dm = new DisplayMetrics();
		// The default display's metrics supply the screen width in pixels and the density that
		// checkAdSize scales with.
		WindowManager wm = (WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE);
		wm.getDefaultDisplay().getMetrics(dm);

		// Runs before the iframe is built so its width and height attributes use the shrunk size;
		// note that it changes ad_W and ad_H for the rest of the view's life.
		checkAdSize(dm);
		String html = "";
		if (item.bannerType == 7) {

			// The sizes are passed as strings because MessageFormat would format int arguments
			// with locale grouping, turning 1200 into "1,200".
			String iframe = MessageFormat.format("<iframe width=\"{0}\" height=\"{1}\" src=\"{2}\" frameborder=\"0\"></iframe>", String.valueOf(ad_W), String.valueOf(ad_H), item.bannerImage);
			String body = "<html><head><meta name=\"viewport\" content=\"width=device-width, user-scalable=yes\" />  <style> body{ padding: 0; margin: 0; } </style></head><body>";
			String header = "</body></html>";
			html = body + iframe + header;

			// A null base URL loads the markup under about:blank.
			webView.loadDataWithBaseURL(null, html, "text/html; charset=utf-8", "UTF-8", null);
		} else {
			// Markup containing a meta tag is taken as a complete document; anything else is
			// wrapped in a minimal HTML head with a device-width viewport.
			if (item.bannerImage.contains("<meta")){
				html = item.bannerImage;
			} else {
				String header = "<!DOCTYPE html> <html lang=\"en\">\n<head>\n<meta charset=\"UTF-8\">\n<meta name=\"viewport\" content=\"width=device-width, initial-scale=1.0\">\n<meta http-equiv=\"X-UA-Compatible\" content=\"ie=edge\">\n</head>\n";
				String body = item.bannerImage;
				String footer = "\n</html>";
				html = header + body + footer;
			}
			webView.loadDataWithBaseURL(null, html, "text/html; charset=utf-8", "UTF-8", null);
		}

		webView.setId(1);
		return webView;
	}

	/**
	 * Shrinks ad_W/ad_H, keeping the aspect ratio, when the ad in pixels is wider than the screen.
	 * The target width is the container's current width when the layout params ask for
	 * MATCH_PARENT, otherwise the screen width minus horizontal margins. Example: 728×90 at
	 * density 2 on a 1080-pixel screen with no margins: 1080 < 1456, so height = 90/728·1080/2 =
	 * 66 and width = 540. Afterwards 540·2 is not below 1080, so a repeat call leaves the size
	 * alone.
	 */
	private void checkAdSize(DisplayMetrics dm) {
		int newad_W;
		int newad_H;
		try {
			int adWidth = 0;
			int adWidth_margins = 0;
			int docWidth = 0;

			if (getLayoutParams() instanceof LinearLayout.LayoutParams) {
				LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) getLayoutParams();
				adWidth_margins = params.leftMargin + params.rightMargin;
				adWidth = params.width;
				if (adWidth == ViewGroup.LayoutParams.MATCH_PARENT) {
					// getWidth() is 0 before the first layout pass, which leaves docWidth at 0 and
					// selects the screen-width branch.
					docWidth = getWidth();
				}
			} else if (getLayoutParams() instanceof RelativeLayout.LayoutParams) {
				RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) getLayoutParams();
				adWidth_margins = params.leftMargin + params.rightMargin;
				adWidth = params.width;
				if (adWidth == ViewGroup.LayoutParams.MATCH_PARENT) {
					docWidth = getWidth();
				}
			}
			if (dm.widthPixels < ad_W * dm.density) {
				if (docWidth != 0) {
					// Dividing by density turns the pixel target back into density-independent
					// units, and the (float) cast keeps ad_H/ad_W from truncating to 0.
					newad_H = (int) (ad_H / (float) ad_W * docWidth / dm.density);
					newad_W = (int) (docWidth / dm.density);
				} else {
					newad_H = (int) (ad_H / (float) ad_W * (dm.widthPixels - adWidth_margins) / dm.density);
					newad_W = (int) ((dm.widthPixels - adWidth_margins) / dm.density);
				}
				ad_H = newad_H;
				ad_W = newad_W;
			}
		} catch (Exception ignored) {
			ignored.getStackTrace();
		}
	}

	/**
	 * 判斷該 View 是否存在 Scrollview 裡面
	 *
	 * @param view View
	 * @return true | false
	 */
	private boolean getParent(View view) {
		// Walks the ancestors and reports true at the first NestedScrollView, RecyclerView,
		// ViewPager or ListView; reaching the root gives false. The instanceof checks throw
		// NoClassDefFoundError when the app lacks the library holding one of those classes, and
		// that is caught and the current result returned.
		boolean isParanetScrollView = false;
		try {
			ViewParent parent = view.getParent();
			while (parent != null) {
				if (parent instanceof androidx.core.widget.NestedScrollView) {
					isParanetScrollView = true;
					break;
				} else if (parent instanceof androidx.recyclerview.widget.RecyclerView) {
					isParanetScrollView = true;
					break;
				} else if (parent instanceof androidx.viewpager.widget.ViewPager) {
					isParanetScrollView = true;
					break;
				} else if (parent instanceof android.widget.ListView){
					isParanetScrollView = true;
					break;
				} else {
					parent = parent.getParent();
				}
			}
		} catch (NoClassDefFoundError e) {
			if (outputDebugInfo) {
				Log.e("SampleAd", "Get parent layout fail, please check or feedback to SampleAd engineer.");
			}
			e.printStackTrace();
		} catch (Exception ignored) {
			ignored.printStackTrace();
		}
		return isParanetScrollView;
	}

	/**
	 * 下載影片廣告的 default Image
	 */
	private void setVideo2Image() {
		// Used by bannerType 11: DownloadTask fetches the still image shown under the video, and
		// its onPostExecute stores bitmapResult and reports success or failure.
		try {
			DownloadTask mDownloadTask_image = new DownloadTask();
			mMyTask = mDownloadTask_image.execute(rdo.item.v_imageUrl);
		} catch(OutOfMemoryError | Exception ignored) {

		}
	}

	/* 功能 */
	/**
	 * 圖文廣告 Layout (Type 9)
	 *
	 * @param Ad_W         廣告版位寬(android standard)
	 * @param Ad_H         廣告版位高(android standard)
	 * @param image        廣告圖片
	 * @param tv_title     廣告內文名稱
	 * @param tv_body      廣告內文本文
	 * @param tv_brandname 廣告內文贊助
	 * @param bt_btn       廣告內文按鈕
	 */
	private void setImageTextAd(final int Ad_W, final int Ad_H, View image, View tv_title, View tv_body, View tv_brandname, View bt_btn) {

		// Ad_W and Ad_H are already in pixels. The white backdrop is added first; the image, texts
		// and button are positioned by margins from the AdView's top-left corner, not inside the
		// backdrop.
		LayoutParams layoutParams = new RelativeLayout.LayoutParams(Ad_W, Ad_H);

		RelativeLayout mRelativeLayout = new RelativeLayout(getContext());
		mRelativeLayout.setBackgroundColor(Color.parseColor("#ffffff"));
		addView(mRelativeLayout, layoutParams);

		// The branches test the unscaled ad_W/ad_H fields. For any other size, including one
		// shrunk by checkAdSize, only the backdrop, the click overlay and the icon are added.
		if (ad_W == 300 && ad_H == 250) {
			// image layout
			double f_Ad_W_Image = (float) Ad_W * 0.9;
			// Image takes 90% of the width at 16:9. At 300×250 and density 2 (600×500 px): 540×303
			// px, top margin 15, side margins 30; the text area then starts at 318 and is 182 px
			// tall.
			LayoutParams imageParmas = new LayoutParams((int) f_Ad_W_Image, (int) (9.0 * f_Ad_W_Image / 16.0));
			int i_Ad_H_Margins_Image = (int) ((float) Ad_H * 0.03);
			imageParmas.setMargins((Ad_W - imageParmas.width) / 2, i_Ad_H_Margins_Image, (Ad_W - imageParmas.width) / 2, 0);
			addView(image, imageParmas);

			// text h location
			int i_TextStartLocation = i_Ad_H_Margins_Image + imageParmas.height;
			double f_Ad_H_Text = (float) Ad_H - i_TextStartLocation;

			// title layout
			LayoutParams titleParams = new LayoutParams(imageParmas.width, (int) ((f_Ad_H_Text) * 0.2));
			titleParams.setMargins((Ad_W - imageParmas.width) / 2, i_TextStartLocation, (Ad_W - imageParmas.width) / 2, 0);
			addView(tv_title, titleParams);

			// body layout
			LayoutParams bodyParamas = new LayoutParams(imageParmas.width, (int) ((f_Ad_H_Text) * 0.55));
			bodyParamas.setMargins((Ad_W - imageParmas.width) / 2, i_TextStartLocation + titleParams.height, (Ad_W - imageParmas.width) / 2, 0);
			addView(tv_body, bodyParamas);

			// brandName layout
			LayoutParams brandNameParams = new LayoutParams((int) (f_Ad_W_Image * 0.25), (int) (f_Ad_H_Text * 0.15));
			brandNameParams.setMargins((Ad_W - imageParmas.width) / 2, Ad_H - (int) ((float) Ad_W * 0.06), 0, 0);
			addView(tv_brandname, brandNameParams);

			// button layout
			LayoutParams buttonParmas = new LayoutParams((int) (f_Ad_W_Image * 0.35), (int) (f_Ad_H_Text * 0.37));
			buttonParmas.setMargins((Ad_W - imageParmas.width) / 2 + (int) (f_Ad_W_Image * 0.55), Ad_H - (int) ((float) Ad_W * 0.06) - (int) ((float) Ad_W * 0.04), 0, 0);
			addView(bt_btn, buttonParmas);
		} else if (ad_W == 300 && ad_H == 100) {

			// image layout
			double f_Ad_H_Image = (float) Ad_H * 0.8;
			double f_Ad_W_Image = 16.0 * f_Ad_H_Image / 9.0;

			LayoutParams imageParmas = new LayoutParams((int) f_Ad_W_Image, (int) (f_Ad_H_Image));
			int i_Ad_H_Margins_Image = (Ad_H - imageParmas.height) / 2;
			imageParmas.setMargins((int) ((float) Ad_W * 0.03), i_Ad_H_Margins_Image, 0, 0);
			addView(image, imageParmas);

			// text layout
			LayoutParams textLayoutParams = new LayoutParams((int) ((float) Ad_W - (float) imageParmas.width - (int) ((float) Ad_W * 0.03)), (int) ((float) Ad_H * 0.5));
			textLayoutParams.setMargins((int) ((float) Ad_W * 0.03) + imageParmas.width, i_Ad_H_Margins_Image, 0, 0);
			addView(tv_title, textLayoutParams);

			// brandName layout
			LayoutParams brandNameParams = new LayoutParams((int) (imageParmas.width * 0.4), (int) (Ad_H * 0.15));
			brandNameParams.setMargins((int) ((float) Ad_W * 0.03) + imageParmas.width + (int) (imageParmas.width * 0.05), imageParmas.height, 0, 0);
			addView(tv_brandname, brandNameParams);
		} else if (ad_W == 320 && ad_H == 100) {
			// image layout
			double f_Ad_H_Image = (float) Ad_H * 0.85;
			double f_Ad_W_Image = 16.0 * f_Ad_H_Image / 9.0;

			LayoutParams imageParmas = new LayoutParams((int) f_Ad_W_Image, (int) (f_Ad_H_Image));
			int i_Ad_H_Margins_Image = (Ad_H - imageParmas.height) / 2;
			imageParmas.setMargins((int) ((float) Ad_W * 0.03), i_Ad_H_Margins_Image, 0, i_Ad_H_Margins_Image);
			addView(image, imageParmas);

			// text layout
			LayoutParams textLayoutParams = new LayoutParams((int) ((float) Ad_W - (float) imageParmas.width - (int) ((float) Ad_W * 0.03)), (int) ((float) Ad_H * 0.5));
			textLayoutParams.setMargins((int) ((float) Ad_W * 0.03) + imageParmas.width, i_Ad_H_Margins_Image, 0, 0);
			addView(tv_title, textLayoutParams);

			// brandName layout
			LayoutParams brandNameParams = new LayoutParams((int) (imageParmas.width * 0.60), (int) (Ad_H * 0.15));
			brandNameParams.setMargins((int) ((float) Ad_W * 0.03) + imageParmas.width + (int) (imageParmas.width * 0.05), imageParmas.height - i_Ad_H_Margins_Image, 0, 0);
			addView(tv_brandname, brandNameParams);

		}

		// Added after the content, this full-size transparent view lies over the image, texts and
		// button and takes taps anywhere in the ad.
		LayoutParams clickViewParmas = new LayoutParams(Ad_W, Ad_H);
		View clickview = new View(getContext());
		clickview.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				if (rdo.item.bannerUrlType != null) {
					if (rdo.item.bannerUrlType.equals("2")) {
						onClickAd(rdo.item.bannerUrl);
					}
				}
			}
		});
		clickViewParmas.setMargins(0, 0, 0, 0);
		addView(clickview, clickViewParmas);

		// Icon is 6% of the ad width, e.g. 36 px for a 600 px ad, pinned to the bottom-right
		// corner; it is added last so it sits above the overlay and keeps its own tap.
		int shareIcon_Ad_Size = (int) ((float) Ad_W * 0.06);
		LayoutParams shareIconParmas = new LayoutParams(shareIcon_Ad_Size, shareIcon_Ad_Size);
		View v = getFactoryIcon(rdo.item, mRelativeLayout);
		shareIconParmas.setMargins(Ad_W - shareIcon_Ad_Size, Ad_H - shareIcon_Ad_Size, 0, 0);
		addView(v, shareIconParmas);
	}

	/**
	 * Video AD - Type 11
	 *
	 * @param Ad_W          廣告版位寬(android standard)
	 * @param Ad_H          廣告版位高(android standard)
	 * @param imageview     廣告連結可點選 imageview
	 * @param videoview_ad2 廣告影片 videoview
	 */
	private void setVideo2Ad(final int Ad_W, final int Ad_H, View imageview, VideoView videoview_ad2) {

		// Video fills the top 68% and the still image the rest: at 500 px height, 340 px of video
		// and a 160 px image below it. Playback starts as soon as the layout is built.
		LayoutParams layoutParams = new RelativeLayout.LayoutParams(Ad_W, Ad_H);

		RelativeLayout mRelativeLayout = new RelativeLayout(getContext());
		mRelativeLayout.setBackgroundColor(Color.parseColor("#ffffff"));
		addView(mRelativeLayout, layoutParams);

		// video layout
		int videoview_W = Ad_W;
		int videoview_H = (int) ((float) Ad_H * 0.68);

		LayoutParams videoParmas = new LayoutParams(videoview_W, videoview_H);
		videoParmas.setMargins(0, 0, 0, 0);
		addView(videoview_ad2, videoParmas);

		videoview_ad2.setVideoURI(Uri.parse(rdo.item.v_videoUrl));
		// 開始播放
		videoview_ad2.start();

		adVideoView = new AdVideoView(getContext());
		adVideoView.setPlayVideoURL(videoview_ad2, rdo);

		// video layout click view
		LayoutParams videoClickViewParmas = new LayoutParams(videoview_W, videoview_H);
		View videoClickview = new View(getContext());
		videoClickview.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				if (rdo.item.bannerUrlType != null) {
					if (rdo.item.bannerUrlType.equals("2")) {
						onClickAd(rdo.item.bannerUrl);
					}
				}
			}
		});
		videoClickViewParmas.setMargins(0, 0, 0, 0);
		addView(videoClickview, videoClickViewParmas);

		// mute control button
		FrameLayout.LayoutParams frameLayout = new FrameLayout.LayoutParams(100, 100);
		frameLayout.gravity = Gravity.LEFT;
		adVideoView.setMutButton().setLayoutParams(frameLayout);
		addView(adVideoView.setMutButton(), frameLayout);

		// imageview layout
		LayoutParams imageLayout = new LayoutParams(videoview_W, Ad_H - videoParmas.height);
		imageLayout.setMargins(0, videoParmas.height, 0, 0);
		addView(imageview, imageLayout);
		// image click event
		imageview.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				if (rdo.item.bannerUrlType != null) {
					if (rdo.item.bannerUrlType.equals("2")) {
						onClickAd(rdo.item.bannerUrl);
					}
				}
			}
		});

		// shareIcon
		int shareIcon_Ad_Size = (int) ((float) Ad_W * 0.06);
		LayoutParams shareIconParmas = new LayoutParams(shareIcon_Ad_Size, shareIcon_Ad_Size);
		View v = getFactoryIcon(rdo.item, mRelativeLayout);
		shareIconParmas.setMargins(Ad_W - shareIcon_Ad_Size, Ad_H - shareIcon_Ad_Size, 0, 0);
		addView(v, shareIconParmas);
	}

	/**
	 * Video AD - Type 12
	 *
	 * @param Ad_W          廣告版位寬(android standard)
	 * @param Ad_H          廣告版位高(android standard)
	 * @param videoview     廣告影片 videoview
	 */
	private void setVideoBanner(final int Ad_W, final int Ad_H, VideoView videoview) {

		LayoutParams layoutParams = new RelativeLayout.LayoutParams(Ad_W, Ad_H);

		RelativeLayout mRelativeLayout = new RelativeLayout(getContext());
		mRelativeLayout.setBackgroundColor(Color.parseColor("#000000"));
		addView(mRelativeLayout, layoutParams);

		// video layout
		int videoview_W = Ad_W;
		// Black backdrop with the video at 68% of the height, centred: at 500 px, a 340 px video
		// with an 80 px top margin. There is no still image in this layout.
		int videoview_H = (int) ((float) Ad_H * 0.68);

		LayoutParams videoParmas = new LayoutParams(videoview_W, videoview_H);
		videoParmas.setMargins(0, (Ad_H - videoParmas.height) / 2, 0, 0);
		addView(videoview, videoParmas);

		videoview.setVideoURI(Uri.parse(rdo.item.v_videoUrl));
		// 開始播放
		videoview.start();

		adVideoView = new AdVideoView(getContext());
		adVideoView.setPlayVideoURL(videoview, rdo);

		// video layout click view
		LayoutParams videoClickViewParmas = new LayoutParams(videoview_W, videoview_H);
		View videoClickview = new View(getContext());
		videoClickview.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				if (rdo.item.bannerUrlType != null) {
					if (rdo.item.bannerUrlType.equals("2")) {
						onClickAd(rdo.item.bannerUrl);
					}
				}
			}
		});
		videoClickViewParmas.setMargins(0, 0, 0, 0);
		addView(videoClickview, videoClickViewParmas);

		// mute control button
		FrameLayout.LayoutParams frameLayout = new FrameLayout.LayoutParams(100, 100);
		frameLayout.gravity = Gravity.LEFT;
		adVideoView.setMutButton().setLayoutParams(frameLayout);
		addView(adVideoView.setMutButton(), frameLayout);

		// shareIcon
		int shareIcon_Ad_Size = (int) ((float) Ad_W * 0.06);
		LayoutParams shareIconParmas = new LayoutParams(shareIcon_Ad_Size, shareIcon_Ad_Size);
		View v = getFactoryIcon(rdo.item, mRelativeLayout);
		shareIconParmas.setMargins(Ad_W - shareIcon_Ad_Size, Ad_H - shareIcon_Ad_Size, 0, 0);
		addView(v, shareIconParmas);
	}

	/**
	 * 建立廣告角落的廠商圖示，點擊時開啟廠商網站
	 *
	 * @param itemDO 廣告內容
	 * @param view   廣告 View
	 */
	private View getFactoryIcon(final WebServiceDO.ItemDO itemDO, View view) {

		// 圖示
		ImageView adImageView = new ImageView(getContext());
		// The icon image is set only when iconDisplay is "1": an empty icon string uses the
		// bundled AdImage.mfLogo() bitmap, anything else is downloaded. Otherwise the view stays
		// empty but is still returned and clickable, so callers never receive null.
		if (itemDO.iconDisplay.equals("1")) {
			if (itemDO.icon.equals("")) {
				loadBitmapFromSrc(adImageView, AdImage.mfLogo());
			} else {
				downloadAndDisplayImage(itemDO.icon, adImageView);
			}
		}

		// 圖示的本體連結
		adImageView.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				try {
					// Opens a fixed site in a new task. If that fails, the exception is reported
					// through AdManage.sendException together with the ADID, p, SDK string, device
					// model and OS release; no click tracking is sent from this icon.
					Intent it = new Intent(Intent.ACTION_VIEW, Uri.parse("http://www.adcompany.example"));
					it.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
					getContext().startActivity(it);
				} catch (ActivityNotFoundException e) {
					AdManage mAdManage = new AdManage();
					if (String.valueOf(Zone).length() < 1) {
						Zone = 0;
					}
					if (Andid.length() < 1) {
						Andid = "0";
					}
					String deviceName = DeviceInfo.getDeviceName();
					if (deviceName == null || deviceName.length() < 0) {
						deviceName = "No Data";
					}
					String deviceName_android = Build.VERSION.RELEASE;
					if (deviceName_android == null || deviceName_android.length() < 0) {
						deviceName_android = "No Data";
					}
					// Report layout: key=value lines, a separator line, then the full stack trace
					// appended after a blank line.
					String exceptionMessage = "ADID=" + Andid + "\nP=" + rdo.item.p + "\nSDK=3.8.26_beta\nDevice=" + deviceName + "\nOS=" + deviceName_android + "\n<-------------------->\n";
					CharArrayWriter caw = new CharArrayWriter();
					PrintWriter paw = new PrintWriter(caw);
					e.printStackTrace(paw);
					paw.close();
					exceptionMessage = exceptionMessage + "\n" + caw.toString();
					mAdManage.sendException(String.valueOf(Zone), Andid, exceptionMessage, "ActivityNotFoundException");
				} catch (Exception e) {
					AdManage mAdManage = new AdManage();
					if (String.valueOf(Zone).length() < 1) {
						Zone = 0;
					}
					if (Andid.length() < 1) {
						Andid = "0";
					}
					String deviceName = DeviceInfo.getDeviceName();
					if (deviceName == null || deviceName.length() < 0) {
						deviceName = "No Data";
					}
					String deviceName_android = Build.VERSION.RELEASE;
					if (deviceName_android == null || deviceName_android.length() < 0) {
						deviceName_android = "No Data";
					}
					String exceptionMessage = "ADID=" + Andid + "\nP=" + rdo.item.p + "\nSDK=3.8.26_beta\nDevice=" + deviceName + "\nOS=" + deviceName_android + "\n<-------------------->\n";
					CharArrayWriter caw = new CharArrayWriter();
					PrintWriter paw = new PrintWriter(caw);
					e.printStackTrace(paw);
					paw.close();
					exceptionMessage = exceptionMessage + "\n" + caw.toString();
					mAdManage.sendException(String.valueOf(Zone), Andid, exceptionMessage, "Exception");
				}
			}
		});

		return adImageView;
	}

	/**
	 * Shows an already decoded bitmap without any copying or scaling.
	 */
	private void loadBitmapFromSrc(ImageView imageview, Bitmap image) {
		imageview.setImageBitmap(image);
	}

	private void loadActionBitmapFromSrc(ImageView imageview, int iconId) {
		// Decodes a raw resource synchronously on the calling thread.
		Bitmap bitmap = BitmapFactory.decodeStream(getResources().openRawResource(iconId));
		imageview.setImageBitmap(bitmap);
	}

	private static Bitmap loadImage(String imgurl) {
		// Blocking GET that decodes whatever body is returned, without checking the status code;
		// an empty URL or any exception gives null, and the connection is closed in every case. It
		// must run off the main thread, as downloadAndDisplayImage arranges.
		Bitmap bitmap = null;
		HttpURLConnection conn = null;
		try {
			if (imgurl.length() == 0 || imgurl.length() < 1) {
				return null;
			}

			URL url = new URL(imgurl);
			conn = (HttpURLConnection) url.openConnection();
			conn.setDoInput(true);
			conn.connect();
			bitmap = BitmapFactory.decodeStream(conn.getInputStream());

		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			if (conn != null)
				conn.disconnect();
		}
		return bitmap;
	}

	/**
	 * 非同步下載圖片並顯示在 ImageView 上
	 *
	 * @param url       圖片網址
	 * @param imageView 顯示用的 ImageView
	 */
	private void downloadAndDisplayImage(final String url, final ImageView imageView) {
		// Downloads in doInBackground and sets the image in onPostExecute on the main thread; a
		// null result leaves the ImageView as it was.
		new AsyncTask<String, Void, Bitmap>() {
			@Override
			protected void onPreExecute() {
			}

			@Override
			protected Bitmap doInBackground(String... params) {
				if (url.length() != 0 && url.length() >= 1) {
					return loadImage(url);
				}
				return null;
			}

			@Override
			protected void onPostExecute(Bitmap bitmap) {
				if (bitmap == null) {
					return;
				}
				imageView.setImageBitmap(bitmap);
			}
		}.execute();
	}

	/**
	 * Go to ad link
	 *
	 * @param AD_URL String
	 */
	private void onClickAd(String AD_URL) {
		// Tracking is sent only after startActivity succeeds: the type-3 click receiver, the click
		// DMP URL, every stored third-party click tracker, then OnAdViewClickToAd. If no activity
		// can open the URL, an exception report is sent instead and none of the click pings go
		// out.
		try {
			Intent it = new Intent(Intent.ACTION_VIEW, Uri.parse(AD_URL));
			it.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			getContext().startActivity(it); // 开启Web
			setFeebackTrack(3, "");
			velvozoDMP_URL(2);
			setThirdPatryClickTrackUrl();
			// AdView 回傳
			if (mAdViewListener != null)
				mAdViewListener.OnAdViewClickToAd();
		} catch (ActivityNotFoundException e) {
			AdManage mAdManage = new AdManage();
			if (String.valueOf(Zone).length() < 1) {
				Zone = 0;
			}
			if (Andid.length() < 1) {
				Andid = "0";
			}
			String deviceName = DeviceInfo.getDeviceName();
			if (deviceName == null || deviceName.length() < 0) {
				deviceName = "No Data";
			}
			String deviceName_android = Build.VERSION.RELEASE;
			if (deviceName_android == null || deviceName_android.length() < 0) {
				deviceName_android = "No Data";
			}
			String exceptionMessage = "ADID=" + Andid + "\nP=" + rdo.item.p + "\nSDK=3.8.26_beta\nDevice=" + deviceName + "\nOS=" + deviceName_android + "\n<-------------------->\n";
			CharArrayWriter caw = new CharArrayWriter();
			PrintWriter paw = new PrintWriter(caw);
			e.printStackTrace(paw);
			paw.close();
			exceptionMessage = exceptionMessage + "\n" + caw.toString();
			mAdManage.sendException(String.valueOf(Zone), Andid, exceptionMessage, "ActivityNotFoundException");
		} catch (Exception e) {
			AdManage mAdManage = new AdManage();
			if (String.valueOf(Zone).length() < 1) {
				Zone = 0;
			}
			if (Andid.length() < 1) {
				Andid = "0";
			}
			String deviceName = DeviceInfo.getDeviceName();
			if (deviceName == null || deviceName.length() < 0) {
				deviceName = "No Data";
			}
			String deviceName_android = Build.VERSION.RELEASE;
			if (deviceName_android == null || deviceName_android.length() < 0) {
				deviceName_android = "No Data";
			}
			String exceptionMessage = "ADID=" + Andid + "\nP=" + rdo.item.p + "\nSDK=3.8.26_beta\nDevice=" + deviceName + "\nOS=" + deviceName_android + "\n<-------------------->\n";
			CharArrayWriter caw = new CharArrayWriter();
			PrintWriter paw = new PrintWriter(caw);
			e.printStackTrace(paw);
			paw.close();
			exceptionMessage = exceptionMessage + "\n" + caw.toString();
			mAdManage.sendException(String.valueOf(Zone), Andid, exceptionMessage, "Exception");
		}
	}

	/**
	 * Go to backup ad link
	 *
	 * @param AD_URL String
	 */
	private void onClickCHTBackup(String AD_URL) {
		// Opens the backup ad's target without any tracking; failures are ignored.
		try {
			Intent it = new Intent(Intent.ACTION_VIEW, Uri.parse(AD_URL));
			it.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			getContext().startActivity(it); // 开启Web
		} catch (ActivityNotFoundException e) {
			e.getStackTrace();
		} catch (Exception e) {
			e.getStackTrace();
		}
	}

	/**
	 * DMP URL
	 *
	 * @param Type impression click
	 */
	private void velvozoDMP_URL(int Type) {
		// Builds one DMP query string and sends it to the impression endpoint when Type is 1 and
		// to the click endpoint for any other value.
		DeviceInfo mDeviceInfo = new DeviceInfo();

		StringBuilder mStringBuilder = new StringBuilder();
		String DMP_SR = "&DMP_TYPE=APP";

		String info = "&p=" + rdo.item.p.replace(":", ",");

		String adid = "&adid=" + Andid;

		String gl, lat, lng;
		lat = mDeviceInfo.getConnectionPara(getContext()).lat;
		lng = mDeviceInfo.getConnectionPara(getContext()).lng;
		// A coordinate that is null or shorter than 5 characters sends "0,0"; otherwise the first
		// four characters of each are dropped, so a 9-character value keeps its last 5.
		if ((lat == null || lng == null) || (mDeviceInfo.getConnectionPara(getContext()).lat.length() < 5 || mDeviceInfo.getConnectionPara(getContext()).lng.length() < 5)) {
			gl = "&gl=" + "0,0";
		} else {
			String lat_new = "";
			String lng_new = "";
			lat_new = mDeviceInfo.getConnectionPara(getContext()).lat.substring(4);
			lng_new = mDeviceInfo.getConnectionPara(getContext()).lng.substring(4);
			gl = "&gl=" + lat_new + "," + lng_new;
		}
		String os = "&os=Android";
		String appId = "&" + mDeviceInfo.getConnectionPara(getContext()).appID;
		String manu = "&brand=" + Build.BRAND;
		String ver1 = "&release=" + Build.VERSION.RELEASE;
		String nt = "&nt=" + mDeviceInfo.getNetWork(getContext());
		String sdk = "&sdk=3.8.26_beta";
		String tcn = "&" + mDeviceInfo.getConnectionPara(getContext()).strTcn;

		String imp = "https://cft.adserver.example/dmp/sdk?track_type=imp";
		String click = "https://cft.adserver.example/dmp/sdk?track_type=click";
		String imp_dmp;
		String click_dmp;

		// Each piece carries its own leading "&", so appending them to a base URL that already has
		// "?track_type=..." gives a well-formed query.
		mStringBuilder.append(DMP_SR).append(info).append(adid).append(gl).append(os).append(appId).append(sdk).append(manu).append(ver1).append(nt).append(tcn);
		String var_dmp = mStringBuilder.toString();
		if (Type == 1) {
			imp_dmp = imp + var_dmp;
			onTrackurl(imp_dmp);
		} else {
			click_dmp = click + var_dmp;
			onTrackurl(click_dmp);
		}
	}

	/**
	 * Tracking URL
	 */
	private void onTrackurl(String trackurl) {
		// Tracking URL
		AdManage.feebackURL mfeebackURL = new AdManage.feebackURL();
		// A new feebackURL task is made per URL because an AsyncTask runs only once; an empty URL
		// is dropped without a request.
		mfeebackURL.setAdid(Andid);
		mfeebackURL.setZoneId(String.valueOf(Zone));
		if (trackurl.length() != 0 && trackurl.length() >= 1) {
			mfeebackURL.execute(trackurl);
		}
	}

	/**
	 * 判斷廣告是否位於螢幕的可視範圍內
	 */
	private void onWindowsChanged(boolean printShown) {
		// Builds a band across the screen running from half the ad's height plus 50 px below the
		// top to half its height above the bottom. With a 100 px ad on a 2000 px screen the band
		// is y 100–1950. A visible, shown ad whose on-screen rectangle overlaps the band sets
		// checkview2; otherwise checkview1 is set and checkview2 cleared.
		DisplayMetrics dm = new DisplayMetrics();
		WindowManager wm = (WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE);
		wm.getDefaultDisplay().getMetrics(dm);
		Rect window = new Rect(0, this.getHeight() / 2 + 50, dm.widthPixels, dm.heightPixels - (this.getHeight() / 2));
		Rect mthis = new Rect();
		this.getGlobalVisibleRect(mthis);
		if (this.getVisibility() == VISIBLE && this.isShown()) {
			if (Rect.intersects(window, mthis)) {
				checkview2 = true;
			} else {
				checkview1 = true;
				checkview2 = false;
			}
		} else {
			checkview1 = true;
			checkview2 = false;
		}
	}

	/**
	 * Get Feedback View and Intersections information
	 */
	private void setActiveViewLog() {
		// Two viewability paths end in a type-4 ping. Layout: if the ad is in the band before it
		// was ever found outside it, the ping is posted 1000 ms later and the listener removes
		// itself. Scroll: after the ad has been outside (or sits in a scrolling container), a
		// scroll that brings it into the band posts a recheck 1000 ms later, and only a passing
		// recheck sends the ping.
		ViewTreeObserver observer = this.getViewTreeObserver();
		if (activeViewLayoutListener != null) {
			observer.removeOnGlobalLayoutListener(activeViewLayoutListener);
		}
		if (activeViewScrollListener != null) {
			observer.removeOnScrollChangedListener(activeViewScrollListener);
		}
		activeViewLayoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {
			@Override
			public void onGlobalLayout() {
				// Only the first layout pass that finds the view untouched runs the band test.
				if (firstAdLocal && checkview1 == false && checkview2 == false) {
					onWindowsChanged(true);
				}

				if (firstAdLocal && checkview1 == false && checkview2 == true) {
					activeViewRunnable = new Runnable() {
						public void run() {
							if (outputDebugInfo) {
								Log.d("ActiveViewLog", "W-ActiveView sent");
							}
							setFeebackTrack(4, "");
						}
					};
					activeViewHandler.postDelayed(activeViewRunnable, 1000);
					// firstAdLocal is cleared at once, though the ping is delayed; releaseAd
					// before the second elapses removes the runnable and no ping goes out.
					firstAdLocal = false;
					AdView.this.getViewTreeObserver().removeOnGlobalLayoutListener(this);
				}
			}
		};
		observer.addOnGlobalLayoutListener(activeViewLayoutListener);
		activeViewScrollListener = new ViewTreeObserver.OnScrollChangedListener() {
			@Override
			public void onScrollChanged() {
				// A view in a scrolling container is first marked as not yet seen, so its ping
				// needs the scroll path rather than the first layout.
				if (getParent(AdView.this) && checkview1 == false) {
					checkview1 = true;
					checkview2 = false;
				} else if (firstAdLocal && checkview1 == true && checkview2 == false) {
					onWindowsChanged(true);

					if (firstAdLocal && checkview1 == true && checkview2 == true) {
						activeViewRunnable = new Runnable() {
							public void run() {
								onWindowsChanged(true);
								if (checkview2 == true) {
									checkview3 = true;
									if (firstAdLocal && checkview1 == true && checkview2 == true && checkview3 == true) {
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

				// Once a ping is sent (firstAdLocal false) the scroll listener unregisters itself.
				if (firstAdLocal == false) {
					AdView.this.getViewTreeObserver().removeOnScrollChangedListener(this);
				}
			}
		};
		observer.addOnScrollChangedListener(activeViewScrollListener);
	}

	/**
	 * 依 bannerSize 設定廣告尺寸
	 */
	private void setBannerSize(WebServiceDO.ResultDO rdo) {
		// Applies the server's bannerSize code only when getAd was given a 0×0 size. Example: code
		// "2" gives MA300X100, so ad_W = 300 and ad_H = 100. A code missing from the map yields
		// null and getAdWidth then throws NullPointerException.
		if (rdo.item.bannerSize != null) {
			if (!rdo.item.bannerSize.equals("")) {
				if (init_ad_W == 0 && init_ad_H == 0) {
					HashMap<String, AdSize> mHashMap = new HashMap<String, AdSize>();
					mHashMap.put("1", AdSize.MA300X250); // "300x250"
					mHashMap.put("2", AdSize.MA300X100); // "300x100"
					mHashMap.put("3", AdSize.MA320X50); // "320x50"
					mHashMap.put("5", AdSize.MA728X90); // "728X90"
					mHashMap.put("18", AdSize.MA320X100); // "320x100"
					mHashMap.put("42", AdSize.MA336X280); // "336x280"
					mHashMap.put("97", AdSize.MA300X250); // "300X250"
					mHashMap.put("99", AdSize.MA336X280); // "336X280"
					AdSize getSize = mHashMap.get(rdo.item.bannerSize);
					ad_W = getSize.getAdWidth();
					ad_H = getSize.getAdHeight();
				}
			}
		}
	}

	/**
	 * 返回廣告寬
	 * @return 廣告寬
	 */
	public float adWidth() {
		// Returns pixels, e.g. 320 × density 2.0 = 640, reflecting any shrink done by checkAdSize.
		return ad_W * dDensity;
	}

	/**
	 * 返回廣告高
	 * @return 廣告高
     */
	public float adHeight() {
		return ad_H * dDensity;
	}

	/**
	 * Get Feedback Information
	 */
	private void setFeebackTrack(int type, String trackURL) {
		// Builds one tracking URL per type and sends it with onTrackurl. Type 1 appends "&d=2" to
		// the given URL; 2 and 3 build view and click receiver URLs with p (colons to commas),
		// Andid, a fixed "0,0" location, brand, OS release, network and tcn; 4 sends p to the
		// viewability endpoint; 5 appends zone, Andid, app and OS info to the given error URL; 6
		// builds a host from AdManage.setCHTHashid36(Andid). Any other type sends the given URL
		// unchanged.
		DeviceInfo mDeviceInfo = new DeviceInfo();
		String andriodVersion = Build.VERSION.RELEASE;
		String brand = android.os.Build.BRAND;

		try {
			if (type == 1) {
				trackURL = trackURL + "&d=2";
			}
			else if (type == 2) {
				String viewtrackUrl = MessageFormat.format("https://dmp.dataprovider.example/dmpreceiver/viewreceiver?DMP_SR=clickforce&DMP_TYPE=APP&info={0}&appid={1}&gl={2}&os=Android&brand={3}&release={4}&nt={5}&tcn={6}",
						rdo.item.p.replace(":", ","), Andid, "0,0", brand, andriodVersion, mDeviceInfo.getNetWork(getContext()), mDeviceInfo.getConnectionPara(getContext()).strTcn);
				trackURL = viewtrackUrl;
			}
			else if (type == 3) {
				String clicktrackUrl = MessageFormat.format("https://dmp.dataprovider.example/dmpreceiver/clickreceiver?DMP_SR=clickforce&DMP_TYPE=APP&info={0}&appid={1}&gl={2}&os=Android&brand={3}&release={4}&nt={5}&tcn={6}",
						rdo.item.p.replace(":", ","), Andid, "0,0", brand, andriodVersion, mDeviceInfo.getNetWork(getContext()), mDeviceInfo.getConnectionPara(getContext()).strTcn);
				trackURL = clicktrackUrl;
			} else if (type == 4) {
				String videotrackUrl = MessageFormat.format("https://ad.adserver.example/adserver/av?p={0}&type=1", rdo.item.p);
				trackURL = videotrackUrl;
			} else if (type == 5) {
				trackURL = trackURL + "&z=" + Zone + "&anid=" + Andid + "&" + mDeviceInfo.getConnectionPara(getContext()).appID + "&sdk=3.8.26_beta&" + mDeviceInfo.getConnectionPara(getContext()).osVer;
			} else if (type == 6) {
				trackURL = MessageFormat.format("https://{0}.t.ssp.partner.example/dot?bd={1}&t={2}", AdManage.setCHTHashid36(Andid), Andid, "SSP_TAG_ID");
			}

			onTrackurl(trackURL);
		} catch (NullPointerException ignored) {
		}
		if (outputDebugInfo)
			Log.d("SampleAd", "FeebackTrack_Type(" + type + ")");
	}

	/**
	 * 載入進行廣告請求已準備顯示廣告
	 *
	 * @param _nZoneId 區塊ID
	 * @param _Size 廣告尺寸
     */
	public void getAd(int _nZoneId, AdSize _Size) {
		// Sets both the current and the initial size from the AdSize, reads the density that
		// adWidth and adHeight use, and drops references to the previous task and GIF view before
		// requesting. The GIF's bitmap is not freed here; releaseAd does that.
		this.Zone = _nZoneId;
		ad_W = _Size.getAdWidth();
		init_ad_W = _Size.getAdWidth();
		ad_H = _Size.getAdHeight();
		init_ad_H = _Size.getAdHeight();
		DisplayMetrics dm = new DisplayMetrics();
		WindowManager wm = (WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE);
		wm.getDefaultDisplay().getMetrics(dm);
		dDensity = dm.density;
		mMyTask = null;
		gifImageView = null;
		requestAd();
	}

	/**
	 * 載入進行廣告請求已準備顯示廣告
	 *
	 * @param _nZoneId 區塊ID
	 * @param _Size 廣告尺寸
	 * @param autoRefresh 是否每 120 秒自動刷新廣告
     */
	public void getAd(int _nZoneId, AdSize _Size, boolean autoRefresh) {
		// getAd runs first, so the initial request is immediate and the first refresh comes 120000
		// ms later.
		if (autoRefresh) {
			RefreshAdTime = 120000; // ms
		} else {
			RefreshAdTime = 0; // ms
		}
		getAd(_nZoneId, _Size);
		setRefreshTime(RefreshAdTime);
	}

	/**
	 * 顯示廣告
	 */
	public void show() {
		// Builds the creative from the current rdo on a new thread and posts it to the main
		// thread. It reads rdo, bitmapResult and adGifImageUrl set by the last load, so it gives
		// the intended creative only after that load has reported success.
		new Thread(new Runnable() {
			@Override
			public void run() {
				try {
					View nImageview = null;
					if (rdo.item.bannerType == 1) {
						// Uses the same case-insensitive ".gif" test as setAd, so show() takes the
						// path matching what was loaded.
						if (rdo.item.bannerImage.toLowerCase().contains(".gif")) {
							// Gives this worker thread a Looper before the GIF view and its
							// downloader are created; each show() starts a new thread, so prepare
							// never runs twice on one thread.
							Looper.prepare();
							nImageview = buildTypeGifView(adGifImageUrl);
						} else {
							nImageview = buildTypeImageView(bitmapResult);
						}
					} else if (rdo.item.bannerType == 3) {
						// WebViews must be created on the main thread, so types 3 and 7 skip the
						// message and build there.
						showWebViewOnMainThread(rdo.item);
						return;
					} else if (rdo.item.bannerType == 7) {
						showWebViewOnMainThread(rdo.item);
						return;
					} else if (rdo.item.bannerType == 9) {
						if (rdo.item.imagURL.toLowerCase().contains(".gif")) {
							Looper.prepare();
							nImageview = buildTypeGifView(adGifImageUrl);
						} else {
							nImageview = buildTypeImageView(bitmapResult);
						}
					} else if (rdo.item.bannerType == 11) {
						nImageview = buildTypeImageView(bitmapResult);
					} else if (rdo.item.bannerType == 12) {
						// This VideoView only needs to be non-null to pass setBannerAd's check;
						// case 12 there builds its own VideoView. An unknown bannerType leaves
						// null, and nothing is shown.
						nImageview = new VideoView(getContext());
					}

					Message msg = new Message();
					msg.what = 1;
					msg.obj = nImageview;
					showHandler.sendMessage(msg);
				} catch (NullPointerException e) {
					String errorUrl = MessageFormat.format("https://t.adserver.example/e?p={0}&errorType={1}", "0", "7");
					String exceptionMessage = "&lineNum=1&exception=NullPointerException";
					errorUrl = errorUrl + exceptionMessage;
					setFeebackTrack(5, errorUrl);
				}
			}
		}).start();
	}

	private void showWebViewOnMainThread(final WebServiceDO.ItemDO item) {
		showHandler.post(new Runnable() {
			@Override
			public void run() {
				setBannerAd(buildTypeWebView(item));
			}
		});
	}

	/**
	 * Handles only what == 1. Returning false lets Handler.handleMessage run as well, which is a
	 * no-op for a plain Handler.
	 */
	private final Handler.Callback showCallBack = new Handler.Callback() {
		@Override
		public boolean handleMessage(@NonNull Message message) {
			switch (message.what) {
				case 1:
					View nImageview = (View) message.obj;
					setBannerAd(nImageview);
					break;
			}
			return false;
		}
	};

	/**
	 * Bound to the main looper explicitly so the worker thread in show() can post to it. Field
	 * initializers run in source order, which is why showCallBack is declared above and is
	 * non-null here.
	 */
	private final Handler showHandler = new Handler(Looper.getMainLooper(),showCallBack);

	/**
	 * AD_View 重新整理時間
	 *
	 * @param AdrefreshTime time
	 */
	private void setRefreshTime(int AdrefreshTime) {
		// 0 means no refresh; any earlier chain is left as it is.
		if (AdrefreshTime == 0) {
			return;
		}
		RefreshAdTime = AdrefreshTime;
		refreshAD();
	}

	/**
	 * AD_View 自動刷新類別
	 */
	private void refreshAD() {
		// Cancels the old chain before replacing the runnable, so only one refresh loop runs. Each
		// tick only reloads; the new creative appears once the host calls show() again.
		refreshAdHandler.removeCallbacks(refreshAdRunnable);
		refreshAdRunnable = new Runnable() {
			public void run() {
				requestAd();
				// Reposts through the field, so it always reschedules the runnable currently
				// stored there.
				refreshAdHandler.postDelayed(refreshAdRunnable, RefreshAdTime);
			}
		};
		refreshAdHandler.postDelayed(refreshAdRunnable, RefreshAdTime);
	}

	/**
	 * 請求廣告資料
	 */
	private void requestAd() {
		// 清除 AdView 資訊
		this.removeAllViews();
		// removeAllViews runs first, so the previous creative disappears while the new response
		// loads.
		AdManage.AdRequest mAdRequest = new AdManage.AdRequest(getContext());
		mAdRequest.setZoneId(String.valueOf(Zone));
		mAdRequest.setOnAdManageLoaded(new AdManageListener() {
			@SuppressLint({ "NewApi", "ResourceAsColor" })
			@Override
			public void getJsonObj(WebServiceDO.ResultDO rdo, String andid) {
				// Andid is stored before setAd because the tracking and error reports that follow
				// read it.
				AdView.this.Andid = andid;
				setAd(rdo);
			}

			@Override
			public void getThirdPartyJsonObj(WebServiceDO.thirdPartyItem itemDO) {

			}

			@Override
			public void getOnRequestErrorURL(String errorURL) {
				if (!"".equals(errorURL)) {
					setFeebackTrack(5, errorURL);
				}

				// A failed request ends automatic refresh; the backup image is shown only when a
				// listener is registered.
				refreshAdHandler.removeCallbacks(refreshAdRunnable);
				if (mAdViewListener != null) {
					mAdViewListener.OnAdViewLoadFail();
					setImageViewWithOnFail();
				}
			}
		});
		mAdRequest.execute();
	}

	/**
	 * 依 json 資訊設定廣告並下載廣告資源
	 *
	 * @param rdo json object
	 *
	 */
	private void setAd(WebServiceDO.ResultDO rdo) {
		// A result of "0" reports failure. Otherwise the size is applied and a bannerType-specific
		// task is started whose completion calls the listener; types 3 and 12 report success at
		// once because their content loads when show() builds the view. A null response sends an
		// error ping with errorType "1" and stops refresh.
		if (rdo != null) {
			this.rdo = rdo;
			if (outputDebugInfo)
				Log.d(TAG, AdManage.AdRequest.jsonValue);

			if (this.rdo.result.equals("0")) {
				if (mAdViewListener != null) {
					mAdViewListener.OnAdViewLoadFail();
					setImageViewWithOnFail();
				}
			} else {
				setBannerSize(this.rdo);
				switch (this.rdo.item.bannerType) {
					case 1:
						if (rdo.item.bannerImage.toLowerCase().contains(".gif")) {
							adGifImageUrl = rdo.item.bannerImage;
							// For GIFs only the URL's status is probed here; the bytes are fetched
							// later when show() builds the GIF view.
							mMyTask = new httpStatusCode().execute(adGifImageUrl);
						} else {
							try {
								DownloadTask mDownloadTask_image = new DownloadTask();
								mMyTask = mDownloadTask_image.execute(rdo.item.bannerImage);
							} catch(OutOfMemoryError | Exception e) {}
						}
						break;
					case 3:
						if (mAdViewListener != null) {
							mAdViewListener.OnAdViewLoadSuccess();
						}
						break;
					case 7:
						// Probes the iframe URL; the WebView loads the content itself at show()
						// time.
						mMyTask = new httpStatusCode().execute(rdo.item.bannerImage);
						break;
					case 9:
						if (rdo.item.imagURL.toLowerCase().contains(".gif")) {
							adGifImageUrl = rdo.item.imagURL;
							mMyTask = new httpStatusCode().execute(adGifImageUrl);
						} else {
							try {
								DownloadTask mDownloadTask_image = new DownloadTask();
								mMyTask = mDownloadTask_image.execute(rdo.item.imagURL);
							} catch(OutOfMemoryError | Exception ignored) {}
						}
						break;
					case 11:
						mAlramMAnager = (AudioManager) (getContext().getSystemService(getContext().AUDIO_SERVICE));
						setVideo2Image();
						break;
					case 12:
						if (mAdViewListener != null) {
							mAdViewListener.OnAdViewLoadSuccess();
						}
						break;
					default:
						// An unsupported bannerType stops refresh and reports failure.
						refreshAdHandler.removeCallbacks(refreshAdRunnable);
						if (mAdViewListener != null) {
							mAdViewListener.OnAdViewLoadFail();
							setImageViewWithOnFail();
						}
						break;
				}
			}
		} else {
			String errorUrl = MessageFormat.format("https://t.adserver.example/e?p={0}&errorType={1}", "0", "1");
			setFeebackTrack(5, errorUrl);
			refreshAdHandler.removeCallbacks(refreshAdRunnable);
			if (mAdViewListener != null) {
				mAdViewListener.OnAdViewLoadFail();
				setImageViewWithOnFail();
			}
		}
	}

	/**
	 * Probes a URL and returns its HTTP status: 0 for a null or empty URL, -1 if connecting threw.
	 * Only 200 reports success; any other value stops refresh, reports failure and, with a
	 * listener set, adds the backup image.
	 */
	public class httpStatusCode extends AsyncTask<String, Integer, Integer> {

		private httpStatusCode() {
		}

		@Override
		public void onPreExecute() {
		}

		@Override
		public Integer doInBackground(String... params) {
			HttpURLConnection conn = null;
			// Remains -1 when connect or getResponseCode throws, which onPostExecute treats as
			// failure.
			int statusCode = -1;
			try {
				if (params[0] == null || params[0].length() < 1) {
					return 0;
				}
				URL imgurl = new URL(params[0]);
				conn = (HttpURLConnection) imgurl.openConnection();
				conn.setDoInput(true);
				conn.connect();
				statusCode = conn.getResponseCode();
			} catch (IOException ignored) {
				// Failures are reported from the background thread with the same device header
				// used elsewhere.
				AdManage mAdManage = new AdManage();
				if (String.valueOf(Zone).length() < 1) {
					Zone = 0;
				}
				if (Andid.length() < 1) {
					Andid = "0";
				}
				String deviceName = DeviceInfo.getDeviceName();
				if (deviceName == null || deviceName.length() < 0) {
					deviceName = "No Data";
				}
				String deviceName_android = Build.VERSION.RELEASE;
				if (deviceName_android == null || deviceName_android.length() < 0) {
					deviceName_android = "No Data";
				}
				String exceptionMessage = "ADID=" + Andid + "\nP=" + rdo.item.p + "\nSDK=3.8.26_beta\nDevice=" + deviceName + "\nOS=" + deviceName_android + "\n<-------------------->\n";
				CharArrayWriter caw = new CharArrayWriter();
				PrintWriter paw = new PrintWriter(caw);
				ignored.printStackTrace(paw);
				paw.close();
				exceptionMessage = exceptionMessage + "\n" + caw.toString();
				mAdManage.sendException(String.valueOf(Zone), Andid, exceptionMessage, "IOException");
			} catch (Exception e) {
				AdManage mAdManage = new AdManage();
				if (String.valueOf(Zone).length() < 1) {
					Zone = 0;
				}
				if (Andid.length() < 1) {
					Andid = "0";
				}
				String deviceName = DeviceInfo.getDeviceName();
				if (deviceName == null || deviceName.length() < 0) {
					deviceName = "No Data";
				}
				String deviceName_android = Build.VERSION.RELEASE;
				if (deviceName_android == null || deviceName_android.length() < 0) {
					deviceName_android = "No Data";
				}
				String exceptionMessage = "ADID=" + Andid + "\nP=" + rdo.item.p + "\nSDK=3.8.26_beta\nDevice=" + deviceName + "\nOS=" + deviceName_android + "\n<-------------------->\n";
				CharArrayWriter caw = new CharArrayWriter();
				PrintWriter paw = new PrintWriter(caw);
				e.printStackTrace(paw);
				paw.close();
				exceptionMessage = exceptionMessage + "\n" + caw.toString();
				mAdManage.sendException(String.valueOf(Zone), Andid, exceptionMessage, "Exception");
			} finally {
				if (conn != null)
					conn.disconnect();
			}
			return statusCode;
		}

		@Override
		public void onPostExecute(Integer result) {

			if (result == 200) {
				if (mAdViewListener != null)
					mAdViewListener.OnAdViewLoadSuccess();
			} else {
				refreshAdHandler.removeCallbacks(refreshAdRunnable);
				if (mAdViewListener != null) {
					mAdViewListener.OnAdViewLoadFail();
					setImageViewWithOnFail();
				}
			}

		}
	}

	/**
	 * Latest parsed response; click handlers read it at tap time, so they follow whatever response
	 * is current.
	 */
	private WebServiceDO.ResultDO rdo;

	/**
	 * Downloads the creative bitmap. A non-200 status or any exception leaves the bitmap null and
	 * records an error URL with errorType "2"; exceptions are also reported with their class name.
	 * onPostExecute turns null into an error ping, a refresh stop and a failure callback, and a
	 * bitmap into bitmapResult and a success callback.
	 */
	public class DownloadTask extends AsyncTask<String, Integer, Bitmap> {
		String errorURL;

		private DownloadTask() {
		}

		@Override
		public void onPreExecute() {
		}

		@Override
		public Bitmap doInBackground(String... arg0) {
			Bitmap bitmap = null;
			HttpURLConnection conn = null;
			try {
				URL imgurl = new URL(arg0[0]);

				conn = (HttpURLConnection) imgurl.openConnection();
				conn.setDoInput(true);
				conn.connect();
				// Only a 200 response is decoded; any other status gives a null bitmap and the
				// failure path.
				if (conn.getResponseCode() == 200) {

					InputStream in = conn.getInputStream();

					BitmapFactory.Options options = new BitmapFactory.Options();

					options.inPurgeable = true;
					options.inInputShareable = true;

					bitmap = BitmapFactory.decodeStream(in, null, options);
					in.close();
				} else {
					// Set in the background and read in onPostExecute; AsyncTask makes writes in
					// doInBackground visible to onPostExecute.
					errorURL = MessageFormat.format("https://t.adserver.example/e?p={0}&errorType={1}", rdo.item.p.replace(":", ","), "2");
				}
			} catch (IOException ignored) {
				errorURL = MessageFormat.format("https://t.adserver.example/e?p={0}&errorType={1}", rdo.item.p.replace(":", ","), "2");
				AdManage mAdManage = new AdManage();
				if (String.valueOf(Zone).length() < 1) {
					Zone = 0;
				}
				if (Andid.length() < 1) {
					Andid = "0";
				}
				String deviceName_H = DeviceInfo.getDeviceName();
				if (deviceName_H == null || deviceName_H.length() < 0) {
					deviceName_H = "No Data";
				}
				String deviceName_android = Build.VERSION.RELEASE;
				if (deviceName_android == null || deviceName_android.length() < 0) {
					deviceName_android = "No Data";
				}
				String exceptionMessage = "ADID=" + Andid + "\nP=" + rdo.item.p + "\nSDK=3.8.26_beta\nDevice=" + deviceName_H + "\nOS=" + deviceName_android + "\n<-------------------->\n";
				CharArrayWriter caw = new CharArrayWriter();
				PrintWriter paw = new PrintWriter(caw);
				ignored.printStackTrace(paw);
				paw.close();
				exceptionMessage = exceptionMessage + "\n" + caw.toString();
				mAdManage.sendException(String.valueOf(Zone), Andid, exceptionMessage, "IOException");
			} catch (java.lang.OutOfMemoryError e) {
				errorURL = MessageFormat.format("https://t.adserver.example/e?p={0}&errorType={1}", rdo.item.p.replace(":", ","), "2");
				AdManage mAdManage = new AdManage();
				if (String.valueOf(Zone).length() < 1) {
					Zone = 0;
				}
				if (Andid.length() < 1) {
					Andid = "0";
				}
				String deviceName_H = DeviceInfo.getDeviceName();
				if (deviceName_H == null || deviceName_H.length() < 0) {
					deviceName_H = "No Data";
				}
				String deviceName_android = Build.VERSION.RELEASE;
				if (deviceName_android == null || deviceName_android.length() < 0) {
					deviceName_android = "No Data";
				}
				String exceptionMessage = "ADID=" + Andid + "\nP=" + rdo.item.p + "\nSDK=3.8.26_beta\nDevice=" + deviceName_H + "\nOS=" + deviceName_android + "\n<-------------------->\n";
				CharArrayWriter caw = new CharArrayWriter();
				PrintWriter paw = new PrintWriter(caw);
				e.printStackTrace(paw);
				paw.close();
				exceptionMessage = exceptionMessage + "\n" + caw.toString();
				mAdManage.sendException(String.valueOf(Zone), Andid, exceptionMessage, "OutOfMemoryError");
			} catch (RuntimeException e) {
				errorURL = MessageFormat.format("https://t.adserver.example/e?p={0}&errorType={1}", rdo.item.p.replace(":", ","), "2");
				AdManage mAdManage = new AdManage();
				if (String.valueOf(Zone).length() < 1) {
					Zone = 0;
				}
				if (Andid.length() < 1) {
					Andid = "0";
				}
				String deviceName_H = DeviceInfo.getDeviceName();
				if (deviceName_H == null || deviceName_H.length() < 0) {
					deviceName_H = "No Data";
				}
				String deviceName_android = Build.VERSION.RELEASE;
				if (deviceName_android == null || deviceName_android.length() < 0) {
					deviceName_android = "No Data";
				}
				String exceptionMessage = "ADID=" + Andid + "\nP=" + rdo.item.p + "\nSDK=3.8.26_beta\nDevice=" + deviceName_H + "\nOS=" + deviceName_android + "\n<-------------------->\n";
				CharArrayWriter caw = new CharArrayWriter();
				PrintWriter paw = new PrintWriter(caw);
				e.printStackTrace(paw);
				paw.close();
				exceptionMessage = exceptionMessage + "\n" + caw.toString();
				mAdManage.sendException(String.valueOf(Zone), Andid, exceptionMessage, "RuntimeException");
			} catch (Exception e) {
				errorURL = MessageFormat.format("https://t.adserver.example/e?p={0}&errorType={1}", rdo.item.p.replace(":", ","), "2");
				AdManage mAdManage = new AdManage();
				if (String.valueOf(Zone).length() < 1) {
					Zone = 0;
				}
				if (Andid.length() < 1) {
					Andid = "0";
				}
				String deviceName_H = DeviceInfo.getDeviceName();
				if (deviceName_H == null || deviceName_H.length() < 0) {
					deviceName_H = "No Data";
				}
				String deviceName_android = Build.VERSION.RELEASE;
				if (deviceName_android == null || deviceName_android.length() < 0) {
					deviceName_android = "No Data";
				}
				String exceptionMessage = "ADID=" + Andid + "\nP=" + rdo.item.p + "\nSDK=3.8.26_beta\nDevice=" + deviceName_H + "\nOS=" + deviceName_android + "\n<-------------------->\n";
				CharArrayWriter caw = new CharArrayWriter();
				PrintWriter paw = new PrintWriter(caw);
				e.printStackTrace(paw);
				paw.close();
				exceptionMessage = exceptionMessage + "\n" + caw.toString();
				mAdManage.sendException(String.valueOf(Zone), Andid, exceptionMessage, "Exception");
			} finally {
				if (conn != null)
					conn.disconnect();
			}
			return bitmap;
		}

		/**
		 * BitMap 下載結束定義
		 *
		 * @param result
		 */
		@Override
		public void onPostExecute(Bitmap result) {
			try {
				// A null result sends the recorded errorURL as a type-5 ping.
				if (result == null) {
					setFeebackTrack(5, errorURL);
					refreshAdHandler.removeCallbacks(refreshAdRunnable);
					if (mAdViewListener != null) {
						mAdViewListener.OnAdViewLoadFail();
						setImageViewWithOnFail();
					}
				} else {
					bitmapResult = result;
					if (mAdViewListener != null) {
						mAdViewListener.OnAdViewLoadSuccess();
					}
				}
			} catch (NullPointerException e) {
				// A NullPointerException here is reported and pinged with p "0" and the
				// "lineNum=3" marker.
				AdManage mAdManage = new AdManage();
				CharArrayWriter caw = new CharArrayWriter();
				PrintWriter paw = new PrintWriter(caw);
				e.printStackTrace(paw);
				paw.close();
				String exceptionMessage = String.format(caw.toString());
				mAdManage.sendException(String.valueOf(Zone), Andid, exceptionMessage, "NullPointerException");
				String errorUrl = MessageFormat.format("https://t.adserver.example/e?p={0}&errorType={1}", "0", "7");
				String imaggerrorUrl = "&lineNum=3&exception=NullPointerException";
				imaggerrorUrl = errorUrl + imaggerrorUrl;
				setFeebackTrack(5, imaggerrorUrl);
			} catch (Exception ignored) {
			}
		}
	}

	/**
	 * AD_View 回呼類別
	 *
	 * @param _adViewLoaded adviewlisterner
     */
	public void setOnAdViewLoaded(AdViewListener _adViewLoaded) {
		// Register before getAd to receive the first load's callbacks; without a listener,
		// failures show no backup image.
		this.mAdViewListener = _adViewLoaded;
	}

	private void  setBannerAd(View nImageview) {
		// Runs on the main thread. Pixel sizes are ad_W and ad_H times the density after
		// checkAdSize; e.g. 320×50 at density 3 gives 960×150, and the corner icon is 6% of the
		// width, 57 px. A null view does nothing and sends no impression.
		if (nImageview != null) {
			// 取得螢幕寬高
			DisplayMetrics dm = new DisplayMetrics();
			WindowManager wm = (WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE);
			wm.getDefaultDisplay().getMetrics(dm);
			float density = dm.density;
			Log.d("density", String.valueOf(density));
			LayoutParams clickViewParmas;
			/**
			 * 設定廣告版位 設定 CLICK 事件 設定 Icon 事件
			 */

			checkAdSize(dm);

			switch (rdo.item.bannerType) {
				case 1:
					RelativeLayout.LayoutParams imageLayoutParams = new RelativeLayout.LayoutParams((int) ((float) ad_W * density), (int) ((float) ad_H * density));
					AdView.this.addView(nImageview, imageLayoutParams);

					// The icon is aligned to the creative's right and bottom edges through the
					// shared id 1.
					View v = getFactoryIcon(rdo.item, nImageview);
					if (v != null) {
						int recycle_Ad_Size = (int) ((float) ad_W * density * 0.06);
						RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(recycle_Ad_Size, recycle_Ad_Size);
						layoutParams.addRule(RelativeLayout.ALIGN_RIGHT, nImageview.getId());
						layoutParams.addRule(RelativeLayout.ALIGN_BOTTOM, nImageview.getId());
						AdView.this.addView(v, layoutParams);
					}
					break;

				case 3:
					imageLayoutParams = new RelativeLayout.LayoutParams((int) ((float) ad_W * density), (int) ((float) ad_H * density));
					AdView.this.addView(nImageview, imageLayoutParams);

					View webView = getFactoryIcon(rdo.item, nImageview);
					if (webView != null) {
						int webView_Icon_Ad_Size = (int) ((float) ad_W * density * 0.06);
						RelativeLayout.LayoutParams iconParmas = new RelativeLayout.LayoutParams(webView_Icon_Ad_Size, webView_Icon_Ad_Size);
						iconParmas.addRule(RelativeLayout.ALIGN_RIGHT, nImageview.getId());
						iconParmas.addRule(RelativeLayout.ALIGN_BOTTOM, nImageview.getId());
						AdView.this.addView(webView, iconParmas);
					}
					break;

				case 7:
					imageLayoutParams = new RelativeLayout.LayoutParams((int) ((float) ad_W * density), (int) ((float) ad_H * density));
					AdView.this.addView(nImageview, imageLayoutParams);

					// The WebView client ignores taps for type 7, so this transparent overlay on
					// top of it carries the click.
					clickViewParmas = new LayoutParams((int) ((float) ad_W * density), (int) ((float) ad_H * density));
					View clickview = new View(getContext());
					clickview.setOnClickListener(new OnClickListener() {
						@Override
						public void onClick(View v) {
							if (rdo.item.bannerUrlType != null) {
								if (rdo.item.bannerUrlType.equals("2")) {
									onClickAd(rdo.item.bannerUrl);
								}
							}
						}
					});
					clickViewParmas.setMargins(0, 0, 0, 0);
					AdView.this.addView(clickview, clickViewParmas);

					View htmlV = getFactoryIcon(rdo.item, nImageview);
					if (htmlV != null) {
						int html_Ad_Size = (int) ((float) ad_W * density * 0.06);
						RelativeLayout.LayoutParams htmlParmas = new RelativeLayout.LayoutParams(html_Ad_Size, html_Ad_Size);
						htmlParmas.addRule(RelativeLayout.ALIGN_RIGHT, nImageview.getId());
						htmlParmas.addRule(RelativeLayout.ALIGN_BOTTOM, nImageview.getId());
						AdView.this.addView(htmlV, htmlParmas);
					}
					break;

				case 9:
					// Title and body are capped at three lines and end in an ellipsis when longer.
					TextView tv_title = new TextView(getContext());
					tv_title.setText(rdo.item.tilte);
					tv_title.setLines(3);
					tv_title.setEllipsize(TextUtils.TruncateAt.END);
					tv_title.setTextSize(15);
					tv_title.setTextColor(Color.parseColor("#000000"));
					tv_title.getPaint().setFakeBoldText(true);

					TextView tv_body = new TextView(getContext());
					tv_body.setText(rdo.item.body);
					tv_body.setTextSize(12);
					tv_body.setLines(3);
					tv_body.setEllipsize(TextUtils.TruncateAt.END);
					tv_body.setTextColor(Color.parseColor("#000000"));

					TextView tv_brandname = new TextView(getContext());
					tv_brandname.setText("贊助" + rdo.item.advertiser);
					tv_brandname.setTextSize(11);

					Button bt_btn = new Button(getContext());
					bt_btn.setText(rdo.item.buttonText);
					bt_btn.setTextSize(12);

					bt_btn.setOnClickListener(new OnClickListener() {
						@Override
						public void onClick(View paramView) {
							if (rdo.item.bannerUrlType != null) {
								if (rdo.item.bannerUrlType.equals("2")) {
									onClickAd(rdo.item.bannerUrl);
								}
							}
						}
					});
					setImageTextAd((int) ((float) ad_W * density), (int) ((float) ad_H * density), nImageview, tv_title, tv_body, tv_brandname, bt_btn);
					break;

				case 11:
					VideoView videoview = new VideoView(getContext());
					setVideo2Ad((int) ((float) ad_W * density), (int) ((float) ad_H * density), nImageview, videoview);
					break;

				case 12:
					VideoView videoview_banner = new VideoView(getContext());
					setVideoBanner((int) ((float) ad_W * density), (int) ((float) ad_H * density), videoview_banner);
					break;
			}
			// Fully transparent background; gravity centres the creative when the view is wider
			// than the ad.
			this.setBackgroundColor(Color.parseColor("#00000000"));
			this.invalidate();
			this.setGravity(Gravity.CENTER);
			// Impression tracking runs only with a non-empty impTarck and a non-null p. checkblean
			// must run before setActiveViewLog, because the listeners act only while firstAdLocal
			// is true.
			if (!rdo.item.impTarck.equals("")) {
				if (rdo.item.p != null) {
					// impression
					setFeebackTrack(1, rdo.item.impTarck);
					setFeebackTrack(2, "");
					velvozoDMP_URL(1);
					setFeebackTrack(6, "");
					checkblean();
					setActiveViewLog();
					setThirdPartyTrackUrl();
				}
			}
		}
	}

	private void setImageViewWithOnFail() {
		// Shows a backup image only for four requested sizes, chosen from init_ad_W/init_ad_H; any
		// other size returns without adding anything. For 1200×400, nextInt(4)+1 picks one of four
		// variants numbered 1 to 4. Any exception is swallowed.
		try {
			DisplayMetrics dm = new DisplayMetrics();
			WindowManager wm = (WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE);
			wm.getDefaultDisplay().getMetrics(dm);
			float density = dm.density;
			checkAdSize(dm);
			String AD_IMGURL = "";
			if (init_ad_W == 336 && init_ad_H == 280) {
				AD_IMGURL = "https://cdn.adserver.example/image/creative/Partner_Backup_Ad/Partner-video_336X280PX_s.jpg";
			} else if (init_ad_W == 1420 && init_ad_H == 880) {
				AD_IMGURL = "https://cdn.adserver.example/image/creative/Partner_Backup_Ad/Partner-video_355X220PX_s.jpg";
			} else if (init_ad_W == 1200 && init_ad_H == 400) {
				Random rnnumber = new Random();
				int rn = rnnumber.nextInt(4) + 1;
				AD_IMGURL = "https://cdn.adserver.example/image/creative/Partner_Backup_Ad/Partner-video_1200X400PX-" + String.valueOf(rn) + "_s.jpg";
			} else if (init_ad_W == 1200 && init_ad_H == 676) {
				AD_IMGURL = "https://cdn.adserver.example/image/creative/Partner_Backup_Ad/Partner-video_1200X676PX_s.jpg";
			} else {
				return;
			}
			// 取出Backup廣告點擊頁面
			AdManage.getCHTClickUrl mgetCHTClickUrl = new AdManage.getCHTClickUrl();
			// Looks up the backup click target in the background while the image downloads.
			mgetCHTClickUrl.execute();
			ImageView imageview = new ImageView(getContext());
			imageview.setScaleType(ImageView.ScaleType.FIT_XY);
			imageview.setOnClickListener(new OnClickListener() {
				public void onClick(View v) {
					// Read at tap time, so a tap before the lookup finishes sees whatever the task
					// holds then; an empty result falls back to the fixed site.
					String returnService_CHT = mgetCHTClickUrl.getReturnResult();
					if (returnService_CHT.equals("")) {
						returnService_CHT = "https://www.adcompany.example";
					}
					onClickCHTBackup(returnService_CHT);
				}
			});
			new DownloadImage(imageview).execute(AD_IMGURL);
			// The ImageView is added at once at full ad size and stays blank until the download
			// sets its bitmap.
			AdView.this.addView(imageview, new RelativeLayout.LayoutParams((int) ((float) ad_W * density), (int) ((float) ad_H * density)));
		} catch (Exception ignored) {
		}
	}

	/*
	 * for backup default image
	 */
	public class DownloadImage extends AsyncTask<String, Void, Bitmap> {
		ImageView imageView;

		public DownloadImage(ImageView imageView) {
			this.imageView = imageView;
		}

		@Override
		public Bitmap doInBackground(String... URL) {

			// Any failure, including OutOfMemoryError, yields null.
			String imageURL = URL[0];

			Bitmap bitmap = null;
			try {
				// Download Image from URL
				InputStream input = new URL(imageURL).openStream();
				// Decode Bitmap
				bitmap = BitmapFactory.decodeStream(input);
				input.close();
			} catch(OutOfMemoryError | Exception e) {
				return null;
			}
			return bitmap;
		}

		@Override
		public void onPostExecute(Bitmap result) {
			// Set the bitmap into ImageView
			if (result == null) {
				// A null result leaves the ImageView blank; clearing the field only drops this
				// task's own reference.
				imageView = null;
				return;
			}
			imageView.setImageBitmap(result);

		}

	}

	/**
	 * MeasureSpec 測量值
	 *
	 * @param widthMeasureSpec  width
	 * @param heightMeasureSpec height
	 */
	@Override
	public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
		// Stores the width part of the measure spec, in pixels.
		ParentWidth = MeasureSpec.getSize(widthMeasureSpec);
	}

	@Override
	public void onSizeChanged(int w, int h, int oldw, int oldh) {
		super.onSizeChanged(w, h, oldw, oldh);
	}

	private int Width = LayoutParams.WRAP_CONTENT;
	private int Height = LayoutParams.WRAP_CONTENT;
	/**
	 * AD 容器寬度
	 */
	private int ParentWidth = 0;

	private void checkblean() {
		// Arms viewability tracking for a new impression: firstAdLocal true, all checks cleared.
		firstAdLocal = true;
		checkview1 = false;
		checkview2 = false;
		checkview3 = false;
	}

	/**
	 * 釋放廣告View
	 */
	public void releaseAd() {
		// Views are removed before the bitmap is recycled, so no ImageView still draws a recycled
		// bitmap. Nulling gifImageView makes a pending GIF callback return without loading bytes.
		this.removeAllViews();
		refreshAdHandler.removeCallbacks(refreshAdRunnable);
		activeViewHandler.removeCallbacks(activeViewRunnable);
		showHandler.removeCallbacksAndMessages(null);
		if (bitmapResult != null && !bitmapResult.isRecycled()){
			bitmapResult.recycle();
			bitmapResult = null;
		}
		if(gifImageView != null){
			gifImageView.clearBitmap();
		}
		gifImageView = null;
	}

	private void setThirdPartyTrackUrl() {
		// Clears the previous click trackers, then, only when thirdPartyTrack is "1" and a URL is
		// given, fetches the tracker list. The listener is set before the request, and its
		// getThirdPartyJsonObj fires the impression URLs and stores the click URLs; clicks before
		// the reply send no third-party click pings.
		clickTrackUrlArray.clear();
		AdManage.AdRequest mAdRequest = new AdManage.AdRequest(getContext());
		mAdRequest.setZoneId(String.valueOf(Zone));
		mAdRequest.setValue_p(rdo.item.p);
		mAdRequest.setOnAdManageLoaded(new AdManageListener() {

			@Override
			public void getThirdPartyJsonObj(WebServiceDO.thirdPartyItem itemDO) {
				if (itemDO != null) {
					getThirdPartyImp(itemDO);
					getThirdPartyClick(itemDO);
				}
			}

			@Override
			public void getJsonObj(WebServiceDO.ResultDO rdo, String andid) {
				// do nothing
			}

			@Override
			public void getOnRequestErrorURL(String errorURL) {
				// do nothing
			}
		});
		if (rdo.item.thirdPartyTrack.equals("1")) {

			String thirdPartyTrackUrl = rdo.item.thirdPartyTrackUrl;
			if (thirdPartyTrackUrl.length() != 0 && thirdPartyTrackUrl.length() >= 1) {
				mAdRequest.webserviceConnect(thirdPartyTrackUrl, 2);
			}
		}
	}

	private void getThirdPartyImp(WebServiceDO.thirdPartyItem itemDO) {

		if (itemDO == null)
			return;
		// Empty strings in the list are skipped.
		if (itemDO.getImp().size() < 1)
			return;
		if (itemDO.getImp() == null)
			return;

		for (int i = 0; i < itemDO.getImp().size(); i++) {

			if (itemDO.getImp().get(i).length() == 0 || itemDO.getImp().get(i).length() < 1) {
				continue;
			}

			String imp = itemDO.getImp().get(i);
			// URLs on the measurement domain are kept only when the part before it matches one of
			// the two exact scheme-and-subdomain prefixes, and then get the device parameters from
			// the builder below appended; other URLs on that domain are dropped. URLs without that
			// domain are sent unchanged.
			int nielsenHeaderDomainIndex = imp.indexOf(".imrworldwide.com");
			if (nielsenHeaderDomainIndex != -1) {
				if (imp.substring(0, nielsenHeaderDomainIndex).equals("https://secure-cert")) {
					imp = new StringBuilder(imp).append(nielsenParameter()).toString();
				} else if (imp.substring(0, nielsenHeaderDomainIndex).equals("https://secure-gl")) {
					imp = new StringBuilder(imp).append(nielsenParameter()).toString();
				} else {
					imp = "";
				}
			}
			if (imp.length() == 0 || imp.length() < 1) {
				continue;
			}
			if (!imp.equals("")) {
				onTrackurl(imp);
			}
		}
	}

	/**
	 * Prepara la URL de impresiones de Neilsen
	 * @return Valor correcto de la URL con los macros de Neilsen necesarios
	 */
	private String nielsenParameter() {
		String deviceTypeString = "";
		// The device group is TAB or PHN according to AdManage.isTabletDevice.
		if (AdManage.isTabletDevice(getContext())) {
			deviceTypeString = "&c8=devgrp,TAB";
		} else {
			deviceTypeString = "&c8=devgrp,PHN";
		}

		String deviceIdString = "";
		String uooString = "";
		String deviceIdDirect = Settings.Secure.getString(getContext().getContentResolver(), Settings.Secure.ANDROID_ID);

		// With no Andid the ANDROID_ID is sent with uoo=1; otherwise Andid is sent with uoo=0.
		if (Andid == null) {
			deviceIdString = "&c9=devid," + deviceIdDirect;
			uooString = "&uoo=1";
		} else {
			deviceIdString = "&c9=devid," + Andid;
			uooString = "&uoo=0";
		}

		String osverString = "&c14=osver," + Build.VERSION.RELEASE;
		// Whole seconds since the epoch, so the value changes between calls.
		String randomString = "&r=" + (Long.valueOf((System.currentTimeMillis() / 1000)).toString());

		String concat = "&c7=osgrp,ANDROID" + deviceTypeString + deviceIdString + "&c10=plt,MBL&c12=apv,3.8.26_beta" + osverString + uooString + randomString;

		return concat;
	}

	private void getThirdPartyClick(WebServiceDO.thirdPartyItem itemDO) {

		if (itemDO == null)
			return;
		if (itemDO.getClick().size() < 1)
			return;
		if (itemDO.getClick() == null)
			return;

		// Copies every non-empty click URL in order; duplicates are kept and each is sent on every
		// click.
		for (int i = 0; i < itemDO.getClick().size(); i++) {
			if (itemDO.getClick().get(i).length() == 0 || itemDO.getClick().get(i).length() < 1) {
				continue;
			}

			String click = itemDO.getClick().get(i);
			if (!click.equals("")) {
				clickTrackUrlArray.add(click);
			}
		}
	}

	private void setThirdPatryClickTrackUrl() {

		// Sends every stored non-empty tracker; the list is not cleared, so each later click sends
		// them again, and an empty list sends nothing.
		if (clickTrackUrlArray != null || clickTrackUrlArray.size() > 0) {
			for (int i = 0; i < clickTrackUrlArray.size(); i++) {
				if (clickTrackUrlArray.get(i).length() == 0 || clickTrackUrlArray.get(i).length() < 1) {
					continue;
				}
				onTrackurl(clickTrackUrlArray.get(i));
			}
		}

	}

}
