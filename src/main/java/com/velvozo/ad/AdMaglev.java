/*
 * Shows a draggable floating ad in a PopupWindow. getAdMaglev stores the zone and requests ad JSON
 * through AdManage.AdRequest. setAd accepts only banner type 18 and starts imgDownloadTask, whose
 * onPostExecute reports success or failure to the AdMaglevListener. After success the caller
 * invokes show(), which builds an image or GIF view and wraps it, with an animated hand icon and a
 * close button, in a 100x150 dp container placed according to viewLocation. When a listener is
 * set, each failure path shows a fixed backup image instead. Impression, viewability, click and
 * error events go out as tracking requests through setFeebackTrack and onTrackurl, which read the
 * shared rdo, Zone and Andid fields.
 */
package com.velvozo.ad;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Handler;
import android.provider.Settings;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;

import com.velvozo.ad.GifView.GifDataDownloader;
import com.velvozo.ad.GifView.GifImageView;
import com.velvozo.ad.Listener.AdMaglevListener;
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
 * The layout itself is the PopupWindow's content view: the container rlContent is added to it, and
 * it receives the drag and click listeners.
 */
public class AdMaglev extends RelativeLayout {
    private Activity mActivity;
    private Context mContext;
    /**
     * Default display metrics; density converts the dp sizes used below to pixels, e.g. 100 dp at
     * density 3.0 is 300 px.
     */
    private DisplayMetrics dism;

    /**
     * Full display size in pixels, read once in init and used both for the initial placement and
     * for clamping while dragging.
     */
    private float windowH;
    private float windowW;
    /**
     * Resolved each time the popup is built; it is the lowest Y the popup may be dragged to.
     */
    private int statusBarHeight;
    /**
     * Offset of the touch-down point inside the view, subtracted from raw screen coordinates so
     * the grabbed point stays under the finger.
     */
    private int dwnX;
    private int dwnY;
    private RelativeLayout rlContent;
    private ImageView imageH;
    private ImageView imageP;
    private ImageView ivCancel;

    /**
     * Initial popup position in pixels, computed by setAdInitLocation and passed to
     * showAtLocation.
     */
    private int ad_x = 0;
    private int ad_y = 0;
    private int adX = -1;
    private int adY = -1;
    /**
     * Combination of the location flags below; it stays 0 with the one-argument constructor, which
     * falls to the default top-left placement.
     */
    private int viewLocation;
    private RelativeLayout mainContentView;

    /**
     * Last ad result from setAd; the methods that read rdo.item must run only after a non-null
     * result has been stored.
     */
    private WebServiceDO.ResultDO rdo;

    /**
     * Replaced by the id from the ad response callback and sent with every tracking and exception
     * report.
     */
    private String Andid = "0";
    private int Zone;

    private AdMaglevListener madMaglevListener;
    /**
     * Bitmaps from imgDownloadTask; show() uses the first entry for non-GIF ads.
     */
    private List<Bitmap> imgBitmapList;

    private PopupWindow popupWindow;
    /**
     * Current popup position while dragging, reset to 0 each time the popup is built.
     */
    private int popupWindowX;
    private int popupWindowY;
    /**
     * ckisClickCount counts MOVE events in the current gesture and ckisClick records whether the
     * last MOVE repositioned the popup; ACTION_UP uses both to decide whether the gesture was a
     * drag or a tap.
     */
    private int ckisClickCount;
    private boolean ckisClick = true;
    /**
     * Filled from the third-party tracker response and fired on each ad click.
     */
    private ArrayList<String> clickTrackUrlArray = new ArrayList<>();

    public boolean outputDebugInfo;
    /**
     * Compared in setFeebackTrack against a fixed value to enable warning-level logging of every
     * tracking URL.
     */
    private String egModeDebugInfo;

    private final static String TAG = "AdMaglev";
    /**
     * Flags are combined with bitwise OR and compared by equality in setAdInitLocation, e.g.
     * LEFT|TOP is 17 and RIGHT|BOTTOM is 37. CENTER's bits include TOP's and BOTTOM's, so
     * TOP|CENTER equals CENTER and TOP|BOTTOM equals BOTTOM; CENTER alone matches no branch and
     * takes the default placement.
     */
    public static final int TOP = 1;
    public static final int BOTTOM = 5;
    public static final int CENTER = 7;
    public static final int LEFT = 16;
    public static final int RIGHT = 32;

    /**
     * The context must be an Activity because init casts it.
     */
    public AdMaglev(Context mContext) {
        super(mContext);
        init(mContext);
    }

    public AdMaglev(Context mContext, int viewLocation) {
        super(mContext);
        init(mContext, viewLocation);
    }
    /**
     * Shared setup: stores the context and reads the display size once, so later changes in size
     * are not picked up.
     */
    private void init(Context mContext) {
        this.mContext = mContext;
        // Throws ClassCastException when the context is not an Activity.
        mActivity = (Activity) mContext;

        dism = new DisplayMetrics();
        WindowManager manager = (WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE);
        Display display = manager.getDefaultDisplay();
        display.getMetrics(dism);
        windowH = dism.heightPixels;
        windowW = dism.widthPixels;


        outputDebugInfo = false;
    }
    /**
     * Runs the common setup first, then records the requested placement flags.
     */
    private void init(Context mContext, int viewLocation) {
        init(mContext);
        this.viewLocation = viewLocation;
    }

