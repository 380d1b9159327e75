package tl.android.mod.ui.vrplayer;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.View;
import android.webkit.HttpAuthHandler;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;

import io.reactivex.functions.Action;

import java.net.URLDecoder;

import tl.android.mod.OttService;
import tl.android.mod.R;
import tl.android.mod.model.OttResponse;
import tl.android.mod.ui.BaseActivity;
import tl.android.mod.ui.MessageDialogFragment;
import tl.android.mod.util.AccountManager;
import tl.android.mod.util.Availability;
import tl.android.mod.menu.util.HttpClient;
import tl.android.mod.menu.util.OnCompleteListener;
import tl.android.mod.menu.util.RxHelper;

public class PlayerExActivity extends BaseActivity {

    private WebView mWebView;
    /**
     * Grows by appending query parameters: CBType in onCreate, and time in play.
     */
    private String MediaURL;
    private String contentId;
    /**
     * Kept as the string from the extras; "0" or "" means start from the beginning.
     */
    private String Start_pos;
    private Button mBtnBack;
    private MessageDialogFragment mMessageDialog;
    private boolean mNoResumeAlert = false;
    private static final String BOOKMARK_PATTERN = "vrplayer://setMyBookmark/";

    private static final String HIDECONTROL_PATTERN = "vrplayer://hideControlBar";

    private static final String SHOWCONTROL_PATTERN = "vrplayer://showControlBar";

    private Activity mContext = this;

    /**
     * Set from the page's close flag each time a bookmark URL is handled.
     */
    private boolean doClose;

    /**
     * INVISIBLE hides the button but keeps its layout space, so the page layout does not shift
     * when the control bar toggles.
     */
    @SuppressWarnings("unused")
    public void ShowCloseButton(boolean show) {
        if (show) {
            mBtnBack.setVisibility(View.VISIBLE);
        } else {
            mBtnBack.setVisibility(View.INVISIBLE);
        }
    }
    public void logout() {
        if (Availability.isAvailable(this)) {
            // The network check is bound to the activity lifecycle before deleteNscreenData is
            // chained on. doFinally runs AccountManager.logout after completion, error or disposal
            // alike, so the local logout happens even when the remote delete fails.
            RxHelper.network(mContext).compose(this.<Boolean>bindToLifecycle()).
                    flatMap(RxHelper.applyIfAvailable(mContext, OttService.deleteNscreenData(mContext))).
                    doFinally(new Action() {
                        @Override
                        public void run() throws Exception {
                            AccountManager.logout(mContext);
                        }
                    }).
                    subscribe(new RxHelper.ProgressDisposableSubscriber<String>(mContext));
        }
    }

