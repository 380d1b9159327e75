/*
 * Handles a card click by logging a card-click analytics event keyed by
 * ElementBuilder.buildCacheKey, then passing the element to the first listener in the captured
 * array. It never dispatches the element itself, so opening it is left to that listener.
 */
package tl.android.mod.ui;

import android.content.Context;
import android.view.View;

import tl.android.mod.analytics.AnalyticsHelper;
import tl.android.mod.model.Element;
import tl.android.mod.model.MenuInfo;
import tl.android.mod.model.UIInfo;

class ElementBuilder$43 implements View.OnClickListener {
    public final Element val$element;
    public final Context val$context;
    public final MenuInfo val$menuInfo;
    public final UIInfo val$uiInfo;
    public final ElementBuilder.OnItemClickListener[] val$listeners;

    public ElementBuilder$43(Element element, Context context, MenuInfo menuInfo, UIInfo uiInfo, ElementBuilder.OnItemClickListener[] listeners) {
        this.val$element = element;
        this.val$context = context;
        this.val$menuInfo = menuInfo;
        this.val$uiInfo = uiInfo;
        this.val$listeners = listeners;
    }

    @Override
    public final void onClick(View view) {
        Element element = this.val$element;
        // The title is read inside the try, so a failure there only skips logging and the listener
        // is still called.
        try {
            String title = element.getTitle();
            AnalyticsHelper.logEvent(this.val$context, "MOD一般事件", ElementBuilder.buildCacheKey(this.val$menuInfo, this.val$uiInfo), "卡片點擊", title);
        } catch (Exception e) {
            e.printStackTrace();
        }

        ElementBuilder.OnItemClickListener[] listeners = this.val$listeners;
        if (listeners != null) {
            // Only slot 0 is used; a non-null array must hold at least one entry, because the
            // length is not checked.
            ElementBuilder.OnItemClickListener listener = listeners[0];
            if (listener != null) {
                listener.onItemClick(element);
            }
        }
    }
}
