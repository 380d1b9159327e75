/*
 * Handles an adapter card click for Element data. It logs a card-click analytics event under
 * buildCacheKey(menuInfo, uiInfo) with the title as note. It then hands VR content to the wrapped
 * listener and dispatches everything else through ElementHandler. Data that is not an Element is
 * ignored.
 */
package tl.android.mod.ui;

import android.content.Context;
import android.os.Parcelable;

import tl.android.mod.analytics.AnalyticsHelper;
import tl.android.mod.model.Element;
import tl.android.mod.model.MenuInfo;
import tl.android.mod.model.UIInfo;

class ElementBuilder$3 implements ItemAdapter.OnItemClickListener {
  public final Context context;
  public final MenuInfo menuInfo;
  public final UIInfo uiInfo;
  public final ElementBuilder.OnItemClickListener listener;

  public ElementBuilder$3(Context context, MenuInfo menuInfo, UIInfo uiInfo, ElementBuilder.OnItemClickListener listener) {
    this.context = context;
    this.menuInfo = menuInfo;
    this.uiInfo = uiInfo;
    this.listener = listener;
  }

  @Override
  public final void onItemClick(Parcelable data) {
    Context ctx = context;
    if (data instanceof Element) {
      Element sel = (Element) data;
      // Logging errors are printed and swallowed, so the routing below always runs.
      try {
        String note = sel.getTitle();
        AnalyticsHelper.logEvent(ctx, "MOD一般事件", ElementBuilder.buildCacheKey(menuInfo, uiInfo), "卡片點擊", note);
      }
      catch (Exception e) {
        e.printStackTrace();
      }
      // VR content is handed to the listener instead of the default handler
      if (sel.getLiveType().equals("vr") || sel.getVodType().equals("vr")) {
        // The listener is not null-checked, so it must be supplied whenever an element with live
        // or vod type "vr" can be clicked. Both type getters must return non-null.
        listener.onItemClick(sel);
      } else {
        ElementHandler.dispatchElement(ctx, sel);
      }
    }
  }
}
