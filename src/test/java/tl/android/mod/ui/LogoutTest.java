/*
 * Tests two ways of signing out. In the first, deleteNscreenData is called directly: the backend
 * answers returnCode 1 for the signed-in subscriber and -1 once the stored login names sub9. The
 * test then signs in again, confirms the switch-account dialog and waits until the login is
 * cleared. In the second, the edit dialog's WebView loads the bound-devices page, an unBind alert
 * is fed to its chrome client, and the login is gone and the dialog closed.
 */
package tl.android.mod.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import androidx.appcompat.app.AlertDialog;
import android.app.Application;
import android.content.DialogInterface;
import android.widget.TextView;

import java.util.concurrent.atomic.AtomicBoolean;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stubs.backend.BackendServer;
import tl.android.mod.Await;
import tl.android.mod.OttService;
import tl.android.mod.R;
import tl.android.mod.menu.ui.SignedIn;
import tl.android.mod.menu.util.Prefs;
import tl.android.mod.util.AccountManager;

/** Signing out from the main screen: the switch-account confirmation, and the bound-devices page's unbind. */
@RunWith(RobolectricTestRunner.class)
public class LogoutTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() throws Exception {
        BackendServer.start();
        SignedIn.signIn(app);
        SignedIn.signIn(app);
    }

    @After
    public void tearDown() {
        BackendServer.stop();
    }

    @Test
    public void switchAccountConfirmedSignsOut() {
        // what logging out sends: done for the household's own equipment, refused for an unknown subscriber
        assertTrue(SignedIn.read(OttService.deleteNscreenData(app)).toString().contains("\"returnCode\":\"1\""));
        // Rewrites the stored login's JSON text so the next call names subscriber sub9 instead of
        // sub1.
        Prefs.set(app, "login", Prefs.getString(app, "login").replace("sub1", "sub9"));
        assertTrue(SignedIn.read(OttService.deleteNscreenData(app)).toString().contains("\"returnCode\":\"-1\""));
        // Signs in again so the screen starts from the login with sub1 rather than the altered
        // one.
        SignedIn.signIn(app);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertTrue(AccountManager.isLoggedIn(app));

        main.findViewById(R.id.btn_switch_account).performClick();
        // The dialog exists only after the click, so the wait checks for null first.
        Await.until(() -> main.messageDialog != null && main.messageDialog.isDialogShowing());
        AlertDialog confirm = (AlertDialog) main.messageDialog.getDialog();
        String message = ((TextView) confirm.findViewById(android.R.id.message)).getText().toString();
        assertEquals("Log out of stb1?", message);
        // Confirming runs the sign-out; the login is cleared asynchronously, hence the wait below.
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();

        // deleteNscreenData.php is sent; whatever it answers, the login is forgotten afterwards.
        Await.until(() -> !AccountManager.isLoggedIn(app));
        // After signing out, the main screen is not left in guest mode.
        assertFalse(main.guestMode);
    }

    @Test
    public void unbindOnTheBoundDevicesPageSignsOut() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();

        main.findViewById(R.id.btn_edit).performClick();
        // The edit dialog and its window are created after the click, so each link is checked for
        // null.
        Await.until(() -> main.loginEditDialog != null && main.loginEditDialog.getDialog() != null
                && main.loginEditDialog.getDialog().isShowing());
        LoginEditDialogFragment edit = main.loginEditDialog;
        String page = shadowOf(edit.webView).getLastLoadedUrl();
        // The page URL carries the subscriber and equipment ids of the signed-in login.
        assertTrue(page, page.contains("/modweb/app/bindedDevice.do?subscriberID=sub1&equipmentID=eq1"));

        // Delivers the page's unBind alert as the WebView engine would, with a JsResult built by
        // LoginDialogFragmentTest.
        edit.webView.getWebChromeClient().onJsAlert(edit.webView, page, "modapp://unBind/", LoginDialogFragmentTest.jsResult());
        // Runs the work the alert posted to the main looper before the assertions read the state.
        shadowOf(main.getMainLooper()).idle();

        assertFalse(AccountManager.isLoggedIn(app));
        assertFalse(edit.getDialog() != null && edit.getDialog().isShowing());
    }
}
