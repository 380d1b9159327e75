/*
 * Shows a subscription-terms screen with two tabbed pages, continuing rentals and daily rentals,
 * each a RecyclerView filled with hard-coded sample rows. buildViews looks up the views, wires the
 * two tab rows to listeners that recolor the indicators and move the pager, and builds both pages
 * through initPageView before SamplePagerAdapter is attached, since the adapter serves those
 * pre-built views by position. A test button calls getAllDisplayProduct, which needs an available
 * activity and a non-empty session id, runs a lifecycle-bound network request and logs product
 * ids. On a session error it passes a retry callback to refreshDeviceSession, and getAllAuthPlan
 * follows the same pattern for authorized sales plans.
 */
package tl.android.mod.menu.ui;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.PagerAdapter;

import butterknife.ButterKnife;

import java.util.ArrayList;
import java.util.List;

import tl.android.mod.menu.OttService;
import tl.android.mod.menu.R;
import tl.android.mod.menu.model.AllDisplayProduct;
import tl.android.mod.menu.model.AuthProductSalesplan;
import tl.android.mod.menu.model.OttResponse;
import tl.android.mod.menu.model.Product;
import tl.android.mod.menu.model.SubscribeTerm;
import tl.android.mod.menu.ui.adapter.ContinueRentAdapter;
import tl.android.mod.menu.ui.adapter.DailyRentAdapter;
import tl.android.mod.menu.util.AccountManager;
import tl.android.mod.menu.util.Availability;
import tl.android.mod.menu.util.OnCompleteListener;
import tl.android.mod.menu.util.RxHelper;
import tl.android.mod.ui.widget.SpacesItemDecoration;
import tl.android.mod.menu.util.Utils;
import tl.android.mod.menu.view.CustomViewPager;

public class SubscribeTermActivity extends BaseActivity {

