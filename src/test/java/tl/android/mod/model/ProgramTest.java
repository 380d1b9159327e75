/*
 * Builds Program values from EPG JSON with Gson and checks the on-air, ended and upcoming states
 * and the title derived from start and end times given as epoch seconds.
 */
package tl.android.mod.model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.google.gson.Gson;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** An EPG reply parsed through the model the channel and EPG screens read. */
@RunWith(RobolectricTestRunner.class)
public class ProgramTest {

    private static Program parse(String json) {
        return new Gson().fromJson(json, Program.class);
    }

    @Test
    public void programmeTimesDecideOnAirEndedAndUpcoming() {
        // Times are epoch seconds held in strings, so the current time is divided down from
        // milliseconds. One programme spans ten minutes either side of now, one ended an hour ago,
        // and one begins in an hour.
        long now = System.currentTimeMillis() / 1000;
        Program onAir = parse("{\"name\":\"News\",\"startTime\":\"" + (now - 600) + "\",\"endTime\":\"" + (now + 600) + "\"}");
        Program ended = parse("{\"programName\":\"Match\",\"name\":\"x\",\"startTime\":\"" + (now - 7200) + "\",\"endTime\":\"" + (now - 3600) + "\"}");
        Program later = parse("{\"startTime\":\"" + (now + 3600) + "\",\"endTime\":\"" + (now + 7200) + "\"}");

        assertTrue(onAir.isOnAir());
        assertFalse(onAir.isEnded());
        assertTrue(ended.isEnded());
        assertFalse(ended.isOnAir());
        assertTrue(later.isUpcoming());
        assertFalse(later.isOnAir());
        assertEquals("News", onAir.getTitle());
        // When programName is present it wins over name, so the title is "Match" rather than "x";
        // otherwise name is used.
        assertEquals("Match", ended.getTitle());
    }

    @Test
    public void unreadableTimesCountAsNeitherOnAirNorEnded() {
        // A start written as date-time text and a null end count as neither on air nor ended and
        // give no formatted end time. The start text still parses as a calendar date-time.
        Program p = parse("{\"startTime\":\"2024-01-01 10:00:00\",\"endTime\":null}");
        assertFalse(p.isOnAir());
        assertFalse(p.isEnded());
        assertEquals("", p.formatEndTime());
        assertEquals(2024, p.parseStartDateTime().getYear());
    }
}
