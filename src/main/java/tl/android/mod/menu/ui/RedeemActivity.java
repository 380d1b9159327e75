/*
 * A coupon redemption screen: the user types a code, submits it to the server and sees the list of
 * earlier redemptions. onCreate shows a progress dialog, builds the views, and then initData loads
 * the redemption history through getCouponRedeemHistory, whose callbacks fill the list and dismiss
 * the dialog. A submitted code goes through redeemCouponCode; on success it shows the server's
 * message, shows the dialog again and reloads the history. Both requests need a session id from
 * AccountManager and are tied to this activity's lifecycle.
 */
package tl.android.mod.menu.ui;

import android.app.Activity;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import java.util.List;

import tl.android.mod.menu.OttService;
import tl.android.mod.menu.R;
import tl.android.mod.menu.model.OttResponse;
import tl.android.mod.menu.model.RedeemInfo;
import tl.android.mod.menu.ui.adapter.PromoCodeAdapter;
import tl.android.mod.menu.ui.widget.GridItemDecoration;
import tl.android.mod.menu.util.AccountManager;
import tl.android.mod.menu.util.Alert;
import tl.android.mod.menu.util.Availability;
import tl.android.mod.menu.util.OnCompleteListener;
import tl.android.mod.menu.util.RxHelper;
import tl.android.mod.ui.widget.SpacesItemDecoration;
import tl.android.mod.menu.util.Utils;

public class RedeemActivity extends BaseActivity {
    RecyclerView discount_recyclerview;
    EditText code_edit_tv;
    View mBtnClearText;
    Button submit_button;
    private Activity activity = this;
    private ProgressDialog progressDialog;
    ImageView back_arrow_imageView;
    TextView bar_text_tv;
    TextView cancel_tv;
    Toolbar mToolbar;

