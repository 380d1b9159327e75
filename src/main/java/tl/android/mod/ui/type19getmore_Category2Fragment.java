/*
 * Shows a paged grid of Elements for one category and loads more as the user scrolls. onCreate
 * reads the inputs from the data bundle saved by onPause and then from the arguments.
 * onViewCreated sets the RecyclerView up as a 2- or 4-column grid. onActivityCreated fills it from
 * the preloaded uiInfo through showResults, which also sets totalCount and resets offset. Reaching
 * the end of the list posts loadMoreTask after 300 ms; it requests the next 24-item page by
 * rewriting getStr= in getMoreId and appends the result. The filter tabs request the first page
 * again through loadCategory.
 */
package tl.android.mod.ui;

import android.content.Context;
import android.os.BaseBundle;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.BindViews;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.badoo.mobile.util.WeakHandler;
import com.cundong.recyclerview.EndlessRecyclerOnScrollListener;

import io.reactivex.Flowable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import tl.android.mod.App;
import tl.android.mod.OttService;
import tl.android.mod.R;
import tl.android.mod.model.Element;
import tl.android.mod.model.MenuInfo;
import tl.android.mod.model.UIInfo;
import tl.android.mod.ui.widget.GridItemDecoration;
import tl.android.mod.util.Availability;
import tl.android.mod.menu.util.RxHelper;
import tl.android.mod.util.Utils;

public class type19getmore_Category2Fragment extends BaseFragment {
    /**
     * showResults creates a new adapter each time, and the load-more subscriber appends to
     * whichever adapter is current.
     */
    public ItemAdapter adapter;

    View[] mFilterTabs;

    LinearLayout mFilterTabsContainer, mSubTabsContainer, mTabsContainer;

    View mFilterTabLatest, mFilterTabPopular, mFilterTabScore, mProgressView;

    RecyclerView mRecyclerView;

    public MenuInfo menuInfo;
    /**
     * Boxed Boolean. onCreate sets it to false before reading the arguments, so applyFilter can
     * unbox it. It becomes true only when the arguments hold "ui_info" together with a true
     * "Type19".
     */
    public Boolean isType19;
    public boolean isChangeColor = false, restorePending = false;
    public Element element;
    public UIInfo.Response uiInfo;
    /**
     * "ottStatus" means the Latest tab and "all" means the Popular tab. With "all", loadMoreTask
     * asks for popular pages.
     */
    public String menuId, filterType = "ottStatus";
    public final WeakHandler handler = new WeakHandler();
    /**
     * The getMore request string for the category. Paging rewrites its "getStr=0" and the Popular
     * filter rewrites its "filterType=new". If either text is absent, that replace changes
     * nothing. An empty value makes applyFilter skip the getMore requests.
     */
    public String getMoreId = "";
    /**
     * offset is the start of the last page requested and totalCount comes from the first UIInfo's
     * maxCount. Example: with maxCount 48, pages at getStr=24 and getStr=48 are requested, and
     * then the offset check stops further loading.
     */
    public int offset = 0, totalCount;
    /**
     * Holds the first page after the start-time filter. showResults clears and refills it.
     */
    public final ArrayList items = new ArrayList();
    /**
     * State kept by onPause and read back by onCreate before the arguments.
     */
    public Bundle data;

