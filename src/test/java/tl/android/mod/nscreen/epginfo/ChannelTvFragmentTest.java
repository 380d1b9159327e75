/*
 * Drives the live-TV tab of the main screen. setUp opens the main screen signed in, waits for four
 * tabs, picks the second, and keeps the first channel page once its adapter holds three channels.
 * Rows are made by creating and binding view holders directly, and a row's settings button opens a
 * popup whose buttons favourite, hide or record the channel. Results are checked in the bound
 * rows, in the popup, in the fragment swapped into the content area, and through service reads of
 * the favourite and hidden lists.
 */
package tl.android.mod.nscreen.epginfo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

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
import tl.android.mod.MODAPI.MODAPI;
import tl.android.mod.R;
import tl.android.mod.menu.ui.SignedIn;
import tl.android.mod.menu.util.Prefs;
import tl.android.mod.model.MyFavorite;
import tl.android.mod.ui.ChannelDetailActivity;
import tl.android.mod.ui.MainActivity;
import tl.android.mod.ui.ScheduleEpgFragment;

/** The live tab lists the stand-in's channels; a channel's menu favourites or hides it, and hidden channels stay listed;
 *  a row opens the player, whose favourite button adds and removes the channel. */
@RunWith(RobolectricTestRunner.class)
public class ChannelTvFragmentTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private MainActivity main;
    /**
     * Set in setUp for each test: the first page of the live tab, which lists all channels.
     */
    private ChannelTvFragment.PageViewChannel page;

    @Before
    public void setUp() throws Exception {
        BackendServer.start();
        main = SignedIn.mainScreen(app);
        LinearLayout tabs = SignedIn.tabBar(main);
        // The tab bar fills only once the main menu has loaded, so all four tabs are waited for
        // before the second is clicked.
        Await.until(() -> tabs.getChildCount() == 4);
        tabs.getChildAt(1).performClick(); // "Live TV"
        // The fragment swap follows the click, so the test waits until the content area holds the
        // live fragment.
        Await.until(() -> main.getSupportFragmentManager().findFragmentById(R.id.content) instanceof ChannelTvFragment);
        ChannelTvFragment fragment = (ChannelTvFragment) main.getSupportFragmentManager().findFragmentById(R.id.content);
        Await.until(() -> fragment.pageViews != null && !fragment.pageViews.isEmpty());
        page = (ChannelTvFragment.PageViewChannel) fragment.pageViews.get(0);
        Await.until(() -> page.adapter != null && page.adapter.getItemCount() == 3);
    }

    @After
    public void tearDown() {
        BackendServer.stop();
    }

    /** Each row as the list binds it. */
    private View row(int position) {
        RecyclerView list = page.recyclerView;
        // Creating and binding a holder directly gives a bound row for any position without laying
        // out the list. Each call makes a new view, so every click lands on a freshly bound row.
        RecyclerView.ViewHolder holder = page.adapter.createViewHolder(list, page.adapter.getItemViewType(position));
        page.adapter.bindViewHolder((ChannelTvFragment.PageViewChannel.MyAdapter.ViewHolder) holder, position);
        return holder.itemView;
    }

    private List<String> rows(int textId) {
        List<String> out = new ArrayList<>();
        // Every position is rebound on each call, so the texts reflect the adapter's current data.
        for (int i = 0; i < page.adapter.getItemCount(); i++) out.add(((TextView) row(i).findViewById(textId)).getText().toString());
        return out;
    }

    private View rowMenu(int position, int buttonId) {
        row(position).findViewById(R.id.btnStetting).performClick();
        // The latest popup is the one this row's settings button just opened, and the menu button
        // is looked up inside its content view.
        PopupWindow popup = shadowOf(app).getLatestPopupWindow();
        return popup.getContentView().findViewById(buttonId);
    }

    @Test
    public void listsChannelsAndFavouritesOne() {
        assertEquals(Arrays.asList("News One", "Movie Max", "Kids Planet"), rows(R.id.tvChanName));
        // Channel numbers are shown padded to three digits, so channel 7 appears as "007".
        assertEquals(Arrays.asList("001", "002", "007"), rows(R.id.tvChanNo));
        assertEquals(0.5f, row(1).getAlpha(), 0f); // Movie Max is not free and not bought; the free channels are open
        assertEquals(1f, row(2).getAlpha(), 0f);

        rowMenu(2, R.id.btnSettingFavChan).performClick();
        // Read from the service, so the favourite is checked where it is stored. Channel number 7
        // is Kids Planet, the row clicked above.
        @SuppressWarnings("unchecked") List<MyFavorite> favs = (List<MyFavorite>) SignedIn.read(OttService.getMyFavoriteChannel(main, ""));
        assertEquals(1, favs.get(0).getFavoriteProducts().size());
        assertEquals(7, favs.get(0).getFavoriteProducts().get(0).getProductInfo().channelInfos.get(0).getChannelNumber());
    }

    @Test
    public void rowOpensPlayerWhoseFavouriteButtonFollowsTheStoredList() {
        row(0).performClick();
        ChannelDetailActivity player = Robolectric.buildActivity(ChannelDetailActivity.class, shadowOf(app).getNextStartedActivity()).setup().get();
        ImageView fav = player.findViewById(R.id.btn_myfavorite);
        // The icon comparison below only starts once a drawable has been set.
        Await.until(() -> fav.getDrawable() != null); // the player's own query sets it first
        // Each click toggles the state. The first click gives the white icon with one stored
        // favourite, and the second gives the plain icon with none.
        for (int icon : new int[]{R.mipmap.button_favorite_white, R.mipmap.button_favorite}) {
            fav.performClick();
            // The wait compares the resource id the drawable was created from, so it ends once
            // this click's icon is applied.
            Await.until(() -> shadowOf(fav.getDrawable()).getCreatedFromResId() == icon);
            @SuppressWarnings("unchecked") List<MyFavorite> favs = (List<MyFavorite>) SignedIn.read(OttService.getMyFavoriteChannel(main, ""));
            assertEquals(icon == R.mipmap.button_favorite_white ? 1 : 0, favs.get(0).getFavoriteProducts().size());
        }
    }

    @Test
    public void eachLiveCategoryListsItsChannels() {
        ChannelTvFragment fragment = (ChannelTvFragment) main.getSupportFragmentManager().findFragmentById(R.id.content);
        // Three tabs, so index 2 selects the third one.
        assertEquals(3, fragment.tabLayout.getTabCount()); // All channels, News, Kids
        fragment.tabLayout.getTabAt(2).select();
        ChannelTvFragment.PageViewChannel kids = (ChannelTvFragment.PageViewChannel) fragment.pageViews.get(2);
        // The selected page loads its own channels, so the wait runs until its adapter shows the
        // single kids channel.
        Await.until(() -> kids.adapter != null && kids.adapter.getItemCount() == 1);
        RecyclerView.ViewHolder holder = kids.adapter.createViewHolder(kids.recyclerView, kids.adapter.getItemViewType(0));
        kids.adapter.bindViewHolder((ChannelTvFragment.PageViewChannel.MyAdapter.ViewHolder) holder, 0);
        assertEquals("Kids Planet", ((TextView) holder.itemView.findViewById(R.id.tvChanName)).getText().toString());
    }

    @Test
    public void recordingNeedsABoxThatRecords() {
        // the household's box changed to one without network recording
        Prefs.set(app, "login", Prefs.getString(app, "login").replace("stb1", "stb2"));
        // With the box id switched to stb2, the record button sets an error in
        // MODAPI.userStatusError and the popup stays open.
        rowMenu(0, R.id.btnSettingRec).performClick();
        assertEquals("this set-top box has no network recording", MODAPI.userStatusError);
        assertTrue(shadowOf(app).getLatestPopupWindow().isShowing());

        // Switching back to stb1 lets the same button put the schedule fragment into the content
        // area.
        Prefs.set(app, "login", Prefs.getString(app, "login").replace("stb2", "stb1"));
        rowMenu(0, R.id.btnSettingRec).performClick();
        Await.until(() -> main.getSupportFragmentManager().findFragmentById(R.id.content) instanceof ScheduleEpgFragment);
    }

    @Test
    public void hiddenChannelStaysListedGreyed() {
        // Row 1 is Movie Max, and the hidden list is then read back from the service.
        rowMenu(1, R.id.btnSettingBlockChan).performClick();
        @SuppressWarnings("unchecked") List<MyFavorite> blocked = (List<MyFavorite>) SignedIn.read(OttService.getBlockChannel(main));
        assertEquals(1, blocked.get(0).getFavoriteProducts().size());
        // The hidden mark shows in row 1's programme text only after the list refreshes, so it is
        // waited for. The channel names keep their order, so the channel is still listed.
        Await.until(() -> rows(R.id.tvProgName).get(1).contains("已隱藏"));
        assertEquals(Arrays.asList("News One", "Movie Max", "Kids Planet"), rows(R.id.tvChanName));
        assertTrue(!rows(R.id.tvProgName).get(0).contains("已隱藏"));
    }
}
