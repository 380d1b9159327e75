/*
 * Offers static checks on whether an activity, a fragment, the network, the BLE feature or Google
 * Play services can be used. The lookupNetwork overloads run the network check and act on it. When
 * connected, they show the given container and call available(). When not, they toast the message,
 * and only the Callback2 forms also call notAvailable(). The forms without a message use the
 * alert_network_is_not_connected string.
 */
package tl.android.mod.menu.util;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;

import tl.android.mod.menu.R;

public class Availability {

    /**
     * Because && short-circuits, isFinishing and isDestroyed are never called on a null activity.
     * The result is true only for a live activity.
     */
    public static boolean activity(Activity activity) {
        boolean isActive = activity != null;
        isActive = isActive && !activity.isFinishing();
        isActive = isActive && !activity.isDestroyed();
        return isActive;
    }

    public static boolean ble(Context context) {
        final PackageManager pkgMgr = context.getPackageManager();
        return pkgMgr.hasSystemFeature(PackageManager.FEATURE_BLUETOOTH_LE);
    }

    public interface Callback {
        void available();
    }

    public interface Callback2 {
        void available();
        void notAvailable();
    }

    /**
     * The result is true only while the fragment has a context and a host activity and its view
     * exists, so it is false before onCreateView and after onDestroyView.
     */
    public static boolean fragment(Fragment fragment) {
        return fragment != null && fragment.getContext() != null && fragment.getActivity() != null && fragment.getView() != null;
    }

    public static void lookupNetwork(Context context, View container, Callback callback) {
        String message = context.getString(R.string.alert_network_is_not_connected);
        lookupNetwork(context, container, message, callback);
    }

    public static void lookupNetwork(Context context, View container, Callback2 callback) {
        String message = context.getString(R.string.alert_network_is_not_connected);
        lookupNetwork(context, container, message, callback);
    }

    /**
     * Returns false when there is no active network, and also when the active network reports that
     * it is not available.
     */
    public static boolean network(Context context) {
        boolean isAvailable = false;
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetwork = connectivityManager.getActiveNetworkInfo();
        if (activeNetwork != null) {
            if (activeNetwork.isAvailable()) {
                isAvailable = true;
            }
        }
        return isAvailable;
    }

    /**
     * With a plain Callback, a missing network shows only the toast: the container keeps its
     * visibility and the callback is not called.
     */
    public static void lookupNetwork(Context context, View container, String message, Callback callback) {
        if (network(context)) {
            if (container != null) {
                container.setVisibility(View.VISIBLE);
            }
            if (callback != null) {
                callback.available();
            }
        }
        else  {
            // A null or empty message skips the toast and leaves the network failure silent.
            if (!TextUtils.isEmpty(message))  {
                Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
            }
        }
    }

    public static void lookupNetwork(Context context, View container, String message, Callback2 callback) {
        if (network(context)) {
            if (container != null) {
                container.setVisibility(View.VISIBLE);
            }
            if (callback != null) {
                callback.available();
            }
        }
        else {
            if (!TextUtils.isEmpty(message)) {
                Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
            }
            if (callback != null) {
                callback.notAvailable();
            }
        }
    }

    /**
     * Any status other than SUCCESS counts as unavailable, including the ones that a Play services
     * update could resolve.
     */
    public static boolean playServices(Context context) {
        return GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(context) == ConnectionResult.SUCCESS;
    }




}
