/*
 * Parses content-URL JSON with Gson into ContentUrl and checks the values derived from it: the
 * bookmark as a resume position in milliseconds, and the stream URL picked from the listed
 * qualities.
 */
package tl.android.mod.model;

import static org.junit.Assert.assertEquals;

import com.google.gson.Gson;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The content-URL answer the players read: where to resume and which stream to take. */
@RunWith(RobolectricTestRunner.class)
public class ContentUrlTest {

    private static ContentUrl parse(String json) {
        return new Gson().fromJson(json, ContentUrl.class);
    }

    @Test
    public void bookmarkGivesTheResumePositionInMillis() {
        // 01:02:03 is 1 h 2 min 3 s, which is 3723 s or 3723000 ms. Empty, missing and unreadable
        // bookmarks all give 0.
        assertEquals(3723000L, parse("{\"bookmark\":\"01:02:03\"}").getBookmarkMillis());
        assertEquals(0L, parse("{\"bookmark\":\"\"}").getBookmarkMillis());
        assertEquals(0L, parse("{}").getBookmarkMillis());
        assertEquals(0L, parse("{\"bookmark\":\"soon\"}").getBookmarkMillis());
    }

    @Test
    public void highQualityStreamIsPreferredWhenThereAreSeveral() {
        ContentUrl several = parse("{\"contentURLInfo\":[{\"quality\":\"sd\",\"url\":\"https://cdn.example/sd.m3u8\"},"
                + "{\"quality\":\"hd\",\"url\":\"https://cdn.example/hd.m3u8\"}]}");
        ContentUrl one = parse("{\"contentURLInfo\":[{\"quality\":\"sd\",\"url\":\"https://cdn.example/only.m3u8\"}]}");
        // With both sd and hd listed, the hd URL is preferred, while the first-info URL is still
        // the sd one listed first. A single entry is preferred whatever its quality, and no list
        // at all gives an empty string.
        assertEquals("https://cdn.example/hd.m3u8", several.getPreferredUrl());
        assertEquals("https://cdn.example/sd.m3u8", several.getFirstInfoUrl());
        assertEquals("https://cdn.example/only.m3u8", one.getPreferredUrl());
        assertEquals("", parse("{}").getPreferredUrl());
    }
}
