/*
 * Holds a UPnP logging setup call whose body does nothing.
 */
package tl.android.mod.upnp;

public abstract class UPNPLogger {
	public static void initLogging() {
	}
}
