/*
 * Handles a tap on a card in the category grid. It logs an analytics event and then passes the
 * tapped Element to ElementHandler.dispatchElement. The event label is the menu name, or, when
 * there is no menu, the CategoryActivity title override if it is not empty. The label is joined
 * with the UI type by '|'. Any exception is caught, so a tap never crashes the screen.
 */
package tl.android.mod.ui;

import android.content.Context;
import android.os.Parcelable;

import androidx.fragment.app.FragmentActivity;

import tl.android.mod.analytics.AnalyticsHelper;
import tl.android.mod.model.Element;
import tl.android.mod.model.MenuInfo;
import tl.android.mod.model.UIInfo;

class type19getmore_Category2Fragment$5 implements ItemAdapter.OnItemClickListener {
    public final Context context;
    public final MenuInfo menuInfo;
    public final UIInfo uiInfo;

    public type19getmore_Category2Fragment$5(FragmentActivity activity, MenuInfo menuInfo, UIInfo uiInfo) {
        context = activity;
        this.menuInfo = menuInfo;
        this.uiInfo = uiInfo;
    }

    @Override
    public final void onItemClick(Parcelable parcelable) {
        try {
            // Items that are not Element instances are ignored without logging anything.
            if (parcelable instanceof Element) {
                Element element = (Element) parcelable;
                String title = element.getTitle();
                UIInfo uiInfo = this.uiInfo;
                // Example: a menu named "Movies" with UI type 19 gives the label "Movies|19". With
                // no menu and the override "Drama", the label is "Drama|19".
                String label = this.menuInfo != null ? this.menuInfo.getName() : "";
                if (this.menuInfo == null && !CategoryActivity.titleOverride.equals("")) {
                    label = CategoryActivity.titleOverride;
                }

                AnalyticsHelper.logEvent(this.context, "MOD一般事件", label + "|" + uiInfo.getType(), "卡片點擊", title);
                ElementHandler.dispatchElement(this.context, element);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }
}
