/*
 * Exercises the live player activity against the local backend with a signed-in session: opened on
 * a channel element, opened on a bare content id, and closed. Most tests press the channel button
 * and wait until the panel's ListView holds three channels from the server. They then check a
 * row's texts, the panel's selection flags or the swipe list after channels are blocked. The last
 * test runs the full lifecycle to destroy and checks the content observers left on system
 * settings.
 */
package tl.android.mod.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Bundle;
import android.provider.Settings;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.norvato.GestureSelectCH;
import com.norvato.SelectCHPanel;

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
import tl.android.mod.R;
import tl.android.mod.menu.ui.SignedIn;
import tl.android.mod.model.Element;

/** The live player opened on a channel shows its name, and its channel panel lists the channels with today's programme now on. */
@RunWith(RobolectricTestRunner.class)
public class ChannelDetailActivityTest {
    /**
     * Shared by the intents, the block-channel call and the content-resolver check.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() throws Exception {
        BackendServer.start();
        // Sign-in follows the server start, so each test opens the player as a signed-in user.
        SignedIn.signIn(app);
    }

    @After
    public void tearDown() {
        BackendServer.stop();
    }

    @Test
    public void showsChannelAndPanelWithProgrammeNow() {
        // As a live-tab row hands it over.
        Element element = new Gson().fromJson("{\"productId\":\"L001\",\"contentPk\":\"CH001\",\"channelNumber\":\"1\",\"title\":\"News One\",\"ottStatus\":\"1\"}", Element.class);
        // createIntent packs the element into the launch intent; setup drives the activity through
        // create, start and resume.
        ChannelDetailActivity activity = Robolectric.buildActivity(ChannelDetailActivity.class,
                ChannelDetailActivity.createIntent(app, element)).setup().get();
        assertEquals("News One", activity.mProgramTitleTextView.getText().toString());

        // The channel button opens the selection panel; its list fills from the server, hence the
        // wait for three rows.
        activity.findViewById(R.id.btn_fs_channel).performClick();
        ListView list = activity.findViewById(R.id.program_listview);
        Await.until(() -> list.getAdapter() != null && list.getAdapter().getCount() == 3);
        View row = list.getAdapter().getView(0, null, list);
        // The title joins the channel number, padded to three digits ("1" becomes "001"), and the
        // name.
        assertEquals("001 News One", ((TextView) row.findViewById(R.id.program_title_item)).getText().toString());
        assertTrue(((TextView) row.findViewById(R.id.program_name_item)).getText().length() > 0);
        // The time text must start with two-digit hours and minutes followed by a dash, such as
        // "06:00-07:00"; the regex accepts anything after the dash.
        assertTrue(((TextView) row.findViewById(R.id.program_time_item)).getText().toString().matches("\\d\\d:\\d\\d-.+"));
    }

    /** Opened on the last channel, a click on the first row of the panel moves the one selected row there. */
    @Test
    public void panelClickMovesTheSelectionFromTheOpenChannel() {
        // Channel number 7 is the third and last of the three channels listed, so the open channel
        // starts selected at the panel's end.
        Element element = new Gson().fromJson("{\"productId\":\"L003\",\"contentPk\":\"CH003\",\"channelNumber\":\"7\",\"title\":\"Kids Planet\",\"ottStatus\":\"1\"}", Element.class);
        ChannelDetailActivity activity = Robolectric.buildActivity(ChannelDetailActivity.class,
                ChannelDetailActivity.createIntent(app, element)).setup().get();
        activity.findViewById(R.id.btn_fs_channel).performClick();
        ListView list = activity.findViewById(R.id.program_listview);
        Await.until(() -> list.getAdapter() != null && list.getAdapter().getCount() == 3);

        // performItemClick with a null view and id 0 fires the list's item click listener for
        // position 0 directly, without touching a row.
        list.performItemClick(null, 0, 0);
        // Counting the selected flags across all items proves the click moved the selection rather
        // than adding a second one: exactly 1 must remain.
        int selected = 0;
        for (Object item : activity.selectPanel2.programItems) {
            selected += ((SelectCHPanel.ProgramItem) item).selected ? 1 : 0;
        }
        assertEquals(1, selected);
        assertTrue(((SelectCHPanel.ProgramItem) activity.selectPanel2.programItems.get(0)).selected);
    }

    /** On the last channel, two channels (it among them) are blocked and the swipe list reloads with one: swiping back
     *  goes to the channel still listed. */
    @Test
    public void swipeBackAfterListShrankGoesToListedChannel() {
        Element element = new Gson().fromJson("{\"productId\":\"L003\",\"contentPk\":\"CH003\",\"channelNumber\":\"7\",\"title\":\"Kids Planet\",\"ottStatus\":\"1\"}", Element.class);
        ChannelDetailActivity activity = Robolectric.buildActivity(ChannelDetailActivity.class,
                ChannelDetailActivity.createIntent(app, element)).setup().get();
        // gestureSelector holds the swipe list, which fills asynchronously; selectedIndex 2
        // confirms it starts on the third of three channels.
        GestureSelectCH swipe = activity.gestureSelector;
        Await.until(() -> swipe.programItems.size() == 3 && swipe.selectedIndex == 2);
        // Blocking channel numbers 2 and 7 on the server leaves channel 1 as the only unblocked
        // one.
        assertTrue(OttService.setBlockChannel(app, "add", "2,7"));
        // onProgramEvent with code 258 is what triggers the reload here; the wait below expects
        // one channel left.
        activity.onProgramEvent(258, 0, null);
        Await.until(() -> swipe.programItems.size() == 1);
        // onCommand with the same code is the swipe back. The old index 2 lies beyond a one-item
        // list, so the activity must land on CH001, the only channel still listed.
        activity.onCommand(258);
        assertEquals("CH001", activity.element.getContentPk());
    }

    /** Opened from a channel notification (a content id, no element), the channel button opens the panel too. */
    @Test
    public void channelButtonOpensThePanelWithoutAnElement() {
        // Only a content id goes in the bundle extra; no element is passed.
        Bundle extras = new Bundle();
        extras.putString("content_id", "CH001");
        ChannelDetailActivity activity = Robolectric.buildActivity(ChannelDetailActivity.class,
                new Intent(app, ChannelDetailActivity.class).putExtra("bundle", extras)).setup().get();
        // epgCategory is filled in asynchronously from the content id, so the button is pressed
        // only after it is non-null.
        Await.until(() -> activity.epgCategory != null);

        activity.findViewById(R.id.btn_fs_channel).performClick();
        ListView list = activity.findViewById(R.id.program_listview);
        Await.until(() -> list.getAdapter() != null && list.getAdapter().getCount() == 3);
    }

    /** Closing the live player leaves no volume observer of its pre-roll behind. */
    @Test
    public void closingThePlayerUnregistersThePreRollVolumeObserver() {
        Element element = new Gson().fromJson("{\"productId\":\"L001\",\"contentPk\":\"CH001\",\"channelNumber\":\"1\",\"title\":\"News One\",\"ottStatus\":\"1\"}", Element.class);
        // pause, stop and destroy run the activity to its end.
        Robolectric.buildActivity(ChannelDetailActivity.class, ChannelDetailActivity.createIntent(app, element))
                .setup().pause().stop().destroy();
        // The shadow content resolver lists observers still registered on the system settings URI.
        assertEquals(0, shadowOf(app.getContentResolver()).getContentObservers(Settings.System.CONTENT_URI).size());
    }
}
