// Stand-in for Cling ActionInvocation (not served by any registry): one call of a service action with its named input values.
package org.fourthline.cling.model.action;

import org.fourthline.cling.model.meta.Action;

import java.util.LinkedHashMap;
import java.util.Map;

public class ActionInvocation {
    private final Action action;
    private final Map<String, Object> input = new LinkedHashMap<>();

    public ActionInvocation(Action action) {
        this.action = action;
    }

    public void setInput(String argumentName, Object value) {
        input.put(argumentName, value);
    }
}
