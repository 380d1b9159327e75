/*
 * Shows one category page as a vertical list of UIInfo rows and draws each row in UiInfoAdapter
 * according to its type string. onCreate restores the menu, element, ui_info and flag fields from
 * the pause snapshot in data and then from the arguments. onActivityCreated either shows a given
 * ui_info response or finds the category id and builds one top tab per sub-category. A tab click
 * goes through applyDefaultFilter and applyFilter to loadCategoryPage. That method keeps the
 * response in lastResponse and the next page index in currentPage, which the scroll listener's
 * debounced loadMoreRunnable uses to append further pages. Row clicks open favourites, login, vote
 * and reorder dialogs or reload the list from an element link.
 */
package tl.android.mod.ui;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Configuration;
import android.graphics.Point;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Parcelable;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.BindViews;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.trinea.android.view.autoscrollviewpager.AutoScrollViewPager;

import com.badoo.mobile.util.WeakHandler;
import com.cundong.recyclerview.EndlessRecyclerOnScrollListener;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.rd.PageIndicatorView;

import io.reactivex.Flowable;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import org.joda.time.DateTime;
import org.json.JSONArray;

import tl.android.mod.App;
import tl.android.mod.OttService;
import tl.android.mod.R;
import tl.android.mod.menu.listener.OnPlayListener;
import tl.android.mod.menu.ui.MyFavoriteActivity;
import tl.android.mod.menu.ui.ViewHistoryActivity;
import tl.android.mod.model.Category;
import tl.android.mod.model.Element;
import tl.android.mod.model.MenuInfo;
import tl.android.mod.model.OttResponse;
import tl.android.mod.model.ProductAuthorization;
import tl.android.mod.model.RecommendVod;
import tl.android.mod.model.UIInfo;
import tl.android.mod.ui.widget.DividerDecoration;
import tl.android.mod.ui.widget.GridItemDecoration;
import tl.android.mod.util.AccountManager;
import tl.android.mod.util.Availability;
import tl.android.mod.menu.util.FragmentHelper;
import tl.android.mod.util.OnNextListener;
import tl.android.mod.menu.util.Prefs;
import tl.android.mod.menu.util.RxHelper;
import tl.android.mod.util.Utils;

public class Category2Fragment extends BaseFragment {
	/**
	 * Cache of recommendations keyed by product id and shared by every instance. The type "31"
	 * binding reads it: a hit draws the collection at once, a miss goes through loadProductDetail.
	 */
	public static final HashMap recommendVodMap = new HashMap<>();
	/**
	 * Counts loadCategoryPage calls across all instances. Calls with a count of 0, 10, 20 and so
	 * on also run Utils.syncServerTime.
	 */
	public static int logCounter = 0;
	/**
	 * Last favourites list returned by getMyFavoriteVod. fetchUiInfoList hands it back without a
	 * request while it is less than 10 seconds old, unless a refresh is forced.
	 */
	public List cachedItems;
	/**
	 * True while a favourites request from fetchUiInfoList is running. Other calls made in that
	 * time retry every 3 seconds instead of sending a second request.
	 */
	public boolean isLoadingItems;
	/**
	 * Newest response from loadCategoryPage. loadMoreRunnable does nothing while it is null and
	 * stops appending once its isEnd reports true.
	 */
	public UIInfo.Response lastResponse;
	/**
	 * State kept by onPause and read back by onCreate before the arguments.
	 */
	public Bundle data;
	/**
	 * Index of the next page to request, set to the received page index plus one.
	 */
	public int currentPage;
	public String extraValue;
	public String extraLabel;
	public UiInfoAdapter adapter;
	public SubscribeDialogFragment subscribeDialog;
	/**
	 * Set to FALSE in each onCreate and read from the "Type19" argument only when "ui_info" is
	 * also passed. When true together with a non-empty getMoreId, filter clicks reload through the
	 * more URL instead of a category page.
	 */
	public Boolean isType19;
	public BaseViewProvider viewProvider;
	public MenuInfo menuInfo;
	public Element element;
	public UIInfo.Response uiInfo;
	public String menuId;
	public Category category;
	@BindView(R.id.tab_popular)
	View mFilterTabAll;
	@BindView(R.id.tab_latest)
	View mFilterTabAppsupport;
	@BindView(R.id.tab_score)
	View mFilterTabScore;
	@BindViews(value = {R.id.tab_latest, R.id.tab_popular, R.id.tab_score})
	View[] mFilterTabs;
	@BindView(R.id.filter_tabs)
	LinearLayout mFilterTabsContainer;
	@BindView(R.id.progressbar2)
	View mProgress2View;
	@BindView(R.id.progressbar)
	View mProgressView;
	@BindView(R.id.recycler_view)
	RecyclerView mRecyclerView;
	@BindView(R.id.submenutab)
	LinearLayout mSubTabsContainer;
	@BindView(R.id.tabs)
	LinearLayout mTabsContainer;
	public LoginDialogFragment loginDialog;
	public VoteDialogFragment voteDialog;
	public ChannelReorderDialogFragment reorderDialog;
	public ItemAdapter itemAdapter;
	@BindView(R.id.tv_empty)
	TextView tv_empty;
	public LinearLayout contentLayout;
	public AutoScrollViewPager topBannerPager;
	public AutoScrollViewPager bottomBannerPager;
	public MessageDialogFragment messageDialog;
	public long lastLoadTime;
	/**
	 * When non-empty this id takes precedence over the current category in applyFilter,
	 * loadMoreRunnable and onActivityCreated.
	 */
	public String categoryFilter = "";
	/**
	 * "1" hides the top category tabs, though they are still built and the default one is still
	 * clicked.
	 */
	public String tabMode = "";
	/**
	 * "1" hides the filter tab bar in onActivityCreated.
	 */
	public String subMenuFilterMode = "";
	/**
	 * Taken from App.highlights in onCreate. When true, rows of type "3" and "4" are not drawn,
	 * and the value is passed to the host's setLoadingVisible.
	 */
	public boolean isHighlighted = false;
	/**
	 * Set in onPause so that onResume restores state only after a real pause, not on the first
	 * resume after creation.
	 */
	public boolean needsRefresh = false;
	/**
	 * "ottStatus" goes with the latest tab and "all" with the popular tab. It is also sent to the
	 * server as the page filter.
	 */
	public String filterType = "ottStatus";
	/**
	 * Tab clicked once the top tabs are built. It is found by the menu search in onActivityCreated
	 * and updated by each tab click.
	 */
	public int defaultTabIndex = 0;
	public int selectedSubIndex = 0;
	public boolean isChangeColor = false;
	/**
	 * Posts loadMoreRunnable for the debounce in onLoadNextPage.
	 */
	public final WeakHandler handler = new WeakHandler();
	public final WideModeReceiver wideModeReceiver = new WideModeReceiver();
	public final SyncMainPageReceiver syncMainPageReceiver = new SyncMainPageReceiver();
	/**
	 * More URL taken from the arguments with "Type19". Non-empty together with isType19, it sends
	 * filter clicks to loadFilteredList.
	 */
	public String getMoreId = "";
	/**
	 * Raised by SyncMainPageReceiver and cleared by onResume once the page 0 reload of category
	 * "139" has been started.
	 */
	public boolean syncPending = false;
	public View rootView;
	public boolean pageLoaded;
	public boolean isLoadingPage;
	public final EndlessRecyclerOnScrollListener scrollListener;
	/**
	 * True only from the moment loadMoreRunnable starts a page until that page's onNext, so that
	 * page is appended instead of replacing the list.
	 */
	public boolean isAppending;
	public final Runnable loadMoreRunnable;

