// Stand-in for Cling Registry (not served by any registry): holds the known remote devices and tells its listeners when one is added or removed.
package org.fourthline.cling.registry;

import org.fourthline.cling.model.meta.RemoteDevice;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

public class Registry {
    private final Set<RegistryListener> listeners = new LinkedHashSet<>();
    private final List<RemoteDevice> remoteDevices = new ArrayList<>();

    public synchronized void addListener(RegistryListener listener) {
        listeners.add(listener);
    }

    public synchronized void removeListener(RegistryListener listener) {
        listeners.remove(listener);
    }

    /** A copy, so callers may remove listeners while going through it. */
    public synchronized Collection<RegistryListener> getListeners() {
        return new ArrayList<>(listeners);
    }

    public void addDevice(RemoteDevice device) {
        synchronized (this) {
            if (remoteDevices.contains(device)) {
                return;
            }
            remoteDevices.add(device);
        }
        for (RegistryListener listener : getListeners()) {
            listener.remoteDeviceAdded(this, device);
        }
    }

    public void removeAllRemoteDevices() {
        List<RemoteDevice> removed;
        synchronized (this) {
            removed = new ArrayList<>(remoteDevices);
            remoteDevices.clear();
        }
        for (RemoteDevice device : removed) {
            for (RegistryListener listener : getListeners()) {
                listener.remoteDeviceRemoved(this, device);
            }
        }
    }
}