    private void initWithPosition(Context mContext, int adX, int adY) {
        this.mContext = mContext;
        mActivity = (Activity) mContext;

        dism = new DisplayMetrics();
        WindowManager manager = (WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE);
        Display display = manager.getDefaultDisplay();
        display.getMetrics(dism);
        windowH = dism.heightPixels;
        windowW = dism.widthPixels;

        this.adX = adX;
        this.adY = adY;

        outputDebugInfo = false;
    }

    /**
     * Entry point for loading an ad; Zone is stored before requesting because the request and
     * every later tracker read it.
     */
    public void getAdMaglev(int Zone) {
        this.Zone = Zone;
        requestAd();
    }

    /**
     * Builds an asynchronous request for the zone; its callbacks route a response to setAd and a
     * request error to failure handling.
     */
    private void requestAd() {
        AdManage.AdRequest adRequest = new AdManage.AdRequest(getContext());
        adRequest.setZoneId(String.valueOf(this.Zone));
        adRequest.setOnAdManageLoaded(new AdManageListener() {
            @Override
            public void getJsonObj(WebServiceDO.ResultDO rdo, String myAndid) {
                // Andid is recorded before setAd so that the trackers fired later carry the
                // returned id.
                Andid = myAndid;
                setAd(rdo);
            }
            // Left empty; third-party tracker data is handled by the separate request in
            // setThirdPartyTrackUrl.
            public void getThirdPartyJsonObj(WebServiceDO.thirdPartyItem thirdPartyItem) {}
            @Override
            public void getOnRequestErrorURL(String onRequestErrorURL) {
                // An empty error URL means nothing to report; otherwise it is sent as type 7,
                // which appends zone, id, app and OS parameters.
                if(!"".equals(onRequestErrorURL)) {
                    setFeebackTrack(7, onRequestErrorURL);
                }
                // The backup ad is shown only when a listener is registered, so without a listener
                // a failed request leaves nothing on screen.
                if(madMaglevListener != null){
                    madMaglevListener.onFailToAdMaglev();
                    setAdMaglevWithOnFail();
                }
            }
        });
        adRequest.execute();
    }


    /**
     * Four outcomes: a null result reports a fixed error URL and fails; result "0" fails; banner
     * type 18 starts the image download; any other type fails.
     */
    private void setAd(WebServiceDO.ResultDO rdo) {
        if(rdo != null){
            this.rdo = rdo;

            if(outputDebugInfo)
                Log.d(TAG, AdManage.AdRequest.jsonValue);
            // A result of "0" is handled as no ad.
            if (this.rdo.result.equals("0")) {
                if(madMaglevListener != null){
                    madMaglevListener.onFailToAdMaglev();
                    setAdMaglevWithOnFail();
                }
            } else {
                if (this.rdo.item.bannerType == 18) {
                    // The download runs in the background, and success or failure is decided later
                    // in imgDownloadTask.onPostExecute.
                    new imgDownloadTask().execute(this.rdo.item.bannerImage);
                } else {
                    // Logs an empty message unless outputDebugInfo is set.
                    Log.d("Adcompany-debug", outputDebugInfo ? "Can't find effective bannertype" : "");
                    if(madMaglevListener != null){
                        madMaglevListener.onFailToAdMaglev();
                        setAdMaglevWithOnFail();
                    }
                }
            }
        }else{
            // Reports with p=0 and errorType=1, since no ad data exists to identify the request.
            setFeebackTrack(7, MessageFormat.format("https://t.adnetwork.example/e?p={0}&errorType={1}", "0", "1"));
            if(madMaglevListener != null){
                madMaglevListener.onFailToAdMaglev();
                setAdMaglevWithOnFail();
            }
        }
    }

    /**
     * Downloads each given URL in order and decodes it to a bitmap, keeping the response code of
     * the last completed request and an error URL to report on the UI thread.
     */
    public class imgDownloadTask extends AsyncTask<String, Integer, List<Bitmap>> {
        /**
         * Stays -1 when no request completes; the GIF path succeeds only when it is 200.
         */
        int statusCode = -1;
        String errorURL;

        private imgDownloadTask() {
        }

        @Override
        public void onPreExecute() {
        }

