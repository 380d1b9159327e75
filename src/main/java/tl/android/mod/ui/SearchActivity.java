/*
 * Runs the search screen: a text box with type-ahead suggestions, saved history chips, hot-keyword
 * chips loaded from the server, three top filter tabs, per-category result tabs, a paged result
 * list and a voice search button that shows only until a set deadline. A top-tab change calls
 * addSearchRecord and searchKeyword. searchKeyword fetches the first page for the current
 * tabFilter and hands the categories to showResultTabs, which builds one sub-tab per category and
 * clicks the remembered one. That click calls loadSearchResults to fill the single shared
 * RecyclerView, and the endless scroll listener posts loadMoreTask to fetch further 32-item pages.
 * These steps share keyword, tabFilter, selectedTabIndex, selectedResultName, searchType,
 * pageIndex, totalResultCount and the two adapters; the voice flow builds its own recognition
 * client, and two broadcast receivers show or hide an EPG fragment over the content frame.
 */
package tl.android.mod.ui;

import android.Manifest;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Parcelable;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.BindViews;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cht.tl820.tlrcgagentclientlib.RcgAgentClient;
import cht.tl820.tlrcgagentclientlib.net.BlockSocket;
import cht.tl820.tlrcgagentclientlib.record.RecordManager;
import cht.tl820.tlrcgagentclientlib.utility.CommonUtility;

import com.badoo.mobile.util.WeakHandler;
import com.cundong.recyclerview.EndlessRecyclerOnScrollListener;
import com.google.android.flexbox.FlexboxLayout;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.IOException;
import java.lang.reflect.Type;
import java.net.URLEncoder;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;
import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONException;
import org.json.JSONObject;

import tl.android.mod.App;
import tl.android.mod.MODAPI.MODAPI;
import tl.android.mod.OttService;
import tl.android.mod.R;
import tl.android.mod.analytics.AnalyticsHelper;
import tl.android.mod.corelib.tlResource.api.tlResource_api;
import tl.android.mod.corelib.tlResource.tl_resource;
import tl.android.mod.exception.ResponseException;
import tl.android.mod.model.Condition;
import tl.android.mod.model.ContentUrl;
import tl.android.mod.model.Element;
import tl.android.mod.model.Keywords;
import tl.android.mod.model.OttResponse;
import tl.android.mod.model.Product;
import tl.android.mod.model.SearchResult;
import tl.android.mod.nscreen.epginfo.EpgFragment;
import tl.android.mod.remotecontroller.RemoteController;
import tl.android.mod.ui.vrplayer.PlayerExActivity;
import tl.android.mod.ui.widget.DividerDecoration;
import tl.android.mod.ui.widget.GridItemDecoration;
import tl.android.mod.util.AccountManager;
import tl.android.mod.util.Availability;
import tl.android.mod.menu.util.FragmentHelper;
import tl.android.mod.util.OnNextListener;
import tl.android.mod.menu.util.Prefs;
import tl.android.mod.menu.util.RxHelper;
import tl.android.mod.util.Utils;

/**
 * Search state lives in plain public fields that the network callbacks, tab listeners, scroll
 * listener and voice flow all read and write; none is guarded by a lock. Code that starts a new
 * query is expected to reset pageIndex and selectedTabIndex itself, as the tab handlers here do.
 */
public class SearchActivity extends BaseActivity {

    public static final int DEFAULT_FLAG = 0;

    /**
     * The same instance as this, used as the Context for helpers, resource lookups, preferences
     * and the fragment manager throughout the class.
     */
    public final SearchActivity activity = this;
    @BindView(R.id.progress_view)
    View mProgressView;
    @BindView(R.id.search_result_container)
    View mSearchResultContainerView;
    @BindView(R.id.record_flexbox)
    FlexboxLayout mRecordFlexbox;
    @BindView(R.id.search_flexbox)
    FlexboxLayout mSearchFlexbox;
    @BindView(R.id.search_edit_text)
    EditText mSearchEditText;
    @BindView(R.id.btn_search)
    ImageView mBtnSearch;
    @BindView(R.id.btn_clear)
    ImageView mBtnClear;
    @BindView(R.id.keyword_recycler_view)
    RecyclerView mKeywordRecyclerView;
    @BindView(R.id.search_result_recycler_view)
    RecyclerView mSearchResultRecyclerView;
    @BindView(R.id.btn_close)
    TextView mBtnClose;
    @BindView(R.id.btn_clear_record)
    TextView mBtnClearRecord;
    @BindView(R.id.search_record_container)
    View mSearchRecordContainerView;
    @BindView(R.id.empty_view)
    View mEmptyView;
    @BindView(R.id.tab_layout)
    TabLayout mTabLayout;
    @BindView(R.id.tabs_container)
    LinearLayout mTabsContainer;
    @BindView(R.id.sorting_tabs_container)
    View mSortingTabsContainer;
    /**
     * The three sorting views are bound twice: as an array for loops that clear or set selection,
     * and one by one. The array's first entry is the latest tab, which showResultTabs marks
     * selected whenever a category opens.
     */
    @BindViews({R.id.tab_latest, R.id.tab_popular, R.id.tab_score})
    View[] mSortingTabs;
    @BindView(R.id.tab_latest)
    View mSortingTabLatest;
    @BindView(R.id.tab_popular)
    View mSortingTabPopular;
    @BindView(R.id.tab_score)
    View mSortingTabScore;
    @BindView(R.id.content)
    FrameLayout frameLayout;
    /**
     * Search history in insertion order, oldest first. onCreate replaces it wholesale with the
     * JSON stored under "search_record", and addSearchRecord and onPause write it back under that
     * key.
     */
    public List searchRecords = new ArrayList<>();
    /**
     * The last submitted search text. It seeds the edit box on start, survives recreation through
     * onSaveInstanceState, and is reused by loadMoreTask when it fetches further pages.
     */
    public String keyword;
    /**
     * The three result lists are created empty in onCreate and emptied by clearResults when a
     * voice run starts or ends; clearResults tolerates them still being null.
     */
    public ArrayList channelResults;
    public ArrayList epgResults;
    public ArrayList productResults;
    /**
     * Adapter of the list for channel or programme results, or null. A null value makes
     * loadSearchResults build a fresh linear layout instead of appending to the current one.
     */
    public ItemAdapter channelAdapter;
    /**
     * Adapter of the grid for every other result type, or null. Switching category, or pressing a
     * sorting tab, nulls it so the next load rebuilds the grid.
     */
    public ItemAdapter productAdapter;
    /**
     * Assigned in onCreate after the text watcher is attached but before any text is set, so the
     * watcher's visibility changes never find it null during start-up.
     */
    public Button speechButton;
    /**
     * Set only once a voice run has been configured; the stop view's click listener calls stopRcg
     * on it.
     */
    public RcgDialog rcgDialog;
    @BindView(R.id.search_result_count)
    TextView searchResultCount;
    @BindView(R.id.subtabs)
    HorizontalScrollView subtabs;
    /**
     * Source list for the type-ahead filter in searchTextWatcher; an entry is shown when it
     * contains the typed text as a substring.
     */
    public final ArrayList keywordSuggestions = new ArrayList();
    /**
     * Position of the category tab to reopen after each new result set. Top-tab changes reset it
     * to 0, and showResultTabs ignores it when it is past the last tab.
     */
    public int selectedTabIndex = 0;
    /**
     * Name of the category now shown. When loadSearchResults receives a different name, both
     * adapters are dropped so the list is rebuilt for the new type.
     */
    public String selectedResultName = "";
    public String searchType = "";
    /**
     * Delays loadMoreTask by 500 ms after the scroll listener asks for the next page.
     */
    public final WeakHandler handler = new WeakHandler();
    /**
     * Zero-based page of 32 results. Page n asks the server for items n*32 through n*32+31; for
     * example, page 2 covers 64 to 95.
     */
    public int pageIndex = 0;
    /**
     * Size of the selected category as reported by the server. loadMoreTask compares it with the
     * number of items already shown to decide whether another page exists.
     */
    public int totalResultCount = 0;
    /**
     * Filter chosen by the top tabs: empty for the first tab, "channel" for the second, "epg" for
     * the third. It goes into every search request, and the category sub-tabs are visible only
     * while it is empty.
     */
    public String tabFilter = "";

