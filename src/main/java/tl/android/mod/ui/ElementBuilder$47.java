/*
 * Handles a card click by logging a card-click analytics event, with the element title as label
 * and ElementBuilder.buildCacheKey(menuInfo, uiInfo) as key. It then opens the element through
 * ElementHandler.dispatchElement.
 */
package tl.android.mod.ui;

import android.content.Context;
import android.view.View;

import tl.android.mod.analytics.AnalyticsHelper;
import tl.android.mod.model.Element;
import tl.android.mod.model.MenuInfo;
import tl.android.mod.model.UIInfo;

class ElementBuilder$47 implements View.OnClickListener {
    public final Element val$element;
    public final Context val$context;
    public final MenuInfo val$menuInfo;
    public final UIInfo val$uiInfo;

    public ElementBuilder$47(Context context, Element element, MenuInfo menuInfo, UIInfo uiInfo) {
        this.val$element = element;
        this.val$context = context;
        this.val$menuInfo = menuInfo;
        this.val$uiInfo = uiInfo;
    }

    @Override
    public final void onClick(View view) {
        Context context = this.val$context;
        Element element = this.val$element;
        // Errors from reading the title or logging are printed and swallowed, so the dispatch
        // below still runs.
        try {
            String title = element.getTitle();
            AnalyticsHelper.logEvent(context, "MOD一般事件", ElementBuilder.buildCacheKey(this.val$menuInfo, this.val$uiInfo), "卡片點擊", title);
        } catch (Exception e) {
            e.printStackTrace();
        }

        ElementHandler.dispatchElement(context, element);
    }
}
