/*
 * Provides a base activity that tracks the current Cast session and gives subclasses playback
 * controls. The activity registers itself as a session listener in onResume and removes itself in
 * onPause, so session callbacks arrive only while it is in the foreground. castSession and
 * remoteMediaClient are shared state. refreshCastSession and registerMediaListeners refill both
 * from the framework's current session, and the volume and mute helpers read remoteMediaClient, so
 * one of those two methods should run before them. Play, pause, load and the playing-state check
 * get their client from CastHelper instead of the stored field.
 */
package tl.android.mod.ui;

import android.view.Menu;

import com.google.android.gms.cast.MediaInfo;
import com.google.android.gms.cast.MediaLoadOptions;
import com.google.android.gms.cast.MediaStatus;
import com.google.android.gms.cast.MediaTrack;
import com.google.android.gms.cast.framework.CastContext;
import com.google.android.gms.cast.framework.CastSession;
import com.google.android.gms.cast.framework.Session;
import com.google.android.gms.cast.framework.SessionManagerListener;
import com.google.android.gms.cast.framework.media.RemoteMediaClient;
import com.google.android.gms.common.api.ResultCallback;

import java.util.ArrayList;

import tl.android.mod.util.Availability;
import tl.android.mod.util.CastHelper;

@SuppressWarnings("WeakerAccess")
public abstract class CastBaseActivity extends TimerBaseActivity implements SessionManagerListener {
    /**
     * Self reference, used as the Context for Cast and helper calls, including from inside
     * anonymous classes.
     */
    public final CastBaseActivity activity = CastBaseActivity.this;
    /**
     * Last known session; replaced by refreshCastSession, registerMediaListeners and
     * onSessionResumed, and it may be null or disconnected.
     */
    public CastSession castSession;
    /**
     * Client taken from a connected session; this class sets it but never clears it, so it can
     * outlive the session it came from.
     */
    public RemoteMediaClient remoteMediaClient;
    /**
     * Wrapper callback currently registered with remoteMediaClient, kept so that the next
     * registration can unregister it first.
     */
    private RemoteMediaClient.Callback mediaCallback;

