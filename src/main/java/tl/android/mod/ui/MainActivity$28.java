/*
 * Subscriber for the main-menu request. On a result list it saves the list as JSON under
 * "main_menu" and rebuilds the static menuInfos map keyed by menu ID. It then replaces the tab bar
 * with one inflated tab per menu, each tagged with its index, given a click listener bound to that
 * index and menu, and an icon when tabIcons has one. Content is refreshed with true only after the
 * map, introViews and tabViews are filled.
 */
package tl.android.mod.ui;

import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.google.gson.Gson;

import java.util.List;

import tl.android.mod.R;
import tl.android.mod.model.MenuInfo;
import tl.android.mod.menu.util.Prefs;
import tl.android.mod.menu.util.RxHelper;
import tl.android.mod.util.ValueParser;

class MainActivity$28 extends RxHelper.ProgressDisposableSubscriber {
    public final MainActivity mainActivity;

    public MainActivity$28(MainActivity mainActivity, View view) {
        // The "getMainMenu" label and the view are handed to the progress-showing base subscriber.
        super(view, "getMainMenu");
        this.mainActivity = mainActivity;
    }

    @Override
    public final void onNext(Object obj) {
        List list = (List) obj;
        MainActivity mainActivity = this.mainActivity;
        Prefs.set(mainActivity.activity, "main_menu", new Gson().toJson(list));
        // Clearing first drops menus missing from this response; a repeated menu ID overwrites the
        // value but keeps its first insertion position.
        MainActivity.menuInfos.clear();
        for (MenuInfo menuInfo : (List<MenuInfo>) list) {
            MainActivity.menuInfos.put(menuInfo.getMenuId(), menuInfo);
        }
        mainActivity.mTabsContainer.removeAllViews();
        MainActivity activity = mainActivity.activity;
        LayoutInflater from = LayoutInflater.from(activity);
        int i = 0;
        // Width 0 with weight 1 gives every tab an equal share of the bar; -2 is WRAP_CONTENT
        // height.
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(0, -2);
        layoutParams.weight = 1.0f;
        mainActivity.introViews = new View[list.size()];
        // Tracks the smallest displaySequence so far, and the tab holding it becomes selected only
        // when "my_home_index" is unset or parses to -1. Sequences 3,1,2 select index 0, then 1; 2
        // is not lower, so index 1 wins. On ties the earlier tab is kept because the test is
        // strict.
        int lowestSequence = Integer.MAX_VALUE;
        for (MenuInfo menuInfo : (List<MenuInfo>) list) {
            if (menuInfo.getDisplaySequence() < lowestSequence) {
                lowestSequence = Math.min(menuInfo.getDisplaySequence(), lowestSequence);
                MainActivity homeActivity = mainActivity.activity;
                if (!Prefs.hasValue(homeActivity, "my_home_index") || -1 == ValueParser.parseIntOrZero(Prefs.getString(homeActivity, "my_home_index"))) {
                    mainActivity.selectedTab = i;
                }
            }
            View inflate = from.inflate(R.layout.tab, null);
            TextView textView = (TextView) inflate.findViewById(R.id.tab_text);
            textView.setText(menuInfo.getName());
            inflate.setOnClickListener(new MainActivity$29(mainActivity, i, menuInfo));
            inflate.setTag(Integer.valueOf(i));
            int[] tabIcons = mainActivity.tabIcons;
            // Menus beyond the icon array get a tab with text only.
            if (i < tabIcons.length) {
                // On tablets the icon sits left of the text; on phones it sits above it.
                boolean isTablet = mainActivity.getResources().getBoolean(R.bool.is_tablet);
                Drawable drawable = ContextCompat.getDrawable(activity, tabIcons[i]);
                if (isTablet) {
                    textView.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
                } else {
                    textView.setCompoundDrawablesWithIntrinsicBounds(null, drawable, null, null);
                }
            }
            mainActivity.introViews[i] = inflate;
            mainActivity.tabViews.put(i, inflate);
            mainActivity.mTabsContainer.addView(inflate, layoutParams);
            i++;
        }
        mainActivity.refreshContent(true);
    }
}
