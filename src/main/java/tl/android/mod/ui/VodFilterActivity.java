/*
 * Screen that lets the user narrow a result list by category and options and shows matching
 * results page by page. onCreate requests the filter categories, and their subscriber builds the
 * category row. Choosing a category builds option rows, and every option click stores its value in
 * the fields here and calls refresh. refresh resets paging and posts refreshRunnable, which calls
 * loadVods with the current fields, and reaching the end of the list posts loadMoreRunnable for
 * the next page.
 */
package tl.android.mod.ui;

import android.util.TypedValue;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.badoo.mobile.util.WeakHandler;
import com.cundong.recyclerview.EndlessRecyclerOnScrollListener;

import java.util.ArrayList;
import java.util.HashMap;

import tl.android.mod.App;
import tl.android.mod.OttService;
import tl.android.mod.R;
import tl.android.mod.util.Availability;
import tl.android.mod.menu.util.RxHelper;
import tl.android.mod.util.Utils;

public class VodFilterActivity extends BaseActivity {
    public static final int DEFAULT_INDEX = 0;
    Toolbar mToolbar;
    TextView mTitleTextView;
    LinearLayout mCategoryContainer;
    TextView mFilterResultTextView;
    LinearLayout mTabsContainer;
    RecyclerView mRecyclerView;
    View mEmptyTextView;
    View mProgressView;
    /**
     * Self-reference used as Context by the listeners and runnables, whose own this is not the
     * activity.
     */
    public final VodFilterActivity activity = VodFilterActivity.this;
    /**
     * Maps each category name to its Filter; VodFilterActivity$15 fills it and VodFilterActivity$7
     * reads it when a category tab is clicked.
     */
    public final HashMap filterMap = new HashMap();
    /**
     * Option maps from tab text to Item, each rebuilt for the chosen category and read by the
     * matching tab listener.
     */
    public final HashMap typeItems = new HashMap();
    public final HashMap subTypeItems = new HashMap();
    public final HashMap regionItems = new HashMap();
    public final HashMap yearItems = new HashMap();
    public final HashMap sortItems = new HashMap();
    public final WeakHandler handler = new WeakHandler();
    /**
     * Results are requested 20 at a time; pageIndex counts pages from 0 and is reset by refresh.
     */
    public final int pageSize = 20;
    public ItemAdapter adapter;
    public int pageIndex = 0;
    /**
     * Maximum result count from the last response; paging stops once the adapter holds this many
     * rows.
     */
    public int totalCount = 0;
    public int initialTabIndex = 0;
    /**
     * Set by a downward scroll and cleared when the header collapses, see VodFilterActivity$3.
     */
    public boolean scrolled = false;
    public String categoryName;
    public String typeId;
    public String typeName;
    public String subTypeName;
    public String regionId;
    public String regionName;
    public String regionLabel;
    public String yearId;
    public String yearLabel;
    public String sortId;
    public String sourceType;
    /**
     * Initial choices from the saved state or the launching intent's "bundle" extra: initialFilter
     * is matched against category and item ids, initialSubFilter against option names.
     */
    public String initialFilter;
    public String initialSubFilter;
    /**
     * The endless-scroll listener calls this when it reports that the next page is needed; the
     * load is posted to run 500 ms later.
     */
    public final EndlessRecyclerOnScrollListener loadMoreListener = new EndlessRecyclerOnScrollListener() {
        @Override
        public final void onLoadNextPage() {
            if (activity.handler != null) {
                activity.handler.postDelayed(activity.loadMoreRunnable, 500L);
            }
        }
    };
    public final Runnable loadMoreRunnable = new Runnable() {
        @Override
        public final void run() {
            // Loads another page only while fewer rows are shown than the server reported: with
            // totalCount 45 and 40 rows, pageIndex goes from 1 to 2 and loadVods asks from item
            // 41.
            if (adapter != null && totalCount > adapter.getItemCount()) {
                ++pageIndex;
                loadVods(typeId, yearId, regionId, regionName, sortId, sourceType);
            }

        }
    };
    public final Runnable refreshRunnable = new Runnable() {
        @Override
        public final void run() {
            // Reads the selection fields when it runs, not when it is posted, so changes made
            // during the delay are included.
            loadVods(typeId, yearId, regionId, regionName, sortId, sourceType);
        }
    };

    /**
     * Builds one row of plain tabs from the given texts, appends it to container, and returns the
     * tabs in list order so the caller can click the preselected one.
     */
    public final View[] createTabs(LayoutInflater inflater, LinearLayout container, ArrayList list, OnItemClickListener listener) {
        View view = inflater.inflate(R.layout.tabs, null);
        LinearLayout tabsContainer = (LinearLayout) view.findViewById(R.id.tabs);
        View[] views = new View[list.size()];
        int i = 0;

        for (String text : (ArrayList<String>) list) {
            // Every handler gets the same views array, which is still being filled here and is
            // complete before any tab can be clicked.
            VodFilterActivity$13 clickListener = new VodFilterActivity$13(views, text, listener);
            TextView tabView = new TextView(this.activity);
            tabView.setText(text);
            tabView.setTextSize(TypedValue.COMPLEX_UNIT_PX, this.getResources().getDimension(R.dimen.filter_tab_size));
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            int margin = (int) this.getResources().getDimension(R.dimen.item_margin);
            params.setMargins((int) this.getResources().getDimension(R.dimen.tab_margin), margin, 0, margin);
            tabView.setGravity(Gravity.CENTER);
            tabView.setLayoutParams(params);
            tabView.setPadding(Utils.dpToPx(activity, 10), Utils.dpToPx(activity, 2), Utils.dpToPx(activity, 10), Utils.dpToPx(activity, 2));
            tabView.setTextColor(this.getResources().getColor(R.color.white));
            tabView.setBackgroundResource(android.R.color.transparent);
            tabView.setOnClickListener(clickListener);
            views[i] = tabView;
            tabsContainer.addView(tabView);
            ++i;
        }

        container.addView(view);
        return views;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_vod_filter);
        ButterKnife.bind(this);
        tl.android.mod.menu.util.Utils.adjustStatusBarOverlay(this);
        if (savedInstanceState != null) {
            this.initialFilter = savedInstanceState.getString("filter");
            this.initialSubFilter = savedInstanceState.getString("sub_filter");
        } else {
            Bundle bundle = this.getIntent().getBundleExtra("bundle");
            if (bundle != null) {
                this.initialFilter = bundle.getString("filter");
                this.initialSubFilter = bundle.getString("sub_filter");
            }
        }

