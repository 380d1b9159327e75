/*
 * Binds the Cling UPnP service from onCreate to onDestroy. It publishes the service's binder
 * through the ServiceManager singleton, which holds both the service and the selected device.
 */
package tl.android.mod.ui;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.os.IBinder;

import org.fourthline.cling.android.AndroidUpnpService;
import org.fourthline.cling.android.AndroidUpnpServiceImpl;

import tl.android.mod.upnp.ServiceManager;

/**
 * Binds the UPnP service for the life of the activity and hands it to ServiceManager.
 * A subclass may replace upnpListener before super.onCreate.
 */
public abstract class UpnpBaseActivity extends BaseActivity {
    /**
     * bindService and unbindService both use this field, so it must not change between onCreate
     * and onDestroy.
     */
    public ServiceConnection upnpListener = new UpnpConnection();

    private boolean mUpnpBound;

    static class UpnpConnection implements ServiceConnection {
        @Override
        public void onServiceConnected(ComponentName componentName, IBinder iBinder) {
            ServiceManager.getInstance().upnpService = (AndroidUpnpService) iBinder;
        }

        @Override
        public void onServiceDisconnected(ComponentName componentName) {
            // Losing the service also clears the device, so no device is kept for a service that
            // is gone.
            ServiceManager.getInstance().upnpService = null;
            ServiceManager.getInstance().device = null;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // bindService returns false when binding failed; onDestroy then skips unbindService, which
        // throws for a connection that was never registered.
        mUpnpBound = bindService(new Intent(this, AndroidUpnpServiceImpl.class), upnpListener, Context.BIND_AUTO_CREATE);
    }

    @Override
    public void onDestroy() {
        if (mUpnpBound) {
            unbindService(upnpListener);
            mUpnpBound = false;
        }
        super.onDestroy();
    }
}
