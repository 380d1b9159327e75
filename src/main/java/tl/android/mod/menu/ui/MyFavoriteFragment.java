/*
 * Shows one favorites category as a vertical list. The category arrives as a parcelable argument,
 * onCreate copies it into mMyFavorite, and onViewCreated finds the RecyclerView and calls
 * setRecycleViewData, which builds a MyFavoriteAdapter over the category's products. The delete
 * and play listeners reach the adapter only when it is built, so setProductListener has to be
 * called before setRecycleViewData runs for them to take effect. Once filled, the fragment
 * registers itself in MyFavoriteActivity.fragmentMaps under its category name.
 */
package tl.android.mod.menu.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import icepick.State;

import java.util.ArrayList;
import java.util.List;

import tl.android.mod.menu.R;
import tl.android.mod.menu.listener.OnDeleteProductListener;
import tl.android.mod.menu.listener.OnPlayListener;
import tl.android.mod.menu.model.MyFavorite;
import tl.android.mod.menu.ui.adapter.MyFavoriteAdapter;
import tl.android.mod.menu.util.Availability;

/**
 * 我的收藏
 */
public class MyFavoriteFragment extends BaseFragment {
    private static final String ITEM = "item";
    private MyFavoriteAdapter mAdapter;
    public RecyclerView mRecyclerView;
    @State
    MyFavorite mMyFavorite;
    private OnDeleteProductListener mOnDeleteProductListener;
    private OnPlayListener mOnPlayListener;

    public MyFavoriteFragment() {
        // Required empty public constructor
    }

    /**
     * Stores the category in the argument bundle rather than in a field, so onCreate can read it
     * back when the framework recreates the fragment from its arguments.
     */
    public static MyFavoriteFragment newInstance(MyFavorite myFavorite) {
        MyFavoriteFragment fragment = new MyFavoriteFragment();
        Bundle args = new Bundle();
        args.putParcelable(ITEM, myFavorite);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The field changes only when the ITEM key is present; without it, mMyFavorite keeps
        // whatever value it already holds.
        if (getArguments() != null && getArguments().containsKey(ITEM)) {
            mMyFavorite = getArguments().getParcelable(ITEM);
        }
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_my_favorite, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mRecyclerView = view.findViewById(tl.android.mod.R.id.recyclerView);
        setRecycleViewData();
    }

    public void setProductListener(OnDeleteProductListener onLongClickListener, OnPlayListener onPlayListener) {
        mOnDeleteProductListener = onLongClickListener;
        mOnPlayListener = onPlayListener;
    }

    /**
     * Builds a new layout manager and adapter on every call. A null category or a null product
     * list gives an empty list instead of failing. It reads mRecyclerView, which onViewCreated
     * assigns just before calling this.
     */
    public void setRecycleViewData() {

        if (!Availability.fragment(this)) {
            return;
        }

        List favoriteProducts
                = mMyFavorite != null && mMyFavorite.getFavoriteProducts() != null ? mMyFavorite.getFavoriteProducts() : new ArrayList<>();
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        mAdapter = new MyFavoriteAdapter(favoriteProducts, getContext(), mOnDeleteProductListener, mOnPlayListener);
        // Besides the product list passed to the constructor, the adapter receives the whole
        // category and its RecyclerView through public fields after it is created.
        mAdapter.mMyFavorite = mMyFavorite;
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.assigned_recyclerview = mRecyclerView;

        if (mMyFavorite != null) {
            MyFavoriteActivity.fragmentMaps.put(mMyFavorite.getCategoryName(), this);
        }

    }

}
