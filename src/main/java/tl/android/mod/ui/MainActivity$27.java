/*
 * RxJava action that returns the app to a logged-out state. It turns off guest mode, clears the
 * user and authorized products and logs out through AccountManager. It then resets the tab icons
 * and refreshes content with false. No step is guarded, so an exception reaches the caller.
 */
package tl.android.mod.ui;

import io.reactivex.functions.Action;

import tl.android.mod.App;
import tl.android.mod.util.AccountManager;

class MainActivity$27 implements Action {
    public final MainActivity mainActivity;

    public MainActivity$27(MainActivity mainActivity) {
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
        mainActivity.refreshContent(false);
    }
}
