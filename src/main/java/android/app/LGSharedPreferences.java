/*
 * Declares a public constructor and a static get factory taking a context, name and mode. Both
 * throw a RuntimeException, so no instance is ever produced.
 */
package android.app;

import android.content.Context;

public class LGSharedPreferences {

    public LGSharedPreferences() {
        throw new RuntimeException("Stub!");
    }

    public static LGSharedPreferences get(Context context, String name, int mode) {
        throw new RuntimeException("Stub!");
    }
}
