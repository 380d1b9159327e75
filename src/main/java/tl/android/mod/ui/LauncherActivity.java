/*
 * Launcher screen. It shows a custom toast inflated from a layout, then checks the network and
 * fetches the server status, passing the result to LauncherActivity$1, which decides where to go
 * next. goToMain posts LauncherActivity$2 to the handler instead of starting MainActivity
 * directly.
 */
package tl.android.mod.ui;

import android.view.Gravity;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.badoo.mobile.util.WeakHandler;

import io.reactivex.Flowable;

import tl.android.mod.OttService;
import tl.android.mod.R;
import tl.android.mod.menu.util.RxHelper;

public class LauncherActivity extends BaseActivity {
    public final LauncherActivity self = this;
    public final WeakHandler handler = new WeakHandler(); // kept here: a WeakHandler holds its posts only while it is reachable

    public final void goToMain() {
        // Posting with zero delay runs the navigation on a later turn of the handler's looper,
        // outside the caller's stack.
        handler.postDelayed(new LauncherActivity$2(this), 0L);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Window w = getWindow();
        w.addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
        w.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
        setContentView(R.layout.activity_launcher);
        ButterKnife.bind(this);
        try {
            View customView = getLayoutInflater().inflate(R.layout.toast_custom_b, null);
            // The toast is kept in a static on MainActivity, so it outlives this activity. A
            // failure while building it is printed and launch continues.
            MainActivity.toast = new Toast(this);
            MainActivity.toast.setGravity(Gravity.CENTER_VERTICAL, 0, 0);
            MainActivity.toast.setDuration(1);
            MainActivity.toast.setView(customView);
            MainActivity.toast.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The stream is bound to this activity's lifecycle before the status request is chained
        // after the network step.
        Flowable<?> flowable = RxHelper.network(this.self).compose(bindToLifecycle()).flatMap(RxHelper.applyIfAvailable(this.self, OttService.getModStatus(this.self)));
        flowable.subscribe(new LauncherActivity$1(this, this.self));
    }
}
