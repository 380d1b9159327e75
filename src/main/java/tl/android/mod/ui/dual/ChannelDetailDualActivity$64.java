/*
 * Watches the device registry for a matching renderer. When an added remote device's friendly name
 * contains the renderer string, it clears loading, updates the UI on the main thread, stores the
 * device in the service manager and subscribes to its status.
 */
package tl.android.mod.ui.dual;

import org.fourthline.cling.model.meta.RemoteDevice;
import org.fourthline.cling.registry.Registry;

import tl.android.mod.upnp.ControlManager;
import tl.android.mod.upnp.DeviceRegistryListener;
import tl.android.mod.upnp.ServiceManager;

class ChannelDetailDualActivity$64 extends DeviceRegistryListener {
    public final ChannelDetailDualActivity activity;

    public ChannelDetailDualActivity$64(ChannelDetailDualActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public final void remoteDeviceAdded(Registry registry, RemoteDevice device) {
        String fName = device.getDetails().getFriendlyName();
        // The model description is read but not used.
        device.getDetails().getModelDetails().getModelDescription();
        // The match is a case-sensitive substring test. Each matching addition repeats every step
        // and replaces the stored device and subscription.
        if (fName.contains("HamiTV Renderer")) {
            this.activity.mIsLoading = false;
            this.activity.self.runOnUiThread(new ChannelDetailDualActivity$64$1(this));
            // The device is stored before subscribeStatus is called.
            ServiceManager.getInstance().device = device;
            this.activity.mSubscriptionCallback = ControlManager.subscribeStatus();
        }
    }
}