        @Override
        public List<Bitmap> doInBackground(String... params) {
            int count = params.length;
            List<Bitmap> result = new ArrayList<>();

            HttpURLConnection conn = null;
            for (int i = 0; i < count; i++) {
                try {
                    // A null or empty URL sets an errorType=2 report, with colons in p replaced by
                    // commas, and stops the loop, keeping any bitmaps already decoded.
                    if(params[i] == null || params[i].length() < 1){
                        errorURL = MessageFormat.format("https://t.adnetwork.example/e?p={0}&errorType={1}",String.valueOf(rdo.item.p.replace(":",",")), "2");
                        break;
                    }
                    URL url = new URL(params[i]);
                    conn = (HttpURLConnection) url.openConnection();
                    conn.setDoInput(true);
                    conn.connect();
                    // BitmapFactory.decodeStream returns null for data it can't decode, and that
                    // null is still added, so the list size counts completed downloads rather than
                    // usable images.
                    result.add(BitmapFactory.decodeStream(conn.getInputStream()));

                    // Read after the body, so it holds the status of the last URL that downloaded
                    // without an exception.
                    statusCode = conn.getResponseCode();
                } catch (IOException e) {
                    errorURL = MessageFormat.format("https://t.adnetwork.example/e?p={0}&errorType={1}",rdo.item.p.replace(":",","), "2");
                    AdManage am = new AdManage();
                    if(String.valueOf(Zone).length() < 1) Zone = 0;
                    if(Andid.length() < 1) Andid = "0";
                    String mDeviceName = DeviceInfo.getDeviceName();
                    if (mDeviceName == null || mDeviceName.length() < 0) mDeviceName = "No Data";
                    String mDeviceOS = Build.VERSION.RELEASE;
                    if (mDeviceOS == null || mDeviceOS.length() < 0) mDeviceOS = "No Data";
                    String errorMessage = "ADID="+Andid + "\nP="+ rdo.item.p +"\nSDK=3.8.26_beta\nDevice="+mDeviceName+"\nOS="+mDeviceOS+"\n<-------------------->\n";
                    CharArrayWriter errors = new CharArrayWriter();
                    PrintWriter pw = new PrintWriter(errors);
                    e.printStackTrace(pw);
                    pw.close();
                    errorMessage += "\n"+errors.toString();
                    am.sendException(String.valueOf(Zone), Andid, errorMessage, "IOException");
                    return result;
                } catch (Exception e) {
                    errorURL = MessageFormat.format("https://t.adnetwork.example/e?p={0}&errorType={1}",rdo.item.p.replace(":",","), "2");
                    AdManage am = new AdManage();
                    if(String.valueOf(Zone).length() < 1) Zone = 0;
                    if(Andid.length() < 1) Andid = "0";
                    String mDeviceName = DeviceInfo.getDeviceName();
                    if (mDeviceName == null || mDeviceName.length() < 0) mDeviceName = "No Data";
                    String mDeviceOS = Build.VERSION.RELEASE;
                    if (mDeviceOS == null || mDeviceOS.length() < 0) mDeviceOS = "No Data";
                    String errorMessage = "ADID="+Andid + "\nP="+ rdo.item.p +"\nSDK=3.8.26_beta\nDevice="+mDeviceName+"\nOS="+mDeviceOS+"\n<-------------------->\n";
                    CharArrayWriter errors = new CharArrayWriter();
                    PrintWriter pw = new PrintWriter(errors);
                    e.printStackTrace(pw);
                    pw.close();
                    errorMessage += "\n"+errors.toString();
                    am.sendException(String.valueOf(Zone), Andid, errorMessage, "Exception");
                    return result;
                } finally {
                    // Runs on every exit, including the early returns in the catch blocks, so each
                    // connection is released before the next URL or the return.
                    if(conn != null) conn.disconnect();
                }
            }
            return result;
        }

        @Override
        public void onPostExecute(List<Bitmap> result) {
            if(errorURL != null)
                setFeebackTrack(7, errorURL);
            if(!rdo.item.bannerImage.toLowerCase().contains(".gif")) {
                // A static image counts as loaded only when at least one entry came back; an empty
                // list reports failure and shows the backup ad.
                if(result == null || result.size() < 1){
                    Log.e(TAG, "result = " + result + "\n" + "result.size = " + result.size() + "\n");

                    if(madMaglevListener != null){
                        madMaglevListener.onFailToAdMaglev();
                        setAdMaglevWithOnFail();
                    }
                }else{
                    // Stored for show(), which the listener is expected to call after
                    // onSuccessToAdMaglev.
                    imgBitmapList = result;

                    if(madMaglevListener != null){
                        madMaglevListener.onSuccessToAdMaglev();
                    }
                }
            }else{
                // For a GIF the decoded bitmaps are not kept; success depends only on HTTP 200,
                // and buildTypeGifView fetches the GIF bytes again.
                if(statusCode == 200){
                    if(madMaglevListener != null){
                        madMaglevListener.onSuccessToAdMaglev();
                    }
                }else{
                    if(madMaglevListener != null){
                        madMaglevListener.onFailToAdMaglev();
                        setAdMaglevWithOnFail();
                    }
                }
            }
        }
    }

    /**
     * Fetches one image URL and sets it on the given ImageView; any exception yields null, which
     * leaves the view empty.
     */
    public class DownloadImage extends AsyncTask<String, Void, Bitmap> {
        ImageView imageView;

        public DownloadImage(ImageView imageView) {
            this.imageView = imageView;
        }

        @Override
        public Bitmap doInBackground(String... urls) {
            String urldisplay = urls[0];
            Bitmap mIcon = null;
            try {
                InputStream in = new URL(urldisplay).openStream();
                mIcon = BitmapFactory.decodeStream(in);
                in.close();
            } catch (Exception e) {
                return null;
            }
            return mIcon;
        }

        @Override
        public void onPostExecute(Bitmap result) {
            if(result == null)
                return;
            imageView.setImageBitmap(result);
        }
    }


