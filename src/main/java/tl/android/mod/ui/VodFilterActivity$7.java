/*
 * Runs when a category tab is chosen and rebuilds every option row from that category's Filter.
 * Five item lists are read into name lists and into the activity's name-to-Item maps. In each list
 * the item whose name equals initialSubFilter becomes the preselected index. Rows are added in a
 * fixed order (type, sub-type, region, year, sort). Clicking each preselected tab runs its
 * listener, which stores the choice and calls refresh.
 */
package tl.android.mod.ui;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import tl.android.mod.R;
import tl.android.mod.model.Filter;
import tl.android.mod.model.Item;

class VodFilterActivity$7 implements VodFilterActivity.OnItemClickListener {
    public VodFilterActivity$7(VodFilterActivity filterActivity) {
        this.activity = filterActivity;
    }
    public final VodFilterActivity activity;

    @Override
    public final void onSelect(String name) {
        this.activity.categoryName = name;
        // The name comes from a category tab built from filterMap's keys, so the lookup finds the
        // Filter behind that tab.
        Filter filter = (Filter)this.activity.filterMap.get(name);
        this.activity.mTabsContainer.removeAllViews();
        LayoutInflater inflater = LayoutInflater.from(this.activity.activity);
        ArrayList typeNames = new ArrayList();
        ArrayList subTypeNames = new ArrayList();
        ArrayList regionNames = new ArrayList();
        ArrayList yearNames = new ArrayList();
        ArrayList sortNames = new ArrayList();
        int typeIndex = 0;
        int i;
        if (filter.getOttStatus() != null) {
            // A map is cleared only when the category has that list; when it has none, no row and
            // so no listener of that kind is created this time.
            this.activity.typeItems.clear();
            i = 0;

            for (Item item : (List<Item>) filter.getOttStatus()) {
                typeNames.add(item.getName());
                this.activity.typeItems.put(item.getName(), item);
                // Matching is by item name here, while VodFilterActivity$15 matches the category
                // by ids. If no name matches, the first tab (index 0) is preselected, and if
                // several match, the last one wins.
                if (!TextUtils.isEmpty(this.activity.initialSubFilter) && this.activity.initialSubFilter.equals(item.getName())) {
                    typeIndex = i;
                }

                ++i;
            }
        }

        int subTypeIndex = 0;
        if (filter.getSubCategoryInfo() != null) {
            this.activity.subTypeItems.clear();
            i = 0;

            for (Item item : (List<Item>) filter.getSubCategoryInfo()) {
                subTypeNames.add(item.getName());
                this.activity.subTypeItems.put(item.getName(), item);
                if (!TextUtils.isEmpty(this.activity.initialSubFilter) && this.activity.initialSubFilter.equals(item.getName())) {
                    subTypeIndex = i;
                }

                ++i;
            }
        }

        int regionIndex = 0;
        if (filter.getPublishYear() != null) {
            this.activity.regionItems.clear();
            i = 0;

            // The region row is filled from getPublishYear; regionItems keeps the Items whose id
            // and sub id VodFilterActivity$10 passes on.
            for (Item item: (List<Item>) filter.getPublishYear()) {
                regionNames.add(item.getName());
                this.activity.regionItems.put(item.getName(), item);
                if (!TextUtils.isEmpty(this.activity.initialSubFilter) && this.activity.initialSubFilter.equals(item.getName())) {
                    regionIndex = i;
                }

                ++i;
            }
        }

        int yearIndex = 0;
        if (filter.getCountry() != null) {
            this.activity.yearItems.clear();
            i = 0;

            for (Item item : (List<Item>) filter.getCountry()) {
                yearNames.add(item.getName());
                this.activity.yearItems.put(item.getName(), item);
                if (!TextUtils.isEmpty(this.activity.initialSubFilter) && this.activity.initialSubFilter.equals(item.getName())) {
                    yearIndex = i;
                }

                ++i;
            }
        }

        int sortIndex = 0;
        if (filter.getSort() != null) {
            this.activity.sortItems.clear();
            i = 0;

            for (Item item: (List<Item>) filter.getSort()) {
                sortNames.add(item.getName());
                this.activity.sortItems.put(item.getName(), item);
                if (!TextUtils.isEmpty(this.activity.initialSubFilter) && this.activity.initialSubFilter.equals(item.getName())) {
                    sortIndex = i;
                }

                ++i;
            }
        }

        View[] views;
        // Each performClick calls refresh, which cancels and reposts refreshRunnable with a one
        // second delay, so the up to five clicks here lead to one query using the last values.
        if (typeNames.size() > 0) {
            views = this.activity.createTabs(inflater, this.activity.mTabsContainer, typeNames, new VodFilterActivity$8(this.activity));
            if (views.length > typeIndex) {
                views[typeIndex].performClick();
            }
        } else {
            // With no type row the name is cleared so the summary drops it; sourceType keeps its
            // earlier value.
            this.activity.typeName = "";
        }

        if (subTypeNames.size() > 0) {
            views = this.activity.createTabs(inflater, this.activity.mTabsContainer, subTypeNames, new VodFilterActivity$9(this.activity));

            if (views.length > subTypeIndex) {
                views[subTypeIndex].performClick();
            }
        } else {
            this.activity.typeId = "";
            this.activity.subTypeName = "";
        }

        if (regionNames.size() > 0) {
            views = this.activity.createTabs(inflater, this.activity.mTabsContainer, regionNames, new VodFilterActivity$10(this.activity));

            if (views.length > regionIndex) {
                views[regionIndex].performClick();
            }
        } else {
            // Fields cleared in these else branches still reach the query, because refreshRunnable
            // reads the activity fields only when it runs, after this method has finished.
            this.activity.regionId = "";
            this.activity.regionName = "";
            this.activity.regionLabel = "";
        }

        if (yearNames.size() > 0) {
            views = this.activity.createTabs(inflater, this. activity.mTabsContainer, yearNames, new VodFilterActivity$11(this.activity));
            if (views.length > yearIndex) {
                views[yearIndex].performClick();
            }
        } else {
            this.activity.yearId = "";
            this.activity.yearLabel = "";
        }

        if (sortNames.size() > 0) {
            // The sort row is built here rather than by createTabs: it uses the tab_sort layout,
            // shows a divider before every tab but the first, and uses VodFilterActivity$14, which
            // marks the choice with the selected state.
            LinearLayout tabsParent = this.activity.mTabsContainer;
            VodFilterActivity.OnItemClickListener listener = new VodFilterActivity$12(this.activity);

            final View view = inflater.inflate(R.layout.tabs, null);
            final LinearLayout tabsContainer = (LinearLayout)view.findViewById(R.id.tabs);
            final View[] tabsContainerViews = new View[sortNames.size()];
            final TextView[] tabsContainerTextViews = new TextView[sortNames.size()];

            i = 0;
            for (final String text : (ArrayList<String>)sortNames) {
                View tabView = inflater.inflate(R.layout.tab_sort, null);
                TextView dividerView = (TextView)tabView.findViewById(R.id.divider);
                TextView tabTextVIew = (TextView)tabView.findViewById(R.id.tab);
                dividerView.setVisibility(i != 0 ? View.VISIBLE : View.GONE);
                tabTextVIew.setText(text);
                // Both arrays are filled in the same order, and the handler reads the TextView
                // array only when clicked, after it is complete.
                tabView.setOnClickListener(new VodFilterActivity$14(tabsContainerTextViews, tabTextVIew, text, listener));
                tabsContainerViews[i] = tabView;
                tabsContainerTextViews[i] = tabTextVIew;
                tabsContainer.addView(tabView);
                ++i;
            }

            tabsParent.addView(view);
            if (tabsContainerViews.length > sortIndex) {
                tabsContainerViews[sortIndex].performClick();
            }
        } else {
            this.activity.sortId = "";
        }

        // Updating the summary here also covers a category with no option rows, where no tab click
        // reaches refresh and so no query is scheduled from this method.
        this.activity.updateFilterText();


    }
}
