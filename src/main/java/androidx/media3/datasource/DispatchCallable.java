/*
 * Bundles a receiver, an argument and a selector into a Callable. call() uses the selector to
 * forward the pair to one of four static methods, covering bitmap loading and remote-config
 * handling, and returns that method's result.
 */
package androidx.media3.datasource;

import android.net.Uri;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings;
import com.google.firebase.remoteconfig.internal.ConfigCacheClient;
import com.google.firebase.remoteconfig.internal.ConfigContainer;

import java.util.concurrent.Callable;

public final class DispatchCallable implements Callable {
    public final int selector;
    public final Object receiver;
    public final Object argument;

    public DispatchCallable(Object receiver, Object argument, int selector) {
        this.selector = selector;
        this.receiver = receiver;
        this.argument = argument;
    }

    @Override
    public final Object call() {
        // Selectors 0 to 2 each pick a specific target, and any other value falls through to the
        // config cache method. A receiver or argument of the wrong type for the chosen case fails
        // with ClassCastException when called.
        switch (selector) {
            case 0:
                return DataSourceBitmapLoader.a((DataSourceBitmapLoader) this.receiver, (byte[]) this.argument);
            case 1:
                return DataSourceBitmapLoader.c((DataSourceBitmapLoader) this.receiver, (Uri) this.argument);
            case 2:
                return FirebaseRemoteConfig.a((FirebaseRemoteConfig) this.receiver, (FirebaseRemoteConfigSettings) this.argument);
            default:
                return ConfigCacheClient.b((ConfigCacheClient) this.receiver, (ConfigContainer) this.argument);
        }
    }
}
