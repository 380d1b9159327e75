/*
 * Shows a TV channel lineup as swipeable tabs, one tab and one page for each category of the menu
 * whose id is "99" in MainActivity.menuInfos. onCreateView builds menuNodes first, then one
 * PageViewChannel per node in the same order, then the pager adapter. The adapter's
 * instantiateItem gives each page a fresh RecyclerView and spinner and starts a
 * FetchDataAsyncTask, whose onPostExecute turns the fetched UIInfo into CHANNELNODE rows and
 * attaches a MyAdapter. reloadData refreshes the static favorite list and the per-instance hidden
 * list; rows read both through isFavorite and isHidden to choose their styling, their popup icons
 * and whether a tap plays, switches the TV or does nothing.
 */
package tl.android.mod.nscreen.epginfo;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;
import com.squareup.picasso.Picasso;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.json.JSONObject;

import tl.android.mod.App;
import tl.android.mod.ImageLoader.ImageLoader;
import tl.android.mod.MODAPI.MODAPI;
import tl.android.mod.OttService;
import tl.android.mod.R;
import tl.android.mod.analytics.AnalyticsHelper;
import tl.android.mod.corelib.tlResource.api.tlResource_api;
import tl.android.mod.corelib.tlResource.tl_resource;
import tl.android.mod.model.Category;
import tl.android.mod.model.Element;
import tl.android.mod.model.MenuInfo;
import tl.android.mod.model.MyFavorite;
import tl.android.mod.model.OttResponse;
import tl.android.mod.model.UIInfo;
import tl.android.mod.remotecontroller.RemoteController;
import tl.android.mod.ui.ChannelDetailActivity;
import tl.android.mod.ui.LoginDialogFragment;
import tl.android.mod.ui.MainActivity;
import tl.android.mod.ui.ScheduleEpgFragment;
import tl.android.mod.util.AccountManager;
import tl.android.mod.menu.util.Availability;
import tl.android.mod.util.CacheManager;
import tl.android.mod.menu.view.CustomViewPager;
import tl.android.mod.menu.util.FragmentHelper;
import tl.android.mod.util.OnNextListener;
import tl.android.mod.menu.util.RxHelper;

/**
 * Page index, tab index and menuNodes index always refer to the same category, because pageViews
 * and the tabs are both built by walking menuNodes in order.
 */
public class ChannelTvFragment extends Fragment {
    public View rootView;
    /**
     * Filled in onCreateView. Code that reaches it from a network callback before then meets null,
     * and the try blocks around those loops absorb the exception.
     */
    public ArrayList<PageView> pageViews;
    public final ArrayList<MENUNODE> menuNodes = new ArrayList<>();
    public TabLayout tabLayout;
    public CustomViewPager viewPager;
    /**
     * Static, so every instance and the static isFavorite and fetchFavorites share one list. Only
     * element 0 is ever read; its favorite products hold the channels.
     */
    public static final ArrayList<MyFavorite> favoriteChannels = new ArrayList<>();
    /**
     * Per instance, unlike favoriteChannels. It has the same shape, and isHidden reads only
     * element 0's favorite products.
     */
    public final ArrayList<MyFavorite> hiddenChannels = new ArrayList<>();
    /**
     * Set by onCreateView and onPause, cleared by reloadData. onResume reloads only while it is
     * still set.
     */
    public boolean needsRefresh = true;
    public LoginDialogFragment loginDialog;
    /**
     * Shared by the block and favorite buttons of every row's popup, so a second tap that arrives
     * while one toggle is still running returns at once.
     */
    public boolean busy = false;

    public ChannelTvFragment() {
        new ArrayList<>();
    }

