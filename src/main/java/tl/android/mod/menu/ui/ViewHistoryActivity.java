/*
 * Shows the user's viewing history from OttService.getMyPlayingRecord in a RecyclerView, as a
 * two-column grid on tablets and a vertical list on phones. onCreate looks up and binds the views,
 * shows a hint when the service type is "OTT", then buildViews sets the toolbar, layout manager
 * and listeners and starts the first fetch. Deletes, one record from the adapter or all of them
 * after a confirmation dialog, go through deleteMyPlayingRecord with comma-joined product ids,
 * then the list is fetched again after a short delay. The static bScreenCaptureWarning is true
 * from onCreate until onStop, and the static onPlayListener is handed to every adapter built here.
 */
package tl.android.mod.menu.ui;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.badoo.mobile.util.WeakHandler;

import java.util.List;

import tl.android.mod.App;
import tl.android.mod.menu.OttService;
import tl.android.mod.menu.R;
import tl.android.mod.menu.listener.OnPlayListener;
import tl.android.mod.menu.listener.OnSetDeleteProductListener;
import tl.android.mod.menu.model.OttResponse;
import tl.android.mod.menu.model.PlayingRecord;
import tl.android.mod.menu.model.PlayingRecordCategory;
import tl.android.mod.menu.ui.adapter.ViewHistoryAdapter;
import tl.android.mod.menu.ui.widget.GridItemDecoration;
import tl.android.mod.menu.util.AccountManager;
import tl.android.mod.menu.util.Availability;
import tl.android.mod.menu.util.OnCompleteListener;
import tl.android.mod.menu.util.Prefs;
import tl.android.mod.menu.util.RxHelper;
import tl.android.mod.menu.util.Utils;

public class ViewHistoryActivity extends BaseActivity {
    /**
     * Static and public: true from onCreate until onStop of this screen.
     */
    public static boolean bScreenCaptureWarning = false;
    private static final String DELETE_ALL = "all";
    private static final int COLUMN_SIZE = 2;
    /**
     * Milliseconds between a successful delete and the following refetch.
     */
    private static final int DELAY_TIME = 500;
    private ViewHistoryAdapter adapter;
    private Context mContext = this;
    private static OnPlayListener onPlayListener;
    private WeakHandler mHandler = new WeakHandler();

    View mProgressView;

    TextView no_view_record_tv;

    ImageView ic_drawar;

    RecyclerView history_recyclerview;

    Toolbar mToolbar;
    ImageView back_arrow_imageView;
    TextView bar_text_tv, delete_all_tv;

