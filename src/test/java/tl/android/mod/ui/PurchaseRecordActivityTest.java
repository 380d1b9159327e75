/*
 * Drives the side menu's purchase-records entry through its order-password dialog against the stub
 * backend. A wrong code only adds a toast and starts nothing. The catalogue's code starts
 * PurchaseRecordActivity, whose two pages list the stubbed bills. Before each test, setUp starts
 * the stub server and seeds the bills answer for sub1, so every run sees one package order and one
 * single-title bill.
 */
package tl.android.mod.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonParser;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import stubs.backend.BackendServer;
import tl.android.mod.Await;
import tl.android.mod.R;
import tl.android.mod.menu.ui.Rows;
import tl.android.mod.menu.ui.SignedIn;

/** Side-menu "Purchase records": the order password is asked first; a wrong one is refused, the right one opens the records. */
@RunWith(RobolectricTestRunner.class)
public class PurchaseRecordActivityTest {
    /**
     * Must equal the order password the stub catalogue holds for sub1. Any other value takes the
     * refusal path that the first half of the test checks.
     */
    private static final String ORDER_PASSWORD = "2468"; // sub1's in the catalogue
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() throws Exception {
        BackendServer.start();
        // The packageOrderInfo entry feeds the first records page and the TVODBill entry feeds the
        // second. The bill's purchase time carries a clock part, so the date column can be checked
        // for showing only the day.
        BackendServer.bills.put("sub1", JsonParser.parseString("{\"packageOrderInfo\":[{\"orderItemName\":\"Movie Pack\","
                + "\"orderStartDate\":\"2024-01-02\",\"listPrice\":\"199\"}],\"TVODBill\":[{\"name\":\"Night Runner\",\"id\":\"V101\","
                + "\"price\":\"99\",\"purchaseTime\":\"2024-02-03 10:00:00\"}]}").getAsJsonObject());
    }

    @After
    public void tearDown() {
        BackendServer.stop();
    }

    private void enterOrderPassword(MainActivity main, String password) {
        // Row 4 of the drawer list is the purchase-records entry. The click shows the password
        // dialog instead of starting an activity, so the latest dialog is the one to fill in.
        Rows.at(main.findViewById(R.id.nav_list), 4).performClick();
        Dialog ask = ShadowDialog.getLatestDialog();
        ((EditText) ask.findViewById(R.id.et_code)).setText(password);
        ask.findViewById(R.id.btn_1).performClick();
    }

    @Test
    public void wrongPasswordIsRefusedRightOneShowsTheRecords() {
        MainActivity main = SignedIn.mainScreen(app);
        while (shadowOf(app).getNextStartedActivity() != null) ; // what the start itself opened (permission request)
        // The count is taken as a baseline because signing in may already have shown toasts; the
        // wrong code must add exactly one.
        int toasts = ShadowToast.shownToastCount();
        enterOrderPassword(main, "0000");
        assertEquals(toasts + 1, ShadowToast.shownToastCount());
        assertNull(shadowOf(app).getNextStartedActivity());

        enterOrderPassword(main, ORDER_PASSWORD);
        Intent opened = shadowOf(app).getNextStartedActivity();
        assertEquals(PurchaseRecordActivity.class.getName(), opened.getComponent().getClassName());
        // The screen is built from the intent that was actually started, so it gets the same
        // extras the main screen put in.
        PurchaseRecordActivity a = Robolectric.buildActivity(PurchaseRecordActivity.class, opened).setup().get();
        RecyclerView orders = a.pages[0], bills = a.pages[1];
        // The adapters are set only once the bill answer arrives, so the rows are read after this
        // wait.
        Await.until(() -> orders.getAdapter() != null && bills.getAdapter() != null);
        assertEquals(1, orders.getAdapter().getItemCount());
        assertEquals("Movie Pack", ((TextView) Rows.at(orders, 0).findViewById(R.id.purchase_record_name)).getText().toString());
        assertEquals("Night Runner", ((TextView) Rows.at(bills, 0).findViewById(R.id.purchase_record_name)).getText().toString());
        // The bill's purchase time "2024-02-03 10:00:00" is shown cut to its date, "2024-02-03".
        assertEquals("2024-02-03", ((TextView) Rows.at(bills, 0).findViewById(R.id.purchase_record_date)).getText().toString());
    }
}
