// Stand-in for Cling ControlPoint (not served by any registry): no UPnP network exists here, so a search finds no device and every action or subscription is reported failed to its callback.
package org.fourthline.cling.controlpoint;

import org.fourthline.cling.model.message.header.STAllHeader;

public class ControlPoint {
    static final String NO_DEVICE = "No UPnP device is reachable";

    /** Asks the network for all devices; with no network none answers, so the registry gets none. */
    public void search(STAllHeader searchType) {
    }

    public void execute(ActionCallback callback) {
        callback.failure(callback.actionInvocation, null, NO_DEVICE);
    }

    public void execute(SubscriptionCallback callback) {
        callback.failed(null, null, null, NO_DEVICE);
    }
}
