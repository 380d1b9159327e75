/*
 * Tracks a service binding: connecting does nothing, and losing the connection clears the device
 * field on the shared ServiceManager instance.
 */
package tl.android.mod.ui;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

import tl.android.mod.upnp.ServiceManager;

class MainActivity$1 implements ServiceConnection {
    @Override // android.content.ServiceConnection
    public final void onServiceConnected(ComponentName componentName, IBinder iBinder) {
    }

    public MainActivity$1() {
    }

    @Override // android.content.ServiceConnection
    public final void onServiceDisconnected(ComponentName componentName) {
        // This runs only on disconnect, so the field stays null until other code sets it again.
        ServiceManager.getInstance().device = null;
    }
}