    /**
     * The delete-all text starts invisible and is shown only once updateUI receives at least one
     * record.
     */
    private void buildViews() {
        setSupportActionBar(mToolbar);
        initStatusBar();
        bar_text_tv.setText(getResources().getString(R.string.view_history));
        delete_all_tv.setText(getResources().getString(R.string.delete_all));
        delete_all_tv.setVisibility(View.INVISIBLE);
        delete_all_tv.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                deleteAllAlertDialog();
            }
        });

        // When press back button finish this page
        back_arrow_imageView.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                finish();
            }
        });

        // Tablets use a COLUMN_SIZE grid with item-margin spacing, phones a vertical linear list;
        // the layout manager is set before getMyPlayingRecord below can attach an adapter.
        if (getResources().getBoolean(tl.android.mod.R.bool.is_tablet)) {
            GridItemDecoration decoration = new GridItemDecoration(getResources().getDimensionPixelSize(tl.android.mod.R.dimen.item_margin), COLUMN_SIZE);
            history_recyclerview.setLayoutManager(new GridLayoutManager(mContext, COLUMN_SIZE));
            history_recyclerview.removeItemDecoration(decoration);
            history_recyclerview.addItemDecoration(decoration);
        } else {
            LinearLayoutManager layoutManager = new LinearLayoutManager(this);
            layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
            history_recyclerview.setLayoutManager(layoutManager);
        }
        getMyPlayingRecord();
    }

    private void deleteAllAlertDialog() {
        // The title format is filled with the view history string.
        String title = String.format(getString(R.string.delete_all_alert_title), getString(R.string.view_history));
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(title);
        builder.setMessage(getString(R.string.delete_all_alert_content));
        builder.setCancelable(true);

        builder.setPositiveButton(
                getString(R.string.delete_all_alert_positive),
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {

                        // Joins the ids of the loaded records with commas, none after the last:
                        // records A, B, C give "A,B,C". Nothing is sent when no adapter or no
                        // records exist.
                        if (adapter != null && adapter.getPlayingRecords() != null && adapter.getPlayingRecords().size() > 0) {
                            StringBuffer productIds = new StringBuffer();
                            for (int i = 0; i < adapter.getPlayingRecords().size(); i++) {
                                productIds.append(adapter.getPlayingRecords().get(i).getProductId());
                                if (i != (adapter.getPlayingRecords().size() - 1)) {
                                    productIds.append(",");
                                }
                            }
                            System.out.println(productIds.toString());
                            deleteMyPlayingRecord(productIds.toString());
                        }
                        // The preference is cleared on confirm even when no delete request was
                        // sent.
                        Prefs.set(ViewHistoryActivity.this,"PersonalVodPlayingRecord", "");
                    }
                });

        // With no listener, the negative button only closes the dialog.
        builder.setNegativeButton(
                getString(R.string.delete_all_alert_negative),
                null);
        builder.show();
    }

    public static void setOnPlayListener(OnPlayListener listener) {
        onPlayListener = listener;
    }

    /**
     * Builds a new adapter on every call; its delete callback feeds deleteMyPlayingRecord with one
     * product id.
     */
    private void updateUI(List<PlayingRecord> playingRecords) {
        if (playingRecords.size() > 0) {
            ic_drawar.setVisibility(View.GONE);
            no_view_record_tv.setVisibility(View.GONE);
            delete_all_tv.setTextColor(getResources().getColor(R.color.white));
            delete_all_tv.setVisibility(View.VISIBLE);

            adapter = new ViewHistoryAdapter(playingRecords, this, new OnSetDeleteProductListener() {

                @Override
                public void onDeleteClick(String productId) {
                    deleteMyPlayingRecord(productId);
                }

                @Override
                public void onSetClick(String productId) {
                }
            }, onPlayListener);
            history_recyclerview.setAdapter(adapter);
        } else {
            // Empty state: the delete-all text is greyed but its visibility is left as it was.
            ic_drawar.setVisibility(View.VISIBLE);
            no_view_record_tv.setVisibility(View.VISIBLE);
            delete_all_tv.setTextColor(getResources().getColor(R.color.color_indicator_unselected));
            history_recyclerview.setAdapter(null);
        }
    }

    /**
     * productIds is one id or a comma-joined list; it is sent with the "delete" action of
     * getMyPlayingRecord, and progress shows on mProgressView.
     */
    public void deleteMyPlayingRecord(String productIds) {
        if (Availability.activity(this)) {
            RxHelper.network(mProgressView)
                    .compose(bindToLifecycle())
                    .flatMap(RxHelper.applyIfAvailable(mContext, OttService.getMyPlayingRecord(mContext, productIds, "delete")))
                    .subscribe(new RxHelper.ProgressDisposableSubscriber<List<PlayingRecordCategory>>(mProgressView) {

                        @Override
                        public void onError(Throwable e) {
                            super.onError(e);
                            // Errors whose message matches a session error code pass a retry of
                            // this same delete to refreshDeviceSession.
                            if (OttResponse.Code.SESSION_ERROR.contains(e.getMessage())) {
                                refreshDeviceSession(new OnCompleteListener() {
                                    @Override
                                    public void onComplete() {
                                        deleteMyPlayingRecord(productIds);
                                    }
                                });
                            }
                        }

                        @Override
                        public void onNext(List<PlayingRecordCategory> playingRecordCategories) {
                            super.onNext(playingRecordCategories);
                            // The refetch runs DELAY_TIME ms later through the handler instead of
                            // at once.
                            mHandler.postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    getMyPlayingRecord();
                                }
                            }, DELAY_TIME);
                        }
                    });
        }
    }


    /**
     * Only the records of the first category are shown; an empty category list leaves the current
     * view unchanged.
     */
    public void getMyPlayingRecord() {
        if (Availability.activity(this)) {
            RxHelper.network(mProgressView)
                    .compose(bindToLifecycle())
                    .flatMap(RxHelper.applyIfAvailable(mContext, OttService.getMyPlayingRecord(mContext)))
                    .subscribe(new RxHelper.ProgressDisposableSubscriber<List<PlayingRecordCategory>>(mProgressView) {

                        @Override
                        public void onError(Throwable e) {
                            super.onError(e);
                            // On a session error, the same fetch is handed to refreshDeviceSession
                            // as its completion step.
                            if (OttResponse.Code.SESSION_ERROR.contains(e.getMessage())) {
                                refreshDeviceSession(new OnCompleteListener() {
                                    @Override
                                    public void onComplete() {
                                        getMyPlayingRecord();
                                    }
                                });
                            }
                        }

                        @Override
                        public void onNext(List<PlayingRecordCategory> playingRecordCategories) {
                            super.onNext(playingRecordCategories);

                            // The activity is checked again because the response can arrive after
                            // the screen has gone away.
                            if (Availability.activity(ViewHistoryActivity.this) && playingRecordCategories.size() > 0) {
                                List<PlayingRecord> playingRecords = playingRecordCategories.get(0).getPlayingRecords();
                                updateUI(playingRecords);
                            }
                        }
                    });
        }
    }

    public void logout() {
        AccountManager.reset(getApplicationContext());
    }

    public void refreshDeviceSession(OnCompleteListener listener) {
    }

    /**
     * Order matters: the layout before the view lookups, the lookups before bindView, and
     * buildViews last, because it uses those views and starts the fetch.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_view_history);
        // Set here and cleared in onStop, so it is true only while this screen is between those
        // two calls.
        bScreenCaptureWarning = true;

        Utils.adjustStatusBarOverlay(this);
        mToolbar = (Toolbar)findViewById(tl.android.mod.R.id.toolbar);
        back_arrow_imageView = (ImageView)findViewById(tl.android.mod.R.id.back_arrow_imageView);
        bar_text_tv = (TextView)findViewById(tl.android.mod.R.id.bar_text_tv);
        delete_all_tv = (TextView)findViewById(tl.android.mod.R.id.right_tv);

        bindView();

        // The hint is shown only when the app's service type is exactly "OTT".
        if(App.serviceType.equals("OTT")){
            OttService.showMoviePlusMessageOnUiThread(mContext, App.moviePlusHint);
        }

        buildViews();
    }

    /**
     * Looks up the empty-state views, the list and the progress view used by every request, then
     * lets ButterKnife bind any annotated fields.
     */
    void bindView() {
        no_view_record_tv = (TextView) findViewById(R.id.no_view_record_tv);
        ic_drawar = (ImageView) findViewById(R.id.ic_drawar);
        history_recyclerview = (RecyclerView) findViewById(R.id.history_recyclerview);

        mProgressView = findViewById(R.id.progress);
        ButterKnife.bind(this);
    }
    @Override
    public void onStop() {
        // The flag is cleared before the superclass stop runs.
        bScreenCaptureWarning = false;
        super.onStop();
    }
}
