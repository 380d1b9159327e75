package tl.android.mod.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.TabHost;
import android.widget.TextView;


import com.google.android.material.tabs.TabLayout;

import java.time.Duration;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowViewGroup;

import stubs.backend.BackendServer;
import tl.android.mod.Await;
import tl.android.mod.MODAPI.MODAPI;
import tl.android.mod.MODAPI.ScheduleRecordFragment;
import tl.android.mod.R;
import tl.android.mod.menu.ui.Rows;
import tl.android.mod.menu.ui.SignedIn;

/**
 * Network recording: side-menu "Scheduled recording" opens the recorder screen; a programme booked
 * from a channel's schedule shows in the booking list and on the recorder, and cancelling it there
 * removes it from both.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {ScheduleRecordingActivityTest.FrameworkTabHost.class, ScheduleRecordingActivityTest.FrameworkTabSpec.class})
public class ScheduleRecordingActivityTest {
    /**
     * Robolectric's stock TabHost shadow finds the tab row only through the activity, while the
     * screen builds its tabs before its view is attached (as it may on a device): this shadow
     * and the next implement nothing, so the framework's own TabHost runs.
     */
    @Implements(TabHost.class)
    public static class FrameworkTabHost extends ShadowViewGroup {
    }

    @Implements(TabHost.TabSpec.class)
    public static class FrameworkTabSpec {
    }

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
    public void bookAProgrammeFromTheScheduleThenCancelItFromTheList() {
        MainActivity main = SignedIn.mainScreen(app);

        // side menu: the row of entry 13
        Rows.at(main.findViewById(R.id.nav_list), 7).performClick();
        Intent opened = shadowOf(app).getNextStartedActivity();
        assertEquals(ScheduleRecordingActivity.class.getName(), opened.getComponent().getClassName());

        ScheduleRecordingActivity activity = Robolectric.buildActivity(ScheduleRecordingActivity.class, opened).setup().get();
        ScheduleRecordFragment screen = (ScheduleRecordFragment) activity.getSupportFragmentManager().findFragmentByTag("ScheduleRecord");
        assertEquals(0, screen.recordAdapter.getCount());

        // tab "programme recording": the channels of the live menu; tap the first channel
        screen.tabHost.getTabWidget().getChildTabViewAt(1).performClick();
        View channelRow = row(screen.channelListView, 1);
        String channelNo = ((TextView) channelRow.findViewById(R.id.schedulerecord_gridview_textView1)).getText().toString();
        channelRow.performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        ScheduleEpgFragment epg = (ScheduleEpgFragment) activity.getSupportFragmentManager().findFragmentByTag("ScheduleEpgFragment");

        // tomorrow's schedule: every programme is bookable; book the second one
        ((TabLayout) epg.getView().findViewById(R.id.menubar)).getTabAt(4).select();
        View programme = row(epg.getView().findViewById(R.id.listview), 1);
        String title = text(programme, R.id.epginfo_detail_listview_item_desc);
        String startsAt = text(programme, R.id.epginfo_detail_listview_item_time).substring(0, 5);
        View rec = programme.findViewById(R.id.recbtn);
        assertEquals(View.VISIBLE, rec.getVisibility());
        rec.performClick();
        Await.until(() -> MODAPI.pvrRecords.size() == 1 && !epg.progressDialog.isShowing());

        // back to the booking list
        epg.getView().findViewById(R.id.btn_back).performClick();
        screen.tabHost.getTabWidget().getChildTabViewAt(0).performClick();
        assertEquals(1, screen.recordAdapter.getCount());
        View booked = row(screen.recordListView, 1);
        assertEquals(channelNo, text(booked, R.id.schedulerecord_listview_item_textView1));
        assertEquals(title, text(booked, R.id.schedulerecord_listview_item_textView5));
        assertTrue(text(booked, R.id.schedulerecord_listview_item_textView3).endsWith(" " + startsAt));
        assertEquals("錄影長度：180 分鐘", text(booked, R.id.schedulerecord_listview_item_textView4));

        // cancel it and confirm
        booked.findViewById(R.id.schedulerecord_listview_item_btn1).performClick();
        AlertDialog confirm = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        assertNotNull(confirm);
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, screen.recordAdapter.getCount());

        // the recorder's own list is empty again
        MODAPI.listPvrs(activity);
        assertEquals(0, MODAPI.pvrRecords.size());
    }

    private static int exactly(int px) {
        return View.MeasureSpec.makeMeasureSpec(px, View.MeasureSpec.EXACTLY);
    }

    /** One laid-out row of a list (position counts the header rows). */
    private static View row(ListView list, int position) {
        list.measure(exactly(1080), exactly(1920));
        list.layout(0, 0, 1080, 1920);
        return list.getChildAt(position - list.getFirstVisiblePosition());
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }
}
