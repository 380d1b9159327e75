package tl.android.mod.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import stubs.backend.BackendServer;
import tl.android.mod.Await;
import tl.android.mod.R;
import tl.android.mod.menu.ui.SignedIn;

/**
 * Home rows and category pages: the main screen's home tab (Category2Fragment) lays out its menu's
 * UI layout as rows of titled sections, and a row's more button opens that row's category page.
 */
@RunWith(RobolectricTestRunner.class)
public class CategoryActivityTest {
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
    public void categoryPageShowsTheRowsAndItemsOfTheLayout() {
        SignedIn.signIn(app);
        RecyclerView rows = open("M_HOME");
        // M_HOME: a "Featured" banner row, a "New movies" row, an "On now" row of channels, a "Rent" row and a "My channels" row
        Await.until(() -> rows.getAdapter() != null && rows.getAdapter().getItemCount() == 5);
        List<String> shown = shown(rows);
        assertTrue(shown.toString(), shown.contains("On now"));
        assertTrue(shown.toString(), shown.contains("New movies"));
        assertTrue(shown.toString(), shown.contains("News One"));

        // A card loads the layout it links to in place: a channel's card, the channel's schedule of the day.
        View card = find(rows, "News One");
        while (!card.hasOnClickListeners()) card = (View) card.getParent();
        card.performClick();
        Await.until(() -> rows.getAdapter().getItemCount() == 1);
        assertTrue(shown(rows).toString(), shown(rows).containsAll(List.of("News One " + LocalDate.now(), "Morning Report")));
    }

    /** The Movies menu's page, opened once the main screen has cached the main menu (its categories walked for the id). */
    @Test
    public void moviesPageShowsItsRows() {
        SignedIn.mainScreen(app);
        RecyclerView rows = open("M_MOVIE");
        Await.until(() -> rows.getAdapter() != null && rows.getAdapter().getItemCount() == 2);
        assertTrue(shown(rows).toString(), shown(rows).containsAll(List.of("Drama", "Action")));
    }

    private RecyclerView open(String menuId) {
        CategoryActivity page = Robolectric.buildActivity(CategoryActivity.class, CategoryActivity.buildIntent(app, menuId)).setup().get();
        return page.findViewById(R.id.main_content).findViewById(R.id.scrollview);
    }

    @Test
    public void moreOnAHomeRowOpensItsCategoryPage() {
        MainActivity main = SignedIn.mainScreen(app);
        RecyclerView home = rows(main.findViewById(R.id.content), 5);
        // the category page's hint bar, shown on demand only
        assertEquals(View.GONE, main.findViewById(R.id.hintbar2).getVisibility());

        // "Rent" (type 21) and "New movies" (type 2) lead to M_MOVIE: a "Drama" row and an "Action" row
        for (String row : List.of("Rent", "New movies")) {
            List<String> shown = texts(rows(opened(moreOf(home, row)).findViewById(R.id.main_content), 2));
            assertTrue(row + shown, shown.containsAll(List.of("Drama", "Action")));
        }
        // "On now" (type 3) leads to M_LIVE: one row of all channels
        List<String> live = shown(rows(opened(moreOf(home, "On now")).findViewById(R.id.main_content), 1));
        assertTrue(live.toString(), live.containsAll(List.of("All channels", "News One", "Kids Planet")));
    }

    /** A card naming a category (action type 4) opens its filtered page: the link's list, no tabs, filter tabs that reload it. */
    @Test
    public void categoryCardOpensTheFilteredPage() {
        MainActivity main = SignedIn.mainScreen(app);
        View card = find(rows(main.findViewById(R.id.content), 5), "All rentals");
        while (!card.hasOnClickListeners()) card = (View) card.getParent();
        View page = opened(card).findViewById(R.id.main_content);
        RecyclerView rows = rows(page, 2);
        assertEquals(0, ((ViewGroup) page.findViewById(R.id.tabs)).getChildCount());
        assertEquals(View.GONE, page.findViewById(R.id.filter_tabs).getVisibility());
        for (int tab : new int[]{R.id.tab_latest, R.id.tab_popular}) {
            RecyclerView.Adapter<?> before = rows.getAdapter();
            page.findViewById(tab).performClick();
            Await.until(() -> rows.getAdapter() != before && shown(rows).containsAll(List.of("Drama", "Action"))); // the tab's own list
        }
    }

    /** A row's category page made again, as after a rotation, keeps the row's title and list. */
    @Test
    public void categoryPageKeepsItsTitleWhenRecreated() {
        MainActivity main = SignedIn.mainScreen(app);
        moreOf(rows(main.findViewById(R.id.content), 5), "Rent").performClick();
        ActivityController<CategoryActivity> page = Robolectric.buildActivity(CategoryActivity.class, SignedIn.nextScreen(app)).setup();
        rows(page.get().findViewById(R.id.main_content), 2);

        page.recreate();
        assertEquals("Rent", page.get().mTitleTextView.getText().toString());
        assertTrue(shown(rows(page.get().findViewById(R.id.main_content), 2)).containsAll(List.of("Drama", "Action")));
    }

    /** The category page that a click on the main screen starts, set up. */
    private CategoryActivity opened(View clicked) {
        clicked.performClick();
        Intent opened = SignedIn.nextScreen(app);
        assertEquals(CategoryActivity.class.getName(), opened.getComponent().getClassName());
        return Robolectric.buildActivity(CategoryActivity.class, opened).setup().get();
    }

    /** A page's list of rows once it holds count rows, laid out. */
    static RecyclerView rows(View page, int count) {
        Await.until(() -> page.findViewById(R.id.scrollview) != null);
        RecyclerView rows = page.findViewById(R.id.scrollview);
        Await.until(() -> rows.getAdapter() != null && rows.getAdapter().getItemCount() == count);
        shown(rows);
        return rows;
    }

    static List<String> shown(RecyclerView rows) {
        // two passes: the rows' own lists get their adapters while the outer list binds
        for (int pass = 0; pass < 2; pass++) {
            rows.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(8000, View.MeasureSpec.EXACTLY));
            rows.layout(0, 0, 1080, 8000);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return texts(rows);
    }

    private static View find(View v, String text) {
        if (v instanceof TextView && text.contentEquals(((TextView) v).getText())) return v;
        if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View f = find(((ViewGroup) v).getChildAt(i), text);
                if (f != null) return f;
            }
        return null;
    }

    /** The more button beside a row's title. */
    static View moreOf(View v, String title) {
        if (!(v instanceof ViewGroup)) return null;
        ViewGroup g = (ViewGroup) v;
        for (int i = 0; i < g.getChildCount(); i++) {
            View c = g.getChildAt(i);
            if (c.getId() == R.id.title_text && title.contentEquals(((TextView) c).getText())) return g.findViewById(R.id.btn_more);
            View more = moreOf(c, title);
            if (more != null) return more;
        }
        return null;
    }

    static List<String> texts(View v) {
        List<String> out = new ArrayList<>();
        collect(v, out);
        return out;
    }

    private static void collect(View v, List<String> out) {
        if (v instanceof TextView) out.add(((TextView) v).getText().toString());
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) collect(g.getChildAt(i), out);
        }
    }
}
