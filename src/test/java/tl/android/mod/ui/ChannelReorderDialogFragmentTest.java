/*
 * Verifies the favourite reorder round trip. Favourites are seeded through OttService, and the
 * home screen's "My channels" more button opens the reorder dialog. The test then moves an item in
 * the dialog's adapter list directly, and the confirm button must send that order so a later
 * server read returns it. favourites() is the test's only view of server state.
 */
package tl.android.mod.ui;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stubs.backend.BackendServer;
import tl.android.mod.Await;
import tl.android.mod.OttService;
import tl.android.mod.R;
import tl.android.mod.menu.ui.SignedIn;
import tl.android.mod.model.FavoriteProduct;
import tl.android.mod.model.MyFavorite;
import tl.android.mod.model.Product;

/** Reordering favourite channels: the home row's reorder dialog lists them and sends the new order, which a later read returns. */
@RunWith(RobolectricTestRunner.class)
public class ChannelReorderDialogFragmentTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() throws Exception {
        BackendServer.start();
    }

    @After
    public void tearDown() {
        BackendServer.stop();
    }

    @SuppressWarnings("unchecked")
    private List<String> favourites() {
        List<String> ids = new ArrayList<>();
        for (MyFavorite f : (List<MyFavorite>) SignedIn.read(OttService.getMyFavoriteChannel(app, "")))
            for (FavoriteProduct p : f.getFavoriteProducts()) ids.add(p.getProductId());
        return ids;
    }

    @Test
    public void confirmSendsTheMovedOrder() {
        MainActivity main = SignedIn.mainScreen(app);
        // as the live tab's channel menu leaves them: channels 1 and 7 favourites
        OttService.setFavoriteChannel(app, "set", "1");
        OttService.setFavoriteChannel(app, "set", "7");
        // Products L001 and L003 belong to channels 1 and 7, in the order they were set.
        assertEquals(Arrays.asList("L001", "L003"), favourites());

        // Home must show its five rows before the "My channels" more button can be found; on this
        // row the button opens the reorder dialog.
        CategoryActivityTest.moreOf(CategoryActivityTest.rows(main.findViewById(R.id.content), 5), "My channels").performClick();
        Category2Fragment home = (Category2Fragment) main.getSupportFragmentManager().findFragmentById(R.id.content);
        // The dialog appears asynchronously; the wait covers the field, its Dialog and its being
        // shown.
        Await.until(() -> home.reorderDialog != null && home.reorderDialog.getDialog() != null && home.reorderDialog.getDialog().isShowing());
        ChannelReorderDialogFragment dialog = home.reorderDialog;

        // The drag's end result: the second row moved to the top.
        List<Product> items = dialog.adapter.items;
        assertEquals("Kids Planet", items.get(1).getProductName());
        // remove(1) returns Kids Planet and add(0, ...) puts it first, giving the list a drag
        // would leave.
        items.add(0, items.remove(1));
        dialog.confirmButton.performClick();

        // The send is asynchronous, so the wait polls the server until L003 precedes L001.
        Await.until(() -> favourites().equals(Arrays.asList("L003", "L001")));
    }
}
