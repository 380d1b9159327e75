/*
 * Shows the member's favorites as a tabbed pager, with one tab per MyFavorite category returned by
 * OttService.getMyFavorite. getMyFavorite fetches the categories, and initData builds a new
 * ViewPagerFragmentAdapter each time, which picks a sub-category fragment or a product-list
 * fragment for each tab. Deletes go through setMyFavorite, whether a single one through onDelete
 * or the whole first tab through the delete-all dialog. setMyFavorite broadcasts a main-page sync
 * and then reloads through its callback. Public static fields share the last tab name and scroll
 * index, a fragment map and a reload flag.
 */
package tl.android.mod.menu.ui;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.ButterKnife;

import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import tl.android.mod.App;
import tl.android.mod.menu.OttService;
import tl.android.mod.menu.R;
import tl.android.mod.menu.listener.OnDeleteProductListener;
import tl.android.mod.menu.listener.OnPlayListener;
import tl.android.mod.menu.model.MyFavorite;
import tl.android.mod.menu.model.OttResponse;
import tl.android.mod.menu.util.AccountManager;
import tl.android.mod.menu.util.Availability;
import tl.android.mod.menu.util.OnCompleteListener;
import tl.android.mod.menu.util.RxHelper;
import tl.android.mod.menu.util.Utils;

public class MyFavoriteActivity extends BaseActivity implements OnDeleteProductListener {

    private ProgressDialog mProgressDialog;
    TextView barTextTv;
    /**
     * Read in buildViews for the time offset and passed to every adapter; being static, it
     * outlives any single activity.
     */
    private static OnPlayListener mOnPlayListener;
    Toolbar toolbar;
    TextView delete_all_tv;
    /**
     * The tab name and list position that initData restores after a reload; onCreate resets both
     * so a new screen has nothing to restore.
     */
    public static int selected_index = 0;
    public static String selected_name = "";
    public static RecyclerView selected_mRecyclerView = null;
    /**
     * Fragments keyed by category name. initData looks up selected_name here to scroll that
     * fragment's RecyclerView, and onCreate clears the map.
     */
    public static Map<String, MyFavoriteFragment> fragmentMaps = new HashMap<>();
    /**
     * Requests a reload: onResume clears it and calls getMyFavorite once.
     */
    public static boolean isFavButtonStatusChanged = false;
    public static ArrayList<MyFavorite> myfavoritelist = null;

    TabLayout mTabLayout;
    ViewPager mViewPager;
    private ViewPagerFragmentAdapter adapter;
    ImageView back_arrow_imageView;

    public void refreshDeviceSession(OnCompleteListener listener) {

    }

