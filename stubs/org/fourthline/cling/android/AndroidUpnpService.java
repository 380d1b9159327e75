// Stand-in for Cling AndroidUpnpService (not served by any registry): what a bound UPnP service offers its clients, its device registry and its control point.
package org.fourthline.cling.android;

import org.fourthline.cling.controlpoint.ControlPoint;
import org.fourthline.cling.registry.Registry;

public interface AndroidUpnpService {
    Registry getRegistry();

    ControlPoint getControlPoint();
}
