// Stand-in for Cling CancelReason (not served by any registry): why a subscription ended.
package org.fourthline.cling.model.gena;

public enum CancelReason {
    EXPIRED, DEVICE_WAS_REMOVED
}