    /**
     * True from the start of a voice run until its finish callback. It blocks a second run and
     * makes the mic icon blink.
     */
    public boolean recognizing = false;
    /**
     * Set when the user taps the stop view, so that the finish callback skips its failure toast.
     */
    public boolean recognitionStopped = false;

    /**
     * Daemon timer that ticks every 300 ms to blink the mic icon; onDestroy cancels it.
     */
    private Timer blinkTimer;

    {
        new Handler();
    }

    /**
     * Both receivers are registered in onCreate and unregistered in onDestroy, so each field must
     * keep the same instance for the whole life of the activity.
     */
    public final HideProgramBroadcastReceiver hideProgramReceiver = new HideProgramBroadcastReceiver();
    public final ShowProgramBroadcastReceiver showProgramReceiver = new ShowProgramBroadcastReceiver();

    /**
     * Nests the keyword inside a Bundle stored under the extra "bundle", the exact shape onCreate
     * reads back with getBundleExtra("bundle") and getString("keyword"). An empty or null keyword
     * leads to no automatic search.
     */
    public static Intent buildIntent(Context context, String keyword) {
        Intent intent = new Intent(context, SearchActivity.class);

        Bundle bundle = new Bundle();
        bundle.putString("keyword", keyword);
        intent.putExtra("bundle", bundle);

        return intent;
    }

    /**
     * Empties each result list in place and skips any that is still null.
     */
    public final void clearResults() {
        if (channelResults != null) {
            channelResults.clear();
        }
        if (epgResults != null) {
            epgResults.clear();
        }
        if (productResults != null) {
            productResults.clear();
        }
    }

    /**
     * Appends one clickable chip to the given flex box; does nothing while Availability reports
     * the activity unusable.
     */
    public final void addKeywordChip(FlexboxLayout flexboxLayout, String keyword) {
        if (!Availability.isAvailable(this)) {
            return;
        }

        TextView textView = new TextView(activity);
        textView.setText(keyword);
        // This dimension-based size does not last: setTextSize(17) further down replaces it, so
        // every chip ends at 17 sp.
        textView.setTextSize(getResources().getDimension(R.dimen.serach_keyword_size));

        FlexboxLayoutManager.LayoutParams params = new FlexboxLayoutManager.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        int margin = (int) getResources().getDimension(R.dimen.horizontal_margin);
        int marginTop = (int) getResources().getDimension(R.dimen.serach_keyword_margin_top);
        // Margins go only on the top and right, so chips in one row are spaced by the horizontal
        // margin and wrapped rows by the top margin.
        params.setMargins(0, marginTop, margin, 0);
        textView.setGravity(Gravity.CENTER);

        textView.setLayoutParams(params);
        textView.setTextSize(17);
        textView.setTextColor(getResources().getColor(R.color.white));
        textView.setBackgroundResource(R.drawable.white_rectagle_border);
        // Every chip gets listener code 0, whichever flex box it joins, so history chips and
        // hot-keyword chips react to a click in the same way.
        textView.setOnClickListener(new SearchClickListener(this, 0));

        flexboxLayout.addView(textView);
    }

    /**
     * Adds a search string to history unless it is already there, redraws the history chips and
     * persists the list at once, so a crash before onPause still keeps it.
     */
    public final void addSearchRecord(String searchString) {
        if (!Availability.isAvailable(this)) {
            return;
        }

        // The match is exact and case-sensitive; repeating a search changes neither the history
        // order nor storage.
        for (String record : (List<String>) searchRecords) {
            if (record.equals(searchString)) {
                return;
            }
        }

        searchRecords.add(searchString);
        // The chips are rebuilt from scratch by walking the list backwards, newest first; with
        // records a, b, c the row reads c, b, a.
        mRecordFlexbox.removeAllViews();
        for (int i = searchRecords.size() - 1; i >= 0; i--) {
            addKeywordChip(mRecordFlexbox, (String) searchRecords.get(i));
        }
        // The history block shows only while at least one record exists.
        mSearchRecordContainerView.setVisibility(searchRecords.size() > 0 ? View.VISIBLE : View.GONE);

        /* Save to Pref */
        Type type = new TypeToken<List<String>>() {
        }.getType();
        // Stored as a JSON array of strings under "search_record", the same key onCreate reads and
        // onPause rewrites.
        String json = new Gson().toJson(searchRecords, type);
        Prefs.set(activity, "search_record", json);
    }

    /**
     * Runs a fresh first-page search for the keyword under the current tabFilter, logs an
     * analytics event, then replaces the category tabs. The progress view dims the screen while
     * the request runs.
     */
    public final void searchKeyword(String keyword) {
        if (!Availability.isAvailable(this)) {
            return;
        }

        final SearchActivity fragmentActivity = this.activity;

        {

            AnalyticsHelper.logEvent(fragmentActivity, "Keyword_Search", "搜尋", "搜尋關鍵字", keyword);

            final View dimmingView = mProgressView;

            // The chain is tied to the activity lifecycle, and applyIfAvailable issues the search
            // only while the activity is available; errors go to the subscriber's default
            // handling.
            RxHelper.network(dimmingView)
                    .compose(this.bindToLifecycle())
                    .flatMap(RxHelper.applyIfAvailable(fragmentActivity, OttService.search(fragmentActivity,
                            keyword,
                            0,
                            (0 + 1) * 32,
                            tabFilter)))
                    .subscribe(new RxHelper.ProgressDisposableSubscriber<SearchResult.Response>(dimmingView, "searchKeywordProduct") {
                        @Override
                        public void onError(Throwable e) {
                            super.onError(e);
                        }

                        @Override
                        public void onNext(SearchResult.Response response) {

                            Context context = SearchActivity.this;
                            if (!Availability.isAvailable(context)) {
                                return;
                            }

                            // Both adapters are emptied before the new tabs are built, so items
                            // from the previous keyword do not linger while the remembered
                            // category reloads.
                            if (channelAdapter != null) {
                                channelAdapter.clear();
                            }

                            if (productAdapter != null) {
                                productAdapter.clear();
                            }

                            // The empty view appears only when the result list is null; an empty
                            // but non-null list hides it and produces no category tabs.
                            mEmptyView.setVisibility(response.getResults() != null ? View.GONE : View.VISIBLE);

                            // The count label is hidden first; showResultTabs shows it again when
                            // a channel or programme category has results.
                            searchResultCount.setVisibility(View.GONE);

                            if (response.getResults() != null) {
                                showResultTabs(keyword, response.getResults());
                            }
                            // There is nothing
                            else {
                                showResultTabs(keyword, new ArrayList<>());
                            }
                        }
                    });
        }
    }

