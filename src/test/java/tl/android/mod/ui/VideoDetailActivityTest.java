package tl.android.mod.ui;

import android.content.Context;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stubs.backend.BackendServer;
import tl.android.mod.Await;
import tl.android.mod.menu.ui.SignedIn;

/** VOD detail opened the way MainActivity's deep link opens it (product id). */
@RunWith(RobolectricTestRunner.class)
public class VideoDetailActivityTest {
    private final Context context = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() throws Exception {
        BackendServer.start();
        SignedIn.signIn(context);
    }

    @After
    public void tearDown() {
        BackendServer.stop();
    }

    private VideoDetailActivity open(String productId, String title) {
        VideoDetailActivity a = Robolectric.buildActivity(VideoDetailActivity.class,
                VideoDetailActivity.newIntent(context, productId, "")).setup().get();
        Await.until(() -> title.contentEquals(a.mVideoTitleTextView.getText()));
        return a;
    }

    @Test
    public void showsTitleFromService() {
        open("V100", "Harbour Lights");
    }
}
