/*
 * Turns an Intent's extras into a media3 MediaItem with URI, MIME type, title, clipping bounds,
 * image duration, an optional media id and ad tag, up to two WebVTT subtitle tracks and an
 * optional DRM configuration. Most keys get extrasKeySuffix appended, so a suffix of "_1" makes it
 * read "title_1" and "drm_scheme_1". The subtitle keys are read without the suffix, so every item
 * built from the same Intent gets the same subtitles.
 */
package cht.tle32.tlhwplayerv4lib;

import android.content.Intent;
import android.net.Uri;

import androidx.media3.common.C;
import androidx.media3.common.MediaItem;
import androidx.media3.common.MediaMetadata;
import androidx.media3.common.MimeTypes;
import androidx.media3.common.util.Util;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.UUID;

/** Utility methods for playback {@link Intent Intents}. */
public abstract class IntentUtil {


public static MediaItem createMediaItemFromIntent(
        Uri uri, Intent intent, String extrasKeySuffix) {
    String videoid = intent.getStringExtra("videoid" + extrasKeySuffix);
    String adTagUri = intent.getStringExtra("ad_tag_uri" + extrasKeySuffix);
    String mimeType = intent.getStringExtra("mime_type" + extrasKeySuffix);
    String title = intent.getStringExtra("title" + extrasKeySuffix);
    // When the extras are missing, the image duration is C.TIME_UNSET and clipping runs from 0 to
    // C.TIME_END_OF_SOURCE, which plays the whole media.
    long imageDurationMs = intent.getLongExtra("image_duration_ms" + extrasKeySuffix, C.TIME_UNSET);
    MediaItem.Builder mediaItemBuilder =
            new MediaItem.Builder()
                    .setUri(uri)
                    .setMimeType(mimeType)
                    .setMediaMetadata(new MediaMetadata.Builder()
                          .setTitle(title)
                          .build())
                    .setClippingConfiguration(new MediaItem.ClippingConfiguration.Builder()
                          .setStartPositionMs(intent.getLongExtra("clip_start_position_ms" + extrasKeySuffix, 0))
                          .setEndPositionMs(intent.getLongExtra("clip_end_position_ms" + extrasKeySuffix, C.TIME_END_OF_SOURCE))
                          .build())
                    .setImageDurationMs(imageDurationMs);
    if (videoid != null) {
      mediaItemBuilder.setMediaId(videoid);
    }
    if (adTagUri != null) {
      mediaItemBuilder.setAdsConfiguration(new MediaItem.AdsConfiguration.Builder(Uri.parse(adTagUri)).build());
    }


    String subtitle1Uri = null, subtitle1Selected = null, subtitle2Uri = null, subtitle2Selected = null;

    // A subtitle track is added only when both its URI and its language extra are non-null; a URI
    // with no language is dropped.
    if (intent.hasExtra("subtitle1_uri")) {
      subtitle1Uri = intent.getStringExtra("subtitle1_uri");
      subtitle1Selected = intent.getStringExtra("subtitle1_language");
    }
    if (intent.hasExtra("subtitle2_uri")) {
      subtitle2Uri = intent.getStringExtra("subtitle2_uri");
      subtitle2Selected = intent.getStringExtra("subtitle2_language");
    }

    List<MediaItem.SubtitleConfiguration> subtitleConfiguration = new ArrayList<MediaItem.SubtitleConfiguration>();

    if (subtitle1Uri != null && subtitle1Selected != null)
      subtitleConfiguration.add(
              new MediaItem.SubtitleConfiguration.Builder(Uri.parse(subtitle1Uri))
              .setMimeType(MimeTypes.TEXT_VTT)
              .setLanguage(subtitle1Selected)
              .setSelectionFlags(C.SELECTION_FLAG_DEFAULT)
              .build()
      );
    // Both tracks carry SELECTION_FLAG_DEFAULT.
    if (subtitle2Uri != null && subtitle2Selected != null)
    {
      subtitleConfiguration.add(
              new MediaItem.SubtitleConfiguration.Builder(Uri.parse(subtitle2Uri))
                      .setMimeType(MimeTypes.TEXT_VTT)
                      .setLanguage(subtitle2Selected)
                      .setSelectionFlags(C.SELECTION_FLAG_DEFAULT)
                      .build()
      );
    }
    // Subtitle configurations are set only when at least one track qualifies.
    if (subtitleConfiguration.size() > 0)
      mediaItemBuilder.setSubtitleConfigurations(subtitleConfiguration);

    String drmScheme = intent.getStringExtra("drm_scheme" + extrasKeySuffix);
    if (drmScheme != null) {
      String[] keyRequestPropertiesArray = intent.getStringArrayExtra("drm_key_request_properties" + extrasKeySuffix);
      HashMap<String, String> drmKeyRequestProperties = new HashMap<String, String>();
      if (keyRequestPropertiesArray != null) {
        // Entries alternate between header name and value, so {"a","1","b","2"} gives the headers
        // a=1 and b=2. An odd-length array throws ArrayIndexOutOfBoundsException on its last name.
        for (int i = 0; i < keyRequestPropertiesArray.length; i += 2) {
          drmKeyRequestProperties.put(keyRequestPropertiesArray[i], keyRequestPropertiesArray[i + 1]);
        }
      }
      // Util.getDrmUuid accepts "widevine", "playready" or "clearkey" in any case, or a UUID
      // string. It returns null for anything else, and then no DRM configuration is set.
      UUID drmSchemeUuid = Util.getDrmUuid(drmScheme);
      if (drmSchemeUuid != null) {
        mediaItemBuilder.setDrmConfiguration(
                new MediaItem.DrmConfiguration.Builder(drmSchemeUuid)
                        .setLicenseUri(intent.getStringExtra("drm_license_uri" + extrasKeySuffix))
                        .setMultiSession(intent.getBooleanExtra("drm_multi_session" + extrasKeySuffix, false))
                        .setForceDefaultLicenseUri(intent.getBooleanExtra("drm_force_default_license_uri" + extrasKeySuffix, false))
                        .setLicenseRequestHeaders(drmKeyRequestProperties)
                        .setForceSessionsForAudioAndVideoTracks(intent.getBooleanExtra(
                                "drm_session_for_clear_content" + extrasKeySuffix, false))
                        .build());
      }
    }

    return mediaItemBuilder.build();
  }
}
