/*
 * Connects a MainActivity to its inflated layout. The constructor looks up each required view by
 * resource id, casts it to the type of the activity field and stores it there, and attaches the
 * numbered debounced listeners that forward clicks to the activity's handler methods. Each view
 * that gets a listener is also kept in a field here, so unbind can detach it later. unbind
 * reverses all of this and can run only once per binding. A missing id or a view of the wrong type
 * makes the constructor throw, and the quoted description string names the field or method in that
 * error.
 */
package tl.android.mod.ui;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.navigation.NavigationView;
import com.rd.PageIndicatorView;

import tl.android.mod.R;

public class MainActivity_ViewBinding implements Unbinder {
    /**
     * Activity being bound. unbind sets it to null, and a null value is how a second unbind call
     * is detected.
     */
    public MainActivity target;

    /**
     * Like the seven fields after it, this exists only so unbind can clear the click listener that
     * the constructor set on this view.
     */
    public View viewSalesPlan;

    public View viewNotification;

    public View viewEdit;

    public View viewLogin;

    public View viewSwitchAccount;

    public View viewFilter;

    public View viewSearch;

    public View viewCloseAd;

    /**
     * Must run on the UI thread because it reads and changes views. source is the view tree that
     * is searched for every id.
     */
    @UiThread
    public MainActivity_ViewBinding(final MainActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType looks up and casts in one call. The
        // castView(findRequiredView(...)) lines below do the same in two steps.
        target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
        target.mTitleTextView = Utils.castView(Utils.findRequiredView(source, R.id.title_text, "field 'mTitleTextView'"), R.id.title_text, "field 'mTitleTextView'", TextView.class);
        target.mAuthImageView = Utils.castView(Utils.findRequiredView(source, R.id.auth_image, "field 'mAuthImageView'"), R.id.auth_image, "field 'mAuthImageView'", ImageView.class);
        // The activity field is a plain View, so no cast is needed.
        target.mMemberContainerView = Utils.findRequiredView(source, R.id.member_container, "field 'mMemberContainerView'");
        target.mLoginContainerView = Utils.findRequiredView(source, R.id.login_container, "field 'mLoginContainerView'");
        target.mNavigationView = Utils.castView(Utils.findRequiredView(source, R.id.nav_view, "field 'mNavigationView'"), R.id.nav_view, "field 'mNavigationView'", NavigationView.class);
        target.mRecyclerView = Utils.castView(Utils.findRequiredView(source, R.id.nav_list, "field 'mRecyclerView'"), R.id.nav_list, "field 'mRecyclerView'", RecyclerView.class);
        target.mNameTextView = Utils.castView(Utils.findRequiredView(source, R.id.name_text, "field 'mNameTextView'"), R.id.name_text, "field 'mNameTextView'", TextView.class);
        target.mMemberImageView = Utils.castView(Utils.findRequiredView(source, R.id.member_image, "field 'mMemberImageView'"), R.id.member_image, "field 'mMemberImageView'", ImageView.class);
        target.mMemberTextView = Utils.castView(Utils.findRequiredView(source, R.id.member_text, "field 'mMemberTextView'"), R.id.member_text, "field 'mMemberTextView'", TextView.class);
        target.mAccountTextView = Utils.castView(Utils.findRequiredView(source, R.id.account_text, "field 'mAccountTextView'"), R.id.account_text, "field 'mAccountTextView'", TextView.class);
        // The subscribe image is also stored as a plain View without a cast.
        target.mSubscribeContainerView = Utils.findRequiredView(source, R.id.subscribe_container, "field 'mSubscribeContainerView'");
        target.mSubscribeImageView = Utils.findRequiredView(source, R.id.subscribe_image, "field 'mSubscribeImageView'");
        target.mBtnSubscribe = Utils.castView(Utils.findRequiredView(source, R.id.btn_subscribe, "field 'mBtnSubscribe'"), R.id.btn_subscribe, "field 'mBtnSubscribe'", TextView.class);
        // This view is both an activity field and a click target, so it is looked up once. The
        // description names both uses, so a missing-id error mentions each.
        view = Utils.findRequiredView(source, R.id.btn_sales_plan, "field 'mBtnSalesPlanTextView' and method 'showSalesPlan'");
        target.mBtnSalesPlanTextView = Utils.castView(view, R.id.btn_sales_plan, "field 'mBtnSalesPlanTextView'", TextView.class);
        // Kept so unbind can remove the listener attached on the next line.
        viewSalesPlan = view;
        view.setOnClickListener(new MainActivity_ViewBinding$1(target));
        // Same pattern as the sales plan button: one lookup feeds the field, the saved reference
        // and the listener.
        view = Utils.findRequiredView(source, R.id.btn_notification, "field 'mBtnNotification' and method 'showMessages'");
        target.mBtnNotification = Utils.castView(view, R.id.btn_notification, "field 'mBtnNotification'", ImageView.class);
        viewNotification = view;
        view.setOnClickListener(new MainActivity_ViewBinding$2(target));
        target.mBtnAd = Utils.findRequiredView(source, R.id.btn_ad, "field 'mBtnAd'");
        target.mAdImageView = Utils.castView(Utils.findRequiredView(source, R.id.ad_image, "field 'mAdImageView'"), R.id.ad_image, "field 'mAdImageView'", ImageView.class);
        target.mAdFrameView = Utils.castView(Utils.findRequiredView(source, R.id.ad_frame, "field 'mAdFrameView'"), R.id.ad_frame, "field 'mAdFrameView'", FrameLayout.class);
        target.mTabsContainer = Utils.castView(Utils.findRequiredView(source, R.id.tabs, "field 'mTabsContainer'"), R.id.tabs, "field 'mTabsContainer'", LinearLayout.class);
        target.mIntroContainerView = Utils.findRequiredView(source, R.id.intro_container, "field 'mIntroContainerView'");
        target.mIntroViewPager = Utils.castView(Utils.findRequiredView(source, R.id.intro_view_pager, "field 'mIntroViewPager'"), R.id.intro_view_pager, "field 'mIntroViewPager'", ViewPager.class);
        target.mIntroIndicator = Utils.castView(Utils.findRequiredView(source, R.id.intro_indicator, "field 'mIntroIndicator'"), R.id.intro_indicator, "field 'mIntroIndicator'", PageIndicatorView.class);
        target.mProgressView = Utils.findRequiredView(source, R.id.progress, "field 'mProgressView'");
        // The remaining buttons only get click listeners. No activity field holds them, so the
        // fields here are their only stored references.
        view = Utils.findRequiredView(source, R.id.btn_edit, "method 'OnClick_btn_edit'");
        viewEdit = view;
        view.setOnClickListener(new MainActivity_ViewBinding$3(target));
        view = Utils.findRequiredView(source, R.id.btn_login, "method 'showLoginDialog'");
        viewLogin = view;
        view.setOnClickListener(new MainActivity_ViewBinding$4(target));
        view = Utils.findRequiredView(source, R.id.btn_switch_account, "method 'showLogoutDialog'");
        viewSwitchAccount = view;
        view.setOnClickListener(new MainActivity_ViewBinding$5(target));
        view = Utils.findRequiredView(source, R.id.btn_filter, "method 'filter'");
        viewFilter = view;
        view.setOnClickListener(new MainActivity_ViewBinding$6(target));
        view = Utils.findRequiredView(source, R.id.btn_search, "method 'search'");
        viewSearch = view;
        view.setOnClickListener(new MainActivity_ViewBinding$7(target));
        // Last binding. If any earlier lookup throws, the fields after it stay null.
        view = Utils.findRequiredView(source, R.id.btn_close_ad, "method 'closeWidgetAd'");
        viewCloseAd = view;
        view.setOnClickListener(new MainActivity_ViewBinding$8(target));
    }

