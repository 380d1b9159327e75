/*
 * Handles a card click by logging a "Content_Click_Event", then dispatching the element through
 * ElementHandler.dispatchElement. The event key puts the menu id, or the UI info's more id when
 * there is no menu, in front of the cache key.
 */
package tl.android.mod.ui;

import android.content.Context;
import android.view.View;

import tl.android.mod.analytics.AnalyticsHelper;
import tl.android.mod.model.Element;
import tl.android.mod.model.MenuInfo;
import tl.android.mod.model.UIInfo;

class ElementBuilder$42 implements View.OnClickListener {
    public final Element val$element;
    public final MenuInfo val$menuInfo;
    public final UIInfo val$uiInfo;
    public final Context val$context;

    public ElementBuilder$42(Context context, Element element, MenuInfo menuInfo, UIInfo uiInfo) {
        this.val$element = element;
        this.val$menuInfo = menuInfo;
        this.val$uiInfo = uiInfo;
        this.val$context = context;
    }

    @Override
    public final void onClick(View view) {
        Context context = this.val$context;
        Element element = this.val$element;
        try {
            String title = element.getTitle();
            UIInfo uiInfo = this.val$uiInfo;
            MenuInfo menuInfo = this.val$menuInfo;
            // Example: with a null menuInfo and a uiInfo whose more id is "abc", the key is "abc/"
            // followed by buildCacheKey(null, uiInfo). If both are null, the exception is caught
            // below and dispatch still runs.
            AnalyticsHelper.logEvent(context, "Content_Click_Event",
                    (menuInfo != null ? menuInfo.getMenuId() : uiInfo.getMoreId()) + "/" + ElementBuilder.buildCacheKey(menuInfo, uiInfo),
                    "卡片點擊", title);
        } catch (Exception e) {
            e.printStackTrace();
        }

        ElementHandler.dispatchElement(context, element);
    }
}
