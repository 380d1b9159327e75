/*
 * Shows the user's purchase records in two ViewPager tabs, each a RecyclerView. Two independent
 * network requests, both bound to the activity's lifecycle, fill the tabs. The order info becomes
 * the package and service order list in the first tab, and the one-time bill list fills the
 * second. Each response sets only its own page's adapter, so they may arrive in either order.
 * orderKey is read when the order request is built, so it has to be set before this activity
 * starts.
 */
package tl.android.mod.ui;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.ButterKnife;

import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.List;

import tl.android.mod.OttService;
import tl.android.mod.R;
import tl.android.mod.model.Order;
import tl.android.mod.model.UserOrderInfo;
import tl.android.mod.menu.util.RxHelper;

/**
 * Purchase records, opened from side-menu entry 4 once the order password was accepted
 * (MainActivity$19 stores that password as orderKey). Two tabs: the package and service orders
 * (getUserOrderInfo, which sends orderKey as the cost password) and the one-time bills
 * (getMyTvodBill).
 */
public class PurchaseRecordActivity extends BaseActivity {
    /**
     * Static; the caller sets it before launch, and it is sent as the cost password with the order
     * request.
     */
    public static String orderKey;

    public Toolbar mToolbar;
    public TextView mTitleTextView;
    public TabLayout mTabLayout;
    public ViewPager mViewPager;

    public final RecyclerView[] pages = new RecyclerView[2];

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_purchase_record);
        // Binding must come before the toolbar and title lines, which use the bound fields.
        ButterKnife.bind(this);
        setSupportActionBar(mToolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // The title is side-menu entry 4, the same entry that opens this screen.
        mTitleTextView.setText(getResources().getStringArray(R.array.side_menu_items)[4]);
        // Both pages exist before any response arrives, so a response can set its adapter whether
        // or not its tab is on screen.
        for (int i = 0; i < pages.length; i++) {
            pages[i] = new RecyclerView(this);
            pages[i].setLayoutManager(new LinearLayoutManager(this));
        }
        mViewPager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return pages.length;
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                // The same view objects are reused, so a page removed in destroyItem still has its
                // adapter when it comes back.
                container.addView(pages[position]);
                return pages[position];
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return position == 0 ? "訂閱紀錄" : "單次購買";
            }
        });
        // The tab labels come from getPageTitle.
        mTabLayout.setupWithViewPager(mViewPager);

        RxHelper.network(this)
                .compose(bindToLifecycle())
                .flatMap(RxHelper.applyIfAvailable(this, OttService.getUserOrderInfo(this, orderKey)))
                .subscribe(new RxHelper.ProgressDisposableSubscriber<UserOrderInfo>(this, "getUserOrderInfo") {
                    @Override
                    public void onNext(UserOrderInfo info) {
                        // Package orders first, then service orders; a missing list adds none.
                        List<Order> orders = new ArrayList<>();
                        if (info.packageOrders != null) orders.addAll(info.packageOrders);
                        if (info.serviceOrders != null) orders.addAll(info.serviceOrders);
                        pages[0].setAdapter(new HistoryOrderRecordAdapter(orders));
                    }
                });
        RxHelper.network(this)
                .compose(bindToLifecycle())
                .flatMap(RxHelper.applyIfAvailable(this, OttService.getMyTvodBill(this)))
                .subscribe(new RxHelper.ProgressDisposableSubscriber<List>(this, "getMyTVodBill") {
                    @Override
                    public void onNext(List bills) {
                        OneTimeMovieAdapter adapter = new OneTimeMovieAdapter();
                        // A null list shows an empty tab.
                        adapter.items = bills != null ? bills : new ArrayList();
                        pages[1].setAdapter(adapter);
                    }
                });
    }
}
