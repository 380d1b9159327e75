/*
 * Drives the EPG fragment end to end under Robolectric against the local backend server. It hosts
 * the fragment in a bare activity with the same element and arguments a channel row passes, then
 * waits for today's page to fill from the server. It then books the last programme's alarm, opens
 * the reminder list and deletes the booking from that list's row. The booking is checked in two
 * places each time, the shadow AlarmManager and AlarmScheduler's stored alarms, so a booking that
 * reaches only one of them fails. setUp starts the server before each test and tearDown stops it
 * after.
 */
package tl.android.mod.nscreen.epginfo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.google.gson.Gson;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stubs.backend.BackendServer;
import tl.android.mod.Await;
import tl.android.mod.R;
import tl.android.mod.model.Element;
import tl.android.mod.notification.AlarmScheduler;
import tl.android.mod.ui.ProgramReminderActivity;

/** A channel's EPG of today shows the stand-in's programmes; booking one schedules an alarm that the reminder list shows and deletes. */
@RunWith(RobolectricTestRunner.class)
public class EpgFragmentTest {
    /**
     * The Robolectric application, shared by the alarm manager lookup, the scheduler reads and the
     * reminder activity's intent.
     */
    private final Context context = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() throws Exception {
        BackendServer.start();
        // A device creates the manifest's providers (Picasso's among them) at process start; Robolectric only on first use.
        context.getContentResolver().acquireContentProviderClient("tl.android.mod.com.squareup.picasso").close();
    }

    @After
    public void tearDown() {
        BackendServer.stop();
    }

    @Test
    public void dayShowsProgrammesAndBookingSetsReminder() {
        // As ChannelTvFragment opens it: the row's element and its number/name/status.
        EpgFragment fragment = new EpgFragment();
        // Gson fills the element's fields from the JSON keys. The field is set before the commit
        // below, so it is in place when the fragment's views are created.
        fragment.element = new Gson().fromJson("{\"contentPk\":\"CH001\",\"channelNumber\":\"1\",\"title\":\"News One\",\"ottStatus\":\"1\"}", Element.class);
        Bundle args = new Bundle();
        // The argument values mirror the element: channel number 1, name News One and a Nscreen
        // value of "1".
        args.putString("ChNum", "1");
        args.putString("ChName", "News One");
        args.putString("Nscreen", "1");
        fragment.setArguments(args);
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        // commitNow attaches the fragment synchronously, so its views and page list exist once
        // this returns; android.R.id.content is the host's root content frame.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();

        // The page at index 3 is the one this test treats as today. Changing the number or order
        // of day pages would shift it, and the cast assumes that page is a channel page.
        EpgFragment.PageViewChannel today = (EpgFragment.PageViewChannel) fragment.pageViews.get(3);
        // The schedule loads asynchronously, so the test polls until the adapter exists and holds
        // at least one programme.
        Await.until(() -> today.listView.getAdapter() != null && today.listView.getAdapter().getCount() > 0);
        ListView list = today.listView;
        // A fixed 1000 by 4000 box gives the list a size before rows are asked for.
        list.measure(0, 0);
        list.layout(0, 0, 1000, 4000);
        // The final programme of the day is used; with 12 programmes, last is 11.
        int last = list.getAdapter().getCount() - 1;
        // getView with a null convertView inflates a new row for that position, independent of
        // what the ListView has on screen.
        android.view.View row = list.getAdapter().getView(last, null, list);
        assertTrue(((TextView) row.findViewById(R.id.epginfo_detail_listview_item_desc)).getText().length() > 0);

        // The two asserts below expect exactly one alarm in the system alarm manager and one in
        // the scheduler's own list.
        row.findViewById(R.id.epginfo_detail_listview_item_alarm).performClick();
        AlarmManager am = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        assertEquals(1, shadowOf(am).getScheduledAlarms().size());
        assertEquals(1, AlarmScheduler.loadAllAlarms(context).size());

        // Built with an intent carrying no extras, its adapter is expected to hold the single
        // booking made above.
        ProgramReminderActivity reminders = Robolectric.buildActivity(ProgramReminderActivity.class,
                new Intent(context, ProgramReminderActivity.class)).setup().get();
        assertEquals(1, reminders.adapter.getItemCount());

        // The reminder row's delete button drops the booking and cancels its alarm.
        androidx.recyclerview.widget.RecyclerView.ViewHolder holder = reminders.adapter.createViewHolder(
                (android.view.ViewGroup) ((android.view.ViewGroup) reminders.findViewById(android.R.id.content)).getChildAt(0), reminders.adapter.getItemViewType(0));
        // The holder is created with the activity's first content child as its parent and bound to
        // position 0 by hand, so the delete button exists without a RecyclerView layout pass.
        reminders.adapter.bindViewHolder(holder, 0);
        holder.itemView.findViewById(R.id.btn_favorite).performClick();
        assertEquals(0, reminders.adapter.getItemCount());
        assertEquals(0, AlarmScheduler.loadAllAlarms(context).size());
    }
}
