// Stand-in for Cling GENASubscription (not served by any registry): an event subscription to a service, with the last evented value of each state variable.
package org.fourthline.cling.model.gena;

import java.util.HashMap;
import java.util.Map;

public class GENASubscription {
    private final Map<String, Object> currentValues = new HashMap<>();

    public Map<String, Object> getCurrentValues() {
        return currentValues;
    }
}
