/*
 * Process-wide holder of the chosen remote device and the Android UPnP service binding, which
 * ControlManager reads for each action. getInstance creates the single instance lazily with
 * double-checked locking on the volatile field; device and upnpService are plain public fields
 * that callers set.
 */
package tl.android.mod.upnp;

import org.fourthline.cling.android.AndroidUpnpService;
import org.fourthline.cling.model.meta.RemoteDevice;
import org.fourthline.cling.model.meta.RemoteService;

public class ServiceManager {
    public volatile static ServiceManager instance;
    public RemoteDevice device;
    public AndroidUpnpService upnpService;

    public static ServiceManager getInstance() {
        if (null == instance) {
            synchronized (ServiceManager.class) {
                if (null == instance) {
                    instance = new ServiceManager();
                }
            }
        }
        return instance;
    }

    /**
     * Treats the device's first listed service as the control target; returns null when no device
     * is set or it lists no services.
     */
    public final RemoteService getService() {
        if (null == this.device) {
            return null;
        }
        if (null == this.device.getServices()) {
            return null;
        }
        if (this.device.getServices().length <= 0) {
            return null;
        }
        return this.device.getServices()[0];
    }

    public final boolean hasDevice() {
        return device != null;
    }
}
