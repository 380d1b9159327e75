package tl.android.mod.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;
import android.provider.Settings;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stubs.backend.BackendServer;

/** A web push opened from the notification: the browser gets the url and the page closes itself. */
@RunWith(RobolectricTestRunner.class)
public class GoWebsiteActivityTest {

    @Before
    public void setUp() throws Exception {
        BackendServer.start();
    }

    @After
    public void tearDown() {
        BackendServer.stop();
    }

    @Test
    public void opensTheUrlInTheBrowser() {
        // a device always has an android id; the click log sends it
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(), Settings.Secure.ANDROID_ID, "a1b2c3");
        Bundle bd = new Bundle();
        bd.putString("url", "https://www.example.org/event");
        bd.putString("notification_id", "N9");
        Intent intent = new Intent().putExtra("bundle", bd);

        GoWebsiteActivity activity = Robolectric.buildActivity(GoWebsiteActivity.class, intent).setup().get();

        Intent view = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals("https://www.example.org/event", view.getDataString());
        assertTrue(activity.isFinishing());
    }

    /** Opened with no extras there is no url: nothing is started and the page still closes. */
    @Test
    public void closesWithoutAUrl() {
        GoWebsiteActivity activity = Robolectric.buildActivity(GoWebsiteActivity.class, new Intent()).setup().get();
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertTrue(activity.isFinishing());
    }
}
