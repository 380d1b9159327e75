/*
 * Loads one native ad for a zone, holds its text, image and tracking fields for the host app, and
 * sends tracking requests for impressions, clicks and on-screen visibility. setAdID stores the
 * zone and starts an AdManage.AdRequest; its callback passes the result to setAd, which checks it
 * and hands a bannerType 9 item to setNativeAD, and then checkNativeWithData decides between
 * success and failure. On success it fires the load tracks, arms the visibility flags, fetches
 * third-party tracking URLs and calls onNativeAdResult. registerViewForInteraction then wires the
 * click handlers and the view-tree listeners that share firstAdLocal and checkview1-3 to send the
 * active-view track. Every tracking URL goes out through onTrackurl.
 */
package com.velvozo.ad;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Rect;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Handler;
import android.provider.Settings;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.ListView;

import com.velvozo.ad.Listener.AdManageListener;
import com.velvozo.ad.Listener.AdNativeListener;
import com.koushikdutta.ion.Ion;

import java.io.CharArrayWriter;
import java.io.IOException;
import java.io.InputStream;
import java.io.PrintWriter;
import java.net.HttpURLConnection;
import java.net.URL;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.List;

public class CFNativeAd {
    private static final String TAG = "CFNativeAd";
    /**
     * Replaced by the strADID that the request callback delivers, and sent with every tracking
     * request as the task's adid and inside most URLs.
     */
    String Andid = "0";
    private AdNativeListener mAdNativeListener;
    public Context context;
    private WebServiceDO.ResultDO rdo;
    /**
     * Set together by setNativeAD from one result item; adClickTarck is the URL opened on click
     * and placement is the item's p value.
     */
    private String adTitle, adContent, advertiser, adButtonText, adCoverImage, adClickTarck, adImpTarck, placement, zone;
    public boolean outputDebugInfo;
    /**
     * True from a successful load until an active-view track has been scheduled; the view-tree
     * listeners do nothing useful while it is false.
     */
    private boolean firstAdLocal = false;
    /**
     * checkview1 is set once the view has been measured outside the on-screen band or hidden,
     * checkview2 while it is inside the band, and checkview3 after the second measurement a second
     * later.
     */
    private boolean checkview1, checkview2, checkview3;

    /**
     * Filled asynchronously by getThirdPartyClick, cleared when the next ad loads, and replayed in
     * full by setThirdPatryClickTrackUrl on each click.
     */
    private ArrayList<String> clickTrackUrlArray = new ArrayList<String>();


    public CFNativeAd(Context context) {
        this.context = context;
        outputDebugInfo = false;
    }

    private void checkNativeWithData() {
        // Success needs all seven fields to be non-empty; a null field still passes, because only
        // the empty string fails this test.
        if (!"".equals(adTitle) && !"".equals(adContent) && !"".equals(advertiser) && !"".equals(adButtonText) && !"".equals(adCoverImage) && !"".equals(adImpTarck) && !"".equals(adClickTarck)) {
            //激活 track
            setFeebackTrack(1, "");
            //native impression tracking
            setFeebackTrack(3, "");
            //DMP impression tracking
            velvozoDMP_URL(1);
            //CHT
            setFeebackTrack(6, "");
            //視窗狀態偵測
            checkblean();
            //3rd party tracking
            setThirdPartyTrackUrl();

            // The listener is notified only after all load tracking requests have been handed to
            // background tasks.
            if (mAdNativeListener != null) {
                mAdNativeListener.onNativeAdResult(this);
            }

        } else {
            // Reports a failure with errorType 2 for this placement; case 5 of setFeebackTrack
            // appends the zone, Andid and device parameters to it.
            setFeebackTrack(5, MessageFormat.format("https://t.adserver.example/e?p={0}&errorType={1}", placement, "2"));
            if (mAdNativeListener != null) {
                mAdNativeListener.onNativeAdOnFailed();
            }
        }
    }

    private void checkblean() {
        // Arms active-view detection for the new ad: the listeners from setActiveViewLog start
        // measuring only once firstAdLocal is true and both view flags are cleared.
        firstAdLocal = true;
        checkview1 = false;
        checkview2 = false;
        checkview3 = false;

    }

