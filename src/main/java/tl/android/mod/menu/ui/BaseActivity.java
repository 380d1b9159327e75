package tl.android.mod.menu.ui;

import android.content.Context;
import android.content.res.Configuration;
import android.util.TypedValue;
import android.view.WindowManager;

import com.trello.rxlifecycle3.components.support.RxAppCompatActivity;

/**
 * Base of the menu module's activities.
 */
public abstract class BaseActivity extends RxAppCompatActivity {

    /**
     * Colours the status bar with the theme's colorPrimaryDark.
     */
    public void initStatusBar() {
        TypedValue value = new TypedValue();
        if (getTheme().resolveAttribute(androidx.appcompat.R.attr.colorPrimaryDark, value, true)) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            getWindow().setStatusBarColor(value.data);
        }
    }

    /**
     * True on a large or extra-large screen.
     */
    public boolean isTabletDevice(Context context) {
        int size = context.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK;
        return size >= Configuration.SCREENLAYOUT_SIZE_LARGE;
    }
}
