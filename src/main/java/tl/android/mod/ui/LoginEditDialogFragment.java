/*
 * Shows a full-screen dialog that the user cannot cancel, holding a WebView that loads a
 * bound-device page. The page URL is built from the provisioning data of the stored login, the
 * user type and the device model. When the page raises an alert starting with the unBind prefix,
 * AccountManager.logout runs and the wrapped callback receives an empty string, which then
 * dismisses the dialog. Navigations to a modapp URL with host qrcode start a QR scan whose result
 * goes back into the page through sendQrcode. The close button, and Back on the first page, report
 * null.
 */
package tl.android.mod.ui;

import android.annotation.TargetApi;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Resources;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.CookieManager;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;

import androidx.fragment.app.DialogFragment;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.google.gson.JsonParser;

import java.net.URLDecoder;

import tl.android.mod.App;
import tl.android.mod.OttService;
import tl.android.mod.R;
import tl.android.mod.corelib.api.tlNsData_api;
import tl.android.mod.corelib.qrcode.getQRCodeListner;
import tl.android.mod.corelib.qrcode.tl_qrCode;
import tl.android.mod.corelib.tlResource.api.tlResource_api;
import tl.android.mod.util.AccountManager;
import tl.android.mod.util.OnNextListener;
import tl.android.mod.util.Utils;

/**
 * 獨立 Dialog 頁面，在 onCreateDialog 裡產生整個 DialogFragment
 */
public class LoginEditDialogFragment extends DialogFragment {

    /**
     * Both views are assigned in onCreateDialog and stay null until the dialog has been built.
     */
    public WebView webView;
    public Button button;

    /**
     * Receives an empty string after an unbind, and null when the user closes the dialog with the
     * button or Back. The dialog dismisses either way.
     */
    public OnNextListener callback;

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Activity activity = getActivity();
        // The no-border style, the missing title bar and the MATCH_PARENT layout at the end make
        // the dialog fill the screen.
        final Dialog dialog = new Dialog(activity, R.style.NoBorderDialog);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

        View view = getActivity().getLayoutInflater().inflate(R.layout.dialog_fragment, null, false);

        // 取得物件
        button = (Button) view.findViewById(R.id.btn_close);
        webView = (WebView) view.findViewById(R.id.web_view);

        // Cookies, cache and history are cleared before the first load, so the page starts with no
        // earlier session state.
        CookieManager.getInstance().removeAllCookies(null);
        CookieManager.getInstance().flush();

