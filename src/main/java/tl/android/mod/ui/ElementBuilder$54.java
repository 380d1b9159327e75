/*
 * Item-click listener for clicks on Element items. It first logs a card-click analytics event with
 * the element title, keyed by ElementBuilder.buildCacheKey(menuInfo, uiInfo), then opens the
 * element through ElementHandler.dispatchElement.
 */
package tl.android.mod.ui;

import android.content.Context;
import android.os.Parcelable;

import java.util.Objects;

import tl.android.mod.analytics.AnalyticsHelper;
import tl.android.mod.model.Element;
import tl.android.mod.model.MenuInfo;
import tl.android.mod.model.UIInfo;

class ElementBuilder$54 implements ItemAdapter.OnItemClickListener {
    public final Context val$context;
    public final MenuInfo val$menuInfo;
    public final UIInfo val$uiInfo;

    public ElementBuilder$54(Context context, MenuInfo menuInfo, UIInfo uiInfo) {
        this.val$context = context;
        this.val$menuInfo = menuInfo;
        this.val$uiInfo = uiInfo;
    }

    @Override
    public final void onItemClick(Parcelable parcelable) {
        Context context = this.val$context;
        Objects.toString(parcelable);
        // Any other Parcelable type, and null, skips both the logging and the dispatch.
        if (parcelable instanceof Element) {
            Element element = (Element) parcelable;
            // Errors from the title or from logging are printed and swallowed, so they cannot stop
            // the dispatch.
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
