/*
 * Handles a card click by logging a card-click analytics event keyed by
 * ElementBuilder.buildCacheKey(menuInfo, uiInfo), then routing the element. Ordinary elements go
 * to ElementHandler.dispatchElement; elements whose live or VOD type is "vr" go to the listener
 * instead.
 */
package tl.android.mod.ui;

import android.content.Context;
import android.view.View;

import tl.android.mod.analytics.AnalyticsHelper;
import tl.android.mod.model.Element;
import tl.android.mod.model.MenuInfo;
import tl.android.mod.model.UIInfo;

class ElementBuilder$4 implements View.OnClickListener {
    public final Element val$element;
    public final Context val$context;
    public final MenuInfo val$menuInfo;
    public final UIInfo val$uiInfo;
    public final ElementBuilder.OnItemClickListener val$listener;

    public ElementBuilder$4(Element element, Context context, MenuInfo menuInfo, UIInfo uiInfo, ElementBuilder.OnItemClickListener listener) {
        this.val$element = element;
        this.val$context = context;
        this.val$menuInfo = menuInfo;
        this.val$uiInfo = uiInfo;
        this.val$listener = listener;
    }

    @Override
    public final void onClick(View view) {
        Context context = this.val$context;
        Element element = this.val$element;
        // Logging comes first, and its failures are printed and swallowed so they never stop the
        // routing below.
        try {
            String title = element.getTitle();
            AnalyticsHelper.logEvent(context, "MOD一般事件", ElementBuilder.buildCacheKey(this.val$menuInfo, this.val$uiInfo), "卡片點擊", title);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // equals is called on both getLiveType and getVodType, so neither may return null here.
        // Example: live type "vr" with VOD type "" takes the listener branch.
        if (!element.getLiveType().equals("vr") && !element.getVodType().equals("vr")) {
            ElementHandler.dispatchElement(context, element);
        } else {
            // This branch needs a non-null listener, since it is called without a check.
            this.val$listener.onItemClick(element);
        }
    }
}