    /**
     * Each trigger posts its own delayed task, and each task checks offset against totalCount
     * again when it runs.
     */
    public final EndlessRecyclerOnScrollListener scrollListener = new EndlessRecyclerOnScrollListener() {
        @Override
        public final void onLoadNextPage() {
            WeakHandler weakHandler = type19getmore_Category2Fragment.this.handler;
            if (weakHandler != null) {
                weakHandler.postDelayed(type19getmore_Category2Fragment.this.loadMoreTask, 300);
            }
        }
    };
    public final Runnable loadMoreTask = new Runnable() {
        @Override
        public final void run() {
            // The stored getMoreId still carries filterType=new after the Popular tab is chosen,
            // so each page is rewritten to popular here. For Latest it is used unchanged.
            String str = "all".equals(filterType) ? getMoreId.replace("filterType=new", "filterType=popular") : getMoreId;
            try {
                // If the fragment is not available, nothing is requested and offset does not move.
                if (Availability.isAvailable(type19getmore_Category2Fragment.this)) {
                    if (offset < totalCount) {
                        // offset advances before the request is made, so if that page fails the
                        // next scroll asks for the page after it.
                        offset += 24;

                        // Example: at offset 24, "getStr=0" becomes "getStr=24". getMoreId itself
                        // always keeps getStr=0, so each page string is built fresh from it.
                        String pageParam = str.replace("getStr=0", "getStr=" + offset);
                        Flowable flowable = RxHelper.network(type19getmore_Category2Fragment.this.mProgressView)
                                .compose(type19getmore_Category2Fragment.this.bindToLifecycle())
                                .flatMap(RxHelper.applyIfAvailable(type19getmore_Category2Fragment.this.getActivity(),
                                        OttService.getMore(type19getmore_Category2Fragment.this.getActivity(), pageParam)));
                        flowable.subscribe(new type19getmore_Category2Fragment$8(type19getmore_Category2Fragment.this,
                                type19getmore_Category2Fragment.this.mProgressView));
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    };

    /**
     * Builds the first page. totalCount is parsed from maxCount, and a value that is not a number
     * throws to the caller. offset goes back to 0, items is rebuilt from the first UIInfo, and a
     * new adapter replaces the old one. The click listener captures the current menuInfo and this
     * UIInfo for the analytics label.
     */
    public final void showResults(List list, boolean isLoadingMore) {
        totalCount = Integer.parseInt(((UIInfo) list.get(0)).getMaxCount());
        offset = 0;
        FragmentActivity activity = getActivity();
        UIInfo uiInfo = (UIInfo) list.get(0);
        this.items.clear();
        Iterator elementIter = uiInfo.getElements().iterator();
        while (elementIter.hasNext()) {
            Element item = (Element) elementIter.next();
            if (App.filterByStartTime) {
                try {
                    // Elements that start after the tuned time are skipped. If parsing a start
                    // time throws, the item is still added, because the catch falls through to the
                    // add.
                    if (Utils.getTunedDate().getTime() / 1000 < Long.parseLong(item.getStartTime())) {
                        continue;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            this.items.add(item);
        }
        adapter = new ItemAdapter(9, this.items, new type19getmore_Category2Fragment$5(activity, this.menuInfo, uiInfo));

        mRecyclerView.setAdapter(adapter);
    }

    /**
     * Deselects every tab and selects the clicked one. filterType is stored so that loadMoreTask
     * pages with the same filter the user picked.
     */
    @OnClick
    public void applyFilter(View filterTab) {

        for (View view : this.mFilterTabs) {
            view.setSelected(false);
        }
        filterTab.setSelected(true);
        if (isType19 && !getMoreId.equals("")) {
            switch (filterTab.getId()) {
                case R.id.tab_latest:
                    filterType = "ottStatus";
                    // Latest requests getMoreId as stored, which is the filterType=new form.
                    loadCategory(this.getMoreId.replace("filterType=new", "filterType=new"));
                    return;
                case R.id.tab_popular:
                    filterType = "all";
                    // Popular requests the same string with filterType=popular, and the result
                    // restarts paging through showResults.
                    loadCategory(this.getMoreId.replace("filterType=new", "filterType=popular"));
                    return;

                default:
                    return;
            }
        } else {
            switch (filterTab.getId()) {
                case R.id.tab_latest:
                    filterType = "ottStatus";
                    throw null;
                case R.id.tab_popular:
                    filterType = "all";
                    throw null;

                default:
                    return;
            }
        }
    }

    /**
     * The parameter is the full getMore request string, not a menu id. Its result reaches
     * showResults, which resets offset, so paging starts over for the new request.
     */
    public final void loadCategory(String menuId) {
        if (Availability.isAvailable(this)) {
            RxHelper.network(getActivity()).compose(bindToLifecycle())
                    .flatMap(RxHelper.applyIfAvailable(getActivity(), OttService.getMore(getActivity(), menuId)))
                    .subscribe(new type19getmore_Category2Fragment$6(this, getActivity()));
        }
    }

    @Override
    public final void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        offset = 0;

        // The Latest tab starts selected, matching the default filterType "ottStatus".
        mFilterTabLatest.setSelected(true);
        mFilterTabsContainer.setVisibility(View.VISIBLE);
        // Requires onCreate to have found "ui_info", because a null uiInfo throws here. The
        // fragment lifecycle guarantees mRecyclerView was set up in onViewCreated before this
        // point.
        showResults(uiInfo.getUiInfos(), true);
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        // The host activity must implement BaseViewProvider, or attaching throws
        // ClassCastException.
        BaseViewProvider provider = (BaseViewProvider) context;
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        isType19 = false;
        // The saved data is read first and the arguments second, so for any key found in both, the
        // argument value wins. filter_type comes only from the saved data.
        if (this.data != null) {
            if (this.data.containsKey("menu_info")) {
                this.menuInfo = (MenuInfo) this.data.getParcelable("menu_info");
            }
            if (this.data.containsKey("element")) {
                this.element = (Element) this.data.getParcelable("element");
            }
            if (this.data.containsKey("ui_info")) {
                this.uiInfo = (UIInfo.Response) this.data.getParcelable("ui_info");
            }

            if (this.data.containsKey("menu_id")) {
                this.menuId = this.data.getString("menu_id");
            }
            if (this.data.containsKey("filter_type")) {
                this.filterType = this.data.getString("filter_type");
            }
            if (this.data.containsKey("is_change_color")) {
                this.isChangeColor = this.data.getBoolean("is_change_color");
            }
        }
        if (getArguments() != null) {
            if (getArguments().containsKey("menu_info")) {
                this.menuInfo = (MenuInfo) getArguments().getParcelable("menu_info");
            }
            if (getArguments().containsKey("element")) {
                this.element = (Element) getArguments().getParcelable("element");
            }
            if (getArguments().containsKey("ui_info")) {
                this.uiInfo = (UIInfo.Response) getArguments().getParcelable("ui_info");
                isType19 = getArguments().getBoolean("Type19");
                // isType19 and getMoreId are read only from the arguments, and only when "ui_info"
                // is present.
                getMoreId = getArguments().getString("Type19_getmoreid");
            }

            if (getArguments().containsKey("menu_id")) {
                this.menuId = getArguments().getString("menu_id");
            }
            if (getArguments().containsKey("is_change_color")) {
                this.isChangeColor = getArguments().getBoolean("is_change_color");
            }
        }
        String productId;
        // The product id comes from menuInfo, else from element, else it is empty, and an empty id
        // skips the lookup.
        if (this.menuInfo != null) {
            productId = this.menuInfo.getProductId();
        } else if (this.element != null) {
            productId = this.element.getProductId();
        } else {
            productId = "";
        }
        if (!TextUtils.isEmpty(productId)) {
            HashMap productFlags = App.productStatus;
            if (productFlags.size() > 0) {
                // Finds the first App.productStatus key that contains productId as a substring;
                // for example "abc" matches "x_abc_1". HashMap order is unspecified, so if several
                // keys match, which one is found is not fixed.
                Iterator it = productFlags.keySet().iterator();
                String key;
                do {
                    if (it.hasNext()) {
                        key = (String) it.next();
                    } else {
                        return;
                    }
                } while (!key.contains(productId));
                boolean enabled = App.productStatus.get(key).booleanValue();
            }
        }
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        View rootView = layoutInflater.inflate(R.layout.type19getmore_fragment_category2, viewGroup, false);
        // Connects the Butter Knife bindings and the @OnClick handler of this fragment to views
        // inside rootView.
        ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public final void onPause() {
        super.onPause();
        // Snapshots the inputs into data for onCreate and onResume to read. isType19, getMoreId,
        // offset and totalCount are not saved and stay only in their fields.
        Bundle bundle = new Bundle();
        bundle.putParcelable("menu_info", this.menuInfo);
        bundle.putParcelable("element", this.element);
        bundle.putParcelable("ui_info", this.uiInfo);

        bundle.putString("menu_id", this.menuId);
        bundle.putString("filter_type", this.filterType);
        bundle.putBoolean("is_change_color", this.isChangeColor);

        this.data = bundle;
        this.restorePending = true;
    }

    @Override
    public final void onResume() {
        super.onResume();

        // Restores the fields only once after each pause. Because data was built from these same
        // fields, they get back the values they held at pause time.
        if (this.restorePending) {
            this.restorePending = false;
            BaseBundle baseBundle = this.data;
            if (baseBundle != null) {
                if (baseBundle.containsKey("menu_info")) {
                    this.menuInfo = (MenuInfo) this.data.getParcelable("menu_info");
                }
                if (this.data.containsKey("element")) {
                    this.element = (Element) this.data.getParcelable("element");
                }
                if (this.data.containsKey("ui_info")) {
                    this.uiInfo = (UIInfo.Response) this.data.getParcelable("ui_info");
                }

                if (this.data.containsKey("menu_id")) {
                    this.menuId = this.data.getString("menu_id");
                }
                if (this.data.containsKey("filter_type")) {
                    this.filterType = this.data.getString("filter_type");
                }
                if (this.data.containsKey("is_change_color")) {
                    this.isChangeColor = this.data.getBoolean("is_change_color");
                }
            }
        }
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        int columnCount;
        super.onViewCreated(view, bundle);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());
        mRecyclerView.addOnScrollListener(this.scrollListener);
        mRecyclerView.setAdapter(null);
        // Uses 4 columns when R.bool.is_tablet is true and 2 otherwise. The same count goes to the
        // decoration and to the grid, so the spacing matches the columns.
        boolean isTablet = getActivity().getResources().getBoolean(R.bool.is_tablet);
        if (isTablet) {
            columnCount = 4;
        } else {
            columnCount = 2;
        }
        GridItemDecoration decoration = new GridItemDecoration(getActivity().getResources().getDimensionPixelSize(R.dimen.item_margin), columnCount);
        mRecyclerView.setLayoutManager(new GridLayoutManager(getActivity(), columnCount));
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());
        // Turning off nested scrolling keeps this list from passing scroll movement to a scrolling
        // parent.
        mRecyclerView.setNestedScrollingEnabled(false);

        mRecyclerView.removeItemDecoration(decoration);
        mRecyclerView.addItemDecoration(decoration);
    }

}
