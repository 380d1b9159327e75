/*
 * Shows one category screen, chosen by whichever of menu_id, ui_info or element the launching
 * intent's bundle carries. A menu_id or an element goes straight into a Category2Fragment. A
 * ui_info with a moreId is fetched with getMore, and CategoryActivity$1 then either fills the
 * fragment or sets up the selector, whose picks reach loadCategory and CategoryActivity$3. The
 * static titleOverride and the per-instance mTitleOverride carry a title override across
 * recreation and between instances.
 */
package tl.android.mod.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;


import tl.android.mod.OttService;
import tl.android.mod.R;
import tl.android.mod.menu.util.Utils;
import tl.android.mod.model.Element;
import tl.android.mod.model.UIInfo;
import tl.android.mod.util.Availability;
import tl.android.mod.menu.util.RxHelper;

public class CategoryActivity extends BaseActivity implements BaseViewProvider {

    /**
     * Set only from a ui_info extra or from saved state. A non-empty moreId on it starts the
     * getMore request in onCreate and is reused by every loadCategory call from the selector.
     */
    public UIInfo uiInfo;

    public Element element;
    public MessageDialogFragment messageDialog;
    /**
     * These three are "1", "1" and the given moreId when built by buildFilteredIntent, and empty
     * otherwise. They are copied onto Category2Fragment's tabMode, subMenuFilterMode and
     * categoryFilter.
     */
    public String hideTab = "";
    public String hideTabFilter = "";
    public String forceMoreId = "";
    // When not empty, this title wins over the element's or UI info's title
    public static String titleOverride = "";
    // This instance's own override title, kept apart from the shared static
    private String mTitleOverride = "";

    /**
     * Passed as the context and to the availability checks from the subscribers, which are
     * separate classes.
     */
    public final CategoryActivity self = this;

    @BindView(R.id.toolbar)
    Toolbar mToolbar;

    @BindView(R.id.title_text)
    TextView mTitleTextView;

    @BindView(R.id.scrollview)
    View mScrollView;

    @BindView(R.id.scrollview_content)
    LinearLayout mScrollViewContainer;

    @BindView(R.id.selector_text)
    TextView mSelectorTextView;

    /**
     * Carries only menu_id, so onCreate takes the menu_id branch with empty filter flags.
     */
    public static Intent buildIntent(Context context, String menuId) {

        Intent intent = new Intent(context, CategoryActivity.class);

        Bundle bundle = new Bundle();

        bundle.putString("menu_id", menuId);
        intent.putExtra("bundle", bundle);

        return intent;
    }

    /**
     * Same as buildIntent, plus both hide flags set to "1", FORCEMOREID set to getMoreId, and
     * TITLE, which onCreate uses as the title when it is not empty.
     */
    public static Intent buildFilteredIntent(Context context, String getMoreId, String menuId, String title) {

        Intent intent = new Intent(context, CategoryActivity.class);

        Bundle bundle = new Bundle();

        bundle.putString("menu_id", menuId);
        intent.putExtra("bundle", bundle);
        bundle.putString("FORCEMOREID", getMoreId);

        bundle.putString("HIDETAB", "1");
        bundle.putString("HIDETABFILTER", "1");

        bundle.putString("TITLE", title);

        return intent;
    }

    /**
     * Read from the "Type19" extra. It picks the back icon over the close icon and is passed on in
     * the fragment built by CategoryActivity$1.
     */
    public boolean type19 = false;

