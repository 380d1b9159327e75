/*
 * Click handler for one bottom tab, built with the tab's index and menu. It marks only the tapped
 * view selected and records the index and menu ID on the activity. It logs an analytics event and
 * sets the title text and gradient. It then swaps the content area to a fragment for that menu:
 * menu ID "99" gets a ChannelTvFragment, and every other menu gets a Category2Fragment with the
 * menu and a colour flag as arguments.
 */
package tl.android.mod.ui;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import java.util.LinkedHashMap;

import tl.android.mod.R;
import tl.android.mod.analytics.AnalyticsHelper;
import tl.android.mod.model.MenuInfo;
import tl.android.mod.nscreen.epginfo.ChannelTvFragment;
import tl.android.mod.util.Availability;
import tl.android.mod.util.Utils;

class MainActivity$29 implements View.OnClickListener {
    public final MainActivity mainActivity;
    public final int position;
    public final MenuInfo tab;

    public MainActivity$29(MainActivity mainActivity, int position, MenuInfo tab) {
        this.mainActivity = mainActivity;
        this.position = position;
        this.tab = tab;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        MainActivity mainActivity = this.mainActivity;
        View[] introViews = mainActivity.introViews;
        boolean isChangeColor = false;
        // Every view is cleared first, so after the tap only the tapped view stays selected.
        for (View tabView : introViews) {
            tabView.setSelected(false);
        }
        view.setSelected(true);
        mainActivity.selectedTab = this.position;
        mainActivity.currentMenuKey = this.tab.getMenuId();
        mainActivity.setLoadingVisible(false);
        LinkedHashMap linkedHashMap = MainActivity.menuInfos;
        // The rest runs only if the menu ID is still in the shared map; otherwise only the
        // selection state changes.
        if (linkedHashMap.size() > 0 && linkedHashMap.containsKey(mainActivity.currentMenuKey)) {
            MenuInfo menuInfo = (MenuInfo) linkedHashMap.get(mainActivity.currentMenuKey);
            mainActivity.setLoadingVisible(false);
            int selectedTab = mainActivity.selectedTab;
            // The branches for index 0, index 4 and the rest all yield the same colour pair.
            int[] colors = selectedTab == 0 ? new int[]{Color.parseColor("#ff8049"), Color.parseColor("#ff8049")}
                    : 4 == selectedTab ? new int[]{Color.parseColor("#ff8049"), Color.parseColor("#ff8049")}
                    : new int[]{Color.parseColor("#ff8049"), Color.parseColor("#ff8049")};
            MainActivity activity = mainActivity.activity;
            AnalyticsHelper.logEvent(activity, "MOD_Tab_Bar_Event", "\u5e95\u90e8\u4e3b\u9078\u55ae", "\u529f\u80fd\u9ede\u64ca",
                    menuInfo.getName());
            String name = menuInfo.getName();
            // A tab with this fixed name gets "MOD" as its title with a separate fixed gradient;
            // any other tab shows its own name with the pair above.
            if (name.equals("\u9996\u9801")) {
                int[] iArr = {Color.parseColor("#DDDDDD"), Color.parseColor("#DDDDDD")};
                TextView titleTextView = mainActivity.mTitleTextView;
                // When the title view is null, both the text and the gradient are skipped.
                if (titleTextView != null) {
                    titleTextView.setText("MOD");
                    Utils.applyGradient(mainActivity.mTitleTextView, name, iArr);
                }
            } else {
                TextView titleTextView = mainActivity.mTitleTextView;
                if (titleTextView != null) {
                    titleTextView.setText(name);
                    Utils.applyGradient(mainActivity.mTitleTextView, name, colors);
                }
            }
            if (linkedHashMap.size() > 0 && linkedHashMap.containsKey(mainActivity.currentMenuKey)) {
                MenuInfo currentMenuInfo = (MenuInfo) linkedHashMap.get(mainActivity.currentMenuKey);
            }
            // Only index 4 passes true as is_change_color to the category fragment.
            if (4 == mainActivity.selectedTab) {
                isChangeColor = true;
            }
            String id = menuInfo.getId();
            try {
                // The back stack is cleared only while state is unsaved, because popBackStack
                // throws IllegalStateException after the state has been saved.
                if (mainActivity.getSupportFragmentManager() != null && !mainActivity.getSupportFragmentManager().isStateSaved()) {
                    mainActivity.getSupportFragmentManager().popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
                }
                Fragment fragment;
                if (menuInfo.getMenuId().equals("99")) {
                    fragment = new ChannelTvFragment();
                } else {
                    fragment = new Category2Fragment();
                    Bundle bundle = new Bundle();
                    bundle.putParcelable("menu_info", menuInfo);
                    bundle.putBoolean("is_change_color", isChangeColor);
                    fragment.setArguments(bundle);
                }
                if (Availability.isAvailable(activity) && !mainActivity.isStateSaved()) {
                    FragmentManager supportFragmentManager = mainActivity.getSupportFragmentManager();
                    // Popping "tags" inclusively and then adding under the same name keeps
                    // repeated tab taps from stacking up back-stack entries.
                    supportFragmentManager.popBackStack("tags", FragmentManager.POP_BACK_STACK_INCLUSIVE);
                    FragmentTransaction beginTransaction = supportFragmentManager.beginTransaction();
                    // The menu's id becomes the fragment tag, so the fragment can later be found
                    // by that id.
                    beginTransaction.replace(R.id.content, fragment, id);
                    beginTransaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE);
                    beginTransaction.addToBackStack("tags");
                    beginTransaction.commitAllowingStateLoss();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
