package tl.android.mod.ui;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.view.View;

import androidx.fragment.app.Fragment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stubs.backend.BackendServer;
import tl.android.mod.Await;
import tl.android.mod.OttService;
import tl.android.mod.menu.ui.SignedIn;
import tl.android.mod.menu.util.Prefs;
import tl.android.mod.model.FavoriteProduct;
import tl.android.mod.model.MyFavorite;
import tl.android.mod.model.Product;

/** Reordering favourites: the category page's reorder dialog sends the new order, and a later read returns it. */
@RunWith(RobolectricTestRunner.class)
public class ChannelReorderDialogFragmentTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() throws Exception {
        BackendServer.start();
        SignedIn.signIn(app);
        String box = "{\"subscriberID\":\"sub1\",\"Area\":\"N\",\"equipmentID\":\"eq1\",\"STBEquipmentID\":\"stb1\",\"STBPlatformID\":\"pf1\"}";
        Prefs.set(app, "login", "{\"sessionId\":\"S-1\",\"authLoginId\":\"member1\",\"equipData\":" + box + ",\"nscreenProvisioningData\":" + box + "}");
    }

    @After
    public void tearDown() {
        BackendServer.stop();
    }

    private List<String> order(List<MyFavorite> favorites) {
        List<String> ids = new ArrayList<>();
        for (MyFavorite f : favorites) for (FavoriteProduct p : f.getFavoriteProducts()) ids.add(p.getProductId());
        return ids;
    }

    @Test
    @SuppressWarnings("unchecked")
    public void confirmSendsTheMovedOrder() {
        SignedIn.read(OttService.setMyFavoriteVod(app, "V100", "set"));
        SignedIn.read(OttService.setMyFavoriteVod(app, "V101", "set"));
        List<MyFavorite> favorites = (List<MyFavorite>) SignedIn.read(OttService.getMyFavoriteVod(app, "0"));
        assertEquals(Arrays.asList("V100", "V101"), order(favorites));

        moveSecondToTop(favorites, "all");
        Await.until(() -> order((List<MyFavorite>) SignedIn.read(OttService.getMyFavoriteVod(app, "0"))).equals(Arrays.asList("V101", "V100")));
    }

    @Test
    @SuppressWarnings("unchecked")
    public void channelFavouritesReorderToo() {
        OttService.setFavoriteChannel(app, "set", "1");
        OttService.setFavoriteChannel(app, "set", "7");
        List<MyFavorite> favorites = (List<MyFavorite>) SignedIn.read(OttService.getMyFavoriteChannel(app, ""));
        assertEquals(Arrays.asList("L001", "L003"), order(favorites));
        moveSecondToTop(favorites, "channel");
        Await.until(() -> order((List<MyFavorite>) SignedIn.read(OttService.getMyFavoriteChannel(app, ""))).equals(Arrays.asList("L003", "L001")));
    }

    /** The category page's reorder dialog, confirmed after a drag of the second row to the top. */
    private void moveSecondToTop(List<MyFavorite> favorites, String categoryId) {
        CategoryActivity page = Robolectric.buildActivity(CategoryActivity.class, CategoryActivity.buildIntent(app, "M_HOME")).setup().get();
        Category2Fragment category = null;
        for (Fragment f : page.getSupportFragmentManager().getFragments()) if (f instanceof Category2Fragment) category = (Category2Fragment) f;
        category.showReorderDialog(null, categoryId, favorites);
        Category2Fragment host = category;
        Await.until(() -> host.reorderDialog.getDialog() != null && host.reorderDialog.getDialog().isShowing());
        ChannelReorderDialogFragment dialog = host.reorderDialog;
        List<Product> items = dialog.adapter.items;
        items.add(0, items.remove(1));
        dialog.confirmButton.performClick();
    }
}
