/*
 * Static entry points that send UPnP actions to the first service of the device held by
 * ServiceManager, and keep the latest player status. Each action method reads the shared
 * upnpService and service and returns quietly if either is null or the service lacks the named
 * action. Otherwise it builds an invocation and executes it asynchronously on the control point,
 * with one callback class per action. Callers get no signal when a call is skipped or fails;
 * onDone is reached only on success.
 */
package tl.android.mod.upnp;

import org.fourthline.cling.android.AndroidUpnpService;
import org.fourthline.cling.controlpoint.SubscriptionCallback;
import org.fourthline.cling.model.action.ActionInvocation;
import org.fourthline.cling.model.meta.Action;
import org.fourthline.cling.model.meta.RemoteService;
import org.fourthline.cling.model.meta.Service;

public abstract class ControlManager {
    /**
     * Set by PlayerStatusSubscription on each event; null until the first event arrives.
     */
    public static String playerStatus;

    public static void mute() {
        final AndroidUpnpService upnpService = ServiceManager.getInstance().upnpService;
        final Service service = ServiceManager.getInstance().getService();
        if (null == upnpService || null == service) {
            return;
        }
        final Action action = service.getAction("Mute");
        if (null == action) {
            return;
        }
        ActionInvocation invocation = new ActionInvocation(action);
        // MuteCallback is given no caller callback, and the invocation carries no input arguments.
        upnpService.getControlPoint().execute(new MuteCallback(invocation));
    }

    public static void play(Callback callback) {
        final AndroidUpnpService upnpService = ServiceManager.getInstance().upnpService;
        final Service service = ServiceManager.getInstance().getService();
        if (null == upnpService || null == service) {
            return;
        }
        final Action action = service.getAction("Play");
        if (null == action) {
            return;
        }
        ActionInvocation invocation = new ActionInvocation(action);
        upnpService.getControlPoint().execute(new PlayCallback(invocation, callback));
    }

    /**
     * Unlike the action methods this checks nothing: upnpService must already be set, and a null
     * service from getService is passed on as is. The 600 is the requested duration in seconds;
     * the returned callback lets the caller end the subscription.
     */
    public static SubscriptionCallback subscribeStatus() {
        final RemoteService remoteService = ServiceManager.getInstance().getService();
        SubscriptionCallback callback = new PlayerStatusSubscription(remoteService, 600);
        ServiceManager.getInstance().upnpService.getControlPoint().execute(callback);
        return callback;
    }

    public static void setUrl(String u, Callback callback) {
        final AndroidUpnpService upnpService = ServiceManager.getInstance().upnpService;
        final Service service = ServiceManager.getInstance().getService();
        if (null == upnpService || null == service) {
            return;
        }
        final Action action = service.getAction("SetUrl");
        if (null == action) {
            return;
        }
        ActionInvocation invocation = new ActionInvocation(action);
        // Passes the address as the action's URL input argument before executing.
        invocation.setInput("URL", u);
        upnpService.getControlPoint().execute(new SetUrlCallback(invocation, callback));
    }

    public static void stop(Callback callback) {
        final AndroidUpnpService upnpService = ServiceManager.getInstance().upnpService;
        final Service service = ServiceManager.getInstance().getService();
        if (null == upnpService || null == service) {
            return;
        }
        final Action action = service.getAction("Stop");
        if (null == action) {
            return;
        }
        ActionInvocation invocation = new ActionInvocation(action);
        upnpService.getControlPoint().execute(new StopCallback(invocation, callback));
    }

    /**
     * Called once when an action succeeds; never called on failure or when the call is skipped.
     */
    public interface Callback {
        void onDone();
    }
}
