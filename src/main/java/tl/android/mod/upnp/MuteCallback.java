/*
 * Cling completion handler for the Mute action: success forwards to the callback field when it is
 * set, and failure is ignored.
 */
package tl.android.mod.upnp;


import org.fourthline.cling.controlpoint.ActionCallback;
import org.fourthline.cling.model.action.ActionInvocation;
import org.fourthline.cling.model.message.UpnpResponse;

class MuteCallback extends ActionCallback {
    /**
     * The constructor leaves this null, so the null check in success keeps it from throwing.
     */
    private ControlManager.Callback callback;

    public MuteCallback(ActionInvocation invoke) {
        super(invoke);
    }

    @Override
    public final void success(ActionInvocation invocation) {
        if (null != this.callback) {
            this.callback.onDone();
        }
    }

    @Override
    public final void failure(ActionInvocation invocation, UpnpResponse response, String msg) {
    }
}
