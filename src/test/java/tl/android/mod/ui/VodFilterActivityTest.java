/*
 * Opens the VOD filter screen against the stub backend and waits for its filter tabs to load. It
 * checks the results for the preselected tabs, then picks the Comedy tab and checks that the
 * results change. `tab` finds views by their exact text. `shows` advances the main looper so the
 * delayed query can run, then inspects the result rows.
 */
package tl.android.mod.ui;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.time.Duration;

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

/** The VOD filter screen as the main screen's filter button opens it. */
@RunWith(RobolectricTestRunner.class)
public class VodFilterActivityTest {
    /**
     * The Robolectric application; it is only used to build the launch intent.
     */
    private final Context context = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() throws Exception {
        BackendServer.start();
    }

    @After
    public void tearDown() {
        BackendServer.stop();
    }

    /**
     * Depth-first search over the view tree in child order. It returns the first `TextView` whose
     * text equals `text` exactly, or null if there is none.
     */
    private static TextView tab(View root, String text) {
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText())) return (TextView) root;
        if (root instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                TextView t = tab(((ViewGroup) root).getChildAt(i), text);
                if (t != null) return t;
            }
        return null;
    }

    /** Runs the 1 s delayed query the tab choice posts, then checks the result rows. */
    private static boolean shows(RecyclerView list, String text) {
        // Each call moves the paused main looper's clock on by 100 ms. Ten polls from
        // `Await.until` therefore reach the 1 s delay.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        // The adapter can still be unset or empty before the first query returns.
        return list.getAdapter() != null && list.getAdapter().getItemCount() > 0
                && SearchActivityTest.rowTexts(list).contains(text);
    }

    @Test
    public void optionsThenFilteredResults() {
        VodFilterActivity a = Robolectric.buildActivity(VodFilterActivity.class, new Intent(context, VodFilterActivity.class)).setup().get();
        Await.until(() -> tab(a.mTabsContainer, "Comedy") != null);
        // Category tabs sit in their own container, apart from `mTabsContainer`.
        assertTrue(tab(a.mCategoryContainer, "Drama") != null && tab(a.mCategoryContainer, "Action") != null);
        // first tab of each row preselected: Family, 2010-, Taiwan
        Await.until(() -> shows(a.mRecyclerView, "Harbour Lights"));
        // Choosing Comedy posts a new delayed query; the next wait lets it run.
        tab(a.mTabsContainer, "Comedy").performClick();
        Await.until(() -> shows(a.mRecyclerView, "Tea House Stories"));
        // Harbour Lights matches the default tabs but not Comedy, so its absence shows the list
        // was replaced.
        assertTrue(!SearchActivityTest.rowTexts(a.mRecyclerView).contains("Harbour Lights"));
    }
}
