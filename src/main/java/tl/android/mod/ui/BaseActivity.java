/*
 * Abstract base activity that every screen extends. attachBaseContext pins the font scale to 1 and
 * the density to the device's stable density before anything is inflated. Icepick restores
 * annotated fields in onCreate and saves them in onSaveInstanceState. mIsStateSaved is set after
 * the save and cleared in onResume, and isStateSaved reports it. Permission results go through
 * EasyPermissions, except request code 888, which is handled inline and never reaches the
 * EasyPermissions callbacks.
 */
package tl.android.mod.ui;

import android.content.Context;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.MenuItem;

import androidx.annotation.NonNull;

import icepick.Icepick;

import java.util.List;

import pub.devrel.easypermissions.AppSettingsDialog;
import pub.devrel.easypermissions.EasyPermissions;

import tl.android.mod.ui.dual.LGEBaseActivity;
import tl.android.mod.menu.util.ContextWrapper;

/**
 * 此抽象類別為所有類別皆有必需的父類別.
 *
 * @package tl.android.mod.ui
 * =============================================================================
 */
public abstract class BaseActivity extends LGEBaseActivity
    implements EasyPermissions.PermissionCallbacks
{
    public static final int CAPTURE_IMAGE = 0;
    public static final int PICK_IMAGE    = 1;
    public static final int REQUEST_PHOTO = 145;

    /**
     * True from onSaveInstanceState until the next onResume, and false otherwise.
     */
    private boolean mIsStateSaved = false;

    public BaseActivity()
    {
    }


    public boolean isStateSaved()
    {
        return mIsStateSaved;
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs after super.onCreate, so the annotated fields are restored from the bundle before a
        // subclass's onCreate continues.
        Icepick.restoreInstanceState(this, savedInstanceState);
    }


    @Override
    public void attachBaseContext(Context newBase) {
        Context context = newBase;
        // A copy is edited so the base context's own configuration is left unchanged.
        Configuration configuration = new Configuration(context.getResources().getConfiguration());
        float scale = context.getResources().getDisplayMetrics().density;
        float fontScale = configuration.fontScale;

        // Forcing a scale of 1.00 makes sp-sized text ignore the user's system font size.
        configuration.fontScale = 1.00f;

        int stableDensity = DisplayMetrics.DENSITY_DEVICE_STABLE;
        // When the stable density equals the 160 dpi baseline, densityDpi is left as is. Otherwise
        // the stable density replaces the current one, which undoes any display-size change the
        // user has made.
        if (stableDensity != 160) {
            configuration.densityDpi = stableDensity;
        }

        context = context.createConfigurationContext(configuration);
        // The adjusted configuration context is wrapped before it is attached, so every resource
        // lookup in the activity uses the pinned values.
        super.attachBaseContext(new ContextWrapper(context));
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item)
    {
        switch (item.getItemId())
        {
            // The toolbar's up arrow behaves exactly like the back key and consumes the event.
            case android.R.id.home:
                this.onBackPressed();
                return true;

            default:
                return super.onOptionsItemSelected(item);
        }
    }


    @Override
    public void onSaveInstanceState(Bundle outState)
    {
        super.onSaveInstanceState(outState);
        // Saved after super, and the flag is set only once both saves have run.
        Icepick.saveInstanceState(this, outState);
        mIsStateSaved = true;
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults)
    {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // Only the first grant result is inspected for request 888, and the result is never
        // forwarded to EasyPermissions.
        if (requestCode == 888)
        {
            if (grantResults.length > 0)
            {
                boolean granted = (grantResults[0] == PackageManager.PERMISSION_GRANTED);
            }
        }
        else
        {
            // EasyPermissions calls back into onPermissionsGranted or onPermissionsDenied on this
            // activity.
            EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
        }
    }


    @Override
    public void onResume()
    {
        super.onResume();
        mIsStateSaved = false;
    }


    /**
     * Does nothing here; subclasses override it to react to granted permissions.
     */
    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms)
    {
    }


    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms)
    {
        // (Optional) Check whether the user denied any permissions and checked "NEVER ASK AGAIN."
        // This will display a dialog directing them to enable the permission in app settings.
        if (EasyPermissions.somePermissionPermanentlyDenied(this, perms))
        {
            new AppSettingsDialog.Builder(this).build().show();
        }
    }

}
