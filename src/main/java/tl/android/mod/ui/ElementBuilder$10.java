/*
 * Handles a card click from an ItemAdapter. When the clicked data is an Element, it logs an
 * analytics event keyed by ElementBuilder.buildCacheKey(menuInfo, uiInfo), using the element title
 * as the note. It then hands the element to ElementHandler.dispatchElement with the stored
 * context. Data that is not an Element, including null, is ignored.
 */
package tl.android.mod.ui;

import android.content.Context;
import android.os.Parcelable;

import java.util.Objects;

import tl.android.mod.analytics.AnalyticsHelper;
import tl.android.mod.model.Element;
import tl.android.mod.model.MenuInfo;
import tl.android.mod.model.UIInfo;

class ElementBuilder$10 implements ItemAdapter.OnItemClickListener {
  public final Context context;
  public final MenuInfo menuInfo;
  public final UIInfo uiInfo;

  public ElementBuilder$10(Context context, MenuInfo menuInfo, UIInfo uiInfo) {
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
      // A failure while reading the title or logging is printed and swallowed, so the dispatch
      // below still runs.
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
}