    @Override
    public final void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_category);

        Utils.adjustStatusBarOverlay(this);

        ButterKnife.bind(this);
        // Cleared first so that a value left by another instance is never used; the branches below
        // set it again.
        titleOverride = "";

        if (savedInstanceState != null) {
            element = savedInstanceState.getParcelable("element");
            savedInstanceState.getString("menu_id");
            uiInfo = savedInstanceState.getParcelable("ui_info");
            type19 = savedInstanceState.getBoolean("Type19");
            hideTab = savedInstanceState.getString("HIDETAB", "");
            hideTabFilter = savedInstanceState.getString("HIDETABFILTER", "");
            forceMoreId = savedInstanceState.getString("FORCEMOREID", "");
            titleOverride = savedInstanceState.getString("TITLE", "");
            // The fragment restored by the fragment manager gets back the flags it was created with.
            if (getSupportFragmentManager().findFragmentById(R.id.main_content) instanceof Category2Fragment) {
                Category2Fragment fragment = (Category2Fragment) getSupportFragmentManager().findFragmentById(R.id.main_content);
                fragment.tabMode = this.hideTab;
                fragment.subMenuFilterMode = this.hideTabFilter;
                fragment.categoryFilter = this.forceMoreId;
            }
        } else {
            Bundle bundle = getIntent().getBundleExtra("bundle");

            // The intent must carry the "bundle" extra, as both builders put it.
            type19 = bundle.getBoolean("Type19");
            hideTab = bundle.getString("HIDETAB", "");
            hideTabFilter = bundle.getString("HIDETABFILTER", "");
            forceMoreId = bundle.getString("FORCEMOREID", "");

            if (bundle.getString("notification_id") != null && !bundle.getString("notification_id").equals("")) {
                OttService.logNotificationClick(this, bundle.getString("notification_id"));
            }

            // Only the first key found applies, in the order menu_id, ui_info, element. Only the
            // menu_id branch passes the filter flags to the fragment.
            if (bundle.containsKey("menu_id")) {
                String menuId = bundle.getString("menu_id");

                Category2Fragment fragment = new Category2Fragment();
                Bundle arguments = new Bundle();
                arguments.putString("menu_id", menuId);
                fragment.setArguments(arguments);
                fragment.tabMode = this.hideTab;
                fragment.subMenuFilterMode = this.hideTabFilter;
                fragment.categoryFilter = this.forceMoreId;
                getSupportFragmentManager().beginTransaction().replace(R.id.main_content, fragment).commit();
            } else if (bundle.containsKey("ui_info")) {
                // The class loader lets the bundle unmarshal the app's own Parcelable type.
                bundle.setClassLoader(UIInfo.class.getClassLoader());
                uiInfo = bundle.getParcelable("ui_info");
            } else if (bundle.containsKey("element")) {
                bundle.setClassLoader(Element.class.getClassLoader());
                element = bundle.getParcelable("element");
                titleOverride = element.getTitle();

                Category2Fragment fragment = new Category2Fragment();
                Bundle arguments = new Bundle();
                arguments.putParcelable("element", element);
                fragment.setArguments(arguments);
                getSupportFragmentManager().beginTransaction().replace(R.id.main_content, fragment).commit();
            }
            // A non-empty TITLE replaces any element title set above; for example,
            // buildFilteredIntent with "News" gives the title "News".
            String titleOv = bundle.getString("TITLE", "");
            if(!titleOv.equals("")){
                titleOverride = titleOv;
            }
        }


        setSupportActionBar(mToolbar);

        getSupportActionBar().setDisplayShowTitleEnabled(false);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeAsUpIndicator(R.mipmap.button_close);
        if (type19) {
            getSupportActionBar().setHomeAsUpIndicator(R.mipmap.back);
        }
        getSupportActionBar().setHomeButtonEnabled(false);
        getSupportActionBar().setDisplayHomeAsUpEnabled(false);
        getSupportActionBar().setDisplayShowHomeEnabled(false);

        // The element title comes first, then the UIInfo title, and a non-empty override replaces
        // either.
        if (element != null) {
            mTitleTextView.setText(element.getTitle());
        } else if (uiInfo != null) {
            mTitleTextView.setText(uiInfo.getTitle());
        }
        if(!titleOverride.equals("")){
            mTitleTextView.setText(titleOverride);
        }
        // Kept per instance so that saving state and onDestroy use this screen's override, even
        // after another instance changes the static.
        mTitleOverride = titleOverride;
        if (Availability.isAvailable(this)) {
            // Only a ui_info with a moreId starts this request; the other paths make no request
            // here.
            if (uiInfo != null && !TextUtils.isEmpty(uiInfo.getMoreId())) {
                // bindToLifecycle ties the subscription to this activity's lifecycle, and
                // CategoryActivity$1 handles the result.
                RxHelper.network(self)
                        .compose(this.bindToLifecycle())
                        .flatMap(RxHelper.applyIfAvailable(self, OttService.getMore(self, uiInfo.getMoreId())))
                        .subscribe(new CategoryActivity$1(this, self));
            }
        }
    }

    /**
     * Appends the title as a query part: moreId "42" and title "Drama" request "42&title=Drama".
     * CategoryActivity$3 then rebuilds the scroll container from the result.
     */
    public final void loadCategory(String moreId, String title) {
        if (Availability.isAvailable(this)) {
            RxHelper.network(self)
                    .compose(this.bindToLifecycle())
                    .flatMap(RxHelper.applyIfAvailable(self, OttService.getMore(self, moreId + "&title=" + title)))
                    .subscribe(new CategoryActivity$3(this, self));
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // The saved keys match those the restore branch of onCreate reads. TITLE stores this
        // instance's override, not the static one.
        outState.putParcelable("element", element);
        outState.putParcelable("ui_info", uiInfo);
        outState.putBoolean("Type19", type19);
        outState.putString("HIDETAB", hideTab);
        outState.putString("HIDETABFILTER", hideTabFilter);
        outState.putString("FORCEMOREID", forceMoreId);
        outState.putString("TITLE", mTitleOverride);
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Clears the shared static, when it still holds this title, so the next instance starts without it.
        if (titleOverride.equals(mTitleOverride)) {
            titleOverride = "";
        }
    }

    @Override
    public final void showError(final String errorMessage) {

        // The view is null before binding. A set override stays in the title in place of the error
        // text.
        if (mTitleTextView != null) {
            if(!mTitleOverride.equals("")){
                mTitleTextView.setText(mTitleOverride);
            } else {
                mTitleTextView.setText(errorMessage);
            }
        }
    }


    @Override
    public final void setLoadingVisible(final boolean visible) {

    }
}
