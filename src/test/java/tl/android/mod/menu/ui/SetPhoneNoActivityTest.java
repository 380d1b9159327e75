/*
 * Checks the phone-number screen against a signed-in session and a backend run for each test,
 * opening it with the exact intent the settings row started. A ten-character number is submitted
 * and the test waits for an alert dialog carrying the expected message. A number that is too long
 * must produce the format toast. A second screen built from the same intent must come to show the
 * stored number.
 */
package tl.android.mod.menu.ui;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import java.util.ArrayList;
import java.util.List;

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

/** Side-menu entry 6 -> phone number: the number typed into the screen's box is stored and shown again; one over 10 characters is refused. */
@RunWith(RobolectricTestRunner.class)
public class SetPhoneNoActivityTest {
    private final Context context = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() throws Exception {
        BackendServer.start();
        SignedIn.signIn(context);
    }

    @After
    public void tearDown() {
        BackendServer.stop();
    }

    /** The edit boxes on the screen. */
    private static void boxes(View v, List<EditText> out) {
        // Depth-first walk: a view is collected if it is an EditText, and if it is a ViewGroup
        // every child is walked in order, so boxes nested at any depth are found.
        if (v instanceof EditText) out.add((EditText) v);
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) boxes(((ViewGroup) v).getChildAt(i), out);
    }

    private static EditText phoneBox(SetPhoneNoActivity a) {
        List<EditText> out = new ArrayList<>();
        boxes(a.getWindow().getDecorView(), out);
        // Requiring exactly one box pins the layout. A second edit box would make the pick below
        // ambiguous, so the test fails instead.
        assertEquals(1, out.size());
        return out.get(0);
    }

    @Test
    public void storesTheNumberTypedIntoTheBox() {
        // An empty JSON object is passed as the menu data, since only the phone row is needed
        // here.
        OtherSettingActivity settings = Robolectric.buildActivity(OtherSettingActivity.class, OtherSettingActivity.buildIntent(context, "{}")).setup().get();
        settings.findViewById(R.id.setting_my_phone_rl).performClick();
        // The intent started by the row click is reused, so the screen receives whatever the
        // settings screen put on it.
        Intent next = shadowOf(settings).getNextStartedActivity();
        SetPhoneNoActivity a = Robolectric.buildActivity(SetPhoneNoActivity.class, next).setup().get();
        EditText box = phoneBox(a);

        // Ten characters, the length the screen accepts. The twelve-character number further down
        // is the one it must refuse.
        box.setText("0922333444");
        a.findViewById(R.id.submit_button).performClick();
        // The latest alert dialog is re-read on each poll. A missing dialog or a null message
        // simply keeps the wait going.
        Await.until(() -> ShadowAlertDialog.getLatestAlertDialog() != null && shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage() != null
                && "設定成功".equals(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString()));

        // Cleared so that the latest toast after the next click is the one that click caused.
        ShadowToast.reset();
        box.setText("091234567890");     // too long: refused by the screen
        a.findViewById(R.id.submit_button).performClick();
        // Only the message resource is compared, so the test follows any change to the wording.
        assertEquals(a.getString(R.string.alert_contact_phone_format), ShadowToast.getTextOfLatestToast());

        // Opened again, the screen shows the stored number.
        SetPhoneNoActivity again = Robolectric.buildActivity(SetPhoneNoActivity.class, next).setup().get();
        EditText shown = phoneBox(again);
        // Polled because the new screen fills the box from the stored value, which may arrive
        // after setup.
        Await.until(() -> "0922333444".equals(shown.getText().toString()));
    }
}
