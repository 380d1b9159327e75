package tl.android.mod.ui;

import android.content.Context;
import android.os.Parcelable;

import androidx.fragment.app.FragmentActivity;

import tl.android.mod.analytics.AnalyticsHelper;
import tl.android.mod.model.Element;
import tl.android.mod.model.MenuInfo;
import tl.android.mod.model.UIInfo;

/**
 * Grid item click handler: logs a card-click analytics event, then dispatches the element. Items
 * that are not Element are ignored.
 */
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
        Context context1 = this.context;
        try {
            if (parcelable instanceof Element) {
                Element element = (Element) parcelable;
                String title = element.getTitle();
                MenuInfo menuInfo1 = this.menuInfo;
                UIInfo uiInfo = this.uiInfo;
                // The label is the menu name. With no menuInfo, a non-empty
                // CategoryActivity.titleOverride is used, otherwise "". For example, override "X"
                // and type T give "X|T".
                String title2 = menuInfo1 != null ? menuInfo1.getName() : "";
                if (menuInfo1 == null && !CategoryActivity.titleOverride.equals("")) {
                    title2 = CategoryActivity.titleOverride;
                }

                AnalyticsHelper.logEvent(context1, "MOD一般事件", title2 + "|" + uiInfo.getType(), "卡片點擊", title);
                ElementHandler.dispatchElement(context1, element);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }
}
