// Stand-in for Cling UpnpResponse (not served by any registry): the status a device answered with; no device answers here.
package org.fourthline.cling.model.message;

public class UpnpResponse {
}
