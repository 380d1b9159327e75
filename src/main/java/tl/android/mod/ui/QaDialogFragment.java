/*
 * Shows a full-screen, untitled dialog holding a WebView on a fixed Q&A page, plus a close button
 * that dismisses it. onCreateDialog does all setup in one pass: cookies, cache and history are
 * wiped so each opening starts fresh, the WebView is configured, the two nested clients are
 * attached and the page is loaded. The dialog cannot be cancelled; the back key instead steps back
 * through page history.
 */
package tl.android.mod.ui;

import android.annotation.TargetApi;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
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

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import tl.android.mod.R;
import tl.android.mod.menu.util.Alert;

public class QaDialogFragment extends DialogFragment {

    public Button closeButton;
    public WebView webView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getArguments();
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        Dialog dialog = new Dialog(getActivity(), R.style.NoBorderDialog);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

        LayoutInflater inflater = getActivity().getLayoutInflater();
        View view = inflater.inflate(R.layout.dialog_fragment, null, false);

        closeButton = (Button) view.findViewById(R.id.btn_close);
        webView = (WebView) view.findViewById(R.id.web_view);
        getContext();

        /* CookieManager part */
        CookieManager mCookieManager = CookieManager.getInstance();
        // With no callback, removal runs unobserved; flush then writes the cookie store out.
        mCookieManager.removeAllCookies(null);
        mCookieManager.flush();

        final WebSettings webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setSupportZoom(true);
        webSettings.setUseWideViewPort(true);
        webSettings.setGeolocationEnabled(true);
        webSettings.setDatabaseEnabled(true);
        webSettings.setDomStorageEnabled(true);
        // Text zoom fixed at 100 percent keeps page text from following the system font scale.
        webSettings.setTextZoom(100);

        // Passing true clears the disk cache as well as memory.
        webView.clearCache(true);
        webView.clearHistory();

        webView.setWebChromeClient(new InternalWebChromeClient());
        getActivity();
        webView.setWebViewClient(new InternalWebViewClient());
        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        webView.loadUrl("https://qa.example/web/app/qa/list.do");

        dialog.setContentView(view);
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);

        // Back key walks the web history instead of closing the dialog
        dialog.setOnKeyListener(new Dialog.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                // Only the key release acts, so one press goes back one page; with no history,
                // false is returned and, the dialog being non-cancelable, back does nothing.
                if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_UP) {
                    if (webView.canGoBack()) {
                        webView.goBack();
                        return true;
                    }
                }
                return false;
            }
        });

        dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);

        return dialog;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // A fixed entry goes in before super, so the saved bundle is never empty.
        outState.putString("WORKAROUND_FOR_BUG_19917_KEY", "WORKAROUND_FOR_BUG_19917_VALUE");
        super.onSaveInstanceState(outState);
    }

    public static class InternalWebViewClient extends WebViewClient {

        @TargetApi(Build.VERSION_CODES.N)
        @Override
        public boolean shouldOverrideUrlLoading(final WebView view, final WebResourceRequest request) {
            // The request overload exists from API N on; it hands the URL text to the string
            // overload, whose base version returns false, so the WebView loads the link itself.
            final String url = request.getUrl().toString();
            return super.shouldOverrideUrlLoading(view, url);
        }
    }

    public static class InternalWebChromeClient extends WebChromeClient {

        @Override
        public boolean onJsAlert(WebView view, String url, String message, JsResult result) {
            // The message is shown through Alert and confirmed at once, so page script goes on
            // without waiting; returning true keeps the WebView from showing its own dialog.
            Alert.show(view.getContext(), message);
            result.confirm();
            return true;
        }
    }
}