    /**
     * Builds the 100x150 dp container: the ad view is 100x100 dp at its top-left, and the 50x50 dp
     * hand icon sits below it. The container goes into this layout, which becomes the content of a
     * new PopupWindow shown at the computed location with dragging enabled. Only a real ad
     * (isActiveView true) fires the impression and viewability trackers.
     */
    private void combinationAdViewtoPopContent (View adView, ImageView imgHand, boolean isActiveView) {
        rlContent = new RelativeLayout(getContext());
        RelativeLayout.LayoutParams rlContentParams = new RelativeLayout.LayoutParams((int) (100 * dism.density), (int) (150 * dism.density));
        rlContent.setLayoutParams(rlContentParams);

        RelativeLayout.LayoutParams adViewParams = new RelativeLayout.LayoutParams((int) (100 * dism.density), (int) (100 * dism.density));
        rlContent.addView(adView, adViewParams);

        RelativeLayout.LayoutParams imgHandParams = new RelativeLayout.LayoutParams((int) (50 * dism.density), (int) (50 * dism.density));
        rlContent.addView(imgHand, imgHandParams);
        // Centers the hand horizontally under the ad, then places it just below: at density 3 the
        // hand is 150 px wide, so X is 150 - 75 = 75 px and Y is 300 px.
        imgHand.setX(100 * dism.density / 2 - 50 * dism.density / 2);
        imgHand.setY(100 * dism.density);

        setHandUpDown(imgHand);
        // Adds the close icon aligned to the ad view's top-right corner; the alignment rules use
        // the ad view's id.
        setClose(rlContent, adView);
        rlContent.bringToFront();

        addView(rlContent);
        bringToFront();

        popupWindowX = 0;
        popupWindowY = 0;

        // WRAP_CONTENT lets the popup take the container's size.
        popupWindow = new PopupWindow(this, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        statusBarHeight = 0;
        // Looks up the system status bar height; it stays 0 when the resource is not found.
        int resourceId = getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0)
            statusBarHeight = getResources().getDimensionPixelSize(resourceId);

        // X=0 and Y=statusBarHeight are the values used by the left and top placements and by the
        // default.
        setAdInitLocation(popupWindowX,statusBarHeight);

        popupWindow.showAtLocation(this, 0, ad_x, ad_y);
        // Dragging is always enabled; the backup-click flag is the inverse of isActiveView, so the
        // backup image opens the fixed site instead of the ad URL.
        setAdViewTouch(this, true, adView, !isActiveView);

        if(isActiveView){

            // Impression reporting order: type 1 (impression URL with d=2), type 2 (DMP
            // impression), type 3 (view receiver), type 8 (SSP dot), then third-party trackers and
            // the delayed viewability report.
            setFeebackTrack(1, this.rdo.item.impTarck);
            setFeebackTrack(2, "");
            setFeebackTrack(3, "");
            setFeebackTrack(8, "");

            setThirdPartyTrackUrl();
            setActiveViewLog();

        }

    }

