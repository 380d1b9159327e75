/*
 * Tests the viewing-history screen against a backend run for each test, after setUp stores three
 * bookmarks for a signed-in account: two episodes of one series and one movie. One test reaches
 * the screen through the main screen's drawer and checks the two rows and the series' episode
 * label. It then deletes rows one at a time until the empty notice shows and the service reports
 * no records. The other test deletes everything through the confirm dialog. After each deletion
 * the main looper is advanced in small steps until the screen reflects the change.
 */
package tl.android.mod.menu.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Application;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.time.Duration;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import stubs.backend.BackendServer;
import tl.android.mod.Await;
import tl.android.mod.R;
import tl.android.mod.menu.OttService;
import tl.android.mod.menu.model.PlayingRecordCategory;
import tl.android.mod.menu.util.HttpClient;
import tl.android.mod.ui.MainActivity;

/** Side-menu entry 3: the viewing history lists what was watched, a series at its episode's number; deleting one removes it. */
@RunWith(RobolectricTestRunner.class)
public class ViewHistoryActivityTest {
    private final Context context = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() throws Exception {
        BackendServer.start();
        SignedIn.signIn(context);
        // Order matters here. Episode 1 is written last, so the series row is expected to show
        // episode 1 rather than episode 3.
        watched("S200", "C203"); // episode 3 of a series,
        watched("V100", "C100"); // a movie,
        watched("S200", "C201"); // then episode 1 of the series again
    }

    @After
    public void tearDown() {
        BackendServer.stop();
    }

    /** The bookmark the player keeps on leaving a title (PlayerActivity.reportWatchHistory). */
    private void watched(String product, String contentPk) {
        // Holds either the reply body or an "error ..." text. Only non-null matters, so setup
        // waits for either outcome without failing on an error.
        AtomicReference<String> done = new AtomicReference<>();
        // The product id is passed for both of the first two id arguments, and 00:02:00 is the
        // position recorded.
        tl.android.mod.OttService.setBookmark(context, product, product, contentPk, "00:02:00", new HttpClient.HttpResponse() {
            public void onError(String e) { done.set("error " + e); }
            public void onSuccess(String body) { done.set(body); }
        });
        // Waiting here keeps the three writes in order, so each bookmark is stored before the next
        // one is sent.
        Await.until(() -> done.get() != null);
    }

    /** From the drawer: one row per title, a series at the episode played last; deleting a row removes that title alone. */
    @Test
    public void listsAndDeletesRecords() {
        Application app = (Application) context;
        MainActivity main = SignedIn.mainScreen(context);
        while (shadowOf(app).getNextStartedActivity() != null) ; // what the start itself opened
        // Position 2 is the drawer's third entry, and Rows.at lays it out so the click reaches a
        // bound row.
        Rows.at(main.findViewById(R.id.nav_list), 2).performClick(); // "Viewing history"
        // Built from the intent the drawer click started, so the screen gets what the drawer
        // passes it.
        ViewHistoryActivity a = Robolectric.buildActivity(ViewHistoryActivity.class, shadowOf(app).getNextStartedActivity()).setup().get();
        RecyclerView list = a.history_recyclerview;
        // Three bookmarks give two rows, one per title, because both series episodes share a
        // single row.
        Await.until(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 2);
        assertEquals("Tea House Stories", ((TextView) Rows.at(list, 0).findViewById(R.id.title_tv)).getText().toString());
        assertEquals("第1集", ((TextView) Rows.at(list, 0).findViewById(R.id.volume_textView)).getText().toString());
        assertEquals("Harbour Lights", ((TextView) Rows.at(list, 1).findViewById(R.id.title_tv)).getText().toString());

        Rows.at(list, 0).findViewById(R.id.delete_imageView).performClick();
        Await.until(() -> {
            // Advancing the main looper by 100 ms on each poll lets work posted with a delay after
            // the delete run before the count is checked again.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            return list.getAdapter().getItemCount() == 1;
        });
        // The series row was deleted first, so the movie is the record left at position 0.
        assertEquals("V100", ((tl.android.mod.menu.ui.adapter.ViewHistoryAdapter) list.getAdapter()).getPlayingRecords().get(0).getProductId());

        Rows.at(list, 0).findViewById(R.id.delete_imageView).performClick();
        Await.until(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            return a.no_view_record_tv.getVisibility() == View.VISIBLE;
        });
        // Read through the service rather than the screen, so the check covers what the backend
        // holds. The first category's record list must be empty.
        assertTrue(SignedIn.read(OttService.getMyPlayingRecord(context)).get(0).getPlayingRecords().isEmpty());
    }

    @Test
    public void deletesAllRecords() {
        // Opened directly rather than through the drawer, since this test needs only the list.
        ViewHistoryActivity a = Robolectric.buildActivity(ViewHistoryActivity.class, new Intent(context, ViewHistoryActivity.class)).setup().get();
        Await.until(() -> a.history_recyclerview.getAdapter() != null && a.history_recyclerview.getAdapter().getItemCount() == 2);
        // The delete-all control asks for confirmation, and the positive button of that latest
        // dialog confirms it.
        a.delete_all_tv.performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Await.until(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            return a.no_view_record_tv.getVisibility() == View.VISIBLE; // the "no records" notice
        });
        assertEquals("You have no viewing history yet.", a.no_view_record_tv.getText().toString());
        List<PlayingRecordCategory> later = SignedIn.read(OttService.getMyPlayingRecord(context));
        assertTrue(later.get(0).getPlayingRecords().isEmpty());
    }
}
