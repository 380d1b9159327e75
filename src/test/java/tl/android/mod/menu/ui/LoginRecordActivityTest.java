package tl.android.mod.menu.ui;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.atomic.AtomicReference;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stubs.backend.BackendServer;
import tl.android.mod.Await;
import tl.android.mod.R;
import tl.android.mod.menu.util.HttpClient;

/** Side-menu entry 6 -> login records: the account and its logins, newest first. */
@RunWith(RobolectricTestRunner.class)
public class LoginRecordActivityTest {
    private final Context context = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() throws Exception {
        BackendServer.start();
        SignedIn.signIn(context);
        appStarted("Android");
        appStarted("AndroidTV");
    }

    @After
    public void tearDown() {
        BackendServer.stop();
    }

    /** The start-up check MainActivity.checkAppInit sends, through the app's HttpClient. */
    private void appStarted(String os) {
        AtomicReference<String> done = new AtomicReference<>();
        HttpClient.INSTANCE.get(context, "https://api.example/MODAPP/appInitCheckWithNotice.php?appOS=" + os + "&appVersion=3.0.260", new HttpClient.HttpResponse() {
            public void onError(String e) { done.set("error " + e); }
            public void onSuccess(String body) { done.set(body); }
        });
        Await.until(() -> done.get() != null);
    }

    @Test
    public void showsTheLoginRecords() {
        OtherSettingActivity settings = Robolectric.buildActivity(OtherSettingActivity.class, OtherSettingActivity.buildIntent(context, "{}")).setup().get();
        settings.findViewById(R.id.login_record_rl).performClick();
        Intent next = shadowOf(settings).getNextStartedActivity();
        LoginRecordActivity a = Robolectric.buildActivity(LoginRecordActivity.class, next).setup().get();
        assertEquals("member1", a.login_acc_tv.getText().toString());
        RecyclerView list = a.login_info_recyclerView;
        Await.until(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 2);
        Set<String> shown = new HashSet<>();
        for (int i = 0; i < 2; i++) shown.add(((TextView) Rows.at(list, i).findViewById(R.id.device_tv)).getText().toString());
        assertEquals(new HashSet<>(Arrays.asList("Android", "AndroidTV")), shown);
    }
}
