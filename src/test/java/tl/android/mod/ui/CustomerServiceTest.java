/*
 * Follows the customer-service path from the main screen. The tenth side-menu row opens a bottom
 * sheet with one entry, and that entry's click must start a view intent for the link the server's
 * status answer carries. Started activities are drained up to the first view intent, since others
 * may have been started before it.
 */
package tl.android.mod.ui;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;


import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stubs.backend.BackendServer;
import tl.android.mod.Await;
import tl.android.mod.R;
import tl.android.mod.menu.ui.Rows;
import tl.android.mod.menu.ui.SignedIn;

/** The side menu's customer-service entry: the link comes from the status answer. */
@RunWith(RobolectricTestRunner.class)
public class CustomerServiceTest {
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
    public void customerServiceOpensTheUrlFromTheStatusAnswer() {
        MainActivity main = SignedIn.mainScreen(app);

        // side menu: the row of entry 10
        Rows.at(main.findViewById(R.id.nav_list), 9).performClick();
        // The sheet is added under a tag asynchronously, so the test waits for the tag before
        // reading it.
        Await.until(() -> main.getSupportFragmentManager().findFragmentByTag("BottomSheetDialog") != null);

        BottomSheetFragment sheet = (BottomSheetFragment) main.getSupportFragmentManager().findFragmentByTag("BottomSheetDialog");
        assertEquals(1, sheet.recyclerView.getAdapter().getItemCount());
        // Rows.at reaches the sheet's only row, position 0.
        View item = Rows.at(sheet.recyclerView, 0);
        assertEquals("線上客服", ((TextView) item.findViewById(R.id.name)).getText().toString());
        item.performClick();

        Intent opened;
        // getNextStartedActivity pops started intents in order; the loop skips any that are not
        // ACTION_VIEW and stops at null when none is left.
        do {
            opened = shadowOf(app).getNextStartedActivity();
        } while (opened != null && !Intent.ACTION_VIEW.equals(opened.getAction()));
        // The data string must equal the link exactly as served.
        assertEquals("https://portal.example/service", opened.getDataString());
    }
}
