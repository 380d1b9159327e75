/*
 * RxJava action that logs the user out fully. It turns off guest mode, empties both product
 * collections and calls AccountManager.logout. It then resets the tab icons, refreshes content
 * with true and records an analytics event.
 */
package tl.android.mod.ui;

import io.reactivex.functions.Action;

import tl.android.mod.App;
import tl.android.mod.analytics.AnalyticsHelper;
import tl.android.mod.util.AccountManager;

class MainActivity$26 implements Action {
    public final MainActivity mainActivity;

    public MainActivity$26(MainActivity mainActivity) {
        this.mainActivity = mainActivity;
    }

    @Override // io.reactivex.functions.Action
    public final void run() {
        MainActivity mainActivity = this.mainActivity;
        mainActivity.guestMode = false;
        App.userProducts.clear();
        MainActivity.authorizedProducts.clear();
        AccountManager.logout(mainActivity.activity);
        mainActivity.resetTabIcons();
        mainActivity.refreshContent(true);
        // Only the analytics call is guarded, so its failure cannot undo the logout above; an
        // exception in an earlier step still propagates to the caller.
        try {
            AnalyticsHelper.logEvent(mainActivity.activity, "ModApp\u767b\u5165\u767b\u51fa\u4e8b\u4ef6", "_", "\u624b\u52d5\u767b\u51fa",
                    "\u5207\u63db\u5e33\u865f");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
