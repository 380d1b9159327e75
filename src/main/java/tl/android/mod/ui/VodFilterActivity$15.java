/*
 * Receives the filter categories requested when the screen opens and turns them into the row of
 * category tabs. Each Filter is kept in filterMap under its category name. The index of the
 * category that matches the requested initial filter becomes initialTabIndex. Clicking that tab in
 * code runs VodFilterActivity$7, which builds the option rows and, through their own clicks,
 * triggers the first result query.
 */
package tl.android.mod.ui;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import tl.android.mod.model.Filter;
import tl.android.mod.model.Item;
import tl.android.mod.util.Availability;
import tl.android.mod.menu.util.RxHelper;

class VodFilterActivity$15 extends RxHelper.ProgressDisposableSubscriber {
    public VodFilterActivity$15(VodFilterActivity filterActivity, Context context) {
        super(context, "getVodFilterInfo");
        this.activity = filterActivity;
    }
    public final VodFilterActivity activity;
    @Override
    public final void onNext(Object o) {
        List<Filter> filters = (List<Filter>) o;
        if (Availability.isAvailable(this.activity)) {
            Iterator<Filter> filterIterator = filters.iterator();
            while (filterIterator.hasNext()) {
                Filter filter = filterIterator.next();
            }

            // Starts from an empty category row so a second delivery does not add a duplicate row.
            this.activity.mCategoryContainer.removeAllViews();
            LayoutInflater inflater = LayoutInflater.from(this.activity.activity);
            ArrayList categories = new ArrayList();
            int index = 0;

            for (Filter filter: filters ){
                categories.add(filter.getCategoryName());
                // Names are the map keys: two categories with the same name both get tabs, but
                // both look up the later Filter.
                this.activity.filterMap.put(filter.getCategoryName(), filter);
                // initialFilter may match the category id or the id of any item in its four item
                // lists. The matching category's position is kept, and a later match overrides an
                // earlier one; a match in the third category sets initialTabIndex to 2.
                if (!TextUtils.isEmpty(this.activity.initialFilter)) {
                    if (this.activity.initialFilter.equals(filter.getCategoryId())) {
                        this.activity.initialTabIndex = index;
                    }

                    if (filter.getOttStatus() != null) {
                        Iterator<Item> itemIterator = filter.getOttStatus().iterator();

                        while(itemIterator.hasNext()) {
                            Item item = itemIterator.next();
                            if (this.activity.initialFilter.equals(item.getId())) {
                                this.activity.initialTabIndex = index;
                            }
                        }
                    }

                    if (filter.getSubCategoryInfo() != null) {
                        Iterator<Item> itemIterator = filter.getSubCategoryInfo().iterator();

                        while(itemIterator.hasNext()) {
                            Item item = itemIterator.next();
                            if (this.activity.initialFilter.equals(item.getId())) {
                                this.activity.initialTabIndex = index;
                            }
                        }
                    }

                    if (filter.getPublishYear() != null) {
                        Iterator<Item> itemIterator = filter.getPublishYear().iterator();

                        while(itemIterator.hasNext()) {
                            Item item = itemIterator.next();
                            if (this.activity.initialFilter.equals(item.getId())) {
                                this.activity.initialTabIndex = index;
                            }
                        }
                    }

                    if (filter.getCountry() != null) {
                        Iterator<Item> itemIterator = filter.getCountry().iterator();

                        while(itemIterator.hasNext()) {
                            Item item = itemIterator.next();
                            if (this.activity.initialFilter.equals(item.getId())) {
                                this.activity.initialTabIndex = index;
                            }
                        }
                    }
                }

                // index counts every category, matched or not, so it equals the position
                // createTabs gives that category's tab.
                ++index;
            }

            if (categories.size() > 0) {
                View[] views = this.activity.createTabs(inflater, this.activity.mCategoryContainer, categories, new VodFilterActivity$7(this.activity));

                // Without a match initialTabIndex keeps its previous value, 0 on a new screen; the
                // length check keeps a stale index from reaching past the tabs.
                if (views.length > this.activity.initialTabIndex) {
                    views[this.activity.initialTabIndex].performClick();
                }
            }
        }

    }
}
