/*
 * Item-click listener for Element items. It logs a card-click event whose label joins the title,
 * subtitle and description text with "|", then dispatches the element through
 * ElementHandler.dispatchElement.
 */
package tl.android.mod.ui;

import android.content.Context;
import android.os.Parcelable;

import java.util.Objects;

import tl.android.mod.analytics.AnalyticsHelper;
import tl.android.mod.model.Element;
import tl.android.mod.model.MenuInfo;
import tl.android.mod.model.UIInfo;

class ElementBuilder$7 implements ItemAdapter.OnItemClickListener {
    public final Context val$context;
    public final MenuInfo val$menuInfo;
    public final UIInfo val$uiInfo;

    public ElementBuilder$7(Context context, MenuInfo menuInfo, UIInfo uiInfo) {
        this.val$context = context;
        this.val$menuInfo = menuInfo;
        this.val$uiInfo = uiInfo;
    }

    @Override
    public final void onItemClick(Parcelable parcelable) {
        Context context = this.val$context;
        Objects.toString(parcelable);
        // Other Parcelable types, and null, skip both the logging and the dispatch.
        if (parcelable instanceof Element) {
            Element element = (Element) parcelable;
            try {
                // Example: title "News", subtitle "Live" and description "8pm" give
                // "News|Live|8pm"; a null part appears as "null" through string concatenation.
                String label = element.getTitle() + "|" + element.getSubTitle() + "|" + element.getDescText();
                AnalyticsHelper.logEvent(context, "MOD一般事件", ElementBuilder.buildCacheKey(this.val$menuInfo, this.val$uiInfo), "卡片點擊",
                        label);
            } catch (Exception e) {
                // Logging failures are printed only, so the element is still dispatched after a
                // bad event.
                e.printStackTrace();
            }
            ElementHandler.dispatchElement(context, element);
        }

    }
}
