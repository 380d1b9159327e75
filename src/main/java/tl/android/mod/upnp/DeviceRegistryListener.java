package tl.android.mod.upnp;

import org.fourthline.cling.registry.DefaultRegistryListener;

/**
 * Base for the screens' device watchers: Cling reports each discovered device to
 * remoteDeviceAdded, which subclasses override to pick the renderer.
 */
public abstract class DeviceRegistryListener extends DefaultRegistryListener {
}