    public void buildViews() {
        mToolbar = findViewById(R.id.toolbar);
        bar_text_tv = findViewById(R.id.bar_text_tv);
        cancel_tv = findViewById(R.id.right_tv);
        ImageView backArrowImageView = findViewById(R.id.back_arrow_imageView);
        RecyclerView discountRecyclerView = findViewById(R.id.discount_recyclerview);
        code_edit_tv = findViewById(R.id.code_edit_tv);
        submit_button = findViewById(R.id.submit_button);
        mBtnClearText = findViewById(R.id.btn_clear_text);

        setSupportActionBar(mToolbar);
        initStatusBar();
        bar_text_tv.setText(getResources().getString(R.string.discount_exchange));

        backArrowImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        mBtnClearText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                code_edit_tv.setText("");
            }
        });

        // Recolors the submit button as the text changes. Any text gives an indicator_selected
        // background with cell_background text; an empty field gives a cell_background background
        // with indicator_unselected text.
        code_edit_tv.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                if (code_edit_tv.getText().toString().length() > 0) {
                    submit_button.setBackgroundColor(ContextCompat.getColor(activity, R.color.indicator_selected));
                    submit_button.setTextColor(ContextCompat.getColor(activity, R.color.cell_background));
                } else {
                    submit_button.setBackgroundColor(ContextCompat.getColor(activity, R.color.cell_background));
                    submit_button.setTextColor(ContextCompat.getColor(activity, R.color.indicator_unselected));
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
        submit_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Empty input is ignored, which matches the unselected button colors.
                if (code_edit_tv.getText().toString().length() > 0) {
                    redeemCouponCode(code_edit_tv.getText().toString());
                }
            }
        });

    }

    /**
     * Every path dismisses the progress dialog, if there is one, except a session error: that
     * covers an unavailable activity, an empty session id, any other error and a successful load.
     * A session error instead hands refreshDeviceSession a listener that reruns this method, and
     * the dialog stays up.
     */
    public void getCouponRedeemHistory() {
        if (!Availability.activity(this)) {
            if (progressDialog != null) {
                progressDialog.dismiss();
            }
            return;
        }

        String sessionId = AccountManager.getSessionId(getApplicationContext());
        if (!android.text.TextUtils.isEmpty(sessionId)) {

            // The chain starts from RxHelper.network, is bound to this activity's lifecycle, and
            // then flatMap switches to the history request wrapped by applyIfAvailable.
            RxHelper.network(activity).compose(RedeemActivity.this.bindToLifecycle())
                    .flatMap(RxHelper.applyIfAvailable(
                            activity, OttService.getCouponRedeemHistory(activity, sessionId)))
                    .subscribe(new RxHelper.ProgressDisposableSubscriber<List<RedeemInfo>>(activity) {
                        @Override
                        public void onError(Throwable e) {
                            super.onError(e);
                            // The error is handled as an expired session when SESSION_ERROR
                            // contains the error's message.
                            if (OttResponse.Code.SESSION_ERROR.contains(e.getMessage())) {
                                refreshDeviceSession(new OnCompleteListener() {
                                    @Override
                                    public void onComplete() {
                                        getCouponRedeemHistory();
                                    }
                                });
                            } else {
                                if (progressDialog != null) {
                                    progressDialog.dismiss();
                                }
                            }
                        }


                        @Override
                        public void onNext(List<RedeemInfo> redeemInfo) {
                            super.onNext(redeemInfo);
                            setRecyclerView(redeemInfo);
                            if (progressDialog != null) {
                                progressDialog.dismiss();
                            }
                        }
                    });
        } else if (progressDialog != null) {
            progressDialog.dismiss();
        }
    }

    public void initData() {

        getCouponRedeemHistory();
    }
    /**
     * Clears the stored account data through AccountManager.reset; both requests read their
     * session id from the same manager.
     */
    public void logout() {
        AccountManager.reset(getApplicationContext());
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_redeem);
        ButterKnife.bind(this);
        Utils.adjustStatusBarOverlay(this);
        // The dialog is created before the history request starts; the callbacks still check
        // progressDialog for null before dismissing it.
        progressDialog = new ProgressDialog(activity);
        progressDialog.setMessage(getResources().getString(R.string.download_message));
        progressDialog.show();

        // buildViews runs after setContentView and before initData, so the views and the submit
        // listener are in place before the history request starts.
        buildViews();
        initData();
    }

    @Override
    public void onDestroy() {
        // The dialog is dismissed before super.onDestroy so that a dialog still showing is not
        // left attached to the destroyed window.
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
        super.onDestroy();
    }

    /**
     * Unlike the history load, this does nothing when the activity is unavailable or the session
     * id is empty. Its error handler only defers to the base subscriber.
     */
    public void redeemCouponCode(String code) {
        if (!Availability.activity(this)) {
            return;
        }

        String sessionId = AccountManager.getSessionId(getApplicationContext());
        if (!android.text.TextUtils.isEmpty(sessionId)) {

            RxHelper.network(activity).compose(RedeemActivity.this.bindToLifecycle())
                    .flatMap(RxHelper.applyIfAvailable(activity, OttService.redeemCouponCode(activity, sessionId, code)))
                    .subscribe(new RxHelper.ProgressDisposableSubscriber<RedeemInfo.CouponResponse>(activity) {
                        @Override
                        public void onError(Throwable e) {
                            super.onError(e);
                        }

                        @Override
                        public void onNext(RedeemInfo.CouponResponse response) {
                            super.onNext(response);
                            // A null or empty server message shows no alert.
                            if (!TextUtils.isEmpty(response.getMessage())){
                                Alert.show(activity,response.getMessage());
                            }
                            // The dialog is shown again because the callbacks of
                            // getCouponRedeemHistory dismiss it once the refreshed list arrives.
                            progressDialog.show();
                            getCouponRedeemHistory();
                        }
                    });
        }
    }

    public void refreshDeviceSession(OnCompleteListener listener) {

    }
    /**
     * Picks the layout from the is_tablet resource. Tablets get a 2-column grid with
     * GridItemDecoration at item_margin spacing; other devices get a vertical list with
     * SpacesItemDecoration at the same margin.
     */
    public void setRecyclerView(List<RedeemInfo> redeemInfo){
        RecyclerView.ItemDecoration itemDecoration;
        // This runs after every history load, including each reload after a redemption, so earlier
        // decorations are removed before one new decoration is added.
        for (int i = 0; i < discount_recyclerview.getItemDecorationCount(); i++) {
            discount_recyclerview.removeItemDecoration(discount_recyclerview.getItemDecorationAt(i));
        }
        if (getResources().getBoolean(R.bool.is_tablet)) {
            discount_recyclerview.setLayoutManager(new GridLayoutManager(this, 2));
            itemDecoration = new GridItemDecoration(getResources().getDimensionPixelSize(R.dimen.item_margin), 2);
            discount_recyclerview.addItemDecoration(itemDecoration);
        } else {
            discount_recyclerview.setLayoutManager(new LinearLayoutManager(this));
            itemDecoration = new SpacesItemDecoration(getResources().getDimensionPixelSize(R.dimen.item_margin));
            discount_recyclerview.addItemDecoration(itemDecoration);
        }

        // A new PromoCodeAdapter with the latest redemption list replaces the previous adapter.
        discount_recyclerview.setAdapter(new PromoCodeAdapter(this, redeemInfo));
    }
}
