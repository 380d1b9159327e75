// Stand-in for Cling RemoteDevice (not served by any registry): a device found on the network, with its description and services.
package org.fourthline.cling.model.meta;

public class RemoteDevice {
    private final DeviceDetails details;
    private final RemoteService[] services;

    public RemoteDevice(DeviceDetails details, RemoteService... services) {
        this.details = details;
        this.services = services;
    }

    public DeviceDetails getDetails() {
        return details;
    }

    public RemoteService[] getServices() {
        return services;
    }
}
