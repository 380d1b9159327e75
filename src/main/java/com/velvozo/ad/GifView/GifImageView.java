package com.velvozo.ad.GifView;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Movie;
import android.os.SystemClock;
import android.widget.ImageView;

/**
 * An ImageView that plays GIF bytes through android.graphics.Movie, stretched to the view.
 * setBytes and startAnimation may be called from any thread.
 */
public class GifImageView extends ImageView {

    private volatile Movie movie;
    private volatile boolean animating;
    private long movieStart;
    /** Ad position id of the GIF shown. */
    private String p;
    /** Scale the GIF to the view's width, keeping its aspect ratio; otherwise it is stretched to the view. */
    public boolean swtow;

    public GifImageView(Context context) {
        super(context);
        setLayerType(LAYER_TYPE_SOFTWARE, null);
    }

    /** Decodes the GIF to show; null or undecodable bytes show nothing. */
    public void setBytes(byte[] bytes) {
        movie = bytes == null ? null : Movie.decodeByteArray(bytes, 0, bytes.length);
        movieStart = 0;
        postInvalidate();
    }

    public void startAnimation() {
        animating = true;
        postInvalidate();
    }

    /** Stops the animation and drops the decoded GIF. */
    public void clearBitmap() {
        animating = false;
        movie = null;
        postInvalidate();
    }

    public void setP(String p) {
        this.p = p;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        Movie m = movie;
        if (m == null || m.width() <= 0 || m.height() <= 0) {
            super.onDraw(canvas);
            return;
        }
        long now = SystemClock.uptimeMillis();
        if (movieStart == 0) {
            movieStart = now;
        }
        int duration = m.duration();
        m.setTime(animating && duration > 0 ? (int) ((now - movieStart) % duration) : 0);
        canvas.save();
        float sx = getWidth() / (float) m.width();
        canvas.scale(sx, swtow ? sx : getHeight() / (float) m.height());
        m.draw(canvas, 0, 0);
        canvas.restore();
        if (animating) {
            postInvalidateOnAnimation();
        }
    }
}
