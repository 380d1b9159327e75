/*
 * Searches through SearchActivity against the stub backend in four ways: a keyword passed in by
 * the caller, typed text confirmed with the keyboard action, the main screen's search button, and
 * the suggested-keyword chips loaded on start. Results arrive off the main thread, so each check
 * waits with Await.until on shows or texts, which lay out the result list and collect every
 * TextView text under a view. The caller's keyword is also expected to be searched again after the
 * activity is recreated. The last test starts the launcher so that its status check fills
 * App.voiceSearchDueDate before the mic button's visibility is read.
 */
package tl.android.mod.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.flexbox.FlexboxLayout;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stubs.backend.BackendServer;
import tl.android.mod.App;
import tl.android.mod.Await;
import tl.android.mod.R;
import tl.android.mod.menu.ui.SignedIn;

/** Keyword search: from a caller's keyword, from typed text, the suggested keywords; the mic's due date. */
@RunWith(RobolectricTestRunner.class)
public class SearchActivityTest {
    private final Context context = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() throws Exception {
        BackendServer.start();
    }

    @After
    public void tearDown() {
        BackendServer.stop();
    }

    /** Texts of every TextView under a view. */
    static List<String> texts(View v) {
        // Walks the view tree depth first, so texts come out in child order; a view that is
        // neither a TextView nor a group adds nothing.
        List<String> out = new ArrayList<>();
        if (v instanceof TextView) out.add(((TextView) v).getText().toString());
        if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) out.addAll(texts(((ViewGroup) v).getChildAt(i)));
        return out;
    }

    /** Texts shown in the laid-out rows of a list. */
    static List<String> rowTexts(RecyclerView list) {
        // An exact 1000 by 1000 measure and layout makes the RecyclerView create child rows, which
        // it does not do in a test before it is laid out. Without this step the texts would not
        // include any rows.
        int exactly = View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY);
        list.measure(exactly, exactly);
        list.layout(0, 0, 1000, 1000);
        return texts(list);
    }

    private static boolean shows(RecyclerView list, String text) {
        // The adapter check covers the time before the first answer sets it. The count check
        // avoids laying out a list that has nothing to show.
        return list.getAdapter() != null && list.getAdapter().getItemCount() > 0 && rowTexts(list).contains(text);
    }

    @Test
    public void keywordFromCallerShowsMatch() {
        // buildIntent carries the keyword, so the search runs as the screen starts, with nothing
        // typed.
        SearchActivity a = Robolectric.buildActivity(SearchActivity.class, SearchActivity.buildIntent(context, "tea")).setup().get();
        RecyclerView results = a.findViewById(R.id.search_result_recycler_view);
        Await.until(() -> shows(results, "Tea House Stories"));
        // Each tab's label carries its kind's result count in parentheses, here one VOD title for
        // "tea".
        assertTrue(texts(a.findViewById(R.id.tabs_container)).contains("VOD(1)"));
    }

    /** The two titles found share their row's width equally. */
    @Test
    public void resultsOfOneRowAreEquallyWide() {
        SearchActivity a = Robolectric.buildActivity(SearchActivity.class, SearchActivity.buildIntent(context, "one")).setup().get();
        RecyclerView results = a.findViewById(R.id.search_result_recycler_view);
        // Also waits for both rows to be laid out; before that the two widths could not be
        // compared.
        Await.until(() -> shows(results, "Harbour Lights") && results.getChildCount() == 2);
        assertEquals(results.getChildAt(0).getWidth(), results.getChildAt(1).getWidth());
    }

    /** Rotated: the recreated screen searches the caller's keyword again. */
    @Test
    public void keywordFromCallerIsSearchedAgainWhenRecreated() {
        // recreate() destroys the activity and builds a new one from the same intent, so the
        // keyword must be read again from that intent.
        SearchActivity a = Robolectric.buildActivity(SearchActivity.class, SearchActivity.buildIntent(context, "tea")).setup().recreate().get();
        RecyclerView results = a.findViewById(R.id.search_result_recycler_view);
        Await.until(() -> shows(results, "Tea House Stories"));
    }

    /** From the main screen's search button: each kind's tab counts its started results, titles match by their text,
     *  channels by name, and a keyword matching nothing (a field name of the answer) shows the empty view. */
    @Test
    public void resultTabsCountEachKindAndNoMatchShowsEmptyView() {
        SignedIn.mainScreen(context).findViewById(R.id.btn_search).performClick();
        // The search button starts SearchActivity with its own intent, which nextScreen returns so
        // the screen can be built from it.
        SearchActivity a = Robolectric.buildActivity(SearchActivity.class, SignedIn.nextScreen(context)).setup().get();
        EditText edit = a.findViewById(R.id.search_edit_text);
        ViewGroup tabs = a.findViewById(R.id.tabs_container);
        RecyclerView results = a.findViewById(R.id.search_result_recycler_view);
        edit.setText("tea");
        edit.onEditorAction(EditorInfo.IME_ACTION_DONE);
        // The tab counts and the rows come back separately, so the wait covers both before the
        // next keyword is typed.
        Await.until(() -> texts(tabs).containsAll(List.of("VOD(1)", "Channels(0)")) && shows(results, "Tea House Stories"));

        edit.setText("one"); // two titles by their text, one channel by name
        edit.onEditorAction(EditorInfo.IME_ACTION_DONE);
        Await.until(() -> texts(tabs).containsAll(List.of("VOD(2)", "Channels(1)")) && shows(results, "Harbour Lights"));
        // The second tab holds the channel results, so after this click the list must show "News
        // One" and no longer the VOD title.
        tabs.getChildAt(1).performClick(); // as a user does: once the first tab's list has come
        Await.until(() -> shows(results, "News One") && !rowTexts(results).contains("Harbour Lights"));

        edit.setText("vod");
        edit.onEditorAction(EditorInfo.IME_ACTION_DONE);
        // "vod" matches neither a title nor a channel, so the empty view is the only sign the
        // search has finished.
        Await.until(() -> a.findViewById(R.id.empty_view).getVisibility() == View.VISIBLE);
    }

    @Test
    public void typedKeywordWithImeActionSearches() {
        // A plain intent carries no keyword, so nothing is searched until the editor action below.
        SearchActivity a = Robolectric.buildActivity(SearchActivity.class, new Intent(context, SearchActivity.class)).setup().get();
        EditText edit = a.findViewById(R.id.search_edit_text);
        edit.setText("mountain");
        edit.onEditorAction(EditorInfo.IME_ACTION_DONE);
        RecyclerView results = a.findViewById(R.id.search_result_recycler_view);
        Await.until(() -> shows(results, "Mountain Echo"));
        // The typed keyword also appears among the record_flexbox chips once it has been searched.
        assertTrue(texts(a.findViewById(R.id.record_flexbox)).contains("mountain"));
    }

    @Test
    public void suggestedKeywordsAppearOnStart() {
        SearchActivity a = Robolectric.buildActivity(SearchActivity.class, new Intent(context, SearchActivity.class)).setup().get();
        FlexboxLayout chips = a.findViewById(R.id.search_flexbox);
        Await.until(() -> chips.getChildCount() > 0);
        // The chips must keep this exact order, because the comparison is with an ordered list.
        assertEquals(List.of("tea", "mountain", "Drama", "Action"), texts(chips));
    }

    /** The mic is gone once the voice-search due date that the launcher's status check brings has passed. */
    @Test
    public void micGoneAfterDueDateFromStatus() {
        assertEquals(View.GONE, micAfterStart());
    }

    private int micAfterStart() {
        // Cleared first, so the wait below ends only when the launcher's status check has set the
        // date anew.
        App.voiceSearchDueDate = "";
        Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setClass(context, LauncherActivity.class);
        // The launcher is started only for its status check; the screen it opens next is not used.
        Robolectric.buildActivity(LauncherActivity.class, launch).setup();
        Await.until(() -> !App.voiceSearchDueDate.isEmpty());
        SearchActivity a = Robolectric.buildActivity(SearchActivity.class, new Intent(context, SearchActivity.class)).setup().get();
        // Read straight after setup, so the mic's visibility must already be decided when the
        // screen starts, from the due date fetched above.
        return a.findViewById(R.id.btn_speech).getVisibility();
    }
}
