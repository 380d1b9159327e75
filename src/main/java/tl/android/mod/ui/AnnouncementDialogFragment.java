/*
 * Shows a full-screen dialog that hosts a WebView on a fixed events page. onCreateDialog builds
 * all of it: it inflates the message layout, hides its tab bar, wipes cookies, cache and history,
 * turns on JavaScript and storage, and wires the close button to dismiss. The back key first steps
 * back through the WebView history. Back presses and outside taps never dismiss the dialog. The
 * nested chrome client routes the page's JavaScript alert() calls to the app's Alert helper.
 */
package tl.android.mod.ui;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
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

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.google.android.material.tabs.TabLayout;

import tl.android.mod.R;
import tl.android.mod.menu.util.Alert;

/**
 * 活動佈告
 * =============================================================================
 */
public class AnnouncementDialogFragment extends DialogFragment
{
    /**
     * Assigned in onCreateDialog and later read by the back-key listener, so the listener depends
     * on that assignment having run first.
     */
    public WebView webView;
    public Button closeButton;

    public AnnouncementDialogFragment()
    {
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        getArguments();
    }


    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState)
    {
        // The dialog is built by hand with a borderless theme rather than inflated by the
        // fragment, and the title feature is requested before any content is set.
        final Dialog dialog = new Dialog(getActivity(), R.style.NoBorderDialog);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

        View view = getActivity().getLayoutInflater().inflate(R.layout.messagefragment, null, false);
        closeButton = (Button)view.findViewById(R.id.btn_close);
        webView = (WebView)view.findViewById(R.id.web_view);

        TabLayout tabLayout = (TabLayout)view.findViewById(R.id.menubar);
        // The layout carries a tab bar that this dialog does not use, so it is removed from the
        // layout entirely.
        tabLayout.setVisibility(View.GONE);

        getContext();
        // CookieManager is a process-wide singleton, so this clears cookies for every WebView in
        // the app. Removal is asynchronous with no callback, and flush persists the cleared store.
        CookieManager.getInstance().removeAllCookies(null);
        CookieManager.getInstance().flush();

        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setSupportZoom(true);
        settings.setUseWideViewPort(true);
        settings.setGeolocationEnabled(true);
        settings.setDatabaseEnabled(true);
        settings.setDomStorageEnabled(true);
        // A fixed 100 percent text zoom keeps the page's font size independent of the system font
        // scale.
        settings.setTextZoom(100);

        // Passing true also deletes the disk cache, so the page is always fetched fresh.
        webView.clearCache(true);
        webView.clearHistory();

        webView.setWebChromeClient(new InternalWebChromeClient());
        getActivity();
        webView.setWebViewClient(new InternalWebViewClient());
        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view)
            {
                dismiss();
            }
        });

        // The page is loaded only after both clients are attached, so the first page's navigation
        // and alerts already go through them.
        webView.loadUrl("https://portal.example//app/events.do");

        dialog.setContentView(view);
        // A non-cancelable dialog ignores back and outside taps. Only the close button, or a
        // dismiss from code, closes it.
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event)
            {
                // Acting only on ACTION_UP means one press triggers a single goBack rather than
                // one on key-down and another on key-up. Every other key, or a back press with no
                // history, returns false, and since the dialog is non-cancelable that press does
                // nothing.
                if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_UP) {
                    if (webView.canGoBack()) {
                        webView.goBack();
                        return true;
                    }
                }

                return false;
            }
        });

        Window window = dialog.getWindow();
        // Stretches the window to the full screen after the content is set, overriding the theme's
        // default dialog size.
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);

        return dialog;
    }


    @Override
    public void onSaveInstanceState(Bundle outState)
    {
        // Puts a fixed dummy entry into the bundle before the superclass saves its state, so the
        // saved bundle always holds at least one entry.
        outState.putString("WORKAROUND_FOR_BUG_19917_KEY", "WORKAROUND_FOR_BUG_19917_VALUE");
        super.onSaveInstanceState(outState);
    }


    public static class InternalWebViewClient extends WebViewClient
    {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request)
        {
            // Delegates to the string overload, whose default returns false. The WebView therefore
            // loads every followed link itself instead of handing it to another app.
            return super.shouldOverrideUrlLoading(view, request.getUrl().toString());
        }

    }


    public static class InternalWebChromeClient extends WebChromeClient
    {
        @Override
        public boolean onJsAlert(WebView view, String url, String message, JsResult result)
        {
            // confirm() is what lets the page's alert() call return. Returning true marks the
            // alert as handled and suppresses the WebView's own dialog.
            Alert.show(view.getContext(), message);
            result.confirm();
            return true;
        }

    }

}
