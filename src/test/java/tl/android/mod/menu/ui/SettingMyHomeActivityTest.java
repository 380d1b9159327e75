/*
 * Opens the home-tab setting screen the way the settings row starts it, passing a three-entry
 * menu. It then checks the radio rows built from that menu and the index stored in preferences. On
 * the first visit the first row must be checked and -1 stored. Picking a row stores a new value,
 * and reopening the screen restores the checked row from it.
 */
package tl.android.mod.menu.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import tl.android.mod.R;
import tl.android.mod.menu.util.Prefs;
import tl.android.mod.util.ValueParser;

/** Side-menu entry 6 -> home page: the chosen tab is stored as MainActivity reads it. */
@RunWith(RobolectricTestRunner.class)
public class SettingMyHomeActivityTest {
    private final Context context = RuntimeEnvironment.getApplication();
    /** MainActivity.menuInfos as Gson writes it for OtherSettingActivity.buildIntent. */
    private static final String MENU = "{\"1\":{\"id\":\"1\",\"name\":\"Home\",\"menuId\":\"M1\",\"displaySequence\":1},"
            + "\"2\":{\"id\":\"2\",\"name\":\"Movies\",\"menuId\":\"M2\",\"displaySequence\":2},"
            + "\"3\":{\"id\":\"3\",\"name\":\"Channels\",\"menuId\":\"M3\",\"displaySequence\":3}}";

    /**
     * Each call builds a fresh settings screen and a fresh home-tab screen, so a second call shows
     * only what the first call left stored.
     */
    private SettingMyHomeActivity open() {
        OtherSettingActivity settings = Robolectric.buildActivity(OtherSettingActivity.class, OtherSettingActivity.buildIntent(context, MENU)).setup().get();
        settings.findViewById(R.id.setting_my_home_rl).performClick();
        Intent next = shadowOf(settings).getNextStartedActivity();
        return Robolectric.buildActivity(SettingMyHomeActivity.class, next).setup().get();
    }

    private static RadioButton row(RadioGroup group, int i) {
        // Each child of the group is a row layout, so the radio button is found inside it by id
        // rather than being the child itself.
        return group.getChildAt(i).findViewById(R.id.radio_button);
    }

    @Test
    public void storesTheChosenHomeTab() {
        RadioGroup group = open().findViewById(R.id.setting_my_home_radio_group);
        // Three menu entries give four rows. Row 0 is the default entry, and the menu follows from
        // row 1, which puts "Movies" (the second entry) at row 2.
        assertEquals(4, group.getChildCount());
        assertEquals("Movies", ((TextView) group.getChildAt(2).findViewById(R.id.radio_text_view)).getText().toString());
        assertTrue(row(group, 0).isChecked());   // first visit: system default, stored as -1
        assertEquals(-1, ValueParser.parseIntOrZero(Prefs.getString(context, "my_home_index")));

        row(group, 2).performClick();
        // Clicking row 2 stores 1, so the stored index is the row position minus one, which
        // matches -1 for the default row 0.
        assertEquals(1, ValueParser.parseIntOrZero(Prefs.getString(context, "my_home_index")));
        assertTrue(!row(group, 0).isChecked() && row(group, 2).isChecked());

        // Reopened through open(), so which row is checked can come only from what was stored.
        RadioGroup again = open().findViewById(R.id.setting_my_home_radio_group);
        assertTrue(row(again, 2).isChecked());
    }
}