    /**
     * Server time offset copied from mOnPlayListener in buildViews. If the listener is null or
     * throws, the exception is printed and the previous value, initially 0, stays.
     */
    public static long systimeoffset = 0;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_favorite);
        Utils.adjustStatusBarOverlay(this);
        back_arrow_imageView = findViewById(tl.android.mod.R.id.back_arrow_imageView);
        barTextTv = findViewById(tl.android.mod.R.id.bar_text_tv);
        delete_all_tv = findViewById(tl.android.mod.R.id.right_tv);
        toolbar = findViewById(tl.android.mod.R.id.toolbar);
        mTabLayout = findViewById(R.id.TabLayout);
        mViewPager = findViewById(R.id.viewPager);
        ButterKnife.bind(this);
        // Static state is reset before buildViews and the first fetch, since it may still hold
        // values from an earlier instance of this screen.
        fragmentMaps.clear();
        selected_name = "";
        selected_index = 0;
        selected_mRecyclerView = null;
        myfavoritelist = new ArrayList<>();
        buildViews();
        // Shown only here. getMyFavorite's success and error callbacks dismiss it, and later
        // reloads call dismiss again on the same dialog.
        mProgressDialog = new ProgressDialog(this);
        mProgressDialog.setMessage(getResources().getString(tl.android.mod.R.string.download_message));
        mProgressDialog.show();
        getMyFavorite();

        if(App.serviceType.equals("OTT")){
            OttService.showMoviePlusMessageOnUiThread(this, App.moviePlusHint);
        }
    }

    @Override
    public void onResume() {
        // The flag is cleared before reloading, so one change causes one fetch.
        if (isFavButtonStatusChanged) {
            isFavButtonStatusChanged = false;
            getMyFavorite();
        }
        super.onResume();
    }

    private void buildViews() {
        try {
            systimeoffset = mOnPlayListener.getsystimeoffset();
        } catch (Exception e) {
                e.printStackTrace();
        }
        barTextTv.setText(R.string.my_favorite);
        back_arrow_imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        delete_all_tv.setText(getResources().getString(R.string.delete_all));
        delete_all_tv.setVisibility(View.VISIBLE);
        delete_all_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                deleteAllAlertDialog();
            }
        });
    }

    private void deleteAllAlertDialog() {
        String title = String.format(getString(R.string.delete_all_alert_title), getString(R.string.my_favorite));
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(title);
        builder.setMessage(getString(R.string.delete_all_alert_content));
        builder.setCancelable(true);
        builder.setPositiveButton(getString(R.string.delete_all_alert_positive), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                // Builds a comma-joined id list with no trailing comma: products 11, 12 and 13
                // give "11,12,13". If the tab has no product list, an empty string is still sent.
                StringBuffer idList = new StringBuffer();
                if (adapter != null && adapter.mMyFavorites != null && adapter.mMyFavorites.size() > 0) {
                    // only the first tab's products are deleted
                    for (int j = 0; j < 1; j++) {
                        MyFavorite myFavorite = adapter.mMyFavorites.get(j);
                        if (myFavorite.getFavoriteProducts() != null) {
                            for (int k = 0; k < myFavorite.getFavoriteProducts().size(); k++) {
                                idList.append(myFavorite.getFavoriteProducts().get(k).getProductId());
                                if (k != (myFavorite.getFavoriteProducts().size() - 1))
                                    idList.append(",");
                            }
                        }
                        // Once the delete request succeeds, the whole favorites list is fetched
                        // again.
                        setMyFavorite(idList.toString(), "delete", new OnCompleteListener() {
                            @Override
                            public void onComplete() {
                                getMyFavorite();

                            }
                        });
                    }
                }
            }
        });
        builder.setNegativeButton(getString(R.string.delete_all_alert_negative), null);
        builder.show();
    }

    /**
     * Stored statically, so the listener applies to every later instance until it is replaced.
     */
    public static void setOnPlayListener(OnPlayListener onPlayListener) {
        mOnPlayListener = onPlayListener;
    }

    public void getMyFavorite() {
        // Returns without a request when Availability.activity(this) is false. Otherwise it chains
        // the OttService call after RxHelper.network and binds it to this activity's lifecycle.
        if (!Availability.activity(this)) return;
        RxHelper.network(getApplicationContext()).compose(bindToLifecycle())
                .flatMap(RxHelper.applyIfAvailable(getApplicationContext(),OttService.getMyFavorite(getApplicationContext())))
                .subscribe(new RxHelper.ProgressDisposableSubscriber<List<MyFavorite>>(getApplicationContext()) {
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        if (mProgressDialog != null) {
                            mProgressDialog.dismiss();
                        }
                        // When the error message is listed in OttResponse.Code.SESSION_ERROR,
                        // passes refreshDeviceSession a callback that calls getMyFavorite again.
                        if (OttResponse.Code.SESSION_ERROR.contains(e.getMessage())) {
                            refreshDeviceSession(new OnCompleteListener() {
                                @Override
                                public void onComplete() {
                                    getMyFavorite();
                                }
                            });
                        }
                    }

                    @Override
                    public void onNext(List<MyFavorite> response) {
                        super.onNext(response);
                        if (mProgressDialog != null) {
                            mProgressDialog.dismiss();
                        }
                        initData(response);

                    }
                });
    }


    /**
     * Replaces the pager adapter with one built from this response, then relinks the tabs so their
     * titles match the new categories.
     */
    public void initData(List<MyFavorite> response) {
        if (!Availability.activity(this)) return;

        adapter = new ViewPagerFragmentAdapter(getSupportFragmentManager(), response, this, mOnPlayListener);
        mViewPager.setAdapter(adapter);
        mTabLayout.setupWithViewPager(mViewPager);

        // restore the previously selected tab and scroll position
        try {
            // Finds the tab whose category name equals selected_name, selects it and scrolls that
            // tab's recorded fragment to selected_index. A null response, or no fragment under
            // that name, throws here; the exception is printed and any tab already selected stays.
            for (int i = 0; i < response.size(); i++) {
                if (response.get(i).getCategoryName().equals(selected_name)) {
                    mViewPager.setCurrentItem(i);
                    fragmentMaps.get(selected_name).mRecyclerView.scrollToPosition(selected_index);
                    break;
                }
            }
        } catch(Exception e) {
            e.printStackTrace();
        }
    }

    public void logout() {
        AccountManager.reset(getApplicationContext());
    }


    /**
     * Deletes the given product id, then reloads the whole list, which rebuilds every tab.
     */
    @Override
    public void onDelete(String id, OnCompleteListener listener) {
        setMyFavorite(id, "delete", new OnCompleteListener() {
            @Override
            public void onComplete() {
                getMyFavorite();
            }
        });
    }

    /**
     * Sends the ids and action to OttService. On success it broadcasts
     * tl.android.mod.action.sync_main_page and then runs listener if it is not null. On a session
     * error it passes refreshDeviceSession a callback that repeats this call with the same
     * arguments.
     */
    public void setMyFavorite(String id, String action, OnCompleteListener listener) {
        if (!Availability.activity(this)) return;
        RxHelper.network(getApplicationContext()).compose(bindToLifecycle())
                .flatMap(RxHelper.applyIfAvailable(getApplicationContext(),OttService.setMyFavorite(getApplicationContext(), id, action)))
                .subscribe(new RxHelper.ProgressDisposableSubscriber<OttResponse>(getApplicationContext()) {
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        if (OttResponse.Code.SESSION_ERROR.contains(e.getMessage())) {
                            refreshDeviceSession(new OnCompleteListener() {
                                @Override
                                public void onComplete() {
                                    setMyFavorite(id, action, listener);
                                }
                            });
                        }
                    }

                    @Override
                    public void onNext(OttResponse response) {
                        super.onNext(response);
                        MyFavoriteActivity.this.sendBroadcast(new Intent("tl.android.mod.action.sync_main_page"));
                        if (listener != null) {
                            listener.onComplete();
                        }
                    }
                });
    }

    /**
     * Supplies one page per MyFavorite category, and FragmentStatePagerAdapter builds each page on
     * demand through getItem.
     */
    public class ViewPagerFragmentAdapter extends FragmentStatePagerAdapter {

        private List<MyFavorite> mMyFavorites;
        private OnDeleteProductListener mListener;
        private OnPlayListener mOnPlayListener;

        public ViewPagerFragmentAdapter(FragmentManager fm, List<MyFavorite> myFavorites, OnDeleteProductListener listener, OnPlayListener onPlayListener) {
            super(fm);
            mMyFavorites = myFavorites;
            mListener = listener;
            mOnPlayListener = onPlayListener;
        }

        @Override
        public Fragment getItem(int position) {

            BaseFragment fragment = null;
            // A category with a non-null favorites list gets a MySubFavoriteFragment over a copy
            // of that list. Any other category gets a MyFavoriteFragment over the category itself.
            // Both receive the delete and play listeners, and a position at or beyond the list
            // size returns null.
            if (mMyFavorites != null && mMyFavorites.size() > position) {
                MyFavorite myFavorite = mMyFavorites.get(position);
                if (myFavorite.getFavorites() != null) {
                    fragment = MySubFavoriteFragment.newInstance(new ArrayList<MyFavorite>(myFavorite.getFavorites()));
                    ((MySubFavoriteFragment) fragment).setProductListener(mListener,mOnPlayListener);
                } else {
                    fragment = MyFavoriteFragment
                            .newInstance(myFavorite);
                    ((MyFavoriteFragment) fragment).setProductListener(mListener,mOnPlayListener);
                }
            }
            return fragment;
        }

        @Override
        public int getCount() {
            // A null category list gives zero pages.
            return mMyFavorites != null ? mMyFavorites.size() : 0;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // The title is the category name, followed by the count in parentheses when the count
            // is not empty: name Drama and count 5 give Drama(5). An out-of-range position gives
            // an empty title.
            if (mMyFavorites != null && mMyFavorites.size() > position) {
                return TextUtils.isEmpty(mMyFavorites.get(position).getCategoryCount()) ? mMyFavorites.get(position).getCategoryName() :
                        mMyFavorites.get(position).getCategoryName() + "(" + mMyFavorites.get(position).getCategoryCount() + ")";
            }
            return "";
        }
    }
}
