/*
 * Runnable that forces the playback speed of the enclosing PlayerThread's player back to 1.0. A
 * DASH, HLS or SmoothStreaming item that is not dynamic is left untouched. A dynamic item, or a
 * URL of any other type, has a speed other than 1.0 reset. For example, a live HLS stream playing
 * at 1.5x is set to 1.0.
 */
package cht.tle32.tlhwplayerv4lib;

import android.net.Uri;

import androidx.media3.common.C;
import androidx.media3.common.PlaybackParameters;
import androidx.media3.common.util.Util;

class PlayerThread$1 implements Runnable {
    public final PlayerThread thread;

    public PlayerThread$1(final PlayerThread thread) {
        super();
        this.thread = thread;
    }

    @Override
    public final void run() {
        if (thread.player != null) {
            Uri uri = Uri.parse(thread.url);
            if (uri != null) {
                int type = Util.inferContentType(uri);
                switch (type) {
                    case C.CONTENT_TYPE_DASH:
                    case C.CONTENT_TYPE_HLS:
                    case C.CONTENT_TYPE_SS:
                        // Only a non-dynamic adaptive item returns here; the other types fall
                        // through to the speed reset.
                        if (thread.player != null && !thread.player.isCurrentMediaItemDynamic()) {
                            return;
                        }
                }
            }
            thread.player.getPlaybackParameters();
            // A new PlaybackParameters is set only when the speed differs, which avoids a
            // redundant parameter change.
            if (thread.player.getPlaybackParameters().speed != 1.0f) {
                thread.player.setPlaybackParameters(new PlaybackParameters(1.0F));
            }
            thread.player.getPlaybackParameters();
        }
    }
}