    /**
     * Checks that the popup is showing at scheduling time, then sends type 6 after 1000 ms; the
     * delayed task does not check visibility again.
     */
    private void setActiveViewLog(){

        if (popupWindow != null && popupWindow.isShowing()) {
            // The Handler binds to the calling thread's looper, which is the UI thread here.
            Handler handler = new Handler();
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    setFeebackTrack(6, "");
                }
            }, 1000);
        }

    }

    /**
     * Moves the hand from 0 to -50 px upward over one second and reverses, repeating until the
     * view is removed.
     */
    private void setHandUpDown(ImageView iv) {
        Animation handAction = new TranslateAnimation(0, 0, 0, -50);
        handAction.setDuration(1000);
        handAction.setRepeatCount(Animation.INFINITE);
        handAction.setRepeatMode(Animation.REVERSE);
        iv.setAnimation(handAction);
        handAction.start();
    }

    /**
     * The 25x25 dp close icon removes every child of this layout, dismisses the popup and then
     * tells the listener.
     */
    private void setClose(RelativeLayout rlContent, View view) {
        RelativeLayout.LayoutParams ivCancelParams = new RelativeLayout.LayoutParams((int) (25 * dism.density), (int) (25 * dism.density));
        ivCancelParams.addRule(RelativeLayout.ALIGN_RIGHT, view.getId());
        ivCancelParams.addRule(RelativeLayout.ALIGN_TOP, view.getId());

        this.ivCancel = new ImageView(getContext());
        this.ivCancel.setImageBitmap(AdImage.dialogClose());
        rlContent.addView(this.ivCancel, ivCancelParams);

        this.ivCancel.setOnClickListener (new OnClickListener() {

            @Override
            public void onClick(View arg0) {
                removeAllViews();
                popupWindow.dismiss();

                if(madMaglevListener != null)
                    madMaglevListener.onCloseToAdMaglev();

            }
        });
    }

    /**
     * Installs drag handling and click handling on vg, which is this layout.
     */
    private void setAdViewTouch(final ViewGroup vg, final boolean swOpen, final View view, final boolean isCHTBackUp) {
        dwnX = 0;
        dwnY = 0;

        vg.setOnTouchListener(new OnTouchListener() {

            public boolean onTouch (View v, MotionEvent event){

                // With swOpen false every event returns false, leaving touch handling to the view.
                if (swOpen) {
                    switch (event.getAction()) {
                        case MotionEvent.ACTION_DOWN:
                            // ACTION_DOWN and ACTION_MOVE end at the final return false, so the
                            // view's own touch handling still sees the gesture and can raise
                            // onClick.
                            dwnX = (int) event.getX();
                            dwnY = (int) event.getY();
                            break;

                        case MotionEvent.ACTION_MOVE:
                            ckisClickCount += 1;
                            // New popup top-left equals the raw finger position minus the grab
                            // offset, e.g. grabbed at (30,40) and moved to raw (500,900) gives
                            // (470,860).
                            int currentX = (int) (event.getRawX() - dwnX);
                            int currentY = (int) (event.getRawY() - dwnY);
                            // When either coordinate is exactly 0 the popup is not moved and the
                            // move is counted as not a drag.
                            if (currentX != 0 && currentY != 0) {
                                popupWindowX = currentX;
                                popupWindowY = currentY;

                                // Clamping: X at or below 0 becomes 0, and X at or beyond windowW
                                // becomes windowW minus the view width (1080 and 300 px give 780).
                                // Y is kept at or below the status bar height and at or below
                                // windowH minus the view height. Values between the clamp limit
                                // and the edge are kept as they are.
                                if (popupWindowX <= 0) {
                                    popupWindowX = 0;
                                } else {
                                    if (popupWindowX >= windowW)
                                        popupWindowX = (int) (windowW - getWidth());
                                }
                                if (popupWindowY <= statusBarHeight) {
                                    popupWindowY = statusBarHeight;
                                } else {
                                    if (popupWindowY >= windowH)
                                        popupWindowY = (int) (windowH - getHeight());
                                }
                                // Width and height of -1 keep the popup's current size.
                                popupWindow.update(popupWindowX, popupWindowY, -1, -1);
                                ckisClick = true;
                            } else {
                                ckisClick = false;
                            }
                            break;
                        case MotionEvent.ACTION_UP:

                            // More than five MOVE events count as a drag, and returning ckisClick
                            // (true after a real move) consumes the UP so no click fires. Five or
                            // fewer, e.g. three, return false and let onClick run. The counter
                            // resets either way.
                            if(ckisClickCount >5){
                                ckisClickCount = 0;
                                return ckisClick;
                            }else{
                                ckisClickCount = 0;
                                return false;
                            }

                        default:
                            // Other actions, such as ACTION_CANCEL, are consumed.
                            return true;
                    }
                }
                return false;

            }
        });

        vg.setOnClickListener(new View.OnClickListener () {
            @Override
            public void onClick(View v) {

                // The backup ad opens a fixed site. A real ad opens bannerUrl only when
                // bannerUrlType is "2" and the URL is not the literal text "null".
                if(isCHTBackUp){

                    onClickCHTBackup("https://www.adcompany.example");

                }else{

                    if(rdo.item.bannerUrlType != null) {

                        if ((rdo.item.bannerUrlType.equals("2"))&&(!rdo.item.bannerUrl.equals("null"))) {
                            onClickAd(rdo.item.bannerUrl);
                        }


                    }

                }

            }
        });
    }

    /**
     * Builds the hand icon with id 1 and combines it with the ad view as an active ad, which fires
     * the impression trackers.
     */
    private void setAdMaglev(View adView) {
        this.imageH = new ImageView(this.getContext());
        this.imageH.setId(1);
        this.imageH.setScaleType(ImageView.ScaleType.FIT_XY);
        this.imageH.setImageBitmap(AdImage.up());

        combinationAdViewtoPopContent(adView, this.imageH, true);

    }

    /**
     * Fallback ad: the ImageView with id 5 is shown at once while its fixed image downloads in the
     * background, so it stays empty until the download finishes. Exceptions are swallowed.
     */
    private void setAdMaglevWithOnFail() {
        try {
            ImageView imageView = new ImageView(this.getContext());
            imageView.setId(5);
            imageView.setScaleType(ImageView.ScaleType.FIT_XY);
            DownloadImage imageViewTask = new DownloadImage(imageView);
            imageViewTask.execute("https://cdn.adnetwork.example/image/creative/backup_ad/video_100X100PX_s.jpg");
            this.imageH = new ImageView(this.getContext());
            this.imageH.setId(1);
            this.imageH.setScaleType(ImageView.ScaleType.FIT_XY);
            this.imageH.setImageBitmap(AdImage.up());
            combinationAdViewtoPopContent(imageView, this.imageH, false);
        }catch (Exception e){
            e.getStackTrace();
        }
    }

    /**
     * Opens the ad URL with ACTION_VIEW in a new task, then sends type 4 (DMP click) and type 5
     * (click receiver), fires the stored third-party click URLs and notifies the listener. When
     * startActivity throws, all of these are skipped and a diagnostic report is sent instead.
     */
    private void onClickAd(String clickUrl) {
        try {
            Uri uri = Uri.parse(clickUrl);
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            getContext().startActivity(intent);

            setFeebackTrack(4, "");
            setFeebackTrack(5, "");

            setThirdPatryClickTrackUrl();

            if(madMaglevListener != null)
                madMaglevListener.onClickToAdMaglev();
        } catch (ActivityNotFoundException anfe) {
            AdManage am = new AdManage();
            if(String.valueOf(Zone).length() < 1) Zone = 0;
            if(Andid.length() < 1) Andid = "0";
            String mDeviceName = DeviceInfo.getDeviceName();
            if (mDeviceName == null || mDeviceName.length() < 0) mDeviceName = "No Data";
            String mDeviceOS = Build.VERSION.RELEASE;
            if (mDeviceOS == null || mDeviceOS.length() < 0) mDeviceOS = "No Data";
            String errorMessage = "ADID="+Andid + "\nP="+ rdo.item.p +"\nSDK=3.8.26_beta\nDevice="+mDeviceName+"\nOS="+mDeviceOS+"\n<-------------------->\n";
            CharArrayWriter errors = new CharArrayWriter();
            PrintWriter pw = new PrintWriter(errors);
            anfe.printStackTrace(pw);
            pw.close();
            errorMessage += "\n"+errors.toString();
            am.sendException(String.valueOf(Zone), Andid, errorMessage, "ActivityNotFoundException");
        } catch (Exception err) {
            AdManage am = new AdManage();
            if(String.valueOf(Zone).length() < 1) Zone = 0;
            if(Andid.length() < 1) Andid = "0";
            String mDeviceName = DeviceInfo.getDeviceName();
            if (mDeviceName == null || mDeviceName.length() < 0) mDeviceName = "No Data";
            String mDeviceOS = Build.VERSION.RELEASE;
            if (mDeviceOS == null || mDeviceOS.length() < 0) mDeviceOS = "No Data";
            String errorMessage = "ADID="+Andid + "\nP="+ rdo.item.p +"\nSDK=3.8.26_beta\nDevice="+mDeviceName+"\nOS="+mDeviceOS+"\n<-------------------->\n";
            CharArrayWriter errors = new CharArrayWriter();
            PrintWriter pw = new PrintWriter(errors);
            err.printStackTrace(pw);
            pw.close();
            errorMessage += "\n"+errors.toString();
            am.sendException(String.valueOf(Zone), Andid, errorMessage, "Exception");
        }
    }

    /**
     * Opens the backup target URL; failures are ignored and no tracking is sent.
     */
    private void onClickCHTBackup(String clickUrl) {
        try {
            Uri uri = Uri.parse(clickUrl);
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            getContext().startActivity(intent);
        } catch (ActivityNotFoundException anfe) {
            anfe.getStackTrace();
        } catch (Exception err) {
            err.getStackTrace();
        }
    }

    /**
     * Clears the click URLs stored for the previous ad. When thirdPartyTrack is "1" and a tracker
     * URL is present, it requests the tracker list with mode 2. The callback fires the impression
     * URLs immediately and stores the click URLs for later clicks.
     */
    private void setThirdPartyTrackUrl() {

        clickTrackUrlArray.clear();
        AdManage.AdRequest adRequest = new AdManage.AdRequest(getContext());
        adRequest.setZoneId(String.valueOf(Zone));
        adRequest.setValue_p(rdo.item.p);
        adRequest.setOnAdManageLoaded(new AdManageListener() {
            @Override
            public void getJsonObj(WebServiceDO.ResultDO rdo, String myAndid) {};


            public void getThirdPartyJsonObj(WebServiceDO.thirdPartyItem item) {

                if(item != null){

                    getThirdPartyImp(item);
                    getThirdPartyClick(item);

                }

            };

            @Override
            public void getOnRequestErrorURL(String onRequestErrorURL) {
                // nothing
            }

        });

        if(rdo.item.thirdPartyTrack.equals("1")) {

            String tpClickUrl = rdo.item.thirdPartyTrackUrl;

            // An empty tracker URL means there is nothing to request.
            if (tpClickUrl.length() == 0 || tpClickUrl.length() < 1){
                return;
            }else{

                adRequest.webserviceConnect(tpClickUrl, 2);

            }

        }

    }

    /**
     * Appends each non-empty click URL from the tracker response to clickTrackUrlArray.
     */
    private void getThirdPartyClick(WebServiceDO.thirdPartyItem item){
        if(item != null){
            for (int i=0; i <item.getClick().size(); i++){

                if (item.getClick().get(i).length() == 0 || item.getClick().get(i).length() < 1) {
                    continue;
                }else{
                    String url = item.getClick().get(i);
                    // Click URLs are only stored here and fire later in setThirdPatryClickTrackUrl
                    // when the ad is clicked. The list is cleared when a new ad's trackers are
                    // requested.
                    clickTrackUrlArray.add(url);
                }

            }

        }
    }

    /**
     * Fires each non-empty impression URL. URLs containing the checked measurement domain are kept
     * only when the text before the domain is exactly one of two https host prefixes, and then get
     * nielsenParameter appended; other URLs with that domain are blanked and skipped.
     */
    private void getThirdPartyImp(WebServiceDO.thirdPartyItem item){
        if(item != null){
            for (int i=0; i <item.getImp().size(); i++){

                if (item.getImp().get(i).length() == 0 || item.getImp().get(i).length() < 1) {
                    continue;
                }else{

                    String url = item.getImp().get(i);
                    String nielsenFirstUrl = "";

                    int index = url.indexOf(".imrworldwide.com");
                    if(index != -1){
                        nielsenFirstUrl = url.substring(0, index);
                        if(nielsenFirstUrl.equals("https://secure-cert")){
                            url = url+nielsenParameter();
                        }else if(nielsenFirstUrl.equals("https://secure-gl")){
                            url = url+nielsenParameter();
                        }else{
                            url = "";
                        }
                    }

                    String urlServer = url;
                    if (urlServer.length() == 0 || urlServer.length() < 1) {
                        continue;
                    }else{
                        onTrackurl(urlServer);
                    }

                }

            }

        }
    }

    /**
     * Fires every stored click URL. The list is not cleared here, so each click on the same ad
     * sends them again.
     */
    private void setThirdPatryClickTrackUrl() {

        if(clickTrackUrlArray != null){
            for (int i=0; i<clickTrackUrlArray.size(); i++){

                if (clickTrackUrlArray.get(i).length() == 0 || clickTrackUrlArray.get(i).length() < 1) {
                    continue;
                }else{
                    onTrackurl(clickTrackUrlArray.get(i));
                }

            }

        }

    }

    /**
     * Computes the popup's top-left in pixels for the 100x150 dp container. With a 1080x1920
     * display at density 3 the container is 300x450 px: TOP gives x = 540 - 150 = 390, and
     * RIGHT|BOTTOM gives (780, 1470).
     */
    private void setAdInitLocation(int x, int y) {

        float initAdLeft = windowW;
        float initAdTop = windowH;


        float viewWidth = 100 * dism.density;
        float viewHight = 150 * dism.density;

        if (this.viewLocation == (AdMaglev.LEFT |AdMaglev.TOP)) {
            //LEFTTOP
            ad_x = x;
            ad_y = y;
        }else if(this.viewLocation == (AdMaglev.TOP)) {
            //TOPCENTER
            ad_x = (int)((initAdLeft / 2) - (viewWidth / 2));
            ad_y = y;
        }else if(this.viewLocation == (AdMaglev.TOP | AdMaglev.RIGHT)) {
            //RIGHTTOP
            ad_x = (int)(initAdLeft - viewWidth);
            ad_y = y;
        }else if(this.viewLocation == (AdMaglev.LEFT | AdMaglev.CENTER)) {
            //LEFTCENTER
            ad_x = x;
            ad_y = (int)((initAdTop / 2) - (viewHight / 2));
        }else if(this.viewLocation == (AdMaglev.RIGHT | AdMaglev.CENTER)) {
            //RIGHTCENTER
            ad_x = (int)(initAdLeft - viewWidth);
            ad_y = (int)((initAdTop / 2) - (viewHight / 2));
        }else if(this.viewLocation == (AdMaglev.LEFT | AdMaglev.BOTTOM)) {
            //LEFTBOTTOM
            ad_x = x;
            ad_y = (int)(initAdTop - viewHight);
        }else if(this.viewLocation == (AdMaglev.BOTTOM)) {
            //BOTTOMCENTER
            ad_x = (int)((initAdLeft / 2) - (viewWidth / 2));
            ad_y = (int)(initAdTop - viewHight);
        }else if(this.viewLocation == (AdMaglev.RIGHT | AdMaglev.BOTTOM)) {
            //RIGHTBOTTOM
            ad_x = (int)(initAdLeft - viewWidth);
            ad_y = (int)(initAdTop - viewHight);
        }else {
            ad_x = x;
            ad_y = y;
        }
    }

    /**
     * Sends the URL asynchronously together with the ad id and zone; empty URLs are skipped.
     */
    private void onTrackurl(String url){
        AdManage.feebackURL feebackURL = new AdManage.feebackURL();
        feebackURL.setAdid(Andid);
        feebackURL.setZoneId(String.valueOf(Zone));
        if(url.length() == 0 || url.length() < 1){
            return;
        }else{
            feebackURL.execute(url);
        }
    }

    /**
     * Builds the tracking URL for each event type. Type 1 appends d=2. Types 2 and 4 send DMP
     * impression and click through velvozoDMP_URL and leave strUrl as Url. Types 3 and 5 build
     * receiver URLs from p (colons to commas), id, brand, OS release, network and connection data.
     * Type 6 is viewability, type 7 appends error context, and type 8 uses a hashed id as the
     * subdomain.
     */
    private void setFeebackTrack(int Type, String Url){

        DeviceInfo info = new DeviceInfo();
        String osV = Build.VERSION.RELEASE;
        String Brand = Build.BRAND;

        String strUrl = Url;

        if(Type == 1)
            strUrl = Url+"&d=2";
        else if(Type == 2)
            velvozoDMP_URL(1);
        else if(Type == 3)
            strUrl = MessageFormat.format("https://dmp.eland-tech.com/dmpreceiver/viewreceiver?DMP_SR=adcompany&DMP_TYPE=APP&info={0}&appid={1}&gl={2}&os=Android&brand={3}&release={4}&nt={5}&tcn={6}", rdo.item.p.replace(":", ","), Andid, "0,0", Brand, osV, info.getNetWork(getContext()), info.getConnectionPara(getContext()).strTcn);
        else if(Type == 4)
            velvozoDMP_URL(2);
        else if (Type == 5)
            strUrl = MessageFormat.format("https://dmp.eland-tech.com/dmpreceiver/clickreceiver?DMP_SR=adcompany&DMP_TYPE=APP&info={0}&appid={1}&gl={2}&os=Android&brand={3}&release={4}&nt={5}&tcn={6}", rdo.item.p.replace(":", ","), Andid, "0,0", Brand, osV, info.getNetWork(getContext()), info.getConnectionPara(getContext()).strTcn);
        else if(Type == 6)
            strUrl = MessageFormat.format("https://ad.adnetwork.example/adserver/av?p={0}&type=1", rdo.item.p);
        else if(Type == 7)
            strUrl = Url+"&z=" + Zone+"&anid=" + Andid+
                    "&" + info.getConnectionPara(getContext()).appID +
                    "&sdk=3.8.26_beta" +
                    "&" + info.getConnectionPara(getContext()).osVer;
        else if(Type == 8){
            String h = AdManage.setCHTHashid36(Andid);
            strUrl = MessageFormat.format("https://{0}.t.ssp.telecom.example/dot?bd={1}&t={2}", h, Andid, "SSP_TAG_ID");
        }

        // This condition holds for every Type, so types 2 and 4 also pass their Url on, and
        // callers give those types an empty string, which onTrackurl skips.
        if(Type != 2 || Type != 4)
            onTrackurl(strUrl);

        // Debug logging takes precedence; the engineering-mode warning log also prints the URL.
        if (outputDebugInfo) {
            Log.d(TAG, "FeebackTrack_Type(" + Type + ")");
        } else if("1688clickforce1688".equals(this.egModeDebugInfo))
            Log.w("Adcompany_ENGMode", "FeebackTrack_Type(" + Type + ")" + strUrl);
    }

    /**
     * Builds the DMP query from p (colons to commas), the ad id, location, app id, SDK version,
     * brand, OS release, network and connection parameters. Type 1 reports an impression and any
     * other value a click.
     */
    private void velvozoDMP_URL(int Type){

        DeviceInfo info = new DeviceInfo();
        String sP = rdo.item.p;
        sP = sP.replace(":", ",");

        String info_ = "&p="+sP;
        String appid = "&adid="+Andid;
        String gl =  "&gl=0,0";
        String lat = info.getConnectionPara (getContext()).lat;
        String lng = info.getConnectionPara (getContext()).lng;

        // Location defaults to "0,0". It is used only when both values have at least five
        // characters, and the first four characters of each are dropped, e.g. "xxxx25.0" becomes
        // "25.0".
        if(lat != null && lng != null){
            if(info.getConnectionPara(getContext()).lat.length() >=5 && info.getConnectionPara(getContext()).lng.length() >=5 )
                gl =  "&gl="+info.getConnectionPara(getContext()).lat.substring(4)+","+info.getConnectionPara(getContext()).lng.substring(4);
        }

        String appID = "&"+info.getConnectionPara(getContext()).appID;
        String brand = "&brand="+Build.BRAND;
        String osV = "&release="+Build.VERSION.RELEASE;
        String nt = "&nt="+info.getNetWork(getContext());
        String tcn = "&"+info.getConnectionPara (getContext()).strTcn;

        String url = "&DMP_TYPE=APP"+info_+appid+gl+
                "&os=Android"+appID+"&sdk=3.8.26_beta"+
                brand+osV+nt+tcn;

        if(Type == 1)
            onTrackurl("https://cft.adnetwork.example/dmp/sdk?track_type=imp"+url);
        else
            onTrackurl("https://cft.adnetwork.example/dmp/sdk?track_type=click"+url);
    }

    /**
     * Builds the extra parameters for measurement impression URLs: OS group, TAB or PHN device
     * group, a device id, platform, app version, OS version, a uoo flag and r as Unix seconds.
     */
    private String nielsenParameter(){

        String r = "&r=";
        String devgrp = AdManage.isTabletDevice(getContext()) ? "TAB" : "PHN";
        String devid = Settings.Secure.getString(getContext().getContentResolver(), Settings.Secure.ANDROID_ID);
        String uoo = "&uoo=1";

        // With no ad id, the device's ANDROID_ID is sent and uoo=1; otherwise the ad id is sent
        // and uoo=0.
        if(Andid == null){
            devid = "c9=devid,"+ devid;
            uoo = "&uoo=1";
        }else{
            devid = "c9=devid,"+Andid;
            uoo = "&uoo=0";
        }
        long timestamp = System.currentTimeMillis() / 1000;
        r+=Long.toString(timestamp);

        return "&c7=osgrp,ANDROID"
                +"&c8=devgrp,"+devgrp
                +"&"+devid
                +"&c10=plt,MBL"
                +"&c12=apv,3.8.26_beta"
                +"&c14=osver,"+ Build.VERSION.RELEASE
                +uoo
                +r;
    }

    /**
     * Acts only after a container has been built: removes the views and dismisses the popup.
     */
    public void releaseAd() {
        if (this.rlContent != null) {
            removeAllViews();
            if (this.popupWindow != null) {
                this.popupWindow.dismiss();
            }
            Log.d(TAG, outputDebugInfo ? "AdMagle_RELEASEAD" : "");
        }
    }


    /**
     * A listener is also needed for the backup ad, since each failure path shows it only when
     * madMaglevListener is set.
     */
    public void setOnAdMaglevListener(AdMaglevListener madMaglevListener) {
        this.madMaglevListener = madMaglevListener;
    }

    public void setEgModeDebugInfo(String egModeDebugInfo) {
        this.egModeDebugInfo = egModeDebugInfo;
    }

    /**
     * Call after onSuccessToAdMaglev. A GIF ad builds a view that downloads its bytes again, and a
     * static ad uses the first downloaded bitmap; either result goes into the popup as an active
     * ad. Nothing happens while rdo is null.
     */
    public void show() {

        View child;

        if (rdo != null) {
            if (rdo.item.bannerType == 18) {

                if (rdo.item.bannerImage.toLowerCase().contains(".gif")) {
                    child = buildTypeGifView(this.rdo.item.bannerImage);
                } else {
                    child = buildTypeImageView(this.imgBitmapList.get(0));
                }
                setAdMaglev(child);
            } else {
                Log.e("Adcompany-debug", "BannerType is fail NB!");
            }
        }
    }
    private View buildTypeImageView(Bitmap bytes) {

        ImageView imageView = new ImageView(getContext());
        imageView.setImageBitmap(bytes);
        // Id 2 is the ad view id the close icon aligns to.
        imageView.setId(2);
        return imageView;
    }
    /**
     * The parameter bytes holds the GIF URL. The view is returned empty at once and gets its bytes
     * and starts animating when the download completes.
     */
    private View buildTypeGifView(final String bytes) {
        final GifImageView gifImageView = new GifImageView(getContext());
        gifImageView.swtow = true;
        new GifDataDownloader() {
            @Override
            public void onPostExecute(byte[] result) {
                gifImageView.setBytes(result);
                gifImageView.startAnimation();
            }
        }.execute(bytes);
        gifImageView.setId(2);
        gifImageView.setScaleType(ImageView.ScaleType.FIT_XY);
        return gifImageView;
    }

}
