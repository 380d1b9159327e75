/*
 * Logs an analytics event when the other-settings screen reports a selection. "home_page" and
 * "phone" each log a fixed event with its own label; any other value logs nothing.
 */
package tl.android.mod.ui;

import tl.android.mod.analytics.AnalyticsHelper;
import tl.android.mod.menu.ui.OtherSettingActivity;

class MainActivity$20 implements OtherSettingActivity.OnSelectListener {
    public final MainActivity mainActivity;

    public MainActivity$20(MainActivity mainActivity) {
        this.mainActivity = mainActivity;
    }

    @Override // tl.android.mod.menu.ui.OtherSettingActivity.OnSelectListener
    public final void setup(String setting) {
        // Calling equals on the constant means a null setting falls through without throwing.
        if ("home_page".equals(setting)) {
            AnalyticsHelper.logEvent(this.mainActivity.activity, "MOD\u4e00\u822c\u4e8b\u4ef6", "\u529f\u80fd\u4f7f\u7528",
                    "\u529f\u80fd\u9ede\u64ca", "\u8a2d\u5b9a\u6211\u7684\u9996\u9801");
        } else if ("phone".equals(setting)) {
            AnalyticsHelper.logEvent(this.mainActivity.activity, "MOD\u4e00\u822c\u4e8b\u4ef6", "\u529f\u80fd\u4f7f\u7528",
                    "\u529f\u80fd\u9ede\u64ca", "\u8a2d\u5b9a\u806f\u7d61\u624b\u6a5f\u865f\u78bc");
        }
    }
}
