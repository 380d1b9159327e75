/*
 * Robolectric tests of the login records screen, run against a stub backend that is started before
 * each test and stopped after it. One test signs in, waits for the start's app check and opens
 * login records from the other-settings screen. It then checks the account name and the single
 * device row. The other test clears the account and checks that no loading dialog is left showing.
 */
package tl.android.mod.menu.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import stubs.backend.BackendServer;
import tl.android.mod.App;
import tl.android.mod.Await;
import tl.android.mod.R;
import tl.android.mod.menu.util.AccountManager;

/** Side-menu entry 6 -> login records: the account and the login the program's start made. */
@RunWith(RobolectricTestRunner.class)
public class LoginRecordActivityTest {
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
    public void showsTheLoginOfTheStart() {
        // Clearing versionInfo first means the wait below can only end on this run's answer, not
        // on a value left over from an earlier test.
        App.versionInfo = null;
        SignedIn.mainScreen(context);
        Await.until(() -> App.versionInfo != null);     // the start's app check (MainActivity.checkAppStatus) has answered

        OtherSettingActivity settings = Robolectric.buildActivity(OtherSettingActivity.class, OtherSettingActivity.buildIntent(context, "{}")).setup().get();
        settings.findViewById(R.id.login_record_rl).performClick();
        // The tap only records the started intent, so the login records activity is built by hand
        // from that intent.
        Intent next = shadowOf(settings).getNextStartedActivity();
        LoginRecordActivity a = Robolectric.buildActivity(LoginRecordActivity.class, next).setup().get();
        assertEquals("member1", a.login_acc_tv.getText().toString());
        RecyclerView list = a.login_info_recyclerView;
        // The records list is filled after the backend answers, so the test waits for exactly one
        // row before reading its device_tv.
        Await.until(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 1);
        assertEquals("Android", ((TextView) Rows.at(list, 0).findViewById(R.id.device_tv)).getText().toString());
    }

    @Test
    public void signedOutScreenIsNotLeftLoading() {
        AccountManager.reset(context);
        Robolectric.buildActivity(LoginRecordActivity.class, new Intent(context, LoginRecordActivity.class)).setup();
        assertFalse(ShadowDialog.getLatestDialog().isShowing());     // no session, so no request and no spinner
    }
}
