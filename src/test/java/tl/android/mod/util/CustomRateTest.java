package tl.android.mod.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Application;
import android.content.DialogInterface;
import android.provider.Settings;
import android.widget.RatingBar;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import stubs.backend.BackendServer;
import tl.android.mod.Await;
import tl.android.mod.R;
import tl.android.mod.menu.ui.SignedIn;
import tl.android.mod.menu.util.Prefs;
import tl.android.mod.ui.MainActivity;

/** App rating: inside the server's rating window, after three contents played, the main screen asks for stars once. */
@RunWith(RobolectricTestRunner.class)
public class CustomRateTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() throws Exception {
        BackendServer.start();
        SignedIn.signIn(app);
        CustomRate.rateEnabled = "0";
        // A device always has one; the rating names the device by it.
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, "0123456789abcdef");
    }

    @After
    public void tearDown() {
        BackendServer.stop();
    }

    @Test
    public void ratingInsideTheWindowIsRemembered() {
        // What the player leaves behind after three different contents.
        CustomRate.recordContent(app, "c1");
        CustomRate.recordContent(app, "c2");
        CustomRate.recordContent(app, "c3");

        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        Await.until(() -> "1".equals(CustomRate.rateEnabled)); // getRateModAppConfig.php: window open
        String period = Prefs.getString(app, "enableapprateperiodKey");

        main.pause().resume();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        ((RatingBar) shadowOf(dialog).getView()).setRating(4);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(main.get().getMainLooper()).idle();

        assertEquals("1", Prefs.getString(app, "hasrated_" + period));
        assertEquals(app.getString(R.string.rate_success), ShadowToast.getTextOfLatestToast());

        // Rated in this window: while it is open, resuming asks no more.
        assertEquals("1", CustomRate.rateEnabled);
        ShadowAlertDialog.reset();
        main.pause().resume();
        AlertDialog shown = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(shown == null || !(shadowOf(shown).getView() instanceof RatingBar));
    }
}
