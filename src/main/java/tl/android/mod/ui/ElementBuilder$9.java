/*
 * Handles a tap on a content card by logging an analytics event with the card's title and a label
 * built by ElementBuilder.buildEventLabel from the menu and UI info, then handing the element to
 * ElementHandler.dispatchElement for navigation.
 */
package tl.android.mod.ui;

import android.content.Context;
import android.view.View;

import tl.android.mod.analytics.AnalyticsHelper;
import tl.android.mod.model.Element;
import tl.android.mod.model.MenuInfo;
import tl.android.mod.model.UIInfo;

class ElementBuilder$9
        implements View.OnClickListener {
    public final Element element;
    public final Context context;
    public final MenuInfo menuInfo;
    public final UIInfo uiInfo;

    public ElementBuilder$9(Context context, Element element, MenuInfo menuInfo, UIInfo uiInfo) {
        this.element = element;
        this.context = context;
        this.menuInfo = menuInfo;
        this.uiInfo = uiInfo;
    }

    @Override
    public final void onClick(View view) {
        Context context = this.context;
        Element element = this.element;
        String title = element.getTitle();
        try {
            // Any exception from building the label or logging is caught and printed, so a failed
            // analytics call cannot stop the navigation below.
            AnalyticsHelper.logEvent(context, "MOD一般事件", ElementBuilder.buildEventLabel(menuInfo, uiInfo), "卡片點擊", title);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // This runs after the logging attempt whether or not it succeeded.
        ElementHandler.dispatchElement(context, element);
    }
}
