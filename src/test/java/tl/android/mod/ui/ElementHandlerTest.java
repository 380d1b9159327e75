/*
 * Checks that ElementHandler.dispatchElement maps each action type from 2 to 6 to its own
 * activity. Each case parses an element with that type from JSON, dispatches it from a bare host
 * activity and compares the next started intent's component. No backend is started, since only the
 * started intent is inspected.
 */
package tl.android.mod.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.google.gson.Gson;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import tl.android.mod.model.Element;

/** Opening an element starts the screen its action type names. */
@RunWith(RobolectricTestRunner.class)
public class ElementHandlerTest {

    @Test
    public void openingAnElementStartsTheScreenOfItsActionType() {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        // Each row pairs an action type string with the activity class it must start; all cases
        // share the same link and title.
        Object[][] cases = {
                {"2", VideoDetailActivity.class},
                {"3", PlayerActivity.class},
                {"4", CategoryActivity.class},
                {"5", InstantNewsDetailActivity.class},
                {"6", ChannelDetailActivity.class},
        };
        for (Object[] c : cases) {
            Element element = new Gson().fromJson("{\"actionType\":\"" + c[0] + "\",\"link\":\"N1\",\"title\":\"t\"}", Element.class);
            ElementHandler.dispatchElement(host, element);
            // getNextStartedActivity removes the intent it returns, so each case sees only the
            // intent its own dispatch started.
            Intent started = shadowOf(host).getNextStartedActivity();
            // The message names the action type, so a failure points to its case.
            assertNotNull("actionType " + c[0], started);
            assertEquals("actionType " + c[0], ((Class<?>) c[1]).getName(), started.getComponent().getClassName());
        }
    }
}
