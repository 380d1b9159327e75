/*
 * When the navigation drawer opens, this collects product IDs into one comma-joined string. The
 * IDs come from hamiProducts, from each menu's own product ID and from each of its categories'
 * product IDs. If no session ID is stored it logs out; otherwise it passes the string to
 * loadProductInfo with false. The toggle is tied to the activity's drawer layout and toolbar.
 */
package tl.android.mod.ui;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;

import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;

import java.util.ArrayList;
import java.util.LinkedHashMap;

import tl.android.mod.R;
import tl.android.mod.model.Category;
import tl.android.mod.model.HamiProductID;
import tl.android.mod.model.MenuInfo;
import tl.android.mod.util.AccountManager;

class MainActivity$10 extends ActionBarDrawerToggle {
    public final MainActivity mainActivity;

    /**
     * Binds the toggle to the given drawer and toolbar; the two string resources are the open and
     * close descriptions that ActionBarDrawerToggle announces.
     */
    public MainActivity$10(MainActivity mainActivity, Activity activity, DrawerLayout drawerLayout, Toolbar toolbar) {
        super(activity, drawerLayout, toolbar, R.string.navigation_drawer_open, R.string.navigation_drawer_close);
        this.mainActivity = mainActivity;
    }

    @Override // androidx.appcompat.app.ActionBarDrawerToggle, androidx.drawerlayout.widget.DrawerLayout.DrawerListener
    public final void onDrawerOpened(View view) {
        super.onDrawerOpened(view);
        StringBuilder sb = new StringBuilder();
        LinkedHashMap<String, MenuInfo> menuInfos = MainActivity.menuInfos;
        MainActivity mainActivity = this.mainActivity;
        if (menuInfos != null) {
            int i = 0;
            // i2 counts the IDs already appended, so a comma goes before every ID but the first,
            // across all three sources; e.g. products "A","B" then menu ID "M" give "A,B,M".
            int i2 = 0;
            ArrayList<HamiProductID> hamiProductIds = MainActivity.hamiProducts;
            while (i < hamiProductIds.size()) {
                if (i2 > 0) {
                    sb.append(",");
                }
                sb.append(((HamiProductID) hamiProductIds.get(i)).productName);
                i2++;
                i++;
            }
            // Menus are visited in LinkedHashMap insertion order, and empty product IDs are
            // skipped without adding a comma.
            for (MenuInfo menuInfo : menuInfos.values()) {
                if (!TextUtils.isEmpty(menuInfo.getProductId())) {
                    if (i2 > 0) {
                        sb.append(",");
                    }
                    sb.append(menuInfo.getProductId());
                    i2++;
                }
                int i3 = 0;
                // An exception in one menu's category list is printed and ends only that menu's
                // category scan; the outer loop goes on to the next menu.
                try {
                    while (i3 < menuInfo.getCategoryInfo().size()) {
                        if (!TextUtils.isEmpty(((Category) menuInfo.getCategoryInfo().get(i3)).getProductId())) {
                            if (i2 > 0) {
                                sb.append(",");
                            }
                            sb.append(((Category) menuInfo.getCategoryInfo().get(i3)).getProductId());
                            i2++;
                        }
                        i3++;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        // This check also runs when menuInfos is null, and then an empty string is sent to
        // loadProductInfo.
        if (TextUtils.isEmpty(AccountManager.getSessionId(mainActivity.activity))) {
            mainActivity.logout();
        } else {
            mainActivity.loadProductInfo(sb.toString(), false);
        }
    }
}
