/*
 * Receives Picasso load events for an image and passes the loaded bitmap to a caller-supplied
 * callback. The bitmap is not set on the ImageView here. Failures and the preparing step are only
 * logged.
 */
package tl.android.mod.menu.util;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.Target;

public class ImageTarget implements Target {

    private ImageView mImageView;
    private Callback mCallback;

    public ImageTarget(ImageView imageView, Callback callback) {
        this.mImageView = imageView;
        // Storing this target as the view's tag keeps it strongly reachable for as long as the
        // view is, since Picasso holds targets only weakly.
        this.mImageView.setTag(this);
        this.mCallback = callback;
    }

    @Override
    public void onBitmapFailed(Exception e, Drawable errorDrawable) {
        LOG.d("onBitmapFailed: " + e.getMessage());
    }

    @Override
    public void onBitmapLoaded(Bitmap bitmap, Picasso.LoadedFrom from) {
        LOG.d("onBitmapLoaded: " + bitmap);
        // The callback runs only on success and may be null.
        if(mCallback != null) mCallback.onLoad(bitmap);
    }

    @Override
    public void onPrepareLoad(Drawable placeHolderDrawable) {
        LOG.d("onPrepareLoad");
    }

    public interface Callback {
        void onLoad(@Nullable Bitmap imageUrl);
    }
}
