// Stand-in for Cling RegistryListener (not served by any registry): told when a device enters or leaves the registry.
package org.fourthline.cling.registry;

import org.fourthline.cling.model.meta.RemoteDevice;

public interface RegistryListener {
    void remoteDeviceAdded(Registry registry, RemoteDevice device);

    void remoteDeviceRemoved(Registry registry, RemoteDevice device);
}
