/*
 * Handles an adapter card click. For Element data it logs a card-click analytics event keyed by
 * buildCacheKey(menuInfo, uiInfo), then dispatches the element through ElementHandler. Other data,
 * including null, is ignored.
 */
package tl.android.mod.ui;

import android.content.Context;
import android.os.Parcelable;

import java.util.Objects;

import tl.android.mod.analytics.AnalyticsHelper;
import tl.android.mod.model.Element;
import tl.android.mod.model.MenuInfo;
import tl.android.mod.model.UIInfo;

class ElementBuilder$20 implements ItemAdapter.OnItemClickListener {
  public final Context context;
  public final MenuInfo menuInfo;
  public final UIInfo uiInfo;

  public ElementBuilder$20(Context context, MenuInfo menuInfo, UIInfo uiInfo) {
    this.context = context;
    this.menuInfo = menuInfo;
    this.uiInfo = uiInfo;
  }

  @Override
  public final void onItemClick(Parcelable data) {
    Context ctx = context;
    Objects.toString(data);
    if (data instanceof Element) {
      Element sel = (Element) data;
      // An error while building the note or logging is printed and swallowed, so dispatch still
      // happens.
      try {
        // The note joins product name and title with a pipe: name "News" and title "Evening" give
        // "News|Evening", and a null part appears as "null".
        String note = (sel.getProductName() + "|" + sel.getTitle());
        AnalyticsHelper.logEvent(ctx, "MOD一般事件", ElementBuilder.buildCacheKey(menuInfo, uiInfo), "卡片點擊", note);
      }
      catch (Exception e) {
        e.printStackTrace();
      }
      ElementHandler.dispatchElement(ctx, sel);
    }
  }
}
