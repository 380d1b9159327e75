package tl.android.mod.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.DialogInterface;
import android.media.MediaCodecInfo;
import android.media.MediaDrm;
import android.media.MediaFormat;
import android.provider.Settings;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import androidx.media3.common.C;
import androidx.media3.exoplayer.mediacodec.MediaCodecUtil;

import cht.tle32.tlhwplayerv4lib.PlayerAPI;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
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
import tl.android.mod.menu.util.AccountManager;

/**
 * The VOD player opened from the detail screen's play button, on a device with H.264 and AAC decoders and Widevine:
 * the player builds ExoPlayer, whose stream the stand-in does not serve, so no media plays here.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = PlayerActivityTest.Widevine.class)
public class PlayerActivityTest {
    private final Context context = RuntimeEnvironment.getApplication();

    /** The device's DRM, which the player names for every title. */
    @Implements(MediaDrm.class)
    public static class Widevine {
        @Implementation
        protected static boolean isCryptoSchemeSupported(UUID uuid) {
            return C.WIDEVINE_UUID.equals(uuid);
        }
    }

    @Before
    public void setUp() throws Exception {
        BackendServer.start();
        SignedIn.signIn(context);
        // the device id the player's video database derives its key from
        Settings.Secure.putString(context.getContentResolver(), Settings.Secure.ANDROID_ID, "0123456789abcdef");
        // the device's decoders, which the player asks about before it starts (earlier tests may have left
        // ExoPlayer's answer for a device without them)
        MediaCodecUtil.clearDecoderInfoCache();
        MediaCodecInfo.CodecProfileLevel high = new MediaCodecInfo.CodecProfileLevel();
        high.profile = MediaCodecInfo.CodecProfileLevel.AVCProfileHigh;
        high.level = MediaCodecInfo.CodecProfileLevel.AVCLevel41;
        ShadowMediaCodecList.addCodec(MediaCodecInfoBuilder.newBuilder().setName("c2.test.avc.decoder")
                .setCapabilities(MediaCodecInfoBuilder.CodecCapabilitiesBuilder.newBuilder()
                        .setMediaFormat(MediaFormat.createVideoFormat(MediaFormat.MIMETYPE_VIDEO_AVC, 1920, 1080))
                        .setProfileLevels(new MediaCodecInfo.CodecProfileLevel[]{high})
                        .setColorFormats(new int[]{MediaCodecInfo.CodecCapabilities.COLOR_FormatYUV420Flexible}).build()).build());
        ShadowMediaCodecList.addCodec(MediaCodecInfoBuilder.newBuilder().setName("c2.test.aac.decoder")
                .setCapabilities(MediaCodecInfoBuilder.CodecCapabilitiesBuilder.newBuilder()
                        .setMediaFormat(MediaFormat.createAudioFormat(MediaFormat.MIMETYPE_AUDIO_AAC, 48000, 2)).build()).build());
    }

    @After
    public void tearDown() {
        BackendServer.stop();
    }

    /** Leaving the player keeps a bookmark; playing the title again offers to resume, and the player starts there. */
    @Test
    public void pausedPlayerKeepsBookmarkAndNextPlayResumesThere() {
        ActivityController<PlayerActivity> first = Robolectric.buildActivity(PlayerActivity.class,
                VideoDetailActivityTest.playFree(context, "V100", "Harbour Lights")).setup();
        PlayerActivity p = first.get();
        Await.until(() -> p.player.hasPlayer());
        // what playback would have shown at 00:12:34 of an hour-long title (no media plays here)
        p.seekDuration = 3_600_000;
        p.updateTimeDisplay(754_000, 0);
        first.pause();
        Await.until(() -> bookmark().contains("C100"));
        assertTrue(bookmark(), bookmark().contains("00:12:34"));

        PlayerActivity again = Robolectric.buildActivity(PlayerActivity.class,
                VideoDetailActivityTest.playFree(context, "V100", "Harbour Lights")).setup().get();
        Await.until(() -> ShadowAlertDialog.getLatestAlertDialog() != null && context.getString(R.string.resume_playback_title)
                .contentEquals(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle()));
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Await.until(() -> again.player.hasPlayer());
        assertEquals(754_000, again.player.player.getCurrentPosition());
    }

    /** A licence or key-server URL handed to the player without its token is refused: no player is set up. */
    @Test
    public void licenceUrlWithoutItsTokenIsRefused() {
        PlayerActivity p = Robolectric.buildActivity(PlayerActivity.class,
                VideoDetailActivityTest.playFree(context, "V100", "Harbour Lights")).setup().get();
        PlayerAPI.PlayerParameters params = new PlayerAPI.PlayerParameters();
        params.videoId = p.player.mediaUrl;
        params.surfaceView = p.player.videoView;
        params.drmLicenseUrl = "https://widevine.example:8063/";
        assertEquals(-1, p.player.setupPlayer(params));
        params.drmLicenseUrl = null;
        params.keyServerUrl = "https://widevine.example:8063/";
        assertEquals(-1, p.player.setupPlayer(params));
    }

    /** Episode 1 (free) plays; moving on to episode 2 (not bought) keeps a bookmark of episode 1 and gets no stream. */
    @Test
    public void playsEpisodeAndKeepsBookmarkWhenLeavingIt() {
        PlayerActivity p = Robolectric.buildActivity(PlayerActivity.class,
                VideoDetailActivityTest.playFree(context, "S200", "Tea House Stories")).setup().get();
        Await.until(() -> p.player.mediaUrl != null);
        assertEquals("https://cdn.example/hls/C201.m3u8", p.player.mediaUrl);

        p.mBtnForward.performClick();
        Await.until(() -> kept().contains("C201"));
        assertEquals(List.of("C201"), kept());
        assertEquals("https://cdn.example/hls/C201.m3u8", p.player.mediaUrl);
        // Back on the title's page (once it is loaded and the return from the player is over), it offers to resume episode 1.
        ActivityController<VideoDetailActivity> detail = Robolectric.buildActivity(VideoDetailActivity.class, VideoDetailActivity.newIntent(context, "S200", "")).setup();
        Await.until(() -> "Tea House Stories".contentEquals(detail.get().mVideoTitleTextView.getText()) && !VideoDetailActivity.returningFromPlayer);
        detail.pause().resume();
        Await.until(() -> "Resume Episode 1".contentEquals(detail.get().mPlaybackText.getText()));
    }

    /** The bookmarks of V100, read through the program's service. */
    private String bookmark() {
        return String.valueOf(SignedIn.read(tl.android.mod.OttService.getMyBookmark(context, AccountManager.getSessionId(context), "V100")));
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
