/*
 * GENA subscription that copies the Playerstatus state variable into ControlManager.playerStatus
 * on each event. Ending, missed events, failure and establishment are all ignored, so nothing
 * reports a lost subscription.
 */
package tl.android.mod.upnp;

import org.fourthline.cling.controlpoint.SubscriptionCallback;
import org.fourthline.cling.model.gena.CancelReason;
import org.fourthline.cling.model.gena.GENASubscription;
import org.fourthline.cling.model.message.UpnpResponse;
import org.fourthline.cling.model.meta.Service;

class PlayerStatusSubscription extends SubscriptionCallback {

    /**
     * duration is the requested subscription length in seconds, passed straight to Cling.
     */
    public PlayerStatusSubscription(Service service, int duration) {
        super(service, duration);
    }

    @Override
    public final void ended(GENASubscription subscription, CancelReason reason, UpnpResponse response) {
    }

    @Override
    public final void eventReceived(GENASubscription subscription) {
        // Each event must carry Playerstatus: without it, get returns null and toString throws.
        // The first event after subscribing carries the initial values.
        ControlManager.playerStatus = subscription.getCurrentValues().get("Playerstatus").toString();
    }

    @Override
    public final void eventsMissed(GENASubscription subscription, int numberOfMissedEvents) {
    }

    @Override
    public final void failed(GENASubscription subscription, UpnpResponse response, Exception exception, String defaultMsg) {
    }

    @Override
    public final void established(GENASubscription subscription) {
    }
}
