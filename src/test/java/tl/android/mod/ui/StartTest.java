/*
 * Starts the app the way a user does: LauncherActivity runs the service-status check and starts
 * MainActivity, which then builds its bottom tabs and side drawer from the main menu. The tests
 * pick their path through stored prefs, intents and stub status fields. A returning user gets the
 * main screen, a new one sees the intro pages, a deep link opens a title's detail screen, old app
 * versions get an update dialog or a notice, and the maintenance status starts a view of its page
 * instead. Each screen is built from the intent the previous one started, which is read from the
 * application's started-activity queue.
 */
package tl.android.mod.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.net.Uri;
import android.os.Looper;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import stubs.backend.BackendServer;
import tl.android.mod.Await;
import tl.android.mod.R;
import tl.android.mod.menu.ui.SignedIn;
import tl.android.mod.menu.util.Prefs;

/**
 * The start: the launcher checks the service status, opens the main screen, and the main screen
 * lays out the main menu as bottom tabs beside the side drawer. Also the README's start command.
 */
@RunWith(RobolectricTestRunner.class)
public class StartTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() throws Exception {
        BackendServer.start();
    }

    @After
    public void tearDown() {
        BackendServer.stop();
    }

    @Test
    public void launcherOpensTheMainScreenWithTheMainMenuAsTabs() {
        // A returning user: the intro pager's last page stored this on the first start.
        Prefs.set(app, "first_launch", "1");

        Robolectric.buildActivity(LauncherActivity.class).setup();
        // A one-element array lets the lambda store the intent it polls for, so the test can use
        // it after the wait.
        Intent[] next = new Intent[1];
        Await.until(() -> (next[0] = shadowOf(app).getNextStartedActivity()) != null);
        assertEquals(MainActivity.class.getName(), next[0].getComponent().getClassName());

        MainActivity main = Robolectric.buildActivity(MainActivity.class, next[0]).setup().get();
        LinearLayout tabs = SignedIn.tabBar(main);
        // The tabs are added once the menu answer arrives, so the test waits for all four before
        // reading their labels.
        Await.until(() -> tabs.getChildCount() == 4);

        List<String> tabNames = new ArrayList<>();
        for (int i = 0; i < tabs.getChildCount(); i++) {
            tabNames.add(((TextView) tabs.getChildAt(i).findViewById(R.id.tab_text)).getText().toString());
        }
        assertEquals(Arrays.asList("Home", "Live TV", "Movies", "Series"), tabNames);

        RecyclerView drawer = main.findViewById(R.id.nav_list);
        RecyclerView.Adapter adapter = drawer.getAdapter();
        assertNotNull(adapter);
        List<String> drawerItems = new ArrayList<>();
        for (int i = 0; i < adapter.getItemCount(); i++) {
            // Binds every item by hand, so the whole drawer list is read without needing a layout
            // pass.
            RecyclerView.ViewHolder row = adapter.createViewHolder(drawer, adapter.getItemViewType(i));
            adapter.bindViewHolder(row, i);
            drawerItems.add(((TextView) row.itemView.findViewById(R.id.name)).getText().toString());
        }

        // Printed to the test output as a record of what the stub menu produced.
        System.out.println("Main screen tabs: " + tabNames);
        System.out.println("Side drawer items: " + drawerItems);
        // The stub menu gives the drawer ten entries.
        assertEquals(10, drawerItems.size());
    }

    /** A new user: the intro pages cover the main screen until a tap on the last one closes them. */
    @Test
    public void introClosesOnItsLastPage() {
        Prefs.set(app, "first_launch", ""); // a new install: the intro not yet seen
        app.getContentResolver().acquireContentProviderClient("tl.android.mod.com.squareup.picasso").close();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ViewPager intro = main.findViewById(R.id.intro_view_pager);
        assertTrue(intro.isShown());
        // Jumps straight to the last page without animation; idling the looper settles the pager
        // before its children are read.
        intro.setCurrentItem(intro.getAdapter().getCount() - 1, false);
        shadowOf(Looper.getMainLooper()).idle();
        for (int i = 0; i < intro.getChildCount(); i++) {
            // The page on screen is the child whose left edge equals the pager's scroll offset, so
            // only that page is tapped.
            if (intro.getChildAt(i).getLeft() == intro.getScrollX()) intro.getChildAt(i).performClick();
        }
        assertFalse(intro.isShown());
        // The tap stores "1", the same value the first test sets for a returning user.
        assertEquals("1", Prefs.getString(app, "first_launch"));
    }

    @Test
    public void deepLinkThroughTheLauncherOpensTheTitle() throws Exception {
        Prefs.set(app, "first_launch", "1");
        String link = "{\"actionType\":\"2\",\"itemId\":\"V100\",\"categoryStyle\":\"0\"}";
        // The JSON link is URL-encoded after the modapp scheme. Its itemId has to come out as the
        // detail screen's product_id.
        Intent launch = new Intent(Intent.ACTION_VIEW, Uri.parse("modapp://" + URLEncoder.encode(link, "UTF-8")));

        Robolectric.buildActivity(LauncherActivity.class, launch).setup();
        Intent[] next = new Intent[1];
        Await.until(() -> (next[0] = shadowOf(app).getNextStartedActivity()) != null);
        // The launcher passes the link on to the main screen, and it is the main screen that
        // starts the detail screen.
        Robolectric.buildActivity(MainActivity.class, next[0]).setup();

        Intent opened = SignedIn.nextScreen(app);
        assertEquals(VideoDetailActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals("V100", opened.getBundleExtra("bundle").getString("product_id"));
    }

    /** The app's start check offers an update to an older installed version, and a notice below the oldest supported one. */
    @Test
    public void olderAppVersionsAreOfferedTheUpdate() {
        // The mutable package info is changed in place, so the app's version check reads the
        // versionName set here.
        PackageInfo installed = shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName());
        installed.versionName = "3.0.100";
        SignedIn.mainScreen(app);
        // The exact-alarm notice shows first, on resume; the update offer follows when the status check returns.
        Await.until(() -> "New version 3.0.260".contentEquals(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle()));

        installed.versionName = "2.9.0";
        // A second main screen runs the check again, now with a version below the oldest supported
        // one.
        SignedIn.mainScreen(app);
        Await.until(() -> "MOD".contentEquals(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle()));
        assertEquals("This version is no longer supported. Please install the latest version.",
                shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
    }

    @Test
    public void serviceInMaintenanceSendsTheUserToItsPageInsteadOfTheMainScreen() {
        // These two status fields turn the status answer into the maintenance case, with the page
        // to show.
        BackendServer.setStatus("returnCode", "002");
        BackendServer.setStatus("bk_url", "https://www.example/maintenance");

        Robolectric.buildActivity(LauncherActivity.class).setup();
        Intent[] next = new Intent[1];
        Await.until(() -> (next[0] = shadowOf(app).getNextStartedActivity()) != null);
        // The launcher starts a view of the status page's URL rather than an app screen.
        assertEquals(Intent.ACTION_VIEW, next[0].getAction());
        assertEquals("https://www.example/maintenance", next[0].getDataString());
        // Nothing else is started after it, so the main screen is never opened.
        assertNull(shadowOf(app).getNextStartedActivity());
    }
}
