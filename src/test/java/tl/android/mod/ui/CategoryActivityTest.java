package tl.android.mod.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import androidx.recyclerview.widget.RecyclerView;

import com.squareup.picasso.PicassoProvider;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stubs.backend.BackendServer;
import tl.android.mod.Await;
import tl.android.mod.R;

/**
 * A category page: CategoryActivity opened for a menu id (as the deep link and notifications build
 * it) hosts Category2Fragment, which lays out the menu's UI layout as rows of titled sections.
 */
@RunWith(RobolectricTestRunner.class)
public class CategoryActivityTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() throws Exception {
        BackendServer.start();
        // Images load through Picasso, which the app's manifest provider sets up at start.
        Robolectric.setupContentProvider(PicassoProvider.class, "tl.android.mod.com.squareup.picasso");
    }

    @After
    public void tearDown() {
        BackendServer.stop();
    }

    @Test
    public void categoryPageShowsTheRowsAndItemsOfTheLayout() {
        CategoryActivity page = Robolectric.buildActivity(CategoryActivity.class,
                CategoryActivity.buildIntent(app, "M_HOME")).setup().get();
        RecyclerView rows = page.findViewById(R.id.main_content).findViewById(R.id.scrollview);
        // M_HOME: a "Featured" banner row, a "New movies" row and an "On now" row of channels
        Await.until(() -> rows.getAdapter() != null && rows.getAdapter().getItemCount() == 3);
        // two passes: the rows' own lists get their adapters while the outer list binds
        for (int pass = 0; pass < 2; pass++) {
            rows.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(8000, View.MeasureSpec.EXACTLY));
            rows.layout(0, 0, 1080, 8000);
            shadowOf(Looper.getMainLooper()).idle();
        }
        List<String> shown = texts(rows);
        assertTrue(shown.toString(), shown.contains("On now"));
        assertTrue(shown.toString(), shown.contains("New movies"));
        assertTrue(shown.toString(), shown.contains("News One"));
        // the category page's hint bar, shown on demand only
        assertEquals(View.GONE, page.findViewById(R.id.hintbar2).getVisibility());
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