    // DMP track
    private void velvozoDMP_URL(int action) {
        DeviceInfo info = new DeviceInfo();
        String paramVersion = "&DMP_TYPE=APP";
        // Colons in p become commas, so "a:b" is sent as "a,b".
        String paramInfo = "&p=" + rdo.item.p.replace(":", ",");
        String paramADID = "&adid=" + Andid;

        String paramGL = "&gl=0,0";
        String lat = info.getConnectionPara(context).lat;
        String lng = info.getConnectionPara(context).lng;
        if (lat != null && lng != null) {
            // When both coordinates have at least five characters, the first four characters of
            // each are dropped; a ten-character value keeps its last six. Otherwise gl stays
            // "0,0".
            if (info.getConnectionPara(context).lat.length() >= 5 && info.getConnectionPara(context).lng.length() >= 5) {
                lat = info.getConnectionPara(context).lat.substring(4);
                lng = info.getConnectionPara(context).lng.substring(4);
                paramGL = "&gl=" + lat + "," + lng;
            }
        }
        String paramOS = "&os=Android";
        String paramAppId = "&" + info.getConnectionPara(context).appID;
        String SDK_VERSION = "3.8.26_beta";
        String paramSDKVersion = "&sdk=" + SDK_VERSION;
        String paramBrand = "&brand=" + Build.BRAND;
        String paramRelease = "&release=" + Build.VERSION.RELEASE;
        String paramNetwork = "&nt=" + info.getNetWork(context);
        String paramTN = "&" + info.getConnectionPara(context).strTcn;
        String track = paramVersion + paramInfo + paramADID + paramGL + paramOS + paramAppId + paramSDKVersion + paramBrand + paramRelease + paramNetwork + paramTN;
        // Action 1 builds the impression URL; any other value builds the click URL, and both carry
        // the same query parameters.
        if (action == 1) {
            onTrackurl("https://cft.adserver.example/dmp/sdk?track_type=imp" + track);
        } else {
            onTrackurl("https://cft.adserver.example/dmp/sdk?track_type=click" + track);
        }
    }

    public void downloadAndDisplayImage(final String imgUrl, final ImageView imgView) {
        try {
            String gifUrl = null;
            // The test is case-insensitive and matches ".gif" anywhere in the URL. Every "https"
            // in a GIF URL becomes "http" and the Ion library loads it straight into the view;
            // other images go through downloadImage. Any exception is caught and the load is
            // dropped without logging.
            if (imgUrl.toLowerCase().contains(".gif")) {
                gifUrl = imgUrl.replace("https", "http");
                Ion.with(imgView)
                        .load(gifUrl);
            } else {
                downloadImage(imgUrl, imgView);

            }
        } catch (Exception localException) {
            localException.getStackTrace();
        }
    }

    public void downloadImage(final String coverImg, final ImageView imageView) {
        new AsyncTask<String, Void, Bitmap>() {
            protected void onPreExecute() {
            }

            protected Bitmap doInBackground(String[] params) {
                // An empty URL produces no network call; the null result makes onPostExecute leave
                // the view unchanged.
                if (coverImg.length() != 0 && coverImg.length() >= 1) {
                    return CFNativeAd.getBitmapFromURL(coverImg);

                } else {
                    return null;
                }

            }

            // Runs on the UI thread, so the bitmap can be set on the view directly; a failed
            // download or an undecodable image leaves the view as it was.
            protected void onPostExecute(Bitmap paramAnonymousString) {
                if (paramAnonymousString == null) {
                    return;
                }
                imageView.setImageBitmap(paramAnonymousString);
            }
        }.execute(new String[0]);
    }

