/*
 * On click, this looks up the menu for the activity's current menu key and, if one is found,
 * starts a purchase flow for its product ID. Without a stored session ID it shows a login
 * fragment; otherwise it shows a subscribe dialog for that ID.
 */
package tl.android.mod.ui;

import android.text.TextUtils;
import android.view.View;

import java.util.LinkedHashMap;

import tl.android.mod.model.MenuInfo;
import tl.android.mod.util.AccountManager;

class MainActivity$12 implements View.OnClickListener {
    public final MainActivity mainActivity;

    public MainActivity$12(MainActivity mainActivity) {
        this.mainActivity = mainActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        MenuInfo menuInfo;
        LinkedHashMap linkedHashMap = MainActivity.menuInfos;
        MainActivity mainActivity = this.mainActivity;
        // An empty map or an unknown key leaves menuInfo null, so the click does nothing.
        if (linkedHashMap.size() <= 0 || !linkedHashMap.containsKey(mainActivity.currentMenuKey)) {
            menuInfo = null;
        } else {
            menuInfo = (MenuInfo) linkedHashMap.get(mainActivity.currentMenuKey);
        }
        if (menuInfo != null) {
            // The ID is read before the session check and passed on as is, even when empty.
            String productId = menuInfo.getProductId();
            if (TextUtils.isEmpty(AccountManager.getSessionId(mainActivity.activity))) {
                mainActivity.showLoginFragment(new MainActivity$31(mainActivity));
            } else {
                mainActivity.showSubscribeDialog(productId, new MainActivity$32(mainActivity, productId));
            }
        }
    }
}
