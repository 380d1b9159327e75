/*
 * Shows the user's hidden channels and favorite channels in two tabs that share one RecyclerView,
 * and lets the user delete them one at a time or all at once. Selecting a tab records its position
 * in selectedTab and starts a network load. When the load succeeds, the list of the first
 * MyFavorite is wrapped in a new ItemAdapter and set on the RecyclerView. Each delete calls
 * OttService with "delete" and one channel number or a comma-joined list of them, and reloads the
 * tab when that call returns true. Deletes on the hidden tab first go through MainActivity's
 * password prompt, while deletes on the favorite tab do not.
 */
package tl.android.mod.ui;

import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.tabs.TabLayout;

import io.reactivex.Flowable;

import java.util.ArrayList;
import java.util.List;

import tl.android.mod.OttService;
import tl.android.mod.R;
import tl.android.mod.menu.util.Utils;
import tl.android.mod.model.FavoriteProduct;
import tl.android.mod.model.MyFavorite;
import tl.android.mod.model.OttResponse;
import tl.android.mod.ui.widget.DividerDecoration;
import tl.android.mod.util.AccountManager;
import tl.android.mod.util.Availability;
import tl.android.mod.util.OnNextListener;
import tl.android.mod.menu.util.RxHelper;

public class ChannelManagementActivity extends BaseActivity {

    /**
     * The anonymous listeners and subscribers below use this reference, because inside them `this`
     * means the listener rather than the activity.
     */
    public final ChannelManagementActivity self = this;

    Toolbar mToolbar;
    TextView mTitleTextView;
    RecyclerView mRecyclerView;
    TabLayout mTabLayout;

    /**
     * Set in onPause and cleared in onResume; nothing else in this class reads it.
     */
    public boolean paused = false;

    /**
     * Both adapters are rebuilt on every successful load, and each is null if its last response
     * had no entries.
     */
    public ItemAdapter hiddenAdapter;
    public ItemAdapter favoriteAdapter;
    /**
     * These hold the last response of each load, so the delete-all handler can read channel
     * numbers without another request.
     */
    public final ArrayList<MyFavorite> hiddenList = new ArrayList<>();
    public final ArrayList<MyFavorite> favoriteList = new ArrayList<>();
    /**
     * 0 is the hidden tab and 1 is the favorite tab, matching the order in which the tabs are
     * added; the delete-all button uses it to pick which list to clear.
     */
    public int selectedTab = 0;