    /**
     * Fetches one page of the named category and either builds a new adapter and layout or appends
     * to the current one. filterSelected must match a category name in the response; otherwise the
     * list is left unchanged apart from losing its sorting bar.
     */
    public final void loadSearchResults(final String keyword, final String keytype, final String filterSelected) {
        if (!Availability.isAvailable(this)) {
            return;
        }

        final SearchActivity fragmentActivity = this.activity;

        {

            // A change of category invalidates both adapters, because the new category may need a
            // grid instead of a list or the other way round.
            if (!this.selectedResultName.equals(filterSelected)) {
                this.selectedResultName = filterSelected;
                this.channelAdapter = null;
                this.productAdapter = null;
            }

            this.searchType = keytype;
            int translatedPageIndex = pageIndex;

            "epg".equals(keytype);

            // Page bounds from pageIndex: page 0 asks for 0 to 31 and page 1 for 32 to 63. The
            // first search in searchKeyword instead passes 0 and 32.
            int srt = translatedPageIndex * 32;
            int end = (translatedPageIndex + 1) * 32 - 1;

            final View dimmingView = mProgressView;

            RxHelper.network(dimmingView)
                    .compose(this.bindToLifecycle())
                    .flatMap(RxHelper.applyIfAvailable(fragmentActivity, OttService.search(fragmentActivity, keyword, srt, end, tabFilter)))
                    .subscribe(new RxHelper.ProgressDisposableSubscriber<SearchResult.Response>(dimmingView, "searchKeywordProduct") {
                        @Override
                        public void onError(Throwable e) {
                            super.onError(e);
                        }

                        @Override
                        public void onNext(SearchResult.Response response) {

                            Context context = SearchActivity.this;
                            if (!Availability.isAvailable(context)) {
                                return;
                            }
                            SearchResult searchResult = null;

                            if (response.getResults() != null) {
                                // The first category whose name matches wins. totalResultCount
                                // changes only when a match exists, so a miss keeps the old total.
                                for (SearchResult result : response.getResults()) {
                                    if (result.getName().equals(filterSelected)) {
                                        searchResult = result;
                                        break;
                                    }
                                }

                                if (searchResult != null) {
                                    totalResultCount = searchResult.getCount();
                                }
                            }

                            if (!Availability.isAvailable(context)) {
                                return;
                            }

                            for (int i = 0; i < mSearchResultRecyclerView.getItemDecorationCount(); i++) {
                                mSearchResultRecyclerView.removeItemDecorationAt(i);
                            }

                            mSortingTabsContainer.setVisibility(View.GONE);

                            // Show the result
                            if (searchResult != null) {
                                List items = searchResult.getItems();

                                if ("epg".equals(searchResult.getType())) {
                                    // Programme results are ordered by channel number read as
                                    // integers, so channel "5" comes before "12". A channel number
                                    // that is not an integer makes the comparator throw
                                    // NumberFormatException.
                                    Collections.sort(items, new Comparator<Product>() {
                                        @Override
                                        public int compare(Product product, Product product2) {
                                            Integer ch1 = Integer.valueOf(product.getChannelNumber());
                                            Integer ch2 = Integer.valueOf(product2.getChannelNumber());
                                            return ch1 - ch2;
                                        }
                                    });
                                }

                                // Any result type other than "epg" or "channel" is shown in the
                                // grid; those two share the linear list further down.
                                if (!"epg".equals(searchResult.getType()) && !"channel".equals(searchResult.getType())) {
                                    if (productAdapter == null) {
                                        RecyclerView recyclerView = mSearchResultRecyclerView;
                                        String attr = SearchActivity.this.keyword;
                                        String attrValue = searchResult.getName();
                                        String attrCategoryId = searchResult.categoryId;
                                        // The grid has four columns on tablets and two on
                                        // handsets, and GridItemDecoration is given the same span
                                        // count so its spacing matches the columns.
                                        int spanCount = fragmentActivity.getResources().getBoolean(R.bool.is_tablet)
                                                ? 4
                                                : 2;
                                        int space = fragmentActivity.getResources().getDimensionPixelSize(R.dimen.item_margin);
                                        GridItemDecoration itemDecoration
                                                = new GridItemDecoration(space, spanCount);
                                        GridLayoutManager gridLayoutManager = new GridLayoutManager(fragmentActivity, spanCount);

                                        recyclerView.setLayoutManager(gridLayoutManager);
                                        recyclerView.setHasFixedSize(true);
                                        recyclerView.setItemAnimator(new DefaultItemAnimator());
                                        recyclerView.setNestedScrollingEnabled(false);
                                        recyclerView.removeItemDecoration(itemDecoration);
                                        recyclerView.addItemDecoration(itemDecoration);
                                        // The adapter's click handling gets the search keyword,
                                        // the category name and the category id, so an opened item
                                        // carries the search context with it.
                                        ItemAdapter adapter = new ItemAdapter(9,
                                                items,
                                                new ElementBuilder$53(
                                                        fragmentActivity,
                                                        attr,
                                                        attrValue,
                                                        attrCategoryId));
                                        recyclerView.setAdapter(adapter);
                                        productAdapter = adapter;

                                    } else {
                                        // When the grid adapter is reused, page 0 means a reload
                                        // of the same category, so old items are cleared; later
                                        // pages are appended.
                                        if (pageIndex == 0) {
                                            productAdapter.clear();
                                        }
                                        productAdapter.addItems(searchResult.getItems());
                                    }

                                } else {
                                    mSortingTabsContainer.setVisibility(View.GONE);
                                    if (channelAdapter == null) {
                                        RecyclerView recyclerView = mSearchResultRecyclerView;
                                        String resultType = searchResult.getType();
                                        ElementBuilder.OnItemClickListener[] listener = {
                                                new ElementBuilder.OnItemClickListener() {
                                                    @Override
                                                    public void onItemClick(final Parcelable product) {

                                                        Product item = (Product) product;
                                                        boolean is_vr = false;
                                                        // An item counts as VR when either its content type
                                                        // or its play type is "vr"; such items open the VR
                                                        // player rather than the product or channel path.
                                                        if (item.getContentType().equals("vr") || item.getPlayType().equals("vr")) {
                                                            is_vr = true;
                                                        }

                                                        if ((is_vr)) {
                                                            String package_id = item.getPackageId();
                                                            String category_id = item.getCategoryId();

                                                            String device_id = AccountManager.getAccountId(fragmentActivity);
                                                            // Handset -> 1, Tablet -> 2
                                                            String devicd_type = "1";
                                                            boolean isTablet = fragmentActivity.getResources().getBoolean(R.bool.is_tablet);
                                                            if (isTablet) {
                                                                devicd_type = "2";
                                                            }


                                                            // Asks the server for the package's content URL,
                                                            // with "2" as device type on tablets and "1"
                                                            // otherwise. The subscriber receives the full code
                                                            // list, and the error handler below decides on a
                                                            // dialog.
                                                            RxHelper.network(mProgressView)
                                                                    .compose(bindToLifecycle())
                                                                    .flatMap(RxHelper.applyIfAvailable(fragmentActivity, OttService.getContentUrl(fragmentActivity, package_id, "", devicd_type, "")))
                                                                    .subscribe(new RxHelper.ProgressDisposableSubscriber<ContentUrl>(mProgressView,
                                                                            "getContentURL", OttResponse.Code.allCodes) {
                                                                        @Override
                                                                        public void onError(Throwable e) {
                                                                            super.onError(e);
                                                                            try {
                                                                                // The error is cast to ResponseException. Any other
                                                                                // exception type raises ClassCastException, which
                                                                                // the outer catch prints, and no dialog appears. For
                                                                                // codes in errorCodes a login dialog appears only
                                                                                // when there is no account id; for codes in
                                                                                // warningCodes a logged-in user gets the subscribe
                                                                                // dialog and anyone else gets the login dialog.
                                                                                if (OttResponse.Code.errorCodes.contains(((ResponseException) e).errorCode)) {
                                                                                    if (TextUtils.isEmpty(device_id)) {
                                                                                        LoginDialogFragment fragment = LoginDialogFragment.newInstance();
                                                                                        fragment.callback = new OnNextListener() {
                                                                                            @Override
                                                                                            public void onNext(Object login) {

                                                                                            }
                                                                                        };
                                                                                        FragmentHelper.addDialog(fragmentActivity.getSupportFragmentManager(),
                                                                                                fragment, "LOGIN_DIALOG");
                                                                                    }
                                                                                } else if (OttResponse.Code.warningCodes.contains(((ResponseException) e).errorCode)) {
                                                                                    if (!TextUtils.isEmpty(device_id)) {
                                                                                        SubscribeDialogFragment fragment = SubscribeDialogFragment.newInstance(category_id, "", package_id, "");
                                                                                        fragment.callback = new OnNextListener() {
                                                                                            @Override
                                                                                            public void onNext(Object obj) {
                                                                                            }
                                                                                        };
                                                                                        FragmentHelper.addDialog(fragmentActivity.getSupportFragmentManager(),
                                                                                                fragment, "SUBSCRIBE_DIALOG");
                                                                                    } else {
                                                                                        LoginDialogFragment fragment = LoginDialogFragment.newInstance();
                                                                                        fragment.callback = new OnNextListener() {
                                                                                            @Override
                                                                                            public void onNext(Object obj) {
                                                                                            }
                                                                                        };
                                                                                        FragmentHelper.addDialog(fragmentActivity.getSupportFragmentManager(),
                                                                                                fragment, "LOGIN_DIALOG");
                                                                                    }
                                                                                }
                                                                            } catch (Exception e3) {
                                                                                e3.printStackTrace();
                                                                            }
                                                                        }

                                                                        @Override
                                                                        public void onNext(ContentUrl contentUrl) {
                                                                            // Only the first content URL entry is used; with none,
                                                                            // nothing opens. If encoding throws, the raw URL is
                                                                            // used as it is.
                                                                            if (!contentUrl.hasContentUrlInfos()) return;
                                                                            String urlForEncode = contentUrl.contentUrlInfos.get(0).url;
                                                                            try {
                                                                                urlForEncode = URLEncoder.encode(contentUrl.contentUrlInfos.get(0).url, "utf-8");
                                                                            } catch (Exception e) {
                                                                                e.printStackTrace();
                                                                            }
                                                                            // The nested source URL was percent-encoded above so
                                                                            // that its own ? and & characters do not split this
                                                                            // outer query. The query carries the VR type, the
                                                                            // source type, that URL and the package id.
                                                                            String url = "https://vr.example/vrplayer/player.jsp?vrType=" + contentUrl.contentUrlInfos.get(0).vrType + "&srcType=" + contentUrl.contentUrlInfos.get(0).srcType + "&srcURL=" + urlForEncode + "&srcId=" + package_id;
                                                                            Intent inx = new Intent();
                                                                            // The bookmark from the server becomes the start
                                                                            // position, and no_resume_alert tells the player not
                                                                            // to ask about resuming.
                                                                            inx.setClass(fragmentActivity, PlayerExActivity.class);
                                                                            Bundle bundle = new Bundle();
                                                                            bundle.putString("video_url", url);
                                                                            bundle.putString("start_pos", contentUrl.getBookmark());
                                                                            bundle.putString("content_id", package_id);
                                                                            bundle.putBoolean("no_resume_alert", true);
                                                                            inx.putExtras(bundle);
                                                                            startActivity(inx);
                                                                        }
                                                                    });
                                                        } else {
                                                            // A non-VR item whose nscreen flag is "1" opens on
                                                            // this device. Any other value sends a channel
                                                            // change to the TV through the remote controller,
                                                            // after its account is loaded, and a toast names the
                                                            // channel.
                                                            if (item.getNscreen().equals("1")) {
                                                                ElementHandler.openProduct(fragmentActivity, item);
                                                            }
                                                            else {
                                                                String ch = item.getChannelNumber();
                                                                RemoteController remoteController = new RemoteController(fragmentActivity);
                                                                remoteController.loadAccount();
                                                                Toast.makeText(fragmentActivity, "切換電視到第" + ch + "台", Toast.LENGTH_LONG).show();
                                                                remoteController.changeChannel(ch);
                                                            }
                                                        }

                                                    }
                                                }
                                        };
                                        // The list is laid out only when this page has items. With
                                        // none, the view keeps its previous layout and adapter,
                                        // and channelAdapter stays null so the next load tries
                                        // again.
                                        ItemAdapter adapter = null;
                                        if (items.size() > 0) {
                                            int space = fragmentActivity.getResources().getDimensionPixelSize(R.dimen.item_margin);
                                            recyclerView.setPadding(0, space, 0, space);
                                            DividerDecoration decoration = new DividerDecoration(fragmentActivity, R.drawable.divider);
                                            recyclerView.setLayoutManager(new LinearLayoutManager(fragmentActivity));
                                            recyclerView.setHasFixedSize(true);
                                            recyclerView.setItemAnimator(new DefaultItemAnimator());
                                            recyclerView.setNestedScrollingEnabled(false);
                                            recyclerView.removeItemDecoration(decoration);
                                            recyclerView.addItemDecoration(decoration);
                                            // Channel and programme results use different item
                                            // layouts but share the same click handler through a
                                            // method reference.
                                            if (resultType.equals("channel")) {
                                                adapter = new ItemAdapter(16, items, listener[0]::onItemClick);
                                            } else if (resultType.equals("epg")) {
                                                adapter = new ItemAdapter(20, items, listener[0]::onItemClick);
                                            }
                                            recyclerView.setAdapter(adapter);
                                        }
                                        channelAdapter = adapter;
                                    } else {
                                        // Same reuse rule as the grid: page 0 clears the list,
                                        // later pages append to it.
                                        if (pageIndex == 0) {
                                            channelAdapter.clear();
                                        }
                                        channelAdapter.addItems(searchResult.getItems());
                                    }


                                }

                            }


                        }
                    });

        }
    }

