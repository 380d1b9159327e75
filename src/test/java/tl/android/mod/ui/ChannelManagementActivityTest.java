/*
 * Checks the channel management screen against the local backend after seeding the server with one
 * hidden and two favourite channels through OttService. setUp waits for the hidden list to hold
 * its single row, so each test starts on loaded data. Rows are built by hand from the adapters to
 * reach their buttons. One test removes a favourite from the favourite tab; the other answers the
 * password dialog with a refused and then an accepted code. Each test reads the server's lists
 * back with count, so the screen and the stored state must agree.
 */
package tl.android.mod.ui;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.app.Dialog;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;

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
import tl.android.mod.OttService;
import tl.android.mod.R;
import tl.android.mod.menu.ui.SignedIn;
import tl.android.mod.model.MyFavorite;

/** Channel management lists the hidden and favourite channels; a favourite goes on tap, hidden ones only behind the password. */
@RunWith(RobolectricTestRunner.class)
public class ChannelManagementActivityTest {
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Built anew in setUp for each test.
     */
    private ChannelManagementActivity activity;

    @Before
    public void setUp() throws Exception {
        BackendServer.start();
        SignedIn.signIn(app);
        // As the live tab's channel menu leaves them: channel 2 hidden, channels 1 and 7 favourites.
        OttService.setBlockChannel(app, "set", "2");
        // Two "set" calls leave both 1 and 7 as favourites, as the later count of 2 shows.
        OttService.setFavoriteChannel(app, "set", "1");
        OttService.setFavoriteChannel(app, "set", "7");
        activity = Robolectric.buildActivity(ChannelManagementActivity.class).setup().get();
        // The hidden list loads asynchronously; one row means channel 2 has arrived.
        Await.until(() -> activity.hiddenAdapter != null && activity.hiddenAdapter.getItemCount() == 1);
    }

    @After
    public void tearDown() {
        BackendServer.stop();
    }

    /**
     * Creates a holder parented to the screen's RecyclerView and binds it to the position, giving
     * a row view with its listeners without a layout pass. Each call builds a new view, so a view
     * from one call does not show later data changes.
     */
    private View row(ItemAdapter adapter, int position) {
        RecyclerView list = activity.mRecyclerView;
        RecyclerView.ViewHolder holder = adapter.createViewHolder(list, adapter.getItemViewType(position));
        adapter.bindViewHolder(holder, position);
        return holder.itemView;
    }

    /**
     * Blocks on the Flowable through SignedIn.read and returns the size of the first MyFavorite's
     * product list; get(0) throws if no MyFavorite comes back. The blocked-channel read is cast to
     * the same shape.
     */
    private int count(io.reactivex.Flowable<?> call) {
        @SuppressWarnings("unchecked") List<MyFavorite> got = (List<MyFavorite>) SignedIn.read(call);
        return got.get(0).getFavoriteProducts().size();
    }

    @Test
    public void listsBothAndRemovesAFavourite() {
        View hidden = row(activity.hiddenAdapter, 0);
        // The hidden row shows the channel number padded to three digits, "2" as "002", in
        // time_text.
        assertEquals("002", ((TextView) hidden.findViewById(R.id.time_text)).getText().toString());
        assertEquals("Movie Max", ((TextView) hidden.findViewById(R.id.channel_name_text)).getText().toString());

        TabLayout tabs = activity.mTabLayout;
        // The favourite tab is index 1; its adapter may be null until then, hence the wait.
        tabs.getTabAt(1).select();
        Await.until(() -> activity.favoriteAdapter != null && activity.favoriteAdapter.getItemCount() == 2);
        assertEquals("News One", ((TextView) row(activity.favoriteAdapter, 0).findViewById(R.id.channel_name_text)).getText().toString());

        // The first favourite goes at once with no password; channel 7, Kids Planet, stays and
        // moves to position 0.
        row(activity.favoriteAdapter, 0).findViewById(R.id.btn_favorite).performClick();
        Await.until(() -> activity.favoriteAdapter.getItemCount() == 1);
        assertEquals("Kids Planet", ((TextView) row(activity.favoriteAdapter, 0).findViewById(R.id.channel_name_text)).getText().toString());
        // The server's favourite list, read back with an empty argument, must also hold one.
        assertEquals(1, count(OttService.getMyFavoriteChannel(app, "")));
    }

    @Test
    public void refusedPasswordUnhidesNothing() {
        // Delete-all and a single row's unlock both ask for the password first.
        activity.findViewById(R.id.right_tv).performClick();
        // Each typePassword call answers the dialog the click before it opened; with "0000"
        // neither delete-all nor the row's unlock changes anything.
        typePassword("0000");
        row(activity.hiddenAdapter, 0).findViewById(R.id.btn_favorite).performClick();
        typePassword("0000");
        // Both the server's blocked list and the adapter still hold the one channel.
        assertEquals(1, count(OttService.getBlockChannel(app)));
        assertEquals(1, activity.hiddenAdapter.getItemCount());

        // The subscriber's own order password unhides the channel.
        row(activity.hiddenAdapter, 0).findViewById(R.id.btn_favorite).performClick();
        typePassword("2468");
        // Removal after the accepted code is asynchronous, so the test waits for the adapter to
        // empty before reading the server.
        Await.until(() -> activity.hiddenAdapter.getItemCount() == 0);
        assertEquals(0, count(OttService.getBlockChannel(app)));
    }

    /**
     * Fills the latest dialog's code field, presses its confirm button and waits for the dialog to
     * close, so the next step sees the result. The wait expects the dialog to close whether the
     * code is refused or accepted.
     */
    private void typePassword(String password) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.et_code)).setText(password);
        dialog.findViewById(R.id.btn_1).performClick();
        Await.until(() -> !dialog.isShowing());
    }
}
