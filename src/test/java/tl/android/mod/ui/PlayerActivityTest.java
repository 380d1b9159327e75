package tl.android.mod.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.DialogInterface;
import android.media.MediaCodecInfo;
import android.media.MediaFormat;

import java.util.ArrayList;
import java.util.List;

import androidx.media3.exoplayer.mediacodec.MediaCodecUtil;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.MediaCodecInfoBuilder;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowMediaCodecList;

import stubs.backend.BackendServer;
import tl.android.mod.Await;
import tl.android.mod.R;
import tl.android.mod.menu.OttService;
import tl.android.mod.menu.model.PlayingRecord;
import tl.android.mod.menu.model.PlayingRecordCategory;
import tl.android.mod.menu.ui.SignedIn;

/**
 * The VOD player opened with the intent the detail screen builds. ExoPlayer is never set up here (its setup loads
 * the native sqlcipher library), so the test reads what the player was handed and what it asks the stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class PlayerActivityTest {
    private final Context context = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() throws Exception {
        BackendServer.start();
        SignedIn.signIn(context);
        // the device's H.264 decoder, which the player asks about before it picks a stream (earlier tests may have left
        // ExoPlayer's answer for a device without one)
        MediaCodecUtil.clearDecoderInfoCache();
        ShadowMediaCodecList.addCodec(MediaCodecInfoBuilder.newBuilder().setName("c2.test.avc.decoder")
                .setCapabilities(MediaCodecInfoBuilder.CodecCapabilitiesBuilder.newBuilder()
                        .setMediaFormat(MediaFormat.createVideoFormat(MediaFormat.MIMETYPE_VIDEO_AVC, 1920, 1080))
                        .setColorFormats(new int[]{MediaCodecInfo.CodecCapabilities.COLOR_FormatYUV420Flexible}).build()).build());
    }

    @After
    public void tearDown() {
        BackendServer.stop();
    }

    /** Episode 1 (free) plays; moving on to episode 2 (not bought) keeps a bookmark of episode 1 and gets no stream;
     *  playing episode 1 again offers to resume there. */
    @Test
    public void playsEpisodeAndKeepsBookmarkWhenLeavingIt() {
        PlayerActivity p = Robolectric.buildActivity(PlayerActivity.class,
                VideoDetailActivityTest.playFree(context, "S200", "Tea House Stories")).setup().get();
        Await.until(() -> p.player.mediaUrl != null);
        assertEquals("https://cdn.example/hls/C201.m3u8", p.player.mediaUrl);

        p.updateTimeDisplay(754_000, 0); // the playback clock at 00:12:34
        p.mBtnForward.performClick();
        Await.until(() -> kept().contains("C201"));
        assertEquals(List.of("C201"), kept());
        assertEquals("https://cdn.example/hls/C201.m3u8", p.player.mediaUrl);
        // Back on the title's page (once it is loaded and the return from the player is over), it offers to resume episode 1.
        ActivityController<VideoDetailActivity> detail = Robolectric.buildActivity(VideoDetailActivity.class, VideoDetailActivity.newIntent(context, "S200", "")).setup();
        Await.until(() -> "Tea House Stories".contentEquals(detail.get().mVideoTitleTextView.getText()) && !VideoDetailActivity.returningFromPlayer);
        detail.pause().resume();
        Await.until(() -> "Resume Episode 1".contentEquals(detail.get().mPlaybackText.getText()));

        PlayerActivity again = Robolectric.buildActivity(PlayerActivity.class,
                VideoDetailActivityTest.playFree(context, "S200", "Tea House Stories")).setup().get();
        Await.until(() -> ShadowAlertDialog.getLatestAlertDialog() != null && context.getString(R.string.resume_playback_title)
                .contentEquals(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle()));
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Await.until(() -> again.player.startPosition != 0);
        assertEquals(754_000, again.player.startPosition);
    }

    /** The player shows no cast mask or ad over the video; its language button opens the panel holding its lists. */
    @Test
    public void languageButtonOpensTheSettingPanel() {
        PlayerActivity p = Robolectric.buildActivity(PlayerActivity.class,
                VideoDetailActivityTest.playFree(context, "V100", "Harbour Lights")).setup().get();
        Await.until(() -> p.player.mediaUrl != null);
        assertFalse(p.mCastMaskView.isShown() || p.ADViewFrame.isShown() || p.mMultiSettingLayout.isShown());
        p.mBtnLanguage.performClick();
        Await.until(() -> p.mMultiSettingLayout.isShown()); // idles the looper, where ButterKnife lets clicks through again
        assertNotNull(p.mMultiSettingLayout.findViewById(R.id.multi_setting_left_listview));
        assertNotNull(p.mMultiSettingLayout.findViewById(R.id.multi_setting_right_listview));
    }

    /** Content ids of the playing records, read through the menu's service. */
    private List<String> kept() {
        List<String> ids = new ArrayList<>();
        List<PlayingRecordCategory> cats = SignedIn.read(OttService.getMyPlayingRecord(context));
        if (cats != null) for (PlayingRecordCategory c : cats) for (PlayingRecord r : c.getPlayingRecords()) ids.add(r.getContentId());
        return ids;
    }
}