    /**
     * Builds one sub-tab per category, each wired to loadSearchResults, then clicks the remembered
     * tab so that its category loads at once. With an empty list only the container is shown and
     * nothing loads.
     */
    public final void showResultTabs(String keyword, List result) {
        if (!Availability.isAvailable(this)) {
            return;
        }
        mSearchResultContainerView.setVisibility(View.VISIBLE);
        mTabsContainer.removeAllViews();
        LayoutInflater inflater = LayoutInflater.from(activity);
        if (result.size() > 0) {
            // Parallel arrays indexed by tab position let each tab's click handler restyle every
            // tab, not just itself.
            View[] tabs = new View[result.size()];
            TextView[] tabTextViews = new TextView[result.size()];
            TextView[] underlineViews = new TextView[result.size()];
            int i = 0;

            for (final SearchResult each : (List<SearchResult>) result) {
                View tab = inflater.inflate(R.layout.tab_search, null);
                TextView titleTextView = (TextView) tab.findViewById(R.id.tab);
                TextView underlineView = (TextView) tab.findViewById(R.id.underline);
                String count = "";
                // The number in a tab label counts the items whose start time, in whole seconds,
                // is at or before the tuned current time. For example, start times of 100, 200 and
                // 300 seconds with the clock at 250 seconds give "(2)".
                int currentTime = 0;
                List tempListTest = each.getItems();
                for (int jj = 0; jj < tempListTest.size(); jj++) {
                    Date now = Utils.getTunedDate();
                    if (now.getTime() / 1000 >= ((Product) tempListTest.get(jj)).getStartTimeSeconds())
                        currentTime++;
                }
                count = String.valueOf(currentTime);
                titleTextView.setText(each.getName() + "(" + count + ")");

                final String finalKeyword = keyword;
                final int position = i;
                tab.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Reset the sorting tabs
                        selectedTabIndex = position;
                        pageIndex = 0; //change page to 0

                        View firstTab = mSortingTabs[0];
                        if (Availability.isAvailable(SearchActivity.this)) {
                            for (View v : mSortingTabs) {
                                v.setSelected(false);
                            }
                            firstTab.setSelected(true);
                        }

                        // Every tab is greyed and loses its background and underline first; only
                        // the tapped one is then given the dark text and highlighted background.
                        for (TextView textView : tabTextViews) {
                            textView.setSelected(false);
                            textView.setBackgroundResource(0);
                            textView.setTextColor(Color.parseColor("#888888"));
                        }
                        for (TextView v : underlineViews) {
                            v.setVisibility(View.GONE);
                        }
                        Objects.toString(titleTextView.getText());
                        titleTextView.setSelected(true);
                        underlineView.setVisibility(View.GONE);
                        titleTextView.setBackgroundResource(R.drawable.playback_button_background4);
                        titleTextView.setTextColor(Color.parseColor("#000000"));
                        loadSearchResults(finalKeyword, each.getType(), each.getName());
                    }
                });

                tabs[i] = tab;
                tabTextViews[i] = titleTextView;
                underlineViews[i] = underlineView;
                mTabsContainer.addView(tab);

