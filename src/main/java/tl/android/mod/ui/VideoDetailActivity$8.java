/*
 * Handles the result of a request for a content's playback URL on the video detail screen. A
 * successful response either shows a device-binding message or opens the player. A failed one maps
 * its error code to a login, purchase or device dialog. The subscriber keeps the activity, the
 * requested content and the session ID from construction, and reads further state (the VOD detail,
 * the playback text, the host activity) from the activity when a result arrives. onError hands the
 * throwable to the superclass before choosing any dialog.
 */
package tl.android.mod.ui;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.google.gson.Gson;

import java.util.Iterator;
import java.util.List;

import tl.android.mod.analytics.AnalyticsHelper;
import tl.android.mod.exception.ResponseException;
import tl.android.mod.model.Content;
import tl.android.mod.model.ContentUrl;
import tl.android.mod.model.HollyInfo;
import tl.android.mod.model.OttResponse;
import tl.android.mod.model.Product;
import tl.android.mod.menu.util.Prefs;
import tl.android.mod.menu.util.RxHelper;

/**
 * One subscriber is created per request; both callbacks read the three fields fixed at
 * construction.
 */
class VideoDetailActivity$8 extends RxHelper.ProgressDisposableSubscriber<ContentUrl> {
  public final VideoDetailActivity activity;
  public final Content content;
  public final String sessionId;
  
  public VideoDetailActivity$8(VideoDetailActivity activity, View host, Content content, String sessionId) {
    // Passes the host view, a request label and the full set of response codes to the
    // progress-aware base subscriber.
    super(host, "getContentURL", OttResponse.Code.allCodes);
    this.activity = activity;
    this.content = content;
    this.sessionId = sessionId;
  }
  
  @Override
  public final void onError(Throwable throwable) {
    // The superclass runs first, so its handling happens before any dialog chosen below.
    super.onError(throwable);
    try {
      // A code in the error set ends handling here: a login prompt appears only when no session ID
      // was supplied, and otherwise nothing more is shown. If the throwable is not a
      // ResponseException the cast throws, the catch below prints the trace, and no dialog
      // appears.
      if (OttResponse.Code.errorCodes.contains(((ResponseException)throwable).errorCode)) {
        if (TextUtils.isEmpty(this.sessionId)) {
          this.activity.showLoginDialog(new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {}
              });
        }
        return;
      } 
      // A code in the warning set leads to purchase: without a session the user is asked to log
      // in, and with one the purchase flow below runs.
      if (OttResponse.Code.warningCodes.contains(((ResponseException)throwable).errorCode)) {
        if (TextUtils.isEmpty(this.sessionId)) {
          this.activity.showLoginDialog(new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {}
              });
          return;
        } 
        // Joins the related products' IDs with commas and no trailing separator, so IDs A, B, C
        // become "A,B,C"; a null list leaves the builder empty.
        int i = 0;
        List<Product> list = this.content.getRelativeProducts();
        StringBuilder stringBuilder = new StringBuilder();
        if (list != null) {
          Iterator<Product> iterator = list.iterator();
          while (iterator.hasNext()) {
            Product product = iterator.next();
            if (i > 0)
              stringBuilder.append(","); 
            stringBuilder.append(product.getProductId());
            i++;
          } 
        } 
        AnalyticsHelper.logEvent(this.activity.mActivity, "MOD一般事件", this.activity.getPageName(), "VOD導購", this.content.getContentTitle());
        // Purchase type "1" opens the full purchase dialog with the content's product, the joined
        // related products, the content ID and the VOD detail ID; any other type only shows a
        // hint. equals is called on the purchase type itself, so it must not be null.
        if (this.activity.mVod.getDetail().getPurchaseType().equals("1")) {
          this.activity.showPurchaseDialog(this.content.getProductId(), stringBuilder.toString(), this.content.getContentId(), this.activity.mVod.getDetail().getId(), new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {}
              });
        } else {
          this.activity.showPurchaseHintDialog(new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {}
              });
        } 
      } else if ("7".equals(((ResponseException)throwable).errorCode)) {
        // Codes 7 and 8 are tested only after the error and warning sets, so they take effect only
        // when neither set contains them.
        this.activity.showMessageDialog("您的裝置尚未綁定\n好萊塢影片裝置", "綁定成功後，可用此裝置觀看本片\n30天後可至MOD平台進行裝置更換", new DialogInterface.OnClickListener() {
              public void onClick(DialogInterface dialog, int which) {}
            });
      } else if ("8".equals(((ResponseException)throwable).errorCode)) {
        // Passing null leaves this dialog with no click listener from this subscriber.
        this.activity.showMessageDialog("您已授權其他裝置\n無法觀看本片", "如欲修改收視裝置\n請至MOD遙控器輸入960\n>管理多螢裝置 變更", null);
      } 
    } catch (Exception exception) {
      exception.printStackTrace();
    } 
  }
  
  @Override
  public final void onNext(ContentUrl response) {
    ContentUrl contentUrl = response;
    // equals is called on the response's return code, so a null code throws here. Codes 8 and 7
    // show the title and message carried in the response's HollyInfo instead of starting playback.
    if (contentUrl.getReturnCode().equals("8")) {
      HollyInfo hollyInfo = contentUrl.hollyInfo;
      this.activity.showMessageDialog(hollyInfo.titleText, hollyInfo.messageText, null);
    } else if (contentUrl.getReturnCode().equals("7")) {
      HollyInfo hollyInfo = contentUrl.hollyInfo;
      this.activity.showMessageDialog(hollyInfo.titleText, hollyInfo.messageText, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {}
          });
    } else {
      // Any other return code starts playback: the event is logged, the current VOD is stored as
      // JSON under the "vod" preference, and PlayerActivity is launched.
      String playbackText = this.activity.mPlaybackText.getText().toString();
      AnalyticsHelper.logEvent(this.activity.mActivity, "影片詳細頁事件", this.activity.mVod.getDetail().getId() + "/" + this.activity.mVod.getDetail().getTitle(), playbackText, this.activity.mVod.getDetail().getDisplayName());
      // Stored before the player starts, so the saved VOD is the one being played.
      Prefs.set(this.activity.mActivity, "vod", (new Gson()).toJson(this.activity.mVod));
      String productId = this.activity.getProductId();
      String categoryStyle = this.activity.getCategoryStyle();
      Intent intent = new Intent(this.activity.mActivity, PlayerActivity.class);
      Bundle bundle = new Bundle();
      // All extras sit in one nested bundle under the key "bundle", so the player has to read them
      // from there.
      bundle.putParcelable("content", this.content);
      bundle.putParcelable("content_url", contentUrl);
      bundle.putString("category_style", categoryStyle);
      bundle.putString("product_id", productId);
      intent.putExtra("bundle", bundle);
      this.activity.startActivity(intent);
    } 
  }
}
