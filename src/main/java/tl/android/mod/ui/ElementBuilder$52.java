/*
 * Item-click listener for an element list. A click on an Element item logs a card-click event
 * keyed by ElementBuilder.buildCacheKey(menuInfo, uiInfo), then opens the element through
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

class ElementBuilder$52 implements ItemAdapter.OnItemClickListener {
    public final Context val$context;
    public final MenuInfo val$menuInfo;
    public final UIInfo val$uiInfo;

    public ElementBuilder$52(Context context, MenuInfo menuInfo, UIInfo uiInfo) {
        this.val$context = context;
        this.val$menuInfo = menuInfo;
        this.val$uiInfo = uiInfo;
    }

    @Override
    public final void onItemClick(Parcelable parcelable) {
        Context context = this.val$context;
        Objects.toString(parcelable);
        // Any other Parcelable is ignored, and so is null, because instanceof is false for null.
        if (parcelable instanceof Element) {
            Element element = (Element) parcelable;
            // Failures while reading the title or logging are printed and swallowed, so the
            // dispatch below still happens.
            try {
                String title = element.getTitle();
                AnalyticsHelper.logEvent(context, "MOD一般事件", ElementBuilder.buildCacheKey(this.val$menuInfo, this.val$uiInfo), "卡片點擊", title);
            } catch (Exception e) {
                e.printStackTrace();
            }
            ElementHandler.dispatchElement(context, element);
        }
    }
}
