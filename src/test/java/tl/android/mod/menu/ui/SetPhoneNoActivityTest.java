package tl.android.mod.menu.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import stubs.backend.BackendServer;
import tl.android.mod.Await;
import tl.android.mod.R;
import tl.android.mod.menu.OttService;

/** Side-menu entry 6 -> phone number: shows the profile's number, stores a valid one, refuses invalid ones. */
@RunWith(RobolectricTestRunner.class)
public class SetPhoneNoActivityTest {
    private final Context context = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() throws Exception {
        BackendServer.start();
        SignedIn.signIn(context);
        SignedIn.read(OttService.setMyPhoneNumber(context, "S-1", "0911111111"));
    }

    @After
    public void tearDown() {
        BackendServer.stop();
    }

    private static String storedPhone(Context context) {
        return SignedIn.read(OttService.getMyProfile(context, "S-1")).get(0).getPhoneNumber();
    }

    @Test
    public void setsAValidNumberOnly() {
        OtherSettingActivity settings = Robolectric.buildActivity(OtherSettingActivity.class, OtherSettingActivity.buildIntent(context, "{}")).setup().get();
        settings.findViewById(R.id.setting_my_phone_rl).performClick();
        Intent next = shadowOf(settings).getNextStartedActivity();
        SetPhoneNoActivity a = Robolectric.buildActivity(SetPhoneNoActivity.class, next).setup().get();
        Await.until(() -> "0911111111".equals(a.phone_no_edittext.getText().toString()));

        a.phone_no_edittext.setText("0922333444");
        a.submit_button.performClick();
        Await.until(() -> ShadowAlertDialog.getLatestAlertDialog() != null && shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage() != null
                && "設定成功".equals(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString()));
        assertEquals("0922333444", storedPhone(context));

        ShadowToast.reset();
        a.phone_no_edittext.setText("091234567890");     // too long: refused by the screen
        a.submit_button.performClick();
        assertEquals(a.getString(R.string.alert_contact_phone_format), ShadowToast.getTextOfLatestToast());

        ShadowToast.reset();
        a.phone_no_edittext.setText("12345");            // short but malformed: refused by the backend
        a.submit_button.performClick();
        Await.until(() -> ShadowToast.getTextOfLatestToast() != null);
        assertTrue(ShadowToast.getTextOfLatestToast().contains("invalid phone number"));
        assertEquals("0922333444", storedPhone(context));
    }
}