    @Override
    public final void unbind() {
        // Copies target to a local and clears the field before any view is touched, so a repeated
        // call fails at the null check.
        MainActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Drops each reference the constructor gave the activity, so the activity no longer
        // reaches the old view tree through these fields.
        target.mToolbar = null;
        target.mTitleTextView = null;
        target.mAuthImageView = null;
        target.mMemberContainerView = null;
        target.mLoginContainerView = null;
        target.mNavigationView = null;
        target.mRecyclerView = null;
        target.mNameTextView = null;
        target.mMemberImageView = null;
        target.mMemberTextView = null;
        target.mAccountTextView = null;
        target.mSubscribeContainerView = null;
        target.mSubscribeImageView = null;
        target.mBtnSubscribe = null;
        target.mBtnSalesPlanTextView = null;
        target.mBtnNotification = null;
        target.mBtnAd = null;
        target.mAdImageView = null;
        target.mAdFrameView = null;
        target.mTabsContainer = null;
        target.mIntroContainerView = null;
        target.mIntroViewPager = null;
        target.mIntroIndicator = null;
        target.mProgressView = null;

        // Removing each listener cuts the view's link back to the activity through the listener's
        // activity field. The view reference is then dropped.
        viewSalesPlan.setOnClickListener(null);
        viewSalesPlan = null;
        viewNotification.setOnClickListener(null);
        viewNotification = null;
        viewEdit.setOnClickListener(null);
        viewEdit = null;
        viewLogin.setOnClickListener(null);
        viewLogin = null;
        viewSwitchAccount.setOnClickListener(null);
        viewSwitchAccount = null;
        viewFilter.setOnClickListener(null);
        viewFilter = null;
        viewSearch.setOnClickListener(null);
        viewSearch = null;
        viewCloseAd.setOnClickListener(null);
        viewCloseAd = null;
    }
}
