/*
 * Cling completion handler for the Stop action; success calls the caller's Callback, and a failure
 * response is dropped without any notice to the caller.
 */
package tl.android.mod.upnp;

import org.fourthline.cling.controlpoint.ActionCallback;
import org.fourthline.cling.model.action.ActionInvocation;
import org.fourthline.cling.model.message.UpnpResponse;

class StopCallback extends ActionCallback {
    private final ControlManager.Callback callback;

    public StopCallback(ActionInvocation invoke, ControlManager.Callback callback1) {
        super(invoke);
        this.callback = callback1;
    }

    @Override
    public final void success(ActionInvocation invocation) {
        // The caller may pass null when it needs no notification.
        if (null != this.callback) {
            this.callback.onDone();
        }
    }

    @Override
    public final void failure(ActionInvocation invocation, UpnpResponse response, String msg) {
    }
}
