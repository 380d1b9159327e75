/*
 * Opens the notification's URL in whatever app handles ACTION_VIEW, logging the click first when
 * the notification carries an id, then finishes.
 */
package tl.android.mod.ui;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import icepick.State;

import tl.android.mod.OttService;
import tl.android.mod.R;
import tl.android.mod.menu.util.Utils;
import tl.android.mod.model.Element;

/**
 * 通知点击后用浏览器打开网页
 */
public class GoWebsiteActivity extends BaseActivity
{
    public static final int initialValue;

    static
    {
        initialValue = 0;
    }

    /**
     * Saved by Icepick; null when the intent has no extras.
     */
    @State
    String mUrl;

    @Override
    public final void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_gowebsite);
        Utils.adjustStatusBarOverlay(this);
        if (getIntent().getExtras() != null)
        {
            Bundle bundle = getIntent().getBundleExtra("bundle");
            // Sets the class loader so that values of app classes, such as Element, can be
            // unpacked from the bundle.
            bundle.setClassLoader(Element.class.getClassLoader());
            mUrl = bundle.getString("url");
            // Only a non-empty id is logged.
            if (bundle.getString("notification_id") != null && !bundle.getString("notification_id").equals(""))
            {
                OttService.logNotificationClick(this, bundle.getString("notification_id"));
            }
        }
        Intent i = new Intent(Intent.ACTION_VIEW);
        // A failure to start, such as a missing URL or no app handling it, is printed and
        // ignored. The activity finishes either way.
        try
        {
            i.setData(Uri.parse(mUrl));
            startActivity(i);
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }

        // Finishing keeps this relay screen out of the back stack.
        finish();
    }
}
