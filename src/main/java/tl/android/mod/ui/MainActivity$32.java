/*
 * Listener that refreshes the activity's content whenever it receives a non-null value. When a
 * content id was given, it first logs an analytics event carrying the name of the menu under
 * currentMenuKey.
 */
package tl.android.mod.ui;

import android.text.TextUtils;

import java.util.LinkedHashMap;

import tl.android.mod.analytics.AnalyticsHelper;
import tl.android.mod.model.MenuInfo;
import tl.android.mod.util.OnNextListener;

class MainActivity$32 implements OnNextListener {

    public final MainActivity activity;
    public final String contentId;

    public MainActivity$32(MainActivity mainActivity, String contentId) {
        this.activity = mainActivity;
        this.contentId = contentId;
    }

    @Override
    public final void onNext(Object obj) {
        if (obj != null) {
            boolean isEmpty = TextUtils.isEmpty(this.contentId);
            MainActivity mainActivity = this.activity;
            if (!isEmpty) {
                LinkedHashMap menuInfos = MainActivity.menuInfos;
                // The event needs a non-empty content id and a current menu key present in
                // menuInfos; the refresh below runs for every non-null value either way.
                if (menuInfos.size() > 0 && menuInfos.containsKey(mainActivity.currentMenuKey)) {
                    MenuInfo info = (MenuInfo) menuInfos.get(mainActivity.currentMenuKey);
                    AnalyticsHelper.logEvent(mainActivity.activity, "MOD\u4e00\u822c\u4e8b\u4ef6", "\u8a02\u95b1",
                            "\u8cfc\u8cb7\u8a02\u95b1", info.getName());
                }
            }
            mainActivity.refreshContent(true);
        }
    }
}
