/*
 * Subscriber for the product-authorization query that rebuilds the side menu and the tab icons
 * from its result. onNext receives the authorized products, records them, and starts two
 * background threads, the second of which loads the adult rating. It then walks
 * MainActivity.menuInfos in iteration order. A tab counts as authorized when any of its
 * comma-separated product ids is in the list, and the authorized tab with the lowest display
 * sequence becomes selected. onError skips listed error codes, logs out on code "4", and resets
 * every tab icon to unauthorized.
 */
package tl.android.mod.ui;

import android.text.TextUtils;
import android.view.View;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Objects;

import tl.android.mod.App;
import tl.android.mod.exception.ResponseException;
import tl.android.mod.model.MenuInfo;
import tl.android.mod.model.OttResponse;
import tl.android.mod.model.ProductAuthorization;
import tl.android.mod.menu.util.Prefs;
import tl.android.mod.menu.util.RxHelper;
import tl.android.mod.util.ValueParser;

class MainActivity$30 extends RxHelper.ProgressDisposableSubscriber {

    public final MainActivity activity;
    public final boolean refreshAfterLoad;

    public MainActivity$30(MainActivity mainActivity, View view, boolean refreshAfterLoad, String tag) {
        super(view, "queryAuthorization");
        this.activity = mainActivity;
        this.refreshAfterLoad = refreshAfterLoad;
    }

    @Override
    public final void onError(Throwable th) {
        super.onError(th);
        th.getMessage();
        // The base handler has already run; a message found in errorCodes ends handling here and
        // leaves the menu as it is.
        if (OttResponse.Code.errorCodes.contains(th.getMessage())) {
            return;
        }
        try {
            // Error code "4" logs the user out before the menu is rebuilt; other errors only
            // rebuild it.
            if (th instanceof ResponseException && ((ResponseException) th).errorCode.equals("4")) {
                this.activity.logout();
            }
            this.activity.setupSideMenu();
            int index = 0;
            // The index is the position in menuInfos' iteration order, the same tab numbering
            // onNext uses.
            for (MenuInfo next : (Collection<MenuInfo>) MainActivity.menuInfos.values()) {
                this.activity.updateTabIcon(index, false);
                index++;
            }
            if (this.refreshAfterLoad) {
                this.activity.selectFirstTab();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public final void onNext(Object obj) {
        boolean z;
        List<ProductAuthorization> list = (List) obj;
        Objects.toString(list);
        this.activity.guestMode = list.size() > 0;
        MainActivity.updateAuthorizedProducts(list);
        new Thread(new MainActivity$30$1()).start();
        new Thread(new MainActivity$30$2(this)).start();
        this.activity.setupSideMenu();
        // Product ids of the authorized list, gathered so each menu's ids can be checked with
        // contains.
        ArrayList arrayList = new ArrayList();
        for (ProductAuthorization productAuthorization : list) {
            arrayList.add(productAuthorization.getProductId());
        }
        // productStatus is cleared for each result, so it holds only menus seen in this pass.
        App.productStatus.clear();
        // i is the lowest display sequence among authorized menus so far, and i2 is the current
        // menu's tab index.
        int i = Integer.MAX_VALUE;
        int i2 = 0;
        for (MenuInfo next : (Collection<MenuInfo>) MainActivity.menuInfos.values()) {
            int i3 = 0;
            String[] split = !TextUtils.isEmpty(next.getProductId()) ? next.getProductId().split(",") : null;
            if (split != null) {
                for (String str : split) {
                    if (arrayList.contains(str)) {
                        i3++;
                        // Only a strictly lower sequence moves the selection. For example,
                        // authorized sequences 3 then 1 leave selectedTab at the second menu,
                        // while equal sequences keep the first.
                        if (next.getDisplaySequence() < i) {
                            i = Math.min(next.getDisplaySequence(), i);
                            MainActivity mainActivity = this.activity;
                            MainActivity context = mainActivity.activity;
                            // A stored my_home_index parsing to anything other than -1 keeps the
                            // user's home tab; only otherwise does this menu become selectedTab.
                            if (!Prefs.hasValue(context, "my_home_index") || -1 == ValueParser.parseIntOrZero(Prefs.getString(context, "my_home_index"))) {
                                mainActivity.selectedTab = i2;
                            }
                            mainActivity.defaultTab = 0;
                        }
                    }
                }
            }
            // A menu is authorized when at least one of its product ids matched.
            if (i3 > 0) {
                z = true;
            } else {
                z = false;
            }
            // Menus without product ids get an icon update but no productStatus entry.
            if (!TextUtils.isEmpty(next.getProductId())) {
                App.productStatus.put(next.getProductId(), z);
            }
            this.activity.updateTabIcon(i2, z);
            i2++;
        }
        if (this.refreshAfterLoad) {
            this.activity.selectFirstTab();
        }
    }
}
