package org.taltalix.afpdetect;

import android.os.Handler;

/**
 * The no-argument Handler binds to the Looper of the constructing thread, and it throws on a
 * thread without one.
 */
class StatusHandler extends Handler {

    StatusHandler() {
    }
}
