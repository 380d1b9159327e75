/*
 * Shows a full-screen dialog whose WebView loads a vote page for the current session and for the
 * vote ID passed in the fragment arguments. onCreate reads the vote ID. onCreateDialog then clears
 * cookies, cache and history, configures the WebView, loads the page and builds the dialog. Back
 * steps through page history but, with the dialog set non-cancelable, does not close it; the close
 * button dismisses it. Two nested clients accept JavaScript alerts and pass URL loading to the
 * base WebViewClient.
 */
package tl.android.mod.ui;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.webkit.CookieManager;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

import tl.android.mod.OttService;
import tl.android.mod.R;
import tl.android.mod.util.AccountManager;

public class VoteDialogFragment extends DialogFragment {
  public Button closeButton;
  
  /**
   * Empty when the arguments lack a vote ID and null when there are no arguments; either way it is
   * appended to the URL unchanged.
   */
  public String voteId;
  
  public WebView webView;
  
  @Override
  public final void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    if (getArguments() != null)
      this.voteId = getArguments().getString("vote_id", ""); 
  }
  
  @Override
  @SuppressLint({"SetJavaScriptEnabled"})
  @NonNull
  public final Dialog onCreateDialog(Bundle savedInstanceState) {
    FragmentActivity activity = getActivity();
    // Uses the NoBorderDialog style with no title; the window is later stretched to fill the
    // parent in both directions.
    Dialog dialog = new Dialog(activity, R.style.NoBorderDialog);
    dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
    View view = getActivity().getLayoutInflater().inflate(R.layout.dialog_vote_fragment, null, false);
    this.closeButton = (Button) view.findViewById(R.id.btn_close);
    this.webView = (WebView) view.findViewById(R.id.web_view);
    getContext();
    // Start every vote page without a previous session's cookies
    CookieManager.getInstance().removeAllCookies(null);
    // flush writes the cookie removal to persistent storage.
    CookieManager.getInstance().flush();
    WebSettings settings = this.webView.getSettings();
    settings.setJavaScriptEnabled(true);
    settings.setSupportZoom(true);
    settings.setUseWideViewPort(true);
    settings.setGeolocationEnabled(true);
    settings.setDatabaseEnabled(true);
    settings.setDomStorageEnabled(true);
    // Fixes text zoom at 100 percent so the system font scale does not resize the page text.
    settings.setTextZoom(100);
    // Cache and history are cleared each time the dialog is built, so Back cannot return to pages
    // from an earlier vote.
    this.webView.clearCache(true);
    this.webView.clearHistory();
    this.webView.setWebChromeClient(new InternalWebChromeClient());
    getActivity();
    this.webView.setWebViewClient(new InternalWebViewClient());
    this.closeButton.setOnClickListener(new View.OnClickListener() {
          @Override
          public void onClick(View clickedView) {
            dismiss();
          }
        });
    String sessionId = AccountManager.getSessionId(getContext());
    String serviceUrl = OttService.serviceUrl;
    // Session ID and vote ID are appended without URL encoding.
    this.webView.loadUrl("https://vote.example/modweb/app/voteList.do?sessionId=" + sessionId + "&voteId=" + this.voteId);
    dialog.setContentView(view);
    // With cancel disabled, neither Back nor a touch outside dismisses the dialog.
    dialog.setCancelable(false);
    dialog.setCanceledOnTouchOutside(false);
    dialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
          @Override
          public boolean onKey(DialogInterface dialogInterface, int keyCode, KeyEvent event) {
            // Back navigates inside the web page while it has history
            if (keyCode == KeyEvent.KEYCODE_BACK) {
              // While history exists, both key-down and key-up are consumed, but goBack runs only
              // on key-up, so one press steps back exactly one page.
              if (webView.canGoBack()) {
                if (event.getAction() == KeyEvent.ACTION_UP)
                  webView.goBack(); 
                return true;
              } 
            } 
            // Without history, Back goes to the dialog, which stays open because it is
            // non-cancelable.
            return false;
          }
        });
    dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
    return dialog;
  }
  
  @Override
  public final void onSaveInstanceState(@NonNull Bundle outState) {
    // Adds a fixed entry so the saved state bundle always holds at least one entry when it reaches
    // the superclass.
    outState.putString("WORKAROUND_FOR_BUG_19917_KEY", "WORKAROUND_FOR_BUG_19917_VALUE");
    super.onSaveInstanceState(outState);
  }
  
  public static class InternalWebChromeClient extends WebChromeClient {
    @Override
    public final boolean onJsAlert(WebView view, String url, String message, JsResult result) {
      // Confirms each alert at once without displaying it; returning true tells the WebView that
      // the alert has been handled.
      result.confirm();
      return true;
    }
  }
  
  public static class InternalWebViewClient extends WebViewClient {
    @Override
    public final boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
      // Forwards to the base class's string-URL overload, so request-based loads are decided the
      // same way as URL-string loads.
      return super.shouldOverrideUrlLoading(view, request.getUrl().toString());
    }
  }
}
