/*
 * Drives the VOD detail screen against the stub backend as a signed-in user, one product per test.
 * `open` builds the activity from a product id and waits for the title, so each test starts from a
 * loaded screen. From there the tests click favourite, rate, play, pick an episode or buy. They
 * then check either what the service reports back or the next activity the screen started.
 * `playFree` and `nextStarted` are package-level so other tests can reuse them.
 */
package tl.android.mod.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Application;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import java.util.Arrays;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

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
import tl.android.mod.menu.ui.SignedIn;
import tl.android.mod.model.Content;
import tl.android.mod.model.ContentUrl;
import tl.android.mod.model.Rated;

/** VOD detail opened the way MainActivity's deep link opens it (product id). */
@RunWith(RobolectricTestRunner.class)
public class VideoDetailActivityTest {
    /**
     * The Robolectric application, used both to build intents and as the context for sign-in and
     * service reads.
     */
    private final Context context = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() throws Exception {
        // The stub backend runs for each test and is stopped in `tearDown`, so sign-in and every
        // service call below reach it.
        BackendServer.start();
        SignedIn.signIn(context);
    }

    @After
    public void tearDown() {
        BackendServer.stop();
    }

    /**
     * Waiting for the title to match shows the product's reply has been bound to the views, so
     * callers can click right away; a wrong product id shows up as a wait that never ends.
     */
    static VideoDetailActivity open(Context context, String productId, String title) {
        VideoDetailActivity a = Robolectric.buildActivity(VideoDetailActivity.class,
                VideoDetailActivity.newIntent(context, productId, "")).setup().get();
        Await.until(() -> title.contentEquals(a.mVideoTitleTextView.getText()));
        return a;
    }

    @Test
    public void showsTitleFromService() {
        assertEquals("Play", open(context, "V100", "Harbour Lights").mPlaybackText.getText().toString()); // a free title needs no purchase
    }

    @Test
    public void favouriteToggledIsKept() {
        VideoDetailActivity a = open(context, "V100", "Harbour Lights");
        // The toggle finishes asynchronously, so the test waits for the selected state before
        // reading the favourites back from the service.
        a.mBtnFavorite.performClick();
        Await.until(() -> a.mBtnFavorite.isSelected());
        List<tl.android.mod.menu.model.MyFavorite> favs = SignedIn.read(tl.android.mod.menu.OttService.getMyFavorite(context));
        assertTrue(favs.toString().contains("V100"));
    }

    @Test
    public void ratingIsKept() {
        VideoDetailActivity a = open(context, "V100", "Harbour Lights");
        // what the bar reports when the user sets four stars
        a.mMyRatingBarView.getOnRatingBarChangeListener().onRatingChanged(a.mMyRatingBarView, 4f, true);
        Await.until(() -> a.mMyRatingBarView.getRating() == 4f);
        // Reading the rating back through the service proves it was sent, not just drawn; 4f comes
        // back as the string "4".
        Rated rated = (Rated) SignedIn.read(OttService.hasRatedProduct(context, "V100"));
        assertTrue(rated.isRated());
        assertEquals("4", rated.getRating());
    }

    /** Play on a free title: the detail screen asks for the content URL and starts the player with it. */
    static Intent playFree(Context context, String productId, String title) {
        VideoDetailActivity a = open(context, productId, title);
        // The click is only made once `currentContent` is set, so it does not race the detail
        // request.
        Await.until(() -> a.currentContent != null);
        a.mBtnPlayback.performClick();
        return nextStarted(context);
    }

    static Intent nextStarted(Context context) {
        AtomicReference<Intent> started = new AtomicReference<>();
        Await.until(() -> {
            // `getNextStartedActivity` removes the intent it returns, so the first non-null one is
            // held here instead of being fetched again on the next poll.
            if (started.get() == null) started.set(shadowOf((Application) context).getNextStartedActivity());
            return started.get() != null;
        });
        return started.get();
    }

    @Test
    public void playOnFreeTitleStartsPlayer() {
        Intent intent = playFree(context, "V100", "Harbour Lights");
        assertEquals(PlayerActivity.class.getName(), intent.getComponent().getClassName());
        Bundle b = intent.getBundleExtra("bundle");
        // Gives the Bundle the app's class loader so `getParcelable` can resolve `Content` and
        // `ContentUrl` if the extras come parcelled.
        b.setClassLoader(Content.class.getClassLoader());
        assertEquals("C100", ((Content) b.getParcelable("content")).getContentId());
        // The preferred URL names the content id, so finding "C100" in it ties the URL to the
        // content being played.
        assertTrue(((ContentUrl) b.getParcelable("content_url")).getPreferredUrl().contains("C100"));
    }

    /** A series: the chosen tab's episodes show in the detail screen, and a click on one plays it. */
    @Test
    public void episodeTabListsItsEpisodesAndAClickPlaysOne() {
        VideoDetailActivity a = open(context, "S200", "Tea House Stories");
        // Episodes arrive after the title, so the test waits for all three rows before reading
        // their texts.
        Await.until(() -> a.mEpisodeContainerView.getChildCount() == 3);
        assertEquals(Arrays.asList("Tea House Stories 1", "Tea House Stories 2", "Tea House Stories 3"),
                CategoryActivityTest.texts(a.mEpisodeContainerView));
        // The first row is episode 1, whose content id is C201.
        a.mEpisodeContainerView.getChildAt(0).performClick();
        Bundle b = nextStarted(context).getBundleExtra("bundle");
        b.setClassLoader(Content.class.getClassLoader());
        assertEquals("C201", ((Content) b.getParcelable("content")).getContentId());
    }

    /** A paid title's buy button opens the subscribe dialog with the offers that sell it; buying leaves it unpaid. */
    @Test
    public void paidTitleOffersItsProductsAndBuyingLeavesItUnpaid() {
        VideoDetailActivity a = open(context, "V101", "Night Runner");
        Await.until(() -> a.mBtnBuyProduct2.getVisibility() == View.VISIBLE);
        a.mBtnBuyProduct2.performClick();
        // The dialog can show before its offers load, so the wait also needs a non-empty list.
        Await.until(() -> a.subscribeFragment != null && a.subscribeFragment.isDialogShowing()
                && ((AlertDialog) a.subscribeFragment.getDialog()).getListView().getCount() > 0);
        AlertDialog dialog = (AlertDialog) a.subscribeFragment.getDialog();
        assertEquals(1, dialog.getListView().getCount());
        // An offer row is the product name, two spaces, then the price.
        assertEquals("Night Runner  $99", dialog.getListView().getItemAtPosition(0));
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        AtomicReference<Intent> next = new AtomicReference<>();
        // Same pop-once polling as `nextStarted`, against the application from
        // `RuntimeEnvironment`.
        Await.until(() -> next.updateAndGet(i -> i != null ? i : shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
        assertEquals(Intent.ACTION_VIEW, next.get().getAction()); // the promotion page; no player
        // After the buy flow the progress view hides and the buy button shows again, meaning the
        // title is still unpaid.
        Await.until(() -> a.mProgressView.getVisibility() == View.GONE && a.mBtnBuyProduct2.getVisibility() == View.VISIBLE);
        // Null here means nothing else was started after the promotion page; in particular, no
        // player.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }
}