        this.setSupportActionBar(this.mToolbar);
        this.getSupportActionBar().setDisplayShowTitleEnabled(false);
        this.getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        this.getSupportActionBar().setHomeAsUpIndicator(R.mipmap.button_close);
        this.mTitleTextView.setText(R.string.filter_title);
        this.mFilterResultTextView.setOnClickListener(new VodFilterActivity$2(this));
        this.mRecyclerView.setLayoutManager(new LinearLayoutManager(this.activity));
        this.mRecyclerView.setHasFixedSize(false);
        this.mRecyclerView.setItemAnimator(new DefaultItemAnimator());
        this.mRecyclerView.setNestedScrollingEnabled(false);
        this.mRecyclerView.addOnScrollListener(loadMoreListener);
        this.mRecyclerView.addOnScrollListener(new VodFilterActivity$3(this));
        if (Availability.isAvailable(this)) {
            RxHelper.network(activity).compose(this.bindToLifecycle())
                    .flatMap(RxHelper.applyIfAvailable(activity, OttService.getVodFilterInfo(activity)))
                    .subscribe(new VodFilterActivity$15(this, activity));
        }
        // Errors in the hint setup are printed and do not stop onCreate; this includes a null
        // service type reaching equals.
        try {
            if (App.serviceType.equals("OTT")) {
                OttService.showMoviePlusHint(this, App.serviceInfo);
            }

            final RelativeLayout hintBar = (RelativeLayout) this.findViewById(R.id.hintbar2);
            // The bar shows only for the "OTT" service type.
            hintBar.setVisibility(View.GONE);
            if (App.serviceType.equals("OTT")) {
                hintBar.setVisibility(View.GONE);
                hintBar.setVisibility(View.VISIBLE);
                hintBar.findViewById(R.id.btn_closehint).setOnClickListener(new VodFilterActivity$1(hintBar));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    public final void loadVods(final String typeId, final String yearId, final String regionId, final String regionName, final String sortId, final String sourceType) {
        if (Availability.isAvailable(this)) {
            final VodFilterActivity activity = this.activity;

            // Result positions start at 1: pageIndex 0 asks for items 1 to 20, and pageIndex 2
            // asks for items 41 to 60.
            int startIndex = this.pageIndex * this.pageSize + 1;
            int count = this.pageSize;

            RxHelper.network(this.mProgressView).compose(this.bindToLifecycle())
                    .flatMap(RxHelper.applyIfAvailable(activity, OttService.queryVodFilter(activity, typeId, yearId, regionId, regionName, startIndex, count, sourceType)))
                    .subscribe(new VodFilterActivity$16(this, this.mProgressView, typeId, yearId, regionId, regionName, sortId, sourceType));
        }

    }

    public final void refresh() {
        // A pending load-more is cancelled so it cannot fetch a next page of the old selection
        // after pageIndex goes back to 0.
        this.handler.removeCallbacks(this.loadMoreRunnable);
        this.pageIndex = 0;
        if (Availability.isAvailable(this) && this.adapter != null) {
            this.adapter.clear();
        }

        this.updateFilterText();
        Runnable runnable = this.refreshRunnable;
        this.handler.removeCallbacks(runnable);
        // Reposting replaces an earlier pending refresh, so several changes within one second lead
        // to one query.
        this.handler.postDelayed(runnable, 1000L);
    }

    /**
     * Joins category, type, sub-type, region label and year label, skips empty ones, and puts " ‧
     * " before each part after the category; category A with only year B set gives "A ‧ B".
     */
    public final void updateFilterText() {
        StringBuilder sb = new StringBuilder();
        if (!TextUtils.isEmpty(this.categoryName)) {
            sb.append(this.categoryName);
        }

        if (!TextUtils.isEmpty(this.typeName)) {
            sb.append(" ‧ ").append(this.typeName);
        }

        if (!TextUtils.isEmpty(this.subTypeName)) {
            sb.append(" ‧ ").append(this.subTypeName);
        }

        if (!TextUtils.isEmpty(this.regionLabel)) {
            sb.append(" ‧ ").append(this.regionLabel);
        }

        if (!TextUtils.isEmpty(this.yearLabel)) {
            sb.append(" ‧ ").append(this.yearLabel);
        }

        if (this.mFilterResultTextView != null) {
            this.mFilterResultTextView.setText(sb.toString());
        }

    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Drops a pending refresh so no query starts after the screen is gone.
        if (this.refreshRunnable != null) {
            this.handler.removeCallbacks(this.refreshRunnable);
        }

    }

    public interface OnItemClickListener {
        void onSelect(String name);
    }
}
