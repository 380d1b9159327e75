// Stand-in for Cling ActionCallback (not served by any registry): the completion handler of one action invocation sent through the ControlPoint.
package org.fourthline.cling.controlpoint;

import org.fourthline.cling.model.action.ActionInvocation;
import org.fourthline.cling.model.message.UpnpResponse;

public abstract class ActionCallback {
    protected final ActionInvocation actionInvocation;

    protected ActionCallback(ActionInvocation actionInvocation) {
        this.actionInvocation = actionInvocation;
    }

    public abstract void success(ActionInvocation invocation);

    /** response is null when no device answered. */
    public abstract void failure(ActionInvocation invocation, UpnpResponse response, String defaultMsg);
}