    /**
     * Reports whether the number is among the favorites by comparing it as an integer, so "007"
     * matches channel number 7. An empty list, a product without channel info or a non-numeric
     * chanNo throws inside the try, and the catch turns it into false.
     */
    public static boolean isFavorite(String chanNo) {
        try {
            // Only the first MyFavorite entry is consulted, and only the first channelInfo of each
            // product is compared.
            for (int i = 0; i < favoriteChannels.get(0).getFavoriteProducts().size(); i++) {
                if (favoriteChannels.get(0).getFavoriteProducts().get(i).getProductInfo().channelInfos.get(0).getChannelNumber() == Integer.parseInt(chanNo))
                    return true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Static variant that other screens can call with any Context. Without a session id nothing is
     * sent and the shared list keeps its old contents.
     */
    public static void fetchFavorites(Context context) {
        if (!TextUtils.isEmpty(AccountManager.getSessionId(context))) {
            RxHelper.network(context)
                    .flatMap(RxHelper.applyIfAvailable(context, OttService.getMyFavoriteChannel(context, "")))
                    .subscribe(new RxHelper.ProgressDisposableSubscriber<List<MyFavorite>>(context, OttResponse.Code.allCodes) {
                        @Override public void onNext(List<MyFavorite> favorites) {
                            try {
                                // The list is cleared before the copy, so a response with an empty
                                // list leaves no favorites rather than keeping stale ones.
                                favoriteChannels.clear();
                                for (int i = 0; i < favorites.size(); i++) {
                                    favoriteChannels.add(favorites.get(i));
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    });
        }
    }

    /**
     * Same lookup as isFavorite, run against this fragment's hidden list. The isEmpty check avoids
     * the exception for the common empty case, and the catch still covers a non-numeric chanNo.
     */
    public boolean isHidden(String chanNo) {
        if (hiddenChannels != null) {
            try {
                if (!hiddenChannels.isEmpty()) {
                    for (int i = 0; i < hiddenChannels.get(0).getFavoriteProducts().size(); i++) {
                        if (hiddenChannels.get(0).getFavoriteProducts().get(i).getProductInfo().channelInfos.get(0).getChannelNumber() == Integer.parseInt(chanNo))
                            return true;
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return false;
    }

    /**
     * Needs network and a session id; otherwise it returns without touching the list. On success
     * it replaces hiddenChannels and re-binds every page that already has an adapter, so gray
     * masks and labels update in place.
     */
    public void refreshHiddenChannels() {
        if (Availability.network(getActivity()) && !TextUtils.isEmpty(AccountManager.getSessionId(getActivity()))) {
            List defaultCodes = OttResponse.Code.allCodes;
            RxHelper.network(getActivity())
                    .flatMap(RxHelper.applyIfAvailable(getActivity(), OttService.getBlockChannel(getActivity())))
                    .subscribe(new RxHelper.ProgressDisposableSubscriber<List<MyFavorite>>(getActivity(), OttResponse.Code.allCodes) {
                        @Override public void onNext(List<MyFavorite> blockedChannels) {
                            // Cleared before the try, so even a failure while copying leaves the
                            // list empty rather than half old and half new.
                            hiddenChannels.clear();
                            try {
                                for (int i = 0; i < blockedChannels.size(); i++) {
                                    hiddenChannels.add(blockedChannels.get(i));
                                }
                                // A page's adapter is created only when its FetchDataAsyncTask
                                // completes; pages without one show the new state on their first
                                // bind.
                                for (int i = 0; i < pageViews.size(); i++) {
                                    // The cast holds because onCreateView fills pageViews only
                                    // with PageViewChannel objects.
                                    if (((PageViewChannel)pageViews.get(i)).adapter != null)
                                        ((PageViewChannel)pageViews.get(i)).adapter.notifyDataSetChanged();
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    });
        }
    }

    /**
     * Mirror of refreshHiddenChannels for the shared favorite list. After replacing it, re-binding
     * the pages lets the popup and the favorites page read the new state.
     */
    public void refreshFavoriteChannels() {
        if (Availability.network(getActivity()) && !TextUtils.isEmpty(AccountManager.getSessionId(getActivity()))) {
            List defaultCodes = OttResponse.Code.allCodes;
            RxHelper.network(getActivity())
                    .flatMap(RxHelper.applyIfAvailable(getActivity(), OttService.getMyFavoriteChannel(getActivity(), "")))
                    .subscribe(new RxHelper.ProgressDisposableSubscriber<List<MyFavorite>>(getActivity(), OttResponse.Code.allCodes) {
                        @Override public void onNext(List<MyFavorite> favorites) {
                            favoriteChannels.clear();
                            for (int i = 0; i < favorites.size(); i++) {
                                favoriteChannels.add(favorites.get(i));
                            }
                            try {
                                // If pageViews is still null, for example after the call made from
                                // onCreate, the loop throws and the catch skips the re-bind. The
                                // list itself was already replaced above.
                                for (int i = 0; i < pageViews.size(); i++) {
                                    if (((PageViewChannel)pageViews.get(i)).adapter != null)
                                        ((PageViewChannel)pageViews.get(i)).adapter.notifyDataSetChanged();
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    });
        }
    }

    /**
     * Keeps at most one login dialog: a showing one is dismissed before a new instance is created.
     * The callback, possibly null, is handed to the dialog, and the dialog is added under the tag
     * "LOGIN_DIALOG" to the child fragment manager.
     */
    public void showLoginDialog(final OnNextListener callback) {
        try {
            // The null check covers the first call, when no dialog has been created yet.
            if (loginDialog != null && loginDialog.isDialogShowing()) loginDialog.dismiss();
            loginDialog = LoginDialogFragment.newInstance();
            loginDialog.callback = callback;
            FragmentHelper.addDialog(getChildFragmentManager(), loginDialog, "LOGIN_DIALOG");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Central refresh, called from onCreate, onCreateView, onResume and after every block or
     * favorite change. Logged-out users get no requests. Logged-in ones start three independent
     * requests: authorized live channels, favorites and hidden channels.
     */
    public void reloadData() {
        try {
            // Cleared before the login check, so a logged-out onResume also stops repeating until
            // the next onPause or onCreateView sets the flag again.
            needsRefresh = false;
            if (AccountManager.isLoggedIn(getActivity())) {
                OttService.fetchAuthLiveChannels(getActivity());
                refreshFavoriteChannels();
                refreshHiddenChannels();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Starts the favorite and hidden fetches as early as possible. Their results reach pages only
     * once pageViews exists.
     */
    @Override public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ImageLoader imgLoader = new ImageLoader(getActivity());
        ImageView.ScaleType screenScale = ImageView.ScaleType.FIT_XY;
        reloadData();
    }

    /**
     * Trace of the flag on first display: this line sets needsRefresh true, reloadData below sets
     * it false, so the following onResume does not reload a second time.
     */
    @Override public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        needsRefresh = true;
        try {
            // The action bar may have been hidden by a page's scroll listener, so it is shown
            // again each time the view is recreated.
            if (((AppCompatActivity)getActivity()).getSupportActionBar() != null) {
                ((AppCompatActivity)getActivity()).getSupportActionBar().show();
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }

        // Combines two soft-input flags: the window is not resized for the keyboard, and the
        // keyboard state is requested visible.
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING | WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
        reloadData();

        rootView = inflater.inflate(R.layout.channeltvfragment, container, false);
        tabLayout = rootView.findViewById(R.id.menubar);
        Button backButton = rootView.findViewById(R.id.btn_back);
        viewPager = rootView.findViewById(R.id.viewpager);
        viewPager.setPagingEnabled(true);
        viewPager.setOffscreenPageLimit(0);

        // On screens larger than 6 inches the two header labels get a fixed width of one fifth of
        // the screen. For example, App.screenWidth 1080 gives 216 px each.
        if (MODAPI.getScreenDiagonalInches(getActivity()) > 6.0) {
            TextView sc1 = (TextView)rootView.findViewById(R.id.sc1);
            TextView sc2 = (TextView)rootView.findViewById(R.id.sc2);
            sc1.getLayoutParams().width = App.screenWidth / 5;
            sc2.getLayoutParams().width = App.screenWidth / 5;
        }

        // onCreateView runs again whenever the view is recreated, so old nodes and tabs are
        // removed before rebuilding to avoid duplicates.
        menuNodes.clear();
        tabLayout.removeAllTabs();
        try {
            ArrayList<MenuInfo> aMenuInfos = new ArrayList<>(MainActivity.menuInfos.values());
            for (int i = 0; i < aMenuInfos.size(); ++i) {
                // Only the menu with id "99" contributes. Each of its categories becomes one node,
                // using the category name as the tab title.
                if (aMenuInfos.get(i).getMenuId().equals("99")) {
                    for (int j = 0; j < aMenuInfos.get(i).getCategoryInfo().size(); ++j) {
                        MENUNODE menuNode = new MENUNODE();
                        menuNode.title = "";
                        Date time = new Date();
                        menuNode.title = aMenuInfos.get(i).getCategoryInfo().get(j).getName();
                        menuNode.category = aMenuInfos.get(i).getCategoryInfo().get(j);
                        menuNodes.add(menuNode);
                    }
                }
            }
            try {
                for (int i = 0; i < menuNodes.size(); ++i) {
                    // Tabs are added in menuNodes order, which keeps tab position equal to node
                    // and page position.
                    tabLayout.addTab(tabLayout.newTab().setText(menuNodes.get(i).title));
                }
            } catch (Exception ex2) {
                ex2.printStackTrace();
            }
        } catch (Exception ex3) {
            ex3.printStackTrace();
        }
        Button recBtn = (Button)rootView.findViewById(R.id.btn_record);
        // These two listeners keep tabs and pager in step in both directions: a tab tap moves the
        // pager, and a swipe moves the tab indicator.
        tabLayout.addOnTabSelectedListener(new TabLayout.ViewPagerOnTabSelectedListener(this.viewPager));
        viewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(this.tabLayout));
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override public void onPageScrollStateChanged(int arg0) {
            }
            // Any swipe between pages brings back an action bar that a list scroll may have
            // hidden.
            @Override public void onPageScrolled(int page, float val, int pos) {
                try {
                    if (((AppCompatActivity)getActivity()).getSupportActionBar() != null) {
                        ((AppCompatActivity)getActivity()).getSupportActionBar().show();
                    }
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }
            @Override public void onPageSelected(int page) {
                // The favorites page is fetched again on every selection. With categoryCode
                // "myFavCh" the task skips the cache, so recent favorite changes show up.
                if (menuNodes.get(page).category.getMenuId().contains("myFavCh")) {
                    try {
                        // pageViews is indexed by the same position as menuNodes, so the selected
                        // page matches the category just checked.
                        PageViewChannel pageView = (PageViewChannel)pageViews.get(page);
                        pageView.new FetchDataAsyncTask(pageView.progressBar).execute();
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                }
                RelativeLayout hintbar22 = (RelativeLayout)rootView.findViewById(R.id.hintbar22);
                // The hint is shown first and then hidden by either rule below. The second rule
                // hides it on categories whose id contains the fixed label, whatever the date.
                hintbar22.setVisibility(View.VISIBLE);
                final SharedPreferences pref = getActivity().getSharedPreferences("MOD_Preference", Context.MODE_PRIVATE);
                final Date today = new Date();
                // The key is zero-based month and day of month, so 5 March gives "2/5". The close
                // button writes the same format, so the hint stays off for the rest of that day.
                String date_today = String.format("%d/%d", today.getMonth(), today.getDate());
                String date_NotNscreen = pref.getString("EPGHINT_NOTNSCREEN", "");
                if (date_today.equals(date_NotNscreen))
                    hintbar22.setVisibility(View.GONE);
                if (menuNodes.get(page).category.categoryId.contains("多螢觀看"))
                    hintbar22.setVisibility(View.GONE);
            }
        });
        // One page per node, built after menuNodes is complete. Each page takes the category's
        // menu id as the categoryCode used by its fetch.
        pageViews = new ArrayList<>();
        for (int i = 0; i < menuNodes.size(); ++i) {
            pageViews.add(new PageViewChannel(getActivity(), menuNodes.get(i).title, menuNodes.get(i).category.getMenuId()));
        }
        Handler handler = new Handler() {
            @Override public void handleMessage(Message msg) {
            }
        };
        SamplePagerAdapter pagerAdapter = new SamplePagerAdapter();
        // Setting the adapter triggers instantiateItem for the current page, which starts that
        // page's first fetch.
        viewPager.setAdapter(pagerAdapter);

        RelativeLayout hintbar = (RelativeLayout)rootView.findViewById(R.id.hintbar);
        // This hint bar stays hidden on this screen.
        hintbar.setVisibility(View.GONE);

        final RelativeLayout hintbar22 = (RelativeLayout)rootView.findViewById(R.id.hintbar22);
        // Starts hidden. Only onPageSelected can show it, so it appears after the user first
        // changes page.
        hintbar22.setVisibility(View.GONE);
        final SharedPreferences pref = getActivity().getSharedPreferences("MOD_Preference", Context.MODE_PRIVATE);
        final Date today = new Date();
        String date_today = String.format("%d/%d", today.getMonth(), today.getDate());
        String date_NotNscreen = pref.getString("EPGHINT_NOTNSCREEN", "");
        if (date_today.equals(date_NotNscreen))
            hintbar22.setVisibility(View.GONE);
        // Closing writes today's key under "EPGHINT_NOTNSCREEN" with a synchronous commit, then
        // hides the bar. onPageSelected later compares against that key.
        hintbar22.findViewById(R.id.btn_closehint22).setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View view) {
                SharedPreferences pref = getActivity().getSharedPreferences("MOD_Preference", Context.MODE_PRIVATE);
                final Date today = new Date();
                String date_today = String.format("%d/%d", today.getMonth(), today.getDate());
                pref.edit().putString("EPGHINT_NOTNSCREEN", date_today).commit();
                RelativeLayout hintbar22 = (RelativeLayout)rootView.findViewById(R.id.hintbar22);
                hintbar22.setVisibility(View.GONE);
            }
        });
        getActivity();
        String scheduleError = MODAPI.scheduleError;
        return rootView;
    }

    /**
     * Marks the data stale, so coming back to this fragment reloads favorites and hidden channels
     * in onResume.
     */
    @Override public void onPause() {
        super.onPause();
        needsRefresh = true;
    }

    /**
     * needsRefresh is false here only if reloadData already ran since the last onPause or
     * onCreateView.
     */
    @Override public void onResume() {
        super.onResume();
        if (needsRefresh) reloadData();
    }

    /**
     * Common base for pages in the pager. PageViewChannel is its only subclass, which the casts
     * elsewhere rely on.
     */
    public abstract class PageView extends RelativeLayout {
        public PageView(Context context) {
            super(context);
        }
    }

    /**
     * One program of a channel. startTime and endTime hold epoch seconds as text; readers multiply
     * them by 1000 to get milliseconds.
     */
    public class PROGRAMNODE {
        public String title;
        public String startTime;
        public String endTime;
    }

    /**
     * One list row. number must parse as an integer for onBindViewHolder's padding; accessLevel
     * carries the content key; element is the source model that detail, EPG and schedule screens
     * receive.
     */
    public class CHANNELNODE {
        public String name;
        public String number;
        public String badge;
        public String logoPath;
        public String accessLevel;
        public Element element;
        public ArrayList<PROGRAMNODE> programs;
    }

    /**
     * One category page. progressBar and recyclerView are created by
     * SamplePagerAdapter.instantiateItem and dropped by destroyItem, so they belong to the current
     * attachment only.
     */
    public class PageViewChannel extends PageView {
        public ProgressBar progressBar;
        public RecyclerView recyclerView;
        public final Context context;
        public final ArrayList<CHANNELNODE> channelNodes = new ArrayList<>();
        public final String title;
        public final String categoryCode;
        /**
         * Last successful layout. It is replaced only when a fetch returns data, so a failed fetch
         * keeps showing the previous channels.
         */
        public UIInfo uiInfo;
        /**
         * Null until the first fetch completes, which is why the refresh loops check it before
         * notifying.
         */
        public MyAdapter adapter;

        public PageViewChannel(FragmentActivity context, String title, String categoryCode) {
            super(context);
            this.context = context;
            this.title = title;
            this.categoryCode = categoryCode;
        }

        /**
         * Rebuilds the row list from uiInfo: each element becomes one CHANNELNODE and each of its
         * programInfo entries one PROGRAMNODE, in source order.
         */
        public void buildChannelNodes() {
            channelNodes.clear();
            try {
                // A node is added only after all its programs are copied. An exception therefore
                // keeps the rows built so far, drops the failing one and ends the build silently.
                for (int i = 0; i < uiInfo.getElements().size(); ++i) {
                    CHANNELNODE channelNode = new CHANNELNODE();
                    channelNode.name = "";
                    channelNode.number = "";
                    channelNode.badge = "";
                    channelNode.logoPath = "";
                    channelNode.accessLevel = "";
                    channelNode.element = new Element();
                    channelNode.programs = new ArrayList<>();
                    channelNode.name = uiInfo.getElements().get(i).getTitle();
                    channelNode.number = uiInfo.getElements().get(i).channelNumber;
                    channelNode.logoPath = uiInfo.getElements().get(i).getImageId();
                    // Always empty here, so onBindViewHolder, which shows the category icon only
                    // for "1", keeps that icon hidden.
                    channelNode.badge = "";
                    // accessLevel holds the content key; it is the value passed to isIdAllowed in
                    // onBindViewHolder.
                    channelNode.accessLevel = uiInfo.getElements().get(i).getContentPk();
                    channelNode.element = uiInfo.getElements().get(i);
                    for (int j = 0; j < uiInfo.getElements().get(i).getProgramInfo().size(); ++j) {
                        PROGRAMNODE programNode = new PROGRAMNODE();
                        programNode.title = "";
                        programNode.startTime = "";
                        programNode.endTime = "";
                        programNode.title = uiInfo.getElements().get(i).getProgramInfo().get(j).getProgramName();
                        programNode.startTime = uiInfo.getElements().get(i).getProgramInfo().get(j).getStartTime();
                        programNode.endTime = uiInfo.getElements().get(i).getProgramInfo().get(j).getEndTime();
                        channelNode.programs.add(programNode);
                    }
                    channelNodes.add(channelNode);
                }
            } catch (Exception ex) {
            }
        }

        /**
         * Loads one page's UIInfo off the UI thread. onPreExecute shows the spinner,
         * doInBackground fills fetched from cache or network, and onPostExecute hides the spinner
         * and rebuilds rows and adapter on the UI thread.
         */
        public class FetchDataAsyncTask extends AsyncTask<String, Integer, Integer> {
            /**
             * May be null; both the show and hide steps check for it.
             */
            public final View progressView;
            private UIInfo fetched;

            public FetchDataAsyncTask(View progressView) {
                this.progressView = progressView;
            }

            @Override public Integer doInBackground(String... params) {
                try {
                    // The cache key combines the page title with the subscriber id while
                    // tlResource_api is active, so different subscribers do not share cached
                    // layouts.
                    final String keyA = "ChannelFragment" + title + (tlResource_api.active ? tl_resource.subscriberId : "");
                    // The cache is used only while valid and never for the exact code "myFavCh",
                    // whose content changes with the user's favorites.
                    if (App.cacheManager.isValid(keyA) && !categoryCode.equals("myFavCh")) {
                        CacheManager cache = App.cacheManager;
                        // When the entries map lacks the key, an empty string is parsed; that is
                        // not a JSON object, so the parse throws and the catch leaves fetched
                        // null.
                        JSONObject json = new JSONObject(cache.entries.containsKey(keyA) ? cache.preferences.getString(keyA, "") : "");
                        Gson gson = new Gson();
                        fetched = gson.fromJson(json.getJSONArray("UIInfo").get(0).toString(), UIInfo.class);
                    } else {
                        // Network path: the raw body is parsed, and the first element of its
                        // "UIInfo" array becomes the page layout.
                        String s = MODAPI.getUiLayout(getActivity(), categoryCode).body;
                        JSONObject json = new JSONObject(s);
                        // Only a returnCode of "1" is cached and used. Any other code leaves
                        // fetched null, so the page keeps its previous uiInfo.
                        if (json.getString("returnCode").equals("1")) {
                            // The raw body is stored, not the parsed object, so the cache path
                            // above can re-parse it the same way.
                            App.cacheManager.put(keyA, 60L, s);
                            Gson gson = new Gson();
                            fetched = gson.fromJson(json.getJSONArray("UIInfo").get(0).toString(), UIInfo.class);
                        }
                    }
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
                // The result is unused; onPostExecute works from the task's and page's fields.
                return null;
            }

            /**
             * The spinner is hidden before the cancel check, so a cancelled task does not leave it
             * spinning.
             */
            @Override public void onPostExecute(Integer integer) {
                try {
                    if (progressView != null)
                        progressView.setVisibility(GONE);
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
                if (isCancelled()) return;
                try {
                    if (fetched != null) {
                        // uiInfo and channelNodes change only on success. buildChannelNodes reads
                        // uiInfo, so this assignment must come first.
                        uiInfo = fetched;
                        buildChannelNodes();
                    }
                    // A new adapter and layout manager are attached even when nothing was fetched,
                    // so a failed first load still shows an empty list instead of a bare spinner.
                    adapter = new MyAdapter(context);
                    recyclerView.setLayoutManager(new LinearLayoutManager(context));
                    recyclerView.setAdapter(adapter);
                    // Cleared first because the task can run several times on the same
                    // RecyclerView, for example on each selection of the favorites page, and
                    // listeners would pile up.
                    recyclerView.clearOnScrollListeners();
                    // Auto-hides the action bar: when scrolling stops after moving down it hides,
                    // after moving up it shows. scrolledDown remembers the direction of the last
                    // non-zero dy.
                    recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
                        boolean scrolledDown = false;
                        @Override public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                            super.onScrollStateChanged(recyclerView, newState);
                            if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                                if (this.scrolledDown) {
                                    try {
                                        if (((AppCompatActivity)getActivity()).getSupportActionBar() != null) {
                                            ((AppCompatActivity)getActivity()).getSupportActionBar().hide();
                                        }
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                } else {
                                    try {
                                        if (((AppCompatActivity)getActivity()).getSupportActionBar() != null) {
                                            ((AppCompatActivity)getActivity()).getSupportActionBar().show();
                                        }
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                }
                                // A list too short to scroll either way always gets the bar back,
                                // so it cannot stay hidden with no way to scroll it out again.
                                if (!recyclerView.canScrollVertically(1) && !recyclerView.canScrollVertically(-1))
                                    try {
                                        if (((AppCompatActivity)getActivity()).getSupportActionBar() != null) {
                                            ((AppCompatActivity)getActivity()).getSupportActionBar().show();
                                        }
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                            }
                        }
                        @Override public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                            super.onScrolled(recyclerView, dx, dy);
                            try {
                                // dy of 0 keeps the previous direction, so a purely horizontal
                                // move does not flip the flag.
                                if (dy < 0) this.scrolledDown = false;
                                else if (dy > 0) this.scrolledDown = true;
                            } catch (Exception ex) {
                                ex.printStackTrace();
                            }
                        }
                    });
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
                super.onPostExecute(integer);
            }

            /**
             * Runs on the UI thread before doInBackground, so the spinner is visible for the whole
             * load.
             */
            @Override public void onPreExecute() {
                super.onPreExecute();
                try {
                    if (progressView != null)
                        progressView.setVisibility(VISIBLE);
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }
        }

        /**
         * Row tap: logs the click, asks for login, then opens channel detail when
         * MainActivity.isNetworkAvailable allows.
         */
        public class ClickListener_play implements View.OnClickListener {
            /**
             * Adapter position captured when the row was bound; it indexes channelNodes.
             */
            public final int position;

            public ClickListener_play(int position) {
                this.position = position;
            }

            /**
             * Logging sits in its own try, so a failure there never blocks the login check and the
             * opening of the detail screen.
             */
            @Override public void onClick(View v) {
                try {
                    final Date today = new Date();
                    String progName = "";
                    // Picks the program now on air. The name is overwritten on each iteration and
                    // the loop breaks when now lies strictly between start and end. With programs
                    // 1000–2000 s and 2000–3000 s and now at 2500 s, the second title is chosen.
                    // If none matches, the last parsable title remains.
                    for (int i = 0; i < channelNodes.get(position).programs.size(); ++i) {
                        try {
                            final Date startTime = new Date(Long.parseLong(channelNodes.get(position).programs.get(i).startTime) * 1000L);
                            final Date endTime = new Date(Long.parseLong(channelNodes.get(position).programs.get(i).endTime) * 1000L);
                            progName = channelNodes.get(position).programs.get(i).title;
                            if (today.getTime() > startTime.getTime() && today.getTime() < endTime.getTime()) {
                                break;
                            }
                        } catch (Exception batchName) {
                            batchName.printStackTrace();
                        }
                    }
                    String batchName = channelNodes.get(position).name + "|" + progName;
                    AnalyticsHelper.logEvent(getContext(), "Content_Click_Event", "頻道TV/" + title + "/" + categoryCode, "卡片點擊", batchName);
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
                // Logged-out taps open the login dialog with no callback and stop here, so nothing
                // plays until a later tap.
                if (!AccountManager.isLoggedIn(getActivity())) {
                    showLoginDialog(null);
                    return;
                }
                if (MainActivity.isNetworkAvailable()) {
                    Integer.parseInt(channelNodes.get(position).number);
                    String s = channelNodes.get(position).name;
                    // The detail screen receives the row's source Element rather than the
                    // extracted fields.
                    Intent i = ChannelDetailActivity.createIntent(context, channelNodes.get(position).element);
                    context.startActivity(i);
                }
            }
        }

        /**
         * Row adapter of one page. Its item count and rows come straight from the enclosing page's
         * channelNodes, so rebuilding that list and calling notifyDataSetChanged is enough to
         * refresh it.
         */
        public class MyAdapter extends RecyclerView.Adapter<MyAdapter.ViewHolder> {
            public final Context context;

            /**
             * Logs an analytics click for a popup action. contents is the action label, and the
             * on-air program is picked by the same rule as in ClickListener_play.
             */
            public void trackClick(int position, String contents) {
                try {
                    final Date today = new Date();
                    String progName = "";
                    for (int i = 0; i < channelNodes.get(position).programs.size(); ++i) {
                        try {
                            final Date startTime = new Date(Long.parseLong(channelNodes.get(position).programs.get(i).startTime) * 1000L);
                            final Date endTime = new Date(Long.parseLong(channelNodes.get(position).programs.get(i).endTime) * 1000L);
                            progName = channelNodes.get(position).programs.get(i).title;
                            if (today.getTime() > startTime.getTime() && today.getTime() < endTime.getTime()) {
                                break;
                            }
                        } catch (Exception ex) {
                            ex.printStackTrace();
                        }
                    }
                    String batchName = channelNodes.get(position).name + "|" + progName;
                    AnalyticsHelper.logEvent(getContext(), "Content_Click_Event", "頻道TV/" + title + "/" + categoryCode, contents, batchName);
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }

            /**
             * Plain holder. All view fields are filled by onCreateViewHolder, not by this
             * constructor.
             */
            public class ViewHolder extends RecyclerView.ViewHolder {
                public View rootView;
                public TextView chanNoText;
                public TextView chanNameText;
                public TextView progTimeText;
                public TextView progNameText;
                public ImageView iconView;
                public ImageView catIconView;
                public ImageView settingIcon;
                public LinearLayout grayMask;

                public ViewHolder(final View itemView) {
                    super(itemView);
                }
            }

            public MyAdapter(Context context) {
                this.context = context;
            }

            @Override public int getItemCount() {
                // Counts the live list, so a rebuilt channelNodes must be followed by
                // notifyDataSetChanged.
                return channelNodes.size();
            }

            /**
             * Inflates channel_item and looks up each view once, so binding does no further
             * findViewById calls on the row.
             */
            @Override public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                final View itemView = LayoutInflater.from(this.context).inflate(R.layout.channel_item, parent, false);
                ViewHolder viewHolder = new ViewHolder(itemView);
                viewHolder.rootView = itemView;
                viewHolder.grayMask = (LinearLayout)itemView.findViewById(R.id.graymask);
                viewHolder.iconView = (ImageView)itemView.findViewById(R.id.ivChanIcon);
                viewHolder.catIconView = (ImageView)itemView.findViewById(R.id.ivChanCat);
                viewHolder.chanNoText = (TextView)itemView.findViewById(R.id.tvChanNo);
                viewHolder.chanNameText = (TextView)itemView.findViewById(R.id.tvChanName);
                viewHolder.progTimeText = (TextView)itemView.findViewById(R.id.tvProgTime);
                viewHolder.progNameText = (TextView)itemView.findViewById(R.id.tvProgName);
                Button btnFavChan = (Button)itemView.findViewById(R.id.btnFavChan);
                viewHolder.settingIcon = (ImageView)itemView.findViewById(R.id.btnStetting);
                return viewHolder;
            }

            /**
             * Re-applies every visual property and listener on each bind because holders are
             * recycled: a property that one branch sets and another leaves alone would carry over
             * from a previous row.
             */
            @Override public void onBindViewHolder(final ViewHolder holder, final int position) {
                // The placeholder is set first, so a recycled row does not show the previous
                // channel's logo while Picasso loads the new one.
                holder.iconView.setImageResource(R.drawable.loading);
                try {
                    // Rows the account may not open are drawn at half opacity. A failure in the
                    // check leaves the alpha from the previous bind.
                    if (MainActivity.isIdAllowed(channelNodes.get(position).accessLevel, AccountManager.isLoggedIn(getActivity())))
                        holder.rootView.setAlpha(1.0f);
                    else
                        holder.rootView.setAlpha(0.5f);
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
                boolean bTablet = context.getResources().getBoolean(R.bool.is_tablet);
                String url = OttService.getImage(channelNodes.get(position).logoPath);
                Picasso.get().load(url).into(holder.iconView);
                // Zero-pads to three digits: "7" gives "007", while "1234" stays "1234". The
                // number must parse as an integer.
                String chanNo = String.format("%03d", Integer.parseInt(channelNodes.get(position).number));
                holder.chanNoText.setText(chanNo);
                holder.chanNameText.setText(channelNodes.get(position).name);
                if (channelNodes.get(position).badge.equals("1"))
                    holder.catIconView.setVisibility(VISIBLE);
                else
                    holder.catIconView.setVisibility(GONE);
                // Both times start at now; if no program parses they stay there and the period
                // shows the current time twice.
                Date fromTime = new Date();
                Date toTime = new Date();
                Date today = new Date();
                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                String program = "";
                // Same on-air selection as ClickListener_play, but it also keeps start and end, so
                // after the loop they describe the chosen program or the last one parsed.
                for (int i = 0; i < channelNodes.get(position).programs.size(); ++i) {
                    try {
                        fromTime = new Date(Long.parseLong(channelNodes.get(position).programs.get(i).startTime) * 1000L);
                        toTime = new Date(Long.parseLong(channelNodes.get(position).programs.get(i).endTime) * 1000L);
                        program = channelNodes.get(position).programs.get(i).title;
                        if (today.getTime() > fromTime.getTime() && today.getTime() < toTime.getTime()) {
                            break;
                        }
                    } catch (Exception ex2) {
                        ex2.printStackTrace();
                    }
                }
                // Formats local hours and minutes, for example 20:00~21:30. The text is set and
                // then hidden on the next line.
                String period = String.format("%02d:%02d~%02d:%02d", fromTime.getHours(), fromTime.getMinutes(), toTime.getHours(), toTime.getMinutes());
                holder.progTimeText.setText(period);
                holder.progTimeText.setVisibility(GONE);
                holder.progNameText.setText(program);
                // Hidden rows get a dimmed mask, a fixed label in place of the program name and
                // gray and orange colours. The else branch restores the normal values for recycled
                // rows.
                if (isHidden(channelNodes.get(position).number)) {
                    holder.grayMask.setAlpha(0.4f);
                    holder.progNameText.setText(" (已隱藏)");
                    holder.chanNameText.setTextColor(Color.parseColor("#666666"));
                    holder.progNameText.setTextColor(Color.parseColor("#ff8049"));
                } else {
                    holder.grayMask.setAlpha(1.0f);
                    holder.chanNameText.setTextColor(Color.parseColor("#FFFFFF"));
                    holder.progNameText.setTextColor(Color.parseColor("#CBCBCB"));
                }
                final View view = holder.rootView;
                // Opens a per-row action popup with block, favorite, program guide, recording and
                // close buttons. Each button reads this row's node through the captured position.
                holder.settingIcon.setOnClickListener(new View.OnClickListener() {
                    @Override public void onClick(View v) {
                        final PopupWindow window = new PopupWindow(getActivity());
                        // The popup takes the row's measured size, and the negative vertical
                        // offset in showAsDropDown places it over the row instead of below it.
                        window.setHeight(view.getMeasuredHeight());
                        window.setWidth(view.getMeasuredWidth());
                        final View view1 = LayoutInflater.from(getActivity()).inflate(R.layout.pop_channelitemmenu, null);
                        window.setContentView(view1);
                        window.setBackgroundDrawable(new ColorDrawable(0));
                        window.setOutsideTouchable(false);
                        window.setFocusable(true);
                        window.setBackgroundDrawable(new BitmapDrawable());
                        window.setAnimationStyle(R.anim.anim_right_in);
                        window.showAsDropDown(view, 0, -(view.getMeasuredHeight()), 5);
                        LinearLayout layout1 = (LinearLayout)view1.findViewById(R.id.ll1);
                        LinearLayout layout3 = (LinearLayout)view1.findViewById(R.id.ll3);
                        // The lock icon is chosen from isHidden when the popup opens, so it
                        // reflects the hidden list as of the last reloadData.
                        final Button btnBlock = (Button) view1.findViewById(R.id.btnSettingBlockChan);
                        if (isHidden(channelNodes.get(position).number))
                            btnBlock.setBackgroundResource(R.drawable.ic_lock_on);
                        else
                            btnBlock.setBackgroundResource(R.drawable.ic_lock_off);
                        btnBlock.setOnClickListener(new View.OnClickListener() {
                            @Override public void onClick(View v) {
                                // busy is set before any work and reset on every path that reaches
                                // the end or the login return, blocking overlapping toggles.
                                if (busy) return;
                                busy = true;
                                boolean loggedIn = AccountManager.isLoggedIn(getActivity());
                                if (!loggedIn) {
                                    showLoginDialog(new OnNextListener() {
                                        @Override public void onNext(Object login) {
                                            if (login != null) reloadData();
                                        }
                                    });
                                    busy = false;
                                    return;
                                }
                                // Unhiding needs confirmation through
                                // MainActivity.showConfirmDialog. Only a successful delete updates
                                // the icon, reloads the lists and closes the popup.
                                if (isHidden(channelNodes.get(position).number)) {
                                    trackClick(position, "取消隱藏");
                                    MainActivity.showConfirmDialog(getActivity(), "請輸入「訂閱密碼」進行解鎖", new OnNextListener() {
                                        @Override public void onNext(Object password) {
                                            boolean unLock = OttService.setBlockChannel(getActivity(), "delete", channelNodes.get(position).number);
                                            if (unLock) {
                                                btnBlock.setBackgroundResource(R.drawable.ic_lock_off);
                                                reloadData();
                                                window.dismiss();
                                            }
                                        }
                                    });
                                } else {
                                    trackClick(position, "加入隱藏");
                                    // A favorite channel is first removed from favorites and its
                                    // popup icon switched off, then hidden. The popup closes
                                    // whether or not the block request succeeded.
                                    boolean isFav = isFavorite(channelNodes.get(position).number);
                                    if (isFav) {
                                        boolean delFavChan = OttService.setFavoriteChannel(getActivity(), "delete", channelNodes.get(position).number);
                                        if (delFavChan) {
                                            ((Button)view1.findViewById(R.id.btnSettingFavChan)).setBackgroundResource(R.drawable.ic_favorite_off);
                                        }
                                    }
                                    // On success the lock icon turns on and reloadData fetches the
                                    // new hidden list, whose callback re-binds the pages to gray
                                    // out the row.
                                    boolean setLock = OttService.setBlockChannel(getActivity(), "set", channelNodes.get(position).number);
                                    if (setLock) {
                                        btnBlock.setBackgroundResource(R.drawable.ic_lock_on);
                                        reloadData();
                                    }
                                    window.dismiss();
                                }
                                busy = false;
                            }
                        });
                        // The favorite icon comes from the shared static list, so favorites added
                        // from other screens also show as on.
                        final Button btnFav = (Button) view1.findViewById(R.id.btnSettingFavChan);
                        if (isFavorite(channelNodes.get(position).number))
                            btnFav.setBackgroundResource(R.drawable.ic_favorite_on);
                        else
                            btnFav.setBackgroundResource(R.drawable.ic_favorite_off);
                        btnFav.setOnClickListener(new View.OnClickListener() {
                            @Override public void onClick(View v) {
                                if (busy) return;
                                busy = true;
                                boolean loggedIn = AccountManager.isLoggedIn(getActivity());
                                if (!loggedIn) {
                                    showLoginDialog(new OnNextListener() {
                                        @Override public void onNext(Object login) {
                                            if (login != null) reloadData();
                                        }
                                    });
                                    busy = false;
                                    return;
                                }
                                // On a hidden channel the favorite button starts the unlock flow
                                // instead of toggling the favorite.
                                if (isHidden(channelNodes.get(position).number)) {
                                    MainActivity.showConfirmDialog(getActivity(), "請輸入「訂閱密碼」進行解鎖", new OnNextListener() {
                                        @Override public void onNext(Object password) {
                                            boolean unLock = OttService.setBlockChannel(getActivity(), "delete", channelNodes.get(position).number);
                                            if (unLock) {
                                                btnBlock.setBackgroundResource(R.drawable.ic_lock_off);
                                                reloadData();
                                                window.dismiss();
                                            }
                                        }
                                    });
                                } else {
                                    if (!AccountManager.isLoggedIn(getActivity())) {
                                        showLoginDialog(new OnNextListener() {
                                            @Override public void onNext(Object login) {
                                                if (login != null) reloadData();
                                            }
                                        });
                                        return;
                                    }
                                    // Toggles the favorite state by what isFavorite reports.
                                    // Removing always reloads; adding reloads only on success. The
                                    // popup closes either way.
                                    boolean isFav = isFavorite(channelNodes.get(position).number);
                                    if (isFav) {
                                        trackClick(position, "取消收藏");
                                        boolean delFavChan = OttService.setFavoriteChannel(getActivity(), "delete", channelNodes.get(position).number);
                                        if (delFavChan) btnFav.setBackgroundResource(R.drawable.ic_favorite_off);
                                        reloadData();
                                    } else {
                                        trackClick(position, "加入收藏");
                                        boolean setFavChan = OttService.setFavoriteChannel(getActivity(), "set", channelNodes.get(position).number);
                                        if (setFavChan) {
                                            btnFav.setBackgroundResource(R.drawable.ic_favorite_on);
                                            reloadData();
                                        }
                                    }
                                    window.dismiss();
                                }
                                busy = false;
                            }
                        });
                        ((Button)view1.findViewById(R.id.btnSettingProgList)).setOnClickListener(new View.OnClickListener() {
                            // Hidden channels must be unlocked first. Otherwise the program guide
                            // replaces the content container, with the channel number, name and
                            // ottStatus as arguments.
                            @Override public void onClick(View onClickListener1) {
                                trackClick(position, "節目表");
                                if (isHidden(channelNodes.get(position).number)) {
                                    MainActivity.showConfirmDialog(getActivity(), "請輸入「訂閱密碼」進行解鎖", new OnNextListener() {
                                        @Override public void onNext(Object password) {
                                            boolean unLock = OttService.setBlockChannel(getActivity(), "delete", channelNodes.get(position).number);
                                            if (unLock) btnBlock.setBackgroundResource(R.drawable.ic_lock_off);
                                            reloadData();
                                        }
                                    });
                                } else {
                                    EpgFragment fragment = new EpgFragment();
                                    Bundle bundle = new Bundle();
                                    bundle.putString("ChNum", channelNodes.get(position).number);
                                    bundle.putString("ChName", channelNodes.get(position).name);
                                    bundle.putString("Nscreen", channelNodes.get(position).element.ottStatus);
                                    // The Element is assigned directly to the new fragment's field
                                    // as well, alongside the bundle arguments.
                                    fragment.element = channelNodes.get(position).element;
                                    fragment.setArguments(bundle);
                                    // This fragment's tag is passed to FragmentHelper.replace
                                    // along with the new EPG fragment.
                                    FragmentHelper.replace(getActivity().getSupportFragmentManager(), R.id.content, fragment, ChannelTvFragment.this.getTag());
                                    window.dismiss();
                                }
                            }
                        });
                        ((Button)view1.findViewById(R.id.btnSettingRec)).setOnClickListener(new View.OnClickListener() {
                            // Recording needs a login, then the hidden-channel unlock when needed,
                            // and then the recording schedule screen.
                            @Override public void onClick(View onClickListener1) {
                                trackClick(position, "錄影");
                                if (!AccountManager.isLoggedIn(getActivity())) {
                                    showLoginDialog(new OnNextListener() {
                                        @Override public void onNext(Object login) {
                                            if (login != null) reloadData();
                                        }
                                    });
                                    busy = false;
                                    return;
                                }
                                if (isHidden(channelNodes.get(position).number)) {
                                    MainActivity.showConfirmDialog(getActivity(), "請輸入「訂閱密碼」進行解鎖", new OnNextListener() {
                                        @Override public void onNext(Object password) {
                                            boolean unLock = OttService.setBlockChannel(getActivity(), "delete", channelNodes.get(position).number);
                                            if (unLock) btnBlock.setBackgroundResource(R.drawable.ic_lock_off);
                                            reloadData();
                                        }
                                    });
                                } else {
                                    // Only when MODAPI.checkLpvrUserStatus allows; otherwise the popup stays
                                    // open.
                                    if (MODAPI.checkLpvrUserStatus(getActivity())) {
                                        ScheduleEpgFragment fragment = new ScheduleEpgFragment();
                                        Bundle bundle = new Bundle();
                                        // ScheduleEpgFragment takes number, name and badge as
                                        // param1 to param3 and false as param4.
                                        bundle.putString("param1", channelNodes.get(position).number);
                                        bundle.putString("param2", channelNodes.get(position).name);
                                        bundle.putString("param3", channelNodes.get(position).badge);
                                        bundle.putBoolean("param4", false);
                                        fragment.element = channelNodes.get(position).element;
                                        fragment.setArguments(bundle);
                                        FragmentHelper.replace(getActivity().getSupportFragmentManager(), R.id.content, fragment, ChannelTvFragment.this.getTag());
                                        window.dismiss();
                                    }
                                }
                            }
                        });
                        ((Button)view1.findViewById(R.id.btnMisc)).setOnClickListener(new View.OnClickListener() {
                            // Closes the popup without any action.
                            @Override public void onClick(View onClickListener1) {
                                window.dismiss();
                            }
                        });
                    }
                });
                // Recycled holders keep their last listener, so it is cleared before deciding
                // whether this row gets a new one.
                holder.rootView.setOnClickListener(null);
                if (!MainActivity.isIdAllowed(channelNodes.get(position).accessLevel, AccountManager.isLoggedIn(getActivity())))
                    holder.rootView.setOnClickListener(null);
                // Hidden rows take no tap. ottStatus "1" or "2" plays on the device. Other
                // channels switch the TV through RemoteController only for logged-in accounts with
                // one of the listed set-top-box platform ids; otherwise the row has no listener.
                if (isHidden(channelNodes.get(position).number))
                    holder.rootView.setOnClickListener(null);
                else if (channelNodes.get(position).element.ottStatus.equals("1")) {
                    holder.rootView.setOnClickListener(new ClickListener_play(position));
                } else if (channelNodes.get(position).element.ottStatus.equals("2")) {
                    holder.rootView.setOnClickListener(new ClickListener_play(position));
                } else {
                    // Only logged-in accounts whose provisioning stbPlatformId is "3", "15" or
                    // "11" get a listener; every other case leaves the row without one.
                    if (AccountManager.isLoggedIn(getActivity()) && (AccountManager.getLogin(getActivity()).nscreenProvisioningData.stbPlatformId.equals("3")
                            || AccountManager.getLogin(getActivity()).nscreenProvisioningData.stbPlatformId.equals("15")
                            || AccountManager.getLogin(getActivity()).nscreenProvisioningData.stbPlatformId.equals("11")))
                    holder.rootView.setOnClickListener(new View.OnClickListener() {
                        @Override public void onClick(View view) {
                            // Loads the account before switching; the toast names the target channel
                            // number.
                            RemoteController mRMC = new RemoteController(getActivity());
                            mRMC.loadAccount();
                            Context context = getActivity();
                            Toast.makeText(context, "切換電視到第" + channelNodes.get(position).number + "台", Toast.LENGTH_LONG).show();
                            mRMC.changeChannel(channelNodes.get(position).number);
                        }
                    });
                }
            }
        }
    }

    /**
     * One tab: the displayed title and the Category whose menu id becomes the page's categoryCode.
     */
    public class MENUNODE {
        public String title;
        public Category category;
    }

    /**
     * Serves the prebuilt pageViews directly as pager pages; it creates no new page objects, only
     * their children.
     */
    public class SamplePagerAdapter extends PagerAdapter {
        @Override public int getCount() {
            return pageViews.size();
        }
        @Override public boolean isViewFromObject(View view, Object object) {
            // instantiateItem returns the page view itself, so identity is the right match.
            return object == view;
        }
        /**
         * Each attach builds a new RecyclerView and spinner for the page, adds them and starts a
         * new fetch. A page that comes back after destroyItem therefore loads again and gets a
         * fresh adapter.
         */
        @Override public Object instantiateItem(final ViewGroup container, int position) {
            container.addView(pageViews.get(position));
            ((PageViewChannel)pageViews.get(position)).recyclerView = new RecyclerView(getActivity());
            ((PageViewChannel)pageViews.get(position)).progressBar = new ProgressBar(getActivity(),null,android.R.attr.progressBarStyleLarge);
            ((PageViewChannel)pageViews.get(position)).progressBar.setIndeterminate(true);
            ((PageViewChannel)pageViews.get(position)).progressBar.setVisibility(View.VISIBLE);
            // 70 dp in pixels, rounded: at density 3.0 it is 70 × 3 + 0.5 = 210.5, truncated to
            // 210 px, centred over the list.
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams((int)(70 * getActivity().getResources().getDisplayMetrics().density + 0.5f),(int)(70 * getActivity().getResources().getDisplayMetrics().density + 0.5f));
            params.addRule(RelativeLayout.CENTER_IN_PARENT);
            ((PageViewChannel)pageViews.get(position)).addView(((PageViewChannel)pageViews.get(position)).recyclerView);
            ((PageViewChannel)pageViews.get(position)).addView(((PageViewChannel)pageViews.get(position)).progressBar, params);
            PageViewChannel page = (PageViewChannel)pageViews.get(position);
            // The spinner is handed to the task so it can hide it when done. The adapter is
            // attached only in onPostExecute.
            page.new FetchDataAsyncTask(page.progressBar).execute();
            return pageViews.get(position);
        }
        /**
         * Removes the page's children so the next instantiateItem can add fresh ones without
         * leaving older views inside the page.
         */
        @Override public void destroyItem(ViewGroup container, int position, Object object) {
            ((PageViewChannel)pageViews.get(position)).removeAllViews();
            container.removeView((View)object);
        }
    }
}