    Toolbar mToolbar;
    ImageView back_arrow_imageView;
    TextView bar_text_view, continue_rent_tv, daily_rent_tv;
    View continue_rent_view, daily_rent_view;
    LinearLayout continue_rent_linearlayout, daily_rent_linearlayout;
    CustomViewPager pager;
    Button test_button;
    /**
     * Holds the two page views in tab order: index 0 is continuing rentals and index 1 is daily
     * rentals, matching the setCurrentItem calls in tab1Click and tab2Click.
     */
    private List<PageView> pageList;
    private List<SubscribeTerm> subscribeTerms1 = new ArrayList<>();
    /**
     * Set only as a side effect of the PageOneView and PageTwoView constructors, so they stay null
     * until initPageView has run; onWindowFocusChanged depends on that.
     */
    private RecyclerView recyclerView1, recyclerView2;
    /**
     * Highlights the first tab's text and underline with indicator_selected, dims the second tab
     * with color_divider_light, then shows page 0.
     */
    private View.OnClickListener tab1Click = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            continue_rent_tv.setTextColor(getResources().getColor(R.color.indicator_selected));
            continue_rent_view.setBackgroundColor(getResources().getColor(R.color.indicator_selected));
            daily_rent_tv.setTextColor(getResources().getColor(R.color.color_divider_light));
            daily_rent_view.setBackgroundColor(getResources().getColor(R.color.color_divider_light));
            pager.setCurrentItem(0);
        }
    };
    /**
     * Mirror of tab1Click: highlights the second tab, dims the first, and shows page 1.
     */
    private View.OnClickListener tab2Click = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            continue_rent_tv.setTextColor(getResources().getColor(R.color.color_divider_light));
            continue_rent_view.setBackgroundColor(getResources().getColor(R.color.color_divider_light));
            daily_rent_tv.setTextColor(getResources().getColor(R.color.indicator_selected));
            daily_rent_view.setBackgroundColor(getResources().getColor(R.color.indicator_selected));
            pager.setCurrentItem(1);
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_subscribe_term);
        Utils.adjustStatusBarOverlay(this);
        ButterKnife.bind(this);
        buildViews();
    }

    /**
     * Runs once the window has been laid out, so the pager's measured width is known; each list
     * gets that width as its minimum so a page spans the whole pager. It runs on focus loss too,
     * which just reapplies the same width.
     */
    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        int width = pager.getMeasuredWidth();
        recyclerView2.setMinimumWidth(width);
        recyclerView1.setMinimumWidth(width);
    }

    private void buildViews() {
        mToolbar = findViewById(R.id.toolbar);
        back_arrow_imageView = findViewById(R.id.back_arrow_imageView);
        bar_text_view = findViewById(R.id.bar_text_tv);
        continue_rent_tv = findViewById(R.id.continue_rent_tv);
        daily_rent_tv = findViewById(R.id.daily_rent_tv);
        continue_rent_view = findViewById(R.id.continue_rent_view);
        daily_rent_view = findViewById(R.id.daily_rent_view);
        continue_rent_linearlayout = findViewById(R.id.continue_rent_linearlayout);
        daily_rent_linearlayout = findViewById(R.id.daily_rent_linearlayout);
        pager = findViewById(R.id.pager);
        test_button = findViewById(R.id.test_button);
        // The toolbar becomes the action bar before its title text view is filled in.
        setSupportActionBar(mToolbar);
        bar_text_view.setText(getResources().getString(R.string.subscribe_term));
        back_arrow_imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        continue_rent_linearlayout.setOnClickListener(tab1Click);
        daily_rent_linearlayout.setOnClickListener(tab2Click);
        // Must come before setAdapter, because getCount and instantiateItem read pageList and
        // would fail on a null list.
        initPageView();
        pager.setAdapter(new SamplePagerAdapter());
        pager.setPagingEnabled(false);

        test_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getAllDisplayProduct();
            }
        });
    }

    /**
     * Returns four identical sample rows built with the four-argument SubscribeTerm constructor,
     * which takes no second date string.
     */
    private List<SubscribeTerm> initContinueRentMds() {
        List<SubscribeTerm> list = new ArrayList<>();
        list.add(new SubscribeTerm("電視館", "299", "週年慶快閃優惠", "2018 10/23 22:45"));
        list.add(new SubscribeTerm("電視館", "299", "週年慶快閃優惠", "2018 10/23 22:45"));
        list.add(new SubscribeTerm("電視館", "299", "週年慶快閃優惠", "2018 10/23 22:45"));
        list.add(new SubscribeTerm("電視館", "299", "週年慶快閃優惠", "2018 10/23 22:45"));
        return list;
    }

    /**
     * Same four sample rows as the continuing list, but built with the five-argument constructor
     * that also takes a second date string.
     */
    private List<SubscribeTerm> initDailyRentMds() {
        List<SubscribeTerm> list = new ArrayList<>();
        list.add(new SubscribeTerm("電視館", "299", "週年慶快閃優惠", "2018 10/23 22:45", "2019 10/23 22:45"));
        list.add(new SubscribeTerm("電視館", "299", "週年慶快閃優惠", "2018 10/23 22:45", "2019 10/23 22:45"));
        list.add(new SubscribeTerm("電視館", "299", "週年慶快閃優惠", "2018 10/23 22:45", "2019 10/23 22:45"));
        list.add(new SubscribeTerm("電視館", "299", "週年慶快閃優惠", "2018 10/23 22:45", "2019 10/23 22:45"));
        return list;
    }

    /**
     * The order of the adds fixes the page positions: PageOneView at 0 and PageTwoView at 1.
     */
    private void initPageView() {
        pageList = new ArrayList<>();
        pageList.add(new PageOneView(this));
        pageList.add(new PageTwoView(this));
    }

    /**
     * Common RelativeLayout base, so that pageList can hold both page types in one list.
     */
    public class PageView extends RelativeLayout {
        public PageView(Context applicationContext) {
            super(applicationContext);
        }
    }

    /**
     * Builds its whole content in the constructor, so creating the object also sets recyclerView1.
     */
    public class PageOneView extends SubscribeTermActivity.PageView {
        public PageOneView(Context c) {
            super(c);
            // Inflated with a null parent, so the layout root's XML layout params are dropped and
            // addView below attaches it with default params.
            View lay = LayoutInflater.from(c).inflate(R.layout.pageview_recycler, null);
            recyclerView1 = lay.findViewById(R.id.recyclerView);
            // Tablets get a two-column vertical grid and other devices a single vertical column;
            // both lists use a spacing decoration of 10.
            if (isTabletDevice(SubscribeTermActivity.this)) {
                // GridLayoutManager is a subclass of LinearLayoutManager, which lets it be held in
                // this variable and given the same vertical orientation.
                LinearLayoutManager layoutManager = new GridLayoutManager(c,2);
                layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
                recyclerView1.setLayoutManager(layoutManager);
                recyclerView1.addItemDecoration(new SpacesItemDecoration(10));
            } else {
                LinearLayoutManager layoutManager = new LinearLayoutManager(SubscribeTermActivity.this);
                layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
                recyclerView1.setLayoutManager(layoutManager);
                recyclerView1.addItemDecoration(new SpacesItemDecoration(10));
            }
            // The adapter is fed the fixed sample rows, not data from the service.
            recyclerView1.setAdapter(new ContinueRentAdapter(initContinueRentMds()));
            this.addView(lay);
        }
    }

    /**
     * Same construction as PageOneView, but it sets recyclerView2 and shows daily rows through
     * DailyRentAdapter.
     */
    public class PageTwoView extends SubscribeTermActivity.PageView {
        public PageTwoView(Context c) {
            super(c);
            View lay = LayoutInflater.from(c).inflate(R.layout.pageview_recycler, null);
            recyclerView2 = lay.findViewById(R.id.recyclerView);
            if (isTabletDevice(SubscribeTermActivity.this)) {
                LinearLayoutManager layoutManager = new GridLayoutManager(c,2);
                layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
                recyclerView2.setLayoutManager(layoutManager);
                recyclerView2.addItemDecoration(new SpacesItemDecoration(10));
            } else {
                LinearLayoutManager layoutManager = new LinearLayoutManager(SubscribeTermActivity.this);
                layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
                recyclerView2.setLayoutManager(layoutManager);
                recyclerView2.addItemDecoration(new SpacesItemDecoration(10));
            }
            recyclerView2.setAdapter(new DailyRentAdapter(initDailyRentMds()));
            this.addView(lay);
        }
    }

    /**
     * Serves the views already cached in pageList instead of creating pages, so pages are never
     * rebuilt when the pager recycles them.
     */
    public class SamplePagerAdapter extends PagerAdapter {

        private SamplePagerAdapter() {}

        @Override
        public int getCount() {
            return pageList.size();
        }

        @Override
        public boolean isViewFromObject(View arg0, Object arg1) {
            // Identity comparison works because instantiateItem returns the page view itself as
            // the key object.
            return arg1 == arg0;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // Adds the cached view for this position; destroyItem removes it again but pageList
            // keeps it, so the same instance is reused later.
            container.addView(pageList.get(position));
            return pageList.get(position);
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }
    }

    /**
     * Clears stored account data through AccountManager, using the application context.
     */
    public void logout() {
        AccountManager.reset(getApplicationContext());
    }

    /**
     * Receives the listener that both request methods pass after a session error; their retry runs
     * from its onComplete.
     */
    public void refreshDeviceSession(OnCompleteListener listener) {
    }

    /**
     * Fetches the authorized sales plans for the current session and logs each plan's product id.
     */
    private void getAllAuthPlan() {
        // Returns early, without any request, when Availability reports the activity as not
        // usable.
        if(!Availability.activity(this)) {
            return;
        }

        String sessionId = AccountManager.getSessionId(getApplicationContext());
        // A null or empty session id means no request is sent at all.
        if (TextUtils.isEmpty(sessionId)) {
            return;
        }

        // Chain: a network-availability stream, bound to the activity lifecycle, then flat-mapped
        // into the service call, with results delivered to a progress-showing subscriber.
        RxHelper.network(getApplicationContext())
                .compose(bindToLifecycle())
                .flatMap(RxHelper.applyIfAvailable(getApplicationContext(), OttService.getAllAuthPlan(getApplicationContext(), sessionId)))
                .subscribe(new RxHelper.ProgressDisposableSubscriber<List<AuthProductSalesplan>>(getApplicationContext()) {
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // Only errors whose message matches a SESSION_ERROR code lead to a session
                        // refresh; any other error ends after super.onError.
                        if (OttResponse.Code.SESSION_ERROR.contains(e.getMessage())) {
                            refreshDeviceSession(new OnCompleteListener() {
                                @Override
                                public void onComplete() {
                                    // The retry calls this method again, so it repeats the
                                    // activity and session-id checks; each further session error
                                    // can start another refresh and retry.
                                    getAllAuthPlan();
                                }
                            });
                        }
                    }

                    @Override
                    public void onNext(List<AuthProductSalesplan> authProdutSalesplanList) {
                        super.onNext(authProdutSalesplanList);
                        // Checked again because the response can arrive after the activity is no
                        // longer usable.
                        if (Availability.activity(SubscribeTermActivity.this)) {
                            if(authProdutSalesplanList.size()>0) {
                                for(int i=0;i<authProdutSalesplanList.size();i++) {
                                    Log.d("result = ", authProdutSalesplanList.get(i).getProductInfo().getId());
                                }
                            }
                        }
                    }
                });
    }

    /**
     * Started by the test button; fetches all display products and logs their ids.
     */
    private void getAllDisplayProduct() {
        if(!Availability.activity(this)) {
            return;
        }

        String sessionId = AccountManager.getSessionId(getApplicationContext());
        // The service call below takes no session id, but the request is still skipped when none
        // is stored.
        if (TextUtils.isEmpty(sessionId)) {
            return;
        }

        RxHelper.network(getApplicationContext())
                .compose(bindToLifecycle())
                .flatMap(RxHelper.applyIfAvailable(getApplicationContext(), OttService.getAllDisplayProduct(getApplicationContext())))
                .subscribe(new RxHelper.ProgressDisposableSubscriber<AllDisplayProduct>(getApplicationContext()) {
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        if (OttResponse.Code.SESSION_ERROR.contains(e.getMessage())) {
                            refreshDeviceSession(new OnCompleteListener() {
                                @Override
                                public void onComplete() {
                                    // Retries the whole method, including its guard checks, after
                                    // a session refresh.
                                    getAllDisplayProduct();
                                }
                            });
                        }
                    }

                    @Override
                    public void onNext(AllDisplayProduct allDisplayProduct) {
                        super.onNext(allDisplayProduct);
                        if (Availability.activity(SubscribeTermActivity.this)) {
                            // A response with null product info logs nothing; otherwise each
                            // product's id is logged in list order.
                            if(allDisplayProduct.getProductInfo()!=null) {
                                List<Product> productList = allDisplayProduct.getProductInfo();
                                for(int i=0;i<productList.size();i++) {
                                    Log.d("Product id =", productList.get(i).getId());
                                }
                            }
                        }
                    }
                });
    }
}
