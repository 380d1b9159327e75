/*
 * A settings screen that links to three sub-screens: home page, phone number and login record.
 * onCreate inflates the layout and reads an optional home-page value from the launching intent.
 * buildViews then finds the views and wires their clicks. Before opening the home-page or phone
 * screen, it notifies a listener held in a static field, passing HOME_PAGE or PHONE, so whoever
 * registered through setOnSelectListener learns which setting was chosen.
 */
package tl.android.mod.menu.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.ButterKnife;

import tl.android.mod.menu.R;
import tl.android.mod.menu.util.Alert;
import tl.android.mod.menu.util.Utils;

public class OtherSettingActivity extends BaseActivity {
    private static final String MY_HOME_PAGE = "myHomePage";
    public static final String HOME_PAGE = "home_page";
    public static final String PHONE = "phone";
    private Activity mContext = this;
    ImageView back_arrow_imageView;
    TextView bar_text_tv;
    Toolbar mToolbar;
    RelativeLayout seting_my_home_rl, setting_my_phone_rl, login_record_rl;
    TextView clear_tv;

    private String myHomePage;
    /**
     * Because the field is static, every instance shares it, and it stays set until
     * setOnSelectListener replaces it, including with null.
     */
    public static OnSelectListener mOnSelectListener;

    /**
     * Stores the value under MY_HOME_PAGE, the same key onCreate looks for.
     */
    public static Intent buildIntent(Context context, String myHomePage) {
        Intent intent = new Intent(context, OtherSettingActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString(MY_HOME_PAGE, myHomePage);
        intent.putExtras(bundle);

        return intent;
    }

    private void buildViews() {

        mToolbar = findViewById(R.id.toolbar);
        bar_text_tv = findViewById(R.id.bar_text_tv);
        clear_tv = findViewById(R.id.right_tv);
        back_arrow_imageView = findViewById(R.id.back_arrow_imageView);
        seting_my_home_rl = findViewById(R.id.setting_my_home_rl);
        setting_my_phone_rl = findViewById(R.id.setting_my_phone_rl);
        login_record_rl = findViewById(R.id.login_record_rl);

        setSupportActionBar(mToolbar);
        initStatusBar();
        bar_text_tv.setText(getResources().getString(R.string.other_setting));
        clear_tv.setText(getResources().getString(R.string.clear));

        back_arrow_imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        seting_my_home_rl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Copied to a local so that the null check and the call see the same listener.
                OnSelectListener onSelectListener = mOnSelectListener;
                if (onSelectListener != null){
                    onSelectListener.setup(HOME_PAGE);
                }
                Intent intent = new Intent(mContext,SettingMyHomeActivity.class);
                // The home page is forwarded only when the launching intent supplied one;
                // otherwise SettingMyHomeActivity starts with no extras.
                if (myHomePage != null) {
                    Bundle bundle = new Bundle();
                    bundle.putString(MY_HOME_PAGE, myHomePage);
                    intent.putExtras(bundle);
                }
                startActivity(intent);
            }
        });
        setting_my_phone_rl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                OnSelectListener onSelectListener = mOnSelectListener;
                if (onSelectListener != null){
                    onSelectListener.setup(PHONE);
                }
                Intent intent = new Intent(mContext,SetPhoneNoActivity.class);
                startActivity(intent);
            }
        });
        login_record_rl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(mContext,LoginRecordActivity.class);
                startActivity(intent);

            }
        });

        clear_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Tapping the right-hand toolbar text shows the clear-cache-completed message.
                Alert.show(mContext, R.string.clear_cache_completed);
            }
        });
    }

    public static void setOnSelectListener(OnSelectListener onSelectListener){
        mOnSelectListener = onSelectListener;
    }

    public interface OnSelectListener {
        void setup(String string);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout has to be set before buildViews, because findViewById returns null until
        // there is content.
        setContentView(R.layout.activity_other_setting);
        ButterKnife.bind(this);
        Utils.adjustStatusBarOverlay(this);
        // A missing extra leaves myHomePage null, and the home-page click checks for that before
        // forwarding it.
        if (getIntent().getExtras() != null && getIntent().getExtras().containsKey(MY_HOME_PAGE)) {
            myHomePage = getIntent().getExtras().getString(MY_HOME_PAGE);
        }
        buildViews();
    }
}
