/*
 * Shows the signed-in member's login history in a vertical list. onCreate inflates the layout and
 * wires the views in buildViews, then calls getMemberLoginRecord. That method fetches the records
 * through OttService using the stored session id, reverses their order, drops entries older than
 * three months and passes the rest to a LoginRecordAdapter. A progress dialog covers the fetch and
 * is dismissed on success, on error or when there is no session id.
 */
package tl.android.mod.menu.ui;

import android.app.Activity;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;

import tl.android.mod.menu.OttService;
import tl.android.mod.menu.R;
import tl.android.mod.menu.model.LoginRecord;
import tl.android.mod.menu.ui.adapter.LoginRecordAdapter;
import tl.android.mod.menu.util.AccountManager;
import tl.android.mod.menu.util.Availability;
import tl.android.mod.menu.util.RxHelper;
import tl.android.mod.menu.util.Utils;

public class LoginRecordActivity extends BaseActivity{
    /**
     * Static flag set in onCreate and cleared in onStop, so it reads true only between this
     * screen's creation and its next stop.
     */
    public static boolean bScreenCaptureWarning = false;
    Toolbar mToolbar;
    TextView bar_text_tv;
    ImageView back_arrow_imageView;
    TextView login_acc_tv;
    RecyclerView login_info_recyclerView;
    private ProgressDialog progressDialog;
    private Activity activity = this;

    @Override
    public void onStop() {
        bScreenCaptureWarning = false;
        super.onStop();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login_record);
        bScreenCaptureWarning = true;
        Utils.adjustStatusBarOverlay(this);
        ButterKnife.bind(this);
        buildViews();
        getMemberLoginRecord();
    }

    private void buildViews() {
        mToolbar = findViewById(R.id.toolbar);
        bar_text_tv = findViewById(R.id.bar_text_tv);
        back_arrow_imageView = findViewById(R.id.back_arrow_imageView);
        login_acc_tv = findViewById(R.id.login_acc_tv);
        login_info_recyclerView = findViewById(R.id.login_info_recyclerView);
        setSupportActionBar(mToolbar);
        initStatusBar();
        bar_text_tv.setText(getResources().getString(R.string.loging_record_info));
        back_arrow_imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        login_info_recyclerView.setLayoutManager(layoutManager);

        // Only a logged-in member gets an account label. The text left showing is the login id,
        // and a null or empty id becomes an empty string.
        if (AccountManager.hasLogin(activity)) {
            login_acc_tv.setText(AccountManager.getNickName(activity));

            String loginId = AccountManager.getLoginId(activity);
            if (TextUtils.isEmpty(loginId)) loginId = "";
            login_acc_tv.setText(loginId);
        }
    }

    /**
     * Keeps records in their incoming order, but only those whose login time parses as "yyyy-MM-dd
     * HH:mm:ss" and whose Utils.differenceInMonths value against now is at most 3. For example, a
     * difference of 3 is kept and 4 is dropped. A time that fails to parse skips that record
     * without stopping the loop.
     */
    private List<LoginRecord> ignoreOverThreemonth(List<LoginRecord> loginRecordList) {
        List<LoginRecord> records = new ArrayList<>();
        for (LoginRecord record : loginRecordList) {
            try {
                SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                Date today = new Date();
                long differenceInMonths = Utils.differenceInMonths(simpleDateFormat.parse(record.getLoginTime()), today);
                if (differenceInMonths <= 3) records.add(record);
            } catch (ParseException e) {

            }
        }
        return records;
    }

    /**
     * Returns at once when Availability.activity(this) is false, before any dialog is created.
     */
    public void getMemberLoginRecord(){
        if (!Availability.activity(this)) return;
        progressDialog = new ProgressDialog(activity);
        progressDialog.setMessage("下載中....");
        progressDialog.show();

        String sessionId = AccountManager.getSessionId(getApplicationContext());
        // The dialog is already showing, so this path must dismiss it before returning; no request
        // is made.
        if (TextUtils.isEmpty(sessionId)) { progressDialog.dismiss(); return; }
        // The OttService request is chained after RxHelper.network through applyIfAvailable and
        // bound to this activity's lifecycle with bindToLifecycle.
        RxHelper.network(activity).compose(bindToLifecycle())
                .flatMap(RxHelper.applyIfAvailable(activity, OttService.getMemberLoginRecord(activity, sessionId)))
                .subscribe(new RxHelper.ProgressDisposableSubscriber<List<LoginRecord>>(activity) {
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        progressDialog.dismiss();
                    }

                    @Override
                    public void onNext(List<LoginRecord> response) {
                        super.onNext(response);
                        progressDialog.dismiss();
                        if (response != null) {
                            // Reverses the response list in place before filtering. Filtering
                            // keeps order, so records A, B, C from the server reach the adapter as
                            // C, B, A, less any old entries.
                            Collections.reverse(response); // 倒序轉換(排序)
                            LoginRecordAdapter loginRecordAdapter = new LoginRecordAdapter(ignoreOverThreemonth(response));
                            login_info_recyclerView.setAdapter(loginRecordAdapter);
                        }


                    }
                });


    }
}
