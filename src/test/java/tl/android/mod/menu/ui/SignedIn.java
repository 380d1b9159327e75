package tl.android.mod.menu.ui;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import io.reactivex.Flowable;

import java.util.concurrent.atomic.AtomicReference;

import org.robolectric.Robolectric;

import tl.android.mod.Await;
import tl.android.mod.R;
import tl.android.mod.menu.util.Prefs;
import tl.android.mod.ui.LauncherActivity;
import tl.android.mod.ui.MainActivity;

/** Test support for the menu screens: the signed-in state the pairing page leaves, and reads through menu.OttService. */
public final class SignedIn {
    private SignedIn() {
    }

    public static void signIn(Context context) {
        // A device creates the manifest's providers at process start; Robolectric only on first use.
        context.getContentResolver().acquireContentProviderClient("tl.android.mod.com.squareup.picasso").close();
        // The login also names the set-top box the account is bound to (equipData), which the main screen reads.
        String box = "{\"subscriberID\":\"sub1\",\"Area\":\"N\",\"equipmentID\":\"eq1\",\"STBEquipmentID\":\"stb1\","
                + "\"STBPlatformID\":\"3\",\"STBModel\":\"n\"}";
        Prefs.set(context, "login", "{\"sessionId\":\"S-1\",\"serialNo\":\"SN-1\",\"authLoginId\":\"member1\",\"authLoginType\":\"1\","
                + "\"equipData\":" + box + ",\"nscreenProvisioningData\":" + box + "}");
    }

    /** The main screen of a signed-in returning user as the launcher opens it, once its main menu has arrived. */
    public static MainActivity mainScreen(Context context) {
        Prefs.set(context, "first_launch", "1");
        signIn(context);
        Robolectric.buildActivity(LauncherActivity.class).setup();
        Intent[] next = new Intent[1];
        Await.until(() -> (next[0] = shadowOf((Application) context.getApplicationContext()).getNextStartedActivity()) != null);
        MainActivity main = Robolectric.buildActivity(MainActivity.class, next[0]).setup().get();
        Await.until(() -> MainActivity.menuInfos != null && !MainActivity.menuInfos.isEmpty());
        return main;
    }

    /** The next screen the program started, past any system setting it asked for first (an intent without a component). */
    public static Intent nextScreen(Context context) {
        Intent opened;
        do {
            opened = shadowOf((Application) context.getApplicationContext()).getNextStartedActivity();
        } while (opened != null && opened.getComponent() == null);
        return opened;
    }

    /** The main screen's own tab bar: a lookup by id alone may find the home page's tab strip inside the content first. */
    public static LinearLayout tabBar(MainActivity main) {
        ViewGroup screen = (ViewGroup) main.findViewById(R.id.content).getParent();
        for (int i = 0; i < screen.getChildCount(); i++)
            if (screen.getChildAt(i).getId() == R.id.tabs) return (LinearLayout) screen.getChildAt(i);
        throw new AssertionError("no tab bar");
    }

    /** First value of a service call, waited for on the main looper. */
    public static <T> T read(Flowable<T> call) {
        AtomicReference<Object> got = new AtomicReference<>();
        call.subscribe(got::set, got::set);
        Await.until(() -> got.get() != null);
        if (got.get() instanceof Throwable) throw new AssertionError((Throwable) got.get());
        @SuppressWarnings("unchecked") T t = (T) got.get();
        return t;
    }
}
