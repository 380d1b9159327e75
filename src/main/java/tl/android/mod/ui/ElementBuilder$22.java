/*
 * Click handler for one fixed Element card. It logs a card-click analytics event under the key
 * from buildCacheKey(menuInfo, uiInfo), then passes the element to ElementHandler.dispatchElement
 * with the stored context. The clicked View itself is not used.
 */
package tl.android.mod.ui;

import android.content.Context;
import android.view.View;

import tl.android.mod.analytics.AnalyticsHelper;
import tl.android.mod.model.Element;
import tl.android.mod.model.MenuInfo;
import tl.android.mod.model.Program;
import tl.android.mod.model.UIInfo;

class ElementBuilder$22 implements View.OnClickListener {
  public final Element element;
  public final Context context;
  public final MenuInfo menuInfo;
  public final UIInfo uiInfo;

  public ElementBuilder$22(Context context, Element element, MenuInfo menuInfo, UIInfo uiInfo) {
    this.element = element;
    this.context = context;
    this.menuInfo = menuInfo;
    this.uiInfo = uiInfo;
  }

  @Override
  public final void onClick(View v) {
    Element sel = element;
    Program clickedProgram = sel.getCurrentProgram();
    Context ctx = context;
    // Errors while building the note or logging are printed and swallowed, so dispatch still runs.
    try {
      String note = sel.getTitle();
      // The note is the title, extended with the current program's name when there is one: title
      // "Ch 5" and program "News" give "Ch 5|News". With no current program, the note is just the
      // title.
      if (clickedProgram != null) note += ("|" + clickedProgram.getName());
      AnalyticsHelper.logEvent(ctx, "MOD一般事件", ElementBuilder.buildCacheKey(menuInfo, uiInfo), "卡片點擊", note);
    }
    catch (Exception e) {
      e.printStackTrace();
    }
    ElementHandler.dispatchElement(ctx, sel);
  }
}
