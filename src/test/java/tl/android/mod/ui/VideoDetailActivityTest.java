package tl.android.mod.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;

import java.util.List;

import tl.android.mod.OttService;
import tl.android.mod.model.Content;
import tl.android.mod.model.MyFavorite;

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

    @Test
    public void favouriteTappedIsReadBack() {
        VideoDetailActivity a = open("V100", "Harbour Lights");
        a.mBtnFavorite.performClick();
        Await.until(() -> a.mBtnFavorite.isSelected());
        List<?> favourites = (List<?>) (Object) SignedIn.read(OttService.getMyFavoriteVod(context, "0"));
        assertTrue(((MyFavorite) favourites.get(0)).containsProductId("V100"));
    }

    @Test
    public void playOnFreeTitleStartsPlayerWithContent() {
        VideoDetailActivity a = open("V100", "Harbour Lights");
        a.mBtnPlayback.performClick();
        Await.until(() -> shadowOf(a).peekNextStartedActivity() != null);
        Intent started = shadowOf(a).getNextStartedActivity();
        assertEquals(PlayerActivity.class.getName(), started.getComponent().getClassName());
        Bundle bundle = started.getBundleExtra("bundle");
        bundle.setClassLoader(Content.class.getClassLoader());
        assertEquals("C100", ((Content) bundle.getParcelable("content")).getContentId());
    }
}
