/*
 * Abstract BroadcastReceiver with no members; subclasses must implement onReceive.
 */
package tl.android.mod.corelib.tl_nsData.Receiver;

import android.content.BroadcastReceiver;

public abstract class tl_AlarmReceiver extends BroadcastReceiver {
}
