/*
 * Opens the VR player through `MainActivity`'s deep link for a VR title, then checks the page URL
 * its WebView loads. A first open has no bookmark. The test then delivers the page's
 * `setMyBookmark` callback and waits until the service lists a playing record for the content. A
 * second open must load the same page with the saved time added. `open` repeats the whole
 * deep-link path each time.
 */
package tl.android.mod.ui.vrplayer;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.webkit.WebView;

import java.net.URLEncoder;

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
import tl.android.mod.menu.OttService;
import tl.android.mod.menu.model.PlayingRecord;
import tl.android.mod.menu.model.PlayingRecordCategory;
import tl.android.mod.menu.ui.SignedIn;
import tl.android.mod.menu.util.Prefs;
import tl.android.mod.ui.MainActivity;

/** VR/360 play: a VR title's link opens the vrplayer page for its source, at the bookmark the page saved last time. */
@RunWith(RobolectricTestRunner.class)
public class PlayerExActivityTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() throws Exception {
        BackendServer.start();
        SignedIn.signIn(app);
        // Stored before `MainActivity` is built in `open`.
        Prefs.set(app, "first_launch", "1");
    }

    @After
    public void tearDown() {
        BackendServer.stop();
    }

    @Test
    public void loadsTheVrPlayerPageAtTheBookmark() throws Exception {
        // The stream URL is URL-encoded as the value of `srcURL`, so its own slashes and colons do
        // not break the outer query.
        String page = "https://video.example/vrplayer/player.jsp?vrType=1&srcType=hls&srcURL="
                + URLEncoder.encode("https://cdn.example/hls/C103.m3u8", "utf-8") + "&srcId=C103";
        WebView first = open().findViewById(R.id.web_view);
        // A phone-size screen (under 13.8 cm across) gets the CBType=110 layout; no bookmark yet.
        assertEquals(page + "&CBType=110", shadowOf(first).getLastLoadedUrl());

        shadowOf(first).getWebViewClient().shouldOverrideUrlLoading(first, "vrplayer://setMyBookmark/{\"time\":\"35.6\",\"close\":\"0\"}");
        // Waiting for the service's playing records shows the bookmark was saved on the server
        // before reopening.
        Await.until(() -> {
            for (PlayingRecordCategory c : SignedIn.read(OttService.getMyPlayingRecord(app)))
                for (PlayingRecord r : c.getPlayingRecords()) if ("C103".equals(r.getContentId())) return true;
            return false;
        });
        // The bookmark of 35.6 seconds comes back as `time=00:00:35`: the whole seconds only, as
        // hours, minutes and seconds.
        assertEquals(page + "&CBType=110&time=00:00:35", shadowOf((WebView) open().findViewById(R.id.web_view)).getLastLoadedUrl());
    }

    /** The VR player as the main screen opens it from a VR title's link. */
    private PlayerExActivity open() throws Exception {
        // Deep-link payload for a VR title: action type 3, item V103, VR type.
        String link = "{\"actionType\":\"3\",\"itemId\":\"V103\",\"vodType\":\"vr\"}";
        Robolectric.buildActivity(MainActivity.class, new Intent(Intent.ACTION_VIEW, Uri.parse("modapp://" + URLEncoder.encode(link, "UTF-8")))).setup();
        Intent[] opened = new Intent[1];
        // Each poll removes one started intent, so any intent that is not for `PlayerExActivity`
        // is dropped and polling goes on.
        Await.until(() -> (opened[0] = shadowOf(app).getNextStartedActivity()) != null && opened[0].getComponent() != null
                && opened[0].getComponent().getClassName().equals(PlayerExActivity.class.getName()));
        // The player is built from the exact intent `MainActivity` started, so its extras are the
        // ones under test.
        return Robolectric.buildActivity(PlayerExActivity.class, opened[0]).setup().get();
    }
}
