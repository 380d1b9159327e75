package cht.tle32.tlhwplayerv4lib;

import android.net.Uri;

import androidx.media3.common.C;
import androidx.media3.common.PlaybackParameters;
import androidx.media3.common.util.Util;

class PlayerThread$1 implements Runnable {
    public final PlayerThread this$0;

    public PlayerThread$1(final PlayerThread this$0) {
        super();
        this.this$0 = this$0;
    }

    /**
     * Forces speed back to 1.0. For DASH, HLS or SmoothStreaming the change applies only when the
     * item is dynamic. Other types, or an unparsed URI, are always forced.
     */
    @Override
    public final void run() {
        if (this$0.player != null) {
            Uri uri = Uri.parse(this$0.url);
            if (uri != null) {
                int type = Util.inferContentType(uri);
                switch (type) {
                    case C.CONTENT_TYPE_DASH:
                    case C.CONTENT_TYPE_HLS:
                    case C.CONTENT_TYPE_SS:
                        if (this$0.player != null && !this$0.player.isCurrentMediaItemDynamic()) {
                            return;
                        }
                }
            }
            this$0.player.getPlaybackParameters();
            if (this$0.player.getPlaybackParameters().speed != 1.0f) {
                this$0.player.setPlaybackParameters(new PlaybackParameters(1.0F));
            }
            this$0.player.getPlaybackParameters();
        }
    }
}