                // Each channel or programme category with results writes its count into the label,
                // and any other category hides it, so the last category in the list decides what
                // shows.
                if ((each.getType().equals("epg") || each.getType().equals("channel")) && each.getCount() > 0) {
                    if (searchResultCount != null) {
                        String searchResultCountText = String.format(getResources().getString(R.string.search_result), String.valueOf(each.getCount()));
                        searchResultCount.setText(searchResultCountText);
                        searchResultCount.setVisibility(View.VISIBLE);
                    }
                } else {
                    searchResultCount.setVisibility(View.GONE);
                }

                i++;
            }

            // performClick runs the chosen tab's handler at once, which starts loadSearchResults
            // for that category; an index past the end loads nothing.
            if (tabs.length > selectedTabIndex) {
                tabs[selectedTabIndex].performClick();
            }

            // The category sub-tabs are shown only under the first top tab; the channel and
            // programme filters hide them.
            if (tabFilter.equals("")) {
                subtabs.setVisibility(View.VISIBLE);
            } else {
                subtabs.setVisibility(View.GONE);
            }

        }
    }

    /**
     * Views are bound first because every later step touches them. The listeners on the search
     * button and edit box must be in place before the closing performClick so that the restored
     * keyword actually searches.
     */
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search);
        ButterKnife.bind(this);
        tl.android.mod.menu.util.Utils.adjustStatusBarOverlay(this);

        // A keyword saved across recreation takes precedence over the one in the launching intent.
        if (savedInstanceState != null) {
            keyword = savedInstanceState.getString("keyword");
        } else {
            Bundle bundle = getIntent().getBundleExtra("bundle");
            if (bundle != null) {
                keyword = bundle.getString("keyword");
            }
        }

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(activity);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mKeywordRecyclerView.setLayoutManager(linearLayoutManager);

        // Each view gets its own integer code on the shared SearchClickListener class, and that
        // code selects what a click does.
        mBtnClose.setOnClickListener(new SearchClickListener(this, 4));
        mBtnClearRecord.setOnClickListener(new SearchClickListener(this, 1));
        if (Availability.isAvailable(this)) {
            // Loads the hot keywords and adds one chip each to the suggestion flex box; a response
            // without conditions adds nothing.
            RxHelper.network(mProgressView)
                .compose(bindToLifecycle())
                .flatMap(RxHelper.applyIfAvailable(activity, OttService.getSearchKeywords(activity)))
                .subscribe(new RxHelper.ProgressDisposableSubscriber<Keywords>(mProgressView, "getSearchKeyword") {
                    @Override
                    public void onNext(Keywords object) {
                        if (Availability.isAvailable(SearchActivity.this)) {
                            if (object.getConditions() != null) {
                                for (Condition condition : (List<Condition>) object.getConditions()) {
                                    addKeywordChip(mSearchFlexbox, condition.getSearchKey());
                                }
                            }
                        }
                    }
                });
        }

        mSearchEditText.addTextChangedListener(searchTextWatcher);

        mSearchEditText.setImeActionLabel("Search Model", KeyEvent.KEYCODE_ENTER);
        mSearchEditText.setOnEditorActionListener(new SearchEditorActionListener(this));
        mBtnClear.setOnClickListener(new SearchClickListener(this, 2));

        if (Availability.isAvailable(this)) {
            // Restores history only when a value is stored. Unlike addSearchRecord, these chips
            // are added in stored order, oldest first.
            if (Prefs.hasValue(activity, "search_record")) {
                Type type = new TypeToken<ArrayList<String>>() {
                }.getType();
                searchRecords = new Gson().fromJson(Prefs.getString(activity, "search_record"), type);
                for (String record : (List<String>) searchRecords) {
                    addKeywordChip(mRecordFlexbox, record);
                }
                mSearchRecordContainerView.setVisibility(searchRecords.size() > 0 ? View.VISIBLE : View.GONE);
            }
        }

        mBtnSearch.setOnClickListener(new SearchClickListener(this, 3));

        // Scroll listener
        mSearchResultRecyclerView.addOnScrollListener(loadMoreScrollListener);

        // Every top-tab change sets tabFilter and resets selectedTabIndex to 0, then searches
        // again with the text in the box, if any, hiding the keyboard and recording the text in
        // history first.
        mTabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {

                if (tab.getPosition() == 0) {
                    tabFilter = "";
                    searchResultCount.setVisibility(View.GONE);
                    selectedTabIndex = 0;
                } else if (tab.getPosition() == 1) {
                    tabFilter = "channel";
                    subtabs.setVisibility(View.GONE);
                    selectedTabIndex = 0;
                } else if (tab.getPosition() == 2) {
                    subtabs.setVisibility(View.GONE);
                    tabFilter = "epg";
                    selectedTabIndex = 0;
                }

                String searchString = mSearchEditText.getText().toString();
                if (!TextUtils.isEmpty(searchString)) {
                    Utils.hideKeyboard(mSearchEditText);
                    keyword = searchString;
                    addSearchRecord(searchString);
                    searchKeyword(searchString);
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });

        // The order of these titles must match the positions checked in onTabSelected: 0 for all,
        // 1 for channels, 2 for programmes.
        String[] tabs = {
            "隨選影片",
            "頻道",
            "節目"
        };
        for (int i = 0; i < tabs.length; i++) {
            TabLayout.Tab tabItem = mTabLayout.newTab();

            // The listener is attached before the tabs are added, so adding the first tab as
            // selected already calls onTabSelected with position 0; the edit box is still empty at
            // that point, so no search runs.
            mTabLayout.addTab(tabItem.setText(tabs[i]), i == 0);
        }

        this.speechButton = (Button) findViewById(R.id.btn_speech);
        this.speechButton.setOnClickListener(new OnClickListener_Speech());

        final TextView speechDisabledHintTextView = (TextView) findViewById(R.id.btn_disable_hint);

        this.speechButton.setVisibility(View.GONE);
        speechDisabledHintTextView.setVisibility(View.GONE);

        // The speech button and its hint appear only while the current time is before
        // App.voiceSearchDueDate, parsed in the device's default time zone. A deadline that fails to
        // parse keeps both hidden.
        Date now = new Date();
        DateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        try {
            Date demoEndDate = format.parse(App.voiceSearchDueDate);
            if (now.getTime() < demoEndDate.getTime()) {
                this.speechButton.setVisibility(View.VISIBLE);
                speechDisabledHintTextView.setVisibility(View.VISIBLE);
            }
        } catch (ParseException e) {
            e.printStackTrace();
        }

        //Timers
        blinkTimer = new Timer(true);
        // The first tick comes 300 ms after start, and ticks follow every 300 ms after that.
        blinkTimer.schedule(new MyTimerTask(), 300, 300);

        //Init data
        channelResults = new ArrayList();
        epgResults = new ArrayList();
        productResults = new ArrayList();

        // The recognition overlay stays hidden until a voice run begins.
        findViewById(R.id.xxx).setVisibility(View.GONE);

        // Tapping the stop view ends recognition and sets recognitionStopped, so the later finish
        // callback does not show its failure toast; both overlays are hidden at once.
        findViewById(R.id.tv_rcging).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                rcgDialog.stopRcg();
                recognitionStopped = true;
                recognizing = false;
                findViewById(R.id.xxx).setVisibility(View.GONE);
                findViewById(R.id.ll_black).setVisibility(View.GONE);
            }
        });


        // With a keyword from the intent or saved state, the text is filled in and the search
        // button is pressed, the same path a manual search takes.
        if (!TextUtils.isEmpty(keyword)) {
            mSearchEditText.setText(keyword);
            mBtnSearch.performClick();
        }

        try {
            // Only the key-down of Enter triggers the search; the key-up and every other key
            // return false, so the edit box still handles them.
            mSearchEditText.setOnKeyListener(new View.OnKeyListener() {
                @Override
                public boolean onKey(View v, int keyCode, KeyEvent event) {
                    try {
                        if ((event.getAction() == KeyEvent.ACTION_DOWN) && (keyCode == KeyEvent.KEYCODE_ENTER)) {
                            mBtnSearch.performClick();
                            return true;
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    return false;
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }


        // Both broadcast actions are registered as not exported, through NotificationHelper on API
        // 33 and above and through ContextCompat below that; onDestroy unregisters the same two
        // receivers.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            NotificationHelper.registerSearchReceiver(this, showProgramReceiver, new IntentFilter("SEARCH_SHOW_CHANNEL_PROGRAM"));
        } else {
            ContextCompat.registerReceiver(this, showProgramReceiver, new IntentFilter("SEARCH_SHOW_CHANNEL_PROGRAM"),
                    ContextCompat.RECEIVER_NOT_EXPORTED);
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            NotificationHelper.registerSearchReceiver(this, hideProgramReceiver, new IntentFilter("SEARCH_HIDE_CHANNEL_PROGRAM"));
        } else {
            ContextCompat.registerReceiver(this, hideProgramReceiver, new IntentFilter("SEARCH_HIDE_CHANNEL_PROGRAM"),
                    ContextCompat.RECEIVER_NOT_EXPORTED);
        }


        // For the OTT app type the hint is shown through OttService, and the hint bar becomes
        // visible with a close button that hides it again.
        try {
            String app_type = App.appType;
            if (app_type.equals("OTT")) {
                OttService.showMoviePlusHint(this, App.moviePlusHint);
            }

            final RelativeLayout rl_hint = (RelativeLayout) findViewById(R.id.hintbar2);

            rl_hint.setVisibility(View.GONE);


            // Show
            if (app_type.equals("OTT")) {
                rl_hint.setVisibility(View.GONE);
                rl_hint.setVisibility(View.VISIBLE);
                rl_hint.findViewById(R.id.btn_closehint).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        rl_hint.setVisibility(View.GONE);
                    }
                });
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Only the keyword is kept across recreation; tabs, pages and results are rebuilt by the
        // automatic search in onCreate.
        outState.putString("keyword", keyword);
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        if (blinkTimer != null) {
            blinkTimer.cancel();
        }
        // Unregister the receivers when the activity is destroyed
        unregisterReceiver(showProgramReceiver);
        unregisterReceiver(hideProgramReceiver);
    }

    /**
     * Hides the content frame that holds the EPG fragment but leaves the fragment in place.
     */
    public class HideProgramBroadcastReceiver extends BroadcastReceiver {
        @Override
        public final void onReceive(Context context, Intent intent) {
            frameLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Opens the EPG view for the channel carried in the broadcast, replacing any EPG fragment
     * already shown.
     */
    public class ShowProgramBroadcastReceiver extends BroadcastReceiver {

        @Override
        public final void onReceive(Context context, Intent intent) {
            // Handle the received data
            Product channel = intent.getExtras().getParcelable("item");

            // Nothing is shown unless the user is logged in and the MODAPI status check passes.
            if (!AccountManager.isLoggedIn(context)) {
                return;
            }

            final SearchActivity fragmentActivity = SearchActivity.this;
            if (!MODAPI.checkLpvrStatus(fragmentActivity)) {
                return;
            }

            frameLayout.setVisibility(View.VISIBLE);
            EpgFragment epgFragment = new EpgFragment();
            Element epgElement = new Element();
            epgFragment.element = epgElement;
            epgElement.setContentPk(channel.getContentPk());
            epgElement.setTitle(channel.getChannelName());
            epgElement.setImageId(channel.getImageId());
            epgElement.channelNumber = channel.getChannelNumber();

            Bundle bundle = new Bundle();
            bundle.putString("ChNum", channel.getChannelNumber());
            bundle.putString("ChName", channel.getChannelName());
            bundle.putString("Nscreen", channel.getNscreen());
            bundle.putString("IsFrom", "SearchActivity");
            epgFragment.setArguments(bundle);

            final FragmentManager fragmentManager = fragmentActivity.getSupportFragmentManager();
            // The value 1 is FragmentManager.POP_BACK_STACK_INCLUSIVE, so the earlier "tags" entry
            // and everything above it are popped before the new one is pushed, keeping at most one
            // EPG entry on the back stack.
            final int POP_ALL_INCLUDING = 1;
            fragmentManager.popBackStack("tags", POP_ALL_INCLUDING);

            final FragmentTransaction transaction = fragmentManager.beginTransaction();
            transaction.replace(R.id.content, epgFragment, "99");
            transaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE);

            transaction.addToBackStack("tags");

            // The state-loss variant is used because the broadcast can arrive after the activity
            // has saved its state, when a plain commit would throw.
            transaction.commitAllowingStateLoss();
        }
    }

    @Override
    public final void onPause() {
        super.onPause();

        Type type = new TypeToken<List<String>>() {
        }.getType();
        String json = new Gson().toJson(searchRecords, type);
        Prefs.set(activity, "search_record", json);
    }

    @OnClick({R.id.tab_latest, R.id.tab_popular, R.id.tab_score})
    public void sorting(View view) {
        for (View v : mSortingTabs) {
            v.setSelected(false);
        }
        view.setSelected(true);

        String searchText = mSearchEditText.getText().toString();
        this.pageIndex = 0;
        // Dropping productAdapter makes the next load build a fresh grid; channelAdapter is kept.
        this.productAdapter = null;
        switch (view.getId()) {
            case R.id.tab_latest:
                if (!TextUtils.isEmpty(searchText) && !TextUtils.isEmpty(searchType)
                    && !TextUtils.isEmpty(selectedResultName)) {
                    loadSearchResults(searchText, searchType, selectedResultName);
                }
                break;

            case R.id.tab_popular:
                if (!TextUtils.isEmpty(searchText) && !TextUtils.isEmpty(searchType)
                    && !TextUtils.isEmpty(selectedResultName)) {
                    loadSearchResults(searchText, searchType, selectedResultName);
                }
                break;

            case R.id.tab_score:
                if (!TextUtils.isEmpty(searchText) && !TextUtils.isEmpty(searchType)
                    && !TextUtils.isEmpty(selectedResultName)) {
                    loadSearchResults(searchText, searchType, selectedResultName);
                }
                break;
        }
    }

    /**
     * Called when the list nears its end; the delayed post lets the current scroll settle before
     * the next request.
     */
    public final EndlessRecyclerOnScrollListener loadMoreScrollListener = new EndlessRecyclerOnScrollListener() {
        @Override
        public void onLoadNextPage() {
            if (handler != null) {
                handler.postDelayed(loadMoreTask, 500);
            }
        }
    };

    public final TextWatcher searchTextWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

            // Any typed text hides the speech button, the empty view and the results, and shows
            // the clear button and suggestions; INVISIBLE keeps the result area's space in the
            // layout.
            if (s.length() > 0) {
                speechButton.setVisibility(View.GONE);
                mEmptyView.setVisibility(View.GONE);
                mSearchResultContainerView.setVisibility(View.INVISIBLE);
                mBtnClear.setVisibility(View.VISIBLE);
                mKeywordRecyclerView.setVisibility(View.VISIBLE);

                String text = mSearchEditText.getText().toString();
                ArrayList filteredList = new ArrayList();
                // The match is a plain substring test, so typing "ab" keeps both "abc" and "cab".
                for (String str : (ArrayList<String>) keywordSuggestions) {
                    if (str.contains(text)) {
                        filteredList.add(str);
                    }
                }

                // A new adapter is made on every keystroke, and its click listener is set right
                // after setAdapter, before any click can arrive.
                SearchResultAdapter adapter = new SearchResultAdapter();
                adapter.items = filteredList;
                mKeywordRecyclerView.setAdapter(adapter);
                adapter.onItemClickListener = new SearchResultAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(CharSequence searchText, boolean fillInTextEdit, boolean startSearch) {
                        // A picked suggestion fills the box with the cursor at its end, and a
                        // search starts only when the adapter asks for one.
                        mSearchEditText.setText(searchText);
                        mSearchEditText.setSelection(searchText.length());
                        if (startSearch) {
                            mBtnSearch.performClick();
                        }
                    }
                };
            } else {
                // Clearing the text restores the speech button and hides the suggestions, dropping
                // their adapter.
                speechButton.setVisibility(View.VISIBLE);
                mBtnClear.setVisibility(View.INVISIBLE);
                mKeywordRecyclerView.setVisibility(View.INVISIBLE);
                mKeywordRecyclerView.setAdapter(null);
            }
        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    };

    /**
     * Fetches the next page when the server total exceeds the items shown. For example, a total of
     * 70 with 64 shown moves pageIndex to 2 and asks for items 64 to 95.
     */
    public final Runnable loadMoreTask = new Runnable() {
        @Override
        public void run() {
            if (!Availability.isAvailable(SearchActivity.this)) {
                return;
            }

            if (channelAdapter != null) {
                int count = channelAdapter.getItemCount();

                if (totalResultCount > count) {
                    pageIndex++;
                    loadSearchResults(keyword, searchType, selectedResultName);
                }
            }
            if (productAdapter != null) {
                int count = productAdapter.getItemCount();

                if (totalResultCount > count) {
                    pageIndex++;
                    loadSearchResults(keyword, searchType, selectedResultName);
                }
            }

        }
    };

    /**
     * Blinks the mic icon: the view work runs on the UI thread, where tickCount changes. While
     * recognizing, even ticks show the recording icon and odd ticks the idle one, so the icon
     * flips every 300 ms; when idle it stays on the idle icon.
     */
    public class MyTimerTask extends TimerTask {
        public int tickCount = 0;

        @Override
        public final void run() {
            try {
                runOnUiThread(new Runnable() {
                    public void run() {
                        tickCount++;
                        if (tickCount % 2 == 0 && recognizing) {
                            findViewById(R.id.btn_xxx).setBackgroundResource(R.drawable.icon_mic_recording);
                        } else {
                            findViewById(R.id.btn_xxx).setBackgroundResource(R.drawable.icon_mic_record);
                        }
                    }
                });

            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Starts one voice recognition run: it checks permission and busy state, shows the overlay,
     * builds the recognition client, socket and dialog, sends the recognition parameters and
     * starts the recording thread.
     */
    public class OnClickListener_Speech implements View.OnClickListener {

        @Override
        public final void onClick(View v) {

            // Without the microphone permission the user is told why, the permission is requested
            // and the click ends; the user must tap again after granting.
            if (ContextCompat.checkSelfPermission(SearchActivity.this, Manifest.permission.RECORD_AUDIO) != PackageManager.PERMISSION_GRANTED) {
                Toast.makeText(SearchActivity.this, "語音輸入需要麥克風權限(可在手機設定頁面開啟)", Toast.LENGTH_SHORT).show();
                ActivityCompat.requestPermissions(SearchActivity.this, new String[]{Manifest.permission.RECORD_AUDIO}, 777);
                return;
            }

            if (recognizing) {
                Toast.makeText(SearchActivity.this, "忙碌中,請稍候再試", Toast.LENGTH_SHORT).show();
                return;
            }

            recognitionStopped = false;

            try {
                // getCurrentFocus can be null, and the resulting NullPointerException is caught
                // here so that the run still continues.
                InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
            } catch (Exception e) {
                e.printStackTrace();
            }

            // Clearing the box fires the text watcher, which shows the speech button again and
            // hides the suggestions.
            mSearchEditText.setText("");

            if (recognizing) {
                return;
            }

            Toast.makeText(SearchActivity.this, "開始辨識", Toast.LENGTH_SHORT).show();

            // recognizing goes true before any setup, so a second tap during setup hits the busy
            // toast above.
            recognizing = true;
            clearResults();

            findViewById(R.id.ll_black).setVisibility(View.VISIBLE);

            findViewById(R.id.xxx).setVisibility(View.VISIBLE);
            getWindow().getDecorView();

            // Finish path: the dialog listener calls this callback, which hides the overlay, shows
            // a failure toast unless the user stopped the run, clears results and releases the
            // busy flag.
            final RcgCallback rcgCallback = new RcgCallback() {
                @Override
                public void onRcgFinish() {
                    SearchActivity.this.findViewById(R.id.xxx).setVisibility(View.GONE);

                    if (!recognitionStopped) {
                        Toast.makeText(SearchActivity.this, "辨識失敗", Toast.LENGTH_SHORT).show();
                    }
                    clearResults();
                    recognizing = false;
                }
            };

            RcgDialog.IRcgDialogListener rcgDialogListener = new RcgDialog.IRcgDialogListener() {
                @Override
                public void onRcgDialogFinish() {
                    rcgCallback.onRcgFinish();
                }
            };

            // The dialog, client, socket and record manager all share one CommonUtility, which
            // gets the dialog for its notifications; the client fields are reset one by one before
            // use.
            RcgDialog dialog = new RcgDialog();
            dialog.client = null;
            dialog.listener = rcgDialogListener;

            RcgAgentClient rcgClient = new RcgAgentClient();
            // A single recording is capped at 10000 ms; the start step below sets the same cap
            // again.
            rcgClient.m_lMaxRecordTime = 10000L;
            rcgClient.blockSocket = null;
            rcgClient.m_clsRecordManager = null;
            rcgClient.m_clsCommonUtility = null;
            rcgClient.m_bReConnent = false;
            rcgClient.m_strErrorCode = "";
            new Handler();
            rcgClient.m_iRecordMode = 0;
            rcgClient.m_thdRecordAndRcg = null;
            rcgClient.m_clsGetDataThread = null;
            rcgClient.m_thdSendData = null;
            Handler utilityHandler = new Handler();
            CommonUtility utility = new CommonUtility(utilityHandler, dialog);
            rcgClient.m_clsCommonUtility = utility;

            BlockSocket socket = new BlockSocket();
            socket.socket = null;
            socket.input = null;
            socket.output = null;
            // Host and port come from system properties with built-in defaults. The synchronized
            // block below assigns them again, and those later values are the ones that remain.
            socket.serverHost = System.getProperty("voice.search.host", "203.0.113.10");
            socket.serverPort = Integer.getInteger("voice.search.port", 6666);
            socket.asrType = "AsrAgent";
            socket.clientName = "AppTest";
            socket.asrEngName = "ASR_158";
            // This default of four candidates is replaced by the "1" sent in the parameters below.
            socket.maxCandidateNum = 4;
            socket.infos = "";
            socket.errorCode = "";
            socket.utility = utility;
            rcgClient.blockSocket = socket;
            synchronized (socket) {
                socket.serverHost = System.getProperty("voice.search.host", "203.0.113.20");
                socket.serverPort = Integer.getInteger("voice.search.port", 5137);
            }
            rcgClient.m_clsRecordManager = new RecordManager(utility);
            dialog.client = rcgClient;

            JSONObject jobIn = new JSONObject();

            try {
                Date date = new Date();
                // The client name is a fourteen-digit local timestamp of year, month, day, hour,
                // minute and second, then an underscore, the subscriber id when the resource API
                // is active, and "_android".
                String clientName = String.format("%04d%02d%02d%02d%02d%02d_", 1900 + date.getYear(),
                        date.getMonth() + 1, date.getDate(), date.getHours(),
                        date.getMinutes(), date.getSeconds());
                String subno = "";
                if (tlResource_api.active) {
                    subno = tl_resource.subscriberId;
                }

                clientName += subno;
                clientName += "_android";

                jobIn.put("ClientName", clientName);
                // Eight parameters in all: the candidate count, three grammar names with their
                // count, speech format 0 and the engine name.
                jobIn.put("MaxCandidateNum", "1");
                jobIn.put("AsrGrmNum", "3");
                jobIn.put("AsrGrmName0", "ModGrm_schedule");
                jobIn.put("AsrGrmName1", "ModGrm_service");
                jobIn.put("AsrGrmName2", "ModGrm_epg");
                jobIn.put("SpeechFormat", "0");
                jobIn.put("AsrEngName", "MOD_ASR_EPG");
            } catch (JSONException e) {
                e.printStackTrace();
            }

            // Pass the recognition parameters to the client and its socket
            RcgAgentClient paramClient = dialog.client;
            // Keys and values are copied into parallel arrays sized to the parameter count, so the
            // socket step below can walk them by index.
            int length = jobIn.length();
            String[] keys = new String[length];
            String[] values = new String[length];
            paramClient.m_iRecordMode = 0;
            setParams:
            {
                try {
                    Iterator<String> iterator = jobIn.keys();
                    int index = 0;
                    while (iterator.hasNext()) {
                        keys[index] = iterator.next();
                        values[index] = jobIn.getString(keys[index]);
                        // SpeechFormat sets the recorder's audio format. No RcgWakeupKeywords key
                        // is among the parameters, so the record mode stays 0.
                        if (keys[index].endsWith("SpeechFormat")) {
                            paramClient.m_clsRecordManager.audioFormat = Integer.parseInt(values[index]);
                            Log.d("TlRacLib_DEBUG",
                                    String.format("setSpeechFormat: %d", paramClient.m_clsRecordManager.audioFormat));
                        }
                        if (keys[index].endsWith("RcgWakeupKeywords")) {
                            paramClient.m_iRecordMode = Integer.parseInt(values[index]);
                        }
                        index++;
                    }
                } catch (JSONException e) {
                    paramClient.m_strErrorCode = "106";
                    paramClient.m_clsCommonUtility.log(1, "Exception==>" + e.getMessage() + "(" + paramClient.m_strErrorCode + ")");
                    break setParams;
                }
                BlockSocket blockSocket = paramClient.blockSocket;
                synchronized (blockSocket) {
                    // infos is rebuilt from empty on every call. Known keys set socket fields, and
                    // the rest are appended as "key:value," so "AsrGrmNum" gives "AsrGrmNum:3,".
                    blockSocket.infos = "";
                    for (int index = 0; index < length; index++) {
                        if (keys[index].endsWith("AsrType")) {
                            blockSocket.asrType = values[index];
                        } else if (keys[index].endsWith("ClientName")) {
                            blockSocket.clientName = values[index];
                        } else if (keys[index].endsWith("AsrEngName")) {
                            blockSocket.asrEngName = values[index];
                        } else if (keys[index].endsWith("MaxCandidateNum")) {
                            blockSocket.maxCandidateNum = Integer.valueOf(values[index]);
                        } else if (keys[index].endsWith("SpeechFormat")) {
                            blockSocket.infos = blockSocket.infos + keys[index] + ":" + values[index] + ",";
                            // Speech format 1 would turn on encoding with a 320-byte send buffer
                            // and append SendBufferSize to infos; with the "0" sent here encoding
                            // stays off.
                            if (Integer.valueOf(values[index]).intValue() == 1) {
                                CommonUtility socketUtility = blockSocket.utility;
                                socketUtility.encodeEnabled = true;
                                synchronized (socketUtility) {
                                    socketUtility.bufferSize = 320;
                                }
                                blockSocket.infos = blockSocket.infos + "SendBufferSize:" + blockSocket.utility.getBufferSize() + ",";
                            }
                        } else {
                            blockSocket.infos = blockSocket.infos + keys[index] + ":" + values[index] + ",";
                        }
                    }
                    blockSocket.utility.log(0, blockSocket.infos);
                    // When connected, infos is sent as one block and the reply header must carry
                    // the expected values; a mismatch records "311", notifies failure and marks
                    // the utility neither connected nor ready.
                    if (blockSocket.isConnected()) {
                        int infoLength = blockSocket.infos.length();
                        byte[] bytes = blockSocket.infos.getBytes();
                        try {
                            blockSocket.sendBlockData(58, infoLength, bytes);
                        } catch (IOException e) {
                            blockSocket.errorCode = "309";
                            blockSocket.utility.log(1, "Exception(bSetInfos)==>" + e.getMessage() + "(" + blockSocket.errorCode + ")");
                            blockSocket.utility.notifyFail("Exception==>" + e.getMessage() + "(" + blockSocket.errorCode + ")");
                            break setParams;
                        }
                        int[] ack = blockSocket.readBlockHeader();
                        if (ack[1] == 158 && ack[0] == 100 && ack[3] == 0) {
                            blockSocket.utility.log(0, "bSetInfos....OK");
                        } else {
                            blockSocket.errorCode = "311";
                            blockSocket.utility.log(1,
                                    "Error(bSetInfos)==>Got Wrong Ack while while waiting for SC_SET_PARA_ACK ["
                                    + String.valueOf(ack[0]) + ";" + String.valueOf(ack[1]) + ";" + String.valueOf(ack[2])
                                    + ";" + String.valueOf(ack[3]) + "](" + blockSocket.errorCode + ")");
                            blockSocket.utility.notifyFail("Error==>Connect Failed [" + String.valueOf(ack[0]) + ";" + String.valueOf(ack[1])
                                    + ";" + String.valueOf(ack[2]) + ";" + String.valueOf(ack[3]) + "](" + blockSocket.errorCode + ")");
                            blockSocket.utility.connected = false;
                            blockSocket.utility.ready = false;
                        }
                    } else {
                        // Without a connection the parameters stay only in the socket fields; the
                        // utility is marked neither connected nor ready.
                        blockSocket.utility.log(0, "set ok, not connect and send");
                        blockSocket.utility.connected = false;
                        blockSocket.utility.ready = false;
                    }
                }
            }
            // The dialog is kept whatever the parameter step did, so the stop view can reach it.
            rcgDialog = dialog;

            // Start recognition unless a previous run is still active
            RcgAgentClient startClient = dialog.client;
            startClient.m_bReConnent = false;
            // The record cap stays at 10000 ms and the utility timeout is 5000 ms.
            startClient.m_lMaxRecordTime = 10000L;
            CommonUtility startUtility = startClient.m_clsCommonUtility;
            startUtility.timeoutMs = 5000L;
            Thread recordAndRcgThread = startClient.m_thdRecordAndRcg;
            // Recognition starts only when none of the four worker threads is alive and the
            // utility is neither recording nor waiting for a response; it then resets the finished
            // and paused flags, starts a RecordAndRcg thread and returns. Every other case falls
            // through to error "100", which is logged, sent to notifyFail and set as the result
            // text.
            if (recordAndRcgThread != null && recordAndRcgThread.isAlive()) {
                startUtility.log(1, "trdRecordAndRcg is alive");
            } else {
                Thread getDataThread = startClient.m_clsGetDataThread;
                if (getDataThread != null && getDataThread.isAlive()) {
                    startUtility.log(1, "trdGetDataThread is alive");
                } else {
                    Thread sendDataThread = startClient.m_thdSendData;
                    if (sendDataThread != null && sendDataThread.isAlive()) {
                        startUtility.log(1, "trdSendDataThread is alive");
                    } else {
                        Thread recorderThread = startClient.m_clsRecordManager.thread;
                        if (recorderThread != null && recorderThread.isAlive()) {
                            startUtility.log(1, "recorderThread is alive");
                        } else if (!startUtility.recording && !startUtility.waitResponseThreadRunning) {
                            startUtility.finished = false;
                            startUtility.paused = false;
                            RcgAgentClient.RecordAndRcg rcg = startClient.new RecordAndRcg();
                            startClient.m_thdRecordAndRcg = new Thread(rcg);
                            startClient.m_thdRecordAndRcg.start();
                            return;
                        }
                    }
                }
            }
            startClient.m_strErrorCode = "100";
            startUtility.log(1, "Error:There is a thread of startRcg() running already!(" + startClient.m_strErrorCode + ")");
            startUtility.notifyFail("Error:There is a thread of startRcg() running already!(" + startClient.m_strErrorCode + ")");
            startUtility.setResultText("Error:There is a thread of startRcg() running already!(" + startClient.m_strErrorCode + ")");
        }

    }

}
