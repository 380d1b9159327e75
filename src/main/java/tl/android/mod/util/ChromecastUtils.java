package tl.android.mod.util;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;

import com.google.android.gms.cast.MediaInfo;
import com.google.android.gms.cast.MediaMetadata;
import com.google.android.gms.cast.MediaTrack;
import com.google.android.gms.common.images.WebImage;

import org.json.JSONObject;

import java.util.ArrayList;

import tl.android.mod.OttService;
import tl.android.mod.model.ContentUrl;
import tl.android.mod.model.Element;

/**
 * MediaInfo for the Cast receiver, built like the players build it for a product: an mp4 stream
 * with one text track and, for Widevine content, the licence URL as custom data.
 */
public class ChromecastUtils {

    /** A subtitle track (id 1) with the given content id and name. */
    public static MediaTrack buildTrack(String url, String name) {
        return new MediaTrack.Builder(1, MediaTrack.TYPE_TEXT).setName(name)
                .setSubtype(MediaTrack.SUBTYPE_SUBTITLES).setContentId(url).build();
    }

    /** Titled and pictured from the element; live when the element has a live type. */
    public static MediaInfo buildElementMediaInfo(Context context, Element element, ContentUrl url) {
        MediaMetadata metadata = new MediaMetadata(MediaMetadata.MEDIA_TYPE_MOVIE);
        String title = TextUtils.isEmpty(element.getTitle()) ? element.getProductName() : element.getTitle();
        metadata.putString(MediaMetadata.KEY_TITLE, title == null ? "" : title);
        if (element.getSubTitle() != null) metadata.putString(MediaMetadata.KEY_SUBTITLE, element.getSubTitle());
        if (!TextUtils.isEmpty(element.getImageId())) {
            metadata.addImage(new WebImage(Uri.parse(OttService.getImage(element.getImageId()))));
        }
        int streamType = TextUtils.isEmpty(element.getLiveType()) ? MediaInfo.STREAM_TYPE_BUFFERED : MediaInfo.STREAM_TYPE_LIVE;
        return build(url, streamType, metadata, title);
    }

    /** Without an element or product: a buffered movie with no title. */
    public static MediaInfo buildDefaultMediaInfo(ContentUrl url) {
        return build(url, MediaInfo.STREAM_TYPE_BUFFERED, new MediaMetadata(MediaMetadata.MEDIA_TYPE_MOVIE), "");
    }

    private static MediaInfo build(ContentUrl url, int streamType, MediaMetadata metadata, String title) {
        ArrayList<MediaTrack> tracks = new ArrayList<>();
        tracks.add(buildTrack(url.getFirstInfoUrl(), title));
        MediaInfo.Builder builder = new MediaInfo.Builder(url.getFirstInfoUrl()).setStreamType(streamType)
                .setContentType("video/mp4").setMetadata(metadata).setMediaTracks(tracks);
        if (url.isWv() && !TextUtils.isEmpty(url.getDrmDeviceId())) {
            try {
                JSONObject customData = new JSONObject();
                customData.put("LicenseURL", "https://widevine.example:8063/?deviceId=" + url.getDrmDeviceId());
                builder.setCustomData(customData);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return builder.build();
    }
}