    @Override
    public void onPause() {
        super.onPause();

        // Removing the listener here balances the add in onResume; any exception from the Cast
        // framework is printed and swallowed so the pause still completes.
        try {
            final CastContext castContext = CastContext.getSharedInstance(activity);
            castContext.getSessionManager().removeSessionManagerListener(CastBaseActivity.this, CastSession.class);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        try {
            CastContext.getSharedInstance(activity);

            final CastContext castContext = CastContext.getSharedInstance(activity);
            castContext.getSessionManager().addSessionManagerListener(CastBaseActivity.this, CastSession.class);

            // An existing session reference is kept; only a null one is filled from the session
            // manager, which may itself return null when nothing is connected.
            if (castSession == null) {
                castSession = castContext.getSessionManager().getCurrentCastSession();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Final and returning false, so neither this activity nor any subclass shows an options menu.
     */
    @Override
    public final boolean onCreateOptionsMenu(final Menu menu) {
        return false;
    }

    /**
     * Re-reads the current session on each call, but remoteMediaClient is updated only when that
     * session is connected; otherwise the previous client stays.
     */
    public final void refreshCastSession() {
        if (Availability.isAvailable(activity)) {
            try {
                final CastContext castContext = CastContext.getSharedInstance(activity);
                castSession = castContext.getSessionManager().getCurrentCastSession();
                if (castSession != null && castSession.isConnected()) {
                    remoteMediaClient = castSession.getRemoteMediaClient();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public final void onSessionEnding(final Session session) {
        // Stops remote playback as the session ends, and only when a client was obtained earlier.
        if (null != remoteMediaClient) {
            remoteMediaClient.stop();
        }
    }

    @Override
    public final void onSessionResumeFailed(final Session session, final int i) {
    }

    @Override
    public final void onSessionResumed(final Session session, final boolean wasSuspended) {
        // Of all the session callbacks, only resume updates the stored session; start, failure and
        // suspend leave the state unchanged.
        castSession = (CastSession) session;
    }

    @Override
    public final void onSessionResuming(final Session session, final String s) {
    }

    @Override
    public final void onSessionStartFailed(final Session session, final int i) {
    }

    @Override
    public final void onSessionStarting(final Session session) {
    }

    @Override
    public final void onSessionSuspended(final Session session, final int i) {
    }

    public final void registerMediaListeners(final RemoteMediaClient.ProgressListener mediaProgressListener, final RemoteMediaClient.Callback remoteMediaCallback) {
        if (Availability.isAvailable(activity)) {
            try {
                CastContext castContext = CastContext.getSharedInstance(CastBaseActivity.this);
                castSession = castContext.getSessionManager().getCurrentCastSession();
                if (castSession != null && castSession.isConnected()) {
                    remoteMediaClient = castSession.getRemoteMediaClient();
                    // Removing before adding keeps the same listener from being registered twice
                    // when this method runs again; 1000 is the update interval in milliseconds.
                    remoteMediaClient.removeProgressListener(mediaProgressListener);
                    remoteMediaClient.addProgressListener(mediaProgressListener, 1000);
                    // Forwards every update to the given callback
                    final RemoteMediaClient.Callback cb = new RemoteMediaClient.Callback() {
                        @Override
                        public final void onAdBreakStatusUpdated() {
                            super.onAdBreakStatusUpdated();
                            // A null remoteMediaCallback is allowed; each override then runs only
                            // the base behaviour.
                            if (null != remoteMediaCallback) {
                                remoteMediaCallback.onAdBreakStatusUpdated();
                            }
                        }

                        @Override
                        public final void onMetadataUpdated() {
                            super.onMetadataUpdated();
                            if (null != remoteMediaCallback) {
                                remoteMediaCallback.onMetadataUpdated();
                            }
                        }

                        @Override
                        public final void onPreloadStatusUpdated() {
                            super.onPreloadStatusUpdated();
                            if (null != remoteMediaCallback) {
                                remoteMediaCallback.onPreloadStatusUpdated();
                            }
                        }

                        @Override
                        public final void onQueueStatusUpdated() {
                            super.onQueueStatusUpdated();
                            if (null != remoteMediaCallback) {
                                remoteMediaCallback.onQueueStatusUpdated();
                            }
                        }

                        @Override
                        public final void onSendingRemoteMediaRequest() {
                            super.onSendingRemoteMediaRequest();
                            if (null != remoteMediaCallback) {
                                remoteMediaCallback.onSendingRemoteMediaRequest();
                            }
                        }

                        @Override
                        public final void onStatusUpdated() {
                            super.onStatusUpdated();
                            if (null != remoteMediaCallback) {
                                remoteMediaCallback.onStatusUpdated();
                            }
                            // After forwarding, the caller's callback is unregistered from the
                            // client, while cb itself stays registered.
                            remoteMediaClient.unregisterCallback(remoteMediaCallback);
                        }
                    };
                    // The previous wrapper is unregistered before the new one is added, so
                    // repeated calls leave one wrapper from this activity on the client.
                    if (null != mediaCallback) {
                        remoteMediaClient.unregisterCallback(mediaCallback);
                    }
                    mediaCallback = cb;
                    remoteMediaClient.registerCallback(cb);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public final boolean isSessionConnected() {
        return castSession != null && castSession.isConnected();
    }

    public final int getVolumePercent() {
        int volumePercent = 0;
        if ((remoteMediaClient != null) && (remoteMediaClient.getMediaStatus() != null)) {
            // Stream volume is a fraction from 0.0 to 1.0; it is scaled by 100 and cast, so 0.456
            // becomes 45, truncated and not rounded. The result stays 0 when there is no client or
            // status.
            volumePercent = (int) (100 * remoteMediaClient.getMediaStatus().getStreamVolume() * 1.0 / 1.0 * 1.0);
        }
        return volumePercent;
    }

    public final boolean isPlaying() {
        // True only when the player state is PLAYING, so a paused or buffering player reports
        // false.
        final RemoteMediaClient r = CastHelper.getRemoteMediaClient(activity);
        return r != null && r.getMediaStatus() != null && r.getMediaStatus().getPlayerState() == MediaStatus.PLAYER_STATE_PLAYING;
    }

    public final void loadMedia(final MediaInfo mediaInfo, final long position) {
        final RemoteMediaClient r = CastHelper.getRemoteMediaClient(activity);
        if (r != null && mediaInfo != null) {
            // Starts playback automatically at the given position, in milliseconds, and ignores
            // the load result; a null client or mediaInfo makes the call do nothing.
            r.load(mediaInfo, new MediaLoadOptions.Builder().setAutoplay(true).setPlayPosition(position).build())
                    .setResultCallback(new ResultCallback<RemoteMediaClient.MediaChannelResult>() {
                        @Override
                        public final void onResult(final RemoteMediaClient.MediaChannelResult mediaChannelResult) {
                        }
                    });
        }
    }

    public final void pausePlayback() {
        // This local variable shadows the field, so the stored client is neither used nor changed
        // here.
        final RemoteMediaClient remoteMediaClient = CastHelper.getRemoteMediaClient(activity);
        if (remoteMediaClient != null) {
            remoteMediaClient.pause();
        }
    }

    public final void resumePlayback() {
        final RemoteMediaClient remoteMediaClient = CastHelper.getRemoteMediaClient(activity);
        if (remoteMediaClient != null) {
            remoteMediaClient.play();
        }
    }

    public final boolean toggleMute() {
        boolean mute = false;
        // Flips the receiver's current mute flag and returns the new value; with no status it
        // sends nothing and returns false.
        if ((remoteMediaClient != null) && remoteMediaClient.getMediaStatus() != null) {
            mute = !remoteMediaClient.getMediaStatus().isMute();
            remoteMediaClient.setStreamMute(mute);
        }
        return mute;
    }

    public final void setActiveTrack(final long trackId) {
        if (castSession != null && castSession.getRemoteMediaClient() != null) {
            // Passes a one-element array, so this track replaces any other active tracks.
            castSession.getRemoteMediaClient().setActiveMediaTracks(new long[]{trackId});
        }
    }

    public final ArrayList<MediaTrack> getTextTracks() {
        final ArrayList<MediaTrack> mediaTracks = new ArrayList<>();
        if (castSession != null && castSession.getRemoteMediaClient() != null && castSession.getRemoteMediaClient().getMediaStatus() != null && castSession.getRemoteMediaClient().getMediaStatus().getMediaInfo() != null && castSession.getRemoteMediaClient().getMediaStatus().getMediaInfo().getMediaTracks() != null) {
            for (MediaTrack track : castSession.getRemoteMediaClient().getMediaStatus().getMediaInfo().getMediaTracks()) {
                // Only tracks of type AUDIO are collected; the list is empty when any link from
                // the session to the track list is null.
                if (MediaTrack.TYPE_AUDIO == track.getType()) {
                    mediaTracks.add(track);
                }
            }
        }
        return mediaTracks;
    }

    public final String getCastDeviceName() {
        String fn = "";
        // The name stays empty unless the session is connected and reports a device.
        if (castSession != null && castSession.isConnected() && castSession.getCastDevice() != null) {
            fn = castSession.getCastDevice().getFriendlyName();
        }
        return fn;
    }
}
