package tl.android.mod.menu.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import stubs.backend.BackendServer;
import tl.android.mod.Await;
import tl.android.mod.menu.OttService;
import tl.android.mod.menu.model.RedeemInfo;

/** Side-menu entry 5: redeem a promo code; empty and reused codes are refused. */
@RunWith(RobolectricTestRunner.class)
public class RedeemActivityTest {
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

    @Test
    public void redeemsACodeOnce() {
        RedeemActivity a = Robolectric.buildActivity(RedeemActivity.class, new Intent(context, RedeemActivity.class)).setup().get();
        RecyclerView history = a.discount_recyclerview;
        Await.until(() -> history.getAdapter() != null);
        assertEquals(0, history.getAdapter().getItemCount());

        ShadowToast.reset();
        a.submit_button.performClick();     // empty code: refused by the screen, so no refusal comes back
        for (int i = 0; i < 20; i++) Await.until(() -> { try { Thread.sleep(25); } catch (InterruptedException e) { } return true; });
        assertNull(ShadowToast.getTextOfLatestToast());

        a.code_edit_tv.setText("WELCOME2024");
        a.submit_button.performClick();
        Await.until(() -> history.getAdapter().getItemCount() == 1);
        assertEquals("WELCOME2024", ((TextView) Rows.at(history, 0).findViewById(tl.android.mod.R.id.promo_code_tv)).getText().toString());

        ShadowToast.reset();
        a.submit_button.performClick();     // the same code again
        Await.until(() -> ShadowToast.getTextOfLatestToast() != null);
        assertTrue(ShadowToast.getTextOfLatestToast().contains("already used"));
        List<RedeemInfo> later = SignedIn.read(OttService.getCouponRedeemHistory(context, "S-1"));
        assertEquals(1, later.size());
    }
}
