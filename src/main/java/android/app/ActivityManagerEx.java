/*
 * Declares an ActivityManager subclass with display, multi-window, background-restriction,
 * trigger-listener and task-flag methods, plus two screen-shot constants. Every constructor and
 * method body throws a RuntimeException with the message "Stub!", so no call returns normally and
 * only the two static final constants are usable at run time.
 */
package android.app;

import android.os.RemoteException;

import com.lge.frameworks.IActivityTrigger;
import com.lge.frameworks.IActivityTriggerBundle;

import java.util.List;

public class ActivityManagerEx extends ActivityManager {

    /**
     * The two values are 0 and 1, so they differ as plain values, not as separate bits.
     */
    public static final int UNBLOCK_SCREEN_SHOT = 0x00000000;
    public static final int BLOCK_SCREEN_SHOT = 0x00000001;

    public ActivityManagerEx() {
        // Java requires the super(...) call to be the first statement, so the superclass
        // constructor runs with two null arguments before the exception below is thrown.
        super(null, null);
        throw new RuntimeException("Stub!");
    }

    public boolean moveToDisplayEx(int aDisplayId) {
        throw new RuntimeException("Stub!");
    }

    public boolean isMatchingActivityInTop(int taskId, int aDisplayId) {
        throw new RuntimeException("Stub!");
    }

    public boolean inMultiWindowMode() {
        throw new RuntimeException("Stub!");
    }

    public boolean inMultiWindowModeAsDisplay(int aDisplayId) {
        throw new RuntimeException("Stub!");
    }

    public int appServicesRestrictedInBackground(int uid, String packageName, int aDisplayId) {
        throw new RuntimeException("Stub!");
    }

    /**
     * Register and unregister come in pairs for each listener interface. The declared
     * RemoteException is checked, so callers must handle it, although the body throws an unchecked
     * RuntimeException first.
     */
    public void registerActivityTrigger(IActivityTrigger client) throws RemoteException {
        throw new RuntimeException("Stub!");
    }

    public void unregisterActivityTrigger(IActivityTrigger client) throws RemoteException {
        throw new RuntimeException("Stub!");
    }

    public void registerActivityTriggerBundle(IActivityTriggerBundle client) throws RemoteException {
        throw new RuntimeException("Stub!");
    }

    public void unregisterActivityTriggerBundle(IActivityTriggerBundle client) throws RemoteException {
        throw new RuntimeException("Stub!");
    }

    public void updateFlag(int taskId, int flag) {
        throw new RuntimeException("Stub!");
    }
}
