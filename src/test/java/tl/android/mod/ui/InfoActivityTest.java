/*
 * Checks the information screen after sign-in: its list holds twelve rows, and the rows at
 * positions 2, 7 and 10 show the OS release, the account id and the serial number that the
 * signed-in state supplies.
 */
package tl.android.mod.ui;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import tl.android.mod.R;
import tl.android.mod.menu.ui.Rows;
import tl.android.mod.menu.ui.SignedIn;

/** Side-menu entry 8: device and account information. */
@RunWith(RobolectricTestRunner.class)
public class InfoActivityTest {
    private final Context context = RuntimeEnvironment.getApplication();

    /**
     * Finds the row view at this position through Rows.at and returns the text of its
     * value_textview.
     */
    private static String value(RecyclerView list, int row) {
        return ((TextView) Rows.at(list, row).findViewById(R.id.value_textview)).getText().toString();
    }

    @Test
    public void showsDeviceAndAccount() {
        // Signs in before the screen is built, so the rows read the stored account.
        SignedIn.signIn(context);
        InfoActivity a = Robolectric.buildActivity(InfoActivity.class, new Intent(context, InfoActivity.class)).setup().get();
        RecyclerView list = a.recyclerView;
        assertEquals(12, list.getAdapter().getItemCount());
        assertEquals(android.os.Build.VERSION.RELEASE, value(list, 2));
        assertEquals("member1", value(list, 7));
        assertEquals("SN-1", value(list, 10));
    }
}