        // 開啟 WebView 必要設定
        WebSettings webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true); // 支援 javaScript
        webSettings.setSupportZoom(true); // 需要縮放
        webSettings.setUseWideViewPort(true); // 開啟 Content 縮放
        webSettings.setGeolocationEnabled(true);
        webSettings.setDatabaseEnabled(true);
        webSettings.setDomStorageEnabled(true);
        // The page sees this fixed user agent string instead of the device's default one.
        webSettings.setUserAgentString("Mozilla/5.0 (Linux; Android 5.1.1; Nexus 5 Build/LMY48B; wv) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/41.0.2228.0 Safari/537.36");
        webSettings.setTextZoom(100);
        // Cache 設定
        webView.clearCache(true);
        webView.clearHistory();

        // Wraps callback so that each page result also dismisses the dialog. The callback field is
        // read when onNext runs, so a late assignment is still used.
        final OnNextListener listener = new OnNextListener() {
            @Override
            public void onNext(Object value) {
                if (callback != null) {
                    callback.onNext(value);
                }
                dismiss();
            }
        };

        // Only the chrome client gets the listener, because the unbind signal arrives as an alert.
        InternalWebChromeClient webChromeClient = new InternalWebChromeClient();
        webChromeClient.callback = listener;
        webView.setWebChromeClient(webChromeClient);

        // control back to our app
        webView.setWebViewClient(new InternalWebViewClient());

        // Closing by button reports null, unlike the empty string sent after an unbind.
        button.setOnClickListener(new Button.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (callback != null) {
                    callback.onNext(null);
                }
                dismiss();
            }
        });

        Context context = getContext();

        String serviceUrl = OttService.serviceUrl;
        // Each field comes from its own AccountManager.getLogin call on the stored login's
        // provisioning data.
        String strSubscriberID = AccountManager.getLogin(context).nscreenProvisioningData.subscriberId;
        String strEquipmentID = AccountManager.getLogin(context).nscreenProvisioningData.equipmentId;
        String strSTBEquipmentID = AccountManager.getLogin(context).nscreenProvisioningData.stbEquipmentId;
        String strArea = AccountManager.getLogin(context).nscreenProvisioningData.area;
        String strEquipmentName = tlResource_api.getDeviceModel();
        String strSTBPlatformID = AccountManager.getLogin(context).nscreenProvisioningData.stbPlatformId;
        String strUserType = App.userType;
        String strMadKingID = AccountManager.getLogin(context).nscreenProvisioningData.maskingId;
        // Only Area and equipmentName go through Uri.encode. The other values are joined into the
        // query string as they are.
        String sUrl = "https://portal.example//modweb/app/bindedDevice.do?subscriberID=" + strSubscriberID +
                "&equipmentID=" + strEquipmentID + "&STBEquipmentID=" + strSTBEquipmentID +
                "&Area=" + Uri.encode(strArea) + "&equipmentName=" + Uri.encode(strEquipmentName) + "&STBPlatformID=" + strSTBPlatformID +
                "&userType=" + strUserType + "&madkingID=" + strMadKingID;
        webView.loadUrl(sUrl);

        Resources resources = context.getResources();
        boolean IS_TABLET = resources.getBoolean(R.bool.is_tablet);
        String strAndroidID = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        String strPlatFormID = OttService.getDeviceOs();
        String strModel = Build.BRAND; // 手機品牌
        String strEquipmentIP = Utils.getLocalIpAddress();
        String strME = Build.MODEL;

        dialog.setContentView(view);
        // Not cancelable, so back presses and touches outside the dialog are left to the key
        // listener below.
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                // Back first walks the page history. On the first page the caller gets null and
                // the dialog is dismissed.
                if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_UP) {
                    if (webView.canGoBack()) {
                        webView.goBack();
                        return true; // true = 事件停止，web 自己處理
                    } else {
                        if (callback != null) {
                            callback.onNext(null);
                        }
                        dismiss();
                        return true;
                    }
                }
                return false; // 事件繼續傳送
            }
        });

        // The window is set to MATCH_PARENT in both directions after setContentView.
        Window window = dialog.getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.MATCH_PARENT;
        window.setLayout(params.width, params.height);
        return dialog;
    }

    // Workaround for Android issue 19917: keeps the saved state bundle non-empty
    @Override
    public void onSaveInstanceState(Bundle savedInstanceState) {
        String WORKAROUND_FOR_BUG_19917_KEY = "WORKAROUND_FOR_BUG_19917_KEY";
        String WORKAROUND_FOR_BUG_19917_VALUE = "WORKAROUND_FOR_BUG_19917_VALUE";
        savedInstanceState.putString(WORKAROUND_FOR_BUG_19917_KEY, WORKAROUND_FOR_BUG_19917_VALUE);
        super.onSaveInstanceState(savedInstanceState);
    }

    // 將掃描結果轉成 JavaScript 參數 (JSON 值或字串)
    private static String toScriptArgument(String data) {
        // Yields a JavaScript literal for sendQrcode. Null becomes null. Text that parses as JSON
        // is written out again as that JSON value, so [1, 2] becomes [1,2]. Other text becomes a
        // quoted, escaped string.
        if (data == null) {
            return "null";
        }
        try {
            return new Gson().toJson(new JsonParser().parse(data));
        } catch (JsonParseException ex) {
            return new Gson().toJson(data);
        }
    }

    // for injection call
    public static class InternalWebChromeClient extends WebChromeClient {

        /**
         * Set by onCreateDialog to the dismissing listener. If it is null, the logout still runs.
         */
        public OnNextListener callback;

        @Override
        public boolean onJsAlert(WebView view, String url, String message, JsResult result) {
            Context context = view.getContext();
            // The prefix is matched on the raw alert text before decoding.
            if (message.startsWith("modapp://unBind/")) {
                try {
                    // URLDecoder.decode throws on a malformed percent escape. The catch below then
                    // skips both the logout and the callback.
                    URLDecoder.decode(message, "UTF-8").replace("modapp://unBind/", "");

                    AccountManager.logout(context);
                    if (callback != null) {
                        // An empty string, rather than null, tells the caller that an unbind took
                        // place.
                        callback.onNext("");
                    }
                } catch (Exception ex) {
                    // On failure the error is printed, the dialog stays open and the alert is
                    // still confirmed.
                    ex.printStackTrace();
                }
            } else {
                // Every other alert text is shown in a native dialog with a single confirm button.
                AlertDialog.Builder builder = new AlertDialog.Builder(context);
                builder.setMessage(message);
                builder.setCancelable(true);
                builder.setPositiveButton("確認", null);
                builder.show();
            }
            // The JsResult is confirmed on every path, and returning true marks the alert as
            // handled.
            result.confirm();
            return true;
        }
    }

    public static class InternalWebViewClient extends WebViewClient {

        /**
         * Reset to an empty string on each scan request, and filled from tlNsData_api.cachedResult
         * when the scanner reports back.
         */
        public String qrCodeData = "";

        /**
         * Both overloads go to handleUrl: this one on older platforms, and the WebResourceRequest
         * one on API 24 and later.
         */
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            return handleUrl(view, url);
        }

        @Override // 用在 android version >= 24
        @TargetApi(Build.VERSION_CODES.N)
        public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
            return handleUrl(view, request.getUrl().toString());
        }

        public boolean handleUrl(final WebView view, String url) {
            Uri uri = Uri.parse(url);
            // Every modapp URL is consumed by returning true. Only the host qrcode starts an
            // action.
            if (uri.getScheme().equals("modapp")) {
                String cmd = uri.getHost();
                switch (cmd) {
                    case "qrcode":
                        qrCodeData = "";
                        // Runs when the scanner reports, and passes the cached result to the
                        // page's sendQrcode function.
                        getQRCodeListner cb = new getQRCodeListner() {
                            @Override
                            public void onResult() {
                                try {
                                    qrCodeData = tlNsData_api.cachedResult;
                                    // 取得 DeviceUniqueID 和 EquipmentName
                                    String androidID = tlResource_api.getAndroidId();
                                    String equipmentName = tlResource_api.getDeviceModel();
                                    view.evaluateJavascript("sendQrcode(" + toScriptArgument(qrCodeData) + ")", null);
                                } catch (Exception ex) {
                                    ex.printStackTrace();
                                }
                            }
                        };
                        // The scanner activity is launched only when startScan succeeds. CLEAR_TOP
                        // closes any activities above an existing scanner instance in the task.
                        boolean success = tl_qrCode.startScan(tlNsData_api.context, cb);
                        if (success) {
                            Intent tlIntent = new Intent();
                            tlIntent.setClass(tlNsData_api.context, tl_qrCode.class);
                            tlIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                            tlNsData_api.context.startActivity(tlIntent);
                        }
                        break;
                }
                return true; // control back to our app
            }
            // Other schemes go to the default handling, so the WebView loads them itself.
            return super.shouldOverrideUrlLoading(view, url);
        }

    }
}
