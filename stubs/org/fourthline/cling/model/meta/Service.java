// Stand-in for Cling Service (not served by any registry): a device service with its actions, found by name.
package org.fourthline.cling.model.meta;

public class Service {
    private final Action[] actions;

    public Service(Action... actions) {
        this.actions = actions;
    }

    /** null when the service has no action of that name. */
    public Action getAction(String name) {
        for (Action action : actions) {
            if (action.getName().equals(name)) {
                return action;
            }
        }
        return null;
    }
}
