// Stand-in for Cling SubscriptionCallback (not served by any registry): the handler of one GENA event subscription to a service, run through the ControlPoint.
package org.fourthline.cling.controlpoint;

import org.fourthline.cling.model.gena.CancelReason;
import org.fourthline.cling.model.gena.GENASubscription;
import org.fourthline.cling.model.message.UpnpResponse;
import org.fourthline.cling.model.meta.Service;

public abstract class SubscriptionCallback {
    protected final Service service;
    protected final int requestedDurationSeconds;
    private GENASubscription subscription;

    protected SubscriptionCallback(Service service, int requestedDurationSeconds) {
        this.service = service;
        this.requestedDurationSeconds = requestedDurationSeconds;
    }

    public synchronized void setSubscription(GENASubscription subscription) {
        this.subscription = subscription;
    }

    /** Ends an established subscription; without one there is nothing to end. */
    public synchronized void end() {
        if (subscription != null) {
            GENASubscription ended = subscription;
            subscription = null;
            ended(ended, null, null);
        }
    }

    protected abstract void established(GENASubscription subscription);

    protected abstract void ended(GENASubscription subscription, CancelReason reason, UpnpResponse responseStatus);

    protected abstract void eventReceived(GENASubscription subscription);

    protected abstract void eventsMissed(GENASubscription subscription, int numberOfMissedEvents);

    /** subscription and responseStatus are null when no device answered. */
    protected abstract void failed(GENASubscription subscription, UpnpResponse responseStatus, Exception exception, String defaultMsg);
}