    @Override
    public final void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_channel_management);

        // Must run before mTitleTextView, mRecyclerView and mTabLayout are used below, because the
        // binding class assigns those fields.
        ButterKnife.bind(this);

        Utils.adjustStatusBarOverlay(this);

        TextView rightTextTv = findViewById(R.id.right_tv);
        rightTextTv.setText(getResources().getString(R.string.delete_all));
        rightTextTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only the hidden tab asks for the password; after it is accepted, the same
                // confirm dialog is shown as on the favorite tab.
                if (selectedTab == 0) {
                    MainActivity.showConfirmDialog(self,
                            "請輸入密碼解鎖",
                            new OnNextListener() {
                                @Override
                                public void onNext(Object o) {
                                    AlertDialog.Builder builder = new AlertDialog.Builder(self);
                                    builder.setTitle("您確定要全部刪除嗎？");
                                    builder.setMessage("將刪除這些項目。此動作無法還原");
                                    builder.setPositiveButton("確定", new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            // Builds a comma-separated list, so that products on
                                            // channels 5, 12 and 30 give "5,12,30"; the empty
                                            // check keeps a comma off the front.
                                            String channelNumbers = "";
                                            try {
                                                // Only the first MyFavorite's products are deleted,
                                                // each by the number of its first channelInfo; if
                                                // hiddenList is empty, get(0) throws, the catch logs
                                                // it and nothing is sent.
                                                int nList = hiddenList.get(0).getFavoriteProducts().size();
                                                for (int j = 0; j < nList; j++) {
                                                    if (channelNumbers.equals("")) {
                                                        channelNumbers = Integer.toString(hiddenList.get(0).getFavoriteProducts().get(j).getProductInfo().channelInfos.get(0).getChannelNumber());
                                                    } else {
                                                        channelNumbers = channelNumbers + "," + Integer.toString(hiddenList.get(0).getFavoriteProducts().get(j).getProductInfo().channelInfos.get(0).getChannelNumber());
                                                    }
                                                }
                                                // The list is reloaded only when the server call
                                                // reports success, otherwise the rows on screen stay
                                                // as they were.
                                                if (OttService.setBlockChannel(self, "delete", channelNumbers)) {
                                                    loadHiddenChannels();
                                                }
                                            } catch (Exception e) {
                                                e.printStackTrace();
                                            }
                                        }
                                    });
                                    builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {

                                        }
                                    });
                                    builder.show();
                                }
                            });
                } else if (selectedTab == 1) {
                    AlertDialog.Builder builder = new AlertDialog.Builder(self);
                    builder.setTitle("您確定要全部刪除嗎？");
                    builder.setMessage("將刪除這些項目。此動作無法還原");
                    builder.setPositiveButton("確定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // Same joining as on the hidden tab, but applied to favoriteList and
                            // sent through setFavoriteChannel.
                            String channelNumbers = "";
                            try {
                                int nList = favoriteList.get(0).getFavoriteProducts().size();
                                for (int j = 0; j < nList; j++) {
                                    if (channelNumbers.equals("")) {
                                        channelNumbers = Integer.toString(favoriteList.get(0).getFavoriteProducts().get(j).getProductInfo().channelInfos.get(0).getChannelNumber());
                                    } else {
                                        channelNumbers = channelNumbers + "," + Integer.toString(favoriteList.get(0).getFavoriteProducts().get(j).getProductInfo().channelInfos.get(0).getChannelNumber());
                                    }
                                }
                                if (OttService.setFavoriteChannel(self, "delete", channelNumbers)) {
                                    loadFavoriteChannels();
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    });
                    builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {

                        }
                    });
                    builder.show();
                }
            }
        });
        // The back arrow just closes the activity; no state is saved.
        View barBackArrowLayout = findViewById(R.id.back_arrow_imageView);
        barBackArrowLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        mTitleTextView.setText("頻道管理");

        DividerDecoration dividerDecoration = new DividerDecoration(self, R.drawable.divider);
        // Rows are laid out vertically with the given divider drawable between them.
        mRecyclerView.setLayoutManager(new LinearLayoutManager(self));
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());
        mRecyclerView.setNestedScrollingEnabled(false);
        mRecyclerView.removeItemDecoration(dividerDecoration);
        mRecyclerView.addItemDecoration(dividerDecoration);

        // Every tab switch triggers a fresh network load, so each tab always reflects the server
        // and not the cached list.
        mTabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                selectedTab = tab.getPosition();
                // For the hidden tab the adapter is set only when the response arrives, but for
                // the favorite tab the previous favoriteAdapter is shown at once and replaced when
                // its load completes.
                if (tab.getPosition() == 0) {
                    loadHiddenChannels();
                } else {
                    loadFavoriteChannels();
                    mRecyclerView.setAdapter(favoriteAdapter);
                }
                tab.getPosition();
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                // Clearing the adapter on leaving a tab keeps the other tab's rows from showing
                // while the new load is in flight.
                mRecyclerView.setAdapter(null);
                tab.getPosition();
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
                tab.getPosition();
            }
        });
        // Adding order fixes the positions: hidden is 0 and favorite is 1.
        mTabLayout.addTab(mTabLayout.newTab().setText("隱藏頻道"));
        mTabLayout.addTab(mTabLayout.newTab().setText("最愛頻道"));
        // Starts the hidden tab's load at startup, matching the initial selectedTab of 0.
        loadHiddenChannels();
    }

    @Override
    public final void onPause() {
        super.onPause();
        paused = true;
    }

    @Override
    public final void onResume() {
        super.onResume();
        if (paused) {
            paused = false;
        }
    }

    /**
     * Does nothing when Availability reports the activity unavailable or when there is no session
     * id. Otherwise the network flowable is bound to the activity lifecycle, flat-mapped to the
     * hidden-channel request, and the subscriber receives the OttResponse error codes.
     */
    public final void loadHiddenChannels() {
        final ChannelManagementActivity context = self;
        if (!Availability.isAvailable(context)) {
            return;
        }
        if (TextUtils.isEmpty(AccountManager.getSessionId(context))) {
            return;
        }
        Flowable<Boolean> flowable = RxHelper.network(self);
        flowable.compose(bindToLifecycle())
                .flatMap(RxHelper.applyIfAvailable(self, OttService.getBlockChannel(self)))
                .subscribe(new RxHelper.ProgressDisposableSubscriber<List<MyFavorite>>(self, OttResponse.Code.errorCodes) {
                    @Override
                    public void onNext(List<MyFavorite> t) {

                        // Clearing before copying means a response with no entries leaves
                        // hiddenList empty rather than keeping the old entries.
                        hiddenList.clear();
                        for (int i = 0; i < t.size(); i++) {
                            hiddenList.add(t.get(i));
                        }

                        // Detached first so the old adapter is not shown while the new one is
                        // being built.
                        mRecyclerView.setAdapter(null);
                        try {
                             // Only the products of the first MyFavorite are shown. If the
                             // response list is empty, get(0) throws and the catch logs it and
                             // clears hiddenAdapter, so the setAdapter below shows no rows.
                             hiddenAdapter = new ItemAdapter(
                                    3000,
                                    hiddenList.get(0).getFavoriteProducts(),
                                    new ItemAdapter.OnItemClickListener() {
                                        // A tap on a hidden row asks for the password before
                                        // unhiding that one channel.
                                        @Override
                                        public void onItemClick(final Parcelable item) {
                                            MainActivity.showConfirmDialog(self,
                                                    "請輸入密碼解鎖",
                                                    new OnNextListener() {
                                                        @Override
                                                        public void onNext(Object o) {
                                                            // Only FavoriteProduct items are handled; any other
                                                            // Parcelable is ignored.
                                                            if (item instanceof FavoriteProduct) {
                                                                FavoriteProduct t = (FavoriteProduct) item;
                                                                // Sends the single channel number of the item's
                                                                // first channelInfo and reloads the hidden list on
                                                                // success.
                                                                if (OttService.setBlockChannel(self, "delete", Integer.toString(t.getProductInfo().channelInfos.get(0).getChannelNumber()))) {
                                                                    loadHiddenChannels();
                                                                }
                                                            }
                                                        }
                                                    });
                                        }
                                    });
                        } catch (Exception ex) {
                            ex.printStackTrace();
                            // Setting null makes the next line leave the list empty instead of
                            // keeping a previous adapter.
                            hiddenAdapter = null;
                        }
                        mRecyclerView.setAdapter(hiddenAdapter);
                    }
                });
    }

    /**
     * Same flow as loadHiddenChannels, but it requests the favorite channels and fills
     * favoriteList and favoriteAdapter.
     */
    public final void loadFavoriteChannels() {
        final ChannelManagementActivity context = self;
        if (!Availability.isAvailable(context)) {
            return;
        }
        if (TextUtils.isEmpty(AccountManager.getSessionId(context))) {
            return;
        }
        Flowable<Boolean> flowable = RxHelper.network(self);
        flowable.compose(bindToLifecycle())
                .flatMap(RxHelper.applyIfAvailable(self, OttService.getMyFavoriteChannel(self, "")))
                .subscribe(new RxHelper.ProgressDisposableSubscriber<List<MyFavorite>>(self, OttResponse.Code.errorCodes) {
                    @Override
                    public void onNext(List<MyFavorite> t) {

                        favoriteList.clear();
                        for (int i = 0; i < t.size(); i++) {
                            favoriteList.add(t.get(i));
                        }

                        mRecyclerView.setAdapter(null);
                        try {
                            // As on the hidden tab, only the first MyFavorite's products become
                            // rows, and an empty response throws at get(0) and is handled by the
                            // catch.
                            favoriteAdapter = new ItemAdapter(
                                    3001,
                                    favoriteList.get(0).getFavoriteProducts(),
                                    new ItemAdapter.OnItemClickListener() {
                                        @Override
                                        public void onItemClick(Parcelable item) {
                                            // Favorite rows are removed straight away on tap, with
                                            // no password prompt and no confirm dialog.
                                            if (item instanceof FavoriteProduct) {
                                                FavoriteProduct t = (FavoriteProduct) item;
                                                if (OttService.setFavoriteChannel(self, "delete", Integer.toString(t.getProductInfo().channelInfos.get(0).getChannelNumber()))) {
                                                    loadFavoriteChannels();
                                                }
                                            }
                                        }
                                    });
                        } catch (Exception e) {
                            e.printStackTrace();
                            // Cleared so the list shows no rows after a failed build.
                            favoriteAdapter = null;
                        }
                        mRecyclerView.setAdapter(favoriteAdapter);
                    }
                });
    }
}
