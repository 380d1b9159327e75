package tl.android.mod.util;

import android.content.Context;

import com.google.android.gms.cast.framework.CastContext;
import com.google.android.gms.cast.framework.CastSession;
import com.google.android.gms.cast.framework.media.RemoteMediaClient;

/**
 * The Cast session the app is connected to, if any.
 */
public class CastHelper {

    /** The media client of the connected Cast session; null when not casting or Cast is unavailable. */
    public static RemoteMediaClient getRemoteMediaClient(Context context) {
        try {
            CastSession session = CastContext.getSharedInstance(context).getSessionManager().getCurrentCastSession();
            return session != null && session.isConnected() ? session.getRemoteMediaClient() : null;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }
}
