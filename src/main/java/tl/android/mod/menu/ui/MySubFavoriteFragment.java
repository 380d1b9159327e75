/*
 * Shows several favorites categories as swipeable pages, with one tab per category. The list
 * arrives as a parcelable argument, onCreate copies it into mMyFavorites, and onViewCreated finds
 * the TabLayout and ViewPager and calls initData. initData installs SubViewPagerFragmentAdapter,
 * which inflates one RecyclerView page per category with a MyFavoriteAdapter over its products,
 * and links the tabs to the pager so that the tab titles come from category names. The delete and
 * play listeners are read from this fragment each time a page is instantiated, so
 * setProductListener should run before pages are built.
 */
package tl.android.mod.menu.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import icepick.State;

import java.util.ArrayList;
import java.util.List;

import tl.android.mod.menu.R;
import tl.android.mod.menu.listener.OnDeleteProductListener;
import tl.android.mod.menu.listener.OnPlayListener;
import tl.android.mod.menu.model.MyFavorite;
import tl.android.mod.menu.ui.adapter.MyFavoriteAdapter;
import tl.android.mod.menu.util.Availability;

public class MySubFavoriteFragment extends BaseFragment {
    private static final String ITEMS = "items";
    TabLayout mTabLayout;
    ViewPager mViewPager;
    private SubViewPagerFragmentAdapter mAdapter;
    @State
    List<MyFavorite> mMyFavorites;
    private OnDeleteProductListener mOnDeleteProductListener;
    private OnPlayListener mOnPlayListener;


    public MySubFavoriteFragment() {
    }

    public static MySubFavoriteFragment newInstance(ArrayList<MyFavorite> myFavorites) {
        MySubFavoriteFragment fragment = new MySubFavoriteFragment();
        Bundle args = new Bundle();
        args.putParcelableArrayList(ITEMS, myFavorites);
        fragment.setArguments(args);

        return fragment;
    }

    /**
     * Needs mTabLayout and mViewPager from onViewCreated. Each call replaces any previous adapter
     * with a new one.
     */
    public void initData(@NonNull List<MyFavorite> myFavorites) {
        if (!Availability.fragment(this)) {
            return;
        }
        mAdapter = new MySubFavoriteFragment.SubViewPagerFragmentAdapter(myFavorites);
        mViewPager.setAdapter(mAdapter);

        // setupWithViewPager creates the tabs from the adapter's page titles, so it has to follow
        // setAdapter.
        mTabLayout.setupWithViewPager(mViewPager);

        // Treats TabLayout's first child as the LinearLayout that holds the tab views. It sets
        // each tab's weight to 0 and its width to WRAP_CONTENT, so tabs size to their titles
        // instead of splitting the width evenly. Any cast or lookup failure is caught and printed,
        // and the default tab widths stay.
        try {
            for (int i = 0; i < mTabLayout.getTabCount(); i++) {

                LinearLayout tab = (LinearLayout) mTabLayout.getChildAt(0);
                LinearLayout tabChildAt = (LinearLayout) tab.getChildAt(i);
                LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) tabChildAt.getLayoutParams();
                layoutParams.weight = 0;
                layoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT;
                tabChildAt.setLayoutParams(layoutParams);
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null && getArguments().containsKey(ITEMS)) {
            mMyFavorites = getArguments().getParcelableArrayList(ITEMS);
        }
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_my_sub_favorite, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mTabLayout = view.findViewById(R.id.sub_tabLayout);
        mViewPager = view.findViewById(R.id.sub_viewPager);
        initData(mMyFavorites);
    }

    public void setProductListener(OnDeleteProductListener onLongClickListener, OnPlayListener onPlayListener) {
        mOnDeleteProductListener = onLongClickListener;
        mOnPlayListener = onPlayListener;
    }

    /**
     * This is an inner class, so its pages read the enclosing fragment's listeners and context.
     * Its own mMyFavorites field shadows the fragment's field of the same name.
     */
    public class SubViewPagerFragmentAdapter extends PagerAdapter {

        private List<MyFavorite> mMyFavorites;

        public SubViewPagerFragmentAdapter(List<MyFavorite> myFavorites) {
            mMyFavorites = myFavorites;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {

            container.removeView((View) object);
        }

        @Override
        public int getCount() {
            // A null list gives zero pages. onViewCreated passes a null list when the arguments
            // held no ITEMS entry.
            return mMyFavorites != null ? mMyFavorites.size() : 0;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return mMyFavorites != null && mMyFavorites.size() > position ? mMyFavorites.get(position).getCategoryName() : "";
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            // Each page uses the same layout as MyFavoriteFragment, inflated directly rather than
            // hosted in a fragment. The page view itself is returned as the key object, which
            // isViewFromObject compares by identity and destroyItem removes.
            ViewGroup layout = (ViewGroup) LayoutInflater.from(container.getContext()).inflate(R.layout.fragment_my_favorite, container, false);
            RecyclerView mRecyclerView = layout.findViewById(tl.android.mod.R.id.recyclerView);

            container.addView(layout);
            // A position outside the list gives an empty product list; for example, with two
            // categories, position 2 shows no products.
            List favoriteProducts
                    = mMyFavorites != null && mMyFavorites.size() > position ? mMyFavorites.get(position).getFavoriteProducts() : new ArrayList<>();
            mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
            mRecyclerView.setAdapter(new MyFavoriteAdapter(favoriteProducts, getContext()
                    , mOnDeleteProductListener, mOnPlayListener));

            return layout;
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            return view == object;
        }

    }
}
