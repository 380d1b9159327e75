package tl.android.mod.ui.vrplayer;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;
import android.webkit.WebView;

import java.net.URLEncoder;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import tl.android.mod.R;

/** VR/360 play: the player screen loads the vrplayer page for the video from its bookmark. */
@RunWith(RobolectricTestRunner.class)
public class PlayerExActivityTest {

    @Test
    public void loadsTheVrPlayerPageAtTheBookmark() throws Exception {
        // The intent MainActivity$43 builds from a content-URL answer.
        String videoUrl = "https://video.example/vrplayer/player.jsp?vrType=1&srcType=hls&srcURL="
                + URLEncoder.encode("https://cdn.example/hls/C1.m3u8", "utf-8") + "&srcId=C1";
        Bundle bundle = new Bundle();
        bundle.putString("video_url", videoUrl);
        bundle.putString("start_pos", "35");
        bundle.putString("content_id", "C1");
        bundle.putBoolean("no_resume_alert", true);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PlayerExActivity.class).putExtras(bundle);

        PlayerExActivity player = Robolectric.buildActivity(PlayerExActivity.class, intent).setup().get();

        // A phone-size screen (under 13.8 cm across) gets the CBType=110 layout.
        WebView webView = player.findViewById(R.id.web_view);
        assertEquals(videoUrl + "&CBType=110&time=35", shadowOf(webView).getLastLoadedUrl());
    }
}
