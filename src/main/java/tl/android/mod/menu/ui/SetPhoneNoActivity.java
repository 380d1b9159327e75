/*
 * Shows the signed-in user's phone number in an edit field and sends a new one to the server.
 * onCreate looks up the views, wires the back and submit buttons in buildViews, then calls
 * getMyProfile, which fills the field from the first returned profile. Submit trims the input,
 * rejects more than ten characters with an alert, and otherwise calls setMyPhone. setMyPhone shows
 * a progress dialog kept in a field, closes it on success or error, and on success shows a dialog
 * whose button finishes the activity. Both requests run only with a non-empty session id, are
 * bound to the activity lifecycle, and on a session error pass refreshDeviceSession a callback
 * that repeats the request.
 */
package tl.android.mod.menu.ui;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.ButterKnife;

import java.util.List;

import tl.android.mod.menu.OttService;
import tl.android.mod.menu.R;
import tl.android.mod.menu.model.OttResponse;
import tl.android.mod.menu.model.UserProfile;
import tl.android.mod.menu.util.AccountManager;
import tl.android.mod.menu.util.Alert;
import tl.android.mod.menu.util.Availability;
import tl.android.mod.menu.util.OnCompleteListener;
import tl.android.mod.menu.util.RxHelper;
import tl.android.mod.menu.util.Utils;

public class SetPhoneNoActivity extends BaseActivity {

  /**
   * Keeps the activity under its own name so the anonymous listeners below can pass it where an
   * Activity is expected.
   */
  private Activity mContext = this;

  Toolbar mToolbar;

  TextView bar_text_tv;

  ImageView back_arrow_imageView;

  LinearLayout edit_phone_no_linearlayout;

  Button submit_button;

  EditText phone_no_edittext;

  /*ProgressDialog*/
  private ProgressDialog progressDialog;

  /**
   * Needs the view fields already assigned, so onCreate calls it only after the findViewById
   * lookups.
   */
  public void buildViews() {
    initStatusBar();
    bar_text_tv.setText(R.string.contact_phone_no);

    back_arrow_imageView.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        finish();
      }
    });

    submit_button.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        // The click does nothing unless Availability.activity returns true for this activity.
        if (Availability.activity(mContext)) {
          String phoneNo = phone_no_edittext.getText().toString().trim();
          // The limit applies after trimming, so "0912345678" (10 characters) is sent while 11
          // characters raise the alert. An empty field passes this check and is sent as "".
          if (phoneNo.length() > 10) {
            Alert.show(mContext, getString(R.string.alert_contact_phone_format));
          } else {
            setMyPhone(phoneNo);
          }
        }
      }
    });
  }

  /**
   * Issues no request when the stored session id is empty.
   */
  public void getMyProfile() {
    if (Availability.activity(mContext)) {
      String sessionId = AccountManager.getSessionId(mContext);
      if (!TextUtils.isEmpty(sessionId)) {
        RxHelper.network(mContext).compose(bindToLifecycle())
          .flatMap(RxHelper.applyIfAvailable(mContext, OttService.getMyProfile(mContext, sessionId)))
          .subscribe(new RxHelper.ProgressDisposableSubscriber<List<UserProfile>>(mContext, OttResponse.Code.REDIRECT_ERROR) {
            @Override
            public void onError(Throwable e) {
              super.onError(e);
              // A session error is recognised by the exception message appearing in SESSION_ERROR.
              // The callback calls getMyProfile again once the refresh reports completion.
              if (OttResponse.Code.SESSION_ERROR.contains(e.getMessage())) {
                refreshDeviceSession(new OnCompleteListener() {
                  @Override
                  public void onComplete() {
                    getMyProfile();
                  }
                });
              }
            }

            @Override
            public void onNext(List<UserProfile> userProfiles) {
              super.onNext(userProfiles);
              if (Availability.activity(mContext)) {
                // Only the first profile is used, and an empty list leaves the field as it was.
                if (userProfiles.size() > 0) {
                  UserProfile userProfile = userProfiles.get(0);
                  phone_no_edittext.setText(userProfile.getPhoneNumber());
                }
              }
            }
          });
      }
    }
  }

  /**
   * Receives the retry callback from both request handlers, so the failed request repeats only if
   * onComplete is invoked.
   */
  public void refreshDeviceSession(final OnCompleteListener listener) {
  }

  public void logout() {
    // Uses the application context rather than the activity.
    AccountManager.reset(getApplicationContext());
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_set_phone_no);

    // These lookups must follow setContentView and come before buildViews, which reads the fields.
    mToolbar = (Toolbar)findViewById(R.id.toolbar);
    bar_text_tv = (TextView)findViewById(R.id.bar_text_tv);
    back_arrow_imageView = (ImageView)findViewById(R.id.back_arrow_imageView);
    edit_phone_no_linearlayout = (LinearLayout)findViewById(R.id.edit_phone_no_linearlayout);
    submit_button = (Button)findViewById(R.id.submit_button);
    phone_no_edittext = (EditText)findViewById(R.id.phone_no_edittext);

    Utils.adjustStatusBarOverlay(this);
    ButterKnife.bind(this);
    buildViews();

    // Runs after buildViews so the response can write into the already wired edit field.
    getMyProfile();
  }

  @Override
  public void onDestroy() {
    // Dismisses a dialog still open from setMyPhone so it does not outlive the activity window.
    if (progressDialog != null) {
      progressDialog.dismiss();
    }
    super.onDestroy();
  }

  /**
   * Receives the trimmed number from the submit button, and again from the session-error retry.
   */
  public void setMyPhone(final String acconverseNo) {
    if (Availability.activity(this)) {
      String sessionId = AccountManager.getSessionId(getApplicationContext());
      if (!TextUtils.isEmpty(sessionId)) {
        // Each call replaces the field with a new dialog, so the callbacks and onDestroy dismiss
        // the most recent one.
        progressDialog = new ProgressDialog(mContext);
        progressDialog.setMessage("設定中...");
        progressDialog.show();

        RxHelper.network(mContext).compose(bindToLifecycle())
          .flatMap(RxHelper.applyIfAvailable(mContext, OttService.setMyPhoneNumber(mContext, sessionId, acconverseNo)))
          .subscribe(new RxHelper.ProgressDisposableSubscriber<OttResponse>(mContext) {
            @Override
            public void onError(Throwable t) {
              super.onError(t);
              if (progressDialog != null) {
                progressDialog.dismiss();
              }
              // On a session error the retry reuses the same number.
              if (OttResponse.Code.SESSION_ERROR.contains(t.getMessage())) {
                refreshDeviceSession(new OnCompleteListener() {
                  @Override
                  public void onComplete() {
                    setMyPhone(acconverseNo);
                  }
                });
              }
            }

            @Override
            public void onNext(OttResponse ottResponse) {
              super.onNext(ottResponse);
              if (progressDialog != null) {
                progressDialog.dismiss();
              }
              // Closing the success dialog with the confirm button finishes the activity and
              // returns to the previous screen.
              AlertDialog.Builder builder = new AlertDialog.Builder(mContext, R.style.CustomDialog);
              builder.setMessage("設定成功");
              builder.setPositiveButton(getString(R.string.confirm), new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                  finish();
                }
              });
              builder.show();
            }
          });
      }
    }
  }
}
