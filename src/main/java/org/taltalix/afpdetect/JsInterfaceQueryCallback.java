package org.taltalix.afpdetect;

import java.util.List;

class JsInterfaceQueryCallback extends QueryCallback {

    final AFPJSInterface jsInterface;

    /**
     * Stores the interface as given, with no copy or null check.
     */
    public JsInterfaceQueryCallback(AFPJSInterface jsInterface) {
        this.jsInterface = jsInterface;
    }

    @Override
    public void done(List<AFPObject> objectsFound) {
    }
}
