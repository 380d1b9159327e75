// Stand-in for Cling STAllHeader (not served by any registry): the search target "ssdp:all", i.e. every device.
package org.fourthline.cling.model.message.header;

public class STAllHeader {
    @Override
    public String toString() {
        return "ssdp:all";
    }
}
