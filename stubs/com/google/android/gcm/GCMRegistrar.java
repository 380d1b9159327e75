// Stand-in for the legacy GCM client GCMRegistrar (not served by any registry): registration never succeeds here, so no device counts as registered on the app server.
package com.google.android.gcm;

import android.content.Context;

public final class GCMRegistrar {
    private GCMRegistrar() {
    }

    public static boolean isRegisteredOnServer(Context context) {
        return false;
    }
}
