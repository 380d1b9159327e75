/*
 * Supplies the Cast framework's options: a receiver app ID, media notification and
 * expanded-controller settings that both open ChromeCastActivity, and an image picker for artwork.
 */
package tl.android.mod;

import android.content.Context;

import com.google.android.gms.cast.MediaMetadata;
import com.google.android.gms.cast.framework.CastOptions;
import com.google.android.gms.cast.framework.OptionsProvider;
import com.google.android.gms.cast.framework.SessionProvider;
import com.google.android.gms.cast.framework.media.CastMediaOptions;
import com.google.android.gms.cast.framework.media.ImageHints;
import com.google.android.gms.cast.framework.media.ImagePicker;
import com.google.android.gms.cast.framework.media.MediaIntentReceiver;
import com.google.android.gms.cast.framework.media.NotificationOptions;
import com.google.android.gms.common.images.WebImage;

import java.util.Arrays;
import java.util.List;

import tl.android.mod.ui.ChromeCastActivity;

public class CastOptionsProvider implements OptionsProvider {

    @Override
    public CastOptions getCastOptions(Context context) {
        // Three notification actions; the compact view shows indices 1 and 2, toggle playback and
        // stop casting, so skip next appears only in the expanded notification.
        NotificationOptions notificationOptions = new NotificationOptions.Builder()
                .setActions(Arrays.asList(MediaIntentReceiver.ACTION_SKIP_NEXT, MediaIntentReceiver.ACTION_TOGGLE_PLAYBACK, MediaIntentReceiver.ACTION_STOP_CASTING), new int[]{1, 2})
                .setTargetActivityClassName(ChromeCastActivity.class.getName())
                .build();
        CastMediaOptions mediaOptions = new CastMediaOptions.Builder()
                .setImagePicker(new ImagePickerImpl())
                .setNotificationOptions(notificationOptions)
                .setExpandedControllerActivityClassName(ChromeCastActivity.class.getName())
                .build();

        return new CastOptions.Builder()
                .setReceiverApplicationId("YOUR_RECEIVER_APP_ID")
                .setCastMediaOptions(mediaOptions)
                .build();
    }

    @Override
    public List<SessionProvider> getAdditionalSessionProviders(Context context) {
        // No additional session providers are supplied.
        return null;
    }

    /**
     * Image picker for cast.
     */
    public static class ImagePickerImpl extends ImagePicker {

        @Override
        public final WebImage onPickImage(MediaMetadata mediaMetadata, ImageHints imageHints) {
            // Missing metadata or no images yields null, so no artwork is shown.
            if ((mediaMetadata == null) || (!mediaMetadata.hasImages())) {
                return null;
            }

            List<WebImage> images = mediaMetadata.getImages();
            // With exactly one image, every hint type gets it.
            if (images.size() == 1) {
                return images.get(0);
            } else {
                // With two or more images, hint type 0 gets the first and any other type gets the
                // second; images past index 1 are never picked.
                if (imageHints.getType() == 0) {
                    return images.get(0);
                } else {
                    return images.get(1);
                }
            }
        }
    }
}