	/**
	 * Builds the scroll listener and the load-more runnable here so both can be final.
	 * onLoadNextPage removes and posts the same runnable object, and that only works because the
	 * reference never changes.
	 */
	public Category2Fragment() {
		new ArrayList<>();
		rootView = null;
		pageLoaded = false;
		isLoadingPage = false;
		scrollListener = new EndlessRecyclerOnScrollListener() {
			public boolean scrollingDown = false;

			// Debounces end-of-list events: each call cancels any pending run and posts a new one
			// 300 ms later. A burst of calls within 300 ms therefore leads to one load, and no
			// load is queued while a page is already in flight.
			@Override
			public void onLoadNextPage() {
				Category2Fragment fragment = Category2Fragment.this;
				if (fragment.isLoadingPage) {
					return;
				}
				WeakHandler weakHandler = fragment.handler;
				if (weakHandler != null) {
					weakHandler.removeCallbacks(fragment.loadMoreRunnable);
					fragment.handler.postDelayed(fragment.loadMoreRunnable, 300L);
				}
			}

			// When scrolling comes to rest, the action bar is hidden if the last vertical move
			// went toward the end of the list (dy > 0) and shown otherwise. A list that fits on
			// screen always shows the bar. The activity cast sits inside try blocks, so a host
			// that is not an AppCompatActivity, or no activity at all, only logs a trace.
			@Override
			public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
				super.onScrollStateChanged(recyclerView, newState);
				Category2Fragment fragment = Category2Fragment.this;
				LinearLayout toolbar = (LinearLayout) fragment.rootView.findViewById(R.id.toptoolbar);
				if (newState == RecyclerView.SCROLL_STATE_IDLE) {
					if (scrollingDown) {
						try {
							if (((AppCompatActivity) fragment.getActivity()).getSupportActionBar() != null)
								((AppCompatActivity) fragment.getActivity()).getSupportActionBar().hide();
						} catch (Exception e) {
							e.printStackTrace();
						}
					} else {
						try {
							if (((AppCompatActivity) fragment.getActivity()).getSupportActionBar() != null)
								((AppCompatActivity) fragment.getActivity()).getSupportActionBar().show();
						} catch (Exception e) {
							e.printStackTrace();
						}
					}
					// Nothing to scroll: keep the action bar visible
					if (!recyclerView.canScrollVertically(1) && !recyclerView.canScrollVertically(-1)) {
						try {
							if (((AppCompatActivity) fragment.getActivity()).getSupportActionBar() != null)
								((AppCompatActivity) fragment.getActivity()).getSupportActionBar().show();
						} catch (Exception e) {
							e.printStackTrace();
						}
					}
				}
			}

			// Only a non-zero dy changes the direction flag. A purely horizontal move leaves the
			// last vertical direction in place for onScrollStateChanged.
			@Override
			public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
				super.onScrolled(recyclerView, dx, dy);
				if (Category2Fragment.this.mRecyclerView != null) {
					if (dy < 0) {
						scrollingDown = false;
					} else if (dy > 0) {
						scrollingDown = true;
					}
				}
			}
		};
		isAppending = false;
		loadMoreRunnable = new Runnable() {
			@Override
			public void run() {
				// Loads the next page until the last response reports isEnd. currentPage is one
				// past the last page index received. Nothing happens before the first response is
				// stored in lastResponse.
				Category2Fragment fragment = Category2Fragment.this;
				if (fragment.isLoadingPage) {
					return;
				}
				UIInfo.Response response = fragment.lastResponse;
				if (response != null) {
					fragment.pageLoaded = true;
					if (!response.isEnd()) {
						// isAppending makes loadCategoryPage append instead of rebuilding.
						// isLoadingPage blocks further triggers until the request in
						// loadCategoryPage ends, which clears it.
						fragment.isAppending = true;
						fragment.isLoadingPage = true;
						// The same id choice as applyFilter, so appended pages come from the
						// category that produced the first page.
						if (!fragment.categoryFilter.equals("")) {
							fragment.loadCategoryPage(fragment.currentPage, fragment.categoryFilter, fragment.filterType);
						} else {
							fragment.loadCategoryPage(fragment.currentPage, fragment.getCurrentCategoryId(), fragment.filterType);
						}
					}
				}
			}
		};
	}

	/**
	 * Clicks the filter tab that matches filterType again. mFilterTabAppsupport is bound to
	 * tab_latest and goes with "ottStatus", while mFilterTabAll is bound to tab_popular and goes
	 * with "all". Any other filterType value selects and loads nothing. Each top-tab click calls
	 * this, so changing category reloads page 0 with the filter already chosen.
	 */
	public final void applyDefaultFilter() {
		switch (filterType) {
			case "ottStatus":
				applyFilter(mFilterTabAppsupport);
				break;
			case "all":
				applyFilter(mFilterTabAll);
				break;
		}
	}

	/**
	 * Click handler for the three filter tabs, also called directly by applyDefaultFilter. Only
	 * the clicked tab stays selected. tab_score falls to the default branches, so it changes the
	 * selection but keeps filterType and loads nothing.
	 */
	@OnClick({R.id.tab_latest, R.id.tab_popular, R.id.tab_score})
	public void applyFilter(View v) {
		pageLoaded = false;
		for (View tab : mFilterTabs) {
			tab.setSelected(false);
		}
		v.setSelected(true);
		// For a type-19 more page the filter is put into the URL. Popular turns
		// "...&filterType=new" into "...&filterType=popular". A URL that lacks "filterType=new" is
		// sent unchanged.
		if (isType19 && !getMoreId.equals("")) {
			switch (v.getId()) {
				case R.id.tab_latest:
					filterType = "ottStatus";
					loadFilteredList(getMoreId.replace("filterType=new", "filterType=new"));
					break;
				case R.id.tab_popular:
					filterType = "all";
					loadFilteredList(getMoreId.replace("filterType=new", "filterType=popular"));
					break;
				default:
					break;
			}
		} else {
			switch (v.getId()) {
				case R.id.tab_latest:
					filterType = "ottStatus";
					// Page 0 with isAppending false rebuilds the list. When categoryFilter is
					// empty, category must already be set by a top-tab click, or getMenuId throws.
					if (!categoryFilter.equals("")) loadCategoryPage(0, categoryFilter, filterType);
					else
						loadCategoryPage(0, category.getMenuId(), filterType);
					break;
				case R.id.tab_popular:
					filterType = "all";
					if (!categoryFilter.equals("")) loadCategoryPage(0, categoryFilter, filterType);
					else
						loadCategoryPage(0, category.getMenuId(), filterType);
					break;
				default:
					break;
			}
		}
	}

	/**
	 * Places a batch of rows in the list. With rebuild set, the old adapter is cleared and
	 * replaced by one that holds the passed list itself, and the empty label follows that list's
	 * size. Without rebuild, rows are appended, directly when the live filter is off. With the
	 * live filter on, the first new row is merged into the last grid first. Nothing happens while
	 * Availability reports the fragment unavailable.
	 */
	public final void updateItems(List items, boolean rebuild) {
		if (Availability.isAvailable(this)) {
			if (adapter != null && rebuild) {
				adapter.clear();
				adapter = null;
			}
			if (adapter == null) {
				adapter = new UiInfoAdapter(getContext(), items);
				mRecyclerView.setAdapter(adapter);
				if (adapter.items.size() == 0) {
					tv_empty.setVisibility(View.VISIBLE);
				} else {
					tv_empty.setVisibility(View.GONE);
				}
			} else if (!App.isLiveFilterEnabled) {
				adapter.addItems(items);
			} else {
				// result stays true only if every current row has type "26", the grid rows. An
				// empty adapter keeps it true, and getItem(0) then throws into the catch, so that
				// batch is not added.
				boolean result = true;
				try {
					for (int i = 0; i < adapter.getItemCount(); i++) {
						if (!((UIInfo) adapter.getItem(i)).getType().equals("26"))
							result = false;
					}
					final UIInfo firstItem = (UIInfo) adapter.getItem(0);
					if (mFilterTabsContainer.getVisibility() == View.VISIBLE && result) {
						final List<Element> elements = new ArrayList<>();
						// Keeps only the first new row's elements whose start time in seconds has
						// passed. That row is later given these elements minus the ones moved up.
						for (int i = 0; i < ((UIInfo) items.get(0)).getElements().size(); ++i) {
							if ((Utils.getTunedDate().getTime() / 1000L) >= Long.parseLong(((UIInfo) items.get(0)).getElements().get(i).getStartTime())) {
								elements.add(((UIInfo) items.get(0)).getElements().get(i));
							}
						}
						// xtvsize counts the last adapter item's elements whose start time, in
						// seconds, has passed, as the type "26" binding shows them. Start is
						// parsed as a long, so a non-numeric value throws into the catch below,
						// and then the new page is not added at all.
						int xtvsize = 0;
						for (int i = 0; i < ((UIInfo) adapter.getItem(adapter.getItemCount() - 1)).getElements().size(); ++i) {
							if ((Utils.getTunedDate().getTime() / 1000L) >= Long.parseLong(((UIInfo) adapter.getItem(adapter.getItemCount() - 1)).getElements().get(i).getStartTime())) {
								xtvsize += 1;
							}
						}
						int extraElements = 0;
						// Fill the last grid row with already started elements of the new page
						synchronized (adapter.lock) {
							// Columns per grid row: 4 on tablets and 2 on phones, the same span
							// counts the type "26" binding uses, so the two must stay equal.
							// Example on a phone: 5 started elements in the last row give rc = 5 %
							// 2 = 1 and c = 1, so one new element fills that row. On a tablet 6
							// give rc = 2 and c = 2.
							int n = 2;
							int rc = 0;
							if (getResources().getBoolean(R.bool.is_tablet))
								n = 4;
							rc = xtvsize % n;
							int c = 0;
							if (rc != 0)
								c = n - rc;
							for (int i = 0; i < c; ++i) {
								if (i < elements.size()) {
									((UIInfo) adapter.getItem(adapter.getItemCount() - 1)).getElements().add(elements.get(i));
									extraElements = i + 1;
								}
							}
							adapter.notifyDataSetChanged();
						}
						// Elements not moved up stay in the new row. With started elements [a, b,
						// c] and one moved, the new row keeps [b, c].
						final ArrayList<Element> remainingElements = new ArrayList<>();
						for (int i = extraElements; i < elements.size(); ++i)
							remainingElements.add(elements.get(i));
						((UIInfo) items.get(0)).setElements(remainingElements);
						adapter.addItems(items);
						return;
					}
					adapter.addItems(items);
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		}
	}

	/**
	 * Key passed along with an element link, made of the menu name, a bar and the row type. Menu
	 * "Movies" with a type "3" row gives "Movies|3". When menuInfo is null and
	 * CategoryActivity.titleOverride is non-empty, that override comes before the bar. When
	 * menuInfo is null and the override is empty, the key starts with an empty string.
	 */
	public final String buildItemKey(UIInfo uiInfo) {
		String menuName = menuInfo != null ? menuInfo.getName() : "";
		return (menuInfo == null && !CategoryActivity.titleOverride.equals("") ? CategoryActivity.titleOverride : menuName)
			+ "|" + uiInfo.getType();
	}

	/**
	 * Replaces the whole list with page 0 of the layout for moduleFlag, with an empty server
	 * filter. The account id is read before the request, and if it was empty the response is
	 * dropped. Exceptions raised while building the request are logged.
	 */
	public final void loadMenuItems(String moduleFlag, String filterKey) {
		try {
			if (Availability.isAvailable(this)) {
				final String account = AccountManager.getAccountId(getContext());
				String size = getResources().getBoolean(R.bool.is_tablet) ? "2" : "1";
				Flowable f = RxHelper.network(mProgressView).compose(bindToLifecycle())
					.flatMap(RxHelper.applyIfAvailable(getContext(), OttService.getUiLayout(getContext(), 0, moduleFlag, "")));
				f.subscribe(new RxHelper.ProgressDisposableSubscriber<UIInfo.Response>(mProgressView, OttResponse.Code.errorCodes) {
					@Override
					public void onNext(UIInfo.Response response) {
						if (response == null || TextUtils.isEmpty(account)) {
							return;
						}
						updateItems(response.getUiInfos(), true);
					}
				});
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/** A row's more button: CategoryActivity fetches the row's moreId, as for the other rows. */
	final void openMorePage(UIInfo uiInfo) {
		Intent intent = new Intent(getContext(), CategoryActivity.class);
		Bundle bundle = new Bundle();
		bundle.putParcelable("ui_info", uiInfo);
		intent.putExtra("bundle", bundle);
		startActivity(intent);
	}

	/**
	 * Picks the first non-empty id in this order: the selected category's menu id, menuId,
	 * menuInfo's menu id (taken even if empty) and the element link. Returns "" when none is set
	 * or when a getter throws.
	 */
	public final String getCurrentCategoryId() {
		String id = "";
		try {
			if (category != null && !TextUtils.isEmpty(category.getMenuId())) {
				id = category.getMenuId();
			} else if (!TextUtils.isEmpty(menuId)) {
				id = menuId;
			} else if (menuInfo != null) {
				id = menuInfo.getMenuId();
			} else if (element != null && !TextUtils.isEmpty(element.getLink())) {
				id = element.getLink();
			}
		} catch (Exception ignored) {
		}
		return id;
	}

	/**
	 * Rebuilds the list from a more URL, with progress shown on the activity. It leaves
	 * lastResponse and currentPage alone, so later endless scrolling still follows the last
	 * loadCategoryPage response.
	 */
	public final void loadFilteredList(String moreUrl) {
		RxHelper.network(getActivity())
			.compose(bindToLifecycle())
			.flatMap(RxHelper.applyIfAvailable(getActivity(), OttService.getMore(getActivity(), moreUrl)))
			.subscribe(new RxHelper.ProgressDisposableSubscriber<UIInfo.Response>(getActivity(), OttResponse.Code.errorCodes) {
				@Override
				public void onNext(UIInfo.Response data) {
					if (null == data) {
						return;
					}
					updateItems(data.getUiInfos(), true);
				}
			});
	}

	/**
	 * Fetches favourites page "1", stores the result in cachedItems and redraws the given layout
	 * from uiInfo. It does not touch lastLoadTime, so the 10-second cache window in
	 * fetchUiInfoList is not renewed.
	 */
	public final void loadFavoriteSection(final LinearLayout layout, final UIInfo uiInfo, String productId) {
		if (Availability.isAvailable(this) && !TextUtils.isEmpty(AccountManager.getAccountId(getContext()))) {
			Flowable f = RxHelper.network(mProgressView).compose(bindToLifecycle())
				.flatMap(RxHelper.applyIfAvailable(getContext(), OttService.getMyFavoriteVod(getContext(), "1")));
			f.subscribe(new RxHelper.ProgressDisposableSubscriber(mProgressView, OttResponse.Code.errorCodes) {
				@Override
				public void onNext(Object data) {
					if (data == null) {
						return;
					}
					cachedItems = (List) data;
					layout.removeAllViews();
					ElementBuilder.addLayoutForType(getContext(), layout, uiInfo, null);
				}
			});
		}
	}

	/**
	 * Copies the fetched favourites into the caller's list in place, so any adapter holding that
	 * list sees the new contents, then notifies ia. remove is passed as forceRefresh: a removal
	 * always refetches, while an add may be answered from a cache less than 10 seconds old.
	 */
	public final void loadAndUpdateItems(final List favs, final ItemAdapter ia, boolean remove) {
		if (Availability.isAvailable(this) && !TextUtils.isEmpty(AccountManager.getAccountId(getContext()))) {
			fetchUiInfoList(new OnNextListener() {
				@Override
				public void onNext(Object data) {
					if (favs != null && data instanceof List) {
						favs.clear();
						favs.addAll((List) data);
					}
					if (ia != null) {
						ia.notifyDataSetChanged();
					}
				}
			}, remove);
		}
	}

	/**
	 * Forces a new favourites fetch and then only notifies ia. The fetched list reaches views
	 * through cachedItems, not through this call.
	 */
	public final void refreshItem(UIInfo uiInfo, final ItemAdapter ia) {
		if (Availability.isAvailable(this) && !TextUtils.isEmpty(AccountManager.getAccountId(getContext()))) {
			fetchUiInfoList(new OnNextListener() {
				@Override
				public void onNext(Object data) {
					if (ia != null) {
						ia.notifyDataSetChanged();
					}
				}
			}, true);
		}
	}

	/**
	 * Three cases. A cache younger than 10 seconds without force is handed to the listener
	 * synchronously. A request already in flight is retried every 3 seconds through a Handler on
	 * the calling thread's Looper. Otherwise a new request starts. Example: lastLoadTime is T, a
	 * call at T+9.5 s returns the cache, and a call at T+10 s goes to the network. lastLoadTime is
	 * taken when the request starts, not when it finishes.
	 */
	public final void fetchUiInfoList(final OnNextListener listener, final boolean forceRefresh) {
		if (Availability.isAvailable(this) && !TextUtils.isEmpty(AccountManager.getAccountId(getContext()))) {
			long now = new DateTime().getMillis();
			if (cachedItems != null && now - lastLoadTime < 10000L && !forceRefresh) {
				if (listener != null) {
					listener.onNext(cachedItems);
				}
			} else if (isLoadingItems) {
				new Handler().postDelayed(new Runnable() {
					@Override
					public void run() {
						fetchUiInfoList(listener, forceRefresh);
					}
				}, 3000L);
			} else if (Availability.isAvailable(this) && !TextUtils.isEmpty(AccountManager.getAccountId(getContext()))) {
				isLoadingItems = true;
				lastLoadTime = new DateTime().getMillis();
				Flowable f = RxHelper.network(mProgressView).compose(bindToLifecycle())
					.flatMap(RxHelper.applyIfAvailable(getContext(), OttService.getMyFavoriteVod(getContext(), "1")));
				f.doOnTerminate(() -> isLoadingItems = false).subscribe(new RxHelper.ProgressDisposableSubscriber(mProgressView, OttResponse.Code.errorCodes) {
					@Override
					public void onNext(Object data) {
						// isLoadingItems is cleared when onNext runs or the request ends.
						isLoadingItems = false;
						// A null response keeps the previous cache, which may itself be null, and
						// that is what the listener receives.
						if (data != null) {
							cachedItems = (List) data;
						}
						if (listener != null) {
							listener.onNext(cachedItems);
						}
					}
				});
			}
		}
	}

	/**
	 * Fetches the playing record and, for any non-null response, adds a fresh layout for uiInfo
	 * into ll. The response body is not passed on, and ll is not cleared first, unlike in
	 * loadFavoriteSection.
	 */
	public final void loadItemDetail(final LinearLayout ll, final UIInfo uiInfo, String itemId, String smid) {
		if (Availability.isAvailable(this) && !TextUtils.isEmpty(AccountManager.getAccountId(getContext()))) {
			Flowable f = RxHelper.network(mProgressView).compose(bindToLifecycle())
				.flatMap(RxHelper.applyIfAvailable(getContext(), OttService.getMyPlayingRecord(getContext())));
			f.subscribe(new RxHelper.ProgressDisposableSubscriber(mProgressView, OttResponse.Code.errorCodes) {
				@Override
				public void onNext(Object data) {
					if (data == null) {
						return;
					}
					ElementBuilder.addLayoutForType(getContext(), ll, uiInfo, null);
				}
			});
		}
	}

	/**
	 * Gated on AccountManager.getLogin being non-null rather than on the account id. The
	 * subscriber gets no error-code list, and the listener receives the RecommendVod as is.
	 */
	public final void loadProductDetail(String productId, final OnNextListener listener) {
		if (Availability.isAvailable(this) && AccountManager.getLogin(getContext()) != null) {
			RxHelper.network(mProgressView).compose(bindToLifecycle())
				.flatMap(RxHelper.applyIfAvailable(getContext(), OttService.getRecommendListById(getContext(), productId)))
				.subscribe(new RxHelper.ProgressDisposableSubscriber<RecommendVod>(mProgressView) {
					@Override
					public void onNext(RecommendVod data) {
						if (listener != null) {
							listener.onNext(data);
						}
					}
				});
		}
	}

	/**
	 * Requests one page of the category's layout. isLoadingPage is cleared both in onNext and on
	 * termination, which reopens loadMoreRunnable. Page 2 sets currentPage to 3, so the next
	 * scroll load asks for 3. The list is rebuilt unless isAppending was set. The server-time
	 * block after the request runs on every call, even when the request is skipped.
	 */
	public final void loadCategoryPage(final int pageIndex, String categoryId, String filterKey) {
		if (Availability.isAvailable(this)) {
			RxHelper.network(mProgressView).compose(bindToLifecycle())
				.flatMap(RxHelper.applyIfAvailable(getContext(), OttService.getUiLayout(getContext(), pageIndex, categoryId, filterKey)))
				.doOnTerminate(() -> isLoadingPage = false)
				.subscribe(new RxHelper.ProgressDisposableSubscriber<UIInfo.Response>(mProgressView) {
					@Override
					public void onNext(UIInfo.Response response) {
						isLoadingPage = false;
						if (response == null || !Availability.isAvailable(Category2Fragment.this)) {
							return;
						}
						lastResponse = response;
						currentPage = pageIndex + 1;
						if (isType19) {
							mFilterTabsContainer.setVisibility(View.VISIBLE);
						}
						updateItems(response.getUiInfos(), !isAppending);
						isAppending = false;
					}
				});
		}
		// logCounter goes 0 (sync), 1 to 9 (no sync), 10 (sync) and so on, then the tuned time in
		// milliseconds is logged under tag "ct".
		try {
			if (logCounter % 10 == 0) {
				Utils.syncServerTime();
			}
			logCounter++;
			Log.d("ct", "" + Utils.getTunedDate().getTime());
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Always page 0 with an empty filter key. It ignores the filterType field, unlike applyFilter.
	 */
	public final void loadCategory(String categoryId) {
		loadCategoryPage(0, categoryId, "");
	}

	/**
	 * Signed in: fetches the product's authorization and hands the raw response to listener.
	 * Signed out: opens the login dialog with a callback that repeats this call with the same
	 * arguments. The callers shown here all pass a null listener, so the response is handled only
	 * by the subscriber.
	 */
	public final void queryItemInfo(final String itemId, final OnNextListener listener) {
		if (Availability.isAvailable(this)) {
			if (!TextUtils.isEmpty(AccountManager.getAccountId(getContext()))) {
				Flowable f = RxHelper.network(mProgressView).compose(bindToLifecycle())
					.flatMap(RxHelper.applyIfAvailable(getContext(), OttService.getAuthorization(getContext(), itemId)));
				f.subscribe(new RxHelper.ProgressDisposableSubscriber(mProgressView, OttResponse.Code.errorCodes) {
					@Override
					public void onNext(Object data) {
						if (listener != null) {
							listener.onNext(data);
						}
					}
				});
			} else {
				showLoginDialog(new OnNextListener() {
					@Override
					public void onNext(Object data) {
						queryItemInfo(itemId, listener);
					}
				});
			}
		}
	}

	/**
	 * Decides what the page first shows. A ui_info response is shown directly, and lastResponse
	 * stays null, so nothing more is appended until a category page loads. Otherwise the category
	 * id is found, the menu tree saved under "main_menu" is searched for it, and then
	 * categoryFilter, menuInfo's tabs, menuInfo alone or the bare id is loaded, in that order of
	 * preference.
	 */
	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		try {
			if (this.subMenuFilterMode.equals("1"))
				mFilterTabsContainer.setVisibility(View.GONE);
		} catch (Exception e) {
			e.printStackTrace();
		}

		if (this.uiInfo != null) {
			if (isType19) {
				mFilterTabAppsupport.setSelected(true);
				mFilterTabsContainer.setVisibility(View.VISIBLE);
			} else
				mFilterTabsContainer.setVisibility(View.GONE);
			updateItems(uiInfo.getUiInfos(), true);
		} else {
			if (viewProvider != null) {
				viewProvider.setLoadingVisible(isHighlighted);
			}
			// Same priority as getCurrentCategoryId except the selected category, which is not yet
			// set at this point.
			String id = "";
			if (!TextUtils.isEmpty(menuId)) {
				id = menuId;
			} else if (menuInfo != null) {
				id = menuInfo.getMenuId();
			} else if (element != null && !TextUtils.isEmpty(element.getLink())) {
				id = element.getLink();
			}

			if (Prefs.hasValue(getContext(), "main_menu") && !TextUtils.isEmpty(id)) {
				try {
					MenuInfo[] m = new Gson().fromJson(Prefs.getString(getContext(), "main_menu"), MenuInfo[].class);
					// Searches three levels: top menus, their categories and those categories'
					// children. A top-level match ends the search. A category match sets
					// defaultTabIndex to its position t. A child match also sets selectedSubIndex,
					// for example child 2 of category 1 gives tab 1 and sub-index 2. Inner breaks
					// leave only their own loop, so a match in a later menu overrides an earlier
					// one.
					for (MenuInfo p : m) {
						if (p.getMenuId().equals(id)) {
							menuInfo = p;
							break;
						}
						if (p.getCategoryInfo() != null && p.getCategoryInfo().size() > 0) {
							int t = 0;
							for (Category c : p.getCategoryInfo()) {
								if (c.getMenuId().equals(id)) {
									menuInfo = p;
									defaultTabIndex = t;
									break;
								}
								int subIndex = 0;
								for (Category subCategory : c.getCategoryInfo() == null ? new ArrayList<Category>() : (List<Category>) c.getCategoryInfo()) {
									if (subCategory.getMenuId().equals(id)) {
										menuInfo = p;
										defaultTabIndex = t;
										selectedSubIndex = subIndex;
										break;
									}
									subIndex++;
								}
								t++;
							}
						}
					}
				} catch (JsonSyntaxException e) {
					e.printStackTrace();
				}
			}

			if (!categoryFilter.equals("")) {
				mFilterTabAppsupport.setSelected(true);
				mFilterTabsContainer.setVisibility(View.VISIBLE);
				try {
					if (this.subMenuFilterMode.equals("1"))
						mFilterTabsContainer.setVisibility(View.GONE);
				} catch (Exception e) {
					e.printStackTrace();
				}
				loadCategory(categoryFilter);
			} else if (menuInfo != null) {
				if (menuInfo.getCategoryInfo() != null && menuInfo.getCategoryInfo().size() > 0) {
					final List<Category> categories = menuInfo.getCategoryInfo();
					if (Availability.isAvailable(Category2Fragment.this)) {
						if (this.tabMode.equals("1"))
							mTabsContainer.setVisibility(View.GONE);
						else
							mTabsContainer.setVisibility(View.VISIBLE);
						mTabsContainer.removeAllViews();

						final LayoutInflater inflater = LayoutInflater.from(getContext());
						final int size = categories.size();
						final View[] tabs = new View[size];
						final TextView[] tab_texts = new TextView[categories.size()];
						final TextView[] underlines = new TextView[categories.size()];
						int idx = 0;
						for (final Category c : categories) {
							final View tab = inflater.inflate(R.layout.tab_with_underline, null);
							final TextView tab_text = (TextView) tab.findViewById(R.id.tab);
							final ImageView iv_check = (ImageView) tab.findViewById(R.id.iv_check);
							final TextView underline = (TextView) tab.findViewById(R.id.underline);
							underline.setBackgroundResource(isChangeColor ? R.color.color_underline2 : R.color.color_underline);
							tab_text.setText(c.getName());
							iv_check.setVisibility(View.GONE);
							for (int i = 0; i < MainActivity.authorizedProducts.size(); i++) {
								if (((ProductAuthorization) MainActivity.authorizedProducts.get(i)).getProductId().equals(c.getProductId())) {
									iv_check.setVisibility(View.VISIBLE);
									break;
								}
							}
							final int tabIndex = idx;
							tab.setOnClickListener(new View.OnClickListener() {
								@Override
								public void onClick(View v) {
									for (int i = 0; i < underlines.length; ++i) {
										if (underlines[i] != null)
											underlines[i].setVisibility(View.INVISIBLE);
										if (tab_texts[i] != null)
											tab_texts[i].setSelected(false);
									}
									underline.setVisibility(View.VISIBLE);
									tab_text.setSelected(true);
									Category2Fragment.this.category = c;
									defaultTabIndex = tabIndex;
									applyDefaultFilter();
								}
							});
							tabs[idx] = tab;
							tab_texts[idx] = tab_text;
							underlines[idx] = underline;
							mTabsContainer.addView(tab);
							++idx;
						}
						// The default tab is clicked only when it exists. With 3 categories and
						// defaultTabIndex 3 nothing is clicked and no page loads.
						if (size > defaultTabIndex)
							tabs[defaultTabIndex].performClick();
					}
				} else {
					// A menu without sub-categories loads its own menu id directly.
					loadCategory(menuInfo.getMenuId());
				}
				if (viewProvider != null) {
					viewProvider.showError(menuInfo.getName());
				}
			} else if (!TextUtils.isEmpty(id)) {
				loadCategory(id);
			}
		}
	}

	/**
	 * The host context must implement BaseViewProvider, or this cast throws during attach.
	 */
	@Override
	public void onAttach(Context context) {
		super.onAttach(context);
		viewProvider = (BaseViewProvider) context;
	}

	/**
	 * Tablets only. In landscape the top banner is padded by 4/20 of the width on each side: a
	 * width of 2000 px gives 400 px. In portrait it is 150 dp on each side, the same values the
	 * type "1" binding uses. Without a bound type "1" row, topBannerPager is null and the
	 * exception is only logged.
	 */
	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);
		try {
			if (getActivity().getResources().getBoolean(R.bool.is_tablet)) {
				Point p = Utils.getScreenSize(getActivity());
				if (p.x > p.y) {
					topBannerPager.setPadding(p.x * 4 / 20, 0, p.x * 4 / 20, 0);
				} else {
					topBannerPager.setPadding(Utils.dpToPx(getActivity(), 150), 0, Utils.dpToPx(getActivity(), 150), 0);
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Restores fields from the pause snapshot in data first and then from the arguments, so an
	 * argument that is present wins, while filter_type comes only from data. The highlight flag is
	 * then taken from the first App.highlights key, in map order, that contains the product id as
	 * a substring: id "P100" matches key "P100_x". A non-empty map with no matching key returns
	 * early and leaves the field's current value.
	 */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		isType19 = Boolean.FALSE;
		if (data != null) {
			if (data.containsKey("menu_info")) {
				menuInfo = (MenuInfo) data.getParcelable("menu_info");
			}
			if (data.containsKey("element")) {
				element = (Element) data.getParcelable("element");
			}
			if (data.containsKey("ui_info")) {
				uiInfo = (UIInfo.Response) data.getParcelable("ui_info");
			}
			if (data.containsKey("menu_id")) {
				menuId = data.getString("menu_id");
			}
			if (data.containsKey("filter_type")) {
				filterType = data.getString("filter_type");
			}
			if (data.containsKey("is_change_color")) {
				isChangeColor = data.getBoolean("is_change_color");
			}
		}
		if (getArguments() != null) {
			if (getArguments().containsKey("menu_info")) {
				menuInfo = (MenuInfo) getArguments().getParcelable("menu_info");
			}
			if (getArguments().containsKey("element")) {
				element = (Element) getArguments().getParcelable("element");
			}
			if (getArguments().containsKey("ui_info")) {
				uiInfo = (UIInfo.Response) getArguments().getParcelable("ui_info");
				isType19 = getArguments().getBoolean("Type19");
				getMoreId = getArguments().getString("Type19_getmoreid");
			}
			if (getArguments().containsKey("menu_id")) {
				menuId = getArguments().getString("menu_id");
			}
			if (getArguments().containsKey("is_change_color")) {
				isChangeColor = getArguments().getBoolean("is_change_color");
			}
		}

		String productId;
		if (menuInfo != null) {
			productId = menuInfo.getProductId();
		} else if (element != null) {
			productId = element.getProductId();
		} else {
			productId = "";
		}
		if (!TextUtils.isEmpty(productId)) {
			HashMap highlights = App.highlights;
			if (highlights.size() > 0) {
				for (Object key : highlights.keySet()) {
					if (((String) key).contains(productId)) {
						isHighlighted = App.highlights.get(key);
						return;
					}
				}
				return;
			}
		}
		isHighlighted = false;
	}

	/**
	 * Shows the action bar again, since the scroll listener may have hidden it. The layout is kept
	 * in rootView for the listener's lookups, and ButterKnife bindings exist only after bind, so
	 * no bound view can be used before this point.
	 */
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		try {
			if (((AppCompatActivity) getActivity()).getSupportActionBar() != null)
				((AppCompatActivity) getActivity()).getSupportActionBar().show();
		} catch (Exception e) {
			e.printStackTrace();
		}
		rootView = inflater.inflate(R.layout.fragment_category2, container, false);
		ButterKnife.bind(this, rootView);
		return rootView;
	}

	/**
	 * Unregisters both receivers from the application context, where onViewCreated registered
	 * them. The fields are final and initialised, so both checks pass.
	 */
	@Override
	public void onDestroy() {
		if (wideModeReceiver != null) {
			getActivity().getApplicationContext().unregisterReceiver(wideModeReceiver);
		}
		if (syncMainPageReceiver != null) {
			getActivity().getApplicationContext().unregisterReceiver(syncMainPageReceiver);
		}
		super.onDestroy();
	}

	/**
	 * Stores the current menu, element, response, id, filter and colour flag in data for onCreate
	 * and onResume. It marks that a resume must restore them and stops both banners from
	 * auto-scrolling.
	 */
	@Override
	public void onPause() {
		super.onPause();
		Bundle bundle = new Bundle();
		bundle.putParcelable("menu_info", menuInfo);
		bundle.putParcelable("element", element);
		bundle.putParcelable("ui_info", uiInfo);
		bundle.putString("menu_id", menuId);
		bundle.putString("filter_type", filterType);
		bundle.putBoolean("is_change_color", isChangeColor);
		data = bundle;
		needsRefresh = true;
		if (topBannerPager != null) {
			topBannerPager.stopAutoScroll();
		}
		if (bottomBannerPager != null) {
			bottomBannerPager.stopAutoScroll();
		}
	}

	/**
	 * Acts only after a pause. Category "139" is reloaded from page 0 once a sync broadcast has
	 * arrived. The fields written by onPause are read back, and a banner restarts auto-scrolling
	 * only when it has more than one child.
	 */
	@Override
	public void onResume() {
		super.onResume();
		if (needsRefresh) {
			if (getCurrentCategoryId().equals("139") && syncPending) {
				String categoryId = getCurrentCategoryId();
				if (Availability.isAvailable(this)) {
					RxHelper.network(mProgressView).compose(bindToLifecycle())
						.flatMap(RxHelper.applyIfAvailable(getContext(), OttService.getUiLayout(getContext(), 0, categoryId, "")))
						.subscribe(new RxHelper.ProgressDisposableSubscriber<UIInfo.Response>(mProgressView) {
							@Override
							public void onNext(UIInfo.Response response) {
								if (response == null) {
									return;
								}
								updateItems(response.getUiInfos(), true);
							}
						});
				}
				syncPending = false;
			}
			needsRefresh = false;
			if (data != null) {
				if (data.containsKey("menu_info")) {
					menuInfo = (MenuInfo) data.getParcelable("menu_info");
				}
				if (data.containsKey("element")) {
					element = (Element) data.getParcelable("element");
				}
				if (data.containsKey("ui_info")) {
					uiInfo = (UIInfo.Response) data.getParcelable("ui_info");
				}
				if (data.containsKey("menu_id")) {
					menuId = data.getString("menu_id");
				}
				if (data.containsKey("filter_type")) {
					filterType = data.getString("filter_type");
				}
				if (data.containsKey("is_change_color")) {
					isChangeColor = data.getBoolean("is_change_color");
				}
			}
			if (topBannerPager != null && topBannerPager.getChildCount() > 1) {
				topBannerPager.startAutoScroll();
			}
			if (bottomBannerPager != null && bottomBannerPager.getChildCount() > 1) {
				bottomBannerPager.startAutoScroll();
			}
		}
	}

	/**
	 * Registers the wide-mode and sync receivers on the application context, on API 33 and above
	 * through NotificationHelper.registerReceiverCompat. It then attaches a linear layout and the
	 * endless scroll listener to the list and cancels any toast left in MainActivity. The hint bar
	 * appears only for OTT service with menuInfo.toHami equal to "1". A null menuInfo throws into
	 * the catch, so the bar stays hidden.
	 */
	@Override
	public void onViewCreated(final View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		if (wideModeReceiver != null) {
			final IntentFilter intentfilter = new IntentFilter();
			intentfilter.addAction("tl.android.mod.action.wide_mode_on");
			intentfilter.addAction("tl.android.mod.action.wide_mode_off");
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)
				NotificationHelper.registerReceiverCompat(getActivity().getApplicationContext(), wideModeReceiver, intentfilter);
			else getActivity().getApplicationContext().registerReceiver(wideModeReceiver, intentfilter);
		}
		if (syncMainPageReceiver != null) {
			final IntentFilter intentfilter = new IntentFilter();
			intentfilter.addAction("tl.android.mod.action.sync_main_page");
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)
				NotificationHelper.registerReceiverCompat(getActivity().getApplicationContext(), syncMainPageReceiver, intentfilter);
			else getActivity().getApplicationContext().registerReceiver(syncMainPageReceiver, intentfilter);
		}
		mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
		mRecyclerView.setItemAnimator(new DefaultItemAnimator());
		mRecyclerView.addOnScrollListener(scrollListener);
		try {
			if (MainActivity.toast != null)
				MainActivity.toast.cancel();
			MainActivity.toast = null;
		} catch (Exception e) {
			e.printStackTrace();
		}
		try {
			String serviceType = App.serviceType;
			if (serviceType.equals("OTT"))
				OttService.showMoviePlusHint(getActivity(), App.moviePlusHint);
			final RelativeLayout hintBar = (RelativeLayout) view.findViewById(R.id.hintbar2);
			hintBar.setVisibility(View.GONE);
			if (menuInfo.toHami.equals("1") && serviceType.equals("OTT")) {
				hintBar.setVisibility(View.GONE);
				hintBar.setVisibility(View.VISIBLE);
				hintBar.findViewById(R.id.btn_closehint).setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						((RelativeLayout) view.findViewById(R.id.hintbar2)).setVisibility(View.GONE);
					}
				});
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Removes or adds a favourite, then refreshes the caller's list through loadAndUpdateItems. A
	 * removal shows progress on mProgressView and an add shows it through the context. When signed
	 * out, the login dialog's callback repeats the call with the same arguments.
	 */
	public final void toggleFavoriteItems(final boolean remove, final String productId, final List list, final ItemAdapter ia) {
		if (Availability.isAvailable(this)) {
			if (!TextUtils.isEmpty(AccountManager.getAccountId(getContext()))) {
				if (remove) {
					Flowable f = RxHelper.network(mProgressView).compose(bindToLifecycle())
						.flatMap(RxHelper.applyIfAvailable(getContext(), OttService.setMyFavoriteVod(getContext(), productId, "delete")));
					f.subscribe(new RxHelper.ProgressDisposableSubscriber(mProgressView, OttResponse.Code.errorCodes) {
						@Override
						public void onNext(Object data) {
							loadAndUpdateItems(list, ia, remove);
						}
					});
				} else {
					Flowable f = RxHelper.network(getContext()).compose(bindToLifecycle())
						.flatMap(RxHelper.applyIfAvailable(getContext(), OttService.setMyFavoriteVod(getContext(), productId, "set")));
					f.subscribe(new RxHelper.ProgressDisposableSubscriber(getContext(), OttResponse.Code.errorCodes) {
						@Override
						public void onNext(Object data) {
							loadAndUpdateItems(list, ia, remove);
						}
					});
				}
			} else {
				showLoginDialog(new OnNextListener() {
					@Override
					public void onNext(Object data) {
						toggleFavoriteItems(remove, productId, list, ia);
					}
				});
			}
		}
	}

	/**
	 * Works like toggleFavoriteItems, but after either change it forces a refetch through
	 * refreshItem and only notifies ia.
	 */
	public final void toggleFavoriteInfo(final boolean remove, final String productId, final UIInfo uiInfo, final ItemAdapter ia) {
		if (Availability.isAvailable(this)) {
			if (!TextUtils.isEmpty(AccountManager.getAccountId(getContext()))) {
				if (remove) {
					Flowable f = RxHelper.network(mProgressView).compose(bindToLifecycle())
						.flatMap(RxHelper.applyIfAvailable(getContext(), OttService.setMyFavoriteVod(getContext(), productId, "delete")));
					f.subscribe(new RxHelper.ProgressDisposableSubscriber(mProgressView, OttResponse.Code.errorCodes) {
						@Override
						public void onNext(Object data) {
							refreshItem(uiInfo, ia);
						}
					});
				} else {
					Flowable f = RxHelper.network(getContext()).compose(bindToLifecycle())
						.flatMap(RxHelper.applyIfAvailable(getContext(), OttService.setMyFavoriteVod(getContext(), productId, "set")));
					f.subscribe(new RxHelper.ProgressDisposableSubscriber(getContext(), OttResponse.Code.errorCodes) {
						@Override
						public void onNext(Object data) {
							refreshItem(uiInfo, ia);
						}
					});
				}
			} else {
				showLoginDialog(new OnNextListener() {
					@Override
					public void onNext(Object data) {
						toggleFavoriteInfo(remove, productId, uiInfo, ia);
					}
				});
			}
		}
	}

	/**
	 * Only one reorder dialog at a time: a showing one is dismissed first. favorites is copied into
	 * an ArrayList because putParcelableArrayList takes one, and productId is sent as "category_id".
	 * After a reorder, the favourites are refetched and itemAdapter notified.
	 */
	public final void showReorderDialog(final UIInfo uiInfo, String productId, List favorites) {
		if (Availability.isAvailable(this)) {
			if (reorderDialog != null && reorderDialog.getDialog() != null && reorderDialog.getDialog().isShowing()) {
				reorderDialog.dismiss();
			}
			ArrayList finals = new ArrayList(favorites);
			ChannelReorderDialogFragment dialog = new ChannelReorderDialogFragment();
			Bundle bundle = new Bundle();
			bundle.putString("category_id", productId);
			bundle.putParcelableArrayList("favorite", finals);
			dialog.setArguments(bundle);
			reorderDialog = dialog;
			dialog.onReorderListener = new OnNextListener() {
				@Override
				public void onNext(Object data) {
					refreshItem(uiInfo, itemAdapter);
				}
			};
			FragmentHelper.addDialog(getChildFragmentManager(), dialog, "REORDER_DIALOG");
		}
	}

	/**
	 * Keeps at most one login dialog, dismissing a showing one first. The listener becomes the
	 * dialog's callback, and the callers here pass closures that repeat their own call.
	 */
	public final void showLoginDialog(OnNextListener listener) {
		if (Availability.isAvailable(this)) {
			if (loginDialog != null && loginDialog.isDialogShowing()) {
				loginDialog.dismiss();
			}
			LoginDialogFragment dialog = LoginDialogFragment.newInstance();
			loginDialog = dialog;
			dialog.callback = listener;
			FragmentHelper.addDialog(getChildFragmentManager(), dialog, "LOGIN_DIALOG");
		}
	}

	/**
	 * The account check comes before the availability check, so the login dialog opens whenever no
	 * account id is set, and its callback asks again. A vote dialog already showing is dismissed,
	 * and the vote id is passed in the arguments.
	 */
	public final void showVoteDialog(final String voteId) {
		if (TextUtils.isEmpty(AccountManager.getAccountId(getContext()))) {
			showLoginDialog(new OnNextListener() {
				@Override
				public void onNext(Object data) {
					showVoteDialog(voteId);
				}
			});
		} else if (Availability.isAvailable(this)) {
			if (voteDialog != null && voteDialog.getDialog() != null && voteDialog.getDialog().isShowing()) {
				voteDialog.dismiss();
			}
			VoteDialogFragment dialog = new VoteDialogFragment();
			Bundle bundle = new Bundle();
			bundle.putString("vote_id", voteId);
			dialog.setArguments(bundle);
			voteDialog = dialog;
			FragmentHelper.addDialog(getChildFragmentManager(), dialog, "VOTE_DIALOG");
		}
	}

	/**
	 * List adapter whose backing list is the one passed in, not a copy. addItems and clear
	 * therefore change the caller's list, and clear during a rebuild empties the previous
	 * response's row list. lock guards addItems, clear and the grid merge in updateItems.
	 */
	public class UiInfoAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
		public final Object lock = new Object();
		public final Context context;
		public final List items;

		public UiInfoAdapter(Context context, List items) {
			this.context = context;
			this.items = items;
		}

		public final void addItems(Collection collection) {
			synchronized (lock) {
				items.addAll(collection);
				notifyDataSetChanged();
			}
		}

		/**
		 * Returns null when items is null. Anything that is not Parcelable throws
		 * ClassCastException.
		 */
		public final Parcelable getItem(int position) {
			return items != null ? (Parcelable) items.get(position) : null;
		}

		public final void clear() {
			synchronized (lock) {
				items.clear();
				notifyDataSetChanged();
			}
		}

		@Override
		public final int getItemCount() {
			return items != null ? items.size() : 0;
		}

		@Override
		public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
			final UiViewHolder vh = (UiViewHolder) holder;
			final Parcelable item = getItem(position);
			vh.bindTo(item);
		}

		/**
		 * Each row uses one layout whatever its type, and the row content is built in bindTo, so
		 * viewType is not read.
		 */
		@Override
		public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
			View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_ui_info, parent, false);
			return new UiViewHolder(v);
		}

		public class UiViewHolder extends RecyclerView.ViewHolder {
			@BindView(R.id.content_view)
			LinearLayout mContentContainer;

			public UiViewHolder(View itemView) {
				super(itemView);
				// No generated binding exists for this nested holder.
				mContentContainer = itemView.findViewById(R.id.content_view);
			}

			/**
			 * Rebuilds the row from scratch on every bind: the container is emptied and refilled
			 * by the case for the row's type string, and non-UIInfo items are skipped. Most
			 * element clicks call loadMenuItems with the element link, which replaces the whole
			 * list. A null element from a title means its more button, which opens
			 * CategoryActivity.
			 */
			void bindTo(Parcelable item) {
				if (null == item || !(item instanceof UIInfo)) {
					return;
				}
				final UIInfo uiInfo = (UIInfo) item;
				mContentContainer.removeAllViews();
				Date beginDate = new Date();
				switch (uiInfo.getType()) {
					// Top banner. On tablets the pager height is width / 3.75 * 1.5, so a 1200 px
					// width gives 480 px, with the same side padding as onConfigurationChanged.
					// Phones use addBannerPager with 3.75 and 2.8. The pager bound last becomes
					// topBannerPager, which pause, resume and rotation act on, and it starts at
					// the item whose index equals the element count, for example 5 for five
					// elements.
					case "1": {
						final ElementBuilder.OnItemClickListener listener = new ElementBuilder.OnItemClickListener() {
							@Override
							public void onItemClick(Parcelable p) {
								Element element = (Element) p;
								loadMenuItems(element.getLink(), buildItemKey(uiInfo));
							}
						};
						Point point = Utils.getScreenSize(context);
						LayoutInflater inflater = LayoutInflater.from(context);
						ElementBuilder.addSectionTitle(context, inflater, mContentContainer, uiInfo, null);
						AutoScrollViewPager pager;
						if (context.getResources().getBoolean(R.bool.is_tablet)) {
							int height = (int) (point.x / 3.75 * 1.5);
							LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, height);
							View view = inflater.inflate(R.layout.frame_banner_pager, null);
							pager = (AutoScrollViewPager) view.findViewById(R.id.banner_pager);
							pager.setLayoutParams(params);
							pager.setScrollDurationFactor(5.0);
							PageIndicatorView indicator = (PageIndicatorView) view.findViewById(R.id.indicator);
							mContentContainer.addView(view);
							pager.setPageMargin(Utils.dpToPx(context, 30));
							int x = point.x;
							if (x > point.y) {
								int padding = x * 4 / 20;
								pager.setPadding(padding, 0, padding, 0);
							} else {
								pager.setPadding(Utils.dpToPx(context, 150), 0, Utils.dpToPx(context, 150), 0);
							}
							pager.setClipToPadding(false);
							ElementBuilder.bindBannerPager(context, false, true, pager, indicator, uiInfo, listener);
						} else {
							pager = ElementBuilder.addBannerPager(context, false, true, point, 3.75, 2.8, inflater,
								mContentContainer, uiInfo, listener);
						}
						topBannerPager = pager;
						topBannerPager.setCurrentItem(uiInfo.getElements().size());
						break;
					}
					// Bottom banner with a title whose more button opens CategoryActivity. The
					// pager bound last becomes bottomBannerPager for pause and resume.
					case "2": {
						final ElementBuilder.OnItemClickListener listener = new ElementBuilder.OnItemClickListener() {
							@Override
							public void onItemClick(Parcelable p) {
								Element element = (Element) p;
								loadMenuItems(element.getLink(), buildItemKey(uiInfo));
							}
						};
						Point point = Utils.getScreenSize(context);
						LayoutInflater inflater = LayoutInflater.from(context);
						ElementBuilder.addSectionTitle(context, inflater, mContentContainer, uiInfo, p -> openMorePage(uiInfo));
						bottomBannerPager = ElementBuilder.addBannerPager(context, true, false, point, 3.55, 1.26, inflater,
							mContentContainer, uiInfo, listener);
						break;
					}
					// Types "3" and "4" draw nothing while the page is highlighted.
					case "3":
						if (!isHighlighted) {
							ElementBuilder.buildSection(context, mContentContainer, menuInfo, uiInfo, new ElementBuilder.OnItemClickListener() {
								@Override
								public void onItemClick(Parcelable p) {
									if (p == null) { // the title's more button
										openMorePage(uiInfo);
										return;
									}
									Element element = (Element) p;
									loadMenuItems(element.getLink(), buildItemKey(uiInfo));
								}
							});
						}
						break;
					case "4":
						if (!isHighlighted) {
							ElementBuilder.buildSection(context, mContentContainer, menuInfo, uiInfo, new ElementBuilder.OnItemClickListener() {
								@Override
								public void onItemClick(Parcelable p) {
									if (p == null) { // the title's more button
										openMorePage(uiInfo);
										return;
									}
									Element element = (Element) p;
									loadMenuItems(element.getLink(), buildItemKey(uiInfo));
								}
							});
						}
						break;
					// Types "6" and "8", like "19" below, draw a section whose element clicks load
					// the element link, with no more-button handling.
					case "6":
					case "8":
						ElementBuilder.buildSection(context, mContentContainer, menuInfo, uiInfo, new ElementBuilder.OnItemClickListener() {
							@Override
							public void onItemClick(Parcelable p) {
								Element element = (Element) p;
								loadMenuItems(element.getLink(), buildItemKey(uiInfo));
							}
						});
						break;
					// Channel list. The title's more button loads the row's more id, and an item
					// click requests that product's authorization.
					case "7": {
						final ElementBuilder.OnItemClickListener listener = new ElementBuilder.OnItemClickListener() {
							@Override
							public void onItemClick(Parcelable p) {
								loadMenuItems(uiInfo.getMoreId(), buildItemKey(uiInfo));
							}
						};
						LayoutInflater inflater = LayoutInflater.from(context);
						// The more button passes a null element; this listener does not read it.
						ElementBuilder.addSectionTitle(context, inflater, mContentContainer, uiInfo, listener);
						LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
							LinearLayout.LayoutParams.WRAP_CONTENT);
						View view = inflater.inflate(R.layout.frame_list, null);
						RecyclerView recyclerView = (RecyclerView) view.findViewById(R.id.recycler_view);
						mContentContainer.addView(view, params);
						List<Element> elements = new ArrayList<>();
						int onAirIndex = -1;
						int index = 0;
						// When several elements report isCurrentProgramLive, the last one wins.
						for (Element e : uiInfo.getElements()) {
							if (e.isCurrentProgramLive()) {
								onAirIndex = index;
							}
							elements.add(e);
							index++;
						}
						DividerDecoration decoration = new DividerDecoration(context, R.drawable.divider);
						LinearLayoutManager manager = new LinearLayoutManager(context);
						recyclerView.setLayoutManager(manager);
						recyclerView.setHasFixedSize(true);
						recyclerView.setItemAnimator(new DefaultItemAnimator());
						recyclerView.removeItemDecoration(decoration);
						recyclerView.addItemDecoration(decoration);
						recyclerView.setNestedScrollingEnabled(false);
						ItemAdapter listAdapter = new ItemAdapter(4, elements);
						recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
						});
						recyclerView.setAdapter(listAdapter);
						// Scroll the element on air near the top of the list
						if (-1 != onAirIndex) {
							int offset;
							if (context.getResources().getBoolean(R.bool.is_tablet)) {
								offset = 2;
							} else {
								offset = 1;
							}
							// Brings the on-air item near the top, one row above it on phones and
							// two on tablets. Index 5 scrolls to 4 on a phone and to 3 on a
							// tablet. Index 2 on a tablet stays at 2 because it is not greater
							// than the offset.
							manager.scrollToPositionWithOffset(onAirIndex > offset ? onAirIndex - offset : onAirIndex, 0);
						}
						listAdapter.listener = new ItemAdapter.OnItemClickListener() {
							@Override
							public void onItemClick(Parcelable element) {
								if (element instanceof Element) {
									queryItemInfo(((Element) element).getProductId(), null);
								}
							}
						};
						break;
					}
					// Item list built by ElementBuilder. listeners[0] requests authorization and
					// listeners[1] adds the product as a favourite and refreshes this adapter. If
					// addItemList throws, ia stays null, and the background task still runs but
					// skips the notify.
					case "10": {
						ItemAdapter ia = null;
						try {
							final ItemAdapter added = ElementBuilder.addItemList(context, mContentContainer, uiInfo);
							ia = added;
							ia.listeners = new ItemAdapter.OnItemClickListener[]{
								new ItemAdapter.OnItemClickListener() {
									@Override
									public void onItemClick(Parcelable element) {
										if (element instanceof Element) {
											queryItemInfo(((Element) element).getProductId(), null);
										}
									}
								},
								new ItemAdapter.OnItemClickListener() {
									@Override
									public void onItemClick(Parcelable element) {
										if (element instanceof Element) {
											toggleFavoriteInfo(false, ((Element) element).getProductId(), uiInfo, added);
										}
									}
								}
							};
						} catch (Exception e) {
							e.printStackTrace();
						}
						AsyncTask_UIInfoTypeChannel channelTask = new AsyncTask_UIInfoTypeChannel();
						channelTask.ctx = context;
						channelTask.ia = ia;
						channelTask.execute("");
						break;
					}
					// Types "11", "15", "27" and "30" share this pattern: the layout is built by
					// type, and its title's more button opens CategoryActivity while an element
					// click loads its link.
					case "11":
						ElementBuilder.addLayoutForType(context, mContentContainer, uiInfo, layout -> ElementBuilder.addSectionTitle(context, LayoutInflater.from(context), layout, uiInfo, new ElementBuilder.OnItemClickListener() {
							@Override
							public void onItemClick(Parcelable p) {
								if (p == null) { // the title's more button
									openMorePage(uiInfo);
									return;
								}
								Element element = (Element) p;
								loadMenuItems(element.getLink(), buildItemKey(uiInfo));
							}
						}));
						break;
					// Watch-history row. The play listener redraws every row when a product plays
					// and reports a time offset of 0. A title click opens ViewHistoryActivity,
					// asking for login first when no account id is set.
					case "14":
						ViewHistoryActivity.setOnPlayListener(new OnPlayListener() {
							@Override
							public long getsystimeoffset() {
								return 0L;
							}

							@Override
							public void onPlayProduct(String productId) {
								UiInfoAdapter.this.notifyDataSetChanged();
							}
						});
						ElementBuilder.addLayoutForType(context, mContentContainer, uiInfo, layout -> ElementBuilder.addSectionTitle(context, LayoutInflater.from(context), layout, uiInfo, new ElementBuilder.OnItemClickListener() {
							@Override
							public void onItemClick(Parcelable p) {
								Element element = (Element) p;
								if (TextUtils.isEmpty(AccountManager.getAccountId(getContext()))) {
									showLoginDialog(new OnNextListener() {
										@Override
										public void onNext(Object o) {
											startActivity(new Intent(getContext(), ViewHistoryActivity.class));
										}
									});
								} else {
									startActivity(new Intent(getContext(), ViewHistoryActivity.class));
								}
							}
						}));
						break;
					case "15":
						ElementBuilder.addLayoutForType(context, mContentContainer, uiInfo, layout -> ElementBuilder.addSectionTitle(context, LayoutInflater.from(context), layout, uiInfo, new ElementBuilder.OnItemClickListener() {
							@Override
							public void onItemClick(Parcelable p) {
								if (p == null) { // the title's more button
									openMorePage(uiInfo);
									return;
								}
								Element element = (Element) p;
								loadMenuItems(element.getLink(), buildItemKey(uiInfo));
							}
						}));
						break;
					// Favourites row, with the same flow as "14" but opening MyFavoriteActivity.
					case "16":
						MyFavoriteActivity.setOnPlayListener(new OnPlayListener() {
							@Override
							public long getsystimeoffset() {
								return 0L;
							}

							@Override
							public void onPlayProduct(String productId) {
								UiInfoAdapter.this.notifyDataSetChanged();
							}
						});
						ElementBuilder.addLayoutForType(context, mContentContainer, uiInfo, layout -> ElementBuilder.addSectionTitle(context, LayoutInflater.from(context), layout, uiInfo, new ElementBuilder.OnItemClickListener() {
							@Override
							public void onItemClick(Parcelable p) {
								Element element = (Element) p;
								if (TextUtils.isEmpty(AccountManager.getAccountId(getContext()))) {
									showLoginDialog(new OnNextListener() {
										@Override
										public void onNext(Object o) {
											startActivity(new Intent(getContext(), MyFavoriteActivity.class));
										}
									});
								} else {
									startActivity(new Intent(getContext(), MyFavoriteActivity.class));
								}
							}
						}));
						break;
					// An element click refetches favourites and, through loadFavoriteSection,
					// clears and redraws this holder's whole container.
					case "17":
						ElementBuilder.addLayoutForType(context, mContentContainer, uiInfo, layout -> ElementBuilder.addSectionTitle(context, LayoutInflater.from(context), layout, uiInfo, new ElementBuilder.OnItemClickListener() {
							@Override
							public void onItemClick(Parcelable p) {
								if (p == null) { // the title's more button
									openMorePage(uiInfo);
									return;
								}
								Element element = (Element) p;
								loadFavoriteSection(mContentContainer, uiInfo, element.getProductId());
							}
						}));
						break;
					// An element click fetches the playing record, and loadItemDetail then adds
					// another layout for this row to the container.
					case "18":
						ElementBuilder.addLayoutForType(context, mContentContainer, uiInfo, layout -> ElementBuilder.addSectionTitle(context, LayoutInflater.from(context), layout, uiInfo, new ElementBuilder.OnItemClickListener() {
							@Override
							public void onItemClick(Parcelable p) {
								if (p == null) { // the title's more button
									openMorePage(uiInfo);
									return;
								}
								Element element = (Element) p;
								loadItemDetail(mContentContainer, uiInfo, element.getProductId(), element.getLink());
							}
						}));
						break;
					case "19":
						ElementBuilder.buildSection(context, mContentContainer, menuInfo, uiInfo, new ElementBuilder.OnItemClickListener() {
							@Override
							public void onItemClick(Parcelable p) {
								Element element = (Element) p;
								loadMenuItems(element.getLink(), buildItemKey(uiInfo));
							}
						});
						break;
					// Small banner clips with a single listener that loads the clicked element's
					// link.
					case "20": {
						ElementBuilder.OnItemClickListener[] listeners = new ElementBuilder.OnItemClickListener[1];
						listeners[0] = new ElementBuilder.OnItemClickListener() {
							@Override
							public void onItemClick(Parcelable p) {
								Element element = (Element) p;
								loadMenuItems(element.getLink(), buildItemKey(uiInfo));
							}
						};
						ElementBuilder.addSmallBannerClips(context,
							LayoutInflater.from(getContext()),
							mContentContainer,
							menuInfo,
							uiInfo,
							listeners
						);
						break;
					}
					// A title click fetches the favourite channels and opens the reorder dialog,
					// with the row's more id as its category id.
					case "22":
						ElementBuilder.addLayoutForType(context, mContentContainer, uiInfo, layout -> ElementBuilder.addSectionTitle(context, LayoutInflater.from(context), layout, uiInfo, new ElementBuilder.OnItemClickListener() {
							@Override
							public void onItemClick(Parcelable p) {
								// The dialog reorders the user's favourite channels, fetched here.
								RxHelper.network(mProgressView).compose(bindToLifecycle())
									.flatMap(RxHelper.applyIfAvailable(context, OttService.getMyFavoriteChannel(context, "")))
									.subscribe(new RxHelper.ProgressDisposableSubscriber<List>(mProgressView, OttResponse.Code.errorCodes) {
										@Override
										public void onNext(List favorites) {
											showReorderDialog(uiInfo, uiInfo.getMoreId(), favorites);
										}
									});
							}
						}));
						break;
					// ElementBuilder.enabled is a static one-shot flag. Set here for a type-19
					// more page, or elsewhere, it skips this row's title once and is reset to
					// false. Without it the title is drawn.
					case "26": {
						if (isType19 && !getMoreId.equals("")) {
							ElementBuilder.enabled = true;
						}
						LayoutInflater inflater = LayoutInflater.from(context);
						if (!ElementBuilder.enabled) {
							ElementBuilder.addSectionTitle(context, inflater, mContentContainer, uiInfo, null);
						} else {
							ElementBuilder.enabled = false;
						}
						int margin = Utils.dpToPx(context, 12);
						ViewGroup.MarginLayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
							LinearLayout.LayoutParams.WRAP_CONTENT);
						params.setMargins(margin, margin, margin, margin);
						View view = inflater.inflate(R.layout.frame_list, null);
						RecyclerView recyclerView = (RecyclerView) view.findViewById(R.id.recycler_view);
						mContentContainer.addView(view, params);
						List<Element> elements = new ArrayList<>();
						for (Element e : uiInfo.getElements()) {
							// Skip elements that have not started yet
							if (App.isLiveFilterEnabled) {
								// Start time is compared in seconds. With the tuned time at 1000
								// s, a start of "1200" is skipped and a start of "900" is shown. A
								// non-numeric start is logged and the element is kept, whereas the
								// merge in updateItems drops the whole batch in that case.
								try {
									if (Utils.getTunedDate().getTime() / 1000L < Long.parseLong(e.getStartTime())) {
										continue;
									}
								} catch (Exception ex) {
									ex.printStackTrace();
								}
							}
							elements.add(e);
						}
						// The span counts must match n in updateItems, or the merge fills rows of
						// the wrong width.
						int spanCount;
						if (context.getResources().getBoolean(R.bool.is_tablet)) {
							spanCount = 4;
						} else {
							spanCount = 2;
						}
						int spacing = context.getResources().getDimensionPixelSize(R.dimen.item_margin);
						GridItemDecoration decoration = new GridItemDecoration(spacing, spanCount);
						recyclerView.setLayoutManager(new GridLayoutManager(context, spanCount));
						recyclerView.setHasFixedSize(true);
						recyclerView.setItemAnimator(new DefaultItemAnimator());
						recyclerView.setNestedScrollingEnabled(false);
						recyclerView.removeItemDecoration(decoration);
						recyclerView.addItemDecoration(decoration);
						ItemAdapter.OnItemClickListener listener = new ItemAdapter.OnItemClickListener() {
							@Override
							public void onItemClick(Parcelable element) {
								if (element instanceof Element) {
									loadMenuItems(((Element) element).getLink(), buildItemKey(uiInfo));
								}
							}
						};
						recyclerView.setAdapter(new ItemAdapter(9, elements, listener));
						break;
					}
					case "27":
						ElementBuilder.addLayoutForType(context, mContentContainer, uiInfo, layout -> ElementBuilder.addSectionTitle(context, LayoutInflater.from(context), layout, uiInfo, new ElementBuilder.OnItemClickListener() {
							@Override
							public void onItemClick(Parcelable p) {
								if (p == null) { // the title's more button
									openMorePage(uiInfo);
									return;
								}
								Element element = (Element) p;
								loadMenuItems(element.getLink(), buildItemKey(uiInfo));
							}
						}));
						break;
					case "30":
						ElementBuilder.addLayoutForType(context, mContentContainer, uiInfo, layout -> ElementBuilder.addSectionTitle(context, LayoutInflater.from(context), layout, uiInfo, new ElementBuilder.OnItemClickListener() {
							@Override
							public void onItemClick(Parcelable p) {
								if (p == null) { // the title's more button
									openMorePage(uiInfo);
									return;
								}
								Element element = (Element) p;
								loadMenuItems(element.getLink(), buildItemKey(uiInfo));
							}
						}));
						break;
					// Reads the saved JSON array of playing records and uses the first record
					// whose categoryId equals the row's more id. cardIndex picks the product id
					// and name at the same position. The title's "●" is replaced by that name:
					// "Because you watched ●" becomes "Because you watched X". Collections already
					// in recommendVodMap are drawn at once, and others after loadProductDetail. A
					// string that does not parse throws into the catch, leaving the row empty.
					case "31":
						try {
							final String product = Prefs.getString(Category2Fragment.this.getContext(), "PersonalVodPlayingRecord");
							final JSONArray array = new JSONArray(product);
							for (int i = 0; i < array.length(); i++) {
								if (array.getJSONObject(i).getString("categoryId").equals(uiInfo.getMoreId())) {
									try {
										final String pid = array.getJSONObject(i).getJSONArray("productids").getString(Integer.parseInt(uiInfo.cardIndex));
										final String pnm = array.getJSONObject(i).getJSONArray("productnames").getString(Integer.parseInt(uiInfo.cardIndex));
										if (recommendVodMap.containsKey(pid)) {
											try {
												final RecommendVod vod = (RecommendVod) recommendVodMap.get(pid);
												final String title = uiInfo.getTitle().replace("●", pnm);
												ElementBuilder.addVodCollection(getContext(), mContentContainer, title, vod.getRecommendVod(), 20, false, new ElementBuilder.OnItemClickListener() {
													@Override
													public void onItemClick(Parcelable p) {
														Element element = (Element) p;
														queryItemInfo(element.getProductId(), null);
													}
												});
											} catch (Exception e) {
												e.printStackTrace();
											}
										} else {
											loadProductDetail(pid, new OnNextListener() {
												@Override
												public void onNext(Object data) {
													final RecommendVod vod = (RecommendVod) data;
													if (null != vod) {
														final String title = uiInfo.getTitle().replace("●", pnm);
														ElementBuilder.addVodCollection(getContext(), mContentContainer, title, vod.getRecommendVod(), 20, false, new ElementBuilder.OnItemClickListener() {
															@Override
															public void onItemClick(Parcelable p) {
																Element element = (Element) p;
																queryItemInfo(element.getProductId(), null);
															}
														});
													}
												}
											});
										}
									} catch (Exception e) {
										e.printStackTrace();
									}
									break;
								}
							}
						} catch (Exception e) {
							e.printStackTrace();
						}
						break;
					// An element click opens the vote dialog, with the element link as the vote
					// id.
					case "1901":
						ElementBuilder.buildSection(context, mContentContainer, menuInfo, uiInfo, new ElementBuilder.OnItemClickListener() {
							@Override
							public void onItemClick(Parcelable p) {
								Element element = (Element) p;
								showVoteDialog(element.getLink());
							}
						});
						break;
					// Titled list with padding equal to the item margin. listeners[0] requests the
					// clicked product's authorization, and listeners[1] does nothing.
					case "2701": {
						LayoutInflater inflater = LayoutInflater.from(context);
						ElementBuilder.addSectionTitle(context, inflater, mContentContainer, uiInfo, null);
						LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
							LinearLayout.LayoutParams.WRAP_CONTENT);
						View view = inflater.inflate(R.layout.frame_list, null);
						RecyclerView recyclerView = (RecyclerView) view.findViewById(R.id.recycler_view);
						mContentContainer.addView(view, params);
						int spacing = context.getResources().getDimensionPixelSize(R.dimen.item_margin);
						recyclerView.setPadding(spacing, spacing, spacing, spacing);
						List<Element> elements = new ArrayList<>();
						for (Element e : uiInfo.getElements()) {
							elements.add(e);
						}
						DividerDecoration decoration = new DividerDecoration(context, R.drawable.divider);
						recyclerView.setLayoutManager(new LinearLayoutManager(context));
						recyclerView.setHasFixedSize(true);
						recyclerView.setItemAnimator(new DefaultItemAnimator());
						recyclerView.removeItemDecoration(decoration);
						recyclerView.addItemDecoration(decoration);
						recyclerView.setNestedScrollingEnabled(false);
						ItemAdapter listAdapter = new ItemAdapter(2701, elements);
						recyclerView.setAdapter(listAdapter);
						listAdapter.listeners = new ItemAdapter.OnItemClickListener[]{
							new ItemAdapter.OnItemClickListener() {
								@Override
								public void onItemClick(Parcelable element) {
									if (element instanceof Element) {
										queryItemInfo(((Element) element).getProductId(), null);
									}
								}
							},
							new ItemAdapter.OnItemClickListener() {
								@Override
								public void onItemClick(Parcelable element) {
								}
							}
						};
						break;
					}
					// Any other type is drawn as a section whose clicks do nothing.
					default:
						ElementBuilder.buildSection(context, mContentContainer, menuInfo, uiInfo, new ElementBuilder.OnItemClickListener() {
							@Override
							public void onItemClick(Parcelable p) {
							}
						});
						break;
				}
				Date endDate = new Date();
				long diff = endDate.getTime() - beginDate.getTime();
			}
		}
	}

	/**
	 * Registered for the wide mode on and off actions. Receiving either action does nothing here.
	 */
	public class WideModeReceiver extends BroadcastReceiver {
		@Override
		public void onReceive(Context context, Intent intent) {
		}
	}

	/**
	 * Only raises syncPending. The reload happens at the next onResume that follows a pause.
	 */
	public class SyncMainPageReceiver extends BroadcastReceiver {
		@Override
		public void onReceive(Context context, Intent intent) {
			if ("tl.android.mod.action.sync_main_page".equals(intent.getAction())) {
				syncPending = true;
			}
		}
	}

	/**
	 * Refreshes the channel data behind a type "10" row off the main thread. Signed in, it loads
	 * the blocked channels. Signed out, it empties MainActivity.favorites. onPostExecute then
	 * notifies the row's adapter on the main thread, so the change is redrawn.
	 */
	public class AsyncTask_UIInfoTypeChannel extends AsyncTask<String, String, Long> {
		public Context ctx;
		public ItemAdapter ia;

		@Override
		public Long doInBackground(String... urls) {
			try {
				if (AccountManager.isLoggedIn(ctx)) {
					OttService.loadBlockChannels(ctx);
				} else {
					MainActivity.favorites.clear();
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
			return 0L;
		}

		@Override
		public void onPostExecute(Long result) {
			try {
				if (ia != null)
					ia.notifyDataSetChanged();
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}
}
