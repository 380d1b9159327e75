/*
 * Opens the news detail screen by id against a local backend and waits until the title view has
 * text. It then compares that text with the title the backend holds for N1. The second test
 * recreates the activity after setup, as rotation would, and repeats the check on the new
 * instance.
 */
package tl.android.mod.ui;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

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

/**
 * A news item opened by id, as the deep link and a push notification open it: the screen fetches
 * the news and shows its title.
 */
@RunWith(RobolectricTestRunner.class)
public class InstantNewsDetailActivityTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() throws Exception {
        // A fresh backend for each test; tearDown stops it even when a test fails.
        BackendServer.start();
    }

    @After
    public void tearDown() {
        BackendServer.stop();
    }

    @Test
    public void newsDetailShowsTheNewsTitle() {
        Bundle bundle = new Bundle();
        bundle.putString("id", "N1");
        // The id goes inside a nested Bundle stored under the extra "bundle", not as a top-level
        // extra.
        Intent intent = new Intent(app, InstantNewsDetailActivity.class).putExtra("bundle", bundle);
        InstantNewsDetailActivity news = Robolectric.buildActivity(InstantNewsDetailActivity.class, intent).setup().get();
        TextView title = news.findViewById(R.id.main_title_text);
        // The fetch runs asynchronously, so the test waits for a non-empty title before comparing.
        Await.until(() -> title.getText().length() > 0);
        assertEquals("New season of Tea House Stories", title.getText().toString());
    }

    /** Rotated: the recreated screen fetches the same news again. */
    @Test
    public void recreatedNewsDetailShowsTheNewsTitleAgain() {
        Bundle bundle = new Bundle();
        bundle.putString("id", "N1");
        Intent intent = new Intent(app, InstantNewsDetailActivity.class).putExtra("bundle", bundle);
        // recreate() destroys and rebuilds the screen; get() returns the rebuilt instance, so the
        // title view checked belongs to it.
        InstantNewsDetailActivity news = Robolectric.buildActivity(InstantNewsDetailActivity.class, intent).setup().recreate().get();
        TextView title = news.findViewById(R.id.main_title_text);
        Await.until(() -> title.getText().length() > 0);
        assertEquals("New season of Tea House Stories", title.getText().toString());
    }
}
