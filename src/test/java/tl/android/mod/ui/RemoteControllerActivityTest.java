package tl.android.mod.ui;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Context;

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

/** The phone remote (NTU_RC in RemoteControllerActivity): a key press reaches the set-top box's remote-control host. */
@RunWith(RobolectricTestRunner.class)
public class RemoteControllerActivityTest {
    private final Context context = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() throws Exception {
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

        Await.until(() -> !BackendServer.rcCommands().isEmpty());
        String q = URLDecoder.decode(BackendServer.rcCommands().get(0), StandardCharsets.UTF_8);
        assertEquals("token=S-1&stbMd=stb1&platform=3&rmcCmd=1.0@28@action=keydown&key=Up&id=RMT", q);
    }

    /** Without a paired login the remote loads no box, so key presses send nothing; paired, it loads the box as it comes back. */
    @Test
    public void keysAreIgnoredWithoutALogin() {
        Prefs.set(context, "login", "");
        ActivityController<RemoteControllerActivity> remote = Robolectric.buildActivity(RemoteControllerActivity.class).setup();
        remote.get().findViewById(R.id.up).performClick();

        SignedIn.signIn(context);
        remote.pause().stop().restart().start().resume();
        remote.get().findViewById(R.id.down).performClick();

        Await.until(() -> BackendServer.rcCommands().stream().anyMatch(q -> URLDecoder.decode(q, StandardCharsets.UTF_8).contains("key=Down")));
        assertEquals(1, BackendServer.rcCommands().size());
    }
}
