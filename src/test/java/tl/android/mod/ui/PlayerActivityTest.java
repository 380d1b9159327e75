package tl.android.mod.ui;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.media.MediaCodecInfo;
import android.media.MediaFormat;

import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.MediaCodecInfoBuilder;
import org.robolectric.shadows.ShadowMediaCodecList;

import stubs.backend.BackendServer;
import tl.android.mod.Await;
import tl.android.mod.menu.OttService;
import tl.android.mod.menu.model.PlayingRecordCategory;
import tl.android.mod.menu.ui.SignedIn;

/** The VOD player opened with the intent the detail screen builds; ExoPlayer does not play under Robolectric. */
@RunWith(RobolectricTestRunner.class)
public class PlayerActivityTest {
    private final Context context = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() throws Exception {
        BackendServer.start();
        SignedIn.signIn(context);
        // the device's H.264 decoder, which the player asks about before it picks a stream
        ShadowMediaCodecList.addCodec(MediaCodecInfoBuilder.newBuilder().setName("c2.test.avc.decoder").setIsEncoder(false)
                .setCapabilities(MediaCodecInfoBuilder.CodecCapabilitiesBuilder.newBuilder().setIsEncoder(false)
                        .setMediaFormat(MediaFormat.createVideoFormat(MediaFormat.MIMETYPE_VIDEO_AVC, 1920, 1080))
                        .setColorFormats(new int[]{MediaCodecInfo.CodecCapabilities.COLOR_FormatYUV420Flexible}).build()).build());
    }

    @After
    public void tearDown() {
        BackendServer.stop();
    }

    @Test
    public void playsContentUrlAndKeepsBookmarkOnLeave() {
        ActivityController<PlayerActivity> c = Robolectric.buildActivity(PlayerActivity.class, VideoDetailActivityTest.playFree(context)).setup();
        PlayerActivity p = c.get();
        Await.until(() -> p.player.mediaUrl != null);
        assertEquals("https://cdn.example/hls/C100.m3u8", p.player.mediaUrl);
        System.out.println("DBG hasPlayer=" + p.player.hasPlayer() + " vod=" + p.vod + " mode=" + p.playbackMode + " content=" + p.getContentId() + " program=" + p.getProgramId()); //DBG
        org.robolectric.shadows.ShadowLog.stream = System.out; //DBG
        c.pause();
        Await.until(() -> {
            List<PlayingRecordCategory> records = SignedIn.read(OttService.getMyPlayingRecord(context));
            return records != null && records.toString().contains("C100");
        });
    }
}
