/*
 * Drives the redeem screen under Robolectric, with a signed-in login stored and a backend started
 * before each test and stopped after it. One test checks that the history starts empty, submits an
 * empty code and then a real one, and follows the new row into the dialog that lists the granted
 * product. The other test clears the account and checks that the loading dialog is not left
 * showing.
 */
package tl.android.mod.menu.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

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
import org.robolectric.shadows.ShadowToast;

import stubs.backend.BackendServer;
import tl.android.mod.Await;
import tl.android.mod.menu.util.AccountManager;

/** Side-menu entry 5: redeem a promo code and see it in the history; an empty code is not sent. */
@RunWith(RobolectricTestRunner.class)
public class RedeemActivityTest {
    private final Context context = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() throws Exception {
        // Each test gets a freshly started backend, which tearDown stops again.
        BackendServer.start();
        SignedIn.signIn(context);
    }

    @After
    public void tearDown() {
        BackendServer.stop();
    }

    @Test
    public void redeemedCodeShowsInTheHistory() {
        RedeemActivity a = Robolectric.buildActivity(RedeemActivity.class, new Intent(context, RedeemActivity.class)).setup().get();
        RecyclerView history = a.discount_recyclerview;
        // Waiting for an adapter first keeps the count check from meeting a null adapter while the
        // history is still loading.
        Await.until(() -> history.getAdapter() != null);
        assertEquals(0, history.getAdapter().getItemCount());

        // Cleared so that the final toast count covers only the two submits below. A count of 1
        // there means the empty submit added no toast of its own.
        ShadowToast.reset();
        a.submit_button.performClick();     // empty code: refused by the screen, nothing is sent

        a.code_edit_tv.setText("WELCOME2024");
        a.submit_button.performClick();
        Await.until(() -> history.getAdapter().getItemCount() == 1);
        // Rows.at lays the list out so that row 0 has a bound view before its code text is read.
        assertEquals("WELCOME2024", ((TextView) Rows.at(history, 0).findViewById(tl.android.mod.R.id.promo_code_tv)).getText().toString());
        assertEquals(1, ShadowToast.shownToastCount());     // the one answer: the code's

        Rows.at(history, 0).findViewById(tl.android.mod.R.id.detail_tv).performClick(); // the products the code granted
        // The latest dialog is the one the detail click opened, so the product name is read from
        // that dialog.
        TextView granted = ShadowDialog.getLatestDialog().findViewById(tl.android.mod.R.id.product_name_textview);
        assertEquals("*Night Runner", granted.getText().toString());
    }

    @Test
    public void signedOutScreenIsNotLeftLoading() {
        // The account is cleared before the screen is built, so the screen has no login to load a
        // history with.
        AccountManager.reset(context);
        Robolectric.buildActivity(RedeemActivity.class, new Intent(context, RedeemActivity.class)).setup();
        assertFalse(ShadowDialog.getLatestDialog().isShowing());     // no history to load, so no spinner stays
    }
}
