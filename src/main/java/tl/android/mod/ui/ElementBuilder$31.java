/*
 * Click handler for one fixed Element card. It logs a card-click analytics event keyed by
 * buildCacheKey(menuInfo, uiInfo) with the element title as note, then dispatches the element
 * through ElementHandler with the stored context.
 */
package tl.android.mod.ui;

import android.content.Context;
import android.view.View;

import tl.android.mod.analytics.AnalyticsHelper;
import tl.android.mod.model.Element;
import tl.android.mod.model.MenuInfo;
import tl.android.mod.model.UIInfo;

class ElementBuilder$31 implements View.OnClickListener {
  public final Element element;
  public final Context context;
  public final MenuInfo menuInfo;
  public final UIInfo uiInfo;

  public ElementBuilder$31(Context context, Element element, MenuInfo menuInfo, UIInfo uiInfo) {
    this.element = element;
    this.context = context;
    this.menuInfo = menuInfo;
    this.uiInfo = uiInfo;
  }

  @Override
  public final void onClick(View v) {
    Context ctx = context;
    Element sel = element;
    // A logging failure is printed and swallowed, so the dispatch below still happens.
    try {
      String note = sel.getTitle();
      AnalyticsHelper.logEvent(ctx, "MOD一般事件", ElementBuilder.buildCacheKey(menuInfo, uiInfo), "卡片點擊", note);
    }
    catch (Exception e) {
      e.printStackTrace();
    }
    ElementHandler.dispatchElement(ctx, sel);
  }
}
