/*
 * Presses keys on RemoteControllerActivity's phone remote against the stub backend, which records
 * each remote-control request for a test to wait on and decode. The presses go through the
 * activity's buttons, the NTU_RC fragment's number pad or its favourites pad. The tests check four
 * things: the exact query sent, the channel list that a blank favourite opens, that presses made
 * before a login send nothing, and that the keys are enabled again after the activity stops and
 * resumes. Each test signs in by itself, except the one that clears the login first.
 */
package tl.android.mod.ui;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;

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
import tl.android.mod.menu.util.Prefs;
import tl.android.mod.ntu_remotecontroller.MyFavoriteSettingFragment;
import tl.android.mod.ntu_remotecontroller.NTU_RC;

/** The phone remote (NTU_RC in RemoteControllerActivity): a key press reaches the set-top box's remote-control host. */
@RunWith(RobolectricTestRunner.class)
public class RemoteControllerActivityTest {
    private final Context context = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() throws Exception {
        // Every test here sends its key presses to this server and waits on its record of them.
        BackendServer.start();
    }

    @After
    public void tearDown() {
        BackendServer.stop();
    }

    @Test
    public void pressingUpSendsTheKeyToTheBox() {
        SignedIn.signIn(context);
        Activity activity = Robolectric.buildActivity(RemoteControllerActivity.class).setup().get();

        activity.findViewById(R.id.up).performClick();

        // The request is sent off the main thread, so the test waits until the server has recorded
        // at least one command.
        Await.until(() -> !BackendServer.rcCommands().isEmpty());
        // The recorded query is URL-encoded; decoding it lets the expected query be written out as
        // plain text and compared whole.
        String q = URLDecoder.decode(BackendServer.rcCommands().get(0), StandardCharsets.UTF_8);
        // Only the rmcCmd value changes between keys. Compare the digit test below, which sends
        // key=3 where this one sends key=Up.
        assertEquals("token=S-1&stbMd=stb1&platform=3&rmcCmd=1.0@28@action=keydown&key=Up&id=RMT", q);
    }

    /** The number pad's 3 sends the digit 3 to the box. */
    @Test
    public void numberKeySendsItsDigit() {
        SignedIn.signIn(context);
        AppCompatActivity activity = Robolectric.buildActivity(RemoteControllerActivity.class).setup().get();
        ListView keys = activity.findViewById(R.id.ListView_SubKey);
        // The first row of the sub-key list is built by hand because the list is never laid out
        // here, and the pad used next is reached only after this.
        keys.getAdapter().getView(0, null, keys);
        ((NTU_RC) activity.getSupportFragmentManager().findFragmentByTag("NTU_RC")).numSubKey.buttons[2].performClick();

        Await.until(() -> !BackendServer.rcCommands().isEmpty());
        String q = URLDecoder.decode(BackendServer.rcCommands().get(0), StandardCharsets.UTF_8);
        assertEquals("token=S-1&stbMd=stb1&platform=3&rmcCmd=1.0@27@action=keydown&key=3&id=RMT", q);
    }

    /** An empty favourite slot opens its settings, which list the channels to choose from. */
    @Test
    public void emptyFavouriteSlotListsTheChannels() {
        SignedIn.signIn(context);
        AppCompatActivity activity = Robolectric.buildActivity(RemoteControllerActivity.class).setup().get();
        // sub_tab4 switches the sub-key list to the favourites pad before its first row is built.
        activity.findViewById(R.id.sub_tab4).performClick();
        ListView keys = activity.findViewById(R.id.ListView_SubKey);
        keys.getAdapter().getView(0, null, keys);
        // favoriteSubKey is reached statically on NTU_RC, unlike numSubKey, which is read from the
        // fragment instance.
        NTU_RC.favoriteSubKey.buttons[0].performClick();
        Await.until(() -> activity.getSupportFragmentManager().findFragmentByTag("MyFavoriteSettingFragment") != null);
        MyFavoriteSettingFragment settings = (MyFavoriteSettingFragment) activity.getSupportFragmentManager().findFragmentByTag("MyFavoriteSettingFragment");
        // The stub's channel list holds three channels. Position 2 is the last one, numbered 7.
        assertEquals(3, settings.channelAdapter.getCount());
        View row = settings.channelAdapter.getView(2, null, settings.listView);
        assertEquals("7", ((TextView) row.findViewById(R.id.channel_num)).getText().toString());
        assertEquals("Kids Planet", ((TextView) row.findViewById(R.id.channel_name)).getText().toString());
    }

    /** Without a paired login the remote loads no box, so key presses send nothing; paired, it loads the box as it comes back. */
    @Test
    public void keysAreIgnoredWithoutALogin() {
        // With the login cleared, the remote loads no box, so the Up press below must send
        // nothing.
        Prefs.set(context, "login", "");
        ActivityController<RemoteControllerActivity> remote = Robolectric.buildActivity(RemoteControllerActivity.class).setup();
        remote.get().findViewById(R.id.up).performClick();

        SignedIn.signIn(context);
        // Stopping and restarting the activity brings it back through its start and resume
        // callbacks, where it loads the box for the login set just before.
        remote.pause().stop().restart().start().resume();
        remote.get().findViewById(R.id.down).performClick();

        Await.until(() -> BackendServer.rcCommands().stream().anyMatch(q -> URLDecoder.decode(q, StandardCharsets.UTF_8).contains("key=Down")));
        // A count of exactly one proves the earlier Up press was dropped rather than held back and
        // sent later.
        assertEquals(1, BackendServer.rcCommands().size());
    }

    /** Leaving while the favourites tutorial shows and coming back leaves the keys usable. */
    @Test
    public void keysWorkAfterLeavingDuringATutorial() {
        SignedIn.signIn(context);
        ActivityController<RemoteControllerActivity> remote = Robolectric.buildActivity(RemoteControllerActivity.class).setup();
        View hint = remote.get().findViewById(R.id.hint_buttom);
        hint.performClick();
        // The two taps step through the remote tutorial, so the favourites tab then shows its own
        // tutorial.
        hint.performClick(); // the remote tutorial's two steps
        remote.get().findViewById(R.id.sub_tab4).performClick(); // the favourites tutorial shows
        // While a tutorial shows, the remote's keys are disabled; the power key stands in for all
        // of them.
        assertEquals(false, remote.get().findViewById(R.id.power).isEnabled());

        remote.pause().stop().restart().start().resume();
        // After the lifecycle round trip the power key is enabled again, even though the
        // favourites tutorial was never finished.
        assertEquals(true, remote.get().findViewById(R.id.power).isEnabled());
    }
}
