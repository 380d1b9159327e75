package tl.android.mod.menu.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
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
import tl.android.mod.menu.OttService;
import tl.android.mod.menu.model.PlayingRecordCategory;
import tl.android.mod.menu.util.HttpClient;

/** Side-menu entry 3: the viewing history lists what was watched, a series episode with its number; deleting one removes it. */
@RunWith(RobolectricTestRunner.class)
public class ViewHistoryActivityTest {
    private final Context context = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() throws Exception {
        BackendServer.start();
        SignedIn.signIn(context);
        watched("V100", "C100");
        watched("S200", "C202"); // episode 2 of a series
    }

    @After
    public void tearDown() {
        BackendServer.stop();
    }

    /** The bookmark request the player sends (OttService.setBookmark), through the app's HttpClient. */
    private void watched(String product, String contentPk) {
        AtomicReference<String> done = new AtomicReference<>();
        HttpClient.INSTANCE.get(context, "https://backend.example/MODAPP/setBookMark.php?area=N&subscriberID=sub1&equipmentID=eq1"
                + "&STBPlatformID=pf1&productInfoProductId=" + product + "&contentInfoProductId=" + product
                + "&contentPk=" + contentPk + "&time=120&apiVersion=1.0", new HttpClient.HttpResponse() {
            public void onError(String e) { done.set("error " + e); }
            public void onSuccess(String body) { done.set(body); }
        });
        Await.until(() -> done.get() != null);
    }

    @Test
    public void listsAndDeletesRecords() {
        ViewHistoryActivity a = Robolectric.buildActivity(ViewHistoryActivity.class, new Intent(context, ViewHistoryActivity.class)).setup().get();
        RecyclerView list = a.history_recyclerview;
        Await.until(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 2);
        assertEquals("Tea House Stories", ((TextView) Rows.at(list, 0).findViewById(tl.android.mod.R.id.title_tv)).getText().toString());
        assertEquals("第2集", ((TextView) Rows.at(list, 0).findViewById(tl.android.mod.R.id.volume_textView)).getText().toString());
        assertEquals("Harbour Lights", ((TextView) Rows.at(list, 1).findViewById(tl.android.mod.R.id.title_tv)).getText().toString());

        Rows.at(list, 0).findViewById(tl.android.mod.R.id.delete_imageView).performClick();
        Await.until(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            return list.getAdapter().getItemCount() == 1;
        });
        assertEquals("V100", ((tl.android.mod.menu.ui.adapter.ViewHistoryAdapter) list.getAdapter()).getPlayingRecords().get(0).getProductId());
        List<PlayingRecordCategory> later = SignedIn.read(OttService.getMyPlayingRecord(context));
        assertEquals(1, later.get(0).getPlayingRecords().size());
        assertFalse("S200".equals(later.get(0).getPlayingRecords().get(0).getProductId()));
    }

    @Test
    public void deletesAllRecords() {
        ViewHistoryActivity a = Robolectric.buildActivity(ViewHistoryActivity.class, new Intent(context, ViewHistoryActivity.class)).setup().get();
        Await.until(() -> a.history_recyclerview.getAdapter() != null && a.history_recyclerview.getAdapter().getItemCount() == 2);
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
