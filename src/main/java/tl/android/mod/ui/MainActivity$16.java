/*
 * Runnable that refreshes the side-menu adapter; any exception is printed and dropped instead of
 * leaving run.
 */
package tl.android.mod.ui;

import tl.android.mod.App;
import tl.android.mod.util.AccountManager;

/**
 * Runnable that resets the activity to a logged-out state. It turns off guest mode, empties the
 * user and authorized product collections, logs out through AccountManager, resets the tab icons
 * and refreshes content with false. Any exception is printed and swallowed.
 */
class MainActivity$16 implements Runnable {
    public final MainActivity mainActivity;

    public MainActivity$16(MainActivity mainActivity) {
        this.mainActivity = mainActivity;
    }

    @Override // java.lang.Runnable
    public final void run() {
        try {
            MainActivity mainActivity = this.mainActivity;
            mainActivity.guestMode = false;
            App.userProducts.clear();
            MainActivity.authorizedProducts.clear();
            AccountManager.logout(mainActivity.activity);
            mainActivity.resetTabIcons();
            mainActivity.refreshContent(false);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