    private static Bitmap getBitmapFromURL(String src) {
        try {
            // The URL comes from the caller rather than the task parameters, which is why the task
            // is started with an empty array.
            if (src.length() == 0 || src.length() < 1) {
                return null;
            }
            URL url = new URL(src);
            HttpURLConnection connection = (HttpURLConnection) url.openConnection();
            try {
                connection.setDoInput(true);
                connection.connect();
                InputStream input = connection.getInputStream();
                try {
                    // decodeStream can return null for data that is not an image, and that null is
                    // passed back to the caller unchanged.
                    Bitmap myBitmap = BitmapFactory.decodeStream(input);
                    return myBitmap;
                } finally {
                    try {
                        input.close();
                    } catch (IOException ignored) {
                    }
                }
            } finally {
                // The nested finally blocks close the stream before disconnecting, whether
                // decoding returns or throws; an IOException anywhere in this path makes the
                // method return null.
                connection.disconnect();
            }
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }

    // 取得native廣告的 button標題
    public String getAdButtonText() {
        // Like the other getters, this returns null until a load has reached setNativeAD.
        return adButtonText;
    }

    // 取得native廣告的 content
    public String getAdContent() {
        return adContent;
    }

    // 取得native廣告的 coverImage
    public String getAdCoverImage() {
        return adCoverImage;
    }

    // 取得native廣告的 title
    public String getAdTitle() {
        return adTitle;
    }

    public String getAdvertiser() {
        return advertiser;
    }

    // 註冊廣告使用
    public void registerViewForInteraction(final View nativeAdLayout, List<View> clickableViewMap) {

        // Each listed view opens adClickTarck; the field is read at click time, so a later load
        // changes where an existing registration leads.
        for (int i = 0; i < clickableViewMap.size(); i++) {
            clickableViewMap.get(i).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onClickAd(adClickTarck);
                }
            });
        }

        // The view-tree listeners give up on their first scroll callback while firstAdLocal is
        // false, so registering after onNativeAdResult lets them measure this ad.
        setActiveViewLog(nativeAdLayout);
    }

    public void setAdID(String id) {
        // Each call starts a new request, and the result of each request overwrites the ad fields.
        zone = id;
        requestAd();
    }

    /**
     * Every callback checks for a null listener and then drops the event, so the listener should
     * be set before setAdID.
     */
    public void setOnNativeListener(AdNativeListener listener) {
        mAdNativeListener = listener;
    }

    private void getThirdPartyClick(WebServiceDO.thirdPartyItem mThirdPartyItem) {
        if (mThirdPartyItem != null) {
            // Click URLs are only stored here and are sent later, once per click, by
            // setThirdPatryClickTrackUrl.
            for (int i = 0; i < mThirdPartyItem.getClick().size(); i++) {
                if (mThirdPartyItem.getClick().get(i).length() != 0 && mThirdPartyItem.getClick().get(i).length() >= 1) {
                    String url = mThirdPartyItem.getClick().get(i);
                    clickTrackUrlArray.add(url);
                }
            }
        }
    }

    private void getThirdPartyImp(WebServiceDO.thirdPartyItem mThirdPartyItem) {
        if (mThirdPartyItem != null) {
            for (int i = 0; i < mThirdPartyItem.getImp().size(); i++) {
                if (mThirdPartyItem.getImp().get(i).length() != 0 && mThirdPartyItem.getImp().get(i).length() >= 1) {
                    String url = mThirdPartyItem.getImp().get(i);
                    int nStrImrworldwide = url.indexOf(".imrworldwide.com");
                    if (nStrImrworldwide != -1) {
                        if (url.substring(0, nStrImrworldwide).equals("https://secure-cert")) {
                            //Omid API
                            url = url + nielsenParameter();
                        } else if (url.substring(0, nStrImrworldwide).equals("https://secure-gl")) {
                            //Omid API
                            url = url + nielsenParameter();
                        } else {
                            url = null;
                        }
                    }
                    // Impression URLs are sent at once, unlike the click URLs, which are kept for
                    // later.
                    if (url != null) {
                        onTrackurl(url);
                    }
                }
            }
        }
    }

    /**
     * Builds a query suffix in a fixed order: c7, c8, c9, c10, c12 and c14, then uoo and r, for
     * example
     * "&c7=osgrp,ANDROID&c8=devgrp,PHN&c9=devid,<id>&c10=plt,MBL&c12=apv,3.8.26_beta&c14=osver,<release>&uoo=0&r=<seconds>".
     * ciRankDevice is reused as the accumulator for this string.
     */
    private String nielsenParameter() {
        String ciRankDevice;
        String ciRankID;
        String ciUserID;
        String ciTimeStamp;
        ciRankDevice = "&c8=devgrp,PHN";
        if (AdManage.isTabletDevice(context)) {
            ciRankDevice = "&c8=devgrp,TAB";
        }
        String android_id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        // A null Andid falls back to the system ANDROID_ID with uoo=1; any other Andid, empty
        // included, is sent itself with uoo=0.
        if (Andid == null) {
            ciRankID = "&c9=devid," + android_id;
            ciUserID = "&uoo=" + 1;
        } else {
            ciRankID = "&c9=devid," + Andid;
            ciUserID = "&uoo=" + 0;
        }

        ciRankDevice = "&c7=osgrp,ANDROID" + ciRankDevice + ciRankID + "&c10=plt,MBL&c12=apv,3.8.26_beta&c14=osver,"
                + Build.VERSION.RELEASE;

        // The timestamp is whole seconds, so 12345678 ms becomes r=12345.
        ciTimeStamp = "&r=" + Long.valueOf(System.currentTimeMillis() / 1000L).toString();
        ciRankDevice = ciRankDevice + ciUserID + ciTimeStamp;
        return ciRankDevice;
    }

    /**
     * Opens the click URL in an external activity as a new task, because the stored context may
     * not be an Activity.
     */
    private void onClickAd(String clickurl) {
        final Context adContext = context;
        Uri uri = null;
        try {
            uri = Uri.parse(clickurl);
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            // The click tracks, the DMP click URL, the third-party click replays and
            // onNativeAdClick run only after startActivity returns; any exception skips all of
            // them and goes to a catch block instead.
            adContext.startActivity(intent);
            setFeebackTrack(2, "");
            velvozoDMP_URL(2);

            setThirdPatryClickTrackUrl();
            if (mAdNativeListener != null) {
                mAdNativeListener.onNativeAdClick();
            }

        } catch (ActivityNotFoundException ex) {
            // Both catch blocks build the same report and differ only in the exception type name
            // passed to sendException. An empty zone or Andid is replaced by "0" before sending.
            AdManage getException = new AdManage();
            if (zone.length() < 1) {
                zone = "0";
            }
            if (Andid.length() < 1) {
                Andid = "0";
            }
            String Device = DeviceInfo.getDeviceName();
            if (Device == null || Device.length() < 0) {
                Device = "No Data";
            }

            String deviceOS = Build.VERSION.RELEASE;
            if (deviceOS == null || deviceOS.length() < 0) {
                deviceOS = "No Data";
            }

            // The report lists ADID, P, SDK, Device and OS on separate lines, then a divider line,
            // a blank line and the full stack trace.
            String errorMsg = "ADID=" + Andid + "\nP=" + rdo.item.p + "\n" +
                    "SDK=3.8.26_beta" + "\n" + "Device=" + Device + "\n" + "OS=" +
                    deviceOS + "\n" + "<-------------------->" + "\n";
            //爆點
            CharArrayWriter writer = new CharArrayWriter(100);
            // Closing the PrintWriter flushes the whole stack trace into the CharArrayWriter
            // before it is read back as a string.
            PrintWriter printWriter = new PrintWriter(writer);
            ex.printStackTrace(printWriter);
            printWriter.close();
            errorMsg += "\n";
            errorMsg += writer.toString();
            getException.sendException(zone, Andid, errorMsg, "ActivityNotFoundException");
            //爆點

        } catch (Exception ex) {
            AdManage getException = new AdManage();
            if (zone.length() < 1) {
                zone = "0";
            }
            if (Andid.length() < 1) {
                Andid = "0";
            }
            String Device = DeviceInfo.getDeviceName();
            if (Device == null || Device.length() < 0) {
                Device = "No Data";
            }

            String deviceOS = Build.VERSION.RELEASE;
            if (deviceOS == null || deviceOS.length() < 0) {
                deviceOS = "No Data";
            }

            String errorMsg = "ADID=" + Andid + "\nP=" + rdo.item.p + "\n" +
                    "SDK=3.8.26_beta" + "\n" + "Device=" + Device + "\n" + "OS=" +
                    deviceOS + "\n" + "<-------------------->" + "\n";
            //爆點
            CharArrayWriter writer = new CharArrayWriter(100);
            PrintWriter printWriter = new PrintWriter(writer);
            ex.printStackTrace(printWriter);
            printWriter.close();
            errorMsg += "\n";
            errorMsg += writer.toString();

            getException.sendException(zone, Andid, errorMsg, "Exception");
            //爆點
        }
    }

    private void onTrackurl(final String trackURL) {
        // 呼叫背景執行緒執行
        AdManage.feebackURL task = new AdManage.feebackURL();
        task.setAdid(Andid);
        task.setZoneId(String.valueOf(zone));
        // An empty URL is skipped; each sent URL runs on its own AdManage.feebackURL task, tagged
        // with the current Andid and zone.
        if (trackURL.length() != 0 && trackURL.length() >= 1) {
            task.execute(trackURL);
        }
    }


    // 偵測畫面改變 - active view 使用
    private void onWindowsChanged(final View nativeView) {
        // The real screen size comes from the default display and is used to build the band that
        // counts as on screen.
        DisplayMetrics dm = new DisplayMetrics();
        WindowManager manager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        manager.getDefaultDisplay().getMetrics(dm);
        // The band is inset by half the view's height at top and bottom, plus 50 extra pixels at
        // the top. With a 200 px view on a 1080x1920 screen it is (0, 150, 1080, 1820).
        Rect onScreenRect = new Rect(0, nativeView.getHeight() / 2 + 50, dm.widthPixels, dm.heightPixels - nativeView.getHeight() / 2);
        Rect rectorigin = new Rect();
        nativeView.getGlobalVisibleRect(rectorigin);

        // A view that is hidden, or visible but outside the band, sets checkview1 and clears
        // checkview2; a view inside the band sets checkview2 and leaves checkview1 as it was.
        if (nativeView.getVisibility() == View.VISIBLE && nativeView.isShown()) {
            if (Rect.intersects(onScreenRect, rectorigin)) {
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
     * Request results are handled by setAd; the third-party callback is left empty here because
     * those URLs come from the separate request in setThirdPartyTrackUrl.
     */
    private void requestAd() {
        AdManage.AdRequest request = new AdManage.AdRequest(context);
        request.setZoneId(String.valueOf(zone));
        request.setOnAdManageLoaded(new AdManageListener() {
            @Override
            public void getJsonObj(WebServiceDO.ResultDO mResultDO, String strADID) {
                // Andid is updated before setAd so that every tracking URL built for this ad
                // carries the new id.
                Andid = strADID;
                setAd(mResultDO);
            }

            @Override
            public void getThirdPartyJsonObj(WebServiceDO.thirdPartyItem mThirdPartyItem) {
            }

            @Override
            public void getOnRequestErrorURL(String strErrorURL) {
                // An empty error URL is not tracked, but the listener is still told about the
                // failure.
                if (!"".equals(strErrorURL)) {
                    setFeebackTrack(5, strErrorURL);
                }
                if (mAdNativeListener != null) {
                    mAdNativeListener.onNativeAdOnFailed();
                }

            }

        });

        request.execute();
    }

    // 偵測使用者的螢幕狀況
    private void setActiveViewLog(final View ActiveView) {

        // The first layout after the ad is armed measures the view once. If that measurement found
        // it inside the band without having marked it outside, the next layout schedules the
        // active-view track.
        ActiveView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                //檢查第二項為true、一次畫面為true
                if (firstAdLocal && !checkview1 && !checkview2) {
                    onWindowsChanged(ActiveView);
                }

                // This path sends type 4 after one second without measuring again; clearing
                // firstAdLocal and removing the listener stop it from scheduling a second time.
                if (firstAdLocal && !checkview1 && checkview2) {
                    // new Handler() binds to the calling thread's looper, which for view-tree
                    // callbacks is the UI thread, so the runnable runs there after 1000 ms.
                    Handler timertask = new Handler();
                    Runnable runnable = new Runnable() {
                        @Override
                        public void run() {
                            setFeebackTrack(4, "");
                        }
                    };

                    if (outputDebugInfo) {
                        Log.d("ActiveViewLog", "W-ActiveView sent");
                    }
                    timertask.postDelayed(runnable, 1000);

                    firstAdLocal = false;
                    ActiveView.getViewTreeObserver().removeOnGlobalLayoutListener(this);

                }
            }
        });

        // The scroll path covers views that were first found outside the band: once checkview1 is
        // set, a scroll that finds the view in the band starts a one-second check, and the track
        // is sent only if the view is still in the band at that second measurement.
        ActiveView.getViewTreeObserver().addOnScrollChangedListener(new ViewTreeObserver.OnScrollChangedListener() {
            @Override
            public void onScrollChanged() {

                // Inside a ListView the first scroll with checkview1 unset only marks the view as
                // out of view, so a row needs a second scroll before it is measured.
                if (ActiveView.getParent() instanceof ListView) {
                    if (!checkview1) {
                        checkview1 = true;
                        checkview2 = false;
                    } else if (firstAdLocal && checkview1 && !checkview2) {
                        // Example: the view starts below the band, so checkview1 is true. A scroll
                        // brings it into the band and sets checkview2, and after a second it is
                        // measured again; if it has left the band, checkview2 is cleared and a
                        // later scroll retries.
                        onWindowsChanged(ActiveView);
                        if (firstAdLocal && checkview1 && checkview2) {
                            Handler timer = new Handler();
                            timer.postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    onWindowsChanged(ActiveView);
                                    if (checkview2) {
                                        checkview3 = true;

                                        // checkview3 records that the second measurement also
                                        // found the view inside the band, and clearing
                                        // firstAdLocal stops any other path from sending the same
                                        // track.
                                        if (firstAdLocal && checkview1 && checkview2 && checkview3) {
                                            if (outputDebugInfo) {
                                                Log.d("ActiveViewLog", "S-ActiveView sent");
                                            }
                                            setFeebackTrack(4, "");
                                            firstAdLocal = false;
                                        }
                                    }
                                }
                            }, 1000);
                        }
                    }
                } else if (firstAdLocal && checkview1 && !checkview2) {
                    // Same one-second check as the ListView branch, without the first-scroll
                    // marking step.
                    onWindowsChanged(ActiveView);
                    if (firstAdLocal && checkview1 && checkview2) {
                        Handler timer = new Handler();
                        timer.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                onWindowsChanged(ActiveView);
                                if (checkview2) {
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
                        }, 1000);

                    }
                }

                // Once firstAdLocal is false this listener removes itself, which also happens on
                // the first scroll if registration came before the ad loaded.
                if (!firstAdLocal) {
                    ActiveView.getViewTreeObserver().removeOnScrollChangedListener(this);
                }
            }
        });
    }

    private void setThirdPartyTrackUrl() {
        // Clearing first keeps click URLs from an earlier ad from being replayed; the list refills
        // only when the third-party response arrives.
        clickTrackUrlArray.clear();
        AdManage.AdRequest requestThirdParty = new AdManage.AdRequest(context);
        requestThirdParty.setZoneId(String.valueOf(zone));
        requestThirdParty.setValue_p(rdo.item.p);
        requestThirdParty.setOnAdManageLoaded(new AdManageListener() {
            @Override
            public void getThirdPartyJsonObj(WebServiceDO.thirdPartyItem mThirdPartyItem) {
                if (mThirdPartyItem != null) {
                    getThirdPartyImp(mThirdPartyItem);
                    getThirdPartyClick(mThirdPartyItem);
                }
            }

            @Override
            public void getJsonObj(WebServiceDO.ResultDO mResultDO, String strADID) {
            }

            @Override
            public void getOnRequestErrorURL(String mString) {
            }
        });

        // The third-party request is made only when thirdPartyTrack is "1" and a non-empty URL is
        // given; its results arrive through getThirdPartyJsonObj.
        if (rdo.item.thirdPartyTrack.equals("1")) {
            // 3rd party track url
            String strThirdPartyTrackUrl = rdo.item.thirdPartyTrackUrl;
            if (strThirdPartyTrackUrl.length() != 0 && strThirdPartyTrackUrl.length() >= 1) {
                requestThirdParty.webserviceConnect(strThirdPartyTrackUrl, 2);
            }
        }

    }

    /**
     * Copies the item's fields onto this object; the click target comes from bannerUrl and the
     * placement from p.
     */
    private void setNativeAD(WebServiceDO.ItemDO adNativeDO) {
        // 影像地址

        adTitle = adNativeDO.tilte;
        adContent = adNativeDO.body;
        advertiser = adNativeDO.advertiser;
        adButtonText = adNativeDO.buttonText;
        adCoverImage = adNativeDO.imagURL;

        // manage
        adImpTarck = adNativeDO.impTarck;
        adClickTarck = adNativeDO.bannerUrl;
        placement = adNativeDO.p;

        checkNativeWithData();
    }


    // Check json data, according to banner size to display ad
    private void setAd(final WebServiceDO.ResultDO rdo) {
        // A null result counts as a network failure: an errorType 1 URL with p=0 is tracked before
        // the listener is told.
        if (rdo != null) {
            this.rdo = rdo;
            if (outputDebugInfo) {
                Log.d(TAG, AdManage.AdRequest.jsonValue);
            }
            // A result of "0" fails without any tracking call.
            if (this.rdo.result.equals("0")) {
                if (mAdNativeListener != null) {
                    mAdNativeListener.onNativeAdOnFailed();
                }
            } else {
                // Only bannerType 9 is handled as a native ad; any other type fails without
                // tracking.
                if (this.rdo.item.bannerType == 9) {
                    setNativeAD(this.rdo.item);
                } else {
                    //error  = 4.JSON內非Native格式
                    if (mAdNativeListener != null) {
                        mAdNativeListener.onNativeAdOnFailed();
                    }
                }
            }
        } else {
            setFeebackTrack(5, MessageFormat.format("https://t.adserver.example/e?p={0}&errorType={1}", "0", "1"));
            //error  = 1.網路異常
            if (mAdNativeListener != null) {
                mAdNativeListener.onNativeAdOnFailed();
            }
        }

    }

    /**
     * Turns a tracking type into one URL and sends it through onTrackurl. Types 1 to 4 and 6
     * ignore errorUrl and build their own; type 5 extends the given URL; any other number sends
     * errorUrl unchanged.
     */
    private void setFeebackTrack(int feebackNum, String errorUrl) {
        DeviceInfo info = new DeviceInfo();
        String SDK_VERSION = "3.8.26_beta";
        String osVer = Build.VERSION.RELEASE;
        String model = Build.BRAND;
        switch (feebackNum) {
            // 產生activated的網址
            case 1: {
                // Types 1 and 2 differ only in the receiver path; placement has its colons
                // replaced by commas, and gl is always "0,0" here.
                errorUrl =  MessageFormat.format("https://dmp.eland-tech.com/dmpreceiver/viewreceiver?DMP_SR=sampleads&DMP_TYPE=APP&info={0}&appid={1}&gl={2}&os=Android&brand={3}&release={4}&nt={5}&tcn={6}",
                        placement.replace(":", ","),Andid,"0,0",model,osVer,info.getNetWork(context),info.getConnectionPara(context).strTcn);

                break;
            }

            case 2: {

                errorUrl =  MessageFormat.format("https://dmp.eland-tech.com/dmpreceiver/clickreceiver?DMP_SR=sampleads&DMP_TYPE=APP&info={0}&appid={1}&gl={2}&os=Android&brand={3}&release={4}&nt={5}&tcn={6}",
                        placement.replace(":", ","),Andid,"0,0",model,osVer,info.getNetWork(context),info.getConnectionPara(context).strTcn);

                break;
            }
            case 3: {
                // Type 3 sends the ad's own impression URL as given in the result.
                errorUrl = adImpTarck;
                break;
            }
            case 4:{
                errorUrl = MessageFormat.format("https://ad.adserver.example/adserver/av?p={0}&type=1", rdo.item.p);
                break;
            }
            case 5: {
                // appID and osVer are appended raw after "&", so they must already be in key=value
                // form; the result looks like
                // "...&z=<zone>&anid=<Andid>&<appID>&sdk=3.8.26_beta&<osVer>".
                errorUrl += "&z=" + zone + "&anid=" + Andid + "&" + info.getConnectionPara(context).appID
                        + "&sdk=" + SDK_VERSION + "&" + info.getConnectionPara(context).osVer;
                break;
            }

            case 6: {
                // The host prefix of this URL is computed from Andid by AdManage.setCHTHashid36.
                errorUrl = MessageFormat.format("https://{0}.t.ssp.hinet.net/dot?bd={1}&t={2}",AdManage.setCHTHashid36(Andid),Andid,"CHT_TRACKING_ID");
                break;
            }
        }
        onTrackurl(errorUrl);
    }

    /**
     * Every click replays the whole stored list, so repeated clicks send each third-party URL
     * again.
     */
    private void setThirdPatryClickTrackUrl() {
        if (clickTrackUrlArray != null) {
            for (int i = 0; i < clickTrackUrlArray.size(); i++) {
                if (clickTrackUrlArray.get(i).length() != 0 && clickTrackUrlArray.get(i).length() >= 1) {
                    onTrackurl(clickTrackUrlArray.get(i));
                }
            }

        }
    }
}
