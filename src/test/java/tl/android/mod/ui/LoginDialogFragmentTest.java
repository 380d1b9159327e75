package tl.android.mod.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.webkit.JsResult;

import java.lang.reflect.Proxy;
import java.net.URLEncoder;
import java.util.concurrent.atomic.AtomicReference;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stubs.backend.BackendServer;
import tl.android.mod.Await;
import tl.android.mod.model.Login;
import tl.android.mod.util.AccountManager;

/** Pairing: the main screen's login dialog shows the portal's bind page; the page's bind alert becomes the stored login. */
@RunWith(RobolectricTestRunner.class)
public class LoginDialogFragmentTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() throws Exception {
        BackendServer.start();
        // menu.util.Prefs keeps its store across tests: start from a device that is not paired.
        AccountManager.logout(app);
    }

    @After
    public void tearDown() {
        BackendServer.stop();
    }

    /** What the WebView engine passes to onJsAlert. */
    static JsResult jsResult() throws Exception {
        Class<?> receiver = Class.forName("android.webkit.JsResult$ResultReceiver");
        Object r = Proxy.newProxyInstance(receiver.getClassLoader(), new Class<?>[] {receiver}, (p, m, a) -> null);
        return (JsResult) JsResult.class.getConstructor(receiver).newInstance(r);
    }

    @Test
    public void bindAlertOfThePairedPageSignsIn() throws Exception {
        // A device creates the manifest's providers at process start; Robolectric only on first use.
        app.getContentResolver().acquireContentProviderClient("tl.android.mod.com.squareup.picasso").close();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertFalse(AccountManager.isLoggedIn(app));

        AtomicReference<Object> result = new AtomicReference<>();
        main.showLoginFragment(result::set);
        Await.until(() -> main.loginDialog.isDialogShowing());
        LoginDialogFragment dialog = main.loginDialog;
        String page = shadowOf(dialog.webView).getLastLoadedUrl();
        assertTrue(page, page.startsWith("https://portal.example/modweb/app/bind.do?deviceUniqueId="));

        // The paired page's alert: the login the portal issued, URL-encoded after modapp://bind/.
        String login = "{\"sessionId\":\"S-9\",\"serialNo\":\"SN-9\",\"authLoginId\":\"member9\",\"authLoginType\":\"1\","
                + "\"nscreenProvisioningData\":{\"subscriberID\":\"sub9\",\"Area\":\"N\",\"equipmentID\":\"eq9\",\"STBPlatformID\":\"pf9\"}}";
        dialog.webView.getWebChromeClient().onJsAlert(dialog.webView, page, "modapp://bind/" + URLEncoder.encode(login, "UTF-8"), jsResult());
        shadowOf(main.getMainLooper()).idle();

        assertTrue(AccountManager.isLoggedIn(app));
        assertEquals("member9", AccountManager.getAccountId(app));
        assertEquals("S-9", AccountManager.getSessionId(app));
        assertEquals("member9", ((Login) result.get()).getAuthLoginId());
        assertFalse(dialog.isDialogShowing());
    }
}
