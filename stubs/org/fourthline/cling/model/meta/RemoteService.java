// Stand-in for Cling RemoteService (not served by any registry): a service of a device found on the network.
package org.fourthline.cling.model.meta;

public class RemoteService extends Service {
    public RemoteService(Action... actions) {
        super(actions);
    }
}
