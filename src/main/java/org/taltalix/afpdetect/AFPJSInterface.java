/*
 * Bridges an AFPDetector to a WebView: page script calls the JavascriptInterface methods, which
 * forward to the detector, and detector events come back here as OnDetectListener calls. Those
 * events are turned into JavaScript call strings with arguments escaped by toJsLiteral and posted
 * through a Handler to a ScriptRunner. onFinished keeps a qualifying result, and onStopped reports
 * it, or a failure, in the form that matches the detect type.
 */
package org.taltalix.afpdetect;

import android.content.Context;
import android.os.Handler;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import org.json.JSONObject;

import java.util.List;

public class AFPJSInterface implements OnDetectListener {
    public static final int DETECT_TYPE_CHANNEL = 1;
    public static final int DETECT_TYPE_REMOTE_VOD = 2;
    public static final int DETECT_TYPE_VOD = 3;
    private static final String LOG_TAG = "AFPJSInterface";
    private AFPDetector mAFPDetector;
    private String mAPIkey;
    private int mDetectType;
    private Handler mJSCallback;
    private Context mContext;
    WebView mWebView;
    private String mUser;
    private DetectResult mResult;

    public AFPJSInterface(final Context mContext, final WebView mWebView, final String mUser, final String mAPIkey, final int mDetectType) {
        this.mContext = mContext;
        this.mWebView = mWebView;
        this.mUser = mUser;
        this.mAPIkey = mAPIkey;
        // The no-argument Handler binds to the constructing thread's Looper, so this object must
        // be built on a thread that has one.
        this.mJSCallback = new Handler();
        this.mDetectType = mDetectType;
        this.initAFPDetector(mDetectType);
    }

    private void fireJSCallback(final String s) {
        this.mJSCallback.post(new ScriptRunner(this, s));
    }

    /**
     * Null, numbers and booleans go in bare, e.g. 85.5 becomes 85.5; anything else becomes a
     * quoted JSON string, with U+2028 and U+2029 escaped too because older JavaScript ends a line
     * at them.
     */
    private static String toJsLiteral(final Object value) {
        if (value == null || value instanceof Number || value instanceof Boolean) {
            return String.valueOf(value);
        }
        return JSONObject.quote(value.toString())
                .replace(String.valueOf((char) 0x2028), "\\u2028")
                .replace(String.valueOf((char) 0x2029), "\\u2029");
    }

    private void initAFPDetector(final int n) {
        // Type numbers follow this class's constants, not AFPDetector's: 2 picks the remote VOD
        // factory and 3 the local one, which alone gets mUser as its appKey.
        switch (n) {
            case 1:
                this.mAFPDetector = AFPDetector.initChannelDetect(this.mContext, this, this.mAPIkey);
                break;
            case 2:
                this.mAFPDetector = AFPDetector.initVODDetectRemotely(this.mContext, this, this.mAPIkey);
                break;
            case 3:
                this.mAFPDetector = AFPDetector.initVODDetect(this.mContext, this, this.mUser, this.mAPIkey);
                break;
        }
    }

    @JavascriptInterface
    public boolean hasAudio(final Context context) {
        return false;
    }

    @JavascriptInterface
    public List<AFPObject> getVODsInfo() {
        return this.mAFPDetector.getVODsInfo();
    }

    @JavascriptInterface
    public String getVersion() {
        return AFPDetector.getVersion();
    }

    @Override
    public void onComparing() {
    }

    @Override
    public void onConverting() {
    }

    @Override
    public void onFailed(final int i, final String s) {
        // The code goes in bare and the message quoted, so onFailed(3, null) sends onACRError(3,
        // null).
        this.fireJSCallback("onACRError(" + i + ", " + toJsLiteral(s) + ")");
    }

    @Override
    public void onStopped() {
        String s = "onACRFailed()";
        // A missing result or a score of 80 or less sends onACRFailed(); a NaN score fails too,
        // since !(NaN > 80) is true.
        if (this.mResult == null || !(this.mResult.score > 80.0)) {
            this.fireJSCallback(s);
            return;
        }
        switch (this.mDetectType) {
            case 1:
                s = "onACRChannelRecognized(" + toJsLiteral(this.mResult.channel) + ")";
                break;
            case 2:
                s = "onACRRemoteVODRecognized(" + toJsLiteral(this.mResult.title) + ", " + toJsLiteral(this.mResult.description) + ", " + toJsLiteral(this.mResult.image) + ", " + toJsLiteral(this.mResult.url) + ", )";
                break;
            case 3:
                s = "onACRVODRecognized(" + toJsLiteral(this.mResult.title) + ", " + toJsLiteral(this.mResult.score) + ", " + toJsLiteral(this.mResult.secondPosition) + ", " + toJsLiteral(this.mResult.description) + ", " + toJsLiteral(this.mResult.image) + ", " + toJsLiteral(this.mResult.url) + ", )";
                break;
            default:
                // An unknown detect type sends nothing, not even the failure call.
                return;
        }
        this.fireJSCallback(s);
    }

    @Override
    public void onRecording() {
    }

    @Override
    public void onFinished(final DetectResult mResult) {
        // A result is kept if it scores above 80 or has a title, so score 50 with a title is
        // stored yet onStopped still sends onACRFailed(). Only this method assigns mResult, so a
        // kept result remains until a later one qualifies.
        if (mResult.score > 80.0 || mResult.title != null) {
            this.mResult = mResult;
        }
    }

    @Override
    public void onTest(final boolean value) {
        this.fireJSCallback("onACRPerformanceTest(" + value + ")");
    }

    @JavascriptInterface
    public void queryVODData() {
        this.mAFPDetector.queryVODData(new JsInterfaceQueryCallback(this));
    }

    @Override
    public void readyToDetect(final boolean value) {
        this.fireJSCallback("onACRPerformanceTest(" + value + ")");
    }

    @JavascriptInterface
    public void startDetect() {
        this.mAFPDetector.startDetect();
    }

    @JavascriptInterface
    public void startDetectUntil(final int d) {
        this.mAFPDetector.startDetectUntil(d);
    }

    @JavascriptInterface
    public void stopDetect() {
        this.mAFPDetector.stopDetect();
    }

    @JavascriptInterface
    public void testPerformance() {
        this.mAFPDetector.testPerformance();
    }

    @JavascriptInterface
    public void uploadAudio(final Context context, final String fileName, final OnUploadListener onUploadListener) {
    }
}
