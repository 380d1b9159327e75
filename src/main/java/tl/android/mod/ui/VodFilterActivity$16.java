/*
 * Receives one page of filter results from queryVodFilter and puts it into the result list. The
 * first response on the screen creates the grid and its ItemAdapter. Later pages are appended,
 * except that a page with pageIndex 0, the start of a fresh query after refresh, replaces the
 * list. totalCount is updated on every response and is what loadMoreRunnable compares against to
 * decide whether more pages exist.
 */
package tl.android.mod.ui;

import android.view.View;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;

import java.util.List;

import tl.android.mod.R;
import tl.android.mod.model.FilterData;
import tl.android.mod.model.OttResponse;
import tl.android.mod.ui.widget.GridItemDecoration;
import tl.android.mod.util.Availability;
import tl.android.mod.menu.util.RxHelper;

class VodFilterActivity$16 extends RxHelper.ProgressDisposableSubscriber {
    public VodFilterActivity$16(VodFilterActivity filterActivity, View view, String typeId, String yearId, String regionId, String regionName, String sortId, String sourceType) {
        super(view, "queryVodFilter");
        this.activity = filterActivity;
    }
    public final VodFilterActivity activity;
    @Override
    public final void onError(Throwable e) {
        super.onError(e);
        if (OttResponse.Code.errorCodes.contains(e.getMessage())) {
            // known error codes need no further handling here
        }

    }

        @Override
        public final void onNext(Object o) {
            FilterData filterData = (FilterData) o;
            if (Availability.isAvailable(this.activity)) {
                // A response without a data list changes nothing and leaves totalCount and the
                // current list as they were.
                if (filterData.getFilterData() != null) {
                    List items = filterData.getFilterData();
                    this.activity.totalCount = filterData.getMaxFilterDataCount();
                    if (this.activity.adapter == null) {
                        for(int i = 0; i < this.activity.mRecyclerView.getItemDecorationCount(); ++i) {
                            this.activity.mRecyclerView.removeItemDecorationAt(i);
                        }

                        int columnsCount;
                        // Four columns on layouts flagged as tablet, two otherwise; the same count
                        // goes to both the spacing decoration and the grid manager, so the spacing
                        // matches the columns.
                        if (this.activity.getResources().getBoolean(R.bool.is_tablet)) {
                            columnsCount = 4;
                        } else {
                            columnsCount = 2;
                        }

                        GridItemDecoration itemDecoration = new GridItemDecoration(this.activity.getResources().getDimensionPixelSize(R.dimen.item_no_margin), columnsCount);
                        // Replaces the LinearLayoutManager set in onCreate, so results show as a
                        // grid once the first response has arrived.
                        this.activity.mRecyclerView.setLayoutManager(new GridLayoutManager(this.activity, columnsCount));
                        this.activity.mRecyclerView.setHasFixedSize(true);
                        this.activity.mRecyclerView.setItemAnimator(new DefaultItemAnimator());
                        this.activity.mRecyclerView.setNestedScrollingEnabled(false);
                        this.activity.mRecyclerView.removeItemDecoration(itemDecoration);
                        this.activity.mRecyclerView.addItemDecoration(itemDecoration);
                        this.activity.adapter = new ItemAdapter(9, items, new ElementBuilder$55(this.activity));
                        this.activity.mRecyclerView.setAdapter(this.activity.adapter);

                    } else {
                        // With pageIndex 0 the page starts a new query and replaces what is shown;
                        // with a higher index it is appended after the rows already loaded.
                        if (this.activity.pageIndex == 0) {
                            this.activity.adapter.clear();
                        }
                        this.activity.adapter.addItems(items);
                    }
                    // Exactly one of the list and the empty message is visible, and an empty
                    // adapter shows the message.
                    this.activity.mRecyclerView.setVisibility(this.activity.adapter.getItemCount() == 0 ? View.GONE : View.VISIBLE);
                    this.activity.mEmptyTextView .setVisibility(this.activity.adapter.getItemCount() == 0 ? View.VISIBLE : View.GONE);
                }
            }

        }
}
