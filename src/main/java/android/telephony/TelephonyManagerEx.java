/*
 * Declares a telephony helper reached through the static getDefault accessor. It has methods for
 * per-slot data-disable flags, roaming data, debug info, the APN list and an error code. The
 * constructor and every method throw RuntimeException here, so only the signatures are usable.
 */
package android.telephony;

public class TelephonyManagerEx {
    public TelephonyManagerEx() { throw new RuntimeException("Stub!"); }

    public static TelephonyManagerEx getDefault() { throw new RuntimeException("Stub!"); }

    public void mobileDataPdpReset() { throw new RuntimeException("Stub!"); }

    public int setDataDisabledFlag(int disable, int slotId) { throw new RuntimeException("Stub!"); }

    public int clearDataDisabledFlag(int slotId) { throw new RuntimeException("Stub!"); }

    public void setRoamingDataEnabled_RILCMD(boolean enable) { throw new RuntimeException("Stub!"); }

    public int[] getDebugInfo(int type, int subId) { throw new RuntimeException("Stub!"); }

    public String getAPNList() { throw new RuntimeException("Stub!"); }

    public int getMipErrorCode() { throw new RuntimeException("Stub!"); }
}
