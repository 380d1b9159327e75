package tl.android.mod.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.HorizontalScrollView;
import android.widget.ImageButton;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import stubs.backend.BackendServer;
import tl.android.mod.Await;
import tl.android.mod.R;
import tl.android.mod.menu.ui.SignedIn;
import tl.android.mod.menu.util.Prefs;
import tl.android.mod.nscreen.epginfo.ChannelTvFragment;

/**
 * A phone of 360 x 740 dp, drawn natively: the ways in from the main screen followed by touch (sign-in, tabs, a row's
 * page, a channel, search to a title, the drawer); on every screen and dialog reached each control the code listens
 * to has a size, lies on the screen (or in a list that scrolls) and takes a touch at its centre.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h740dp")
public class PhoneWalkTest {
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
    public void everyWayInFromTheMainScreenCanBeTouched() {
        // Signed out: the drawer's Log in offers the pairing, whose button opens the sign-in page.
        Prefs.set(app, "first_launch", "1");
        app.getContentResolver().acquireContentProviderClient("tl.android.mod.com.squareup.picasso").close();
        Robolectric.buildActivity(LauncherActivity.class).setup();
        Await.until(() -> shadowOf(app).peekNextStartedActivity() != null);
        MainActivity guest = Robolectric.buildActivity(MainActivity.class, shadowOf(app).getNextStartedActivity()).setup().get();
        usable(guest);
        openDrawer(guest);
        usable("drawer", guest.findViewById(R.id.nav_view));
        tap(guest.findViewById(R.id.btn_login));
        Dialog pairing = ShadowDialog.getLatestDialog();
        usable("pairing", pairing.getWindow().getDecorView());
        tap(pairing.findViewById(R.id.btn_md));
        Dialog signIn = ShadowDialog.getLatestDialog();
        assertTrue(signIn != pairing && signIn.isShowing());
        usable("sign-in", signIn.getWindow().getDecorView());

        MainActivity main = SignedIn.mainScreen(app);
        ViewGroup tabs = SignedIn.tabBar(main);
        Await.until(() -> tabs.getChildCount() == 4);
        RecyclerView rows = main.findViewById(R.id.content).findViewById(R.id.scrollview);
        Await.until(() -> rows.getChildCount() > 0);
        usable(main);
        tap(rows.getChildAt(1).findViewById(R.id.btn_more)); // the second row's More
        usable(opened(CategoryActivity.class));

        tap(tabs.getChildAt(2)); // Movies
        RecyclerView movies = main.findViewById(R.id.content).findViewById(R.id.scrollview);
        Await.until(() -> movies != rows && movies.getChildCount() > 0);
        usable(main);

        tap(tabs.getChildAt(1)); // Live TV
        Await.until(() -> main.getSupportFragmentManager().findFragmentById(R.id.content) instanceof ChannelTvFragment);
        RecyclerView channels = first(main.findViewById(R.id.content), RecyclerView.class);
        Await.until(() -> channels.getChildCount() > 0);
        usable(main);
        tap(channels.getChildAt(0));
        Activity channel = opened(ChannelDetailActivity.class);
        tap(channel.findViewById(R.id.intro_image)); // the first start's gesture hint closes on a tap
        usable(channel);

        tap(main.findViewById(R.id.btn_search));
        Activity search = opened(SearchActivity.class);
        usable(search);
        ViewGroup keywords = search.findViewById(R.id.search_flexbox);
        Await.until(() -> keywords.getChildCount() > 0);
        tap(keywords.getChildAt(0)); // "tea"
        RecyclerView results = search.findViewById(R.id.search_result_recycler_view);
        Await.until(() -> results.getChildCount() > 0);
        usable("search results", search.findViewById(R.id.search_result_container)); // the results lie over the keywords
        tap(first(results.getChildAt(0), View.class, true));
        Activity detail = opened(VideoDetailActivity.class);
        Await.until(() -> ((TextView) detail.findViewById(R.id.video_title_text)).length() > 0);
        usable(detail);

        openDrawer(main);
        RecyclerView drawer = main.findViewById(R.id.nav_list);
        assertTrue(drawer.getChildCount() > 0);
        usable("drawer", main.findViewById(R.id.nav_view));
        tap(drawer.getChildAt(0)); // My favorites
        usable(opened(tl.android.mod.menu.ui.MyFavoriteActivity.class));
    }

    /** The toolbar's button, then a second of frames drawn: the drawer slides in as the screen draws. */
    private static void openDrawer(MainActivity main) {
        tap(first(main.findViewById(R.id.toolbar), ImageButton.class));
        View root = main.getWindow().getDecorView();
        Bitmap frame = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        for (int i = 0; i < 60; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
            root.draw(new Canvas(frame));
        }
        assertTrue(main.findViewById(R.id.nav_view).isShown());
    }

    /** The screen the last touch opened, started and checked. */
    private Activity opened(Class<? extends Activity> screen) {
        Intent next = SignedIn.nextScreen(app);
        assertEquals(screen.getName(), next.getComponent().getClassName());
        Activity a = Robolectric.buildActivity(screen, next).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        return a;
    }

    /** Each shown control has a size, lies on the screen unless a list scrolls it, and a touch at its centre reaches it. */
    private static void usable(Activity a) {
        usable(a.getClass().getSimpleName(), a.getWindow().getDecorView());
    }

    /** The same for the controls in one part of a window (the open drawer, a dialog). */
    private static void usable(String screen, View part) {
        View root = part.getRootView();
        List<View> controls = new ArrayList<>();
        collect(part, controls);
        for (View v : controls) {
            String fault = fault(root, v);
            if (fault != null) { // a banner may have been moving, a list refilling: once more when they have settled
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
                fault = v.isShown() ? fault(root, v) : null;
            }
            assertTrue(screen + " " + describe(v) + fault, fault == null);
        }
    }

    /** Why a touch at the control's centre misses it, or null. */
    private static String fault(View root, View v) {
        if (v.getWidth() == 0 || v.getHeight() == 0) return " has no size";
        int[] at = new int[2];
        v.getLocationInWindow(at);
        int x = at[0] + v.getWidth() / 2, y = at[1] + v.getHeight() / 2;
        if (!new Rect(0, 0, root.getWidth(), root.getHeight()).contains(x, y))
            return scrolls(v) ? null : " lies off the screen at " + x + "," + y;
        return reached(root, v, x, y) ? null : " is not reached by a touch at " + x + "," + y;
    }

    private static void collect(View v, List<View> out) {
        if (!v.isShown()) return;
        if (v.hasOnClickListeners()) out.add(v);
        if (!(v instanceof ViewGroup)) return;
        ViewGroup g = (ViewGroup) v;
        for (int i = 0; i < g.getChildCount(); i++) collect(g.getChildAt(i), out);
    }

    private static boolean scrolls(View v) {
        for (Object p = v.getParent(); p instanceof View; p = ((View) p).getParent())
            if (p instanceof RecyclerView || p instanceof AbsListView || p instanceof ScrollView || p instanceof NestedScrollView
                    || p instanceof HorizontalScrollView || p instanceof ViewPager) return true;
        return false;
    }

    /** A press at the point, as the window dispatches it: the control (or a control inside it) turns pressed; then cancelled. */
    private static boolean reached(View root, View v, int x, int y) {
        long t = SystemClock.uptimeMillis();
        root.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        boolean pressed = pressedWithin(v);
        root.dispatchTouchEvent(MotionEvent.obtain(t, t + 250, MotionEvent.ACTION_CANCEL, x, y, 0));
        shadowOf(Looper.getMainLooper()).idle();
        return pressed;
    }

    private static boolean pressedWithin(View v) {
        if (v.isPressed()) return true;
        if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) if (pressedWithin(((ViewGroup) v).getChildAt(i))) return true;
        return false;
    }

    /** A touch (down and up) at the centre of a control that must be usable, through its window. */
    private static void tap(View v) {
        View root = v.getRootView();
        int[] at = new int[2];
        v.getLocationInWindow(at);
        int x = at[0] + v.getWidth() / 2, y = at[1] + v.getHeight() / 2;
        assertTrue(describe(v) + " cannot be touched at " + x + "," + y,
                v.isShown() && v.getWidth() > 0 && v.getHeight() > 0 && reached(root, v, x, y));
        long t = SystemClock.uptimeMillis();
        root.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        root.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static <T extends View> T first(View v, Class<T> type) {
        return first(v, type, false);
    }

    /** The first shown view of a type, depth first; with clickable, the first on the screen that code listens to. */
    private static <T extends View> T first(View v, Class<T> type, boolean clickable) {
        int[] at = new int[2];
        v.getLocationInWindow(at);
        boolean onScreen = at[0] >= 0 && at[0] + v.getWidth() <= v.getRootView().getWidth();
        if (type.isInstance(v) && v.isShown() && (!clickable || v.hasOnClickListeners() && onScreen)) return type.cast(v);
        if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                T found = first(((ViewGroup) v).getChildAt(i), type, clickable);
                if (found != null) return found;
            }
        return null;
    }

    private static String describe(View v) {
        try {
            return v.getClass().getSimpleName() + " " + v.getResources().getResourceEntryName(v.getId());
        } catch (RuntimeException noName) {
            return v.getClass().getSimpleName();
        }
    }
}