    @SuppressLint("SourceLockedOrientationActivity")
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.vrplayer_activity_video1);

        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);

        int uiFlags = View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_FULLSCREEN
                | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY;
        getWindow().getDecorView().setSystemUiVisibility(uiFlags);
        // The intent must carry extras, and start_pos must be non-null, because play calls equals
        // on it.
        Bundle extras = getIntent().getExtras();
        MediaURL = extras.getString("video_url");
        Start_pos = extras.getString("start_pos");
        contentId = extras.getString("content_id");
        mNoResumeAlert = extras.getBoolean("no_resume_alert");

        mBtnBack = findViewById(R.id.btn_close);
        mWebView = findViewById(R.id.web_view);
        // JavaScript must stay enabled: both the page and the close button's javascript:doClose()
        // call rely on it.
        mWebView.getSettings().setJavaScriptEnabled(true);
        mWebView.getSettings().setAllowFileAccess(true);
        mWebView.getSettings().setPluginState(WebSettings.PluginState.ON);
        mWebView.getSettings().setDomStorageEnabled(true);
        mWebView.getSettings().setAllowContentAccess(true);
        mWebView.getSettings().setLoadsImagesAutomatically(true);
        mWebView.getSettings().setAllowFileAccessFromFileURLs(false);
        mWebView.getSettings().setAllowUniversalAccessFromFileURLs(false);
        mWebView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        mWebView.getSettings().setJavaScriptEnabled(true);
        mWebView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);

        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        //ScreenInches

        Display display = getWindowManager().getDefaultDisplay();
        // Pixel sizes divided by the dots-per-inch on each axis give the width and height in
        // inches; Pythagoras gives the diagonal, and 2.54 converts it to cm. For example,
        // 2400x1080 px at 400 dpi gives 6 and 2.7 inches, a diagonal of sqrt(36 + 7.29) ≈ 6.58 in,
        // and ≈ 16.71 cm.
        int widthPixels = display.getWidth();
        int heightPixels = display.getHeight();

        DisplayMetrics dm1 = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm1);
        double x = Math.pow(widthPixels/dm1.xdpi,2);
        double y = Math.pow(heightPixels/dm1.ydpi,2);
        double screenInches = Math.sqrt(x+y);
        double screenCM = screenInches*2.54;

        Log.d("LogName", "Screen inches : " + screenInches);
        Log.d("LogName", "Screen CM : " + screenCM);

        // Bands are about 0.925 cm wide and a boundary belongs to the upper band, so exactly 13.8
        // cm gives 112. The 16.71 cm example falls in the 16.575–17.5 band and gets CBType=118.
        // The parameter is appended with "&", so the video_url it extends is assumed to hold a
        // query string already.
        if(screenCM < 13.8)
        {
            MediaURL = MediaURL +"&CBType=110";
        }
        else if(screenCM >= 13.8 && screenCM < 14.725)
        {
            MediaURL = MediaURL +"&CBType=112";
        }
        else if(screenCM >= 14.725 && screenCM < 15.650)
        {
            MediaURL = MediaURL +"&CBType=114";
        }
        else if(screenCM >= 15.650 && screenCM < 16.575)
        {
            MediaURL = MediaURL +"&CBType=116";
        }
        else if(screenCM >= 16.575 && screenCM < 17.5)
        {
            MediaURL = MediaURL +"&CBType=118";
        }
        else
        {
            MediaURL = MediaURL +"&CBType=120";
        }

        // If Availability.isAvailable fails, showResumePlaybackDialog shows nothing and play is
        // not reached from here.
        if(mNoResumeAlert) {
            play(Start_pos);
        }
        else
            showResumePlaybackDialog();

    }
    public void play(String Start_pos)
    {
        // The test reads the parameter but appends the field. So play("0") from the restart button
        // adds no time and starts from the beginning. With the field at "125", play("125") appends
        // "&time=125".
        if(!Start_pos.equals("0") && !Start_pos.equals("")) {
            MediaURL = MediaURL + "&time=" + this.Start_pos;
        }

        mWebView.setWebViewClient(new
                InternalWebViewClient(this));
        mWebView.loadUrl(Tool.Sfilter(MediaURL));

        mBtnBack.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                // The button does not finish the activity itself. handleUrl calls onBackPressed
                // when a bookmark URL arrives whose close field is "1".
                mWebView.loadUrl("javascript:doClose()");
            }
        });
    }

    public class InternalWebViewClient extends WebViewClient {
        /**
         * Shadows the outer mContext. It is the activity passed in, and runOnUiThread is called on
         * it.
         */
        private Activity mContext;

        @SuppressWarnings("unused")
        public InternalWebViewClient(Activity context) {
            mContext = context;
        }

        @Override
        public void onReceivedHttpAuthRequest(WebView view, @NonNull HttpAuthHandler handler, String host, String realm) {
            super.onReceivedHttpAuthRequest(view, handler, host, realm);
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // Both overloads route to handleUrl. The WebResourceRequest overload exists from
            // Android N; the String one serves earlier versions.
            return handleUrl(view, url);
        }

        @TargetApi(Build.VERSION_CODES.N)
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, @NonNull WebResourceRequest request) {
            return handleUrl(view, request.getUrl().toString());
        }

        /**
         * Returns true for every URL, including those matching no pattern, so the WebView never
         * follows a navigation the page starts.
         */
        private boolean handleUrl(WebView view, String url) {

            if (url.startsWith(BOOKMARK_PATTERN)) {
                try {
                    // The prefix has no percent escapes, so decoding the whole URL first leaves it
                    // intact for replace. What remains is JSON such as
                    // {"srcId":"a","time":"93.6","close":"0"}.
                    String bookmark = URLDecoder.decode(url, "UTF-8")
                            .replace(BOOKMARK_PATTERN, "");

                    Log.e("VRWebViewEx", "BOOKMARK:" + bookmark);
                    Gson gson = new Gson();
                    VRResponse obj = gson.fromJson(bookmark, VRResponse.class);

                    if (obj != null) {
                        // "93.6" parses to 93.6 and is cast to 93 when passed to setBookMark. A
                        // missing close field or an unparsable time throws, the catch below takes
                        // it, and no bookmark is sent.
                        float timePos = Float.valueOf(obj.time);
                        if (obj.close.equals("1")) {
                            doClose = true;
                            // onBackPressed returns before setBookMark runs, so the bookmark
                            // request is still sent after the back action begins.
                            onBackPressed();

                        } else {
                            doClose = false;
                        }
                        setBookMark((int) timePos);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else if (url.startsWith(HIDECONTROL_PATTERN)) {
                try {
                    String value = URLDecoder.decode(url, "UTF-8")
                            .replace(HIDECONTROL_PATTERN, "");
                    Log.e("VRWebViewEx", "hideControlBar:" + value);
                    // runOnUiThread makes sure the view change happens on the main thread.
                    mContext.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            ShowCloseButton(false);
                        }
                    });
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else if (url.startsWith(SHOWCONTROL_PATTERN)) {
                try {
                    // As with hideControlBar, the suffix is only logged and the button is shown
                    // regardless.
                    String value = URLDecoder.decode(url, "UTF-8")
                            .replace(SHOWCONTROL_PATTERN, "");
                    Log.e("VRWebViewEx", "showControlBar:" + value);
                    mContext.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            ShowCloseButton(true);
                        }
                    });
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            return true;
        }

    }
    /**
     * The long parameter carries the truncated time from the page, unconverted, for the content id
     * taken from the extras.
     */
    public void setBookMark(long currentPosition) {
        Log.e("VRWebViewEx", "setBookMark:");
        setMyBookmark(contentId,currentPosition);
    }

    public void setMyBookmark(@NonNull final String contentId, final long time) {
        String accountId = AccountManager.getAccountId(mContext);
        // Without a stored account id, no request is made and the bookmark is dropped.
        if (!TextUtils.isEmpty(accountId)) {
            OttService.setMyBookmark(mContext, accountId, contentId, time, new HttpClient.HttpResponse() {

                @Override
                public void onSuccess(String result) {
                    OttResponse response = null;
                    try {
                        response = new Gson().fromJson(result, OttResponse.class);
                        // A return code of "1" is treated as success. Any other code that appears
                        // in errorCodes asks for a session refresh, with a listener that re-sends
                        // the same content id and time. Codes outside that list, and a null parse
                        // result, end here.
                        if (response != null && !"1".equals(response.getReturnCode())) {
                            if (OttResponse.Code.errorCodes.contains(response.getReturnCode())) {
                                refreshDeviceSession(new OnCompleteListener() {
                                    @Override
                                    public void onComplete() {
                                        setMyBookmark(contentId, time);
                                    }
                                });
                            }
                        }
                    } catch (JsonSyntaxException e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onError(String errorMessage) {
                }
            });
        }
    }

    @SuppressWarnings("ConstantConditions")
    public void showResumePlaybackDialog() {
        if (Availability.isAvailable(this)) {
            // Dismissing any dialog still showing means at most one resume prompt exists at a
            // time.
            if (mMessageDialog != null && mMessageDialog.isDialogShowing()) {
                mMessageDialog.dismiss();
            }
            mMessageDialog = MessageDialogFragment.newInstance(getString(R.string.resume_playback_title), "",
                    getString(R.string.resume_playback), getString(R.string.restart_playback));
            // Positive resumes from the stored start position; negative restarts by passing "0",
            // which suppresses the time parameter in play.
            mMessageDialog.positiveListener = new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    play(Start_pos);
                }
            };
            mMessageDialog.negativeListener = new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    play("0");
                }
            };
            mMessageDialog.showDialog(getSupportFragmentManager(), "RESUME_DIALOG");
        }
    }

    /**
     * Gson fills these package-private fields by name from the bookmark JSON. All three are
     * strings, so time is parsed as a float later and close is compared with "1".
     */
    public static class VRResponse {

        String srcId;

        String time;

        String close;


    }

    /**
     * setMyBookmark passes in a listener whose onComplete re-sends the same bookmark request.
     */
    public void refreshDeviceSession(OnCompleteListener listener) {

    }

}
