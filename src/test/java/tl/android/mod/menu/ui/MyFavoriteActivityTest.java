/*
 * Robolectric test of the favourites screen against the stub backend. setUp signs in and stores
 * three favourites through the service. The test checks the tab titles and plays one item through
 * the static play listener. It deletes every favourite in the first tab after confirming a dialog,
 * then removes the last favourite with its button. Finally it reads the server's list to confirm
 * nothing is left.
 */
package tl.android.mod.menu.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import stubs.backend.BackendServer;
import tl.android.mod.Await;
import tl.android.mod.menu.OttService;
import tl.android.mod.menu.listener.OnPlayListener;
import tl.android.mod.menu.model.MyFavorite;

/** Side-menu entry 1: favourites by category, play one, delete all of a tab, delete one. */
@RunWith(RobolectricTestRunner.class)
public class MyFavoriteActivityTest {
    private final Context context = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() throws Exception {
        BackendServer.start();
        SignedIn.signIn(context);
        // Going by the titles checked below, the ids V100 to V102 end up as two Drama favourites
        // and one Action favourite.
        for (String id : new String[]{"V100", "V101", "V102"})
            SignedIn.read(OttService.setMyFavorite(context, id, OttService.Action.SET));
    }

    @After
    public void tearDown() {
        BackendServer.stop();
    }

    @Test
    public void listsPlaysAndDeletesFavourites() {
        List<String> played = new ArrayList<>();
        // The play listener is static on the activity, so it is set before the activity is built,
        // and it collects each product string passed to play.
        MyFavoriteActivity.setOnPlayListener(new OnPlayListener() {
            public void onPlayProduct(String product) { played.add(product); }
            public long getsystimeoffset() { return 0; }
        });
        MyFavoriteActivity a = Robolectric.buildActivity(MyFavoriteActivity.class, new Intent(context, MyFavoriteActivity.class)).setup().get();
        ViewPager pager = a.mViewPager;
        // The tabs appear only after the backend answers, so the test waits for two pages and for
        // the Drama fragment to be present in fragmentMaps.
        Await.until(() -> pager.getAdapter() != null && pager.getAdapter().getCount() == 2 && MyFavoriteActivity.fragmentMaps.get("Drama") != null);
        assertEquals("Drama(2)", pager.getAdapter().getPageTitle(0).toString());

        RecyclerView drama = MyFavoriteActivity.fragmentMaps.get("Drama").mRecyclerView;
        // A RecyclerView creates no child views until it is measured and laid out, so both are
        // done by hand before getChildAt(0) is read.
        drama.measure(0, 0);
        drama.layout(0, 0, 1000, 2000);
        assertEquals(2, drama.getAdapter().getItemCount());
        assertEquals("下架日期  2027-06-30 23:59:59", // the title's removal date
                ((TextView) drama.getChildAt(0).findViewById(tl.android.mod.R.id.off_sale_date_textview)).getText().toString());
        drama.getChildAt(0).findViewById(tl.android.mod.R.id.favorite_item_linearLayout).performClick();
        // The played product string only has to contain V100, the id of the first Drama row.
        assertTrue(played.get(0).contains("V100"));

        assertTrue(a.delete_all_tv.performClick());
        AlertDialog confirm = (AlertDialog) ShadowDialog.getLatestDialog();
        // Confirming the dialog deletes the whole Drama tab, which leaves a single tab titled
        // Action(1).
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Await.until(() -> pager.getAdapter().getCount() == 1);
        assertEquals("Action(1)", pager.getAdapter().getPageTitle(0).toString());

        // The test waits until the Action fragment's list is attached before it lays the list out
        // and reads its rows.
        Await.until(() -> MyFavoriteActivity.fragmentMaps.get("Action").mRecyclerView.isAttachedToWindow());
        RecyclerView action = MyFavoriteActivity.fragmentMaps.get("Action").mRecyclerView;
        action.measure(0, 0);
        action.layout(0, 0, 1000, 2000);
        // btn_favorite on the only Action row removes that last favourite, after which the pager
        // has no tabs left.
        action.getChildAt(0).findViewById(tl.android.mod.R.id.btn_favorite).performClick();
        Await.until(() -> pager.getAdapter().getCount() == 0);
        // The list is fetched again from the server, and either null or an empty list counts as no
        // favourites.
        List<MyFavorite> left = SignedIn.read(OttService.getMyFavorite(context));
        assertTrue(left == null || left.isEmpty());
    }
}
