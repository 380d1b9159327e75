package tl.android.mod.remotecontroller;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import org.robolectric.RuntimeEnvironment;

import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubs.backend.BackendServer;
import tl.android.mod.Await;
import tl.android.mod.menu.util.Prefs;

/** The set-top-box remote: a key press reaches the box's remote-control host as that platform's command. */
@RunWith(RobolectricTestRunner.class)
public class RemoteControllerTest {
    private final Context context = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() throws Exception {
        BackendServer.start();
    }

    @After
    public void tearDown() {
        BackendServer.stop();
    }

    private void signIn() {
        Prefs.set(context, "login", "{\"sessionId\":\"S-1\",\"authLoginId\":\"member1\",\"nscreenProvisioningData\":"
                + "{\"subscriberID\":\"sub1\",\"Area\":\"N\",\"equipmentID\":\"eq1\",\"STBEquipmentID\":\"stb1\","
                + "\"STBPlatformID\":\"3\",\"STBModel\":\"n\"}}");
    }

    @Test
    public void keyPressSendsThePlatformCommandToTheBox() {
        signIn();
        RemoteController rc = new RemoteController(context);
        rc.loadAccount();
        rc.sendKey("UP");

        Await.until(() -> !BackendServer.rcCommands().isEmpty());
        String q = URLDecoder.decode(BackendServer.rcCommands().get(0), StandardCharsets.UTF_8);
        assertEquals("token=S-1&stbMd=stb1&platform=3&rmcCmd=1.0@28@action=keydown&key=Up&id=RMT", q);
    }

    @Test
    public void keysAreIgnoredWithoutALogin() throws Exception {
        Prefs.set(context, "login", "");
        RemoteController rc = new RemoteController(context);
        rc.loadAccount();
        rc.sendKey("UP");

        Thread.sleep(500);
        assertTrue(BackendServer.rcCommands().isEmpty());
    }
}
