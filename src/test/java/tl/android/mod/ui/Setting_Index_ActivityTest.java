/*
 * Opens Setting_Index_Activity from the signed-in main screen's side menu and checks that
 * confirming "clear pairing" signs the app out and shows a completion message. A second test taps
 * the hint row twice and expects each tap to add one entry to the fragment back stack. Each test
 * starts the stub backend, which the sign-in runs against.
 */
package tl.android.mod.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;


import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import stubs.backend.BackendServer;
import tl.android.mod.Await;
import tl.android.mod.R;
import tl.android.mod.menu.ui.Rows;
import tl.android.mod.menu.ui.SignedIn;
import tl.android.mod.util.AccountManager;

/** Second-screen settings (side-menu "Settings"): clearing the device pairing signs the app out. */
@RunWith(RobolectricTestRunner.class)
public class Setting_Index_ActivityTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() throws Exception {
        BackendServer.start();
    }

    @After
    public void tearDown() {
        BackendServer.stop();
    }

    @Test
    public void clearingThePairingSignsOut() {
        MainActivity main = SignedIn.mainScreen(app);
        // The masked box id is filled in when the main screen starts, so it is checked before the
        // settings screen is opened.
        assertEquals("用戶 MD****5678", main.mNameTextView.getText().toString()); // the box's masking id, checked at start

        // side menu: the row of entry 11
        Rows.at(main.findViewById(R.id.nav_list), 8).performClick();
        // Row 8 of the drawer list must start the settings screen. Its intent is then used to
        // build that screen.
        Intent opened = shadowOf(app).getNextStartedActivity();
        assertEquals(Setting_Index_Activity.class.getName(), opened.getComponent().getClassName());
        Setting_Index_Activity settings = Robolectric.buildActivity(Setting_Index_Activity.class, opened).setup().get();
        assertTrue(AccountManager.isLoggedIn(settings));

        settings.findViewById(R.id.clearmd).performClick();
        AlertDialog confirm = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        confirm.getButton(DialogInterface.BUTTON_NEGATIVE).performClick(); // the "確定" slot
        // Runs the work the confirm button posted, so the sign-out and the next dialog are both
        // done before the checks.
        shadowOf(Looper.getMainLooper()).idle();

        assertFalse(AccountManager.isLoggedIn(settings));
        AlertDialog done = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        // The latest dialog is now the completion notice. Its text is read from the tv_msg view in
        // the dialog's own layout.
        assertEquals("完成清除設備配對資料.", ((TextView) done.findViewById(R.id.tv_msg)).getText().toString());
    }

    /** The hint row takes a second tap. */
    @Test
    public void hintRowTakesASecondTap() {
        SignedIn.mainScreen(app);
        // Built with a plain intent; the session it needs comes from the mainScreen call just
        // above.
        Setting_Index_Activity settings = Robolectric.buildActivity(Setting_Index_Activity.class).setup().get();
        for (int tap = 1; tap <= 2; tap++) {
            settings.findViewById(R.id.miscellaneous_RelativeLayout01).performClick();
            // Copied so the lambda can capture it. Each tap adds one back-stack entry, so after
            // tap n the count must be exactly n.
            int entries = tap;
            Await.until(() -> settings.getSupportFragmentManager().getBackStackEntryCount() == entries);
        }
    }
}
